/*
 * A one-shot service whose work lives in the static updateDatabase, which the other update
 * services also call with their own context. onCreate runs it on the main thread and then stops.
 * The first flag in updatePrefsFile makes sure the self entry is added only once across all
 * callers.
 */
package com.example.unhack.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import com.example.unhack.widgets.AntilucidroidDbHelper;

/**
 * Brings the category database up to date: scans once on creation, then stops itself.
 */
public class DatabaseUpdateStart extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		updateDatabase(this);
		stopSelf();
	}

	/**
	 * Looks up every installed non-system package; a package without an entry is sent to the
	 * category server. The first run also adds the app's own entry and stores "first" = false in
	 * updatePrefsFile, which AnalyzeClickListener reads.
	 */
	static void updateDatabase(Context context) {
		SharedPreferences updatePrefs = context.getSharedPreferences("updatePrefsFile", Context.MODE_PRIVATE);
		// A missing key defaults to true, so it counts as a first run. commit writes
		// synchronously, so any later caller in the same process already reads false.
		if (updatePrefs.getBoolean("first", true)) {
			new AntilucidroidDbHelper(context).insertSelfEntry();
			updatePrefs.edit().putBoolean("first", false).commit();
		}
		for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
			// The bitwise test keeps only packages whose FLAG_SYSTEM bit is clear, so every app
			// flagged as a system app is skipped.
			if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				// A helper per package, as AppListView does: each lookup's reply lands in the
				// result field of its own helper, so parallel lookups don't overwrite each other.
				new AntilucidroidDbHelper(context).getCategoryOrRegister(info.packageName);
			}
		}
	}
}
