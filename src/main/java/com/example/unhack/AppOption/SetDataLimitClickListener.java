/*
 * Handles a tap on the set-limit button of a DataUsage screen. It parses the typed text as a float
 * and, for a value of zero or more, saves it with the screen's uid and total usage through
 * UsageStore, shows the progress bar and remove button and relabels the set button; other input
 * puts an error into leftLabel instead.
 */
package com.example.unhack.AppOption;

import android.view.View;

import com.example.unhack.widgets.UsageStore;
import com.google.b.a.a.au;

class SetDataLimitClickListener implements View.OnClickListener {
    final DataUsage dataUsage;

    SetDataLimitClickListener(DataUsage dataUsage) {
        this.dataUsage = dataUsage;
    }

    @Override
    public void onClick(final View view) {
        dataUsage.leftLabel.setVisibility(View.VISIBLE);
        dataUsage.tracker.a(au.a("Data Usage", "Data usage", "data usage set", null).a());
        try {
            // Stored on the DataUsage before parsing so the catch block can echo the raw text: new
            // Float("abc") throws NumberFormatException, giving "abc is not a Valid Input".
            dataUsage.statusText = dataUsage.limitInput.getText().toString();
            float limit = new Float(dataUsage.statusText);
            // Written as !(limit >= 0) so NaN is rejected along with negatives; a plain limit < 0
            // test would let NaN through.
            if (!(limit >= 0))
                dataUsage.leftLabel.setText(dataUsage.statusText + " is not a Valid Input");
            else {
                UsageStore usageStore = new UsageStore(dataUsage);
                usageStore.open();
                usageStore.saveUsage(dataUsage.uid, dataUsage.totalUsage, limit);
                dataUsage.progressBar.setVisibility(View.VISIBLE);
                dataUsage.removeLimitButton.setVisibility(View.VISIBLE);
                dataUsage.updateLimitStatus(dataUsage.uid);
                usageStore.close();
                dataUsage.setLimitButton.setText("RESET DATA LIMIT");
            }
        } catch (Exception e) {
            dataUsage.leftLabel.setText(dataUsage.statusText + " is not a Valid Input");
        }
    }
}
