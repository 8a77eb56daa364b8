package com.tencent.tws.phoneside.my.installmanager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationProviderManager;
import com.tencent.tws.phoneside.store.task.StoreTaskManager;
import com.tencent.tws.phoneside.utils.FileSizeUnitUtils;
import com.tencent.tws.qrom.widget.CheckBox;
import com.tencent.tws.qrom.widget.ListView;

import java.util.LinkedList;
import java.util.List;

/**
 * Adapter for the install list; each row is either a section header (tag title) or an install
 * entry, and the two kinds use separate view types so recycled views are never mixed.
 */
public class InstallAdapter extends BaseAdapter {
	private static final String TAG = "InstallAdapter";
	private static final int TYPE_ITEM = 0;
	private static final int TYPE_TAG = 1;
	private static final int ITEM_TYPE_MAX_COUNT = 2;

	private Context mContext;
	private LinkedList<InstallEntity> mList;
	private boolean isDeleteMode = false;
	private SparseArray<InstallEntity> mSelecteStatusArray;
	private boolean hasWatchface = false;

	private ImageWorkerFromApk mImageWorker;

	public InstallAdapter(Context context, List<InstallEntity> objects) {
		this.mContext = context;
		// The caller must pass a LinkedList, or the cast throws ClassCastException. The list is
		// held by reference, so removals in delete mode also change the caller's list.
		this.mList = (LinkedList<InstallEntity>) objects;
		this.mSelecteStatusArray = new SparseArray<InstallEntity>();
	}

	public void setList(List<InstallEntity> objects) {
		this.mList = (LinkedList<InstallEntity>) objects;
		this.notifyDataSetChanged();
	}

	/**
	 * Removes a header whose section has no non-header entries left. If no header exists for a
	 * type, the placeholder entity is not in the list, so remove does nothing. Types other than
	 * watch face and watch app are ignored.
	 */
	private void checkTagData() {
		InstallEntity tagFace = new InstallEntity();
		InstallEntity tagApp = new InstallEntity();
		int faceCount = 0;
		int appCount = 0;
		for (InstallEntity e : mList) {
			switch (e.getApkType()) {
			case InstallEntity.APK_TYPE_WATCH_FACE:
				if (e.isTagTitle()) {
					tagFace = e;
				} else {
					faceCount++;
				}
				break;
			case InstallEntity.APK_TYPE_WATCH_APP:
				if (e.isTagTitle()) {
					tagApp = e;
				} else {
					appCount++;
				}
				break;
			}
		}
		if (faceCount == 0) {
			mList.remove(tagFace);
			hasWatchface = false;
		}else{
			hasWatchface = true;
		}
		if (appCount == 0) {
			mList.remove(tagApp);
		}
	}

	public void setDeleteMode() {
		this.isDeleteMode = true;
		this.notifyDataSetChanged();
		// Selection is rebuilt from the list view's checked state as rows are bound in getView.
		// Rows that were never bound are not in the selection array.
		mSelecteStatusArray.clear();
	}

	/**
	 * When execute is true, every selected entry is removed from the list and from the provider by
	 * package name. checkTagData runs after each removal, so a header disappears as soon as its
	 * section is empty.
	 */
	public void setNormelMode(boolean execute) {
		if (execute) {
			for (int i = 0; i < mSelecteStatusArray.size(); i++) {
				int key = mSelecteStatusArray.keyAt(i);
				InstallEntity e = mSelecteStatusArray.get(key);
				mList.remove(e);
				checkTagData();
				InstallationProviderManager.getInstance(mContext).deleteInstallationDataViaPkgName(e.getPkgName());
			}
		}
		this.isDeleteMode = false;
		this.notifyDataSetChanged();
		mSelecteStatusArray.clear();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it is not stable across removals.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return mList.get(position).isTagTitle() ? TYPE_TAG : TYPE_ITEM;
	}

	@Override
	public int getViewTypeCount() {
		return ITEM_TYPE_MAX_COUNT;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The parent must be the qrom ListView, because header count and checked state are read
		// from it.
		ListView listView = (ListView) parent;
		final InstallEntity e = mList.get(position);
		int type = getItemViewType(position);
		switch (type) {
		case TYPE_ITEM:
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.install_listview_item, parent, false);
				holder = new ViewHolder();
				holder.mIcon = (ImageView) convertView.findViewById(R.id.install_item_icon);
				holder.mTitle = (TextView) convertView.findViewById(R.id.install_item_title);
				holder.mFileSize = (TextView) convertView.findViewById(R.id.install_item_file_size);
				holder.mInstallButton = (Button) convertView.findViewById(R.id.install_item_install_button);
				holder.mInstallingText = (TextView) convertView.findViewById(R.id.install_item_installing_text);
				holder.mCheckBox = (CheckBox) convertView.findViewById(R.id.install_item_checkbox);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			if (mImageWorker != null) {
				mImageWorker.loadImage(e.getExtraStr(), holder.mIcon, e.getApkType());
			}
			holder.mTitle.setText(e.getTitle());
			holder.mFileSize.setText(FileSizeUnitUtils.humanReadableByteCount(e.getTotalSize(), true));
			// The button carries the installing text of its own row, which onClick reads back.
			holder.mInstallButton.setTag(holder.mInstallingText);

			// The listener is replaced on every bind. A recycled view would otherwise install the
			// entity it showed before.
			holder.mInstallButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View vv) {
					if (TextView.class.isInstance(vv.getTag())) {
						TextView tv = (TextView) vv.getTag();
						tv.setVisibility(View.VISIBLE);
						e.setState(InstallEntity.STATE_INSTALLRING);
						InstallationProviderManager.getInstance(mContext).updateInstallationDataStatus(e);
					}
					StoreTaskManager.getInstance().doInstall(mContext, e, true);
					vv.setVisibility(View.GONE);
				}
			});

			if (isDeleteMode) {
				// The list view's checked positions include header views, but adapter positions do
				// not. With one header, adapter position 0 is list position 1, and selection keys
				// use the list position.
				int realPosition = listView.getHeaderViewsCount() + position;
				boolean isChecked = listView.isItemChecked(realPosition);
				boolean isInstalling = (e.getState() == InstallEntity.STATE_INSTALLRING);
				if (isInstalling) {
					holder.mInstallingText.setVisibility(View.VISIBLE);
					holder.mInstallButton.setVisibility(View.GONE);
					holder.mCheckBox.setVisibility(View.GONE);
					// A row that is installing cannot stay selected.
					mSelecteStatusArray.remove(realPosition);
					holder.mCheckBox.setChecked(false);
				} else {
					holder.mInstallButton.setVisibility(View.GONE);
					holder.mCheckBox.setVisibility(View.VISIBLE);
					holder.mInstallingText.setVisibility(View.GONE);

					if (isChecked) {
						mSelecteStatusArray.put(realPosition, e);
					} else {
						mSelecteStatusArray.remove(realPosition);
					}

					holder.mCheckBox.setChecked(isChecked);
				}

			} else {
				boolean isInstalling = (e.getState() == InstallEntity.STATE_INSTALLRING);
				if (isInstalling) {
					holder.mInstallingText.setVisibility(View.VISIBLE);
					holder.mInstallButton.setVisibility(View.GONE);
					holder.mCheckBox.setVisibility(View.GONE);
				} else {
					holder.mInstallButton.setVisibility(View.VISIBLE);
					holder.mInstallingText.setVisibility(View.GONE);
					holder.mCheckBox.setVisibility(View.GONE);
				}
				holder.mCheckBox.setChecked(false);
				// In normal mode every bind clears all checked items in the list view.
				listView.clearChoices();
			}

			holder.mCheckBox.setTag(holder.mTitle.getText());

			break;
		case TYPE_TAG:
			int tagPaddingMargin = mContext.getResources().getDimensionPixelSize(R.dimen.install_manager_list_tag_padding);
			int topMargin = 0;
			ViewTagHolder tagViewHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.install_listview_tag_title_item, parent, false);
				tagViewHolder = new ViewTagHolder();
				tagViewHolder.mTitle = (TextView) convertView.findViewById(R.id.install_item_tag_text);
				convertView.setTag(tagViewHolder);
			} else {
				tagViewHolder = (ViewTagHolder) convertView.getTag();
			}

			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tagViewHolder.mTitle.getLayoutParams();
			if (e.getApkType() == InstallEntity.APK_TYPE_WATCH_APP) {
				// The app header gets a top gap only when a watch face section sits above it.
				topMargin = hasWatchface?tagPaddingMargin:0;
				tagViewHolder.mTitle.setText(R.string.install_manager_list_title_app_tag);
			} else if (e.getApkType() == InstallEntity.APK_TYPE_WATCH_FACE) {
				topMargin = 0;
				tagViewHolder.mTitle.setText(R.string.install_manager_list_title_watchface_tag);
			}
			// Margins are set on every bind because a recycled header may have carried the other
			// type's top margin. The bottom margin is always the tag padding.
			lp.setMargins(lp.leftMargin, topMargin, lp.rightMargin, tagPaddingMargin);
			tagViewHolder.mTitle.setLayoutParams(lp);

			break;
		}

		return convertView;
	}

	/**
	 * Rows are clickable only in delete mode, and then only entries that are not installing.
	 * Headers are never clickable, and in normal mode no row is.
	 */
	@Override
	public boolean isEnabled(int position) {
		if (isDeleteMode) {
			int type = getItemViewType(position);
			if (type == TYPE_TAG) {
				return false;
			}

			InstallEntity e = mList.get(position);
			if (e == null) {
				return false;
			}

			boolean isInstalling = (e.getState() == InstallEntity.STATE_INSTALLRING);
			if (isInstalling) {
				return false;
			}

			return true;
		} else {
			return false;
		}
	}

	private static class ViewHolder {
		public ImageView mIcon;
		public TextView mTitle;
		public TextView mFileSize;
		public Button mInstallButton;
		public TextView mInstallingText;
		public CheckBox mCheckBox;
	}

	private static class ViewTagHolder {
		public TextView mTitle;
	}

	private Bitmap bytes2Bitmap(byte[] b) {
		// A null or empty byte array falls back to a bundled drawable.
		if (b != null && b.length != 0) {
			return BitmapFactory.decodeByteArray(b, 0, b.length);
		} else {
			return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.blue_space);
		}
	}

	/**
	 * Icons are loaded only once a worker has been set; without one, icons are left as they are.
	 */
	public void setImageWorker(ImageWorkerFromApk mImageWorker) {
		this.mImageWorker = mImageWorker;
	}

}
