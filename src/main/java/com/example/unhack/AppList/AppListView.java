/*
 * Lists the installed apps that hold a chosen group of Android permissions and shows them in a
 * grid, or lists every installed app for one filter code. onCreate reads a filter code and a count
 * from the launching intent. It then picks one get*Apps scan, stores the result in appList and
 * calls showAppGrid to bind it to the grid. Each scan walks PackageManager's installed packages
 * and keeps non-system ones. For each kept package it builds an AppInfo with label, version, APK
 * size, description, launcher icon and a dataLimit taken from a category lookup. The options-menu
 * callbacks share the menu field, so onCreateOptionsMenu must run before onMenuOpened or
 * onPanelClosed can use it.
 */
package com.example.unhack.AppList;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.unhack.widgets.AntilucidroidDbHelper;
import com.example.unhack.widgets.AppInfo;
import com.example.unhack.widgets.AppListAdapter;
import com.example.unhack.actionbar.About;
import com.example.unhack.help.HelpFlow;
import com.google.b.a.a.p;
import com.lucideustech.unhack.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity whose fields carry state from onCreate into the scan helpers and showAppGrid; each scan
 * builds a fresh list rather than filtering an earlier one.
 */
public class AppListView extends Activity {

	/**
	 * Filled by exactly one get*Apps call in onCreate and read by showAppGrid; it stays null when
	 * the count extra is 0 or the filter code matches no branch.
	 */
	List<AppInfo> appList;
	private GridView gridView;
    /**
     * Header label whose text is replaced in onCreate with either a "no application" message or an
     * "Apps that can..." title for the chosen filter.
     */
    TextView filterText;
   
    /**
     * Shows the icon matching the filter code; it is set before the count check, so the icon
     * appears even when no list is shown.
     */
    ImageView filterIcon;
    /**
     * Gets a click listener in every case, but is disabled and hidden only in the all-apps view
     * (filter 11).
     */
    Button knowMoreButton;
    int pendingCount = 0;
    /**
     * Copied from the "filter" intent extra; a missing extra gives 0, so the SMS view is the
     * default.
     */
    int filterType = 0;
    /**
     * Font loaded once in onCreate and applied to both the header label and the know-more button.
     */
    Typeface typeface;
    /**
     * Assigned in onCreate; onStart and onStop call p.a again instead of reading this field.
     */
    p tracker = null;
    /**
     * Copied from the "Count" intent extra and only compared with zero: 0 skips the scan and shows
     * a message, any other value runs the scan, and the scan's own result size is never checked
     * against it.
     */
    int count;

	/**
	 * Turns a file path into a human-readable size by dividing the byte length by the largest unit
	 * it strictly exceeds, then formatting with up to two decimals; it is used for each app's APK.
	 */
	private String formatSize(String strPath) {
		File f = new File(strPath);
		double sizeBytes = 0;
		String strExt = "Bytes";
		// A path that does not exist leaves sizeBytes at 0, so the result is "0 Bytes" rather than
		// an error.
		if (f.exists()) {
			sizeBytes = f.length();
			// Thresholds use strict greater-than, so exactly 1024 bytes stays "1024 Bytes";
			// 1,572,864 bytes exceeds 1024*1024 and becomes 1.5 "MB". The int products stay below
			// Integer.MAX_VALUE, so the GB threshold does not overflow.
			if (sizeBytes > 1024 * 1024 * 1024) {
				sizeBytes /= (1024 * 1024 * 1024);
				strExt = "GB";
			} else if (sizeBytes > 1024 * 1024) {
				sizeBytes /= (1024 * 1024);
				strExt = "MB";
			} else if (sizeBytes > 1024) {
				sizeBytes /= 1024;
				strExt = "KB";
			}
		}

		// The "###.##" pattern keeps at most two fraction digits and drops trailing zeros, so 1.5
		// prints "1.5", 2.0 prints "2" and 1.456 prints "1.46".
		String result = new DecimalFormat("###.##").format(sizeBytes);
		result = result + " " + strExt;
		return result;
	}
	
	/**
	 * Overwritten for each package a scan keeps, so after a scan it holds the category of the last
	 * app added, not of any particular one.
	 */
	String category;
	
	/**
	 * Replaced by a new helper for every package a scan keeps; only the latest instance stays
	 * referenced here.
	 */
	private AntilucidroidDbHelper classifier;

	// Returns the applications installed on the device, system apps only when requested
	private List getAllApps(boolean showSystemApps, int type) {
		// Builds one AppInfo per installed package with no permission filter; the only gate is the
		// system-app check.
		List installedApps = new ArrayList();
		PackageManager pm = getPackageManager();
		// Flag 0 requests plain PackageInfo records; permission details are not needed because
		// this scan does not test permissions.
		List<PackageInfo> lpi = pm.getInstalledPackages(0);
		for (int i = 0; i < lpi.size(); i++) {
			PackageInfo pkgInfo = lpi.get(i);
			ApplicationInfo appInfo = pkgInfo.applicationInfo;
			// Bit test against FLAG_SYSTEM; preinstalled apps that were later updated still carry
			// this flag and are treated as system apps too.
			boolean isSystemApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
			// Every call from onCreate passes false, so only user-installed packages reach the
			// row-building code.
			if (showSystemApps || !isSystemApp) {
				
				classifier = new AntilucidroidDbHelper(this);
				// The looked-up category must be a non-null string, because the branches below
				// call equals on it directly.
				category = classifier.queryCategory(appInfo.packageName);
				
				// Default 9 applies to any category not matched below, e.g. "CT" gives 1, "NiD" or
				// "ERROR" give 2, "DNT" gives 3 and any other string keeps 9; the comparisons are
				// case-sensitive.
				int dataLimit = 9;
				
				if(category.equals("NiD") || category.equals("ERROR")){
					dataLimit = 2;
				}
				else if(category.equals("CT")){
					dataLimit = 1;
				}
				else if(category.equals("DNT")){
					dataLimit = 3;
				}
				
				
				AppInfo tempInfo = new AppInfo();
				// loadLabel returns the package name when the app declares no label, so the title
				// is never empty for a valid package.
				tempInfo.setTitle(pkgInfo.applicationInfo.loadLabel(pm).toString());
				tempInfo.setPackageName(pkgInfo.packageName);
				tempInfo.setVersionName(pkgInfo.versionName);
				// setCategory receives the integer versionCode here, not the category string
				// looked up above.
				tempInfo.setCategory(pkgInfo.versionCode);
				// sourceDir is the path of the installed base APK; storing it first lets
				// formatSize read it back through getDataText on the next line.
				tempInfo.setDataText(pkgInfo.applicationInfo.sourceDir);
				tempInfo.setSummary(formatSize(tempInfo.getDataText()));
				CharSequence cs = pkgInfo.applicationInfo.loadDescription(pm);
				// Apps without a manifest description give null from loadDescription, which is
				// stored as an empty string.
				tempInfo.setAppSize((cs != null) ? cs.toString() : "");
				tempInfo.setDataLimit(dataLimit);
				Drawable icon=null;
	  			  try {
	  			        
	  			        // Packages with no launcher activity return a null intent, so their icon
	  			        // stays null; a NameNotFoundException from getActivityIcon is swallowed
	  			        // with the same null result.
	  			        Intent intent = pm.getLaunchIntentForPackage(pkgInfo.packageName);
	  			        if (intent != null) {
	  			             icon = pm.getActivityIcon(intent);
	  			        }
	  			    } catch (PackageManager.NameNotFoundException e1) {  }
				
				tempInfo.setIcon(icon);

				// Rows keep the order PackageManager returned; nothing here sorts them.
				installedApps.add(tempInfo);
			}
		}
		
		return installedApps;
	}

	// Returns a list of applications that have permission to read, write and
	// receive SMS, MMS or WAP push messages.

	private List getSmsApps(boolean showSystemApps, int type) {
		// Same row-building as getAllApps, but a package is added only if it holds at least one of
		// the messaging permissions tested below.
		List smsApps = new ArrayList();

		PackageManager pm = getPackageManager();
		List<PackageInfo> lpi = pm.getInstalledPackages(0);

		for (int i = 0; i < lpi.size(); i++) {
			PackageInfo pkgInfo = lpi.get(i);
			ApplicationInfo appInfo = pkgInfo.applicationInfo;
			boolean isSystemApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
			if (showSystemApps || !isSystemApp) {
				// checkPermission returns PERMISSION_GRANTED only when that package holds the
				// permission; the || chain stops at the first granted one, so a package holding
				// SEND_SMS is never checked for the rest.
				if ((pm.checkPermission(
						"android.permission.SEND_SMS", pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission(
								"android.permission.RECEIVE_SMS",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission("android.permission.READ_SMS",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission("android.permission.WRITE_SMS",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission("android.permission.RECEIVE_MMS",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission(
								"android.permission.RECEIVE_WAP_PUSH",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission(
								"android.permission.SEND_RESPOND_VIA_MESSAGE",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)) {
					
					// A new classifier is opened only for packages that passed both gates, so
					// lookups scale with matched apps rather than all installed ones.
					classifier = new AntilucidroidDbHelper(this);
					category = classifier.queryCategory(appInfo.packageName);
					
					int dataLimit = 9;
					
					// Same category-to-limit table as in getAllApps: "CT" 1, "NiD"/"ERROR" 2,
					// "DNT" 3, otherwise 9.
					if(category.equals("NiD") || category.equals("ERROR")){
						dataLimit = 2;
					}
					else if(category.equals("CT")){
						dataLimit = 1;
					}
					else if(category.equals("DNT")){
						dataLimit = 3;
					}
					
					
					AppInfo tempInfo = new AppInfo();
					tempInfo.setTitle(
							pkgInfo.applicationInfo.loadLabel(pm).toString());
					tempInfo.setPackageName(pkgInfo.packageName);
					tempInfo.setVersionName(pkgInfo.versionName);
					// versionCode again goes into the category slot, matching the other scans so
					// the adapter sees one layout.
					tempInfo.setCategory(pkgInfo.versionCode);
					tempInfo.setDataText(pkgInfo.applicationInfo.sourceDir);
					tempInfo.setSummary(formatSize(tempInfo.getDataText()));
					
					CharSequence cs = pkgInfo.applicationInfo
							.loadDescription(pm);
					tempInfo.setAppSize((cs != null) ? cs.toString() : "");
					tempInfo.setDataLimit(dataLimit);
					Drawable icon=null;
		  			  try {
		  			        
		  			        Intent intent = pm.getLaunchIntentForPackage(pkgInfo.packageName);
		  			        if (intent != null) {
		  			             icon = pm.getActivityIcon(intent);
		  			        }
		  			    } catch (PackageManager.NameNotFoundException e1) {  }
					
					tempInfo.setIcon(icon);

					// The list size here can differ from the Count extra that let this scan run.
					smsApps.add(tempInfo);

				}

			}
		}

		return smsApps;
	}

	/**
	 * Collects non-system apps holding any one of the eight permissions tested below; it builds
	 * rows exactly like the SMS scan.
	 */
	private List getCallLogApps(boolean showSystemApps, int type) {
		List callLogApps = new ArrayList();

		PackageManager pm = getPackageManager();
		List<PackageInfo> lpi = pm.getInstalledPackages(0);

		for (int i = 0; i < lpi.size(); i++) {
			PackageInfo pkgInfo = lpi.get(i);
			ApplicationInfo appInfo = pkgInfo.applicationInfo;
			boolean isSystemApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
			if (showSystemApps || !isSystemApp) {

				// Any single grant qualifies, so an app holding only BROADCAST_STICKY or READ_LOGS
				// appears in the call-log list just like one holding READ_CALL_LOG.
				if ((pm.checkPermission(
						"android.permission.CALL_PHONE",
						pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission(
								"com.android.voicemail.permission.ADD_VOICEMAIL",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission(
								"android.permission.WRITE_CALL_LOG",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission(
								"android.permission.BROADCAST_WAP_PUSH",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission(
								"android.permission.READ_CALL_LOG",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
								|| (pm.checkPermission(
										"android.permission.BROADCAST_STICKY",
										pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
								|| (pm.checkPermission(
										"android.permission.CALL_PRIVILEGED",
										pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
										|| (pm.checkPermission(
												"android.permission.READ_LOGS",
												pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)) {
					
					// Category lookup happens only after the permission test passes.
					classifier = new AntilucidroidDbHelper(this);
					category = classifier.queryCategory(appInfo.packageName);
					
					int dataLimit = 9;
					
					// Maps the category to dataLimit with the same table as the other scans.
					if(category.equals("NiD") || category.equals("ERROR")){
						dataLimit = 2;
					}
					else if(category.equals("CT")){
						dataLimit = 1;
					}
					else if(category.equals("DNT")){
						dataLimit = 3;
					}
					
					
					AppInfo tempInfo = new AppInfo();
					tempInfo.setTitle(
							pkgInfo.applicationInfo.loadLabel(pm).toString());
					tempInfo.setPackageName(pkgInfo.packageName);
					tempInfo.setVersionName(pkgInfo.versionName);
					tempInfo.setCategory(pkgInfo.versionCode);
					tempInfo.setDataText(pkgInfo.applicationInfo.sourceDir);
					tempInfo.setSummary(formatSize(tempInfo.getDataText()));
					
					CharSequence cs = pkgInfo.applicationInfo
							.loadDescription(pm);
					tempInfo.setAppSize((cs != null) ? cs.toString() : "");
					tempInfo.setDataLimit(dataLimit);
					Drawable icon=null;
		  			  try {
		  			        
		  			        Intent intent = pm.getLaunchIntentForPackage(pkgInfo.packageName);
		  			        if (intent != null) {
		  			             icon = pm.getActivityIcon(intent);
		  			        }
		  			    } catch (PackageManager.NameNotFoundException e1) {  }
					
					tempInfo.setIcon(icon);

					// Added in PackageManager order, one row per package even if several of the
					// tested permissions are granted.
					callLogApps.add(tempInfo);
				}

			}
		}
		return callLogApps;
	}

	/**
	 * Collects non-system apps holding fine, coarse, extra-command or mock location permission.
	 */
	private List getLocationApps(boolean showSystemApps, int type) {
		List locationApps = new ArrayList();

		PackageManager pm = getPackageManager();
		List<PackageInfo> lpi = pm.getInstalledPackages(0);

		for (int i = 0; i < lpi.size(); i++) {
			PackageInfo pkgInfo = lpi.get(i);
			ApplicationInfo appInfo = pkgInfo.applicationInfo;
			boolean isSystemApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
			if (showSystemApps || !isSystemApp) {
				// One granted permission out of the four is enough; the remaining checks are
				// skipped once one succeeds.
				if ((pm.checkPermission(
						"android.permission.ACCESS_FINE_LOCATION",
						pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission(
								"android.permission.ACCESS_COARSE_LOCATION",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission(
								"android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission(
								"android.permission.ACCESS_MOCK_LOCATION",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED))
				{
					
					classifier = new AntilucidroidDbHelper(this);
					category = classifier.queryCategory(appInfo.packageName);
					
					int dataLimit = 9;
					
					// Same category-to-limit table: "CT" 1, "NiD"/"ERROR" 2, "DNT" 3, otherwise 9.
					if(category.equals("NiD") || category.equals("ERROR")){
						dataLimit = 2;
					}
					else if(category.equals("CT")){
						dataLimit = 1;
					}
					else if(category.equals("DNT")){
						dataLimit = 3;
					}
					
					
					AppInfo tempInfo = new AppInfo();
					tempInfo.setTitle(
							pkgInfo.applicationInfo.loadLabel(pm).toString());
					tempInfo.setPackageName(pkgInfo.packageName);
					tempInfo.setVersionName(pkgInfo.versionName);
					tempInfo.setCategory(pkgInfo.versionCode);
					tempInfo.setDataText(pkgInfo.applicationInfo.sourceDir);
					tempInfo.setSummary(formatSize(tempInfo.getDataText()));
					CharSequence cs = pkgInfo.applicationInfo
							.loadDescription(pm);
					tempInfo.setAppSize((cs != null) ? cs.toString() : "");
					tempInfo.setDataLimit(dataLimit);
					Drawable icon=null;
		  			  try {
		  			        
		  			        Intent intent = pm.getLaunchIntentForPackage(pkgInfo.packageName);
		  			        if (intent != null) {
		  			             icon = pm.getActivityIcon(intent);
		  			        }
		  			    } catch (PackageManager.NameNotFoundException e1) {  }
					
					tempInfo.setIcon(icon);

					// Each matched package is added once regardless of how many location
					// permissions it holds.
					locationApps.add(tempInfo);
				}

			}
		}

		return locationApps;
	}

	/**
	 * Collects non-system apps holding WRITE_PROFILE, WRITE_CONTACTS or READ_CONTACTS.
	 */
	private List getContactsApps(boolean showSystemApps, int type) {
		List contactsApps = new ArrayList();

		PackageManager pm = getPackageManager();
		List<PackageInfo> lpi = pm.getInstalledPackages(0);
		for (int i = 0; i < lpi.size(); i++) {
			PackageInfo pkgInfo = lpi.get(i);
			ApplicationInfo appInfo = pkgInfo.applicationInfo;
			boolean isSystemApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
			if (showSystemApps || !isSystemApp) {
				// Read and write contact access count alike; holding only WRITE_CONTACTS is enough
				// to be listed.
				if ((pm.checkPermission(
						"android.permission.WRITE_PROFILE",
						pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission(
								"android.permission.WRITE_CONTACTS",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission(
								"android.permission.READ_CONTACTS",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)) {
					
					classifier = new AntilucidroidDbHelper(this);
					category = classifier.queryCategory(appInfo.packageName);
					
					int dataLimit = 9;
					
					// Same category-to-limit table as the other scans.
					if(category.equals("NiD") || category.equals("ERROR")){
						dataLimit = 2;
					}
					else if(category.equals("CT")){
						dataLimit = 1;
					}
					else if(category.equals("DNT")){
						dataLimit = 3;
					}
					
					
					AppInfo tempInfo = new AppInfo();
					tempInfo.setTitle(
							pkgInfo.applicationInfo.loadLabel(pm).toString());
					tempInfo.setPackageName(pkgInfo.packageName);
					tempInfo.setVersionName(pkgInfo.versionName);
					tempInfo.setCategory(pkgInfo.versionCode);
					tempInfo.setDataText(pkgInfo.applicationInfo.sourceDir);
					tempInfo.setSummary(formatSize(tempInfo.getDataText()));
					CharSequence cs = pkgInfo.applicationInfo
							.loadDescription(pm);
					tempInfo.setAppSize((cs != null) ? cs.toString() : "");
					tempInfo.setDataLimit(dataLimit);
					Drawable icon=null;
		  			  try {
		  			        
		  			        Intent intent = pm.getLaunchIntentForPackage(pkgInfo.packageName);
		  			        if (intent != null) {
		  			             icon = pm.getActivityIcon(intent);
		  			        }
		  			    } catch (PackageManager.NameNotFoundException e1) {  }
					
					tempInfo.setIcon(icon);

					contactsApps.add(tempInfo);
				}

			}
		}

		return contactsApps;
	}

	/**
	 * Collects non-system apps holding WRITE_EXTERNAL_STORAGE; it is the only scan with a
	 * single-permission test.
	 */
	private List getStorageApps(boolean showSystemApps, int type) {
		List storageApps = new ArrayList();

		PackageManager pm = getPackageManager();
		List<PackageInfo> lpi = pm.getInstalledPackages(0);
		for (int i = 0; i < lpi.size(); i++) {
			PackageInfo pkgInfo = lpi.get(i);
			ApplicationInfo appInfo = pkgInfo.applicationInfo;
			boolean isSystemApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
			if (showSystemApps || !isSystemApp) {
				// Only the write permission is tested, so an app holding only
				// READ_EXTERNAL_STORAGE is not listed here.
				if ((pm.checkPermission(
						"android.permission.WRITE_EXTERNAL_STORAGE",
						pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)) {
					
					classifier = new AntilucidroidDbHelper(this);
					category = classifier.queryCategory(appInfo.packageName);
					
					int dataLimit = 9;
					
					// Same category-to-limit table as the other scans.
					if(category.equals("NiD") || category.equals("ERROR")){
						dataLimit = 2;
					}
					else if(category.equals("CT")){
						dataLimit = 1;
					}
					else if(category.equals("DNT")){
						dataLimit = 3;
					}
					
					
					AppInfo tempInfo = new AppInfo();
					tempInfo.setTitle(
							pkgInfo.applicationInfo.loadLabel(pm).toString());
					tempInfo.setPackageName(pkgInfo.packageName);
					tempInfo.setVersionName(pkgInfo.versionName);
					tempInfo.setCategory(pkgInfo.versionCode);
					tempInfo.setDataText(pkgInfo.applicationInfo.sourceDir);
					tempInfo.setSummary(formatSize(tempInfo.getDataText()));
					CharSequence cs = pkgInfo.applicationInfo
							.loadDescription(pm);
					tempInfo.setAppSize((cs != null) ? cs.toString() : "");
					tempInfo.setDataLimit(dataLimit);
					Drawable icon=null;
		  			  try {
		  			        
		  			        Intent intent = pm.getLaunchIntentForPackage(pkgInfo.packageName);
		  			        if (intent != null) {
		  			             icon = pm.getActivityIcon(intent);
		  			        }
		  			    } catch (PackageManager.NameNotFoundException e1) {  }
					
					tempInfo.setIcon(icon);

					storageApps.add(tempInfo);
				}

			}
		}

		return storageApps;
	}

	/**
	 * Collects non-system apps holding CAMERA or either video-capture permission.
	 */
	private List getCameraApps(boolean showSystemApps, int type) {
		List cameraApps = new ArrayList();

		PackageManager pm = getPackageManager();
		List<PackageInfo> lpi = pm.getInstalledPackages(0);
		for (int i = 0; i < lpi.size(); i++) {
			PackageInfo pkgInfo = lpi.get(i);
			ApplicationInfo appInfo = pkgInfo.applicationInfo;
			boolean isSystemApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
			if (showSystemApps || !isSystemApp) {
				// Any of the three grants qualifies; the capture permissions are tested only when
				// CAMERA is not granted.
				if ((pm.checkPermission("android.permission.CAMERA",
						pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission(
								"android.permission.CAPTURE_SECURE_VIDEO_OUTPUT",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission(
								"android.permission.CAPTURE_VIDEO_OUTPUT",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)) {
					
					classifier = new AntilucidroidDbHelper(this);
					category = classifier.queryCategory(appInfo.packageName);
					
					int dataLimit = 9;
					
					// Same category-to-limit table as the other scans.
					if(category.equals("NiD") || category.equals("ERROR")){
						dataLimit = 2;
					}
					else if(category.equals("CT")){
						dataLimit = 1;
					}
					else if(category.equals("DNT")){
						dataLimit = 3;
					}
					
					
					AppInfo tempInfo = new AppInfo();
					tempInfo.setTitle(
							pkgInfo.applicationInfo.loadLabel(pm).toString());
					tempInfo.setPackageName(pkgInfo.packageName);
					tempInfo.setVersionName(pkgInfo.versionName);
					tempInfo.setCategory(pkgInfo.versionCode);
					tempInfo.setDataText(pkgInfo.applicationInfo.sourceDir);
					tempInfo.setSummary(formatSize(tempInfo.getDataText()));
					CharSequence cs = pkgInfo.applicationInfo
							.loadDescription(pm);
					tempInfo.setAppSize((cs != null) ? cs.toString() : "");
					tempInfo.setDataLimit(dataLimit);
					Drawable icon=null;
		  			  try {
		  			        
		  			        Intent intent = pm.getLaunchIntentForPackage(pkgInfo.packageName);
		  			        if (intent != null) {
		  			             icon = pm.getActivityIcon(intent);
		  			        }
		  			    } catch (PackageManager.NameNotFoundException e1) {  }
					
					tempInfo.setIcon(icon);

					cameraApps.add(tempInfo);
				}

			}
		}

		return cameraApps;
	}

	/**
	 * Collects non-system apps holding MODIFY_AUDIO_SETTINGS, RECORD_AUDIO or
	 * CAPTURE_AUDIO_OUTPUT.
	 */
	private List getMicrophoneApps(boolean showSystemApps, int type) {
		List microphoneApps = new ArrayList();

		PackageManager pm = getPackageManager();
		List<PackageInfo> lpi = pm.getInstalledPackages(0);
		for (int i = 0; i < lpi.size(); i++) {
			PackageInfo pkgInfo = lpi.get(i);
			ApplicationInfo appInfo = pkgInfo.applicationInfo;
			boolean isSystemApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
			if (showSystemApps || !isSystemApp) {
				// MODIFY_AUDIO_SETTINGS alone qualifies, so apps that change audio settings but
				// never record are listed too.
				if ((pm.checkPermission(
						"android.permission.MODIFY_AUDIO_SETTINGS",
						pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission(
								"android.permission.RECORD_AUDIO",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission(
								"android.permission.CAPTURE_AUDIO_OUTPUT",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)) {
					
					classifier = new AntilucidroidDbHelper(this);
					category = classifier.queryCategory(appInfo.packageName);
					
					int dataLimit = 9;
					
					// Same category-to-limit table as the other scans.
					if(category.equals("NiD") || category.equals("ERROR")){
						dataLimit = 2;
					}
					else if(category.equals("CT")){
						dataLimit = 1;
					}
					else if(category.equals("DNT")){
						dataLimit = 3;
					}
					
					
					AppInfo tempInfo = new AppInfo();
					tempInfo.setTitle(
							pkgInfo.applicationInfo.loadLabel(pm).toString());
					tempInfo.setPackageName(pkgInfo.packageName);
					tempInfo.setVersionName(pkgInfo.versionName);
					tempInfo.setCategory(pkgInfo.versionCode);
					tempInfo.setDataText(pkgInfo.applicationInfo.sourceDir);
					tempInfo.setSummary(formatSize(tempInfo.getDataText()));
					CharSequence cs = pkgInfo.applicationInfo
							.loadDescription(pm);
					tempInfo.setAppSize((cs != null) ? cs.toString() : "");
					tempInfo.setDataLimit(dataLimit);
					Drawable icon=null;
		  			  try {
		  			        
		  			        Intent intent = pm.getLaunchIntentForPackage(pkgInfo.packageName);
		  			        if (intent != null) {
		  			             icon = pm.getActivityIcon(intent);
		  			        }
		  			    } catch (PackageManager.NameNotFoundException e1) {  }
					
					tempInfo.setIcon(icon);

					microphoneApps.add(tempInfo);
				}

			}
		}

		return microphoneApps;
	}

	/**
	 * Collects non-system apps holding any of five network permissions.
	 */
	private List getInternetApps(boolean showSystemApps, int type) {
		List internetApps = new ArrayList();

		PackageManager pm = getPackageManager();
		List<PackageInfo> lpi = pm.getInstalledPackages(0);
		for (int i = 0; i < lpi.size(); i++) {
			PackageInfo pkgInfo = lpi.get(i);
			ApplicationInfo appInfo = pkgInfo.applicationInfo;
			boolean isSystemApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
			if (showSystemApps || !isSystemApp) {
				// INTERNET is tested first; network- and Wi-Fi-state permissions alone also
				// qualify, e.g. an app holding only ACCESS_WIFI_STATE is listed.
				if ((pm.checkPermission("android.permission.INTERNET",
						pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission("android.permission.ACCESS_NETWORK_STATE",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission(
								"android.permission.ACCESS_WIFI_STATE",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission(
								"android.permission.CHANGE_WIFI_STATE",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission(
								"android.permission.CHANGE_NETWORK_STATE",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)) {
					
					classifier = new AntilucidroidDbHelper(this);
					category = classifier.queryCategory(appInfo.packageName);
					
					int dataLimit = 9;
					
					// Same category-to-limit table as the other scans.
					if(category.equals("NiD") || category.equals("ERROR")){
						dataLimit = 2;
					}
					else if(category.equals("CT")){
						dataLimit = 1;
					}
					else if(category.equals("DNT")){
						dataLimit = 3;
					}
					
					
					AppInfo tempInfo = new AppInfo();
					tempInfo.setTitle(
							pkgInfo.applicationInfo.loadLabel(pm).toString());
					tempInfo.setPackageName(pkgInfo.packageName);
					tempInfo.setVersionName(pkgInfo.versionName);
					tempInfo.setCategory(pkgInfo.versionCode);
					tempInfo.setDataText(pkgInfo.applicationInfo.sourceDir);
					tempInfo.setSummary(formatSize(tempInfo.getDataText()));
					CharSequence cs = pkgInfo.applicationInfo
							.loadDescription(pm);
					tempInfo.setAppSize((cs != null) ? cs.toString() : "");
					tempInfo.setDataLimit(dataLimit);
					Drawable icon=null;
		  			  try {
		  			        
		  			        Intent intent = pm.getLaunchIntentForPackage(pkgInfo.packageName);
		  			        if (intent != null) {
		  			             icon = pm.getActivityIcon(intent);
		  			        }
		  			    } catch (PackageManager.NameNotFoundException e1) {  }
					
					tempInfo.setIcon(icon);

					internetApps.add(tempInfo);
				}

			}
		}

		return internetApps;
	}

	/**
	 * Collects non-system apps holding either browser history/bookmark permission.
	 */
	private List getBrowserHistoryApps(boolean showSystemApps, int type) {
		List browserHistoryApps = new ArrayList();
		PackageManager pm = getPackageManager();
		List<PackageInfo> lpi = pm.getInstalledPackages(0);
		for (int i = 0; i < lpi.size(); i++) {
			PackageInfo pkgInfo = lpi.get(i);
			ApplicationInfo appInfo = pkgInfo.applicationInfo;
			boolean isSystemApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
			if (showSystemApps || !isSystemApp) {
				// These permission names are in the com.android.browser namespace; on a device
				// where no installed package defines them, no package can hold them, and this scan
				// returns an empty list.
				if ((pm.checkPermission(
						"com.android.browser.permission.READ_HISTORY_BOOKMARKS",
						pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission(
								"com.android.browser.permission.WRITE_HISTORY_BOOKMARKS",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)) {
					
					classifier = new AntilucidroidDbHelper(this);
					category = classifier.queryCategory(appInfo.packageName);
					
					int dataLimit = 9;
					
					// Same category-to-limit table as the other scans.
					if(category.equals("NiD") || category.equals("ERROR")){
						dataLimit = 2;
					}
					else if(category.equals("CT")){
						dataLimit = 1;
					}
					else if(category.equals("DNT")){
						dataLimit = 3;
					}
					
					
					AppInfo tempInfo = new AppInfo();
					tempInfo.setTitle(
							pkgInfo.applicationInfo.loadLabel(pm).toString());
					tempInfo.setPackageName(pkgInfo.packageName);
					tempInfo.setVersionName(pkgInfo.versionName);
					tempInfo.setCategory(pkgInfo.versionCode);
					tempInfo.setDataText(pkgInfo.applicationInfo.sourceDir);
					tempInfo.setSummary(formatSize(tempInfo.getDataText()));
					CharSequence cs = pkgInfo.applicationInfo
							.loadDescription(pm);
					tempInfo.setAppSize((cs != null) ? cs.toString() : "");
					tempInfo.setDataLimit(dataLimit);
					Drawable icon=null;
		  			  try {
		  			        
		  			        Intent intent = pm.getLaunchIntentForPackage(pkgInfo.packageName);
		  			        if (intent != null) {
		  			             icon = pm.getActivityIcon(intent);
		  			        }
		  			    } catch (PackageManager.NameNotFoundException e1) {  }
					
					tempInfo.setIcon(icon);

					browserHistoryApps.add(tempInfo);
				}

			}
		}

		return browserHistoryApps;
	}

	/**
	 * Collects non-system apps holding READ_CALENDAR or WRITE_CALENDAR.
	 */
	private List getCalendarApps(boolean showSystemApps, int type) {
		List calendarApps = new ArrayList();

		PackageManager pm = getPackageManager();
		List<PackageInfo> lpi = pm.getInstalledPackages(0);
		for (int i = 0; i < lpi.size(); i++) {
			PackageInfo pkgInfo = lpi.get(i);
			ApplicationInfo appInfo = pkgInfo.applicationInfo;
			boolean isSystemApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
			if (showSystemApps || !isSystemApp) {
				// Either permission alone qualifies; WRITE_CALENDAR is tested only when
				// READ_CALENDAR is not granted.
				if ((pm.checkPermission(
						"android.permission.READ_CALENDAR",
						pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission("android.permission.WRITE_CALENDAR",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)) {
					
					classifier = new AntilucidroidDbHelper(this);
					category = classifier.queryCategory(appInfo.packageName);
					
					int dataLimit = 9;
					
					// Same category-to-limit table as the other scans.
					if(category.equals("NiD") || category.equals("ERROR")){
						dataLimit = 2;
					}
					else if(category.equals("CT")){
						dataLimit = 1;
					}
					else if(category.equals("DNT")){
						dataLimit = 3;
					}
					
					
					AppInfo tempInfo = new AppInfo();
					tempInfo.setTitle(
							pkgInfo.applicationInfo.loadLabel(pm).toString());
					tempInfo.setPackageName(pkgInfo.packageName);
					tempInfo.setVersionName(pkgInfo.versionName);
					tempInfo.setCategory(pkgInfo.versionCode);
					tempInfo.setDataText(pkgInfo.applicationInfo.sourceDir);
					tempInfo.setSummary(formatSize(tempInfo.getDataText()));
					CharSequence cs = pkgInfo.applicationInfo
							.loadDescription(pm);
					tempInfo.setAppSize((cs != null) ? cs.toString() : "");
					tempInfo.setDataLimit(dataLimit);
					Drawable icon=null;
		  			  try {
		  			        
		  			        Intent intent = pm.getLaunchIntentForPackage(pkgInfo.packageName);
		  			        if (intent != null) {
		  			             icon = pm.getActivityIcon(intent);
		  			        }
		  			    } catch (PackageManager.NameNotFoundException e1) {  }
					
					tempInfo.setIcon(icon);

					calendarApps.add(tempInfo);
				}

			}
		}

		return calendarApps;
	}

	/**
	 * Collects non-system apps holding READ_PHONE_STATE or GET_ACCOUNTS.
	 */
	private List getDeviceSettingsApps(boolean showSystemApps, int type) {
		List deviceSettingsApps = new ArrayList();

		PackageManager pm = getPackageManager();
		List<PackageInfo> lpi = pm.getInstalledPackages(0);
		for (int i = 0; i < lpi.size(); i++) {
			PackageInfo pkgInfo = lpi.get(i);
			ApplicationInfo appInfo = pkgInfo.applicationInfo;
			boolean isSystemApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
			if (showSystemApps || !isSystemApp) {
				// Either grant qualifies; GET_ACCOUNTS is checked only when READ_PHONE_STATE is
				// not granted.
				if ((pm.checkPermission(
						"android.permission.READ_PHONE_STATE",
						pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)
						|| (pm.checkPermission("android.permission.GET_ACCOUNTS",
								pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED)) {
					
					classifier = new AntilucidroidDbHelper(this);
					category = classifier.queryCategory(appInfo.packageName);
					
					int dataLimit = 9;
					
					// Same category-to-limit table as the other scans.
					if(category.equals("NiD") || category.equals("ERROR")){
						dataLimit = 2;
					}
					else if(category.equals("CT")){
						dataLimit = 1;
					}
					else if(category.equals("DNT")){
						dataLimit = 3;
					}
					
					
					AppInfo tempInfo = new AppInfo();
					tempInfo.setTitle(
							pkgInfo.applicationInfo.loadLabel(pm).toString());
					tempInfo.setPackageName(pkgInfo.packageName);
					tempInfo.setVersionName(pkgInfo.versionName);
					tempInfo.setCategory(pkgInfo.versionCode);
					tempInfo.setDataText(pkgInfo.applicationInfo.sourceDir);
					tempInfo.setSummary(formatSize(tempInfo.getDataText()));
					CharSequence cs = pkgInfo.applicationInfo
							.loadDescription(pm);
					tempInfo.setAppSize((cs != null) ? cs.toString() : "");
					tempInfo.setDataLimit(dataLimit);
					Drawable icon=null;
		  			  try {
		  			        
		  			        Intent intent = pm.getLaunchIntentForPackage(pkgInfo.packageName);
		  			        if (intent != null) {
		  			             icon = pm.getActivityIcon(intent);
		  			        }
		  			    } catch (PackageManager.NameNotFoundException e1) {  }
					
					tempInfo.setIcon(icon);

					deviceSettingsApps.add(tempInfo);
				}

			}
		}

		return deviceSettingsApps;
	}

	/**
	 * Requires appList to be set first; onCreate calls this only after a scan has filled it, and
	 * each call builds a new adapter over that list.
	 */
	public void showAppGrid() {

		AppListAdapter adapter = new AppListAdapter(this, appList);
		// The grid is looked up here rather than in onCreate, so it is only touched when there is
		// a list to show.
		gridView = (GridView) findViewById(R.id.gridUnSafe);
		gridView.setAdapter(adapter);
		// The listener receives this activity so it can act on the tapped item in this context.
		gridView.setOnItemClickListener(new AppItemClickListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		// Must run before setContentView and before any view lookup.
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// Both extras fall back to 0 when absent: filter 0 selects the SMS view, and count 0 shows
		// the "no application" message without scanning.
		filterType = intent.getIntExtra("filter", 0);
		count = intent.getIntExtra("Count", 0);

		
		// Views must be looked up after this call; before it, findViewById returns null.
		setContentView(R.layout.app2);

		filterText = (TextView) findViewById(R.id.filterOption1);

		filterIcon = (ImageView) findViewById(R.id.imageOption1);

		knowMoreButton = (Button) findViewById(R.id.knowmore);

		
		// Needs filterText to exist because the asset manager is reached through its context;
		// createFromAsset throws a RuntimeException if the font file is missing from assets.
		typeface = Typeface.createFromAsset(filterText.getContext()
				.getAssets(), "NexaL.otf");
		
				filterText.setTypeface(typeface);
		
				knowMoreButton.setTypeface(typeface);
		
		
		tracker = p.a((Context) this);
		// getActionBar returns null when the window has no action bar, so the theme must supply
		// one for setBackgroundDrawable to work.
		actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(
				R.color.Actionbar)));
		
		// Attached in every filter case, including all-apps where the button is then hidden.
		knowMoreButton.setOnClickListener(new OpenKnowmoreClickListener(this));


		// Codes 0 to 11 each pick one scan and header; any other value leaves the icon and text as
		// the layout defines them and shows no grid.
		if (filterType == 11/* All apps */) {
			filterIcon.setImageResource(R.drawable.all1);
			// With count 0 no scan runs and appList stays null, so showAppGrid must not be called
			// on this path.
			if (count == 0) {
				filterText.setText("There is no application in your Device");
			} else {
				// Only the all-apps view hides the know-more button; every permission view keeps
				// it visible.
				knowMoreButton.setEnabled(false);
				knowMoreButton.setVisibility(View.INVISIBLE);
				// false excludes system apps; the second argument is passed as 1 in every branch.
				appList = getAllApps(false, 1);
				
				filterText.setText("Showing all Apps in Device");
				
				showAppGrid();
			}

		} else if (filterType == 0/* msg */) {

			filterIcon.setImageResource(R.drawable.msg1);
			if (count == 0) {
				filterText.setText("No application can view your SMS");
			} else {
				// Scan runs on the main thread inside onCreate, so its cost grows with the number
				// of installed packages.
				appList = getSmsApps(false, 1);
				
				filterText.setText("Apps that can view your SMS");
				
				showAppGrid();
			}

		} else if (filterType == 1/* call log */) {
			filterIcon.setImageResource(R.drawable.call1);
			if (count == 0) {
				filterText.setText("No application can view your Call Logs");
			} else {
				appList = getCallLogApps(false, 1);
				
				filterText.setText("Apps that can view your Call Logs");
				
				showAppGrid();
			}

		} else if (filterType == 2/* Contacts */) {

			filterIcon.setImageResource(R.drawable.cont1);
			if (count == 0) {
				filterText.setText("No application can view your Contacts");
			} else {
				filterText = (TextView) findViewById(R.id.filterOption1);
				appList = getContactsApps(false, 1);
				
				filterText.setText("Apps that can view your Contacts");
				
				showAppGrid();
			}

		} else if (filterType == 3/* Location */) {

			filterIcon.setImageResource(R.drawable.loc1);
			if (count == 0) {
				filterText.setText("No application can view your Location");
			} else {
				appList = getLocationApps(false, 1);
				
				filterText.setText("Apps that can view your Location");
				
				showAppGrid();
				
			}

		} else if (filterType == 4/* Storage Card */) {

			filterIcon.setImageResource(R.drawable.card1);
			if (count == 0) {
				filterText.setText("No application can view your SD Card");
			} else {
				filterText = (TextView) findViewById(R.id.filterOption1);

				appList = getStorageApps(false, 1);
				
				filterText.setText("Apps that can view your SD Card");
				showAppGrid();
			}

		} else if (filterType == 5/* Camera */) {

			filterIcon.setImageResource(R.drawable.camera1);
			if (count == 0) {
				filterText.setText("No application can access your Camera");
			} else {
				filterText = (TextView) findViewById(R.id.filterOption1);

				appList = getCameraApps(false, 1);
				
				filterText.setText("Apps that can access your Camera");
				
				showAppGrid();
			}

		} else if (filterType == 6/* Mic */) {

			filterIcon.setImageResource(R.drawable.mic1);
			if (count == 0) {
				filterText.setText("No application can access your Microphone");
			} else {
				filterText = (TextView) findViewById(R.id.filterOption1);

				appList = getMicrophoneApps(false, 1);
				
				filterText.setText("Apps that can access your Microphone");
				
				showAppGrid();
			}

		} else if (filterType == 7/* Internet */) {

			filterIcon.setImageResource(R.drawable.internet1);
			if (count == 0) {
				filterText.setText("No application can use your Internet");
			} else {
				appList = getInternetApps(false, 1);
				
				filterText.setText("Apps that can use your Internet");
				
				showAppGrid();
			}

		} else if (filterType == 8/* Browser */) {

			filterIcon.setImageResource(R.drawable.browser1);
			if (count == 0) {
				filterText.setText("No application can view you Browser History");
			} else {
				appList = getBrowserHistoryApps(false, 1);
				
				filterText.setText("Apps that can access your Browser History");
				
				showAppGrid();
			}

		} else if (filterType == 9/* Calendar */) {

			filterIcon.setImageResource(R.drawable.calendar1);
			if (count == 0) {
				filterText.setText("No application can view your calendar");
			} else {
				appList = getCalendarApps(false, 1);
				
				filterText.setText("Apps that can view your calendar");
				
				showAppGrid();
			}

		} else if (filterType == 10/* Device Settings */) {

			filterIcon.setImageResource(R.drawable.device1);
			if (count == 0) {
				filterText.setText("No application can view you Device settings");
			} else {
				appList = getDeviceSettingsApps(false, 1);
				filterText.setText("Apps that can access your Device settings");
				showAppGrid();
			}
		}
		actionBar = getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(
				R.color.Actionbar)));
		

	}

	/**
	 * Set by onCreateOptionsMenu and read by onMenuOpened and onPanelClosed; it is null until the
	 * menu has been inflated.
	 */
	Menu menu;
	private ActionBar actionBar;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Saved so the open and close callbacks can reach the More item through the inflated menu
		// rather than their own parameter.
		this.menu = menu;
		getMenuInflater().inflate(R.menu.activity_main_premium, menu);
		return super.onCreateOptionsMenu(menu);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean result = true;
		// KEYCODE_MENU returns true without calling super, so the key is consumed here; every
		// other key goes to the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:

			break;

		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;

	}

	// shows the arrow icon on the More item and clears its custom view
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {

		// Uses the stored menu, not the parameter; findItem returns null if the inflated menu
		// lacks the a_More id.
		MenuItem item = this.menu.findItem(R.id.a_More);
		item.setActionView(null);
		// Arrow icon while the menu is open; onPanelClosed swaps it back to the ham icon.
		item.setIcon(R.drawable.arrow);
		return super.onMenuOpened(featureId, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;

		// Help and About start their activities and return true; any other item is passed to
		// super, whose result is returned.
		switch (item.getItemId()) {

		case R.id.help: {
			intent = new Intent(this, HelpFlow.class);
			startActivity(intent);
			break;
		}

		case R.id.About: {
			intent = new Intent(this, About.class);
			startActivity(intent);
			break;
		}

		default:
			return super.onOptionsItemSelected(item);
		}
		return true;

	}

	// restores the menu icon on the More item
	@SuppressWarnings("deprecation")
	@Override
	public void onPanelClosed(int featureId, Menu menu) {

		// Runs on every panel close; it depends on this.menu having been set by
		// onCreateOptionsMenu.
		MenuItem item = this.menu.findItem(R.id.a_More);
		item.setActionView(null);
		// Restores the icon that onMenuOpened replaced with the arrow.
		item.setIcon(R.drawable.ham);
	}
	/**
	 * Notify the analytics tracker that this activity started
	 */
	@Override
	public void onStart() {
		super.onStart();
		// Called after super.onStart and paired with the call in onStop, so the two happen once
		// per start-stop span of the activity.
		p.a((Context) this).a(this);
	}

	/**
	 * Notify the analytics tracker that this activity stopped
	 */
	@Override
	public void onStop() {
		super.onStop();
		// Mirrors the onStart call and runs after super.onStop.
		p.a((Context) this).b(this);
	}
	

}
