/*
 * Fetches the questions of one category as Kategori objects over DataHelper's copied database.
 * Callers go createDatabase, open, findKata, close, as GameActivity.initGame does. findKata
 * refills one list held by this object, so each call replaces what the previous call returned.
 */
package com.game.fixed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DataSource {

	private DataHelper dh;
	private SQLiteDatabase database;
	private List<Kategori> list_kata;
	private String sql;
	

	public DataSource(Context context) {
		dh = new DataHelper(context);
		list_kata = new ArrayList<Kategori>(); 
	}
	
	public DataSource createDatabase() {
		dh.createDatabase();
		return this;
	}

	public DataSource open() {
		// Opens the copied file directly, closes it, then takes the helper's writable connection,
		// which findKata queries.
		dh.openDatabase();
		dh.close();
		database = dh.getWritableDatabase();
		return this;
	}

	public void close() {
		dh.close();
	}
	
	public List<Kategori> findKata(String kategori)
	{
		// The bound category is a LIKE pattern: without % or _ it matches whole values, ignoring
		// ASCII case.
		sql = "SELECT * FROM " + DataHelper.TABLE_NAME + 
				" WHERE Kategori LIKE ?";
		
		if(!list_kata.isEmpty())
			list_kata.clear(); 
		
		Log.d("query", sql);
		Cursor cursor = database.rawQuery(sql, new String[] { String.valueOf(kategori) });
		Log.d("CURSOR",""+cursor.getCount());
		cursor.moveToFirst(); 
		while (!cursor.isAfterLast()) { 
			Kategori kata = cursorToKata(cursor); 
			list_kata.add(kata); 
			cursor.moveToNext(); 
		} 
		cursor.close(); 
		return list_kata;
	}
	
	private Kategori cursorToKata(Cursor cursor) { 
		Kategori kata = new Kategori(); 
		Log.d("soal", cursor.getString(1));
		
		// Columns are read by position: 0 id (a non-numeric value throws NumberFormatException), 1
		// question, 2 answer, 3 category.
		kata.setId(Integer.parseInt(cursor.getString(0))); 
		kata.setSoal(cursor.getString(1)); 
		kata.setJawaban(cursor.getString(2)); 
		kata.setKat(cursor.getString(3));
		
		return kata; 
	}

}
