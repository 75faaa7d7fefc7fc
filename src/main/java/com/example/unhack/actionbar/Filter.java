package com.example.unhack.actionbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.TextView;

import com.example.unhack.widgets.GridAdapter;
import com.example.unhack.help.HelpFlow;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.b.a.a.au;
import com.google.b.a.a.p;
import com.lucideustech.unhack.R;

import java.util.List;

/**
 * For each permission category, shows how many installed non-system apps hold at least one of that
 * category's permissions. A last "Show All" cell holds the total passed in the intent.
 */
public class Filter extends Activity{
	
	// List of apps
	/**
	 * @uml.property  name="appGrid"
	 * @uml.associationEnd  
	 */
	GridView appGrid;
	// Total number of user installed apps
	int total;
	/**
	 * These counters start at 0 and are filled only by countAppPermissions. A second call would
	 * add on top of the first results.
	 */
	int smsCount;
	int callLogCount;
	int locationCount;
	int cameraCount; 
	int sdCardCount;
	int contactCount; 
	int audioCount; 
	int internetCount;
	int calendarCount; 
	int browserCount; 
	int phoneStateCount;
		
	/**
	 * @uml.property  name="adapter"
	 * @uml.associationEnd  
	 */
	GridAdapter adapter;
	
	// Label names of categories
	/**
	 * @uml.property  name="categoryNames"
	 */
	String[] categoryNames = {"SMS","Call Log", "Contact", "Location", "SD Card", "Camera", "Microphone", "Internet", "Browser History", "Calendar", "Device Info", "Show All"};
	
	// Inactive icons of categories
	/**
	 * @uml.property  name="categoryIcons"
	 */
	int[] categoryIcons = {R.drawable.msg, R.drawable.call, R.drawable.cont, R.drawable.loc, R.drawable.card, R.drawable.camera, R.drawable.mic, 
                                R.drawable.internet, R.drawable.browser, R.drawable.calendar , R.drawable.device, R.drawable.all};
	// Active icons of categories
	/**
	 * @uml.property  name="categoryIconsActive"
	 */
	int[] categoryIconsActive = {R.drawable.msg, R.drawable.call, R.drawable.cont, R.drawable.loc2, R.drawable.card2, R.drawable.camera2, R.drawable.mic2,
            R.drawable.internet2, R.drawable.browser2, R.drawable.calendar2 , R.drawable.device2, R.drawable.all};
	
	// layout composition
	/**
	 * @uml.property  name="titleLabel"
	 * @uml.associationEnd  
	 */
	TextView titleLabel;
	
	/**
	 * @uml.property  name="optionsMenu"
	 * @uml.associationEnd  
	 */
	Menu optionsMenu = null;
	/**
	 * @uml.property  name="tracker"
	 * @uml.associationEnd  
	 */
	private p tracker = null;
	
	/**
	 * categoryNames, categoryIcons, categoryIconsActive, appsCount and counts are parallel by
	 * index. Reordering one means reordering all of them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter);
		
		// Load the banner ad
		AdView adView = (AdView)findViewById(R.id.adView2);
	    adView.loadAd(new AdRequest.Builder().build());       
		tracker = p.a((Context) this); 
		 tracker.a(au.a("Analyze app Clicked", "button clicked", "analyze app", null).a());
		
		titleLabel = (TextView)findViewById(R.id.label);
		
		Typeface typeface = Typeface.createFromAsset(titleLabel.getContext().getAssets(),"NexaL.otf");
		titleLabel.setTypeface(typeface);
		
		// get Total number of apps passed from splash screen
		Intent intent=getIntent();
		// total is 0 when the "Total" extra is missing. It is shown as is and is never recomputed
		// here.
		total=intent.getIntExtra("Total", 0);
		
		//setting actionbar background
		getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.Actionbar)));
		
		// false skips system apps. This must run before the arrays below are built, because they
		// copy the counter values at this point.
		countAppPermissions(false);
		String[] appsCount = {String.valueOf(smsCount), String.valueOf(callLogCount), String.valueOf(contactCount), String.valueOf(locationCount), String.valueOf(sdCardCount),
				  String.valueOf(cameraCount), String.valueOf(audioCount), String.valueOf(internetCount), String.valueOf(browserCount), String.valueOf(calendarCount),
				  String.valueOf(phoneStateCount), String.valueOf(total)};
		// The listener receives copies of the counts, so later changes to the fields do not reach
		// it.
		int[] counts = {smsCount, callLogCount, contactCount, locationCount, sdCardCount,
				  cameraCount, audioCount, internetCount, browserCount, calendarCount,
				  phoneStateCount, total};
		//set grid adapter which contains all values
		adapter = new GridAdapter(this, categoryNames, appsCount, categoryIcons);
		appGrid = (GridView)findViewById(R.id.grid);
		appGrid.setAdapter(adapter);
		// onclick listener for grid
		appGrid.setOnItemClickListener(new FilterItemClickListener(Filter.this, counts));

	}
	
	
	 /*
	 * Function to count permissions of apps for each category.
	 * For each category the count is incremented once for every installed app that holds
	 * any of the category's permissions.
	 * 
	 * sys_apps = include or exclude system apps
	 */	
	private void countAppPermissions(boolean sys_apps)
{
		PackageManager pm= getPackageManager();
		// get a list of installed apps.
		List<PackageInfo> packages = pm.getInstalledPackages(0);
		int atPos=0;
		for (atPos=0;atPos<packages.size();atPos++)
		{
  	        PackageInfo currpkg = packages.get(atPos);
  	        ApplicationInfo app = currpkg.applicationInfo;
  	        // System apps have the ApplicationInfo.FLAG_SYSTEM bit set; they are skipped unless sys_apps is true
  	        if((sys_apps) || (app.flags & ApplicationInfo.FLAG_SYSTEM)!=ApplicationInfo.FLAG_SYSTEM)
  	        {
  	        	//permission one by one for SMS permissions
  	        	if (pm.checkPermission("android.permission.RECEIVE_SMS",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("android.permission.READ_SMS",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||
  	        			pm.checkPermission("android.permission.WRITE_SMS",currpkg.packageName)==PackageManager.PERMISSION_GRANTED ||pm.checkPermission("android.permission.RECEIVE_MMS",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||
  	        			pm.checkPermission("android.permission.RECEIVE_WAP_PUSH",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("android.permission.SEND_SMS",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||
  	        			pm.checkPermission("android.permission.SEND_RESPOND_VIA_MESSAGE",currpkg.packageName)==PackageManager.PERMISSION_GRANTED)
  	        	{
  	        		// Each OR chain stops at the first granted permission, so an app adds at most 1
  	        		// per category; an app holding both READ_SMS and SEND_SMS counts once. One app can still count in
  	        		// several categories, so the counts need not add up to total.
  	        		smsCount++;
  	        	}
  	        	// calendar
  	        	if(pm.checkPermission("android.permission.READ_CALENDAR",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("android.permission.WRITE_CALENDAR",currpkg.packageName)==PackageManager.PERMISSION_GRANTED)
  	        	{
  	        		calendarCount++;
  	        	}
  	        	// browser
  	        	if(pm.checkPermission("com.android.browser.permission.READ_HISTORY_BOOKMARKS",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("com.android.browser.permission.WRITE_HISTORY_BOOKMARKS",currpkg.packageName)==PackageManager.PERMISSION_GRANTED)
  	        		browserCount++;
  	        	// audio
  	        	if(pm.checkPermission("android.permission.MODIFY_AUDIO_SETTINGS",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("android.permission.RECORD_AUDIO",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("android.permission.CAPTURE_AUDIO_OUTPUT",currpkg.packageName)==PackageManager.PERMISSION_GRANTED)
  	        			audioCount++;
  	        	// call
  	        	if(pm.checkPermission("android.permission.CALL_PHONE",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("com.android.voicemail.permission.ADD_VOICEMAIL",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("android.permission.WRITE_CALL_LOG",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("android.permission.BROADCAST_WAP_PUSH",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("android.permission.READ_CALL_LOG",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("android.permission.BROADCAST_STICKY",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("android.permission.CALL_PRIVILEGED",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("android.permission.READ_LOGS",currpkg.packageName)==PackageManager.PERMISSION_GRANTED)
  	        			callLogCount++;
  	        	// location
  	        	if(pm.checkPermission("android.permission.ACCESS_FINE_LOCATION",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("android.permission.ACCESS_COARSE_LOCATION",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("android.permission.ACCESS_MOCK_LOCATION",currpkg.packageName)==PackageManager.PERMISSION_GRANTED)
  	        		locationCount++;
  	        	// contacts
  	        	if(pm.checkPermission("android.permission.WRITE_PROFILE",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("android.permission.WRITE_CONTACTS",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("android.permission.READ_CONTACTS",currpkg.packageName)==PackageManager.PERMISSION_GRANTED)
  	        			contactCount++;
  	        	// SD card
  	        	if(pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE",currpkg.packageName)==PackageManager.PERMISSION_GRANTED)
  	        			sdCardCount++;
  	        	// camera
  	        	if(pm.checkPermission("android.permission.CAMERA",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("android.permission.CAPTURE_SECURE_VIDEO_OUTPUT",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("android.permission.CAPTURE_VIDEO_OUTPUT",currpkg.packageName)==PackageManager.PERMISSION_GRANTED)
  	        			cameraCount++;
  	        	// Internet
  	        	if(pm.checkPermission("android.permission.INTERNET",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("android.permission.ACCESS_NETWORK_STATE",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("android.permission.ACCESS_WIFI_STATE",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("android.permission.CHANGE_WIFI_STATE",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("android.permission.CHANGE_NETWORK_STATE",currpkg.packageName)==PackageManager.PERMISSION_GRANTED)
  	        			internetCount++;
  	        	// device info
  	        	if(pm.checkPermission("android.permission.READ_PHONE_STATE",currpkg.packageName)==PackageManager.PERMISSION_GRANTED||pm.checkPermission("android.permission.GET_ACCOUNTS",currpkg.packageName)==PackageManager.PERMISSION_GRANTED)
  	        			phoneStateCount++;
  	        }	
		}
		
}
	
	/**
	 * The menu is kept so that onMenuOpened and onPanelClosed can swap the a_More icon. Both read
	 * optionsMenu directly and rely on this having run first.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// Saving menu instance to change graphical hints
		optionsMenu = menu;
		
		// Inflate the menu items for use in the action bar
		getMenuInflater().inflate(R.menu.activity_main_premium, menu);
		
		
		return super.onCreateOptionsMenu(menu);
	}
	
	
	/**
	 * The hardware menu key is consumed by returning true, so it never opens the panel. All other
	 * keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 boolean result = false;
		 
		// Handling menu key presses
	    switch (keyCode) {
	        case KeyEvent.KEYCODE_MENU:
	        	// Consume the menu key
	        	result = true;
	        	
	            break;

	        default:
	            result = super.onKeyDown(keyCode, event);
	            break;
	    }

	    return result;
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {


		// Clearing the action view makes the icon visible. The arrow shows while the panel is
		// open, and onPanelClosed restores ham.
		MenuItem item = optionsMenu.findItem(R.id.a_More);
		item.setActionView(null);
		item.setIcon(R.drawable.arrow);

		return super.onMenuOpened(featureId, menu);
	}

	/**
	 * Help and About open their activities and report the item as handled. Any other item goes to
	 * the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch (item.getItemId()) {
		case R.id.help:
			startActivity(new Intent(Filter.this, HelpFlow.class));
			break;
		case R.id.About:
			startActivity(new Intent(Filter.this, About.class));
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}
	
	/**
	 * Counterpart of onMenuOpened: puts back the ham icon when the panel closes.
	 */
	@Override
	public void onPanelClosed(int featureId, Menu menu) {
		MenuItem item = optionsMenu.findItem(R.id.a_More);
		item.setActionView(null);
		item.setIcon(R.drawable.ham);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onStart()
	 */
	@Override
	public void onStart(){
	  super.onStart();
	  // Notify the tracker that this activity started
	  p.a((Context) this).a(this);
	}
 
  /*
   * (non-Javadoc)
   * 
   * @see android.app.Activity#onStop()
   */
  @Override
  public void onStop(){
	  super.onStop();
	  p.a((Context) this).b(this);
  }

}
