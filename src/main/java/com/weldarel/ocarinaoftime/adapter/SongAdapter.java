/*
 * Shows songs in a list view, each row holding the song's tab image, its name in the song's own
 * text colour and a check mark. The check is green or gray depending on whether SaveLocal has the
 * song stored as completed. Rows are recycled: a layout is inflated only when no reusable row is
 * offered, and the looked-up views ride along in the row's tag. Completion is read again on each
 * getView call, so a newly completed song shows green the next time its row is drawn.
 */
package com.weldarel.ocarinaoftime.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldarel.ocarinaoftime.R;
import com.weldarel.ocarinaoftime.core.Song;
import com.weldarel.ocarinaoftime.util.SaveLocal;

import java.util.List;

public class SongAdapter extends BaseAdapter {

	private Activity mActivity;
	private List<Song> mList;

	public SongAdapter(Activity activity, List<Song> listSongs) {
		mActivity = activity;
		mList = listSongs;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Song getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		final Song entry = getItem(position);

		ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder();

			LayoutInflater inflater = (LayoutInflater)mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.row_song, null, false);

			holder.holderImage = (ImageView) convertView.findViewById(R.id.iv_SongTab);
			holder.holderName = (TextView) convertView.findViewById(R.id.tv_SongName);
			holder.holderUnlocked = (ImageView) convertView.findViewById(R.id.iv_Unlock);

			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The completed flag is keyed by the song name, so songs with equal names share one flag.
		boolean unlocked = SaveLocal.isUserCompletedSong(entry.getName());	
		// Each branch sets an image, so a recycled row never keeps the previous song's check.
		if(unlocked) {
			holder.holderUnlocked.setImageResource(R.drawable.ic_check_green);
		} else {
			holder.holderUnlocked.setImageResource(R.drawable.ic_check_gray);
		}

		holder.holderName.setText(entry.getName());
		// getSongTxtColorID holds a colour resource id, which is resolved here to the actual
		// colour value.
		holder.holderName.setTextColor(mActivity.getResources().getColor(entry.getSongTxtColorID()));
		
		holder.holderImage.setImageResource(entry.getSongTabID());

		

		return convertView;
	}

	public static class ViewHolder{
		TextView holderName;
		ImageView holderImage, holderUnlocked;	
	}

}
