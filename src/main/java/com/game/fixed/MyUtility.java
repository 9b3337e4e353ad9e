package com.game.fixed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public abstract class MyUtility {

	/**
	 * Keeps at most three "name-score" entries under key "objek", joined by '%'. Names must not
	 * contain '%' or '-'.
	 */
	public static boolean addTopScorer(Activity context, String newFavoritePicturePath) {
		String currentlyFavoritePictures = getStringFromPreferences(context, null, "objek");
		if (currentlyFavoritePictures != null) {

			String[] favoriteList = new StringBuilder(currentlyFavoritePictures).append("%")
					.append(newFavoritePicturePath).toString().split("%");
			// Replaces the new entry with the sorted, trimmed list, so the whole list is written
			// back.
			newFavoritePicturePath = sort(favoriteList);
		}
		return putStringInPreferences(context, newFavoritePicturePath, "objek");
	}

	/**
	 * Bubble sort by the number after the first '-', highest first. A score that is not an int
	 * throws NumberFormatException.
	 */
	public static String sort(String[] favoriteList) {
		for (int i = 1; i < favoriteList.length; i++) {
			for (int j = 0; j < favoriteList.length - i; j++) {
				Log.d("Array depan", favoriteList[j]);
				int a = Integer.parseInt(favoriteList[j].split("-")[1]);
				int b = Integer.parseInt(favoriteList[j + 1].split("-")[1]);

				if (a < b) {
					String temp = favoriteList[j + 1];
					favoriteList[j + 1] = favoriteList[j];
					favoriteList[j] = temp;
				}
			}
		}
		String newFav = "";
		// Only more than three entries are cut to three. Four entries with scores 5, 9, 2, 7 give
		// "9%7%5".
		if (favoriteList.length > 3) {
			newFav = new StringBuilder(favoriteList[0]).append("%").append(favoriteList[1]).append("%")
					.append(favoriteList[2]).toString();
		} else {
			newFav = favoriteList[0];
			for (int i = 1; i < favoriteList.length; i++) {
				newFav = new StringBuilder(newFav).append("%").append(favoriteList[i]).toString();
			}
		}
		return newFav;
	}

	private static boolean putStringInPreferences(Activity context, String newFavoritePicturePath, String value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefsFilePapanScore",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putString(value, newFavoritePicturePath);
		// commit writes synchronously, so the list is on disk before the caller goes on.
		edit.commit();
		return true;
	}

	private static String getStringFromPreferences(Activity context, String defaultValue, String keyName) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("MyPrefsFilePapanScore",
				Context.MODE_PRIVATE);
		String favoritePicturePaths = sharedPreferences.getString(keyName, defaultValue);
		return favoritePicturePaths;
	}

	/**
	 * return the stored top scorer entries
	 * 
	 * @param context
	 *            Current Activity
	 * @return array of "name-score" entries, or null if none are stored
	 */
	public static String[] getFavoriteList(Activity context) {
		String favoritePicturePaths = getStringFromPreferences(context, null, "objek");
		return convertStringToArray(favoritePicturePaths);
	}

	private static String[] convertStringToArray(String favoritePicturePathsInOneString) {
		String[] favoritePicturePathsAsArray = null;
		if (favoritePicturePathsInOneString != null) {
			favoritePicturePathsAsArray = favoritePicturePathsInOneString.split("%");
		}
		return favoritePicturePathsAsArray;
	}
}
