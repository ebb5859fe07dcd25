package com.weldarel.ocarinaoftime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldarel.ocarinaoftime.activity.MainActivity;
import com.weldarel.ocarinaoftime.core.Song;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Starts the app as its manifest joins it and plays it the way a player does. Native graphics let
 * the hotspot mask give real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class OcarinaTest {
	protected MainActivity activity;
	protected ShadowSoundPool sounds;

	@Before
	public void startApp() {
		// App keeps its game state in statics, which outlive one test in Robolectric's sandbox.
		App.setPlayingSongZeldaModeOn(false);
		App.setPlayingChallengeModeOn(false);
		App.setGameMemoryModeOn(false);
		App.setAppIsPlayingSequence(false);
		// Scores are refreshed after the flags reset and before the activity is built.
		App.updateScoresListGamesMode();
		// Gives every media source a 5000 ms duration and no preparation delay, so the song music
		// can be set up in tests.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The sound pool is private; its shadow records which resources were played.
		sounds = shadowOf((SoundPool) ReflectionHelpers.getField(activity, "mSoundPool"));
		// Animation frames then wait for the clock instead of moving it on.
		ShadowChoreographer.setPaused(true);
	}

	protected View view(int id) {
		return activity.findViewById(id);
	}

	protected void touchAt(float x, float y) {
		// Only ACTION_DOWN is sent, at coordinates relative to the ocarina view.
		view(R.id.iv_Ocarina).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/** Touches the ocarina at the centre of a note's button. */
	protected void touch(int buttonId) {
		View ocarina = view(R.id.iv_Ocarina);
		View button = view(buttonId);
		// Takes the button and the ocarina to share a parent: a button at left 300 and 80 wide
		// over an ocarina at left 100 gives x = 240.
		touchAt(button.getLeft() - ocarina.getLeft() + button.getWidth() / 2f,
				button.getTop() - ocarina.getTop() + button.getHeight() / 2f);
	}

	/** Plays a note by the name the songs use. */
	protected void play(String note) {
		// Any name not listed, "down" included, touches C down.
		switch (note) {
		case "a": touch(R.id.iv_A_Button); break;
		case "left": touch(R.id.iv_C_Left); break;
		case "up": touch(R.id.iv_C_Up); break;
		case "right": touch(R.id.iv_C_Right); break;
		default: touch(R.id.iv_C_Down); break;
		}
	}

	protected void playSong(Song song) {
		for (String note : song.getSongSequence()) {
			play(note);
		}
	}

	protected static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Matches a substring, so the text may be part of a longer message.
			if (item.msg.contains(text)) {
				return true;
			}
		}
		return false;
	}

	/** The drawable resource an image view shows. */
	protected static int drawable(View image) {
		return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
	}

	protected static TextView toastText(int id) {
		// Reads the latest toast only.
		return (TextView) ShadowToast.getLatestToast().getView().findViewById(id);
	}

	protected static void idle(long millis) {
		// Moves the main looper's clock on and runs what falls due; idle(0) runs only what is due
		// now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	protected static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		// Runs the work the click posted before any check follows.
		idle(0);
	}

	/** Opens the games menu and picks the mode at that position. */
	protected void pickMode(int position) {
		click(R.id.games);
		ListView modes = (ListView) dialog().findViewById(R.id.lv);
		// The position serves as the item id as well.
		modes.performItemClick(null, position, position);
		idle(0);
	}

	protected void assertDefaultScreen() {
		assertEquals(View.VISIBLE, view(R.id.gamesButtonView).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.settingsButtonView).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.volumeButtonView).getVisibility());
		assertEquals(View.GONE, view(R.id.rl_StopView).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.adView).getVisibility());
		assertEquals(View.GONE, view(R.id.adViewSmartBanner).getVisibility());
	}

	protected void click(int id) {
		view(id).performClick();
		idle(0);
	}
}
