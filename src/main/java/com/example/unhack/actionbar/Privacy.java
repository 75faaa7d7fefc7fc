/*
 * Shows a fixed privacy policy as formatted, tappable text in a single TextView and tints the
 * action bar from a color resource. In onCreate the layout is set first, then an object is fetched
 * with p.a(this) and kept in sessionTracker, which is handed the value built by the au chain;
 * after that the TextView is looked up, filled from one HTML string and made link-aware. onStart
 * and onStop each call p.a(this) again and pass the activity to a and b, so those two calls follow
 * the activity's visible lifetime. The options menu comes from R.menu.menu, and its
 * action_settings item is consumed without doing anything.
 */
package com.example.unhack.actionbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.b.a.a.au;
import com.google.b.a.a.p;
import com.lucideustech.unhack.R;

/**
 * Needs a theme that provides an action bar, because onCreate styles it directly; a theme without
 * one makes getActionBar() return null and startup fails.
 */
public class Privacy extends Activity {
	/**
	 * Stays null until onCreate assigns it and is only read there; onStart and onStop call
	 * p.a(this) again instead of using this field, so changing this field does not affect them.
	 */
	private  p sessionTracker = null;
	
	/**
	 * Package-private and null until onCreate looks it up; it is written once and never read
	 * outside onCreate.
	 */
	TextView policyText;

	/**
	 * Order matters here: the layout must be set before findViewById, and the view must be found
	 * before setText, or the lookup returns null and setText throws a NullPointerException.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The Activity base class must see super.onCreate called; leaving it out makes the
		// framework throw SuperNotCalledException once this method returns.
		super.onCreate(savedInstanceState);
        // The privacy layout must contain a view whose id is privacy and which is a TextView or a
        // subclass of it. Otherwise the lookup below yields null or the cast throws
        // ClassCastException.
        setContentView(R.layout.privacy);
        // Runs before the text is set. If p.a or the call on the next lines throws, the policy is
        // never shown and the activity fails to start. The au chain takes four arguments, the last
        // passed as null.
        this.sessionTracker = p.a((Context) this);
		// Report that the policy screen was opened
		sessionTracker.a(au
                .a("Privacy Policy", "People reading policy", "policy", null).a());	
		// findViewById searches only the view tree inflated just above, so the id must be in
		// R.layout.privacy itself and not only in another layout.
		policyText=(TextView)findViewById(R.id.privacy);			
		// getColor resolves the Actionbar color resource to a packed ARGB int, and ColorDrawable
		// paints that single color as the bar's background. This runs in onCreate, so it is set
		// again each time the activity is recreated, for example after rotation.
		getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.Actionbar)));
		// The whole policy is one string built by joining literals, so changing the wording means
		// editing this expression. Most pieces start with a space so words stay apart once joined.
		// For example, "This" + " Privacy Policy" gives "This Privacy Policy"; dropping that space
		// would yield "ThisPrivacy Policy". Entities such as &quot; and &ndash; are decoded into
		// characters by Html.fromHtml. The result is styled text, not a web page, so layout
		// attributes may not render as they would in a browser.
		policyText.setText(Html.fromHtml("<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\"><FONT FACE=\"Calibri, serif\"><B>Overview of Content</B></FONT></P>"
				+" <OL> <LI><P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\"><FONT FACE=\"Calibri, serif\">1. Collecting Personal Information</FONT></P>"
				+" <LI><P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\"><FONT FACE=\"Calibri, serif\">2. Sharing Personal Information and User Generated Content </FONT> </P>"
				+" <LI><P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\"><FONT FACE=\"Calibri, serif\">3. Data Protection and Data controller</FONT></P>"
				+" <LI><P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\"><FONT FACE=\"Calibri, serif\">4. Privacy Policy Changes</FONT></P> </OL>"
				+" <P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\"><BR> </P> <P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\">"
				+"<FONT FACE=\"Calibri, serif\"><B>Privacy Policy</B></FONT></P> <P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\"><FONT FACE=\"Calibri, serif\">This"
				+" Privacy Policy applies to visitors to and Users of all the"
				+" services (&quot;Services&quot;) rendered by Brightline, its"
				+" subsidiaries and affiliates via brightline.example (&quot;Site&quot;) or"
				+" UnHack (&ldquo;app&rdquo;) or appsite.example (&ldquo;application site&rdquo;) or the"
				+" necessary software applications (&quot;Software&quot;) used in"
				+" connection with the Services to Users (&quot;User&quot; or"
				+" &quot;you&quot;) of the Services. The Privacy Policy is incorporated"
				+" into, and is subject to the </FONT><A HREF=\"https://www.appsite.example/terms\"><FONT COLOR=\"#0000ff\"><FONT FACE=\"Calibri, serif\"><U>Terms</U></FONT></FONT></A><FONT FACE=\"Calibri, serif\">."
				+" As such, it may be revised from time to time. At any time, the"
				+" then-current version of the Terms can be found on the site at <A HREF=\"http://www.appsite.example/terms\">www.appsite.example/terms</A>.</FONT></P> <P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\">"
				+"<BR> </P> <P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\"><FONT FACE=\"Calibri, serif\">Brightline"
				+" is among other regulation subject to the Indian IT Act on Processing of Personal Data. In this"
				+" Privacy Policy personal data is referred to as personal"
				+" information. All personal information are managed and"
				+" controlled by Brightline at its registered office 1 Example Street, Sample City - 000000.</FONT></P> <P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\">"
				+"<BR> </P> <P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\"><FONT FACE=\"Calibri, serif\">BY"
				+" USING THE SITE AND SERVICES, YOU AGREE TO THE PRIVACY POLICY"
				+" AND ALL REVISIONS THEREOF. IF YOU DO NOT AGREE &ndash; DO NOT"
				+" USE THE SITE OR SERVICES.</FONT></P> <P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\">"
				+"<BR> </P> <P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\"><FONT FACE=\"Calibri, serif\"><B>We"
				+" Respect Your Privacy</B></FONT></P> <P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\"><FONT FACE=\"Calibri, serif\">We"
				+ " respect your privacy and integrity and strive"
				+" to take the best care when we collect, store, use and protect"
				+" your personal information according to the Terms and this"
				+" Privacy Policy.</FONT></P> <P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\"><A NAME=\"section1\"></A>"
				+" <BR> </P> <OL> <LI><P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\">"
				+"<FONT FACE=\"Calibri, serif\"><B>1. Collecting Personal"
				+" Information</B></FONT></P> </OL> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <FONT FACE=\"Calibri, serif\">In order for us to provide you"
				+" the Services we ask for your personal information when you"
				+" sign up. Such personal information include your name and your android ID. If you choose to"
				+" sign up via an external sign up feature made available by"
				+" Brightline, some of the listed personal information will be"
				+" transferred to Brightline from your designated sign up"
				+" account. If you subscribe to additional Services subject to"
				+" charges, Brightline will also require credit card or PayPal information"
				+" from you.</FONT></P> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <BR> </P> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <FONT FACE=\"Calibri, serif\">When you use the services"
				+" additional personal information may automatically or"
				+" voluntarily be collected from you. Some information is"
				+" dependent on your devices and may require additional hardware."
				+" Further personal information related to you may be collected"
				+" from </FONT><A HREF=\"https://www.appsite.example/terms\"><FONT COLOR=\"#0000ff\"><FONT FACE=\"Calibri, serif\"><U>User"
				+" Generated Content</U></FONT></FONT></A><FONT FACE=\"Calibri, serif\"> either generated"
				+" by you or by other users.</FONT></P> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <BR> </P> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <FONT FACE=\"Calibri, serif\">We encourage you to at all"
				+" times keep your personal information updated.</FONT></P> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <FONT FACE=\"Calibri, serif\">If you provide us with"
				+" personal information on a third party, for instance if you"
				+" invite your friends to join you on the UnHack community, we"
				+" will only use such third-party data for the specific"
				+" purpose (delivering the invitation). We will not contact the"
				+" third party further unless the third party contacts us.</FONT></P> <P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\">"
				+"<A NAME=\"section2\"></A> <BR> </P> <OL START=2> <LI><P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\">"
				+"<FONT FACE=\"Calibri, serif\"><B>2. Sharing Personal"
				+" Information and User Generated Content</B></FONT></P> </OL> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <FONT FACE=\"Calibri, serif\"><I><B>You consent to"
				+" sharing to the UnHack Community</B></I></FONT></P> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <FONT FACE=\"Calibri, serif\">You agree and acknowledge,"
				+" that we may disclose to and make publicly available on the"
				+" Site or via the Services your User Generated"
				+" Content, including the personal information. However"
				+" any payment information will per default not be disclosed or"
				+" made publicly available by Brightline. Any posting and/or"
				+" auto-posting of your activities and other User Generated"
				+" Content to connected partners (e.g. Facebook, Twitter etc.) requires your active consent.</FONT></P> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <BR> </P> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <FONT FACE=\"Calibri, serif\"><I><B>Changing your account"
				+" settings</B></I></FONT></P> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <FONT FACE=\"Calibri, serif\">By default, your privacy settings are set as PRIVATE. Please note that the default settings for all users include public real-time tracking of your installed applications. By using the services without changing these default settings, you explicitly consent to this sharing and use of the services is, as always, at your own risk. Application uninstallation shall not limit Brightline's right to store information if required by law, for administrative purposes, court order or similar.</FONT></P> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <BR> </P> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <FONT FACE=\"Calibri, serif\"><I><B>Transfer of personal"
				+" information is subject to your consent</B></I></FONT><FONT FACE=\"Calibri, serif\"><B> </B></FONT> </P> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <FONT FACE=\"Calibri, serif\">We will only with your consent"
				+" disclose and share your identifiable personal information with"
				+" business partners, third parties or other individuals outside"
				+" of the UnHack community. However, we may need to"
				+" transfer your personal information to our service providers"
				+" in order to perform the services to you and conduct our"
				+" business; for example the handling of credit card processing,"
				+" shipping, data management, email distribution, market research,"
				+" information analysis, and promotions management etc. The"
				+" transfer will be secure and the data recipient shall accrue"
				+" no proprietary rights to your personal information outside"
				+" the purpose of the transfer. Further, disclosure of your"
				+" information may occur when it is required to comply with law,"
				+" court order or similar.</FONT></P> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <BR> </P> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <FONT FACE=\"Calibri, serif\"><I><B>Transfer of"
				+" de-identifiable personal information</B></I></FONT><FONT FACE=\"Calibri, serif\"><B> </B></FONT> </P> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <FONT FACE=\"Calibri, serif\">We may share aggregated or"
				+" in other ways de-identifiable personal information publicly and"
				+" with our business partners, e.g. advertisers, universities,"
				+" media or connected sites. By using the Service without being a Premium subscriber, you explicitly consent to the sharing of de-identifiable personal information like age, gender, sports and precise location data with our advertising partners, including but not necessarily limited to Google.</FONT></P> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <BR> </P> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <FONT FACE=\"Calibri, serif\"><I><B>Business"
				+" Transfer</B></I></FONT><FONT FACE=\"Calibri, serif\"><B> </B></FONT> </P> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <FONT FACE=\"Calibri, serif\">Your personal information may"
				+" be transferred if UnHack or Brightline is involved in a"
				+" merger, acquisition or asset sale in whole or in part."
				+" However, besides from the actual transfer of ownership, we"
				+" will continue to ensure the confidentiality of any personal"
				+" information. In case of the aforementioned transactions"
				+" occurs we will provide notice to the affected users.</FONT></P> <P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\">"
				+"<A NAME=\"section4\"></A><A NAME=\"section3\"></A> <BR> </P> <P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\">"
				+"<A NAME=\"section5\"></A> <BR> </P> <OL START=3> <LI><P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\">"
				+"<A NAME=\"section8\"></A> <FONT FACE=\"Calibri, serif\"><B>3."
				+" Data Protection and Data Controller</B></FONT></P> </OL> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <FONT FACE=\"Calibri, serif\">In order to protect your"
				+" personal data and all other information we have stored, we"
				+" and our data centre service providers have implemented"
				+" various security measures whereby your personal data is stored"
				+" in a secure environment and treated confidentially and"
				+" personal data is only accessible by a limited number of employees"
				+" at Brightline, who all have special access rights and are"
				+" required to keep the information confidential.</FONT></P> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <BR> </P> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <FONT FACE=\"Calibri, serif\"><I><B>Right of access"
				+" to data</B></I></FONT><FONT FACE=\"Calibri, serif\"><B> </B></FONT> </P> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+"<A NAME=\"_GoBack\"></A><FONT FACE=\"Calibri, serif\">All personal"
				+" information and User Generated Content are stored and processed by Brightline on"
				+" servers controlled and monitored by Brightline. You may contact us at contact@brightline.example to get information on what personal"
				+" information are processed in relation to you and if relevant"
				+" have them erased or rectified.</FONT></P> <P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\">"
				+"<BR> </P> <P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\">"
				+"<FONT FACE=\"Calibri, serif\"><B>Contact Us</B></FONT></P> <P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\">"
				+"<FONT FACE=\"Calibri, serif\">Should you have questions and"
				+" comments on the Terms, Privacy Policy or other topics please send them to: <A HREF=\"mailto:support@brightline.example\">support@brightline.example</A></FONT></P> <P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\">"
				+"<BR> </P> <OL START=4> <LI><P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 100%\">"
				+"<A NAME=\"section9\"></A> <FONT FACE=\"Calibri, serif\"><B>4."
				+" Privacy Policy Changes</B></FONT></P> </OL> <P ALIGN=JUSTIFY STYLE=\"margin-left: 0.19in; margin-bottom: 0in; line-height: 100%\">"
				+" <FONT FACE=\"Calibri, serif\">We are entitled to revise"
				+" the Privacy Policy at any time. We will inform you via the services and or by other means deemed appropriate and adequate by Brightline.</FONT></P>"
				));	
		// Html.fromHtml turns each A HREF into a link span, but spans in a TextView do not react
		// to touches until a LinkMovementMethod is set. Without this line the Terms links and the
		// mail link would look underlined yet do nothing when tapped. Links that point to anchor
		// names inside the same text have no target to jump to within a TextView.
		policyText.setMovementMethod(LinkMovementMethod.getInstance()); 
				
	}
	
	
	/**
	 * Called when the options menu is first built; the items come from the shared R.menu.menu
	 * resource rather than a privacy-specific menu, so any item added there shows up on this
	 * screen too.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		// Returning true is what makes the menu visible; returning false here would hide every
		// item even though the inflation above succeeded.
		return true;
	}


	/**
	 * Receives clicks for every options item, including the action bar home item if it is enabled
	 * elsewhere, and returns whether the click was consumed.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		// The id is compared with the generated resource constant, so the check still works if the
		// menu file reorders its items.
		if (id == R.id.action_settings) {
			// Returning true marks the click as handled, so the framework does no further
			// dispatch, yet no action is taken and the user sees nothing happen.
			return true;
		}
		// Any other id falls through to the base class, whose default handling returns false when
		// it does nothing with the item.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Paired with onStop. The framework calls onStart each time the activity becomes visible,
	 * including on return from another screen, so the call below runs more than once over one
	 * activity instance.
	 */
	@Override
	public void onStart() {
		// The base onStart must run first; the framework checks that the super call was made and
		// throws if it was not.
		super.onStart();
		// Passes this activity to a on the object p.a returns for this context, fetched again here
		// instead of using sessionTracker. Every such call is matched by the call to b in onStop
		// when the activity leaves the screen.
		p.a((Context) this).a(this);
	}


	/**
	 * Runs when the activity is no longer visible, whether the user goes to another screen or the
	 * activity is being finished, and it mirrors the onStart call.
	 */
	@Override
	public void onStop() {
		// Called before the call below, unlike a teardown that releases its own state first; the
		// framework requires the super call either way.
		super.onStop();
		// Passes the same activity to b, closing the pair opened in onStart. Between one onStart
		// and the next onStop, a and b are each called once for this instance.
		p.a((Context) this).b(this);
	}


}
