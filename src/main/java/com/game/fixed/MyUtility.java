/*
 * Keeps a top-three scoreboard in the private preferences file "MyPrefsFilePapanScore" under the
 * key "objek". The scoreboard is stored as one string of "name-score" entries joined by "%".
 * addTopScorer reads that string, appends the new entry, orders and trims the list with sort, and
 * writes the result back. getTopScorers splits the string into an array for display.
 */
package com.game.fixed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public abstract class MyUtility {

	public static boolean addTopScorer(Activity context, String newTopScorer) {
		// When nothing is stored, the default null skips sorting, so the very first entry is saved
		// exactly as given.
		String currentTopScorers = getStringFromPreferences(context, null, "objek");
		if (currentTopScorers != null) {

			String[] scorerList = new StringBuilder(currentTopScorers).append("%")
					.append(newTopScorer).toString().split("%");
			newTopScorer = sort(scorerList);
		}
		return putStringInPreferences(context, newTopScorer, "objek");
	}

	public static String sort(String[] scorerList) {
		for (int i = 1; i < scorerList.length; i++) {
			for (int j = 0; j < scorerList.length - i; j++) {
				Log.d("Array depan", scorerList[j]);
				// The number after the first "-" is the score. Swapping when the left score is
				// smaller makes this bubble sort order entries from highest to lowest.
				int a = Integer.parseInt(scorerList[j].split("-")[1]);
				int b = Integer.parseInt(scorerList[j + 1].split("-")[1]);

				if (a < b) {
					String temp = scorerList[j + 1];
					scorerList[j + 1] = scorerList[j];
					scorerList[j] = temp;
				}
			}
		}
		String newScorerList = "";
		// Only a list of four or more entries is cut to its first three. Example: "x-50%y-80%z-30"
		// plus "w-60" sorts to y-80, w-60, x-50, z-30 and is stored as "y-80%w-60%x-50".
		if (scorerList.length > 3) {
			newScorerList = new StringBuilder(scorerList[0]).append("%").append(scorerList[1]).append("%")
					.append(scorerList[2]).toString();
		} else {
			newScorerList = scorerList[0];
			for (int i = 1; i < scorerList.length; i++) {
				newScorerList = new StringBuilder(newScorerList).append("%").append(scorerList[i]).toString();
			}
		}
		return newScorerList;
	}

	private static boolean putStringInPreferences(Activity context, String value, String keyName) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefsFilePapanScore",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putString(keyName, value);
		edit.commit();
		return true;
	}

	private static String getStringFromPreferences(Activity context, String defaultValue, String keyName) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefsFilePapanScore",
				Context.MODE_PRIVATE);
		return sharedPreferences.getString(keyName, defaultValue);
	}

	/**
	 * return the stored top scorer entries
	 * 
	 * @param context
	 *            Current Activity
	 * @return array of "name-score" entries, or null if none are stored
	 */
	public static String[] getTopScorers(Activity context) {
		return convertStringToArray(getStringFromPreferences(context, null, "objek"));
	}

	private static String[] convertStringToArray(String topScorersInOneString) {
		// Returns null rather than an empty array when nothing is stored, so callers must check
		// for null.
		String[] topScorersAsArray = null;
		if (topScorersInOneString != null) {
			topScorersAsArray = topScorersInOneString.split("%");
		}
		return topScorersAsArray;
	}
}
