/*
 * Feeds a grid with one image cell per drawable resource id in the array it is given. The count,
 * the items and the views all index that same array, and a cell's item id is just its position.
 */
package com.galrimex.men.tshirt.photo.suit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/** One grid cell per drawable id, showing that drawable. */
public class ImageAdapter extends BaseAdapter {
	private Context mContext;
	private int[] mThumbIds;

	public ImageAdapter(Context context, int[] thumbIds) {
		mContext = context;
		mThumbIds = thumbIds;
	}

	@Override
	public int getCount() {
		return mThumbIds.length;
	}

	@Override
	public Object getItem(int position) {
		return mThumbIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled cell when the grid offers one, and only then sets the drawable for
		// this position, so no earlier image lingers.
		ImageView imageView = convertView == null ? new ImageView(mContext) : (ImageView) convertView;
		imageView.setImageResource(mThumbIds[position]);
		return imageView;
	}
}
