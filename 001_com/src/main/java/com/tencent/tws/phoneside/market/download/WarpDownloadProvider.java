/*
 * Exposes the download component's database provider under this package's class name and adds no
 * behaviour.
 */
package com.tencent.tws.phoneside.market.download;

import qrom.component.download.db.DownloadProvider;

public class WarpDownloadProvider extends DownloadProvider {
}
