/*
 * Fills a grid of cells, each with an icon resource and a caption that joins a title and its
 * description. The three parallel arrays are read at the same position, and titles sets getCount,
 * so the other two must be at least as long.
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

public class GridAdapter extends BaseAdapter {
	private Context context;
	private final String[] titles;
	private final String[] descriptions;
	private final int[] icons;

	public GridAdapter(Context context, String[] titles,
			String[] descriptions, int[] icons) {
		this.context = context;
		this.icons = icons;
		this.titles = titles;
		this.descriptions = descriptions;
	}
	@Override
	public int getCount() {
		return titles.length;
	}
	@Override
	public Object getItem(int position) {
		// Returns no item object and an id of 0 for every cell, so selection must go by position.
		return null;
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View grid;
		// Fetched on every call, even when a recycled cell makes inflation unnecessary.
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			grid = inflater.inflate(R.layout.grid_single, null);
		}
		else
		{
			grid = convertView ;
		}
		TextView textView = (TextView) grid.findViewById(R.id.grid_text);
		Typeface tf = Typeface.createFromAsset(textView.getContext().getAssets(),"NexaL.otf");
		textView.setTypeface(tf);
		ImageView imageView = (ImageView) grid.findViewById(R.id.grid_image);
		// Caption format: the title "Camera" with the description "2 MB" gives "Camera [ 2 MB ]".
		textView.setText(titles[position] + " [ " + descriptions[position]
				+ " ]");
		imageView.setImageResource(icons[position]);
		return grid;
	}
}
