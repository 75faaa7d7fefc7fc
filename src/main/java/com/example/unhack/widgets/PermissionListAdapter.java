/*
 * Shows permission entries as rows that pair a label with an icon resource from two parallel
 * arrays. It is built the same way as FilterListAdapter but inflates list_permission rows.
 */
package com.example.unhack.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lucideustech.unhack.R;

public class PermissionListAdapter extends BaseAdapter {
	private Context context;
	private final String[] labels;
	/**
	 * Indexed alongside labels, whose length gives getCount, so it needs at least as many entries.
	 */
	private final int[] icons;
	private LayoutInflater inflater ;

	public PermissionListAdapter(Context context, String[] labels, int[] icons) {
		this.context = context;
		inflater = LayoutInflater.from(context) ;
		this.icons = icons;
		this.labels = labels;
	}

	@Override
	public int getCount() {

		return labels.length;
	}

	@Override
	public Object getItem(int position) {

		// No item objects or ids are exposed, so callers go by position.
		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A row is inflated only when no recycled view is given; label, icon and font are
		// reapplied on every bind.
		if(convertView == null)
		{
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_permission, parent, false);
		}
			
		TextView textView = (TextView) convertView.findViewById(R.id.text1);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.image1);

		Typeface tf = Typeface.createFromAsset(textView.getContext().getAssets(),"NexaL.otf");
		textView.setTypeface(tf);

		textView.setText(labels[position]);
		imageView.setImageResource(icons[position]);
		return convertView;
	}
}
