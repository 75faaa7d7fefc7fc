package com.example.unhack;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.unhack.actionbar.Filter;
import com.example.unhack.service.DatabaseUpdateStart;
import com.google.b.a.a.au;

/**
 * This class includes/listens event on clicking analyze button.
 *
 */
class AnalyzeClickListener implements View.OnClickListener {
	Homebegin home=null;
	
	AnalyzeClickListener(Homebegin home){
		this.home=home;
	}
	
	
	@Override
	public void onClick(View view) {
			// "first" defaults to true, so the update service starts on every click until false is
			// stored in updatePrefs.
			if(home.updatePrefs.getBoolean("first", true)){
				
				//Start service for first time update, so that database is up to date.
				Intent service=new Intent(home,DatabaseUpdateStart.class);
				home.startService(service);
			}

			home.tracker.a(au.a(
					"Analyze app Clicked",
					"button clicked",
					"analyze app",null).a());
					
			//Store current app count in shared preference, to find new apps at next analysis
			SharedPreferences.Editor prefsEditor;
			prefsEditor=home.myPrefs.edit();
			// Read back with getFloat in Homebegin, so the key and the type must match there.
			// commit writes synchronously, before the next screen starts.
			prefsEditor.putFloat("appNum", home.appCount);
			prefsEditor.commit();
			
			Intent i=new Intent(home,Filter.class);
			
			//Pass data of app to be displayed on filteroption screen.
			i.putExtra("Total",home.appCount);
			home.startActivity(i);
			
	}
	

}
