/*
 * Runs the launcher path once and prints what appears: the server's address goes into a system
 * property before Splash is created, the main looper is advanced one second so Splash's delayed
 * start fires, and the screen it started is built from that intent with its visible texts printed
 * depth-first.
 */
package com.example.unhack;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in its host, Robolectric, as a launcher does. It starts the backend
 * stand-in (stubs/backend, table stubs/backend/categories.properties), points the system property
 * unhack.server at it, creates Splash, lets its delay pass and prints the screen that opened with
 * the texts it shows. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		BackendServer backend = new BackendServer(0, "stubs/backend/categories.properties");
		System.setProperty("unhack.server", backend.address());
		Splash splash = Robolectric.buildActivity(Splash.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		// If Splash waits longer than this second, no activity has started, next is null and the
		// following lines throw.
		ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		System.out.println("Splash finished: " + splash.isFinishing());
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView());
		backend.stop();
	}

	private static void print(View view) {
		// isShown is false when this view or any parent is hidden, so hidden texts are left out;
		// buttons and edit fields are TextViews too and print under their own class name.
		if (view instanceof TextView && view.isShown()) {
			TextView text = (TextView) view;
			System.out.println("  " + text.getClass().getSimpleName() + ": " + text.getText()
					+ (text.getHint() != null ? " (hint: " + text.getHint() + ")" : ""));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
