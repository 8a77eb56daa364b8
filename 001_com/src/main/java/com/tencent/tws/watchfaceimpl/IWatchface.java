package com.tencent.tws.watchfaceimpl;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * Base class for watch faces. Every hook does nothing by default, so a subclass overrides only
 * what it needs.
 */
public abstract class IWatchface {

    /*保存文件路径类型的值。 Dir 或者 SO文件*/
    public static final int PATH_TYPE_SO_DIR = 1;

    /*返回表盘view*/
    public  View getWatchfaceView(Context context) {
        // Null means this face supplies no view; subclasses return their own.
        return null;
    }

    /*表盘开始*/
    public  void onStart() {
    }

    /*表盘恢复*/
    public  void onResume() {
    }

    /**
     * Counterpart of onResume; the default does nothing.
     */
    public  void onPause() {
    }

    /*表盘停止*/
    public  void onStop() {
    }

    // 回调完成接口
    public interface ICallbackFinished {
        /*处理完成后的回调*/
        public void onCallbackFinished();
    }

    /**
     *     进入到 Doze模式*/
    public void dozeModeEntered(ICallbackFinished finished) {
    }

    /*退出Doze模式*/
    public void dozeModeExited(ICallbackFinished finished) {
    }

    /*Doze模式下刷新表盘回调*/
    public void dozeModeUpdate(ICallbackFinished finished) {
    }

    /*获取到的表盘文件路径 ，pathType : 保存文件路径类型的值。 Dir 或者 SO文件   */
    public  void setWatchfaceFilePath(int pathType,ArrayList<String> pathArrayList) {

    }


}
