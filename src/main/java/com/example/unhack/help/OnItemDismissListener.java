/*
 * Callback interface that receives a dismissed item's view and position.
 */
package com.example.unhack.help;

import android.view.View;

public interface OnItemDismissListener {
	void onItemDismissed(View view, int position);
}
