/*
 * Lists filter choices as rows that pair a label with an icon resource from two parallel arrays.
 * It reuses recycled list_filter rows and applies the NexaL font on each bind.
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

public class FilterListAdapter extends BaseAdapter {
	private Context context;
	private final String[] labels;
	/**
	 * Read at the same position as labels, whose length sets getCount, so it must have at least as
	 * many entries.
	 */
	private final int[] icons;
	private LayoutInflater inflater ;

	public FilterListAdapter(Context context, String[] labels, int[] icons) {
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

		// No item object or id is exposed, so click handlers must go by position.
		return null;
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
			convertView = inflater.inflate(R.layout.list_filter, parent, false);
		}
			
		TextView textView = (TextView) convertView.findViewById(R.id.text1);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.image1);

		// A Typeface is created from the asset on every bind, recycled rows included.
		Typeface tf = Typeface.createFromAsset(textView.getContext().getAssets(),"NexaL.otf");
		textView.setTypeface(tf);

		textView.setText(labels[position]);
		imageView.setImageResource(icons[position]);
		return convertView;
	}
}
