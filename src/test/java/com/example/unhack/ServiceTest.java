/*
 * Drives the app's category-database services, its package and power receivers, the data-limit
 * warning and the usage store under Robolectric, against a local BackendServer that rates four
 * packages. Before each test the server starts and four apps are installed through AppHarness,
 * whose second number is the uid that UsageStore rows are keyed by: a row for 10031 is what puts
 * com.example.good into the warning. Each test triggers a receiver or screen, then hands the
 * queued service start to runNextService, which builds that service and runs its start as the
 * system would. Category results are awaited through waitFor with a condition on the database, and
 * openCursors then checks that lookups closed every cursor.
 */
package com.example.unhack;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.widget.ListView;
import android.view.View;
import android.widget.TextView;

import com.example.unhack.AppOption.DataUsage;
import com.example.unhack.service.CheckDataUsage;
import com.example.unhack.service.DataBaseUpdateReceiver;
import com.example.unhack.service.DatabaseUpdateBroad;
import com.example.unhack.service.DatabaseUpdateStart;
import com.example.unhack.service.NewPackageUpdate;
import com.example.unhack.widgets.AntilucidroidDbHelper;
import com.example.unhack.widgets.UsageStore;
import com.lucideustech.unhack.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import static com.example.unhack.AppHarness.app;
import static com.example.unhack.AppHarness.install;
import static com.example.unhack.AppHarness.next;
import static com.example.unhack.AppHarness.open;
import static com.example.unhack.AppHarness.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The category database services and the data-limit warning. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

	private BackendServer backend;
	private final AntilucidroidDbHelper categories = new AntilucidroidDbHelper(app());

	@Before
	public void startBackendAndInstallApps() throws Exception {
		// com.example.unknown has no line here, so the server answers it "Unknown";
		// com.example.new is rated but installed only by the package-added test.
		backend = AppHarness.backend("com.example.good=Trusted", "com.example.bad=Not Trusted",
				"com.example.system=Trusted", "com.example.new=Trusted");
		install("com.example.good", 10031, 0);
		install("com.example.bad", 10032, 0);
		install("com.example.unknown", 10033, 0);
		// Installed as a system app: the server rates it Trusted, yet the update test expects it
		// to stay at NiD.
		install("com.example.system", 10034, ApplicationInfo.FLAG_SYSTEM);
	}

	@After
	public void stopBackend() {
		// JUnit runs this even when the test failed, so each test's server is shut down.
		backend.stop();
	}

	/** Creates the service the app started last, and hands it its start, as the system does. */
	private static Intent runNextService() {
		// Each call removes one queued start from the shadow, so two calls walk through two
		// starts; with nothing queued the intent is null and the next line throws a
		// NullPointerException.
		Intent intent = shadowOf(app()).getNextStartedService();
		try {
			Class<?> service = Class.forName(intent.getComponent().getClassName());
			// The intent itself is passed so the service sees its extras, with flags 0 and start
			// id 1.
			Robolectric.buildService(service.asSubclass(android.app.Service.class), intent).create().startCommand(0, 1);
		} catch (ClassNotFoundException e) {
			// A start naming a class that is not on the test classpath fails the test here.
			throw new AssertionError(e);
		}
		return intent;
	}

	/** Cursors opened in a method of this name and never closed. */
	private static long openCursors(String method) {
		// The set drops an error reported twice; an error counts when its message mentions Cursor
		// and any frame of its stack has the given method name, in any class.
		return new HashSet<>(ShadowCloseGuard.getErrors()).stream()
				.filter(error -> error.getMessage().contains("Cursor"))
				.filter(error -> Arrays.stream(error.getStackTrace()).anyMatch(line -> line.getMethodName().equals(method)))
				.count();
	}

	@Test
	public void updateStoresTheServersCategoriesAndTheAppsOwnEntry() throws Exception {
		// Clicking the Apps view on the home screen is what queues the DatabaseUpdateStart checked
		// on the next line.
		Robolectric.buildActivity(Homebegin.class).setup().get().findViewById(R.id.Apps).performClick();
		assertEquals(DatabaseUpdateStart.class.getName(), runNextService().getComponent().getClassName());
		// The rows are checked through a condition rather than once, since the update may still be
		// writing when startCommand returns.
		waitFor(() -> categories.queryCategory("com.example.good").equals("CT")
				&& categories.queryCategory("com.example.bad").equals("DNT"));
		// The app's own package reads CT although the server table has no line for it.
		assertEquals("CT", categories.queryCategory("com.lucideustech.unhack"));
		assertEquals("NiD", categories.queryCategory("com.example.system"));
		// The default true would mean no update has finished; the update stores false under
		// "first".
		assertFalse(app().getSharedPreferences("updatePrefsFile", 0).getBoolean("first", true));
		// getCategoryOrRegister must close every cursor it opened during the update.
		assertEquals(0, openCursors("getCategoryOrRegister"));
	}

	@Test
	public void packageAddedLooksUpThatPackageAndReplacedRunsTheWholeUpdate() throws Exception {
		// Installed only now, so com.example.new has no row until the receiver's service looks it
		// up.
		install("com.example.new", 10035, 0);
		// The receiver is called directly with the package in the data URI, and must queue a
		// NewPackageUpdate whose PACKAGE extra is the part after "package:".
		new DataBaseUpdateReceiver().onReceive(app(),
				new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.new")));
		Intent added = runNextService();
		assertEquals(NewPackageUpdate.class.getName(), added.getComponent().getClassName());
		assertEquals("com.example.new", added.getStringExtra("PACKAGE"));
		waitFor(() -> categories.queryCategory("com.example.new").equals("CT"));
		// Only the added package is looked up: com.example.good, installed but not yet updated in
		// this test, still has no row.
		assertEquals("NiD", categories.queryCategory("com.example.good"));

		// A replaced package queues a start without the PACKAGE extra, which runs the whole
		// update, so com.example.good then reads CT.
		new DataBaseUpdateReceiver().onReceive(app(),
				new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.example.good")));
		assertNull(runNextService().getStringExtra("PACKAGE"));
		waitFor(() -> categories.queryCategory("com.example.good").equals("CT"));
	}

	@Test
	public void powerConnectedUpdatesUnlessTheUpdateRuns() {
		// Reporting DatabaseUpdateStart as running makes the power receiver start nothing at all,
		// neither the update nor the usage check.
		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(app(), DatabaseUpdateStart.class);
		ActivityManager manager = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(manager).setServices(Collections.singletonList(running));
		app().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
		// The broadcast reaches the receiver only once the main looper runs its queue.
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(app()).getNextStartedService());

		// With no update running, one power connection queues DatabaseUpdateBroad and then
		// CheckDataUsage, in that order.
		shadowOf(manager).setServices(Collections.<ActivityManager.RunningServiceInfo>emptyList());
		app().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
		ShadowLooper.idleMainLooper();
		assertEquals(DatabaseUpdateBroad.class.getName(), runNextService().getComponent().getClassName());
		assertEquals(CheckDataUsage.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
	}

	/**
	 * The data-limit warning is posted under notification id 1; this gives null if none was
	 * posted.
	 */
	private Notification warning() {
		NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(manager).getNotification(1);
	}

	@Test
	public void exhaustedLimitIsNotifiedAndOpensWarning() {
		// Usage reads zero here, so a stored limit below zero is passed.
		new UsageStore(app()).open().saveUsage(10031, 0, -0.5);
		// Uid 10032 has a limit of 3 that zero usage does not exceed, so only com.example.good is
		// listed.
		new UsageStore(app()).open().saveUsage(10032, 0, 3);
		app().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
		ShadowLooper.idleMainLooper();
		// The first start is DatabaseUpdateBroad; it is run and its intent dropped to reach the
		// usage check.
		runNextService();
		assertEquals(CheckDataUsage.class.getName(), runNextService().getComponent().getClassName());

		Notification notification = warning();
		assertEquals("WARNING!", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("1 Application has exhausted it's data limit", notification.extras.getString(Notification.EXTRA_TEXT));
		// The notification's tap intent is opened as the Warning screen it targets.
		Warning screen = open(shadowOf(notification.contentIntent).getSavedIntent());
		ListView list = screen.findViewById(R.id.listapp);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("com.example.good", ((TextView) row.findViewById(R.id.appname)).getText().toString());
		// Zero usage shows as 0.0 with the unit MB.
		assertEquals("0.0", ((TextView) row.findViewById(R.id.data)).getText().toString());
		assertEquals("MB", ((TextView) row.findViewById(R.id.size)).getText().toString());

		// Tapping the logo opens DataUsage for that package under the extra AppPackageName.
		row.findViewById(R.id.applogo).performClick();
		DataUsage usage = next();
		assertEquals("com.example.good", usage.getIntent().getStringExtra("AppPackageName"));

		// An app uninstalled since the warning has no usage to show: its screen closes.
		shadowOf(app().getPackageManager()).removePackage("com.example.good");
		row.findViewById(R.id.applogo).performClick();
		assertTrue(next().isFinishing());
	}

	@Test
	public void warningCountsAppsAndShowsMegabytesOrGigabytes() {
		new UsageStore(app()).open().saveUsage(10031, 0, -0.5);
		new UsageStore(app()).open().saveUsage(10032, 0, -2);
		// Only created, never started: the service posts the warning from creation, here counting
		// both uids 10031 and 10032.
		Robolectric.buildService(CheckDataUsage.class).create();
		assertEquals("2 Applications have exhausted their data limit", warning().extras.getString(Notification.EXTRA_TEXT));

		// The Warning screen is fed its arrays directly: count rows, with package name, title and
		// usage figure at the same index.
		Intent intent = new Intent(app(), Warning.class).putExtra("count", 2)
				.putExtra("packagename", new String[] {"com.example.good", "com.example.bad"})
				.putExtra("title", new String[] {"Good", "Bad"}).putExtra("data", new double[] {2048, 1572864});
		ListView list = open(intent).findViewById(R.id.listapp);
		String[] figures = new String[2];
		for (int i = 0; i < 2; i++) {
			View row = list.getAdapter().getView(i, null, list);
			figures[i] = ((TextView) row.findViewById(R.id.data)).getText() + " " + ((TextView) row.findViewById(R.id.size)).getText();
		}
		// The figures are scaled: 2048 shows as 2048/1024 = 2.0 MB, while 1572864 gives
		// 1572864/1024 = 1536 MB and is shown one unit up as 1536/1024 = 1.5 GB.
		assertArrayEquals(new String[] {"2.0 MB", "1.5 GB"}, figures);
	}

	@Test
	public void usageStoreSavesUpdatesAndDeletesOneRowPerApp() throws Exception {
		UsageStore store = new UsageStore(app()).open();
		assertEquals(1, store.saveUsage(3, 0, 10));
		assertEquals(2, store.saveUsage(7, 0, 50));
		// A second save for uid 7 changes its row instead of adding one: the limit reads back as
		// 80, not 50.
		assertEquals(1, store.saveUsage(7, 0, 80));
		assertEquals(80, store.getUserLimit(7), 0);
		// A uid with no row reads as -1.
		assertEquals(-1, store.open().getUserLimit(8), 0);
		store.open();
		// Deleting returns the rows removed, 1 and then 0 for a uid already gone, and leaves uid 3
		// in place.
		assertEquals(1, store.deleteUsage(7));
		assertEquals(0, store.deleteUsage(7));
		assertEquals(-1, store.getUserLimit(7), 0);
		assertEquals(10, store.open().getUserLimit(3), 0);

		// A raised database version drops the table and creates it anew.
		Constructor<?> helper = Class.forName("com.example.unhack.widgets.UsageDbHelper").getDeclaredConstructor(Context.class);
		helper.setAccessible(true);
		SQLiteOpenHelper usage = (SQLiteOpenHelper) helper.newInstance(app());
		usage.onUpgrade(usage.getWritableDatabase(), 1, 2);
		// After the upgrade the row saved for uid 3 is gone.
		assertEquals(-1, store.open().getUserLimit(3), 0);
	}

	@Test
	public void categoryAnswersFollowTheStoredRow() {
		categories.queryCategory("any");
		String[][] rows = {{"a.trusted", "Trusted"}, {"a.untrusted", "Not Trusted"}, {"a.other", "Maybe"}};
		for (String[] row : rows) {
			ContentValues values = new ContentValues();
			values.put("APPPACKAGE", row[0]);
			values.put("CATEGORY", row[1]);
			categories.getWritableDatabase().insert("APPLICATIONS", null, values);
		}
		assertEquals("CT", categories.queryCategory("a.trusted"));
		assertEquals("DNT", categories.queryCategory("a.untrusted"));
		assertEquals("ERROR", categories.queryCategory("a.other"));
		assertEquals("NiD", categories.queryCategory("a.missing"));
		// queryCategory must close its cursor on all four outcomes, the missing row included.
		assertEquals(0, openCursors("queryCategory"));
	}
}
