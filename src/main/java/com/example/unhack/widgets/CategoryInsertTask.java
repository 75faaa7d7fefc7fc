package com.example.unhack.widgets;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Task to insert package and its categorization information into database
 * 
 */
class CategoryInsertTask implements Runnable {
	/**
	 * @uml.property  name="packageName"
	 */
	private final String packageName;
	
	/**
	 * @uml.property  name="db"
	 */
	private final SQLiteDatabase db;
	
	/**
	 * @uml.property  name="owner"
	 */
	final AntilucidroidDbHelper owner;

	CategoryInsertTask(AntilucidroidDbHelper owner, String packageName,
			SQLiteDatabase db) {
		super();
		this.owner = owner;
		this.packageName = packageName;
		this.db = db;
	}

	/**
	 * Posts the package name under the key "thecalchash" and stores the reply in the owner's
	 * shared result field. A row is inserted only when the reply is exactly "Trusted" or "Not
	 * Trusted"; any other reply leaves APPLICATIONS unchanged.
	 */
	public void run() {
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		nvp.add(new BasicNameValuePair("thecalchash", packageName));
		HttpPoster myHttpWebPoster = new HttpPoster();
		owner.result = myHttpWebPoster.makeHttpRequest(owner.checkUrl, "POST", nvp) ;
		// get category of the app from server
		
		ContentValues cv = new ContentValues();
		cv.put("APPPACKAGE", packageName);
		// The match is exact and case-sensitive, so "trusted" or a reply with trailing whitespace
		// inserts nothing.
		if (owner.result.equals("Trusted")) {
			cv.put("CATEGORY", owner.result);
			db.insert("APPLICATIONS", null, cv);
		} else if (owner.result.equals("Not Trusted")) {
			cv.put("CATEGORY", owner.result);
			db.insert("APPLICATIONS", null, cv);
		}
	}
}
