/*
 * Handler callback that acts for a DaemonService on three message codes. On 0 it closes the
 * send-file dialog and reports that music sending is over. On 1 it closes the dialog and shows a
 * cancel toast. On 2 it crops the shared static album bitmap to a centred square, scales it to
 * 400x400, blurs it when it can, saves it and sends the saved path as an album file.
 */
package com.tencent.tws.phoneside.framework;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.tencent.tws.music.GaussianBlurUtil;
import com.tencent.tws.music.MusicConstant;
import com.tencent.tws.music.MusicPathName;
import com.tencent.tws.phoneside.lookup.BitmapScaler;

import java.io.IOException;

final class DaemonCallback implements Handler.Callback {
	private DaemonService service;
	
	DaemonCallback(DaemonService service) {
		this.service = service;
	}
	
	@Override
	public final boolean handleMessage(Message msg) {
		switch(msg.what) {
		case 0: {
			// The dialog may be null or already hidden, so it is dismissed only when it exists and
			// is showing.
			if(service.sendFileDialog != null && service.sendFileDialog.isShowing()) {
				service.sendFileDialog.dismiss();
			}

			DaemonService.sendMusicInfo(service, "", "", "", false, MusicConstant.sendMusicOver);
			break;
		}
		
		case 1: {
			if(service.sendFileDialog != null && service.sendFileDialog.isShowing()) {
				service.sendFileDialog.dismiss();
			}
			
			Toast.makeText(service.getApplicationContext(), "send file cancel ", Toast.LENGTH_SHORT).show();
			
			break;
		}

		case 2 : {
			if(DaemonService.albumBitmap != null) {
				Bitmap oldBitmap = DaemonService.albumBitmap;
				
				// 居中裁剪为正方形并缩放到400x400
				int bitmapWidth   = oldBitmap.getWidth();
				int bitmapHeight  = oldBitmap.getHeight();
				// Example: a 600x400 bitmap gives cropLength 400, cropStartLeft 100 and
				// cropStartTop 0. A 400x600 bitmap gives left 0 and top 100.
				int cropLength    = bitmapWidth > bitmapHeight ? bitmapHeight : bitmapWidth;
				int cropStartLeft = bitmapWidth > bitmapHeight ? (bitmapWidth - bitmapHeight) / 2: 0;
				int cropStartTop  = bitmapWidth > bitmapHeight ? 0: (bitmapHeight - bitmapWidth) / 2;

				int outWidth = 400;
				int outHeight = 400;
				// Both factors are equal: 400 / cropLength. A 200-pixel square scales by 2.0 and
				// an 800-pixel square by 0.5.
				float scaleWidth = ((float) outWidth) / cropLength;
				float scaleHeight = ((float) outHeight) / cropLength;

				Matrix matrix = new Matrix();
				matrix.postScale(scaleWidth, scaleHeight);

				Bitmap bm = Bitmap.createBitmap(oldBitmap, cropStartLeft, 
						cropStartTop, cropLength,
						cropLength,matrix, true);
				
				try {
					Bitmap blurBitmap = GaussianBlurUtil.blurBitmap(bm,service.getApplicationContext());
					String path;
					// If blurring returns null, the unblurred square is saved instead. An
					// IOException while saving skips the send.
					if(blurBitmap == null) {
						path = BitmapScaler.saveBitmap(bm, DaemonService.getAlbumFileName(System.currentTimeMillis()));
					}else {
						path = BitmapScaler.saveBitmap(blurBitmap, DaemonService.getAlbumFileName(System.currentTimeMillis()));
					}
					
					Log.d(DaemonService.TAG, "send file:" + path);
					
					service.sendFile(path, "music", DaemonService.FileTransferType.ALBUM);
				} catch (IOException e) {
					e.printStackTrace();
				}

			}else {
				// With no album bitmap, an empty path name is sent instead of a file.
				MusicPathName name = new MusicPathName("");
				
				DaemonService.sendMusicPathName(service, name);
				
			}
			break;
		}
		
		default:
			break;
		}
		
		// Returning false lets the Handler go on to its own handleMessage.
		return false;
	}
}
