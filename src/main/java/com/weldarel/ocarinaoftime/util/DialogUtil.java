/*
 * Builds the app's dialogs: three full-screen custom dialogs (exit, song completed, game mode
 * choice) and one plain alert for errors. Each full-screen dialog inflates its layout and is set
 * non-cancelable, so only its own buttons close it. Each then wires its listeners, is shown, and
 * only after that is stretched to the full window. Those listeners cast the activity to
 * MainActivity to play sounds and drive the game, so the three full-screen methods need a
 * MainActivity; errorDialog works with any activity.
 */
package com.weldarel.ocarinaoftime.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldarel.ocarinaoftime.App;
import com.weldarel.ocarinaoftime.R;
import com.weldarel.ocarinaoftime.activity.MainActivity;
import com.weldarel.ocarinaoftime.adapter.GameModeAdapter;
import com.weldarel.ocarinaoftime.core.Song;

public class DialogUtil {
	
	public static void exitDialog(final Activity activity) {
		final Dialog dialog = new Dialog(activity, R.style.full_screen_dialog);

		LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.dialog_exit, null, false);
		dialog.setContentView(v);
		// The back key and taps outside do not close it; only the quit button or the X does.
		dialog.setCancelable(false);
		
		LinearLayout btnYesQuitGame = (LinearLayout) v.findViewById(R.id.btn_YesQuitGame);
		ImageView ivXClose = (ImageView) v.findViewById(R.id.iv_XClose);
		
		btnYesQuitGame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();	
			}
		});
		
		ivXClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((MainActivity)activity).playSound(MainActivity.soundID_MenuClose);
				dialog.dismiss();			
			}
		});
		
		dialog.show();
		// Sizing comes after show() so the match-parent layout applies to the window as displayed,
		// rather than being replaced by the window's default size when it is shown.
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}
	
	/**
	 * A standard alert with a fixed "Error" title, the given message and one OK button that only
	 * dismisses it.
	 */
	public static void errorDialog(final Activity activity, String message) {

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Error");

		builder.setMessage(message)
		.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();			
			}
		});
		builder.create();
		builder.show();
	}
	
	/**
	 * Congratulates on a finished song, showing its name in its own colour and the stored count of
	 * completed songs. Close stops the song and removes its view before dismissing. Share picks
	 * its message by store, and the play/pause icon pauses or resumes playback.
	 */
	public static void congratsDialog(final Activity activity, final Song song) {
		final Dialog dialog = new Dialog(activity, R.style.full_screen_dialog);

		LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.dialog_congrats, null, false);
		dialog.setContentView(v);
		dialog.setCancelable(false);
		
		final LinearLayout btnClose = (LinearLayout) v.findViewById(R.id.close);
		ImageView ivShare = (ImageView) v.findViewById(R.id.iv_Share);
		ImageView ivPausePlay = (ImageView) v.findViewById(R.id.iv_PausePlay);
		TextView tvSongsName = (TextView) v.findViewById(R.id.tv_SongName);
		tvSongsName.setText(song.getName());
		tvSongsName.setTextColor(activity.getResources().getColor(song.getSongTxtColorID()));
		
		ImageView ivRupees = (ImageView) v.findViewById(R.id.iv_Rupees);
		ivRupees.setImageResource(R.drawable.rupees_yellow);
		
		TextView tvCount = (TextView) v.findViewById(R.id.scoreCount);
		tvCount.setTextColor(activity.getResources().getColor(R.color.green_score));
		// Reads the stored count when the dialog opens; if saveZeldaSongsCompleted has already run
		// for this song, e.g. moving the count from 3 to 4, the dialog shows 4.
		tvCount.setText("" + SaveLocal.getUserPlayedZeldaSongsCount());
		
		btnClose.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				((MainActivity)activity).playSound(MainActivity.soundID_MenuClose);
				((MainActivity)activity).stopSongAndRemoveView();
				dialog.dismiss();			
			}
		});
		
		ivShare.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// App reports which store this build targets, and the share text is picked to
				// match.
				if(App.isForGooglePlayStore()) ShareUtil.shareImage(activity, activity.getString(R.string.share_message));
				else ShareUtil.shareImage(activity, activity.getString(R.string.share_message_amazon_store));
			}
		});
		
		ivPausePlay.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// Flips the icon's activated state on each tap, in step with each playPausePlay
				// call, so the icon can reflect the switched state.
				v.setActivated(!v.isActivated());
				((MainActivity)activity).playPausePlay();
			}
		});
		
		dialog.show();
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}
	
	/**
	 * Lists the modes from App.getListGamesMode through a GameModeAdapter. A tap passes the row
	 * position straight to startGameModeSelected, so positions must follow the order of App's
	 * list. Opening the dialog calls setUiGameModeDefault(false) once it is shown, and Return
	 * calls it with true after dismissing.
	 */
	public static void openGamesModeDialog(final Activity activity) {
		final Dialog dialog = new Dialog(activity, R.style.full_screen_dialog);

		LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.dialog_open_games_mode, null, false);
		dialog.setContentView(v);
		dialog.setCancelable(false);
		
		LinearLayout btnReturn = (LinearLayout) v.findViewById(R.id.returnButton);
		
		btnReturn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((MainActivity)activity).playSound(MainActivity.soundID_MenuClose);
				dialog.dismiss();	
				((MainActivity)activity).setUiGameModeDefault(true);
			}
		});
		
		ListView lvGameModes = (ListView) v.findViewById(R.id.lv);
		final GameModeAdapter adapter = new GameModeAdapter(activity, App.getListGamesMode());
		lvGameModes.setAdapter(adapter);
		
		lvGameModes.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				((MainActivity)activity).playSound(MainActivity.soundID_MenuSelect);
				// The dialog is dismissed before the chosen mode starts.
				dialog.dismiss();
				((MainActivity)activity).startGameModeSelected(position);
			}
		});
		
		dialog.show();
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		((MainActivity)activity).setUiGameModeDefault(false);
	}

}
