/*
 * Holds one song's id, name, artist, album and type, built either from arguments or from a map.
 */
package com.tencent.qplayauto.device;

import java.util.HashMap;

/**
 * JavaBean类 数据常用存取实体
 * 
 * 
 */
public class SongItem
{
    public String ID;
    public String Name;
    public String Artist;
    public String Album;
    public int Type;

    @Override
    public String toString()
    {
        return Name;
    }

    public SongItem(String SongID, String SongName, String SongArtist, String SongAlbum, int SongType)
    {
        // Double quotes are backslash-escaped, so a"b is stored as a\"b; the other fields keep
        // their text.
        ID = SongID.replace("\"", "\\\"");
        Name = SongName;
        Artist = SongArtist;
        Album = SongAlbum;
        Type = SongType;
    }

    public SongItem(HashMap hm)
    {
        ID = hm.get("id").toString().replace("\"", "\\\"");
        Name = hm.get("name").toString();
        Artist = hm.get("artist").toString();
        Album = hm.get("album").toString();
        // "type" must hold an integer string, e.g. "3" becomes 3; anything else makes parseInt
        // throw.
        Type = Integer.parseInt(hm.get("type").toString());
    }
}
