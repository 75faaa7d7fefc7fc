package com.example.unhack.AppOption;

import android.view.View;

import com.example.unhack.widgets.UsageStore;
import com.google.b.a.a.au;

/**
 * Stores a limit for dataUsage.uid only when the typed text parses as a number of zero or more.
 */
class SetDataLimitClickListener implements View.OnClickListener {
    final DataUsage dataUsage;

    SetDataLimitClickListener(DataUsage dataUsage) {
        this.dataUsage = dataUsage;
    }

    @Override
    public void onClick(final View view) {
        dataUsage.leftLabel.setVisibility(View.VISIBLE);
        dataUsage.helper.a(au.a("Data Usage", "Data usage", "data usage set", null).a());
        try {
            dataUsage.statusText = dataUsage.limitInput.getText().toString();
            float q = new Float(dataUsage.statusText);
            // Written as !(q >= 0) so NaN is rejected along with negatives; a plain q < 0 test
            // would let NaN through.
            if (!(q >= 0))
                dataUsage.leftLabel.setText(dataUsage.statusText + " is not a Valid Input");
            else {
                double p = 1.0*q;
                UsageStore usageStore = new UsageStore(dataUsage);
                usageStore.open();
                usageStore.saveUsage(dataUsage.uid, dataUsage.totalUsage, p);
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
