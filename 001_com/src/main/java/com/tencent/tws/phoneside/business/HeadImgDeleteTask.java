/*
 * Runnable that, when run, deletes the head image file at the path AccountManager reports.
 */
package com.tencent.tws.phoneside.business;

import com.tencent.tws.util.FileUtils;

final class HeadImgDeleteTask implements Runnable {
    private AccountManager manager;

    HeadImgDeleteTask(AccountManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        FileUtils.deleteFile(AccountManager.getHeadImgPath());
    }
}
