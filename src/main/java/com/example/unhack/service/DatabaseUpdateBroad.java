/*
 * Does all its work in onCreate and stops at once, so a start command is never handled: it runs
 * the shared static update, starts CheckDataUsage, then calls stopSelf.
 */
package com.example.unhack.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started on power connected: the same update as DatabaseUpdateStart, then the data-limit check.
 */
public class DatabaseUpdateBroad extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		DatabaseUpdateStart.updateDatabase(this);
		startService(new Intent(this, CheckDataUsage.class));
		stopSelf();
	}
}
