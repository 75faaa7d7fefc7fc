package com.example.unhack;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.google.b.a.a.au;
import com.google.b.a.a.p;
import com.lucideustech.unhack.R;

/**
 *  This class is the initial launch Activity, 
 *  which checks whether it is the first launch of app, and launching corresponding activity.
 *
 */
public class Splash extends Activity{

	/**
	 * The splash stays up for one second before SplashNavigator picks the next screen.
	 */
	private static int delayMillis = 1000;
	/**
	 * SplashNavigator reads the "my_first_time" flag from this file. It is a different file from
	 * "MyPrefs2", which Homebegin uses.
	 */
	final String prefsFileName="MyPrefsFile"; 
	private p tracker=null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		tracker = p.a((Context) this);
		// Sent on every onCreate, so recreating the activity sends it again.
		tracker.a(au.a(
		        "App Started",
		        "Home starting",
		        "Welcome",
		        null).a());

		//Shared Preference File, create for every first time launch of app.
		SharedPreferences myPrefs=getSharedPreferences(prefsFileName,MODE_PRIVATE);
		
		//Launch login on first launch, home otherwise.
		new Handler().postDelayed(new SplashNavigator(this,myPrefs),delayMillis);
	}
	
	/**
	 * Google analytics Section
	 */

    @Override
    public void onStart() {
      super.onStart();
      // Get an Analytics tracker to report app starts & uncaught exceptions etc.
      p.a((Context) this).a(this);
    }

    @Override
    public void onStop() {
      super.onStop();
      // Stop the analytics tracking
      p.a((Context) this).b(this);
    }
}
