/*
 * Callback interface that receives a swiped item's view and position.
 */
package com.example.unhack.help;

import android.view.View;

public interface OnItemSwipeListener {
	void onItemSwiped(View v, int pos);
}
