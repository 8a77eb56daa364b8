/*
 * The common base of the scene handlers. The dispatcher builds each subclass once by reflection
 * and then calls handleScene for every response of that scene. Subclasses share the manager and
 * two static helpers, one for matcher results and one for session checks.
 */
package com.tencent.wear.yiya.scene;

import TIRI.YiyaRsp;

import android.os.Handler;

import com.tencent.tws.yiya.phone.PinyinLbsManager;

import java.util.Arrays;

/**
 * Base of the plugin's scene handlers. The dispatcher builds a handler through its public
 * constructor that takes a single PinyinLbsManager.
 */
public abstract class YiyaPhoneBaseSceneHandler implements Handler.Callback {

    /**
     * The manager passed on the first dispatch of this handler's scene. The dispatcher keeps the
     * handler afterwards, so later dispatches never replace it.
     */
    protected PinyinLbsManager mYiyaManager;

    public YiyaPhoneBaseSceneHandler(PinyinLbsManager manager) {
        mYiyaManager = manager;
    }

    /**
     * requestId is the message id that the answer to the watch must carry.
     */
    public abstract void handleScene(int sceneId, int modeType, YiyaRsp response, int requestId);

    /**
     * Matcher results are name and number pairs followed by one trailing element. The repeated
     * pairs are dropped and the trailing element follows the last kept pair, so {"A","1","A","1","4"}
     * gives {"A","1","4"}.
     */
    protected static String[] filterRepeatResults(String[] results) {
        // len is the index of the trailing element. Arrays of length 0 or 1 come back as the very
        // same array; any longer one comes back as a new copy.
        int len = results.length - 1;
        if (len <= 0) {
            return results;
        }
        String[] unique = new String[len + 1];
        int count = 0;
        // Pairs are read only below index len, so results[len] is never taken into a pair. count
        // << 1 is the slot for the next kept pair.
        for (int i = 0; i + 1 < len; i += 2) {
            boolean contained = false;
            for (int j = 0; j < count << 1; j += 2) {
                if (unique[j].equals(results[i]) && unique[j + 1].equals(results[i + 1])) {
                    contained = true;
                    break;
                }
            }
            if (!contained) {
                unique[count << 1] = results[i];
                unique[(count << 1) + 1] = results[i + 1];
                count++;
            }
        }
        unique[count << 1] = results[len];
        // The array was sized for the case of no repeats; the copy keeps only the count kept pairs
        // plus the tail.
        return Arrays.copyOf(unique, (count << 1) + 1);
    }

    /**
     * Session id "0" means no server session, so there is nothing to report to.
     */
    protected static boolean canReportServer(String sessionId) {
        // A null id is not "0", so it counts as reportable.
        return !"0".equals(sessionId);
    }
}
