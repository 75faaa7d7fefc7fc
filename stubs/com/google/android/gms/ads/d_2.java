package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's request maker.
 */
public class d_2 {

	public AdRequest a() {
		return new AdRequest.Builder().build();
	}
}
