/*
 * Feeds a grid of apps, with each cell showing one AppInfo's title and icon in the NexaL font.
 * Cells are recycled: a grid_app_unsafe cell is inflated only when no convertView is given, and
 * each bind overwrites the title and icon.
 */
package com.example.unhack.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lucideustech.unhack.R;

import java.util.List;

public class AppListAdapter extends BaseAdapter{
	private LayoutInflater inflater ;
	/**
	 * Raw List whose elements are cast to AppInfo in getView, so any other element type throws
	 * ClassCastException when its cell is drawn.
	 */
	private List items ;
	private Drawable defaultIcon ;
	private Context context ;
	public AppListAdapter(Context context , List items)
	{
		this.context = context ;
		inflater = LayoutInflater.from(context) ;
		this.items  = items ;
		// Loaded once here and reused for every item whose icon is null.
		defaultIcon = context.getResources().getDrawable(R.drawable.demo);
	}
	@Override
	public int getCount() {
		return items.size() ;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id stays tied to an app only while the list order
		// is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if(convertView == null)
		{
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.grid_app_unsafe , parent , false);
		}
			
		TextView titleView = (TextView) convertView.findViewById(R.id.appTitle);

		// we will get font here to set
		Typeface tf = Typeface.createFromAsset(titleView.getContext().getAssets(),"NexaL.otf");
		titleView.setTypeface(tf);

		ImageView appLogoImageView = (ImageView) convertView.findViewById(R.id.appLogo);
		// With an empty list getCount is 0, so this guard only matters if getView is still called.
		if(items.size() != 0)
		{
			titleView.setText(((AppInfo)items.get(position)).getTitle());
			if(((AppInfo)items.get(position)).getIcon() != null)
				appLogoImageView.setImageDrawable(((AppInfo)items.get(position)).getIcon());
			else
				appLogoImageView.setImageDrawable(defaultIcon);
			
		}
		return convertView;
	}
	@Override
	public void notifyDataSetChanged() {
	
		super.notifyDataSetChanged();
	}
}
