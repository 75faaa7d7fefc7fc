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
	final CategoryFetcher owner;

	CategoryInsertTask(CategoryFetcher fetcher, String packageName,
			SQLiteDatabase db) {
		super();
		owner = fetcher;
		this.packageName = packageName;
		this.db = db;
	}

	/**
	 * Posts the package name under the key "thecalchash" and stores the reply in the owner's
	 * shared category field. A row is inserted only when the reply is exactly "Trusted" or "Not
	 * Trusted"; any other reply leaves APPLICATIONS unchanged.
	 */
	public void run() {
		List<NameValuePair> nvp = new ArrayList<NameValuePair>();
		nvp.add(new BasicNameValuePair("thecalchash", packageName));
		HttpPoster myHttpWebPoster = new HttpPoster();
		owner.category = myHttpWebPoster.makeHttpRequest(owner.url, "POST", nvp) ;
		// get category of the app from server
		
		ContentValues cv = new ContentValues();
		cv.clear();
		cv.put("APPPACKAGE", packageName);
		// The match is exact and case-sensitive, so "trusted" or a reply with trailing whitespace
		// inserts nothing.
		if (owner.category.equals("Trusted")) {
			cv.put("CATEGORY", owner.category);
			db.insert("APPLICATIONS", null, cv);
		} else if (owner.category.equals("Not Trusted")) {
			cv.put("CATEGORY", owner.category);
			db.insert("APPLICATIONS", null, cv);
		}
	}
}
