/*
 * Each test starts with two user apps and one system app installed next to the app under test,
 * then walks through home, Analyze, the filter grid and the group screens. The new-app count
 * compares the installed count with the float appNum stored in MyPrefs2 at the last analysis.
 * Group counts come from the permissions each non-system package requests. Every test builds fresh
 * activities, so what one screen writes to preferences is what the next one reads.
 */
package com.example.unhack;

import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.unhack.AppList.AppListView;
import com.example.unhack.AppList.KnowmoreActivity;
import com.example.unhack.actionbar.Filter;
import com.example.unhack.service.DatabaseUpdateStart;
import com.lucideustech.unhack.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.example.unhack.AppHarness.app;
import static com.example.unhack.AppHarness.install;
import static com.example.unhack.AppHarness.next;
import static com.example.unhack.AppHarness.tapItem;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Home, analyze, the permission groups, a group's apps and know more. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Before
	public void installApps() {
		// With the app itself, three non-system apps.
		install("com.example.sms", 10001, 0, "android.permission.SEND_SMS", "android.permission.READ_SMS");
		install("com.example.cam", 10002, 0, "android.permission.CAMERA");
		// FLAG_SYSTEM keeps this app out of every count and list below, even though it requests
		// contacts.
		install("com.example.system", 10003, ApplicationInfo.FLAG_SYSTEM, "android.permission.READ_CONTACTS");
	}

	/**
	 * A new home is built on every call, so the text is computed again from whatever appNum was
	 * just stored.
	 */
	private String newAppText() {
		Homebegin home = Robolectric.buildActivity(Homebegin.class).setup().get();
		return ((TextView) home.findViewById(R.id.newApp)).getText().toString();
	}

	@Test
	public void homeShowsAppsNewSinceLastAnalysisAndAnAd() {
		Homebegin home = Robolectric.buildActivity(Homebegin.class).setup().get();
		// No analysis has run yet, so all three non-system apps count as new.
		assertEquals("3 new apps since last analysis", ((TextView) home.findViewById(R.id.newApp)).getText().toString());
		assertEquals("Ad", ((TextView) home.findViewById(R.id.adView)).getText().toString());
	}

	@Test
	public void newAppWordingFollowsTheCountStoredAtTheLastAnalysis() {
		// appNum is a float. With three apps, storing 2 gives 1 with singular wording; storing 3
		// gives 0, which also keeps the singular form.
		app().getSharedPreferences("MyPrefs2", 0).edit().putFloat("appNum", 2).commit();
		assertEquals("1 new app since last analysis", newAppText());
		app().getSharedPreferences("MyPrefs2", 0).edit().putFloat("appNum", 3).commit();
		assertEquals("0 new app since last analysis", newAppText());
	}

	@Test
	public void analyzeStoresTheCountUpdatesOnceAndOpensFilter() {
		Homebegin home = Robolectric.buildActivity(Homebegin.class).setup().get();
		home.findViewById(R.id.Apps).performClick();
		// Analyze stores the current count as the new baseline.
		assertEquals(3f, app().getSharedPreferences("MyPrefs2", 0).getFloat("appNum", 0), 0);
		// While the first flag in updatePrefsFile is not cleared, Analyze also starts
		// DatabaseUpdateStart. After the flag is cleared, the second click starts nothing.
		assertEquals(DatabaseUpdateStart.class.getName(),
				shadowOf(app()).getNextStartedService().getComponent().getClassName());
		Filter filter = next();
		// The Total extra carries the same count to the filter screen.
		assertEquals(3, filter.getIntent().getIntExtra("Total", 0));

		app().getSharedPreferences("updatePrefsFile", 0).edit().putBoolean("first", false).commit();
		home.findViewById(R.id.Apps).performClick();
		// The first service intent was already consumed above, so null here proves the second
		// click started none.
		assertNull(shadowOf(app()).getNextStartedService());
	}

	private Filter openFilter() {
		Robolectric.buildActivity(Homebegin.class).setup().get().findViewById(R.id.Apps).performClick();
		return next();
	}

	@Test
	public void filterCountsNonSystemAppsPerGroup() {
		GridView grid = openFilter().findViewById(R.id.grid);
		// Eleven permission groups plus the Show All cell.
		assertEquals(12, grid.getAdapter().getCount());
		String[] cells = new String[12];
		for (int i = 0; i < 12; i++) {
			cells[i] = ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.grid_text)).getText().toString();
		}
		// The SMS app asks for two SMS permissions but is counted once. Neither installed app
		// requests INTERNET, yet Internet shows one.
		assertArrayEquals(new String[] {"SMS [ 1 ]", "Call Log [ 0 ]", "Contact [ 0 ]", "Location [ 0 ]",
				"SD Card [ 0 ]", "Camera [ 1 ]", "Microphone [ 0 ]", "Internet [ 1 ]", "Browser History [ 0 ]",
				"Calendar [ 0 ]", "Device Info [ 0 ]", "Show All [ 3 ]"}, cells);
	}

	@Test
	public void aGroupCellListsItsAppsOrSaysThereAreNone() {
		Filter filter = openFilter();
		GridView grid = filter.findViewById(R.id.grid);
		tapItem(grid, 0);
		AppListView sms = next();
		assertEquals(R.drawable.msg1, shadowOf(((ImageView) sms.findViewById(R.id.imageOption1)).getDrawable()).getCreatedFromResId());
		assertEquals("Apps that can view your SMS", ((TextView) sms.findViewById(R.id.filterOption1)).getText().toString());
		GridView apps = sms.findViewById(R.id.gridUnSafe);
		assertEquals(1, apps.getAdapter().getCount());
		assertEquals("com.example.sms", ((TextView) apps.getAdapter().getView(0, null, apps).findViewById(R.id.appTitle)).getText().toString());

		tapItem(grid, 1);
		AppListView calls = next();
		assertEquals("No application can view your Call Logs", ((TextView) calls.findViewById(R.id.filterOption1)).getText().toString());
		// An empty group shows a message and sets no adapter at all, not an empty one.
		assertNull(((GridView) calls.findViewById(R.id.gridUnSafe)).getAdapter());

		tapItem(grid, 11);
		AppListView all = next();
		assertEquals(3, ((GridView) all.findViewById(R.id.gridUnSafe)).getAdapter().getCount());
		// The Show All list hides the know more button.
		assertEquals(View.INVISIBLE, all.findViewById(R.id.knowmore).getVisibility());
	}

	@Test
	public void knowMoreListsTheGroupsRisksAndCloses() {
		tapItem((GridView) openFilter().findViewById(R.id.grid), 0);
		AppListView sms = next();
		sms.findViewById(R.id.knowmore).performClick();
		KnowmoreActivity knowmore = next();
		ListView risks = knowmore.findViewById(R.id.list2);
		// The SMS group lists six risks, each a text row with an icon.
		assertEquals(6, risks.getAdapter().getCount());
		View first = risks.getAdapter().getView(0, null, risks);
		assertEquals("They can read your text messages", ((TextView) first.findViewById(R.id.text1)).getText().toString());
		assertEquals(R.drawable.text, shadowOf(((ImageView) first.findViewById(R.id.image1)).getDrawable()).getCreatedFromResId());
		knowmore.findViewById(R.id.knowmore2).performClick();
		// The close button finishes the know more screen.
		assertTrue(knowmore.isFinishing());
	}
}
