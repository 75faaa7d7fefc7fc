package com.google.b.a.a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics library's tracker. It sends nothing anywhere: each event and each
 * activity start and stop is written to the Android log.
 */
public class p {

	private static p tracker;

	/** The app's one tracker. */
	public static p a(Context context) {
		if (tracker == null) {
			tracker = new p();
		}
		return tracker;
	}

	/** Sends one event, as made by au. */
	public void a(Map<String, String> event) {
		Log.i("Analytics", "event " + event);
	}

	/** Marks an activity's start. */
	public void a(Activity activity) {
		Log.i("Analytics", "start " + activity.getClass().getSimpleName());
	}

	/** Marks an activity's stop. */
	public void b(Activity activity) {
		Log.i("Analytics", "stop " + activity.getClass().getSimpleName());
	}
}
