/*
 * Handles each start command on the main thread and stops itself afterwards. It returns
 * START_NOT_STICKY, so the system does not restart it with a null intent after a kill.
 */
package com.example.unhack.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.example.unhack.widgets.AntilucidroidDbHelper;

/**
 * Started by DataBaseUpdateReceiver: an added package (the "PACKAGE" extra) is looked up alone, a
 * replaced one (no extra) runs the whole update.
 */
public class NewPackageUpdate extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The intent is read without a null check; START_NOT_STICKY keeps the system from calling
		// again with a null one.
		String packageName = intent.getStringExtra("PACKAGE");
		if (packageName != null) {
			new AntilucidroidDbHelper(this).getCategoryOrRegister(packageName);
		} else {
			DatabaseUpdateStart.updateDatabase(this);
		}
		// stopSelf with no id stops the service even when another start is still queued.
		stopSelf();
		return START_NOT_STICKY;
	}
}
