/*
 * Stores and reads the last track name and artist name as strings in one private preferences file;
 * each setter writes a single key.
 */
package com.tencent.tws.phoneside.music;

import android.content.Context;
import android.content.SharedPreferences;

public class MusicSharePreference {

	private static final String Music="music_app";
	private static final String TRACK_NAME="track_name";
	private static final String ARTIST_NAME="artist_name";
	
	
	public static void setTrackName(Context context,String track_name){
		// Mode 0 is Context.MODE_PRIVATE.
		SharedPreferences music =context.getSharedPreferences(Music, 0);
		SharedPreferences.Editor editor =music.edit();
		editor.putString(TRACK_NAME, track_name);
		// commit writes synchronously before it returns; its success flag is ignored.
		editor.commit();
	}
	
	public static String getTrackName(Context context){
		SharedPreferences music =context.getSharedPreferences(Music, 0);
		// Returns an empty string, not null, when no track name has been stored yet.
		return music.getString(TRACK_NAME, "");
		
	}
	
	public static void setArtistName(Context context,String artist_name){
		SharedPreferences music =context.getSharedPreferences(Music, 0);
		SharedPreferences.Editor editor =music.edit();
		editor.putString(ARTIST_NAME, artist_name);
		editor.commit();
	}
	
	public static String getArtistName(Context context){
		SharedPreferences music =context.getSharedPreferences(Music, 0);
		return music.getString(ARTIST_NAME, "");
	}
	
}
