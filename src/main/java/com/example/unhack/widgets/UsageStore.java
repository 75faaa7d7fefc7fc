/*
 * Stores and reads, per integer id, a used amount and a limit in the USAGE table. open() must run
 * first: it creates the helper and the writable database, and db stays null until then.
 * getUserLimit closes the database when it finishes, so a further call needs open() again.
 */
package com.example.unhack.widgets;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class UsageStore {

	private UsageDbHelper dbHelper;
	private Context context;
    private SQLiteDatabase db;
    public UsageStore(Context ctx)
    {
        context=ctx;
    }
    
    public int deleteUsage(int uid){
    	final String table="USAGE";
    	String id=String.valueOf(uid);
    	String where="id = ?";
    	String[] ids={id};
    	// Returns the number of rows deleted, which is 0 when no row has this id.
    	return db.delete(table, where, ids);
    }

	public  long saveUsage(int uid, double usedBytes, double limit) {
		// Update the row of this id if present, otherwise insert a new one
		ContentValues values = new ContentValues();
        // Reads every row and compares ids in Java. The first row that matches is updated, and a
        // new row is inserted only when no row matches.
        Cursor cursor=db.query("USAGE", new String[]{"id", "used", "user_limit"},null,null, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
        	int rowUid=cursor.getInt(cursor.getColumnIndex("id"));
        	
            if (rowUid==uid) {
                values.put("used", usedBytes);
                values.put("user_limit", limit);
                // This where clause matches every row with this id, so the update changes all of
                // them.
                String where="id="+String.valueOf(uid);
                long res=db.update("USAGE", values, where, null);
                cursor.close();
                // The update path returns a count of changed rows, while the insert path below
                // returns the new row id, or -1 if the insert failed.
                return res;
            }
            cursor.moveToNext();
        }
        cursor.close();
        values.put("id", uid);
        values.put("used", usedBytes);
        values.put("user_limit", limit);
        long res = db.insert("USAGE", null, values);
		return res;
	}

	public UsageStore open() {
		dbHelper=new UsageDbHelper(context);
        db=dbHelper.getWritableDatabase();
        return this;
	}

	public double getUserLimit(int uid) {
		double limit=0;
		int found=0;
		final String table="USAGE";
        final String[] cols={"id", "used", "user_limit"};
        Cursor c=db.query(table,cols,null,null, null, null, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            if (c.getInt(c.getColumnIndex("id"))==uid) {
                limit=c.getDouble(c.getColumnIndex("user_limit"));
                found=1;
                break;
            }
            c.moveToNext();
        }
        c.close();
        db.close();
        // A row with limit 0 returns 0, while an id with no row returns -1. For example, with no
        // row for id 5 the loop ends with found at 0 and the call returns -1.
        if (found==1) return limit;
        else return -1;
	}

	public void close() {
		dbHelper.close();
	}
}
