package com.tencent.tws.phoneside.utils;

/**
 * The zip writer under the name that LogShareHelper uses: it hands on to lookup.ZipCompressor.
 */
public final class ZipCompressor {
    private final com.tencent.tws.phoneside.lookup.ZipCompressor compressor;

    public ZipCompressor(String zipPath) {
        compressor = new com.tencent.tws.phoneside.lookup.ZipCompressor(zipPath);
    }

    public void compress(String[] fileNames) {
        compressor.compress(fileNames);
    }
}
