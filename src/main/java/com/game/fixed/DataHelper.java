/*
 * Ships a prebuilt SQLite file from the assets and opens it in the app's databases directory.
 * createDatabase lets SQLiteOpenHelper make the file, then overwrites it with the asset;
 * openDatabase opens that path directly. onCreate and onUpgrade do nothing, so tables and rows
 * come only from the asset.
 */
package com.game.fixed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataHelper extends SQLiteOpenHelper {
	public static final String TABLE_NAME = "mydata";
	public static final String SOAL = "Soal";
	public static final String KATEGORI = "Kategori";
	
	private static final String DATABASE_NAME = "mydb.sqlite";
	private static final int DATABASE_VERSION = 1;
	/**
	 * Static, so each constructor call rewrites it for every instance; both branches end in the
	 * app's data directory plus "databases/".
	 */
	private static String DATABASE_PATH = "";
	private final Context context;
	private SQLiteDatabase database;
	
	@SuppressLint("SdCardPath")
	public DataHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DATABASE_PATH = context.getApplicationInfo().dataDir + "/databases/";
        } else {
            DATABASE_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	public void createDatabase() {
		// Opening then closing a writable database creates the databases directory and file, so
		// the FileOutputStream in copyDataBase has a folder to write into. The copy runs on every
		// call, so changes made to the file since the last copy are replaced.
		this.getWritableDatabase();
		this.close();
		copyDataBase();
	}

	public boolean openDatabase() {
		String mPath = DATABASE_PATH + DATABASE_NAME;
		Log.i("PATH",mPath);
		// CREATE_IF_NECESSARY makes an empty database when the file is absent instead of failing.
		database = SQLiteDatabase.openDatabase(mPath, null,
				SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.OPEN_READWRITE);
		return database != null;
	}
	
	@Override
	public synchronized void close() {
		// Closes the database opened in openDatabase as well as the helper's own connection.
		if (database != null)
			database.close();
		super.close();
	}
	/**
	 * Streams the asset in 1024-byte chunks; an IOException is rethrown, so no caller goes on with
	 * a partial or missing file.
	 */
	private void copyDataBase() {
	   try {
	   InputStream mInput = context.getAssets().open(DATABASE_NAME);
	   String outFileName = DATABASE_PATH + DATABASE_NAME;
	   File f = context.getDatabasePath(DATABASE_NAME);
	   Log.d("Exists", f.exists()+f.getAbsolutePath());
	   OutputStream mOutput = new FileOutputStream(outFileName);
	   byte[] mBuffer = new byte[1024];
	   int mCount;
	   // read returns -1 at the end of the asset, ending the loop; each pass writes only the
	   // mCount bytes just read.
	   while ((mCount = mInput.read(mBuffer)) > 0) {
	      mOutput.write(mBuffer, 0, mCount);
	   }
	   mOutput.flush();
	   mOutput.close();
	   mInput.close();
	   } catch (IOException e) {
	    throw new RuntimeException(e);
	   }
	}
}
