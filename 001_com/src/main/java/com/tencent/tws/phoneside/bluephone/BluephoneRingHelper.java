/*
 * Saves the ringer mode in a static field and puts it back later, with -1 marking that nothing is
 * saved. restoreRingerMode acts only after a save and then clears the mark, while a second save
 * simply overwrites the first.
 */
package com.tencent.tws.phoneside.bluephone;

import android.content.Context;
import android.media.AudioManager;

public class BluephoneRingHelper {

    private static int mode = -1;

    public static void saveRingerMode(Context context) {
        if(null!=context){
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (null != audioManager) {
                mode = audioManager.getRingerMode();
            }
        }
    }

    public static void restoreRingerMode(Context context) {
        if(-1!=mode && null!=context){
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (null != audioManager) {
                audioManager.setRingerMode(mode);
                mode = -1;
            }
        }
    }

}
