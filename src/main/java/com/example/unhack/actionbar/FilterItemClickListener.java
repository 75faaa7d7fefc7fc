/*
 * Turns a tap on a filter list row into a launch of AppListView, passing the row position as the
 * "filter" extra and that row's entry from the counts array as "Count".
 */
package com.example.unhack.actionbar;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.unhack.AppList.AppListView;

// opens the app list for the clicked filter, passing along its count
class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final Filter filterActivity;
    private final int[] counts;

    FilterItemClickListener(Filter filterActivity, int[] counts) {
        this.filterActivity = filterActivity;
        this.counts = counts;
    }

    @Override
    public void onItemClick(AdapterView parent, final View view,
                            final int position, long id) {

        Intent filter = new Intent(filterActivity, AppListView.class);
        filter.putExtra("filter", position);
        // The position indexes counts directly, so the array needs at least as many entries as the
        // list has rows; a tap on row 5 with a four-entry array throws
        // ArrayIndexOutOfBoundsException.
        filter.putExtra("Count", counts[position]);
        filterActivity.startActivity(filter);
    }
}
