/*
 * Runs the main ocarina screen: a touch on the ocarina image is turned into one of five notes by
 * reading the pixel colour of a hidden mask image at the touch point, and each note plays a
 * SoundPool sample and flashes its button. A dialog picks one of four modes: song mode checks the
 * notes against a chosen song, challenge mode does the same with random songs and a running score,
 * memory mode replays a growing random sequence that the user must repeat, and free play only
 * sounds the notes. The modes share static flags kept in App (song, challenge and memory mode, and
 * whether the app is replaying a sequence), which onTouch reads to decide which checker gets each
 * note. They also share the note indices mCountSongPlay and mCountGamePlay and the displayed score
 * mCurrentScore. In memory mode control alternates: gameMemoryTurn blocks touches, mUpdateUI
 * replays the sequence on a Handler, and userTurn unblocks touches for checkGameSequence.
 */
package com.weldarel.ocarinaoftime.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldarel.ocarinaoftime.App;
import com.weldarel.ocarinaoftime.R;
import com.weldarel.ocarinaoftime.adapter.SongAdapter;
import com.weldarel.ocarinaoftime.core.Song;
import com.weldarel.ocarinaoftime.util.ColorTool;
import com.weldarel.ocarinaoftime.util.DialogUtil;
import com.weldarel.ocarinaoftime.util.SaveLocal;
import com.weldarel.ocarinaoftime.util.ToastUtil;
import com.weldarel.ocarinaoftime.util.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The annotation permits the float setAlpha calls, which are also guarded at run time by SDK_INT
 * checks with an int fallback.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MainActivity extends Activity implements View.OnTouchListener {

	/* Constants */

	public static final int GAME_MODE_CHALLENGE = 1;
	/**
	 * Mode codes received by startGameModeSelected; any other value starts nothing.
	 */
	public static final int GAME_MODE_ZELDA_SONGS = 0;
	public static final int GAME_MODE_FREE_PLAY = 3;
	public static final int GAME_MODE_MEMORY = 2;

	/**
	 * Resting opacity of the note buttons on the int setAlpha path, which uses a 0 to 255 scale.
	 */
	private static int ALPHA_INT_BUTTONS = 50;
	/**
	 * Resting opacity on the float path; animationButtonClick raises a button to full opacity and
	 * returns it to this value when the fade ends.
	 */
	private static float ALPHA_FLOAT_BUTTONS = 0.25f;

	/* Variables */

	private int mCurrentScore = 0;
	/**
	 * Set to true by the SoundPool load-complete listener registered in onCreate.
	 */
	boolean isSoundsLoaded = false;
	/**
	 * Static SoundPool sample IDs for the menu sounds, assigned again by setMediaPlayerObjects
	 * each time the activity is created.
	 */
	public static int soundID_MenuOpen;
	public static int soundID_MenuClose;
	public static int soundID_MenuSelect;

	/**
	 * Samples played when a song is completed and when a wrong note ends a mode.
	 */
	public static int soundID_SongCorrect;
	public static int soundID_SongWrong;

	private SoundPool mSoundPool;
	private AudioManager mAudioManager;
	/**
	 * Song whose note list checkSongSequence compares against in song and challenge mode; it also
	 * supplies the final music and the congratulation dialog content.
	 */
	private Song mCurrentSongPlaying;
	/**
	 * Index of the next expected song note; onTouch passes it with a post-increment, so the first
	 * touch is checked against index 0.
	 */
	private int mCountSongPlay;

	/**
	 * Sample IDs for the five note buttons, used both for user touches and by playGameNote during
	 * memory replay.
	 */
	private int soundID_C_up;
	private int soundID_C_down;
	private int soundID_C_left;
	private int soundID_C_right;
	private int soundID_A;

	/**
	 * Memory-mode sequence of note numbers 1 to 5, using the same numbering as playGameNote and
	 * the colour branches in onTouch.
	 */
	private List<Integer> mGameSequence;
	/**
	 * During the user's turn this is the index of the next expected memory note;
	 * displayCoolMessage also reads it to decide whether a toast gets text.
	 */
	private int mCountGamePlay = 0;
	/**
	 * Paces mUpdateUI on the main thread; mSequencePlay is the index of the next note that the
	 * replay will sound.
	 */
	private final Handler mHandler = new Handler();
	private int mSequencePlay = 0;

	/**
	 * Pauses the final song when the phone starts ringing; it is registered in onCreate and
	 * removed in onDestroy so the telephony service stops calling back into a destroyed activity.
	 */
	PhoneStateListener phoneStateListener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			if (state == TelephonyManager.CALL_STATE_RINGING) {
				if (mMusicFinalSong != null) {
					mMusicFinalSong.pause();
				}
			}
			super.onCallStateChanged(state, incomingNumber);
		}
	};

	/**
	 * Player for a completed song's music; it is created in playFinalSong and released by
	 * stopSongAndRemoveView and onDestroy.
	 */
	private MediaPlayer mMusicFinalSong;
	/**
	 * Loaded once in onCreate; displayInterstitial shows it only if it has finished loading.
	 */
	private InterstitialAd interstitial;

	/* Objects */

	private RelativeLayout mSettingButtonView;
	private RelativeLayout mVolumeButtonView;

	private LinearLayout mBtnSettings;
	private LinearLayout mBtnVolume;
	private LinearLayout mStopButton;
	private TelephonyManager mTelephonyManager;

	private ImageView iv_OcarinaImage;
	private ImageView iv_Mask;
	private ImageView iv_A_Button;
	private ImageView iv_C_LEFT;
	private ImageView iv_C_RIGHT;
	private ImageView iv_C_UP;
	private ImageView iv_C_DOWN;

	/**
	 * Parent into which the score bar and the song tab are added and from which they are removed
	 * at run time.
	 */
	private RelativeLayout mRlMainView;

	/**
	 * Stop bar visible in free play and memory mode; its button ends the mode through
	 * finishMemoryGameMode.
	 */
	private RelativeLayout mStopView;

	/* Ads Objects */
	private AdView adView;
	private AdView adViewSmartBanner;
	private LinearLayout mBtnOpenGames;
	private RelativeLayout mOpenGamesButtonView;

	/**
	 * Listeners
	 */

	private View.OnClickListener onClickSettings = new View.OnClickListener() {

		// Clearing song state first means no song or challenge remains active behind the settings
		// screen.
		@Override
		public void onClick(View v) {
			// When entering the setting menu, stop the game play and release
			// song used.
			stopSongAndRemoveView();
			Intent intent = new Intent(getApplicationContext(),
					SettingsActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.switch_activity_left_in,
					R.anim.switch_activity_left_out);
		}
	};

	private View.OnClickListener onClickVolume = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// ADJUST_SAME with FLAG_SHOW_UI opens the system volume panel for the music stream
			// without changing the level.
			mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
		}
	};

	/**
	 * Used in both free play and memory mode; finishMemoryGameMode resets the memory state and
	 * restores the default menu and banner.
	 */
	private View.OnClickListener onClickStopMemoryMode = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			playSound(soundID_MenuClose);
			finishMemoryGameMode();
		}
	};

	private View.OnClickListener onClickOpenGamesMode = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// The dialog offers the mode choices that lead to startGameModeSelected.
			playSound(soundID_MenuSelect);

			DialogUtil.openGamesModeDialog(MainActivity.this);
		}
	};

	/**
	 * Override Methods
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this order is required.
		requestWindowFeature(Window.FEATURE_ACTION_BAR);
		setContentView(R.layout.activity_main);

		// Init ads
		adView = (AdView) findViewById(R.id.adView);
		adViewSmartBanner = (AdView) findViewById(R.id.adViewSmartBanner);

		// Create interstitial ad
		interstitial = new InterstitialAd(MainActivity.this);
		// Requesting the interstitial early gives it time to load before displayInterstitial is
		// first called.
		interstitial.setAdUnitId(App.getAdUnit_Splash_ID());

		// Create ad request for interstitial.
		AdRequest adRequestSplash = new AdRequest.Builder().build();

		// Begin loading interstitial.
		interstitial.loadAd(adRequestSplash);

		
		
		// The pool allows up to 10 simultaneous streams on the music stream, so the volume keys
		// handled in onKeyDown control the note sounds.
		mSoundPool = new SoundPool(10,AudioManager.STREAM_MUSIC,0);
		// The listener is attached before any sample load starts, so every load completion reaches
		// it.
		mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
					int status) {
				isSoundsLoaded = true;
			}
		});
		
		mAudioManager = ((AudioManager) getSystemService(AUDIO_SERVICE));

		// Needs mSoundPool from above; the sample IDs are usable immediately, but a sample sounds
		// only after its load completes.
		setMediaPlayerObjects();

		mRlMainView = (RelativeLayout) findViewById(R.id.rl_mainView);

		iv_OcarinaImage = (ImageView) findViewById(R.id.iv_Ocarina);
		iv_Mask = (ImageView) findViewById(R.id.iv_Mask);

		iv_A_Button = (ImageView) findViewById(R.id.iv_A_Button);
		iv_C_LEFT = (ImageView) findViewById(R.id.iv_C_Left);
		iv_C_RIGHT = (ImageView) findViewById(R.id.iv_C_Right);
		iv_C_UP = (ImageView) findViewById(R.id.iv_C_Up);
		iv_C_DOWN = (ImageView) findViewById(R.id.iv_C_Down);

		// Setup button menu

		mSettingButtonView = (RelativeLayout) findViewById(R.id.settingsButtonView);
		mVolumeButtonView = (RelativeLayout) findViewById(R.id.volumeButtonView);

		mBtnSettings = (LinearLayout) findViewById(R.id.settings);
		mBtnVolume = (LinearLayout) findViewById(R.id.volume);

		mOpenGamesButtonView = (RelativeLayout) findViewById(R.id.gamesButtonView);
		mBtnOpenGames = (LinearLayout) findViewById(R.id.games);

		mStopView = (RelativeLayout) findViewById(R.id.rl_StopView);
		mStopButton = (LinearLayout) findViewById(R.id.btn_Stop);

		// Dims all five note buttons so the user can still see where the touch areas are.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			iv_A_Button.setAlpha(ALPHA_FLOAT_BUTTONS);
			iv_C_LEFT.setAlpha(ALPHA_FLOAT_BUTTONS);
			iv_C_RIGHT.setAlpha(ALPHA_FLOAT_BUTTONS);
			iv_C_UP.setAlpha(ALPHA_FLOAT_BUTTONS);
			iv_C_DOWN.setAlpha(ALPHA_FLOAT_BUTTONS);
		} else {
			// Activate low level to show to user where are the hot spots
			iv_A_Button.setAlpha(ALPHA_INT_BUTTONS);
			iv_C_LEFT.setAlpha(ALPHA_INT_BUTTONS);
			iv_C_RIGHT.setAlpha(ALPHA_INT_BUTTONS);
			iv_C_UP.setAlpha(ALPHA_INT_BUTTONS);
			iv_C_DOWN.setAlpha(ALPHA_INT_BUTTONS);
		}

		// Starts with the menu buttons and the regular banner visible and the stop bar hidden.
		setUiGameModeDefault(true);

		mBtnSettings.setOnClickListener(onClickSettings);
		mBtnVolume.setOnClickListener(onClickVolume);
		mBtnOpenGames.setOnClickListener(onClickOpenGamesMode);
		mStopButton.setOnClickListener(onClickStopMemoryMode);
		// Only the ocarina image receives note touches; onTouch works out which note was hit from
		// the mask colour.
		iv_OcarinaImage.setOnTouchListener(this);

		mTelephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// The telephony service can be absent on some devices, so the listener is registered only
		// when it exists.
		if (mTelephonyManager != null) {
			mTelephonyManager.listen(phoneStateListener,
					PhoneStateListener.LISTEN_CALL_STATE);
		}

		App.saveParseInstalation();
	}

	@Override
	protected void onDestroy() {
		// The flag is static in App and would otherwise outlive this activity.
		App.setPlayingSongZeldaModeOn(false);

		if (mTelephonyManager != null) {
			mTelephonyManager.listen(phoneStateListener,
					PhoneStateListener.LISTEN_NONE);
		}

		// Releasing the pool frees every loaded sample, including the static menu sound IDs.
		if(mSoundPool!=null){
			mSoundPool.release();
		}

		if (mMusicFinalSong != null) {
			mMusicFinalSong.release();
		}

		if (adView != null) {
			adView.destroy();
		}

		if (adViewSmartBanner != null) {
			adViewSmartBanner.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 
	 * APP METHODS
	 */

	private void setMediaPlayerObjects() {
		
		// Each load returns the sample ID that playSound passes back to the pool; priority 1 is
		// the same for all samples.
		soundID_C_up = mSoundPool.load(this, R.raw.d2_med, 1);
		soundID_C_down = mSoundPool.load(this, R.raw.f_med, 1);
		soundID_C_left = mSoundPool.load(this, R.raw.b_med, 1);
		soundID_C_right = mSoundPool.load(this, R.raw.a_med, 1);
		soundID_A = mSoundPool.load(this, R.raw.d_med, 1);
		soundID_MenuOpen = mSoundPool.load(this, R.raw.menu_open, 1);
		soundID_MenuClose = mSoundPool.load(this, R.raw.menu_close, 1);
		soundID_MenuSelect = mSoundPool.load(this, R.raw.menu_select, 1);
		soundID_SongCorrect = mSoundPool.load(this, R.raw.song_correct, 1);
		soundID_SongWrong = mSoundPool.load(this, R.raw.song_wrong, 1);

	}

	/* Handling the keypad buttons */

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens an exit dialog instead of finishing, and the volume keys adjust the music
		// stream directly; any other key returns false so the system handles it.
		boolean handled = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			playSound(soundID_MenuOpen);
			DialogUtil.exitDialog(MainActivity.this);
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_SHOW_UI);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_SHOW_UI);
			break;
		default:
			handled = false;
			break;
		}

		return handled;
	}

	/**
	 * Create animation for button when play To give visual feedback to user
	 */

	private void animationButtonClick(final ImageView iv) {

		// Flash to full opacity, then fade; the listener restores the dimmed resting alpha when
		// the fade ends.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			iv.setAlpha(1.0f);
		} else {
			iv.setAlpha(100);
		}

		Animation fadeOut = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.fade_out);
		iv.startAnimation(fadeOut);

		fadeOut.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					iv.setAlpha(ALPHA_FLOAT_BUTTONS);
				} else {
					iv.setAlpha(ALPHA_INT_BUTTONS);
				}

			}
		});
	}

	/**
	 * Start the game mode selected from dialog
	 * 
	 * @param selected
	 */
	public void startGameModeSelected(int selected) {

		// Each known mode logs an analytics event and then starts that mode; unknown values do
		// nothing.
		switch (selected) {
		case GAME_MODE_ZELDA_SONGS:
			Utils.googleAnalyticsEvent((App) getApplication(),
					getString(R.string.ga_event_game_mode),
					getString(R.string.ga_event_action_clicked),
					"PLAY ZELDA SONGS");
			openDialogSongs();

			break;
		case GAME_MODE_CHALLENGE:
			Utils.googleAnalyticsEvent((App) getApplication(),
					getString(R.string.ga_event_game_mode),
					getString(R.string.ga_event_action_clicked),
					"CHALLENGE MODE");
			startChallengeMode();

			break;
		case GAME_MODE_MEMORY:
			Utils.googleAnalyticsEvent((App) getApplication(),
					getString(R.string.ga_event_game_mode),
					getString(R.string.ga_event_action_clicked),
					"MEMORY MODE");
			startNewMemoryGame();

			break;
		case GAME_MODE_FREE_PLAY:
			Utils.googleAnalyticsEvent((App) getApplication(),
					getString(R.string.ga_event_game_mode),
					getString(R.string.ga_event_action_clicked),
					"FREE PLAY");
			startFreePlayMode();

		default:
			break;
		}

	}

	/**
	 * No mode flag is set, so touches only sound notes and no checker runs.
	 */
	private void startFreePlayMode() {
		setUiGameModeDefault(false);
		mStopView.setVisibility(View.VISIBLE);
	}

	private void startChallengeMode() {
		setUiGameModeDefault(false);
		// The score bar is added before the first turn so updateRupeeScoreUI has a view to write
		// into.
		displayRupeeScoreUI(true, R.drawable.rupees_orange);
		gameChallengeTurn();
	}

	private void startNewMemoryGame() {
		// The flag is set before the first turn so that the user's touches reach
		// checkGameSequence.
		App.setGameMemoryModeOn(true);
		setUiGameModeDefault(false);
		mStopView.setVisibility(View.VISIBLE);
		displayRupeeScoreUI(true, R.drawable.rupees_blue);

		// The list is created once and cleared for each new game; together with the counter reset,
		// each game starts from an empty sequence at index 0.
		if (mGameSequence == null) {
			mGameSequence = new ArrayList<Integer>();
		}
		mGameSequence.clear();
		mCountGamePlay = 0;
		gameMemoryTurn();
	}

	/**
	 * Set up which advertisement to display
	 * 
	 * @param defaultVisible
	 *            Change the regular banner or to the smartBannerAdvertisement
	 *            when necessary
	 */

	public void setAdViews(boolean defaultVisible) {

		// Only one banner is visible at a time: the regular banner with the menu, or the smart
		// banner during play; each call sends a new ad request.
		if (defaultVisible) {

			adViewSmartBanner.setVisibility(View.GONE);
			adView.setVisibility(View.VISIBLE);
			// Create an ad request.
			AdRequest adRequest = new AdRequest.Builder().build();

			// Start loading the ad in the background.
			adView.loadAd(adRequest);

		} else {
			adView.setVisibility(View.GONE);
			adViewSmartBanner.setVisibility(View.VISIBLE);

			// Create an ad request.
			AdRequest adRequest = new AdRequest.Builder().build();

			// Start loading the ad in the background.
			adViewSmartBanner.loadAd(adRequest);
		}

	}

	/**
	 * Change UI for the need game mode
	 * 
	 * @param defaultVisible
	 *            show the default menu buttons and banner
	 */
	public void setUiGameModeDefault(boolean defaultVisible) {

		// Both branches hide the stop bar, so callers that need it (free play, memory) make it
		// visible after this call.
		if (defaultVisible) {
			mVolumeButtonView.setVisibility(View.VISIBLE);
			mSettingButtonView.setVisibility(View.VISIBLE);
			mOpenGamesButtonView.setVisibility(View.VISIBLE);
			mStopView.setVisibility(View.GONE);

		} else {
			mVolumeButtonView.setVisibility(View.GONE);
			mSettingButtonView.setVisibility(View.GONE);
			mOpenGamesButtonView.setVisibility(View.GONE);
			mStopView.setVisibility(View.GONE);
		}
		setAdViews(defaultVisible);
	}

	/**
	 * Dialog and UI methods
	 */

	private void openDialogSongs() {
		// The dialog cannot be cancelled with Back, so it closes only through the close button or
		// by picking a song.
		final Dialog dialog = new Dialog(this, R.style.full_screen_dialog);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.dialog_songs, null, false);
		dialog.setContentView(v);
		dialog.setCancelable(false);

		LinearLayout btnClose = (LinearLayout) v.findViewById(R.id.cancel);

		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				playSound(soundID_MenuClose);
				dialog.dismiss();
				// Closing without a choice restores the menu and regular banner that the mode
				// dialog's caller may have hidden.
				setUiGameModeDefault(true);
			}
		});

		ListView lvSongs = (ListView) v.findViewById(R.id.list_Songs);
		SongAdapter adapter = new SongAdapter(this, App.getListSongs());
		lvSongs.setAdapter(adapter);

		lvSongs.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				playSound(soundID_MenuSelect);

				// The adapter shows the same App list, so the clicked position selects the
				// matching Song.
				final Song song = App.getListSongs().get(position);
				mCurrentSongPlaying = song;
				mCountSongPlay = 0;
				dialog.dismiss();

				// Show that the tablayout is active on the app.
				App.setPlayingSongZeldaModeOn(true);
				displayRupeeScoreUI(true, R.drawable.rupees_yellow);
				// In song mode the score bar shows the number of songs saved as completed rather
				// than a per-game score.
				mCurrentScore = SaveLocal.getUserPlayedZeldaSongsCount();
				updateRupeeScoreUI();
				displayLayoutSongTabBottom(true, false);

				Utils.googleAnalyticsEvent((App) getApplication(),
						getString(R.string.ga_event_zelda_song),
						getString(R.string.ga_event_action_clicked),
						song.getName());
			}

		});
		dialog.show();
		// The dialog size is set after show, so the window already exists when its layout is set
		// to full screen.
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
	}

	/**
	 * Adds the score bar only when it is missing; if it already exists, nothing changes, including
	 * the rupee image.
	 */
	private void displayRupeeScoreUI(boolean display, int rupeeId) {

		RelativeLayout view = (RelativeLayout) findViewById(R.id.rr_RupeeScoreView);

		if (display) {
			if (view == null) {
				View v = LayoutInflater.from(this).inflate(
						R.layout.layout_rupee_score, null);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP,
						RelativeLayout.TRUE);
				params.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
						RelativeLayout.TRUE);
				mRlMainView.addView(v, params);

				// The bar is looked up again after being added because the inflated view was not
				// kept as a typed reference.
				RelativeLayout rlRupeeView = (RelativeLayout) findViewById(R.id.rr_RupeeScoreView);
				ImageView ivRupee = (ImageView) rlRupeeView
						.findViewById(R.id.iv_Rupees);
				ivRupee.setImageResource(rupeeId);
			}
		} else {
			if (view != null) {
				mRlMainView.removeView(view);
			}
		}

	}

	/**
	 * Does nothing when no score bar is attached.
	 */
	private void updateRupeeScoreUI() {
		RelativeLayout view = (RelativeLayout) findViewById(R.id.rr_RupeeScoreView);
		if (view != null) {
			TextView score = (TextView) view.findViewById(R.id.scoreCount);
			score.setText("" + mCurrentScore);
		}
	}

	/**
	 * Show or hide the bottom tab that displays which notes of the song were
	 * played.
	 * 
	 * @param playChallengeTitle
	 *            show the challenge title above the notes
	 */
	private void displayLayoutSongTabBottom(boolean playing,
			boolean playChallengeTitle) {

		// The tab is inflated on first use and again after checkSongSequence removes it on a
		// completed song.
		LinearLayout ll_SongTab = (LinearLayout) findViewById(R.id.ll_SongTab);

		if (ll_SongTab == null) {
			View v = LayoutInflater.from(this).inflate(
					R.layout.layout_song_tab, null);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					RelativeLayout.TRUE);
			mRlMainView.addView(v, params);
			ll_SongTab = (LinearLayout) findViewById(R.id.ll_SongTab);
		}

		// Starting play hides the menu (showing the smart banner) and the stop bar, and blanks all
		// eight note slots so each attempt starts empty.
		if (playing) {
			setUiGameModeDefault(false);
			mStopView.setVisibility(View.GONE);
			ll_SongTab.setVisibility(View.VISIBLE);
			LinearLayout challengeTitleView = (LinearLayout) findViewById(R.id.ll_ChallengeTitleView);

			// Display title to play challenge mode
			if (playChallengeTitle) {
				challengeTitleView.setVisibility(View.VISIBLE);
			} else {
				challengeTitleView.setVisibility(View.GONE);
			}

			ImageView iv_Tone1 = (ImageView) findViewById(R.id.iv_Tone1);
			ImageView iv_Tone2 = (ImageView) findViewById(R.id.iv_Tone2);
			ImageView iv_Tone3 = (ImageView) findViewById(R.id.iv_Tone3);
			ImageView iv_Tone4 = (ImageView) findViewById(R.id.iv_Tone4);
			ImageView iv_Tone5 = (ImageView) findViewById(R.id.iv_Tone5);
			ImageView iv_Tone6 = (ImageView) findViewById(R.id.iv_Tone6);
			ImageView iv_Tone7 = (ImageView) findViewById(R.id.iv_Tone7);
			ImageView iv_Tone8 = (ImageView) findViewById(R.id.iv_Tone8);

			iv_Tone1.setVisibility(View.INVISIBLE);
			iv_Tone2.setVisibility(View.INVISIBLE);
			iv_Tone3.setVisibility(View.INVISIBLE);
			iv_Tone4.setVisibility(View.INVISIBLE);
			iv_Tone5.setVisibility(View.INVISIBLE);
			iv_Tone6.setVisibility(View.INVISIBLE);
			iv_Tone7.setVisibility(View.INVISIBLE);
			iv_Tone8.setVisibility(View.INVISIBLE);
		} else {
			// Stopping restores the default menu and hides the tab but leaves it attached for
			// reuse.
			setUiGameModeDefault(true);
			ll_SongTab.setVisibility(View.GONE);
		}

	}

	/**
	 * Set up the display song sequence image and receive the sequence to display
	 * 
	 * @param sequence
	 */
	private void displaySequenceNotesImage(int sequence) {

		// Index n reveals slot n+1; indices 8 and above reveal nothing, though checkSongSequence
		// still checks those notes.
		switch (sequence) {
		case 0:
			ImageView iv_Tone1 = (ImageView) findViewById(R.id.iv_Tone1);
			iv_Tone1.setVisibility(View.VISIBLE);
			setImageViewNote(iv_Tone1, sequence);
			break;
		case 1:
			ImageView iv_Tone2 = (ImageView) findViewById(R.id.iv_Tone2);
			iv_Tone2.setVisibility(View.VISIBLE);
			setImageViewNote(iv_Tone2, sequence);
			break;
		case 2:
			ImageView iv_Tone3 = (ImageView) findViewById(R.id.iv_Tone3);
			iv_Tone3.setVisibility(View.VISIBLE);
			setImageViewNote(iv_Tone3, sequence);
			break;
		case 3:
			ImageView iv_Tone4 = (ImageView) findViewById(R.id.iv_Tone4);
			iv_Tone4.setVisibility(View.VISIBLE);
			setImageViewNote(iv_Tone4, sequence);
			break;
		case 4:
			ImageView iv_Tone5 = (ImageView) findViewById(R.id.iv_Tone5);
			iv_Tone5.setVisibility(View.VISIBLE);
			setImageViewNote(iv_Tone5, sequence);
			break;
		case 5:
			ImageView iv_Tone6 = (ImageView) findViewById(R.id.iv_Tone6);
			iv_Tone6.setVisibility(View.VISIBLE);
			setImageViewNote(iv_Tone6, sequence);
			break;
		case 6:
			ImageView iv_Tone7 = (ImageView) findViewById(R.id.iv_Tone7);
			iv_Tone7.setVisibility(View.VISIBLE);
			setImageViewNote(iv_Tone7, sequence);
			break;
		case 7:
			ImageView iv_Tone8 = (ImageView) findViewById(R.id.iv_Tone8);
			iv_Tone8.setVisibility(View.VISIBLE);
			setImageViewNote(iv_Tone8, sequence);
			break;

		default:
			break;
		}

	}

	/**
	 * Set up the image for each notes of song.
	 * 
	 * @param iv
	 *            ImageView
	 * @param sequence
	 *            order of the sequence
	 */
	private void setImageViewNote(ImageView iv, int sequence) {
		// The tone strings are the same ones onTouch passes to checkSongSequence; an unknown
		// string leaves the slot's current image.
		final String tone = mCurrentSongPlaying.getSongSequence()
				.get(sequence);

		if ("a".equals(tone)) {
			iv.setImageResource(R.drawable.tone_a);
		} else if ("left".equals(tone)) {
			iv.setImageResource(R.drawable.tone_c_left);
		} else if ("up".equals(tone)) {
			iv.setImageResource(R.drawable.tone_c_up);
		} else if ("right".equals(tone)) {
			iv.setImageResource(R.drawable.tone_c_right);
		} else if ("down".equals(tone)) {
			iv.setImageResource(R.drawable.tone_c_down);
		}
	}

	/**
	 * Toast message with different message
	 */
	private void displayCoolMessage() {

		// Each completed memory round adds one to the score, and the saved best memory score is
		// raised if it is beaten.
		mCurrentScore++;
		updateRupeeScoreUI();
		int score = SaveLocal.getUserScoreMemory();
		if (mCurrentScore > score) {
			SaveLocal.saveScoreMemory(mCurrentScore);
		}

		// mCountGamePlay equals the round length here; with 3 notes the count is 3, which is odd,
		// so a random message is shown, and the count then becomes 4 until userTurn resets it.
		if (mCountGamePlay % 2 != 0) {
			ToastUtil.displayToastMessage(this, Utils.getRandomCoolMessage(),
					mCountGamePlay);
		} else {
			ToastUtil.displayToastMessage(this, "", mCountGamePlay);
		}
		mCountGamePlay++;
	}

	private void displayCongratsDialog() {
		// Order: interstitial if loaded, remove the score bar, start the song's music, then open
		// the dialog for the same song.
		displayInterstitial();
		displayRupeeScoreUI(false, 0);
		playFinalSong();
		DialogUtil.congratsDialog(this, mCurrentSongPlaying);
	}

	public void playFinalSong() {
		// MediaPlayer.create returns an already prepared player, and any exception from the
		// prepare call is caught and printed before start.
		mMusicFinalSong = MediaPlayer.create(this,
				mCurrentSongPlaying.getMusicID());
		try {
			mMusicFinalSong.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mMusicFinalSong.start();
	}

	/**
	 * Requires mMusicFinalSong to be set, meaning playFinalSong has run and the player has not
	 * since been released.
	 */
	public void playPausePlay() {
		if (mMusicFinalSong.isPlaying()) {
			mMusicFinalSong.pause();
		} else {
			mMusicFinalSong.start();
		}
	}

	public void displayInterstitial() {
		// If interstitial is ready, show the interstitial
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Game modes actions.
	 */

	/**
	 * Check User clicked sequence with song sequence
	 * 
	 * @param pressed
	 *            note user clicked on screen
	 * @param sequence
	 *            position on sequence user is at.
	 */
	private void checkSongSequence(String pressed, int sequence) {
		
		// Touches past the end are ignored; with a 6-note song the seventh touch passes index 6,
		// which is at least 6, so it returns.
		if (mCurrentSongPlaying == null
				|| mCurrentSongPlaying.getSongSequence() == null
				|| sequence >= mCurrentSongPlaying.getSongSequence().size()) {
			return;
		}

		final String tone = mCurrentSongPlaying.getSongSequence()
				.get(sequence);

		// A correct note reveals its slot; only the note at the last index finishes the song.
		if (pressed.equals(tone)) {
			displaySequenceNotesImage(sequence);
			if (sequence == mCurrentSongPlaying.getSongSequence().size() - 1) {
				playSound(soundID_SongCorrect);

				// Check if game mode was Song to save completion of song
				if (App.isPlayingSongZeldaModeOn()
						&& !App.isPlayingChallengeModeOn()) {
					// If song is already in the list of completed song, do not
					// duplicate the song.
					boolean isUserCompletedAlready = SaveLocal
							.isUserCompletedSong(mCurrentSongPlaying.getName());

					if (!isUserCompletedAlready) {
						SaveLocal.saveZeldaSongsCompleted(mCurrentSongPlaying
								.getName());
					}
					// Remove the tablayout for the mode
					LinearLayout ll_SongTab = (LinearLayout) findViewById(R.id.ll_SongTab);
					if (ll_SongTab != null) {
						mRlMainView.removeView(ll_SongTab);
					}
					displayCongratsDialog();

				}

				// Check if game mode was in challenge mode.
				if (App.isPlayingChallengeModeOn()) {
					mCurrentScore++;
					updateRupeeScoreUI();

					int score = SaveLocal.getUserScoreChallenge();
					if (mCurrentScore > score) {
						SaveLocal.saveScoreChallenge(mCurrentScore);
					}

					// Remove the tablayout for the mode

					LinearLayout ll_SongTab = (LinearLayout) findViewById(R.id.ll_SongTab);
					if (ll_SongTab != null) {
						mRlMainView.removeView(ll_SongTab);
					}
					// The next turn picks a new random song, inflates a fresh tab and resets the
					// note index to 0.
					gameChallengeTurn();
				}
			}
		} else { // User did not enter the correct step of the suite, so
					// exit
					// game play.
			playSound(soundID_SongWrong);
			// Any wrong note ends song or challenge play, clears both flags and resets the score.
			stopSongAndRemoveView();
		}
	}

	/**
	 * Check user clicked sequence with game sequence
	 * 
	 * @param pressed
	 *            note user clicked on screen
	 * @param sequence
	 *            position on sequence user is at.
	 */

	private void checkGameSequence(int pressed, int sequence) {

		// Correct notes before the last do nothing; an index past the end, from extra touches, is
		// ignored.
		if (mGameSequence != null && sequence < mGameSequence.size()) {
			final int seq = mGameSequence.get(sequence);
			if (pressed == seq) {
				if (sequence == mGameSequence.size() - 1) {
					displayCoolMessage();
					// Starts the next round, which replays the whole sequence plus one new note.
					gameMemoryTurn();
				}
			} else { // User failed to follow sequence correctly, game
						// over.
				playSound(soundID_SongWrong);
				finishMemoryGameMode();
			}
		}

	}

	/**
	 * Get a random song and show it to User with the title logo.
	 */
	private void gameChallengeTurn() {
		// The bounds passed are 0 and size minus 1, the index range of the song list.
		int randomNumber = Utils.getRandomInt(0, App.getListSongs().size() - 1);
		Log.d(App.APPTAG, "gameChallengeTurn. randomNumber = " + randomNumber);
		final Song song = App.getListSongs().get(randomNumber);
		displayLayoutSongTabBottom(true, true);

		TextView challengeSongName = (TextView) findViewById(R.id.tv_SongNameChallenge);
		challengeSongName.setText(song.getName());
		challengeSongName.setTextColor(getResources().getColor(
				song.getSongTxtColorID()));
		mCurrentSongPlaying = song;
		mCountSongPlay = 0;

		// Both flags are set so onTouch routes notes to checkSongSequence and its challenge branch
		// runs on completion.
		App.setPlayingChallengeModeOn(true);
		App.setPlayingSongZeldaModeOn(true);
	}

	/**
	 * Add a note to the sequence to play. A turn is one note added to the
	 * previous sequence
	 */
	private void gameMemoryTurn() {

		Log.d(App.APPTAG, "Game Memory turn");
		// Touches are blocked at once and stay blocked through the 1000 ms pause and the replay
		// until userTurn clears the flag.
		App.setAppIsPlayingSequence(true);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				gameStartPlaying();
			}
		}, 1000);

	}

	private void gameStartPlaying() {

		// The bounds 1 and 5 match the note numbers that playGameNote and onTouch use.
		int randomNumber = Utils.getRandomInt(1, 5);
		mGameSequence.add(randomNumber);
		playGameNotesSequence();
	}

	/**
	 * Play the given note of the memory sequence
	 * 
	 * @param sequenceToPlay
	 *            note to play
	 */

	private void displayTonePlayed(int sequenceToPlay) {
		playGameNote(sequenceToPlay);
	}

	private void playGameNotesSequence() {
		// The replay always restarts at index 0, so the whole sequence is heard each round.
		mSequencePlay = 0;
		mHandler.post(mUpdateUI);

	}

	/**
	 * Play a note and animate its button
	 * @param note
	 *            note number, 1 to 5
	 */
	private void playGameNote(int note) {

		// 1 is A, 2 is C-left, 3 is C-up, 4 is C-right and 5 is C-down, the same mapping onTouch
		// uses when it calls checkGameSequence.
		switch (note) {
		case 1:
			playSound(soundID_A);
			animationButtonClick(iv_A_Button);
			break;
		case 2:
			playSound(soundID_C_left);
			animationButtonClick(iv_C_LEFT);
			break;
		case 3:
			playSound(soundID_C_up);
			animationButtonClick(iv_C_UP);
			break;
		case 4:
			playSound(soundID_C_right);
			animationButtonClick(iv_C_RIGHT);
			break;
		case 5:
			playSound(soundID_C_down);
			animationButtonClick(iv_C_DOWN);
			break;

		default:
			break;
		}

	}

	/**
	 * Allow the app to receive user note cliks
	 */
	private void userTurn() {

		Log.d(App.APPTAG, "User turn now");
		// The expected index restarts at 0 so the user's reply is checked from the first note.
		mCountGamePlay = 0;
		App.setAppIsPlayingSequence(false);
	}

	private void finishMemoryGameMode() {
		// Both flags are cleared so touches are unblocked and no longer checked as memory notes.
		App.setGameMemoryModeOn(false);
		App.setAppIsPlayingSequence(false);
		setUiGameModeDefault(true);
		displayRupeeScoreUI(false, 0);
		displayInterstitial();

		if (mGameSequence != null) {
			mGameSequence.clear();
		}

		mCountGamePlay = 0;
		mSequencePlay = 0;
		mCurrentScore = 0;
		// Runs after the score reset, so it sees the best score that displayCoolMessage has
		// already saved.
		App.updateScoresListGamesMode();
	}

	/**
	 * Ends song and challenge play: clears both mode flags, hides the song tab and score, and
	 * resets the score. The final-song player is released and cleared, so a later call or a
	 * ringing call does not touch the released player.
	 */
	public void stopSongAndRemoveView() {

		if (mMusicFinalSong != null) {
			mMusicFinalSong.release();
			mMusicFinalSong = null;
		}
		App.setPlayingChallengeModeOn(false);
		App.setPlayingSongZeldaModeOn(false);
		// Inflates the tab if it is missing, then hides it and restores the default menu and
		// banner.
		displayLayoutSongTabBottom(false, false);
		displayRupeeScoreUI(false, 0);
		mCurrentScore = 0;
		App.updateScoresListGamesMode();
	}

	/**
	 * Plays the memory sequence note by note, then hands over to the user
	 */

	private final Runnable mUpdateUI = new Runnable() {

		@Override
		public void run() {
			// With sequence [3, 1, 5] the notes sound at 0, 400 and 800 ms, and userTurn runs
			// right after the last one; if the list was cleared meanwhile, a pending run does
			// nothing.
			if (mGameSequence.size() > mSequencePlay) {
				displayTonePlayed(mGameSequence.get(mSequencePlay));
				if (mSequencePlay < mGameSequence.size() - 1) { // play until
																// sequence is
																// over
					mSequencePlay++;
					mHandler.postDelayed(mUpdateUI, 400);
				} else {
					userTurn();
				}
			}
		}
	};

	/**
	 * Play the sounds
	 */

	public void playSound(int soundId){
		// Full volume on both channels, priority 1, no loop, normal playback rate.
		mSoundPool.play(soundId, 1, 1, 1, 0, 1f);
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		boolean handled = true;

		// Uses the coordinates of the pointer that caused this event, so a second finger can sound
		// a note while the first stays down.
		final int pointerIndex = ev.getActionIndex();
		int evX = 0;
		int evY = 0;

		if (pointerIndex == 0) {
			evX = (int) ev.getX();
			evY = (int) ev.getY();
		} else {
			evX = (int) ev.getX(pointerIndex);
			evY = (int) ev.getY(pointerIndex);
		}

		int maskedAction = ev.getActionMasked();

		// Check if action is playing in automatic mode, no touch allowed.

		if (!App.isAppIsPlayingSequence()) {

			switch (maskedAction) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:

				// The colour comes from the mask at the touch point; a match within tolerance 25
				// of red, blue, green, yellow or cyan selects A, left, up, right or down.
				final int touchColor = getHotspotColor(evX, evY);
				ColorTool ct = new ColorTool();
				int tolerance = 25;

				if (ct.closeMatch(Color.RED, touchColor, tolerance)) { // A
					playSound(soundID_A);
					animationButtonClick(iv_A_Button);
					if (App.isPlayingSongZeldaModeOn()) {
						// Post-increment: the current index is checked and then advanced for the
						// next touch.
						checkSongSequence("a", mCountSongPlay++);
					}
					if (App.isGameMemoryModeOn()) {
						checkGameSequence(1, mCountGamePlay++);
					}
					return handled;

				} else if (ct.closeMatch(Color.BLUE, touchColor, tolerance)) { // C-left
					playSound(soundID_C_left);
					animationButtonClick(iv_C_LEFT);
					if (App.isPlayingSongZeldaModeOn()) {
						checkSongSequence("left", mCountSongPlay++);
					}
					if (App.isGameMemoryModeOn()) {
						checkGameSequence(2, mCountGamePlay++);
					}
					return handled;

				} else if (ct.closeMatch(Color.GREEN, touchColor, tolerance)) { // C-up
					playSound(soundID_C_up);
					animationButtonClick(iv_C_UP);
					if (App.isPlayingSongZeldaModeOn()) {
						checkSongSequence("up", mCountSongPlay++);
					}
					if (App.isGameMemoryModeOn()) {
						checkGameSequence(3, mCountGamePlay++);
					}
					return handled;

				} else if (ct.closeMatch(Color.YELLOW, touchColor, tolerance)) { // C-right
					playSound(soundID_C_right);
					animationButtonClick(iv_C_RIGHT);
					if (App.isPlayingSongZeldaModeOn()) {
						checkSongSequence("right", mCountSongPlay++);
					}
					if (App.isGameMemoryModeOn()) {
						checkGameSequence(4, mCountGamePlay++);
					}
					return handled;

				} else if (ct.closeMatch(Color.CYAN, touchColor, tolerance)) { // C-bottom
					playSound(soundID_C_down);
					animationButtonClick(iv_C_DOWN);
					if (App.isPlayingSongZeldaModeOn()) {
						checkSongSequence("down", mCountSongPlay++);
					}
					if (App.isGameMemoryModeOn()) {
						checkGameSequence(5, mCountGamePlay++);
					}
					return handled;
				}
				break;

			default:
				break;
			}
		}

		// Touch not on a note: default handling
		handled = super.onTouchEvent(ev);

		return handled;
	}

	/**
	 * Copies the mask's drawing cache into a new bitmap and reads one pixel; it returns
	 * TRANSPARENT when no bitmap could be made or the point is outside it, so the touch matches no
	 * note.
	 */
	public int getHotspotColor(int x, int y) {
		int color = Color.TRANSPARENT;

		Bitmap hotspots = null;

		iv_Mask.setDrawingCacheEnabled(true);

		if (iv_Mask != null && iv_Mask.getDrawingCache() != null) {
			hotspots = Bitmap.createBitmap(iv_Mask.getDrawingCache());
		}

		if (hotspots == null) {
			// A failed capture shows a relaunch message and returns TRANSPARENT, so the touch
			// sounds no note.
			Log.e(App.APPTAG, "Hot spot bitmap was not created");
			Toast.makeText(getApplicationContext(),
					"Error to load images. Please relaunch the app.",
					Toast.LENGTH_LONG).show();
		} else {
			iv_Mask.setDrawingCacheEnabled(false);

			// Only points inside the bitmap are read, because getPixel throws for coordinates
			// outside its bounds.
			if (x >= 0 && y >= 0 && x < hotspots.getWidth()
					&& y < hotspots.getHeight()) {
				color = hotspots.getPixel(x, y);
			}
		}
		return color;
	}
}
