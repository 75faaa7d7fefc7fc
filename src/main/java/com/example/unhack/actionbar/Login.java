package com.example.unhack.actionbar;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.b.a.a.p;
import com.lucideustech.unhack.R;

/**
 * Entry screen with a name field, a submit button and a terms line with two tappable links.
 */
public class Login extends Activity{

	/**
	 * @uml.property  name="submitButton"
	 * @uml.associationEnd  
	 */
	//UI elements
	Button submitButton;
	
	/**
	 * @uml.property  name="nameInput"
	 * @uml.associationEnd  
	 */
	EditText nameInput;
	
	String label;
	
	/**
	 * @uml.property  name="appNameView"
	 * @uml.associationEnd  
	 */
	TextView appNameView;
	
	/**
	 * @uml.property  name="termsView"
	 * @uml.associationEnd  
	 */
	TextView termsView;
	
	/**
	 * @uml.property  name="prefsName"
	 */
	final String prefsName = "MyPrefsFile";
	
	/**
	 * @uml.property  name="tracker"
	 * @uml.associationEnd  
	 */
	p tracker = null;
	
	/**
	 * Each call starts a separate thread, so the login work runs off the UI thread. Repeated calls
	 * start parallel tasks.
	 */
	public void startLoginTask(String userName){
		// Starting new thread for login
		new Thread(new LoginTask(Login.this, userName)).start();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState){
		
		
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		setContentView(R.layout.login);
		
		tracker = p.a((Context) this); 
		
		
		// Setting actionbar color
		ActionBar actionBar = getActionBar();
		
		// Preferences handed to the submit listener
		SharedPreferences preferences = getSharedPreferences(prefsName, MODE_PRIVATE);
		
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.Actionbar)));
		
		
		// Getting UI elements from the layout
		submitButton = (Button)findViewById (R.id. submit);
		nameInput = (EditText)findViewById (R.id. name);
		appNameView = (TextView)findViewById (R.id. appname);
		termsView = (TextView)findViewById (R.id.terms);
		// Setting fonts to UI elements
		Typeface typeface=Typeface.createFromAsset(appNameView.getContext().getAssets(),"NexaL.otf");
		appNameView.setTypeface(typeface);
		nameInput.setTypeface(typeface);  
		submitButton.setTypeface(typeface);  
		termsView.setTypeface(typeface);
		// Setting interactivity with links in terms text
		SpannableString span = new SpannableString("By clicking on Enter, I accept UnHack's \n"+"Terms of Services and Privacy Policy");
		TermsLinkSpan termsLink = new TermsLinkSpan(Login.this);
		PrivacyLinkSpan privacyLink = new PrivacyLinkSpan(Login.this);
		// The prefix up to "\n" is 41 characters. The range 41 to 58 covers "Terms of Services"
		// and 63 to 77 covers "Privacy Policy". Changing the text means recounting all four
		// offsets.
		span.setSpan(termsLink, 41, 58, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.Actionbar)), 41, 58, 0);
		span.setSpan(privacyLink, 63, 77, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.Actionbar)), 63, 77, 0);
		termsView.setText(span);
		// Required for the two link spans to respond to taps.
		termsView.setMovementMethod(LinkMovementMethod.getInstance());
		termsView.setHighlightColor(getResources().getColor(R.color.white));
		
		// Setting listener on Submit button for login
		submitButton.setOnClickListener(new LoginClickListener(Login.this, preferences));
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// action_settings is consumed without any action. Everything else falls through to the
		// default handling.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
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
