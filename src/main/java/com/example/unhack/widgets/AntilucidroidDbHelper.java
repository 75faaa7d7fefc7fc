/*
 * Keeps a local SQLite table that maps package names to a trust category and turns the rows into
 * short status codes. onCreate and onUpgrade do nothing, so every method that touches the table
 * first runs CREATE TABLE IF NOT EXISTS. getCategoryOrRegister repeats the lookup in
 * queryCategory, and when the package has no row it also starts a background CategoryInsertTask.
 */
package com.example.unhack.widgets;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AntilucidroidDbHelper extends SQLiteOpenHelper {

	public AntilucidroidDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	public static final String DATABASE_NAME = "AntilucidroidDB";
	private static final int DATABASE_VERSION = 1;

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	String result;
	String checkUrl = "http://203.0.113.10/antilucidroid/index.php/alucidroid/check";

	public String queryCategory(String packageName) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("CREATE TABLE IF NOT EXISTS APPLICATIONS ("+ " APPPACKAGE TEXT , CATEGORY TEXT)");
		// No row gives "NiD". A first row whose CATEGORY is "Trusted" gives "CT", "Not Trusted"
		// gives "DNT", and any other category gives "ERROR". The cursor is closed in finally on
		// every return.
		Cursor cursor = db.rawQuery("SELECT  * FROM APPLICATIONS WHERE APPPACKAGE = ?", new String[] { String.valueOf(packageName) });
		try {
			if (cursor.getCount() < 1)
			{
				// package not stored yet
				return "NiD";		
			}
			else
			{
				if (cursor.moveToFirst())
				{
					if(cursor.getString(cursor.getColumnIndex("CATEGORY")).equals("Trusted"))
						return "CT";
					else if(cursor.getString(cursor.getColumnIndex("CATEGORY")).equals("Not Trusted"))
						return "DNT";
				}
			}
			return "ERROR";
		} finally {
			cursor.close();
		}
	}

	public String lookupCategoryAsync(String packageName, SQLiteDatabase db) {

		new Thread(new CategoryInsertTask(this, packageName, db)).start();
		// Returns right after start() without waiting, so the caller gets whatever result holds at
		// that instant, not the task's outcome.
		return result;
	}

	public void insertSelfEntry() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("CREATE TABLE IF NOT EXISTS APPLICATIONS ("+ " APPPACKAGE TEXT , CATEGORY TEXT)");
		ContentValues values = new ContentValues();
		values.put("APPPACKAGE", "com.lucideustech.unhack");
		values.put("CATEGORY", "Trusted");
		// The table has no unique constraint, so each call adds another row; lookups read only the
		// first matching row.
		db.insert("APPLICATIONS", null, values);
	}
	public String getCategoryOrRegister(String packageName){
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("CREATE TABLE IF NOT EXISTS APPLICATIONS ("+ " APPPACKAGE TEXT , CATEGORY TEXT)");
		Cursor cursor = db.rawQuery("SELECT  * FROM APPLICATIONS WHERE APPPACKAGE = ?", new String[] { String.valueOf(packageName) });
		try {
			if (cursor.getCount() < 1)
			{
				// package not stored yet: start a background lookup
				lookupCategoryAsync(packageName, db);
				// The caller gets "NiD" even though a lookup was started; a later call can return
				// a code only once a row for the package exists.
				return "NiD";		
			}
			else
			{
				if (cursor.moveToFirst())
				{
					if(cursor.getString(cursor.getColumnIndex("CATEGORY")).equals("Trusted"))
						return "CT";
					else if(cursor.getString(cursor.getColumnIndex("CATEGORY")).equals("Not Trusted"))
						return "DNT";
				}
			}
			return "ERROR";
		} finally {
			cursor.close();
		}

	}

	

	

}
