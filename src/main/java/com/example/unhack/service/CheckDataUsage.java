/*
 * Runs one scan when the service is created: for each non-system installed package it reads the
 * UID's sent and received TCP byte counts from /proc/uid_stat, converts them to megabytes and
 * compares the result with a per-UID limit from UsageStore. Packages over their limit go into
 * parallel arrays, which are trimmed and passed to showWarning to post a single notification that
 * opens the Warning activity. checkPackageLimit returns the usage through the totalUsageKb field,
 * so that field must be read right after each call. The service stops itself as soon as the scan
 * ends.
 */
package com.example.unhack.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.example.unhack.Warning;
import com.example.unhack.widgets.UsageStore;
import com.lucideustech.unhack.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;

public class CheckDataUsage extends Service {

	/**
	 * exceededCount is both the next free slot in the result arrays and the final number of
	 * packages over their limit.
	 */
	int uid, exceeded, exceededCount;
	double totalUsageKb;
	PackageInfo packageInfo;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		scanInstalledApps();
		// The scan runs synchronously first, so the service stops only after any notification is
		// posted.
		stopSelf();
	}

	/**
	 * Scanning the installed packages
	 */
	private void scanInstalledApps() {
		PackageManager pm = getPackageManager();
		List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
		String[] packageName;
		String[] title;
		double[] data;
		// Arrays are sized for every package because the number of hits is unknown until the loop
		// ends.
		packageName = new String[packageInfoList.size()];
		title = new String[packageInfoList.size()];
		data = new double[packageInfoList.size()];
		for (int i = 0; i < packageInfoList.size(); i++) {
			PackageInfo info = packageInfoList.get(i);
			// Checking for system packages
			if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
				// System packages take no slot and are never checked against a limit.
				continue;
			}
			exceeded = checkPackageLimit(info.packageName, exceededCount);
			if (exceeded == 1) {
				packageName[exceededCount] = info.packageName;
				title[exceededCount] = info.applicationInfo.loadLabel(pm).toString();
				data[exceededCount] = totalUsageKb;
			}
			// Adding the 0/1 flag moves the write index only on a hit; for example, three hits
			// fill slots 0, 1 and 2 and leave exceededCount at 3.
			exceededCount += exceeded;
		}
		if (exceededCount > 0) {
			// The filled prefix is copied into exact-size arrays so the receiving activity gets no
			// null tail entries.
			String[] packageNamenew = new String[exceededCount];
			String[] titlenew = new String[exceededCount];
			double[] datanew = new double[exceededCount];
			for (int j = 0; j < exceededCount; j++) {
				packageNamenew[j] = packageName[j];
				titlenew[j] = title[j];
				datanew[j] = data[j];
			}
			showWarning(exceededCount, packageNamenew, titlenew, datanew);
		}
	}

	/**
	 * Reads the traffic of the UID provided
	 * 
	 * @param uid
	 * @return long array with tcp_snd and tcp_rcv bytes
	 */
	private long[] readUidTraffic(int uid) {
		// Index 0 holds sent bytes and index 1 received bytes; both stay 0 if a file can't be
		// read.
		long[] uidTraffic = new long[2]; // tcp_snd and tcp_rcv
		try {
			File uidFileDir = new File("/proc/uid_stat/" + uid + "/");
			File tcpSndFile = new File(uidFileDir, "tcp_snd");
			File tcpRcvFile = new File(uidFileDir, "tcp_rcv");

			BufferedReader sndReader = new BufferedReader(new FileReader(tcpSndFile));
			BufferedReader rcvReader = new BufferedReader(new FileReader(tcpRcvFile));
			String inSndline, inRcvline;

			while ((inSndline = sndReader.readLine()) != null && (inRcvline = rcvReader.readLine()) != null) {
				uidTraffic[0] = Long.parseLong(inSndline);
				uidTraffic[1] = Long.parseLong(inRcvline);
			}
			sndReader.close();
			rcvReader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return uidTraffic;
	}

	/**
	 * Checking the package name if the data usages have reaches the threshold
	 * 
	 * @param packageName
	 * @param count
	 * @return flag
	 */
	public int checkPackageLimit(String packageName, int count) {
		int flag = 0;
		PackageManager pm = getPackageManager();
		UsageStore usageStore = new UsageStore(this);
		try {
			usageStore.open();
			packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
			uid = packageInfo.applicationInfo.uid;
			long[] usageTraffic = readUidTraffic(uid);
			// Bytes become kilobytes and then megabytes; for example, 3,145,728 bytes gives 3072
			// KB and 3.0 MB.
			totalUsageKb = usageTraffic[0] + usageTraffic[1];
			totalUsageKb = totalUsageKb / 1024;
			double totalUsageMb = totalUsageKb / 1024;
			double limit = usageStore.getUserLimit(uid);
			// A limit of -1 skips the check, and the test is strict, so usage equal to the limit
			// is not flagged.
			if (limit != -1) {
				if (totalUsageMb > limit) {
					flag = 1;
				}
			}
		} catch (Exception e) {
		} finally {
			usageStore.close();
		}
		return flag;
	}

	/**
	 * Show notification if the data usages reach the threshold
	 * 
	 * @param count
	 * @param pname
	 * @param title
	 * @param data
	 */
	public void showWarning(int count, String[] pname, String[] title, double[] data) {
		String messageText;
		if (count == 1) {
			messageText = count + " Application has exhausted it's data limit";
		} else {
			messageText = count + " Applications have exhausted their data limit";
		}
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.limit)
				.setContentTitle("WARNING!").setContentText(messageText).setColor(Color.rgb(230, 230, 230));
		Intent resultIntent = new Intent(this, Warning.class);
		resultIntent.putExtra("count", count);
		resultIntent.putExtra("packagename", pname);
		resultIntent.putExtra("title", title);
		resultIntent.putExtra("data", data);
		// FLAG_UPDATE_CURRENT puts this scan's extras into an existing pending intent with request
		// code 0.
		PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		mBuilder.setContentIntent(resultPendingIntent);
		mBuilder.setAutoCancel(true);
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 1 makes each new warning replace the previous one.
		mNotificationManager.notify(1, mBuilder.build());
	}
}
