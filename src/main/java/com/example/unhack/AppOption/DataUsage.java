/*
 * Shows how much network traffic one installed app has used and compares it with a limit in
 * megabytes kept in UsageStore. onCreate takes the app's title and package name from the launching
 * intent and resolves the package's uid. It reads that uid's TCP counters through getTotalUsage
 * and readTrafficBytes and shows the total through formatBytes. updateLimitStatus turns usage and
 * the stored limit into the progress bar and the remaining-data label, and reruns both reads each
 * time it draws. The options menu and its icon swap share the menu field captured in
 * onCreateOptionsMenu.
 */
package com.example.unhack.AppOption;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.unhack.actionbar.About;
import com.example.unhack.help.HelpFlow;
import com.example.unhack.widgets.UsageStore;
import com.google.b.a.a.p;
import com.lucideustech.unhack.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class DataUsage extends Activity {

	ImageView logoView;
	TextView titleText,leftLabel,usedLabel,usedHeader;
	Button setLimitButton,removeLimitButton;
	EditText limitInput;
	ProgressBar progressBar;
	/**
	 * Percentage of the limit used, from 0 to 100, as last drawn on progressBar.
	 */
	int progress;
	Drawable appIcon;
	String appTitle, packageName, versionName, statusText;
	PackageInfo packageInfo;
	PackageManager packageManager;
	Menu menu;
	int uid;
	/**
	 * Holds kilobytes until onCreate divides it by 1024; after that it holds megabytes.
	 */
	double totalUsage;
	/**
	 * Both are in megabytes and are refreshed from the counters and UsageStore by onCreate and
	 * updateLimitStatus.
	 */
	double usedMb,limitMb;

	p tracker = null;

	// Reads the sent and received byte counters of the uid from /proc/uid_stat
	private long[] readTrafficBytes(int uid) {

		// Index 0 holds sent bytes and index 1 received bytes. Both stay 0 if a file cannot be
		// opened, because the exception is only printed.
		long bytes[] = new long[2];
		try {

			File fsend = new File("/proc/uid_stat/" + uid + "/tcp_snd");

			File frec = new File("/proc/uid_stat/" + uid + "/tcp_rcv");

			BufferedReader sendFile = new BufferedReader(
					new FileReader(fsend));
			BufferedReader recFile = new BufferedReader(new FileReader(frec));

			String sendData;
			String recData;

			// Reads both files in step and stops as soon as either runs out, so the last pair of
			// lines read is the one returned.
			while ((sendData = sendFile.readLine()) != null
					&& (recData = recFile.readLine()) != null) {

				bytes[0] = Long.parseLong(sendData);
				bytes[1] = Long.parseLong(recData);

			}

			sendFile.close();
			recFile.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return bytes;
	}

	/**
	 * Callers pass kilobytes. The value is divided by 1024 at most twice and cut to a whole
	 * number: 2,500,000 becomes 2441.4 MB, then 2.38 GB, so the result is "2 GB", while 700 stays
	 * "700 KB".
	 */
	public String formatBytes( double bytes)
	{
		String unit=" KB";
		if(bytes >=1024)
		{
			bytes=bytes/1024;
			unit=  " MB";
			if(bytes >= 1024)
			{
				bytes=bytes/1024;
				unit= " GB";
			}

		}

		return (int) bytes+unit;
	}

	public void updateLimitStatus(int uid)
	{
		double left;
		String leftLabelText;
		try {
			UsageStore usageStore = new UsageStore(this);
			usageStore.open();
			
			 // Converts the kilobyte total to megabytes so it can be compared with the stored
			 // limit.
			 usedMb = getTotalUsage(uid)/1024;
			 limitMb = usageStore.getUserLimit(uid);
			 
			// When either value is -1, the widgets are left unchanged.
			if(usedMb == -1 || limitMb == -1)
			{
			
			}
			else
			{
				if(limitMb > usedMb)
				{
					// Example: 30 MB used of a 120 MB limit gives progress 25, and the next line
					// gives 90.0 MB left.
					progress = (int) ((usedMb * 100) / limitMb);
					progressBar.setProgress(progress);
					// Multiplying by 100, truncating to int and dividing by 100.0 keeps two
					// decimals without rounding, so 90.456 becomes 90.45.
					left = (int)((limitMb - usedMb) * 100) / 100.0 ;
					leftLabelText = left +" MB";
					leftLabel.setText(leftLabelText + " left");
					limitInput.setText("");
					

				}
				else if(limitMb == usedMb)
				{
					progressBar.setProgress(100);
					leftLabel.setText("Data Limit Reached");
					limitInput.setText("");
					
				}
				else
				{
					progressBar.setProgress(100);
					leftLabel.setText("WARNING\nDATA LIMIT EXHAUSTED");
					limitInput.setText("");
					
				}
			}
			
			usageStore.close();
		} catch (Exception e) {
			// Any failure, including one from UsageStore, is shown in place of the remaining-data
			// text.
			leftLabel.setText("" + e.getMessage());
		}
		
	}

	// Returns the traffic of the uid in KB; uid 0 is reported as no usage
	public double getTotalUsage(int uid) {
		long[] bytes = new long[2];
		if (uid != 0) {
			bytes = readTrafficBytes(uid);
			// Each counter is divided by 1024 in long arithmetic before the two are added, so each
			// loses its remainder separately: 5000 sent and 3000 received give 4 + 2 = 6.
			return (bytes[0] / 1024) + (bytes[1] / 1024);
		} else {
			return 0;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.datausage);
		tracker = p.a((Context) this);
	

		limitInput=(EditText) findViewById(R.id.limit2);
		leftLabel=(TextView) findViewById(R.id.showLeft);
		usedLabel=(TextView) findViewById(R.id.showUsed);
		titleText = (TextView) findViewById(R.id.appTitle);
		usedHeader=(TextView) findViewById(R.id.used);
		setLimitButton = (Button) findViewById(R.id.setLimit);
		removeLimitButton = (Button) findViewById(R.id.removeLimit);
		progressBar = (ProgressBar) findViewById(R.id.circularProgressBar);
		logoView = (ImageView) findViewById(R.id.appLogo);

		Typeface myTypeFace = Typeface.createFromAsset(titleText.getContext()
				.getAssets(), "NexaL.otf");

		titleText.setTypeface(myTypeFace);
		leftLabel.setTypeface(myTypeFace);
		usedLabel.setTypeface(myTypeFace);
		usedHeader.setTypeface(myTypeFace);
		removeLimitButton.setTypeface(myTypeFace);
		setLimitButton.setTypeface(myTypeFace);
		limitInput.setTypeface(myTypeFace);
		Intent intent = getIntent();

		appTitle = intent.getStringExtra("AppTitle");

		packageName = intent.getStringExtra("AppPackageName");
		versionName = intent.getStringExtra("AppVersionName");

		getActionBar().setBackgroundDrawable(
				new ColorDrawable(getResources().getColor(R.color.Actionbar)));

		titleText.setText(appTitle);
		packageManager = getApplicationContext().getPackageManager();
		try {

			// Only a package with a launch intent gets its icon here. Otherwise appIcon stays null
			// and the logo view is cleared, and the demo drawable is used only when the lookup
			// throws.
			Intent launchIntent = packageManager
					.getLaunchIntentForPackage(packageName);
			if (launchIntent != null) {

				appIcon = packageManager.getActivityIcon(launchIntent);

			}

		} catch (PackageManager.NameNotFoundException e) {

			appIcon = getDrawable(R.drawable.demo);
		}

		logoView.setImageDrawable(appIcon);
		try {
			packageInfo = packageManager.getPackageInfo(packageName,
					PackageManager.GET_PERMISSIONS);
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
			// The app is no longer installed, so there is no usage to show.
			finish();
			return;
		}
		// The uid is the key under which the /proc counters and the stored limit are both looked
		// up.
		uid = packageInfo.applicationInfo.uid;

		totalUsage = getTotalUsage(uid);

		// formatBytes receives kilobytes here, before totalUsage is converted to megabytes on the
		// following line.
		String usedStatus = formatBytes(totalUsage);

		totalUsage = totalUsage / 1024;

		usedLabel.setText(usedStatus);

		setLimitButton.setOnClickListener(new SetDataLimitClickListener(this));

		removeLimitButton.setOnClickListener(new ResetDataLimitClickListener(this));
		UsageStore usageStore = new UsageStore(this);
		usageStore.open();
		
		 // Usage and limit are read once more here only to decide which widgets to show.
		 // updateLimitStatus then repeats the same reads before drawing.
		 usedMb = getTotalUsage(uid)/1024;
		 limitMb = usageStore.getUserLimit(uid);
		 usageStore.close();
		// When either side is -1, the limit widgets are hidden and the button keeps its layout
		// text. Otherwise they are drawn and the button is relabelled for changing an existing
		// limit.
		if(usedMb == -1 || limitMb == -1)
		{
			progressBar.setVisibility(View.INVISIBLE);
			leftLabel.setVisibility(View.INVISIBLE);
			removeLimitButton.setVisibility(View.INVISIBLE);
		}else
		{
			updateLimitStatus(uid);
			setLimitButton.setText("RESET DATA LIMIT");
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Kept so onMenuOpened and onPanelClosed can find the a_More item; both depend on this
		// having run first.
		this.menu = menu;
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.activity_main_premium, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Returning true consumes the hardware menu key so it does not open the panel.
		case KeyEvent.KEYCODE_MENU:

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {

		// Shows the arrow icon while the menu is open; onPanelClosed puts the ham icon back.
		MenuItem actionItem = this.menu.findItem(R.id.a_More);
		actionItem.setActionView(null);
		actionItem.setIcon(R.drawable.arrow);
		return super.onMenuOpened(featureId, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.help:
			startActivity(new Intent(this, HelpFlow.class));
			break;
		case R.id.About:
			startActivity(new Intent(this, About.class));
			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		// Only Help and About are handled here; every other item goes to the superclass.
		return true;
	}

	@Override
	public void onPanelClosed(int featureId, Menu menu) {

		MenuItem actionItem = this.menu.findItem(R.id.a_More);
		actionItem.setActionView(null);
		actionItem.setIcon(R.drawable.ham);

	}

	@Override
	public void onStart() {
		super.onStart();
		p.a((Context) this).a(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		p.a((Context) this).b(this);
	}
}
