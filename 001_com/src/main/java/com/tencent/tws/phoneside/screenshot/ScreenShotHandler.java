/*
 * Handles a screenshot response from the watch by decoding its JCE payload into PNG bytes and a
 * file name. It then writes the image to a folder on external storage and adds it to the media
 * store. Finally it broadcasts a media-scan request for that file. The handler always returns
 * false.
 */
package com.tencent.tws.phoneside.screenshot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.TwsScreenShotRsp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenShotHandler implements ICommandHandler {
	@Override
	public boolean doCommand(TwsMsg twsMsg, Device device) {
		Log.i("ScreenShot","have received data from watch");
		TwsScreenShotRsp rsp = new TwsScreenShotRsp();
        //取出jce协议包二进制并解释其内容
    	rsp.readFrom(new JceInputStream(twsMsg.msgByte(), twsMsg.startPosOfContent()));
    	byte[] rawData = rsp.getData();
    	String name = rsp.getPngName();
        int serialId = rsp.getSerialId();
        
        try {
            // If the bytes cannot be decoded, bitpub is null and the compress call below throws;
            // the outer catch handles that.
            Bitmap bitpub = BitmapFactory.decodeByteArray(rawData, 0, rawData.length);
            Context context = GlobalObj.g_appContext;
            
            // The folder sits directly under the external storage root, so mkdir needs only one
            // level.
            String path = Environment.getExternalStorageDirectory().toString() + "/TwsWatchScreenShot";
    		File file = new File(path);
    		if (!file.exists())  {
    			file.mkdir();
    		}
    		
    		// only the last path segment of the received name is used, so the file stays in the screenshot folder
    		File myImageFile = new File(file, new File(name).getName());

    		try {
    			// A name that already exists in the folder has its file overwritten, because the
    			// stream opens without append.
    			FileOutputStream fos = new FileOutputStream(myImageFile);
    			// PNG is lossless, so the quality value of 100 does not change the output.
    			bitpub.compress(Bitmap.CompressFormat.PNG, 100, fos);
    			fos.flush();
    			fos.close();
    		} catch (FileNotFoundException e) {
    			e.printStackTrace();
    		} catch (IOException e) {
    			e.printStackTrace();
    		}

    		try {
    			// The received name is used as the media-store title, and the null description
    			// leaves that field empty.
    			MediaStore.Images.Media.insertImage(context.getContentResolver(), myImageFile.getAbsolutePath(), name, null);
    		} catch (FileNotFoundException e) {
    			e.printStackTrace();
    		}

    		// 最后通知图库更新 
    		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,  Uri.parse("file://" + myImageFile.getAbsolutePath()))); 
        } catch (Exception e) {
        	e.printStackTrace();
        }
		
		return false;
	}
}
