/*
 * Search hit holder; address and title start empty, location starts null.
 */
package com.tencent.tencentmap.mapsdk.search;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;

public class SearchResult
{
  public GeoPoint location = null;
  public String address = "";
  public String title = "";
  
  public SearchResult() {}
}
