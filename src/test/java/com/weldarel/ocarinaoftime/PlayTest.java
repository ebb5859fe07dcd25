/*
 * Plays notes on the ocarina and checks free play, the volume controls and the exit dialog. NOTES
 * pairs each note button with its sound and is shared with ChallengeMemoryTest. The AudioManager
 * shadow records each volume adjustment so that the show-UI flag can be checked.
 */
package com.weldarel.ocarinaoftime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;

import com.weldarel.ocarinaoftime.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

import java.util.ArrayList;
import java.util.List;

public class PlayTest extends OcarinaTest {
	/**
	 * Each row is {button id, sound resource}, in the order a, left, up, right, down.
	 */
	static final int[][] NOTES = {
			{R.id.iv_A_Button, R.raw.d_med}, {R.id.iv_C_Left, R.raw.b_med},
			{R.id.iv_C_Up, R.raw.d2_med}, {R.id.iv_C_Right, R.raw.a_med},
			{R.id.iv_C_Down, R.raw.f_med}};

	/** Records the volume adjustments, so that the volume UI flag can be seen. */
	@Implements(AudioManager.class)
	public static class ShadowVolumeUi extends ShadowAudioManager {
		/**
		 * The list is static, so it keeps its entries from one test to the next; the volume test
		 * reads entry 0 as the first adjustment.
		 */
		static final List<String> adjusted = new ArrayList<>();

		@Implementation
		@Override
		protected void adjustStreamVolume(int streamType, int direction, int flags) {
			// Each entry is stored as "stream direction flags".
			adjusted.add(streamType + " " + direction + " " + flags);
			// Calling the parent keeps the shadow's own volume handling, so getStreamVolume still
			// sees the changes.
			super.adjustStreamVolume(streamType, direction, flags);
		}
	}

	@Test
	public void eachNoteRegionPlaysItsNoteAndFlashesItsButtonAndOffTheMaskNothing() {
		for (int[] note : NOTES) {
			sounds.clearPlayed();
			touch(note[0]);
			for (int[] other : NOTES) {
				// Comparing references means only the touched row's sound may have played.
				assertEquals(other == note, sounds.wasResourcePlayed(other[1]));
			}
			assertEquals(1f, view(note[0]).getAlpha(), 0f);
			// An animation attached to the button is the flash.
			assertNotNull(view(note[0]).getAnimation());
		}
		sounds.clearPlayed();
		// A touch near the top-left corner falls outside every note region of the mask.
		touchAt(3, 3);
		for (int[] note : NOTES) {
			assertFalse(sounds.wasResourcePlayed(note[1]));
		}
	}

	@Test
	public void freePlayHidesTheMenuPlaysNotesAndStopRestoresTheScreen() {
		pickMode(MainActivity.GAME_MODE_FREE_PLAY);
		assertEquals(View.GONE, view(R.id.gamesButtonView).getVisibility());
		assertEquals(View.GONE, view(R.id.settingsButtonView).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.rl_StopView).getVisibility());
		touch(R.id.iv_C_Up);
		assertTrue(sounds.wasResourcePlayed(R.raw.d2_med));

		click(R.id.btn_Stop);
		assertTrue(sounds.wasResourcePlayed(R.raw.menu_close));
		assertDefaultScreen();
	}

	@Test
	@Config(shadows = ShadowVolumeUi.class)
	public void volumeButtonShowsTheMusicVolumeAndTheKeysChangeIt() {
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		int volume = 5;
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		click(R.id.volume);
		// The volume button adjusts by ADJUST_SAME with FLAG_SHOW_UI, which only shows the volume
		// panel.
		assertEquals(AudioManager.STREAM_MUSIC + " " + AudioManager.ADJUST_SAME + " "
				+ AudioManager.FLAG_SHOW_UI, ShadowVolumeUi.adjusted.get(0));
		assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
		// Starting from 5, one step up gives 6, and two steps down give 4, which is volume - 1.
		assertEquals(volume - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void backKeyOpensTheExitDialogWhoseXClosesItAndYesFinishes() {
		pressBack();
		Dialog exit = dialog();
		assertTrue(exit.isShowing());
		assertTrue(sounds.wasResourcePlayed(R.raw.menu_open));
		click(exit, R.id.iv_XClose);
		assertFalse(exit.isShowing());
		// The X only closes the dialog; the activity keeps running.
		assertFalse(activity.isFinishing());

		pressBack();
		click(dialog(), R.id.btn_YesQuitGame);
		assertTrue(activity.isFinishing());
	}

	private void pressBack() {
		// Returning true means the activity handled the back key; idle(0) then runs the work it
		// posted.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		idle(0);
	}
}
