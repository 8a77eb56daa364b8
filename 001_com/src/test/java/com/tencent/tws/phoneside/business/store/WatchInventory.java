/*
 * Holds a watch's installed apps and watchfaces. The constructor registers one handler per request
 * command on the given WatchStandIn; each reads the request, answers from or changes the two lists
 * under the instance lock and sends the matching response. Tests build the inventory, add items
 * with the chained app and watchface calls, then call connectAndSync. The install query remembers
 * its request so that a later execute-installapp-req can add that package. The static helpers give
 * the phone mounted storage and the package info of downloaded apks.
 */
package com.tencent.tws.phoneside.business.store;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.packagemanager.module.AppInstallRequest;
import com.tencent.tws.packagemanager.module.AppInstallResponse;
import com.tencent.tws.packagemanager.module.AppItemInfo;
import com.tencent.tws.packagemanager.module.AppMgrRequest;
import com.tencent.tws.packagemanager.module.AppMgrResponse;
import com.tencent.tws.packagemanager.module.FetchAppInfoRequest;
import com.tencent.tws.packagemanager.module.FetchAppInfoResponse;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.market.download.OptUtil;
import com.tencent.tws.phoneside.store.task.StoreTaskManager;
import com.tencent.tws.proto.InternalRespondHead;
import com.tencent.tws.proto.TwsCallerToken;
import com.tencent.tws.proto.WatchfaceDeleteReq;
import com.tencent.tws.proto.WatchfaceDeleteRsp;
import com.tencent.tws.proto.WatchfaceGetAllRsp;
import com.tencent.tws.proto.WatchfaceGetSpecifiedPkgReq;
import com.tencent.tws.proto.WatchfaceItem;
import com.tencent.tws.proto.WatchfaceReplaceReq;
import com.tencent.tws.proto.WatchfaceReplaceRsp;
import com.tencent.tws.proto.WatchfaceReq;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.start.Start;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test plumbing of the store tests. The apps and watchfaces installed on a watch stand-in, which
 * answers the app's commands from them: the app list (3004/3005, all or named packages, with icons
 * when asked), the install query (3000/3001: installed or not, which version is newer), app
 * install and uninstall (3002 execute-installapp-req / execute-deleteapp-req, 3003), the
 * watchface lists (42/43, 48/49), set current (44/45) and delete (46/47). And the phone's side of
 * a download: storage that has room, and the package that a downloaded apk holds.
 */
public final class WatchInventory {
	/**
	 * Sent as every item's icon when a request asks for icons, so the phone has bytes to write to
	 * an icon file.
	 */
	public static final byte[] ICON = { (byte) 0x89, 'P', 'N', 'G' };

	private final List<AppItemInfo> apps = new ArrayList<AppItemInfo>();
	private final List<WatchfaceItem> watchfaces = new ArrayList<WatchfaceItem>();
	/**
	 * The last install query; an install query must come before execute-installapp-req, which
	 * reads it.
	 */
	private AppInstallRequest offered;

	public WatchInventory(WatchStandIn watch) {
		watch.onMessage(MsgCmdDefine.CMD_APP_FETCH_APP_REQ, (w, m) -> {
			FetchAppInfoRequest req = m.read(new FetchAppInfoRequest());
			List<AppItemInfo> list = new ArrayList<AppItemInfo>();
			synchronized (this) {
				for (AppItemInfo a : apps) {
					// Flag 0 returns every app; any other flag returns only the apps named in
					// req.getPkgName().
					if (req.getFlag() == 0 || req.getPkgName().contains(a.getAppPackageName())) {
						// Copies are sent, with ICON only when iconFlag is 1 and an empty array
						// otherwise, so the stored items never change.
						list.add(new AppItemInfo(a.getAppName(), a.getAppPackageName(), "", a.getAppVersionCode(), 0,
								req.getIconFlag() == 1 ? ICON : new byte[0]));
					}
				}
			}
			// The response echoes the request's id and both flags.
			w.send(MsgCmdDefine.CMD_APP_FETCH_APP_RSP, new FetchAppInfoResponse("fetch-appinfo-rsp", req.getReqId(), list, req.getFlag(), req.getIconFlag()));
		});
		watch.onMessage(MsgCmdDefine.CMD_APP_INSTALL_REQ, (w, m) -> {
			AppInstallRequest req = m.read(new AppInstallRequest());
			AppItemInfo installed = installed(req.getPackageName());
			// 0 when the package is missing or at the same version; otherwise 2 when the offered
			// version is higher and 1 when it is lower. E.g. installed 5, offered 6 gives 2;
			// offered 4 gives 1.
			int version = installed == null || installed.getAppVersionCode() == req.getVersionCode() ? 0
					: req.getVersionCode() > installed.getAppVersionCode() ? 2 : 1;
			synchronized (this) {
				// Remembered so that the install command that follows can add this package.
				offered = req;
			}
			w.send(MsgCmdDefine.CMD_APP_INSTALL_RSP, new AppInstallResponse("appmgr-queryapp-rsp", req.getFilePath(), req.getPackageName(),
					installed != null, true, version));
		});
		watch.onMessage(MsgCmdDefine.CMD_APP_MGR_REQ, (w, m) -> {
			AppMgrRequest req = m.read(new AppMgrRequest());
			String file = req.getFileName();
			synchronized (this) {
				// Install replaces any app of the offered package; every other message id is
				// handled as a delete.
				if ("execute-installapp-req".equals(req.getMsgId())) {
					apps.removeIf(a -> a.getAppPackageName().equals(offered.getPackageName()));
					// app() also locks this; the lock is re-entrant, so calling it inside this
					// block is allowed. The new entry uses the package name as its name and the
					// offered version.
					app(offered.getPackageName(), offered.getPackageName(), offered.getVersionCode());
					w.send(MsgCmdDefine.CMD_APP_MRG_RSP, new AppMgrResponse("execute-installapp-rsp", file, 0, 1));
				} else {
					// For a delete, the file name is matched as the package name.
					apps.removeIf(a -> a.getAppPackageName().equals(file));
					w.send(MsgCmdDefine.CMD_APP_MRG_RSP, new AppMgrResponse("execute-deleteapp-rsp", file, 0, 1));
				}
			}
		});
		watch.onMessage(MsgCmdDefine.CMD_GET_ALL_WATCHFACES_REQ, (w, m) -> {
			// The request type decides the icons: type 0 gets ICON in every item.
			int reqType = m.read(new WatchfaceReq()).getReqType();
			// The head echoes the request's seq.
			w.send(MsgCmdDefine.CMD_GET_ALL_WATCHFACES_RSP, new WatchfaceGetAllRsp(new TwsCallerToken("", ""), new InternalRespondHead(m.seq), reqType,
					watchfaces(null, reqType)));
		});
		watch.onMessage(MsgCmdDefine.CMD_GET_SPECIFIED_PKG_WATCHFACES_REQ, (w, m) -> {
			WatchfaceGetSpecifiedPkgReq req = m.read(new WatchfaceGetSpecifiedPkgReq());
			// The same items as the all-watchfaces answer, limited to the requested packages.
			w.send(MsgCmdDefine.CMD_GET_SPECIFIED_PKG_WATCHFACES_RSP, new WatchfaceGetAllRsp(new TwsCallerToken("", ""), new InternalRespondHead(m.seq), req.getReqType(),
					watchfaces(req.getPkgNameList(), req.getReqType())));
		});
		watch.onMessage(MsgCmdDefine.CMD_REPLACE_WATCHFACE_REQ, (w, m) -> {
			String pkg = m.read(new WatchfaceReplaceReq()).getPkgName();
			synchronized (this) {
				for (WatchfaceItem f : watchfaces) {
					// Exactly the requested watchface becomes in use and all others not; an
					// unknown package leaves none in use.
					f.isInUse = f.getWatchfacePkgName().equals(pkg);
				}
			}
			// Always reports code 0 with the package and the request's seq.
			w.send(MsgCmdDefine.CMD_REPLACE_WATCHFACE_RSP, new WatchfaceReplaceRsp(0, pkg, m.seq));
		});
		watch.onMessage(MsgCmdDefine.CMD_DELETE_WATCHFACES_REQ, (w, m) -> {
			ArrayList<String> pkgs = m.read(new WatchfaceDeleteReq()).getPkgNameList();
			synchronized (this) {
				// Removes every listed package that is present; unknown names are ignored but
				// still echoed back in the response.
				watchfaces.removeIf(f -> pkgs.contains(f.getWatchfacePkgName()));
			}
			w.send(MsgCmdDefine.CMD_DELETE_WATCHFACES_RSP, new WatchfaceDeleteRsp(new TwsCallerToken("", ""), new InternalRespondHead(m.seq), 0, pkgs));
		});
	}

	/**
	 * Starts the app (Start.startApp) with its store business made for it, as its start makes it
	 * (the one that the app of an earlier test made listens to that app's broadcasts only), connects
	 * the watch and waits until the app has synced the watch's apps and watchfaces.
	 */
	public static StoreBusiness connectAndSync(WatchStandIn watch) throws Exception {
		Application app = Start.startApp();
		StoreBusiness old = ReflectionHelpers.getStaticField(StoreBusiness.class, "mStoreBusiness");
		// A singleton whose mContext is a different Application is unhooked from StoreTaskManager
		// and dropped, so getInstance below makes one for this app; one made for the same app is
		// kept.
		if (old != null && ReflectionHelpers.getField(old, "mContext") != app) {
			StoreTaskManager.getInstance().removeTaskObserver(old);
			ReflectionHelpers.setStaticField(StoreBusiness.class, "mStoreBusiness", null);
		}
		StoreBusiness store = StoreBusiness.getInstance(app);
		// The store exists before the connect, so the sync the connect starts fills this instance.
		WatchLink.connect(watch);
		// Waits for both flags; a timeout throws an AssertionError instead of returning a
		// half-synced store.
		if (!JobGates.await(() -> store.syncAppFromWatchDone && store.syncWatchfaceFromWatchDone)) {
			throw new AssertionError("the app did not sync the watch's apps and watchfaces");
		}
		return store;
	}

	/** The phone's external storage is mounted and has room. */
	public static void phoneStorageMounted() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Registers 1 << 16 = 65,536 blocks as the total, free and available counts, so every
		// block counts as free.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 16, 1 << 16, 1 << 16);
	}

	/** The apk that the store downloads as fileName holds this package, label and version. */
	public static void downloadedApk(String fileName, String pkg, String label, int versionCode) {
		PackageInfo archive = new PackageInfo();
		archive.packageName = pkg;
		archive.versionCode = versionCode;
		archive.applicationInfo = new ApplicationInfo();
		archive.applicationInfo.packageName = pkg;
		archive.applicationInfo.nonLocalizedLabel = label;
		// The package manager returns this info for the apk at OptUtil's download directory plus
		// fileName, so fileName must be the name the store downloads under.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setPackageArchiveInfo(new File(OptUtil.getDownloadDir(), fileName).getPath(), archive);
	}

	/** The app of this package installed on the watch, or null. */
	public synchronized AppItemInfo installed(String pkg) {
		// Returns the first match; the install handler keeps one entry per package, so there is
		// only one to find.
		for (AppItemInfo a : apps) {
			if (a.getAppPackageName().equals(pkg)) {
				return a;
			}
		}
		return null;
	}

	/**
	 * Adds without checking for duplicates; the install handler removes the old entry first.
	 */
	public synchronized WatchInventory app(String pkg, String name, int versionCode) {
		apps.add(new AppItemInfo(name, pkg, "", versionCode, 0, new byte[0]));
		return this;
	}

	public synchronized WatchInventory watchface(String pkg, String name, int versionCode, boolean inUse) {
		// Stored with an empty icon; icons are attached only to the copies sent when a request
		// asks for them.
		watchfaces.add(new WatchfaceItem(pkg, versionCode, name, inUse, false, "", new byte[0]));
		return this;
	}

	/**
	 * A null only means all watchfaces; the items returned are fresh copies, with ICON when
	 * reqType is 0 and an empty array otherwise.
	 */
	private synchronized ArrayList<WatchfaceItem> watchfaces(List<String> only, int reqType) {
		ArrayList<WatchfaceItem> list = new ArrayList<WatchfaceItem>();
		for (WatchfaceItem f : watchfaces) {
			if (only == null || only.contains(f.getWatchfacePkgName())) {
				list.add(new WatchfaceItem(f.getWatchfacePkgName(), f.getWatchfaceVersionCode(), f.getWatchfaceName(),
						f.getIsInUse(), false, "", reqType == 0 ? ICON : new byte[0]));
			}
		}
		return list;
	}
}
