/*
 * Static helpers used from @Before methods and test bodies, all working on the single Robolectric
 * application. Installed packages, started intents and preferences persist for the rest of a test.
 * The unhack.server system property set by backend stays set for the rest of the JVM run.
 */
package com.example.unhack;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.AbsListView;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: packages installed through Robolectric's package manager, the screen an
 * activity started, the backend stand-in, and waiting for work on other threads.
 */
final class AppHarness {

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Installs a package as a device holds it (labelled with its name, its APK path set) whose
	 * requested permissions are all granted.
	 */
	static void install(String packageName, int uid, int flags, String... permissions) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionName = "1.0";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = packageName;
		info.applicationInfo.uid = uid;
		info.applicationInfo.flags = flags;
		info.applicationInfo.sourceDir = "/data/app/" + packageName + "/base.apk";
		info.requestedPermissions = permissions;
		// The flags array matches requestedPermissions in length, and every entry is GRANTED.
		// Called with no permissions, both arrays are empty.
		info.requestedPermissionsFlags = new int[permissions.length];
		Arrays.fill(info.requestedPermissionsFlags, PackageInfo.REQUESTED_PERMISSION_GRANTED);
		shadowOf(app().getPackageManager()).installPackage(info);
	}

	/** Creates and shows the activity that the app started last, as the system does. */
	static <T extends Activity> T next() {
		// getNextStartedActivity consumes the intent, so each call moves to the next start. When
		// nothing was started the intent is null and open fails with a NullPointerException.
		return open(shadowOf(app()).getNextStartedActivity());
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) {
		try {
			// The class is taken from the component name, so the intent must be explicit. The same
			// intent goes to buildActivity, so the screen reads its extras.
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			// setup runs create, start, postCreate, resume and visible, so the screen is fully
			// shown when it is returned.
			return (T) Robolectric.buildActivity(screen, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Taps the cell at this position of a grid or list. */
	static void tapItem(AbsListView list, int position) {
		// The cell view is built fresh from the adapter, and the position also serves as the row
		// id passed to the item click listener.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** The backend stand-in with this package=category table, and unhack.server pointed at it. */
	static BackendServer backend(String... table) throws Exception {
		// Each table string becomes one package=category line in a temporary properties file, and
		// that file is what BackendServer is given.
		File file = File.createTempFile("categories", ".properties");
		Files.write(file.toPath(), Arrays.asList(table));
		BackendServer backend = new BackendServer(0, file.getPath());
		// address() supplies the base that HttpPoster puts in front of every request path.
		System.setProperty("unhack.server", backend.address());
		return backend;
	}

	/** Waits up to five seconds for work on another thread. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// 100 polls 50 ms apart make the five seconds. The final assertion checks once more, so a
		// condition met during the last sleep still passes.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		assertTrue(done.getAsBoolean());
	}
}
