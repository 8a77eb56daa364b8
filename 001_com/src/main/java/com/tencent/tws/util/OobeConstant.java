/*
 * Holds the keys and flag values for first-use guide state, plus four guide texts. The keys and
 * flags are plain literals, while the texts are read from string resources when the class is
 * initialized, through the application context held in GlobalObj.g_appContext. That context must
 * therefore be set before any of these texts is first read, and the texts stay in the language
 * active at that moment.
 */
package com.tencent.tws.util;

import android.content.Context;

import com.tencent.tws.R;
import com.tencent.tws.framework.global.GlobalObj;

public class OobeConstant {

    /**
     * These flag values pair with the OOBE_KEY_ strings below.
     */
    public static final int OOBE_USED = 1;
    public static final int OOBE_NOT_USED = 0;
    
    public static final String OOBE_KEY_FIRST_USE = "TwsOobeFirstEntry";
    
    public static final String OOBE_KEY_FIRST_LAUNCHER = "TwsOobeFirstLauncher";
    
    public static final String OOBE_KEY_FIRST_APPLIST_CLICK = "TwsOobeFirstApplistClick";
    
    public static final String OOBE_KEY_FIRST_SCENE = "TwsOobeFirstEnterScene";
    
    public static final String OOBE_KEY_FIRST_CARD_ONE = "TwsOobeFirstCardOne";
    
    public static final String OOBE_KEY_FIRST_CARD_TWO = "TwsOobeFirstCardTwo";
    
    public static final String OOBE_KEY_FIRST_RECORD = "TwsOobeFirstEnterRecord";
    
    public static final String OOBE_KEY_WELCOMEVIEW_DISMISS = "TwsOobeWelcomeViewDismiss";
    
    public static final String OOBE_KEY_FIRST_WELCOME = "TwsOobeFirstEnterWelcome";
    
    public static final String OOBE_KEY_SETTING = "TwsOobeSettingProcess";

    public static final String OOBE_KEY_NOTIFICATION_SEND = "OOBE_KEY_NOTIFICATION_SEND";

    public static final String LAUNCHER_PKG_NAME = "com.tencent.tws.launcher";
    
    /**
     * getContext() runs inside the static initializer; a null context there throws, and the class
     * then fails to initialize for the rest of the process.
     */
    public static final String OOBE_TOAST_FIRST_LAUNCHER_TEXT = getContext().getString(R.string.slideleft_to_app);
    public static final String OOBE_TOAST_FIRST_APPLIST_CLICK_TEXT = getContext().getString(R.string.slidelright);
    public static final String OBOE_TOAST_FIRST_SCENE = getContext().getString(R.string.slideleft_to_launcher);
    public static final String OOBE_TOAST_FIRST_RECORD = getContext().getString(R.string.start_record);

    public static final String DOZE_PROPERTY = "persist.sys.ctxtl_enabled";

    public static Context getContext() {
        return GlobalObj.g_appContext;
    }
}
