/*
 * Opens DataUsage for one app when its icon in the data-usage list is tapped. It sends title,
 * package name and version name under the same extra keys AppActionDialog uses, and starts the
 * activity from the adapter's context.
 */
package com.example.unhack.widgets;

import android.content.Intent;
import android.view.View;

import com.example.unhack.AppOption.DataUsage;

class AppClickListener implements View.OnClickListener
{
	final DataUsageListAdapter adapter;
	private final String title ; 
	private final String packageName ;
	private final String versionName ;
	AppClickListener(DataUsageListAdapter adapter , String title , String packageName , String versionName)
	{
		this.adapter = adapter;
		this.title = title ;
		this.packageName = packageName ;
		this.versionName = versionName ;
	}
	@Override
	public void onClick(View v) {
	
		Intent j = new Intent(adapter.context , DataUsage.class) ;
		j.putExtra("AppTitle", title);
		j.putExtra("AppPackageName", packageName);
		j.putExtra("AppVersionName", versionName);
		adapter.context.startActivity(j);
		
	}
}
