/*
 * Builds every screen that shows the shared action bar menu, using one intent that holds all the
 * extras those screens read, and checks the icon swap, the Help and About items and the menu key.
 * The About test clicks the contact span directly and checks the mail intent. The Help test sends
 * raw DOWN/UP pairs to cards, exercising HelpFlow's swipe threshold and its finish when the last
 * card goes.
 */
package com.example.unhack;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.unhack.AppList.AppListView;
import com.example.unhack.AppOption.DataUsage;
import com.example.unhack.AppOption.Permission;
import com.example.unhack.AppOption.ShowSafe;
import com.example.unhack.actionbar.About;
import com.example.unhack.actionbar.Filter;
import com.example.unhack.help.HelpFlow;
import com.lucideustech.unhack.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.example.unhack.AppHarness.app;
import static com.example.unhack.AppHarness.install;
import static com.example.unhack.AppHarness.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The action bar menu, About and Help. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private static int moreIcon(Menu menu) {
		// Menu icons are compared by the resource they were created from.
		return shadowOf(menu.findItem(R.id.a_More).getIcon()).getCreatedFromResId();
	}

	@Test
	public void everyMenuSwapsItsIconOpensHelpAndAboutAndTakesTheMenuKey() {
		// No permissions are passed, so the notes app has empty permission arrays.
		install("com.example.notes", 10021, 0);
		// The extras of an app's screens, and of Warning as its notification opens it.
		Intent app = new Intent().putExtra("AppPackageName", "com.example.notes").putExtra("count", 1)
				.putExtra("packagename", new String[] {"com.example.notes"})
				.putExtra("title", new String[] {"Notes"}).putExtra("data", new double[] {0});
		Class<?>[] screens = {Homebegin.class, Filter.class, AppListView.class, Permission.class,
				DataUsage.class, ShowSafe.class, Warning.class};
		for (Class<?> screen : screens) {
			// Each screen gets a copy of the shared intent retargeted with setClass, so every
			// screen sees the same extras.
			Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class),
					new Intent(app).setClass(app(), screen)).setup().get();
			Menu menu = shadowOf(activity).getOptionsMenu();
			assertEquals(R.drawable.ham, moreIcon(menu));
			activity.onMenuOpened(Window.FEATURE_ACTION_BAR, menu);
			// Opening the menu panel swaps the ham icon for the arrow, and closing it swaps back.
			// The screen name labels the failure.
			assertEquals(screen.getSimpleName(), R.drawable.arrow, moreIcon(menu));
			activity.onPanelClosed(Window.FEATURE_ACTION_BAR, menu);
			assertEquals(R.drawable.ham, moreIcon(menu));

			// clickMenuItem returns true when the item was handled. Each started intent is
			// consumed right away, so the next loop pass starts clean.
			assertTrue(shadowOf(activity).clickMenuItem(R.id.help));
			assertEquals(HelpFlow.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
			assertTrue(shadowOf(activity).clickMenuItem(R.id.About));
			assertEquals(About.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
			assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		}
	}

	@Test
	public void aboutShowsItsTextsAndMailsTheContactAddress() {
		shadowOf(Robolectric.buildActivity(Homebegin.class).setup().get()).clickMenuItem(R.id.About);
		About about = next();
		assertTrue(((TextView) about.findViewById(R.id.aboutapp)).getText().toString().contains("UnHack answers"));
		TextView contact = about.findViewById(R.id.LuciCont);
		Spanned text = (Spanned) contact.getText();
		// The first clickable span in the contact line is the mail link, and MailLinkSpan builds
		// the mailto from the text it covers.
		text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(contact);
		Intent mail = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:contact@company.example", mail.getDataString());
	}

	private static void swipe(View card, float fromX, float toX) {
		// ACTION_DOWN at fromX, then ACTION_UP at toX, with no moves in between. Those two points
		// are all that HelpFlow's onTouch reads.
		card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 10, 0));
		card.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, toX, 10, 0));
	}

	@Test
	public void helpCardsAreSwipedAwayUntilTheFlowEnds() {
		shadowOf(Robolectric.buildActivity(Homebegin.class).setup().get()).clickMenuItem(R.id.help);
		HelpFlow help = next();
		LinearLayout cards = help.findViewById(R.id.cards);
		int count = cards.getChildCount();
		assertEquals(app().getResources().getStringArray(R.array.help_steps).length, count);

		View first = cards.getChildAt(0);
		// A one-pixel move stays under the touch slop, so no card is removed.
		swipe(first, 100, 101);
		assertEquals(count, cards.getChildCount());
		// A 280-pixel move to the left removes the card and detaches it from the container.
		swipe(first, 300, 20);
		assertEquals(count - 1, cards.getChildCount());
		assertNull(first.getParent());
		// Every card but the last is swiped right, and the flow must still be open with one card
		// left.
		while (cards.getChildCount() > 1) {
			swipe(cards.getChildAt(0), 20, 300);
		}
		assertFalse(help.isFinishing());
		// Dismissing the last card finishes HelpFlow.
		swipe(cards.getChildAt(0), 300, 20);
		assertTrue(help.isFinishing());
	}
}
