package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's request. It carries nothing, since the stand-in AdView loads
 * nothing.
 */
public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
