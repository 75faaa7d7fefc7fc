/*
 * Shows a full-screen list of what apps holding one kind of permission could do. The kind is
 * chosen by the integer "filter" extra, which OpenKnowmoreClickListener passes from the app list.
 * onCreate maps that value (0 to 10) to a header image and to two parallel arrays of texts and
 * icon resources, then hands both arrays to FilterListAdapter for the ListView. The bottom button
 * closes the screen through KnowmoreCloseListener. Entry and exit use custom slide animations, set
 * in onCreate and onPause.
 */
package com.example.unhack.AppList;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.unhack.widgets.FilterListAdapter;
import com.google.b.a.a.au;
import com.google.b.a.a.p;
import com.lucideustech.unhack.R;

/**
 * This class list the privacy issues related to a particular permission in detail
 *
 */
public class KnowmoreActivity extends Activity{

	private ListView permissionList;
	/**
	 * Parallel to descriptions: iconIds[i] is the drawable resource shown beside descriptions[i],
	 * and each branch in onCreate allocates both arrays with the same length.
	 */
	int[] iconIds;
	String[] descriptions;
    /**
     * Read once in onCreate from the "filter" extra; it selects which of the eleven branches (0 to
     * 10) fills the arrays and the header image.
     */
    private int filterType;
	TextView filterLabel;
	ImageView infoImage;
	Button knowmoreButton;
	/**
	 * Set in onCreate and used there for one event; onStart and onStop fetch an instance again
	 * through p.a rather than using this field.
	 */
	private p tracker=null;
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			
		super.onCreate(savedInstanceState);
		
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
		
		// Called right after super.onCreate so the slide-in-from-left animation applies to the
		// transition that opened this screen, with the previous screen held in place.
		overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold);
		
		setContentView(R.layout.knowmore);
	
		tracker = p.a((Context) this);
		tracker.a(au.a(
		        "Definition",
		        "People looking at more details of permission",
		        "Permission details",null).a());
		

		// Defaults to 0 when the extra is absent, so a caller that omits it gets the text-message
		// set rather than an empty list.
		filterType=getIntent().getIntExtra("filter", 0);
		
		knowmoreButton=(Button)findViewById(R.id.knowmore2);
		infoImage=(ImageView) findViewById(R.id.iOption);
		permissionList=(ListView)findViewById(R.id.list2);
		filterLabel=(TextView) findViewById(R.id.fOption);
		// The single typeface loaded from the NexaL.otf asset is shared by the label and the close
		// button.
		Typeface myTypeface=Typeface.createFromAsset(filterLabel.getContext().getAssets(),"NexaL.otf");
		filterLabel.setTypeface(myTypeface);
		knowmoreButton.setTypeface(myTypeface);
		
		//Show description according to intent data
		if(filterType==0){
			
			// Every branch follows the same steps: set the header image, allocate both arrays at
			// the row count, then fill them index by index. For example, filter 0 yields six rows,
			// and filters 6, 7 and 10 yield two.
			infoImage.setImageResource(R.drawable.msg1);
			
			descriptions=new String[6];
			iconIds=new int[6];
			
			
			descriptions[0]="They can read your text messages";
			iconIds[0]=R.drawable.text;
			
			descriptions[1]="They can read your whatsapp conversations";
			iconIds[1]=R.drawable.whats;
			
			descriptions[2]="They can reset your social networking passwords";
			iconIds[2]=R.drawable.pass;
			
			descriptions[3]="They can reset your email passwords";
			iconIds[3]=R.drawable.emailpsswrd;
			
			descriptions[4]="They can view all your one time passwords (OTP) used for your net banking";
			iconIds[4]=R.drawable.otp;
			
			descriptions[5]="They can monitor your banking transactions including online and offline purchases";
			iconIds[5]=R.drawable.bank;
			
		}
		else if(filterType==1){
			
			infoImage.setImageResource(R.drawable.call1);
			
			descriptions=new String[4];
			iconIds=new int[4];
			
			
			descriptions[0]="They can see who you are talking to";
			iconIds[0]=R.drawable.talkingcall;
			
			descriptions[1]="They can see who are the important people of your life";
			iconIds[1]=R.drawable.impperson;
			
			descriptions[2]="They can see which is your favourite pizza store";
			iconIds[2]=R.drawable.pizza;
			
			descriptions[3]="They can see who you are ignoring and who ignores you";
			iconIds[3]=R.drawable.ignoreperson;
			
			
		}
		else if(filterType==2){
			
			infoImage.setImageResource(R.drawable.cont1);
			
			descriptions=new String[4];
			iconIds=new int[4];
			
			
			descriptions[0]="They can see your entire phonebook";
			iconIds[0]=R.drawable.allknow;
			
			descriptions[1]="They can sell your contact details to anybody";
			iconIds[1]=R.drawable.sellcontact;
			
			descriptions[2]="They can send your contacts, positive/negative/abusive messages";
			iconIds[2]=R.drawable.spam;
			
			descriptions[3]="They can exchange the phone number of your father and your girlfriend in your phonebook";
			iconIds[3]=R.drawable.exchange;
			
			
		}
		else if(filterType==3){
			
			infoImage.setImageResource(R.drawable.loc1);
			
			descriptions=new String[3];
			iconIds=new int[3];
			
			
			descriptions[0]="They can see where you went last night";
			iconIds[0]=R.drawable.night;
			
			descriptions[1]="They can calculate how fast you drive your car";
			iconIds[1]=R.drawable.carfast;
			
			descriptions[2]="They can see where you Live, Work, Eat and Drink";
			iconIds[2]=R.drawable.work;
			
			
		}
		else if(filterType==4){
			
			infoImage.setImageResource(R.drawable.card1);
			
			descriptions=new String[4];
			iconIds=new int[4];
			
			
			descriptions[0]="They can see all your important documents you have on your phone";
			iconIds[0]=R.drawable.importantbank;
			
			descriptions[1]="They can delete your whatsapp conversations";
			iconIds[1]=R.drawable.deletewhat;
			
			descriptions[2]="They can delete your saved games on your phones";
			iconIds[2]=R.drawable.game;
			
			descriptions[3]="They can see your photo shot \"for your eyes only\"";
			iconIds[3]=R.drawable.pictureshot;
			
			
			
		}
		else if(filterType==5){
			
			infoImage.setImageResource(R.drawable.camera1);
			
			descriptions=new String[3];
			iconIds=new int[3];
			
			
			descriptions[0]="They can click your selfie, with your camera, whenever they want";
			iconIds[0]=R.drawable.selfie;
			
			descriptions[1]="When they are bored taking selfies, they can switch the video mode and record you at their will";
			iconIds[1]=R.drawable.vediorecord;
			
			descriptions[2]="They can publish your pictures on the internet";
			iconIds[2]=R.drawable.privatepic;
			
			
		}
		else if(filterType==6){
			
			infoImage.setImageResource(R.drawable.mic1);
			
			descriptions=new String[2];
			iconIds=new int[2];
			
			
			descriptions[0]="They can record your calls including your conversation while you are doing phone banking";
			iconIds[0]=R.drawable.record;
			
			descriptions[1]="They can listen to your conversation while the phone is still in your pocket";
			iconIds[1]=R.drawable.listen;
			
			
			
		}
		else if(filterType==7){
			
			infoImage.setImageResource(R.drawable.internet1);
			
			descriptions=new String[2];
			iconIds=new int[2];
			
			
			descriptions[0]="They can use your internet and increase your bill";
			iconIds[0]=R.drawable.internetbill;
			
			descriptions[1]="Whatever they are reading on your phone, they can send it to their servers";
			iconIds[1]=R.drawable.impfile;
			
			
			
		}
		else if(filterType==8){
			
			infoImage.setImageResource(R.drawable.browser1);
			
			descriptions=new String[5];
			iconIds=new int[5];
			
			
			descriptions[0]="They can see the websites you browse";
			iconIds[0]=R.drawable.website;
			
			descriptions[1]="They can see what all are you searching for google";
			iconIds[1]=R.drawable.googlesearch;
			
			descriptions[2]="They can see which bank you use";
			iconIds[2]=R.drawable.bankmy;
			
			descriptions[3]="They can see your wishlist on e-commerce website";
			iconIds[3]=R.drawable.wishlist;
			
			descriptions[4]="They can publish your browser history online";
			iconIds[4]=R.drawable.publish;
			
			
			
		}
		else if(filterType==9){
			
			// Here the arrays are allocated before the header image is set; the two steps are
			// independent, so the order has no effect on the result.
			descriptions=new String[4];
			iconIds=new int[4];
			
			infoImage.setImageResource(R.drawable.calendar1);
			
			descriptions[0]="They can see your schedule of yesterday, today and tomorrow";
			iconIds[0]=R.drawable.impdate;
			
			descriptions[1]="You may forget your girlfriend's birthday but they won't";
			iconIds[1]=R.drawable.gfbirthday;
			
			descriptions[2]="They can modify the details of the appointments in your calendar";
			iconIds[2]=R.drawable.impappoint;
			
			descriptions[3]="They can fix up a new meeting for you";
			iconIds[3]=R.drawable.impmeeting;
			
			
		}
		else if(filterType==10){
			
			infoImage.setImageResource(R.drawable.device1);
			
			descriptions=new String[2];
			iconIds=new int[2];
			
			
			descriptions[0]="They can see all your linked IDs to your phone";
			iconIds[0]=R.drawable.id;
			
			descriptions[1]="They can see your MAC address";
			iconIds[1]=R.drawable.mac;
			
			
			
		}
		
		//Adapter for listview
		FilterListAdapter adapter=new FilterListAdapter(this,descriptions,iconIds);
		// For a filter value outside 0 to 10 no branch runs, so both arrays are still null when
		// they reach the adapter.
		permissionList.setAdapter(adapter);
			
		// KnowmoreCloseListener only calls finish(), so the button returns to whichever screen
		// started this one.
		knowmoreButton.setOnClickListener(new KnowmoreCloseListener(this));
		
		
	}
	
	@Override
	protected void onPause(){
		// Runs on every pause, including leaving through the button or the back key, so this
		// screen always pushes out to the left over a held background.
		overridePendingTransition(R.anim.hold, R.anim.push_out_to_left);
		
		super.onPause();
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
