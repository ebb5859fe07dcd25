/*
 * Feeds a list of game modes into a list view, one row per mode. The adapter keeps the caller's
 * list itself rather than a copy, so every call reads that same list. getView inflates a row only
 * when the list view offers no recycled row. It caches the row's child views in a ViewHolder
 * stored as the row's tag, then fills in the icon, the upper-cased name, the description and a
 * count that is shown only when it is above zero.
 */
package com.weldarel.ocarinaoftime.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldarel.ocarinaoftime.R;
import com.weldarel.ocarinaoftime.core.GameMode;

import java.util.List;

public class GameModeAdapter extends BaseAdapter {

	private Activity mActivity;
	private List<GameMode> mList;

	private SharedPreferences mPref;

	public GameModeAdapter(Activity activity, List<GameMode> listGameModes) {
		mActivity = activity;
		mList = listGameModes;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public GameMode getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names the same mode only while the list order
		// stays fixed.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		final GameMode entry = getItem(position);

		ViewHolder holder;
		// A null convertView means there is no row to reuse; otherwise the recycled row already
		// carries its ViewHolder in its tag.
		if(convertView == null){
			holder = new ViewHolder();

			LayoutInflater inflater = (LayoutInflater)mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.row_game_mode, null, false);

			holder.holderIcon = (ImageView) convertView.findViewById(R.id.iv_Rupees);
			holder.holderName = (TextView) convertView.findViewById(R.id.name);
			holder.holderDescription = (TextView) convertView.findViewById(R.id.description);
			holder.holderCount = (TextView) convertView.findViewById(R.id.count);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
				
		holder.holderIcon.setImageResource(entry.getIconID());
		holder.holderName.setText(entry.getName().toUpperCase());
		holder.holderDescription.setText(entry.getDescription());
		
		// Both branches set visibility on every call because a recycled row may still carry the
		// previous mode's state; GONE also removes the view's space, e.g. a count of 0 leaves no
		// gap.
		if(entry.getCount() > 0) {
			holder.holderCount.setVisibility(View.VISIBLE);
			// The "" + turns the int into text; passing the int alone would be read as a string
			// resource id.
			holder.holderCount.setText("" + entry.getCount());
		} else {
			holder.holderCount.setVisibility(View.GONE);
		}

		
		return convertView;
	}

	/**
	 * Keeps a row's child views so that recycled rows skip the findViewById lookups.
	 */
	public static class ViewHolder{
		TextView holderName, holderDescription, holderCount;
		ImageView holderIcon;
	}

}
