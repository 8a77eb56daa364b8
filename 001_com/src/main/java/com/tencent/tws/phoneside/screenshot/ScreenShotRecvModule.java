package com.tencent.tws.phoneside.screenshot;

/**
 * The handler of cmd 4001 under the name that the command table gives it: the watch's screenshot,
 * received and saved by ScreenShotHandler.
 */
public class ScreenShotRecvModule extends ScreenShotHandler {
}
