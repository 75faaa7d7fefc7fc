/*
 * Goes from the home screen to the all-apps grid, then through each button of an app's options
 * dialog. @Before installs three apps with distinct uids and seeds the category table so that each
 * lands in a different rating: Trusted, no row, and Not Trusted. It then clicks Apps and taps the
 * last filter cell, keeping the full grid in allApps. Tests check views, started intents, and the
 * data limits UsageStore keeps for each uid.
 */
package com.example.unhack;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.unhack.AppList.AppListView;
import com.example.unhack.AppOption.DataUsage;
import com.example.unhack.AppOption.Permission;
import com.example.unhack.AppOption.ShowSafe;
import com.example.unhack.widgets.AntilucidroidDbHelper;
import com.example.unhack.widgets.UsageStore;
import com.lucideustech.unhack.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.example.unhack.AppHarness.app;
import static com.example.unhack.AppHarness.install;
import static com.example.unhack.AppHarness.next;
import static com.example.unhack.AppHarness.tapItem;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** An app's options dialog and the screens its buttons open. */
@RunWith(RobolectricTestRunner.class)
public class AppOptionTest {

	private AppListView allApps;

	@Before
	public void installAppsAndCategories() {
		install("com.example.good", 10011, 0, "android.permission.INTERNET",
				"android.permission.ACCESS_NETWORK_STATE", "android.permission.CAMERA");
		install("com.example.plain", 10012, 0, "android.permission.READ_SMS");
		install("com.example.bad", 10013, 0, "android.permission.RECORD_AUDIO");
		AntilucidroidDbHelper categories = new AntilucidroidDbHelper(app());
		categories.queryCategory("com.example.good");
		store(categories, "com.example.good", "Trusted");
		store(categories, "com.example.bad", "Not Trusted");

		Robolectric.buildActivity(Homebegin.class).setup().get().findViewById(R.id.Apps).performClick();
		// Position 11 is the last filter cell, which HomeTest shows is Show All, listing every
		// non-system app.
		tapItem((GridView) next().findViewById(R.id.grid), 11);
		allApps = next();
	}

	/**
	 * Rows go straight into the APPLICATIONS table, so no server is involved. The plain app gets
	 * no row and stays without a category.
	 */
	private static void store(AntilucidroidDbHelper categories, String packageName, String category) {
		ContentValues row = new ContentValues();
		row.put("APPPACKAGE", packageName);
		row.put("CATEGORY", category);
		categories.getWritableDatabase().insert("APPLICATIONS", null, row);
	}

	/** Taps the app in the all-apps grid and returns the dialog it opens. */
	private Dialog tapApp(String packageName) {
		GridView grid = allApps.findViewById(R.id.gridUnSafe);
		// Each position is rendered without a convert view so its title can be read. The match
		// must be exact, and the first match wins.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			if (((TextView) cell.findViewById(R.id.appTitle)).getText().toString().equals(packageName)) {
				tapItem(grid, i);
				// getLatestDialog returns the dialog shown last, so the tap must show its dialog
				// synchronously.
				return ShadowDialog.getLatestDialog();
			}
		}
		throw new AssertionError(packageName + " is not in the grid");
	}

	private static int ring(Dialog dialog) {
		// Rings are compared by the drawable resource they were created from.
		return shadowOf(((ImageView) dialog.findViewById(R.id.op_ring)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void appDialogShowsTitleCategoryRingAndFourButtons() {
		Dialog dialog = tapApp("com.example.good");
		assertTrue(dialog.isShowing());
		assertEquals("com.example.good", ((TextView) dialog.findViewById(R.id.txt_dia)).getText().toString());
		// Trusted gives safering, a missing row gives fishyring, and Not Trusted gives unsafering.
		assertEquals(R.drawable.safering, ring(dialog));
		for (int id : new int[] {R.id.Permission, R.id.Limit, R.id.Rate, R.id.Uninstall}) {
			assertEquals(View.VISIBLE, dialog.findViewById(id).getVisibility());
		}
		assertEquals(R.drawable.fishyring, ring(tapApp("com.example.plain")));
		assertEquals(R.drawable.unsafering, ring(tapApp("com.example.bad")));
	}

	@Test
	public void permissionButtonListsOneRowPerGroupInDisplayOrder() {
		Dialog dialog = tapApp("com.example.good");
		dialog.findViewById(R.id.Permission).performClick();
		// The dialog dismisses itself before the permission screen opens.
		assertFalse(dialog.isShowing());
		Permission permission = next();
		ListView rows = permission.findViewById(R.id.list2);
		// INTERNET and ACCESS_NETWORK_STATE share a row; the camera row comes first.
		assertEquals(2, rows.getAdapter().getCount());
		assertEquals("Can click your images using your camera", rowText(rows, 0));
		assertEquals("Can use the internet", rowText(rows, 1));
	}

	private static String rowText(ListView rows, int position) {
		return ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(R.id.text1)).getText().toString();
	}

	private DataUsage openDataUsage(String packageName) {
		tapApp(packageName).findViewById(R.id.Limit).performClick();
		return next();
	}

	/**
	 * Types into the limit field, presses the set button, and returns the showLeft text the screen
	 * then computes.
	 */
	private static String setLimit(DataUsage screen, String typed) {
		((EditText) screen.findViewById(R.id.limit2)).setText(typed);
		screen.findViewById(R.id.setLimit).performClick();
		return ((TextView) screen.findViewById(R.id.showLeft)).getText().toString();
	}

	private static double storedLimit(int uid) {
		// A new store opened on the same application reads what the screen saved, so the check
		// sees the stored value rather than the view.
		return new UsageStore(app()).open().getUserLimit(uid);
	}

	@Test
	public void dataLimitIsSetShownAndRemoved() {
		DataUsage screen = openDataUsage("com.example.good");
		assertEquals("0 KB", ((TextView) screen.findViewById(R.id.showUsed)).getText().toString());
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.circularProgressBar).getVisibility());

		// With zero usage, typing 5 shows 5.0 MB left and stores 5, the number as typed.
		assertEquals("5.0 MB left", setLimit(screen, "5"));
		assertEquals(5, storedLimit(10011), 0);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.circularProgressBar).getVisibility());
		assertEquals("RESET DATA LIMIT", ((Button) screen.findViewById(R.id.setLimit)).getText().toString());

		screen.findViewById(R.id.removeLimit).performClick();
		// After removal the stored value reads -1, and the screen returns to the state without a
		// limit.
		assertEquals(-1, storedLimit(10011), 0);
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.circularProgressBar).getVisibility());
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.showLeft).getVisibility());
		assertEquals("SET DATA LIMIT", ((Button) screen.findViewById(R.id.setLimit)).getText().toString());
	}

	@Test
	public void dataLimitStatesAndInvalidInput() {
		DataUsage screen = openDataUsage("com.example.good");
		// With zero usage, a limit of 0 already counts as reached.
		assertEquals("Data Limit Reached", setLimit(screen, "0"));
		// Negative and non-numeric input are rejected with a message that echoes the text. The
		// stored limit stays at the 0 from the first call.
		assertEquals("-2 is not a Valid Input", setLimit(screen, "-2"));
		assertEquals("ten is not a Valid Input", setLimit(screen, "ten"));
		assertEquals(0, storedLimit(10011), 0);

		// Usage reads zero here, so only a stored limit below zero is exhausted.
		new UsageStore(app()).open().saveUsage(10012, 0, -0.5);
		DataUsage exhausted = openDataUsage("com.example.plain");
		assertEquals("WARNING\nDATA LIMIT EXHAUSTED", ((TextView) exhausted.findViewById(R.id.showLeft)).getText().toString());
		assertEquals("RESET DATA LIMIT", ((Button) exhausted.findViewById(R.id.setLimit)).getText().toString());
	}

	@Test
	public void rateButtonShowsTheRating() {
		// Apps, expected titles and icons line up by index with the categories seeded in @Before.
		String[][] ratings = {{"com.example.good", "Safe"}, {"com.example.plain", "Fishy"}, {"com.example.bad", "Unsafe"}};
		int[] icons = {R.drawable.safe, R.drawable.fishy, R.drawable.unsafe};
		for (int i = 0; i < 3; i++) {
			tapApp(ratings[i][0]).findViewById(R.id.Rate).performClick();
			ShowSafe rating = next();
			assertEquals(ratings[i][1], ((TextView) rating.findViewById(R.id.catTitle)).getText().toString());
			assertEquals(icons[i], shadowOf(((ImageView) rating.findViewById(R.id.catLogo)).getDrawable()).getCreatedFromResId());
			assertTrue(((TextView) rating.findViewById(R.id.detail)).getText().length() > 0);
		}
	}

	@Test
	public void uninstallButtonAsksToDeleteThePackage() {
		tapApp("com.example.bad").findViewById(R.id.Uninstall).performClick();
		// Uninstall starts ACTION_DELETE with a package: URI for the tapped app and finishes the
		// grid screen.
		Intent delete = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, delete.getAction());
		assertEquals("package:com.example.bad", delete.getDataString());
		assertTrue(allApps.isFinishing());
	}
}
