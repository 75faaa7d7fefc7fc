/*
 * Launches the splash with a launcher intent and advances the main looper by a second so its
 * delayed start runs. The my_first_time flag in MyPrefsFile decides between Login and Homebegin.
 * Signing in posts the name to the BackendServer that unhack.server points at, and the test polls
 * with waitFor until the backend has it. Links on the login screen are ClickableSpans that open
 * the terms and privacy texts.
 */
package com.example.unhack;

import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.example.unhack.actionbar.Login;
import com.example.unhack.actionbar.Privacy;
import com.example.unhack.actionbar.Terms;
import com.example.unhack.service.DatabaseUpdateStart;
import com.lucideustech.unhack.R;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.example.unhack.AppHarness.app;
import static com.example.unhack.AppHarness.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The splash, signing in, and the terms and privacy links. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	private Splash launch() {
		return Robolectric.buildActivity(Splash.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
	}

	@Test
	public void splashOpensLoginOnFirstLaunchAndHomeAfter() {
		Splash splash = launch();
		// Nothing has started before the looper moves, so the next screen comes from a delayed
		// post.
		assertNull(shadowOf(app()).peekNextStartedActivity());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(next() instanceof Login);
		assertTrue(splash.isFinishing());

		// Clearing the flag makes the second launch skip Login.
		app().getSharedPreferences("MyPrefsFile", 0).edit().putBoolean("my_first_time", false).commit();
		launch();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(next() instanceof Homebegin);
	}

	@Test
	public void signInPostsTheNameAndOpensHome() throws Exception {
		// Started first so that unhack.server points at it before any request. With no arguments,
		// its category table is empty.
		BackendServer backend = AppHarness.backend();
		launch();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Login login = next();
		EditText name = login.findViewById(R.id.name);

		// A name of only spaces is cleared from the field, nothing starts, and the login screen
		// stays open.
		name.setText("   ");
		login.findViewById(R.id.submit).performClick();
		assertEquals("", name.getText().toString());
		assertNull(shadowOf(app()).getNextStartedActivity());
		assertFalse(login.isFinishing());

		name.setText(" Asha");
		login.findViewById(R.id.submit).performClick();
		// The post finishes on another thread, so the check polls for up to five seconds. The name
		// recorded is the trimmed one, without the leading space.
		AppHarness.waitFor(() -> backend.logins.contains("Asha"));
		assertFalse(app().getSharedPreferences("MyPrefsFile", 0).getBoolean("my_first_time", true));
		assertEquals(DatabaseUpdateStart.class.getName(),
				shadowOf(app()).getNextStartedService().getComponent().getClassName());
		assertTrue(next() instanceof Homebegin);
		assertTrue(login.isFinishing());
		backend.stop();
	}

	@Test
	public void termsAndPrivacyLinksOpenTheirTexts() {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		TextView termsLine = login.findViewById(R.id.terms);
		Spanned line = (Spanned) termsLine.getText();
		// The two links come back in text order: terms first, then privacy.
		ClickableSpan[] links = line.getSpans(0, line.length(), ClickableSpan.class);
		assertEquals("Terms of Services", line.subSequence(line.getSpanStart(links[0]), line.getSpanEnd(links[0])).toString());
		assertEquals("Privacy Policy", line.subSequence(line.getSpanStart(links[1]), line.getSpanEnd(links[1])).toString());

		// onClick is called directly with the TextView, the same argument a movement method passes
		// on a tap.
		links[0].onClick(termsLine);
		Terms terms = next();
		assertLinkedText(terms.findViewById(R.id.terms), "Highlights of Terms");
		links[1].onClick(termsLine);
		Privacy privacy = next();
		assertLinkedText(privacy.findViewById(R.id.privacy), "Overview of Content");
	}

	/**
	 * Checks the opening words, at least one URLSpan, and LinkMovementMethod, without which taps
	 * on the links would do nothing.
	 */
	private static void assertLinkedText(TextView view, String start) {
		assertTrue(view.getText().toString().startsWith(start));
		Spanned text = (Spanned) view.getText();
		assertTrue(text.getSpans(0, text.length(), URLSpan.class).length > 0);
		assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);
	}
}
