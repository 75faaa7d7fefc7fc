package com.example.unhack.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PowerListener extends BroadcastReceiver {

	Context context;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Kept so isServiceRunning can reach the activity manager.
		this.context = context;
		String action = intent.getAction();
		Intent service = new Intent(context, DatabaseUpdateBroad.class);
		// Only a power connection starts the update; other actions are ignored.
		if (action.equals("android.intent.action.ACTION_POWER_CONNECTED")) {
			// If database update service is not running then start the service
			if (!isServiceRunning(DatabaseUpdateStart.class))
				context.startService(service);
		}
	}

	/**
	 * Checks if the service is running or not
	 * 
	 * @param serviceClass
	 * @return flag
	 */
	private boolean isServiceRunning(Class<?> serviceClass) {
		boolean flag = false;
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for every running service, so the count limit hides none of them.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(service.service.getClassName())) {
				flag = true;
			}
		}
		return flag;
	}
}
