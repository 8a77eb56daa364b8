/*
 * Handles notifications from the phone music connection on the given looper. Device info is passed
 * to the service, and received image bytes become the shared album bitmap. Song lists update the
 * service's songItems and songIdStack, and may start a queued radio play. Connection-state codes
 * stop or tear down the session. Error, buffering and play-state codes are reported through
 * QPlayAutoJNI.SendInfo. Any play-state code that is not filtered out ends with onPlayFinished.
 */
package com.tencent.tws.phoneside.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.tencent.qplayauto.device.QPlayAutoJNI;
import com.tencent.tws.music.MusicConstant;
import com.tencent.tws.music.MusicTrackInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 消息处理器。负责处理与手机QQ音乐的连接、数据以及播放状态的消息通知
 */
final class DaemonMessageHandler extends Handler {
	private DaemonService daemonService;

	DaemonMessageHandler(DaemonService service, Looper looper) {
		super(looper);
		daemonService = service;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			// 设备信息
			case 1: {
				String deviceInfo = msg.obj.toString();
				// obj must be a HashMap<String, String>; any other type throws ClassCastException
				// here.
				DaemonService.handleDeviceInfo(daemonService, (HashMap<String, String>) msg.obj);
				break;
			}
			// MESSAGE_RECEIVE_DATA
			case 2: {
				Log.d(DaemonService.TAG, "QQMusic - handleMessage MESSAGE_RECEIVE_DATA");

				// Only arg1 2 carries image bytes. A failed decode sets the shared bitmap to null,
				// so the previous cover does not stay in place.
				if (msg.arg1 == 2) {// 收到图片
					byte[] data = (byte[]) msg.obj;
					Bitmap bm = DaemonService.decodeBitmap(data);
					if (bm != null) {
						DaemonService.albumBitmap = bm;
						Log.d(DaemonService.TAG, "get the picture:width:" + bm.getWidth() + ",height:" + bm.getHeight());

					} else {
						DaemonService.albumBitmap = null;
					}
				}
				break;
			}
			// MESSAGE_RECEIVE_SONG_ITEMS
			case 3: {
				Log.d(DaemonService.TAG, "QQMusic - handleMessage MESSAGE_RECEIVE_SONG_ITEMS");
				// The list is stored on the service before any check. A null or empty list
				// therefore still replaces the old one, and an empty list returns before touching
				// the stack.
				daemonService.songItems = (ArrayList<Object>) msg.obj;

				if (daemonService.songItems != null) {

					if (daemonService.songItems.size() == 0) {
						return;
					}

					// For arg1 2 and 3, the first item is a list id. It is removed so songItems
					// holds only songs, then pushed onto songIdStack unless it is already on top.
					// Example: top "A" and incoming "A" leaves the stack as it was.
					if (msg.arg1 == 2) {
						String favList = daemonService.songItems.get(0).toString();

						daemonService.songItems.remove(0);

						// For arg1 2, a repeated id returns early. For arg1 3, the playlist is
						// still saved when the id repeats.
						if (!daemonService.songIdStack.empty() && daemonService.songIdStack.peek().equals(favList)) {
							return;
						}

						daemonService.songIdStack.push(favList);
					}
					else if (msg.arg1 == 3) {
						String radio = daemonService.songItems.get(0).toString();
						daemonService.songItems.remove(0);

						if (daemonService.songIdStack.empty() || !daemonService.songIdStack.peek().equals(radio)) {
							daemonService.songIdStack.push(radio);
						}

						DaemonService.savePlayList(daemonService, daemonService.songItems);

						// With callerType 2 and at least one queued entry, the head of radioQueue
						// is removed and played with this radio id.
						if (daemonService.callerType == 2) {
							if (DaemonService.radioQueue.size() > 0) {
								QPlayAutoJNI.SendInfo(1, DaemonService.TAG, "Play radio rueue size:" + DaemonService.radioQueue.size());
								DaemonService.playRadio(daemonService, 2, radio, DaemonService.radioQueue.poll());
							}
						}
					}
				}
				break;
			}
			// 连接状态
			case 4: {
				// Per the log text, arg1 0 is success, 1 is failure and 2 is interruption. On
				// failure the JNI layer is stopped. On interruption the connected flag is cleared,
				// the player is released and an exit track is sent.
				if (msg.arg1 == 0) {
					
					Log.d(DaemonService.TAG, "QQMusic -CONNECT_STATE_SUCCESS- 与手机QQ音乐连接成功，正在获取移动设备信息...");
					
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					break;
				} else if (msg.arg1 == 1) {
					Log.d(DaemonService.TAG, "QQMusic -CONNECT_STATE_FAIL- 与手机连接失败!");

					QPlayAutoJNI.Stop();

				} else if (msg.arg1 == 2) {
					Log.d(DaemonService.TAG,
							"QQMusic -CONNECT_STATE_INTERRUPT- 与手机连接中断!");

					DaemonService.setQPlayConnected(false);

					daemonService.releasePlayer();
					MusicTrackInfo track = new MusicTrackInfo("", "", MusicConstant.exitMusicPlayer,
							0, 0);
					DaemonService.sendTrackInfo(daemonService, track);

				}
				break;
			}
			// MESSAGE_RECEIVE_INFOS
			case 5: {
				if (msg.arg1 == 1) {
					if (msg.obj != null) {
						Log.d(DaemonService.TAG, "MESSAGE_RECEIVE_INFOS:" + msg.obj.toString());
					}
				}
				else if (msg.arg1 == 2) {
					Log.d(DaemonService.TAG, "MESSAGE_INFOS_TYPE_PLAY_BUFF_SIZE:" + msg.arg2);
				}
				break;
			}
			// MESSAGE_RECEIVE_ERROR
			case 6: {
				Log.d(DaemonService.TAG, "QQMusic - handleMessage MESSAGE_RECEIVE_ERROR");

				QPlayAutoJNI.SendInfo(1, DaemonService.TAG,
						"出现错误:" + msg.obj.toString());
				break;
			}
			// 正在缓冲
			case 12: {
				QPlayAutoJNI.SendInfo(1, DaemonService.TAG,
						"正在缓冲数据...");
				break;
			}
			// 播放状态
			case 11: {

				// arg1 0 with arg2 0, 105, 106, 109 or 110 reports a specific reason and stops
				// there, and arg2 2 stops silently. Any other arg2 falls through to the generic
				// report below.
				if (msg.arg1 == 0) {
					if (msg.arg2 == 0) {
						QPlayAutoJNI.SendInfo(1, DaemonService.TAG,
								"无法播放，读取PCM数据错误!");
						break;
					}
					else if (msg.arg2 == 2) {
						break;
					}
					else if (msg.arg2 == 105) {
						QPlayAutoJNI.SendInfo(1, DaemonService.TAG,
								"无法播放，歌曲不存在!");
						break;
					}
					else if (msg.arg2 == 106) {
						QPlayAutoJNI.SendInfo(1, DaemonService.TAG,
								"无法播放，读取数据错误!");
						break;
					}
					else if (msg.arg2 == 109) {
						QPlayAutoJNI.SendInfo(1, DaemonService.TAG,
								"无法播放，没有版权!");
						break;
					}
					else if (msg.arg2 == 110) {
						QPlayAutoJNI.SendInfo(1, DaemonService.TAG,
								"QQ音乐没有登录，请先登陆!");
						break;
					}
				}
				else if (msg.arg1 == 1) {
					// arg1 1 with arg2 1 is dropped; every other arg1/arg2 pair reaches the report
					// below.
					if (msg.arg2 == 1) {
						break;
					}
				}
				// arg1 1 reports completion and anything else reports failure; both end with
				// onPlayFinished. Example: arg1 0, arg2 3 reports failure.
				String msgInfo = msg.arg1 == 1 ? "播放完成!" : "播放失败!";

				QPlayAutoJNI.SendInfo(1, DaemonService.TAG, msgInfo);
				DaemonService.onPlayFinished();
				break;
			}
		}
	}

}
