/*
 * Lists the apps whose data use crossed their limit, built entirely from intent extras: an integer
 * "count" plus parallel "title", "packagename" and "data" arrays that are indexed together.
 * onCreate turns each usage figure into a truncated MB or GB string and resolves an icon for each
 * package, then hands five parallel arrays to DataUsageListAdapter. The overflow item a_More shows
 * an arrow while the menu is open and the ham icon after it closes. The hardware menu key is
 * consumed.
 */
package com.example.unhack;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.example.unhack.widgets.DataUsageListAdapter;
import com.example.unhack.actionbar.About;
import com.example.unhack.help.HelpFlow;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.b.a.a.au;
import com.google.b.a.a.p;
import com.lucideustech.unhack.R;

/**
 * This Class displays the apps that have crossed their Datalimit.
 *
 */
public class Warning extends Activity{

	int itemCount;
	final String buyPrefsFileName="BuyPrefsFile";
	SharedPreferences buyPrefs;
	ListView appList;
	/**
	 * A scratch slot that is overwritten on each loop pass before being copied into icons[i];
	 * after onCreate it holds the last row's icon.
	 */
	Drawable icon;
	TextView filterText;
	DataUsageListAdapter adapter;
	Menu menu;
	private ActionBar actionBar;
	private p tracker=null;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.warning);
		
		tracker = p.a((Context) this);
		tracker.a(au.a(
		        "Warning",
		        "Warning visible",
		        "App Data Limit exceeded",
		        null).a());

		//Load Ad
		AdView adView6=(AdView) this.findViewById(R.id.adView6);
	    adView6.loadAd(new AdRequest.Builder().build());
	    
	    
	    //Create shared preference file
		buyPrefs=getSharedPreferences(buyPrefsFileName,MODE_PRIVATE);
		
		//Initialize view
		appList=(ListView)findViewById(R.id.listapp);
		filterText=(TextView) findViewById(R.id.filterOption1);
		
		//Custom Font
	    Typeface myTypeface=Typeface.createFromAsset(filterText.getContext().getAssets(),"NexaL.otf");
		filterText.setTypeface(myTypeface);

		//Custom Action bar
		actionBar=getActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.red))); 
		
		//Retrieve details of apps, which have crossed datalimit, from intent.
		Intent intent=getIntent();
		// Defaults to 0 when absent; in that case the loop is skipped and the adapter receives
		// empty icon, usage and unit arrays.
		itemCount=intent.getIntExtra("count", 0);
		
		// The intent arrays must hold at least "count" entries, because the loop indexes up to
		// itemCount.
		String[] title=intent.getStringArrayExtra("title");
		String[] packagename=intent.getStringArrayExtra("packagename");
		double[] data=intent.getDoubleArrayExtra("data");
		Drawable[] icons=new Drawable[itemCount];
		String[] usageTexts=new String[itemCount];
		String[] units=new String[itemCount];
		
		//Set app data in adapter
		for(int i=0;i<itemCount;i++){
			
			// Each figure is divided by 1024 and shown as MB, then divided once more and shown as
			// GB when the result reaches 1024. For example, 1572864 gives 1536 and then 1.5 GB,
			// while 5000 stays at 4.88 MB.
			double usage=data[i];
			String unit="MB";
			
			usage=usage/1024;
			if(usage>=1024){
				usage=usage/1024;
				unit="GB";
			}
			
			// Truncates to two decimals rather than rounding: 4.8828125 becomes 488 after scaling
			// and casting, then 4.88.
			usageTexts[i]=""+(int)(usage*100)/100.0;
			units[i]=unit;
			
			
			
			PackageManager packageManager = getApplicationContext().getPackageManager();
			 
			  Intent launchIntent = null;
				try {  
		              // Returns null for a package with no launcher activity, which then shows its
		              // application icon.
		              launchIntent = packageManager.getLaunchIntentForPackage(packagename[i]);
		              if (launchIntent != null) {
		                  icon = packageManager.getActivityIcon(launchIntent);
		              } else {
		                  icon = packageManager.getApplicationIcon(packagename[i]);
		              }
		          } catch (PackageManager.NameNotFoundException e) {
		              // A package name that is not installed raises NameNotFoundException, and
		              // falling back to the bundled demo drawable keeps every row supplied with an
		              // icon.
		              icon =getDrawable(R.drawable.demo);
		          }
			
			icons[i]=icon;
		}
		
		//Display details of app.
		
		adapter=new DataUsageListAdapter(this,title,icons,usageTexts,units,packagename);
		// Rows follow the order of the incoming extras, since every array is filled at the same
		// index i.
		appList.setAdapter(adapter);
		

		
	}
	
	
	
	
	/*
	 * Custom Action bar section.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		
		// Kept so that onMenuOpened and onPanelClosed can find the a_More item; both rely on this
		// method having run first.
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


		      // Returning true consumes the menu key, so super.onKeyDown never sees it.
		      return true;
		     
		  }
		return super.onKeyDown(keyCode, event);
		    	
    }    
	  
   @Override
   public boolean onMenuOpened(int featureId, Menu menu) {
       
       // While the overflow menu is open, the a_More item shows the arrow icon and has no action
       // view.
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
       	
        // Restores the ham icon once the panel closes, undoing the arrow set in onMenuOpened.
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
