/*
 * Shows one app's safety rating. onCreate reads the title, package name, version name and category
 * code from the intent extras, as AppActionDialog sends them, loads the launcher icon through
 * PackageManager and picks a heading, badge and explanation from the category. The inflated
 * options menu is kept in a field so onMenuOpened and onPanelClosed can swap the a_More icon
 * between arrow and ham, while Help and About start their own activities.
 */
package com.example.unhack.AppOption;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.unhack.actionbar.About;
import com.example.unhack.help.HelpFlow;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.b.a.a.au;
import com.google.b.a.a.p;
import com.lucideustech.unhack.R;

public class ShowSafe extends Activity{

	ImageView catLogo , appLogo ;
	TextView titleView , descrView , catTitleView , detailView  ;
	Menu menu ;
	String appTitle , appPackageName, appVersionName ;
	Drawable appIcon ;
	/**
	 * Category code from the intent: 1 is Safe, 2 is Fishy, and every other value falls to Unsafe,
	 * including the 0 used when the extra is absent.
	 */
	int category ;
	final Context context = this;
	private p tracker = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showsafe);

		AdView mAdView = (AdView) findViewById(R.id.adView5);
		mAdView.loadAd(new AdRequest.Builder().build());

		tracker = p.a((Context) this);
		tracker.a(au.a("Show safe", "safe page", "watching at categorization", null).a());

		Intent intent = getIntent();
		appTitle = intent.getStringExtra("AppTitle");
		appPackageName = intent.getStringExtra("AppPackageName");
		appVersionName = intent.getStringExtra("AppVersionName");
		category = intent.getIntExtra("category", 0);

		getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.Actionbar)));
		appLogo = (ImageView) findViewById(R.id.appLogo);
		titleView = (TextView) findViewById(R.id.appTitle);
		descrView = (TextView) findViewById(R.id.descr);
		catLogo = (ImageView) findViewById(R.id.catLogo);
		catTitleView = (TextView) findViewById(R.id.catTitle);
		detailView = (TextView) findViewById(R.id.detail);


		titleView.setText(appTitle);
		PackageManager pk = getApplicationContext().getPackageManager();
		Intent appIntent;
		try {
			// Returns null for a package with no launcher activity, which leaves appIcon null and
			// appLogo empty. If getActivityIcon throws NameNotFoundException, the demo drawable is
			// used instead.
			appIntent = pk.getLaunchIntentForPackage(appPackageName);
			if(appIntent != null)
			{
				appIcon = pk.getActivityIcon(appIntent);
			}
		} catch (PackageManager.NameNotFoundException e) {
			appIcon=getDrawable(R.drawable.demo);
		}
		appLogo.setImageDrawable(appIcon);

		// Loaded from the NexaL.otf asset and shared by all four text views.
		Typeface tf = Typeface.createFromAsset(titleView.getContext().getAssets(),"NexaL.otf");
		titleView.setTypeface(tf);
		descrView.setTypeface(tf);
		catTitleView.setTypeface(tf);
		detailView.setTypeface(tf); 

		if(category == 1)
		{
			catTitleView.setText("Safe");
			catLogo.setImageResource(R.drawable.safe);
			detailView.setText("The permissions this app takes are minimal and necessary for the functioning of core features of this app. Hence it is a safe app.");
		}
		else if(category == 2)
		{
			catTitleView.setText("Fishy");
			catLogo.setImageResource(R.drawable.fishy);
			detailView.setText("The permissions taken by this app fall in the grey area of justification for the functioning of the app. Hence it is categorized as a fishy app.");
		}
		else
		{
			catTitleView.setText("Unsafe");
			catLogo.setImageResource(R.drawable.unsafe);
			detailView.setText("The permissions this app takes are certainly more than required ones for the basic functioning of this app. Hence it is an unsafe app");
		}


	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Kept so onMenuOpened and onPanelClosed can look up a_More. Both depend on this having
		// run first, since this.menu is null until then.
		this.menu = menu ;
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.activity_main_premium, menu);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {


		// Returning true without calling super swallows the hardware menu key; every other key
		// keeps its normal handling.
		case KeyEvent.KEYCODE_MENU:
			// the menu key is consumed here
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		MenuItem m = this.menu.findItem(R.id.a_More);
		m.setActionView(null);
		// The item shows the arrow icon while the overflow panel is open, and onPanelClosed puts
		// the ham icon back.
		m.setIcon(R.drawable.arrow);

		return super.onMenuOpened(featureId, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		// Help and About each open their activity and report the item as handled; any other id
		// goes to super.
		case R.id.help:
			startActivity(new Intent(ShowSafe.this , HelpFlow.class));
			
			break;
		case R.id.About:
			startActivity(new Intent(ShowSafe.this , About.class));
			break;

		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

	@Override
	public void onPanelClosed(int featureId, Menu menu) {
		MenuItem m = this.menu.findItem(R.id.a_More);
		m.setActionView(null);
		m.setIcon(R.drawable.ham);

	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with the matching call in onStop, so each start of this activity is matched by a
		// stop.
		p.a((Context) this).a(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		p.a((Context) this).b(this);
	}


}
