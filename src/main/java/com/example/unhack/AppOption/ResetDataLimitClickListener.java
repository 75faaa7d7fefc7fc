package com.example.unhack.AppOption;

import android.view.View;

import com.example.unhack.widgets.UsageStore;

class ResetDataLimitClickListener implements View.OnClickListener {
    final DataUsage dataUsage;

    ResetDataLimitClickListener(DataUsage dataUsage) {
        this.dataUsage = dataUsage;
    }

    @Override
    public void onClick(View v) {
        UsageStore store = new UsageStore(dataUsage);
        store.open();
        int result = store.deleteUsage(dataUsage.uid);
        store.close();
        // The limit controls are hidden only when deleteUsage reports a positive count. A result
        // of 0 leaves them as they are.
        if (result > 0) {
            dataUsage.setLimitButton.setText("SET DATA LIMIT");
            dataUsage.progressBar.setVisibility(View.INVISIBLE);
            dataUsage.leftLabel.setVisibility(View.INVISIBLE);
            dataUsage.removeLimitButton.setVisibility(View.INVISIBLE);

        }
    }
}
