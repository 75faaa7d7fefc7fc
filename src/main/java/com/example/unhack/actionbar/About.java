/*
 * Shows a full-screen, title-less page of body text, two headings and a tappable contact line.
 * onCreate first asks for the no-title window feature and the fullscreen flag, then inflates the
 * layout, looks up the five text views, gives them two asset fonts, fills the texts and builds the
 * clickable contact span. onStart and onStop each hand this activity to the object returned by
 * p.a(Context), with a call after super.onStart paired with b after super.onStop.
 */
package com.example.unhack.actionbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.b.a.a.au;
import com.google.b.a.a.p;
import com.lucideustech.unhack.R;

/**
 * Displays 'About' window
 * 
 */
public class About extends Activity{
	// layout composition
	/**
	 * @uml.property  name="contactLink"
	 * @uml.associationEnd  
	 */
	TextView contactLink;
	
	/**
	 * @uml.property  name="headingOne"
	 * @uml.associationEnd  
	 */
	TextView headingOne;
	
	/**
	 * @uml.property  name="headingTwo"
	 * @uml.associationEnd  
	 */
	TextView headingTwo;
	
	/**
	 * @uml.property  name="teamText"
	 * @uml.associationEnd  
	 */
	TextView teamText;
	
	/**
	 * @uml.property  name="appText"
	 * @uml.associationEnd  
	 */
	TextView appText;
	
	/**
	 * @uml.property  name="tracker"
	 * @uml.associationEnd  
	 */
	// Object to access Analytics service
	private p tracker = null;
	   
    @Override
	protected void onCreate(Bundle savedInstanceState){
    	
		 super.onCreate(savedInstanceState);
		 // The window feature has to be requested before setContentView, since Android throws if
		 // features are requested after content has been added.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 setContentView(R.layout.about);
		 tracker = p.a((Context) this);
		 tracker.a(au.a("About Page open", "About Visible", "people mailing", null).a());
		 teamText = (TextView)findViewById(R.id.aboutus);
		 appText = (TextView)findViewById(R.id.aboutapp);
		 headingOne = (TextView)findViewById(R.id.heading1);
		 headingTwo = (TextView)findViewById(R.id.heading2);
		 contactLink = (TextView)findViewById(R.id.LuciCont);
		 // The first asset font goes on the two body texts; the variable is then reused for the
		 // second font on the headings and the contact line.
		 Typeface typeface = Typeface.createFromAsset(teamText.getContext().getAssets(),"NexaL.otf");
		 teamText.setTypeface(typeface);
		 appText.setTypeface(typeface);
		 typeface = Typeface.createFromAsset(headingOne.getContext().getAssets(),"NexaB.otf");
		 headingOne.setTypeface(typeface);
		 headingTwo.setTypeface(typeface);
		 contactLink.setTypeface(typeface);
		 // set descriptions and contact info for about window
		 String desApp = "In today\u2019s day and age where your cell phone has become an extension of your own self and not \"just another gadget\", sadly, it still remains a black box for most users who, today, use it as a lifeline for both work and personal purposes. UnHack answers a very basic question of giving you complete control of your phone. It does so, simply by reversing the permission base that the applications take on your cell phone.In simpler words, it can show you which apps are accessing your SMS, call logs, camera, pictures among others. All this control with just 2 clicks, is what we guarantee you.";
		 appText.setText(desApp);
		 String des = "We are a bunch of Nerds & Geeks with tremendous passion towards technology. We are based out of our research lab in IIT Bombay. We hope to simplify you digital experience by taking you a step closer towards a safer tech zion.";
		 teamText.setText(des);
		 // The first line, "Say hello to us " plus the newline, is 17 characters, so the address
		 // on the second line starts at index 17.
		 SpannableString span = new SpannableString("Say hello to us \n"+"contact@company.example");
		 // The range 17 to 40 covers exactly the 23 characters of the address, so the whole second
		 // line becomes the mail link and the first line stays plain.
		 span.setSpan(new MailLinkSpan(About.this), 17, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		 span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 17, 40, 0);
		 contactLink.setText(span);
		 // Without LinkMovementMethod the TextView does not route taps to clickable spans, and the
		 // mail link would do nothing.
		 contactLink.setMovementMethod(LinkMovementMethod.getInstance());
		 // Sets the colour of the span while it is being pressed.
		 contactLink.setHighlightColor(getResources().getColor(R.color.black));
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
	  // Pairs with the a(this) call made in onStart, after the superclass has stopped.
	  p.a((Context) this).b(this);
  }   
 
}
