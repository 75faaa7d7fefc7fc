package com.example.unhack;

import android.content.Intent;
import android.content.SharedPreferences;

import com.example.unhack.actionbar.Login;

/**
 * This class
 * 
 * Controls the Next Activities (Login) and (Home Activity)
 * and closes the current Splash Activity
 * 
 * 
 */

class SplashNavigator implements Runnable {
	
	final Splash splash;
    private final SharedPreferences myPrefs;
    
	SplashNavigator(Splash splash, SharedPreferences myPrefs) {
		this.splash = splash;
        this.myPrefs = myPrefs;
	}


	@Override
	public void run() {
		// A missing key counts as a first launch, so Login opens until false is stored under
		// "my_first_time".
		if (myPrefs.getBoolean("my_first_time", true)) {
			
			Intent intent=new Intent(splash,Login.class);
			splash.startActivity(intent);
		}
		else {
			
			Intent intent=new Intent(splash,Homebegin.class);
			splash.startActivity(intent);
		}
		// Finishing the splash means Back from the next screen does not return here.
		splash.finish();
	}
	

}
