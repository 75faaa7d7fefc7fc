package com.example.unhack.AppList;

import android.content.Intent;
import android.view.View;

/**
 * This class opens the knowmore screen for the current filter.
 *
 */
class OpenKnowmoreClickListener implements View.OnClickListener{

	AppListView listView=null;
	
	OpenKnowmoreClickListener(AppListView listView){
		this.listView=listView;
	}

	@Override
	public void onClick(View view) {
	
		Intent i=new Intent(listView,KnowmoreActivity.class);
		// The list screen's current filterType goes under the key "filter", which KnowmoreActivity
		// uses to pick its description set.
		i.putExtra("filter",listView.filterType);
		listView.startActivity(i);
	}

	

}
