package com.example.unhack.AppList;

import android.view.View;

/**
 * This class listens event on clicking Knowmore info button.
 *
 */
class KnowmoreCloseListener implements View.OnClickListener {

	final KnowmoreActivity activity;

	KnowmoreCloseListener(KnowmoreActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Finishing returns to the previous screen. onPause plays the push-out animation on the
		// way.
		activity.finish();
	}

}
