/*
 * Stacks one text card per entry of the help_steps array in a LinearLayout and removes them on
 * horizontal swipes. Every card shares the activity as its touch listener. onTouch keeps the press
 * position in downX and, on release, decides whether the gesture was a swipe. A swipe goes to
 * onItemSwiped, which removes the view, then to onItemDismissed, which finishes the activity once
 * the container has no children. downX is shared by all cards and only holds a meaning between one
 * card's DOWN and its UP.
 */
package com.example.unhack.help;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.b.a.a.au;
import com.google.b.a.a.p;
import com.lucideustech.unhack.R;

/**
 * Help screen: one card per step of using the app. A card swiped left or right slides to that
 * side and is removed; the flow finishes when the last card is dismissed.
 */
public class HelpFlow extends Activity implements View.OnTouchListener, OnItemSwipeListener,
		OnItemDismissListener {

	LinearLayout cards;
	private float downX;
	private p tracker = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);

		tracker = p.a((Context) this);
		tracker.a(au.a("Help", "Help visible", "help cards", null).a());

		getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.Actionbar)));
		cards = (LinearLayout) findViewById(R.id.cards);
		// The font is loaded once and shared by every card, not created again for each inflation.
		Typeface typeface = Typeface.createFromAsset(cards.getContext().getAssets(), "NexaL.otf");
		for (String step : getResources().getStringArray(R.array.help_steps)) {
			// Inflating against the container without attaching gives the card LinearLayout
			// params, and addView then appends the cards in array order.
			TextView card = (TextView) getLayoutInflater().inflate(R.layout.help_card, cards, false);
			card.setTypeface(typeface);
			card.setText(step);
			card.setOnTouchListener(this);
			cards.addView(card);
		}
	}

	/**
	 * A horizontal move past the touch slop, from press to release, is a swipe to that side.
	 */
	@Override
	public boolean onTouch(View card, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// getRawX is measured on the screen, so the offset is not affected by the card
			// shifting under the finger.
			downX = event.getRawX();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float dx = event.getRawX() - downX;
			// Only the press and release points count, and ACTION_MOVE is ignored. For example,
			// with a slop of 8 px, a press at 100 and a release at 101 give a dx of 1 and nothing
			// happens; 300 to 20 gives -280, which is a LEFT swipe.
			if (Math.abs(dx) > ViewConfiguration.get(this).getScaledTouchSlop()) {
				SwipeDirection direction = dx < 0 ? SwipeDirection.LEFT : SwipeDirection.RIGHT;
				// The card is pushed a full width off that side before it is removed.
				card.setTranslationX(direction == SwipeDirection.LEFT ? -card.getWidth() : card.getWidth());
				onItemSwiped(card, cards.indexOfChild(card));
			}
		}
		// Returning true for every event keeps the card receiving the whole gesture, including the
		// ACTION_UP this listener depends on.
		return true;
	}

	@Override
	public void onItemSwiped(View v, int pos) {
		// The view is removed first, so the child count read in onItemDismissed already leaves
		// this card out.
		cards.removeView(v);
		onItemDismissed(v, pos);
	}

	@Override
	public void onItemDismissed(View view, int position) {
		// A count of zero means the card just removed was the last one.
		if (cards.getChildCount() == 0) {
			finish();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		p.a((Context) this).a(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		p.a((Context) this).b(this);
	}
}
