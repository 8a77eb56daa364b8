/*
 * Appends timestamped lines, each made of the time, a colon, the text and CRLF, to text files in a
 * log folder under Const.TWS_FILE_DIR, through FileUtils.writeFile in append mode.
 */
package com.tencent.tws.phoneside.utils;

import com.tencent.tws.util.Const;
import com.tencent.tws.util.DateUtil;
import com.tencent.tws.util.FileUtils;

import java.io.File;

public class LogFile {
    /**
     * Writes only when the branch-name checks at its start pass, the same comparisons BranchUtil
     * makes; the permission writer below has no such gate.
     */
    public static void wirteCloseWXToFile(String closeReason) {
        // 仅在dev分支写入
        if ("master".equalsIgnoreCase("")
                || !"dev".equalsIgnoreCase(""))
            return;
        String time = DateUtil.getTimeDayString(System.currentTimeMillis());
        String contents = time + ":" + closeReason + "\r\n";
        String file_name = Const.TWS_FILE_DIR + "log" + File.separator
                + "closeWXReason.txt";
        FileUtils.writeFile(file_name, contents, true);
    }

    public static void wirtePermissonToFile(String permissonInfo) {
        String time = DateUtil.getTimeDayString(System.currentTimeMillis());
        String contents = time + ":" + permissonInfo + "\r\n";
        String file_name = Const.TWS_FILE_DIR + "log" + File.separator
                + "permissonCheck.txt";
        FileUtils.writeFile(file_name, contents, true);
    }
}
