/*
 * Keeps progress in the app's shared preferences: one boolean per completed song keyed by its
 * name, a count of completed songs, and the memory and challenge scores. Each write commits
 * synchronously before returning. Reads return 0 or false when nothing is stored yet.
 */
package com.weldarel.ocarinaoftime.util;

import android.content.SharedPreferences;

import com.weldarel.ocarinaoftime.App;

public class SaveLocal {
	
	private static final String ZELDA_PLAYED_COUNT = "ZELDA_PLAYED_COUNT";
	private static final String MEMORY_SCORE = "MemoryScore";
	private static final String CHALLENGE_SCORE = "ChallengeScore";
	
	/**
	 * Sets the song's flag and then adds one to the count on every call, even when the song was
	 * already marked. Calling it twice with the same name leaves one flag but raises the count by
	 * 2, e.g. from 3 to 5.
	 */
	public static void saveZeldaSongsCompleted(String songName) {
		SharedPreferences sPref = App.getSharedPreferences();
		SharedPreferences.Editor editor = sPref.edit();
		editor.putBoolean(songName, true);
		editor.commit();
		
		int count = getUserPlayedZeldaSongsCount();
		saveZeldaSongPlayedCount(count + 1);
	}
	
	public static void saveZeldaSongPlayedCount(int count) {
		SharedPreferences sPref = App.getSharedPreferences();
		SharedPreferences.Editor editor = sPref.edit();
		editor.putInt(ZELDA_PLAYED_COUNT, count);
		editor.commit();
	}
	
	/**
	 * Overwrites the stored memory score without comparing it to the old one; any best-score check
	 * is left to the caller. saveScoreChallenge below behaves the same way.
	 */
	public static void saveScoreMemory(int score) {
		SharedPreferences sPref = App.getSharedPreferences();
		SharedPreferences.Editor editor = sPref.edit();
		editor.putInt(MEMORY_SCORE, score);
		editor.commit();
	}
	
	public static void saveScoreChallenge(int score) {
		SharedPreferences sPref = App.getSharedPreferences();
		SharedPreferences.Editor editor = sPref.edit();
		editor.putInt(CHALLENGE_SCORE, score);
		editor.commit();
	}
	
	public static boolean isUserCompletedSong(String name) {
		SharedPreferences sPref = App.getSharedPreferences();
		return sPref.getBoolean(name, false);
	}
	
	public static int getUserPlayedZeldaSongsCount() {
		return App.getSharedPreferences().getInt(ZELDA_PLAYED_COUNT, 0);
	}
	
	public static int getUserScoreMemory() {
		return App.getSharedPreferences().getInt(MEMORY_SCORE, 0);
	}
	
	public static int getUserScoreChallenge() {
		return App.getSharedPreferences().getInt(CHALLENGE_SCORE, 0);
	}

}
