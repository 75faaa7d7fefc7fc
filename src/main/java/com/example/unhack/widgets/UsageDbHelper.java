/*
 * Creates and versions the SQLite database USAGE_BYTES, which holds a single USAGE table of id,
 * used and user_limit.
 */
package com.example.unhack.widgets;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class UsageDbHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "USAGE_BYTES";
    private static final int DATABASE_VERSION = 1;
	public UsageDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
	@Override
	public void onCreate(SQLiteDatabase database) {
		// The id column has no key or unique constraint, so SQLite itself allows several rows per
		// id; saveUsage updates an existing row instead of inserting a new one.
		final String SQL_CREATE_APPLICATION_TABLE = "CREATE TABLE " + "USAGE" + " ("+"id"+" INTEGER ,"+"used"+" REAL , "+"user_limit"+" REAL "+");";
		database.execSQL(SQL_CREATE_APPLICATION_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops and recreates the table, so every stored usage row is lost.
		db.execSQL("DROP TABLE IF EXISTS "+"USAGE"+";");
        onCreate(db);		
	}

}
