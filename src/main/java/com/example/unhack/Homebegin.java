package com.example.unhack;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.example.unhack.actionbar.About;
import com.example.unhack.help.HelpFlow;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.b.a.a.p;
import com.lucideustech.unhack.R;

import java.util.List;

/**
 * This class is the home Activity, where user is presented with the app analysis button to start analysis.
 *
 */
public class Homebegin extends  Activity {

	/**
	 * Only ever increased, by countApps, so countApps must run once per instance or the total
	 * doubles. onCreate calls it once.
	 */
	int appCount;
	Button appsButton;
	SharedPreferences myPrefs;
	SharedPreferences updatePrefs;
	SharedPreferences buyPrefs;
	TextView newAppText;
	final String buyPrefsFileName="BuyPrefsFile";
	final String updatePrefsFileName="updatePrefsFile";
	Menu menu;
	int menuKeyToggle=0;
	/**
	 * Kept as a float because the count saved at the last analysis is stored with putFloat under
	 * "appNum".
	 */
	private float newAppCount=0;
	private ActionBar actionBar;
	public int sessionCount=0;
	p tracker=null;
	
	//Count number of apps in phone, depending on whether system apps are included.
	private void countApps(boolean includeSystemPackages) 
	{ 
	    // Flag 0 asks for no extra package details. The list holds system and user packages alike.
	    List<PackageInfo> packages = getPackageManager().getInstalledPackages(0); 
	    
	    for(int i = 0; i < packages.size(); i++) 
	    { 
	    	ApplicationInfo appInfo=packages.get(i).applicationInfo;

	    	
	        // With includeSystemPackages true, every package is counted.
	        if(!includeSystemPackages && ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM)==ApplicationInfo.FLAG_SYSTEM))
	        { 
	        	
	        }
	        else
	        { 
	            appCount++; 
	        } 
	    }  
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		overridePendingTransition(R.anim.fadein1, R.anim.fadeout1); //Set custom activity transition
		
		setContentView(R.layout.home);
		
		tracker = p.a((Context) this);
		
		//Create shared preference files.
		
		myPrefs = getSharedPreferences("MyPrefs2", MODE_PRIVATE); 
		updatePrefs=getSharedPreferences(updatePrefsFileName,MODE_PRIVATE);
		buyPrefs=getSharedPreferences(buyPrefsFileName,MODE_PRIVATE);
		
		// Must run before the new-app difference below, and before the analyze button stores
		// appCount. Excluding system apps in both places keeps the two counts comparable.
		countApps(false);
		
		//Load Adds
		AdView adView=(AdView) this.findViewById(R.id.adView);
	    adView.loadAd(new AdRequest.Builder().build());
		
		appsButton=(Button)findViewById(R.id.Apps);
		newAppText=(TextView)findViewById(R.id.newApp);
		
		//Custom Font
		Typeface myTypeface=Typeface.createFromAsset(newAppText.getContext().getAssets(),"NexaL.otf");
		newAppText.setTypeface(myTypeface);
		
		
		
		//Display no. of apps which user has downloaded after last analysis.
		newAppCount=myPrefs.getFloat("appNum", 0);
		
		// Difference from the count saved at the last analysis. With nothing saved yet, the
		// default 0 makes every app new. Example: 40 apps now and 37 saved gives "3 new apps". A
		// negative result after uninstalls shows as 0.
		newAppCount=appCount-newAppCount;
		if(newAppCount<=0){
			newAppText.setText("0 new app since last analysis");
		}
		else if(newAppCount==1){
			// The singular wording is used only for exactly one new app.
			newAppText.setText(""+(int)newAppCount+" new app since last analysis");
		}
		else{
		newAppText.setText(""+(int)newAppCount+" new apps since last analysis");
		}
		
		// Custom action bar
		actionBar=getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.Actionbar))); 
		

		
		
		//Listener for analyze button. 
		appsButton.setOnClickListener(new AnalyzeClickListener(this));
	}
	
	
	/*
	 * Custom actionBar section
	 */
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		
		// Kept so onMenuOpened and onPanelClosed can look up the a_More item. Those callbacks only
		// come after the menu has been created here.
		this.menu=menu;
	    // Inflate the menu items
	    getMenuInflater().inflate(R.menu.activity_main_premium, menu);	     
	    return super.onCreateOptionsMenu(menu);
	}
	
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		 switch(keyCode)
		  {
		    case KeyEvent.KEYCODE_MENU:
		    	
		    	// Each press of the menu key flips the toggle. Returning true consumes the key, so
		    	// it never reaches the default menu handling.
		    	if(menuKeyToggle==0){
		    		
		    		menuKeyToggle=1;
		    }
		    	else{
		    		
		    		menuKeyToggle=0;	    		
		    	}

		      return true;
		     
		  }
		return super.onKeyDown(keyCode, event);
		    	
    }    
	  
	
	/*
	 * To reset the overflow menu to hamburger menu, if it is clicked.
	 * (non-Javadoc)
	 * @see android.app.Activity#onMenuOpened(int, android.view.Menu)
	 */
	   @Override
	    public boolean onMenuOpened(int featureId, Menu menu) {
	        
	        // Shows the arrow icon while the overflow panel is open. onPanelClosed puts the ham
	        // icon back.
	        MenuItem item_menu = this.menu.findItem(R.id.a_More); 
	        item_menu.setActionView(null);   
	        item_menu.setIcon(R.drawable.arrow);  

	        return super.onMenuOpened(featureId, menu); 
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId())
	    {
	    case R.id.help:
		startActivity(new Intent(this,HelpFlow.class));
	        return true;
	 
	    case R.id.About:
	    	startActivity(new Intent(this,About.class));
	        return true;
	
	    }
	 
	    return super.onOptionsItemSelected(item);
	}
	
	
       @Override
       public void onPanelClosed(int featureId, Menu menu) {
       	
        MenuItem item_menu = this.menu.findItem(R.id.a_More); 
        item_menu.setActionView(null);
        item_menu.setIcon(R.drawable.ham);
       }
	

 /*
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
