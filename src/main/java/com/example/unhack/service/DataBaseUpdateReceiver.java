/*
 * Starts NewPackageUpdate on package broadcasts: for an added package it strips the "package:"
 * prefix from the data URI and passes the bare name as the PACKAGE extra, and for a replaced
 * package it starts the service with no extra.
 */
package com.example.unhack.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DataBaseUpdateReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Intent service = new Intent(context, NewPackageUpdate.class);
		if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
			String package_name = intent.getData().toString();
			package_name = package_name.replace("package:", "");
			service.putExtra("PACKAGE", package_name);
			context.startService(service);
		} else if (intent.getAction().equals("android.intent.action.PACKAGE_REPLACED")) {
			context.startService(service);
		}
	}
}
