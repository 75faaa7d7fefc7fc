/*
 * Binds parallel arrays of titles, icons, usage texts, sizes and package names into dataoverlist
 * rows, one row per title. Each bind also reads the package's version name from PackageManager and
 * attaches an AppClickListener to the icon, so a tap opens DataUsage for that app.
 */
package com.example.unhack.widgets;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lucideustech.unhack.R;

public class DataUsageListAdapter extends BaseAdapter{
	private LayoutInflater inflater ;
	/**
	 * All five arrays are read at the same position, and titles sets getCount, so each must be at
	 * least as long as titles or an ArrayIndexOutOfBoundsException is thrown.
	 */
	private Drawable [] icons;
	private String[] titles , sizes , dataTexts ;

	private String [] packageNames;
	Context context ;

	/**
	 * dataTexts and sizes are both String arrays, so swapping them still compiles.
	 */
	public DataUsageListAdapter(Context context , String[] titles ,  Drawable[] icons,  String[] dataTexts , String[] sizes  , String[] packageNames)
	{
		this.context = context ;
		inflater = LayoutInflater.from(context) ;
		this.icons  = icons ;
		this.titles= titles ;
		this.dataTexts = dataTexts ;
		this.sizes = sizes ;
		this.packageNames = packageNames ;
	}
	@Override
	public int getCount() {
		return titles.length ;
	}

	@Override
	public Object getItem(int position) {

		// No item objects or ids are exposed, so callers must work from the position.
		return null ;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null)
		{
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.dataoverlist , parent, false);
		}
		TextView appName , data , size , appSize ;
		appName = (TextView) convertView.findViewById(R.id.appname);
		data = (TextView) convertView.findViewById(R.id.data);
		size = (TextView) convertView.findViewById(R.id.size);
		// This view only receives the typeface; its text is not set here.
		appSize = (TextView) convertView.findViewById(R.id.text1);
		ImageView iconView = (ImageView) convertView.findViewById(R.id.applogo);

		Typeface tf = Typeface.createFromAsset(appName.getContext().getAssets(),"NexaL.otf");
		appName.setTypeface(tf);
		data.setTypeface(tf);
		size.setTypeface(tf);
		appSize.setTypeface(tf);
	
		appName.setText(titles[position]);
		// Logged at error level under the "check" tag on every bind.
		Log.e("check" , "title " + titles[position]);
		data.setText(dataTexts[position]);
		Log.e("check" , "data " + dataTexts[position]);
		size.setText(sizes[position]);
		Log.e("check" , "size " + sizes[position]);
		iconView.setImageDrawable(icons[position]);	
		
		String title = titles[position] ; 
		String packageName = packageNames[position] ;
		
		PackageInfo packageInfo = null ;
		try {
			// A package that is not installed throws NameNotFoundException. The stack trace is
			// printed and versionName becomes null, which is then passed to the listener and on to
			// DataUsage.
			packageInfo = context.getPackageManager().getPackageInfo(packageName,PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String versionName = packageInfo != null ? packageInfo.versionName : null ;
	
		// A new listener replaces the previous one on a recycled view, so a tap always targets the
		// row now shown.
		iconView.setOnClickListener(new AppClickListener(this , title, packageName , versionName ));
		return convertView;
	}




}
