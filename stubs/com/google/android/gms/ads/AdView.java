package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ads library's banner: a plain placeholder with the word "Ad". It loads nothing.
 */
public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.DKGRAY);
		setBackgroundColor(Color.LTGRAY);
	}

	/**
	 * Does nothing, unlike the library's AdView, which requests an ad and shows it in the banner.
	 */
	public void loadAd(AdRequest request) {
	}
}
