/*
 * Estimates an AMR file's playback length by walking its frames: each frame's header byte selects
 * a payload size from a table, and each counted frame adds 20 ms.
 */
package com.tencent.utils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class GetAmrDuration {
    public static long getAmrDuration(File amrFile) throws IOException {
        long duration = -1;
        // Payload bytes per frame type, indexed 0 to 15; the zero entries advance only past the
        // header byte.
        int[] packedSize = new int[]{12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0};
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(amrFile, "r");
            long length = amrFile.length();
            // Starts after the 6-byte file header.
            int pos = 6;
            int frameCount = 0;
            byte[] datas = new byte[1];
            while (pos <= length) {
                randomAccessFile.seek((long) pos);
                if (randomAccessFile.read(datas, 0, 1) != 1) {
                    // Reached when pos equals length and read returns -1; this byte-rate value is
                    // stored, and the frame total is still added below.
                    duration = (length - 6) / 650;
                    break;
                }
                // frame type from the header byte selects the frame size
                int packedPos = (datas[0] >> 3) & 15;
                // Example: header 0x3C gives type 7, so pos advances 31 + 1 = 32 bytes.
                pos += packedSize[packedPos] + 1;
                frameCount++;
            }
            duration += (long) (frameCount * 20);
        } finally {
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
        }
        return duration;
    }
}
