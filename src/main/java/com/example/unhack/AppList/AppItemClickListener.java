package com.example.unhack.AppList;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.example.unhack.widgets.AppActionDialog;
import com.google.b.a.a.au;

/**
 * This class listens app click event and opens a dialog box containing the features of the app.
 *
 */
class AppItemClickListener implements AdapterView.OnItemClickListener{

	AppListView listView=null;
	
	AppItemClickListener(AppListView listView){
		this.listView=listView;
	}

	/**
	 * position indexes listView.appList directly, so the list rows must stay in the same order as
	 * appList.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position,long id) {
		listView.tracker.a(au.a(
		        "App Option on",
		        "App Dialog opened",
		        "app option",null).a());

			/**
			 * Custom dialog with the options of that particular app.
			 */
	    AppActionDialog appActionDialog=new AppActionDialog(listView,listView.appList.get(position).getTitle(),
	    		listView.appList.get(position).getPackageName(),listView.appList.get(position).getVersionName(),listView.appList.get(position).getDataLimit());
	  
	    // A transparent window background lets only the dialog's own layout show, without the
	    // default dialog frame.
	    appActionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	    appActionDialog.show();
		
	}
	

}
