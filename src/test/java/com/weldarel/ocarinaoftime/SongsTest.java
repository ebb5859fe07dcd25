/*
 * Plays Zelda songs from the song list and checks the tone slots, the saved completion count, the
 * congrats dialog and its music, sharing, and the handling of phone calls. pickSong clicks a list
 * position and returns the song at that index in the app's list, so the adapter order must match
 * App.getListSongs. The music player is read through reflection from the activity's field.
 */
package com.weldarel.ocarinaoftime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weldarel.ocarinaoftime.activity.MainActivity;
import com.weldarel.ocarinaoftime.core.Song;
import com.weldarel.ocarinaoftime.util.SaveLocal;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.util.ReflectionHelpers;

public class SongsTest extends OcarinaTest {
	/**
	 * Slot i shows the i-th note played in the current song.
	 */
	private static final int[] TONES = {R.id.iv_Tone1, R.id.iv_Tone2, R.id.iv_Tone3, R.id.iv_Tone4,
			R.id.iv_Tone5, R.id.iv_Tone6, R.id.iv_Tone7, R.id.iv_Tone8};

	private Dialog openSongList() {
		pickMode(MainActivity.GAME_MODE_ZELDA_SONGS);
		return dialog();
	}

	private Song pickSong(int position) {
		ListView songs = (ListView) openSongList().findViewById(R.id.list_Songs);
		songs.performItemClick(null, position, position);
		idle(0);
		return App.getListSongs().get(position);
	}

	/** Plays the whole song, which ends on its congrats dialog. */
	private Dialog playToCongrats(int position) {
		playSong(pickSong(position));
		idle(0);
		return dialog();
	}

	private MediaPlayer music() {
		return ReflectionHelpers.getField(activity, "mMusicFinalSong");
	}

	private String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void songPlayedToItsCongratsCountsOnceAndItsMusicPausesSharesAndCloses() {
		ListView list = (ListView) openSongList().findViewById(R.id.list_Songs);
		// The list holds 21 songs.
		assertEquals(21, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(activity.getString(R.string.song_Zelda_Lullaby), text(row, R.id.tv_SongName));
		assertEquals(activity.getColor(R.color.song_blue),
				((TextView) row.findViewById(R.id.tv_SongName)).getCurrentTextColor());
		assertEquals(R.drawable.zeldas_lullaby, drawable(row.findViewById(R.id.iv_SongTab)));
		// The gray check marks a song not yet completed.
		assertEquals(R.drawable.ic_check_gray, drawable(row.findViewById(R.id.iv_Unlock)));
		// Dismissing this list lets pickSong open a fresh one.
		dialog().dismiss();

		Song song = pickSong(0);
		assertEquals(View.VISIBLE, view(R.id.ll_SongTab).getVisibility());
		assertEquals(View.GONE, view(R.id.ll_ChallengeTitleView).getVisibility());
		assertEquals(R.drawable.rupees_yellow, drawable(view(R.id.rr_RupeeScoreView).findViewById(R.id.iv_Rupees)));
		assertEquals("0", text(view(R.id.rr_RupeeScoreView), R.id.scoreCount));
		int[] toneImages = {R.drawable.tone_c_left, R.drawable.tone_c_up, R.drawable.tone_c_right};
		// Every note but the last is played. Song 0's notes are expected to repeat left, up,
		// right, so slot i shows toneImages[i % 3]; slot 4, for example, shows the C-up tone.
		for (int i = 0; i < song.getSongSequence().size() - 1; i++) {
			play(song.getSongSequence().get(i));
			assertEquals(View.VISIBLE, view(TONES[i]).getVisibility());
			assertEquals(toneImages[i % 3], drawable(view(TONES[i])));
		}
		// The last note completes the song, and idle(0) lets the congrats step run.
		play(song.getSongSequence().get(song.getSongSequence().size() - 1));
		idle(0);

		assertTrue(sounds.wasResourcePlayed(R.raw.song_correct));
		assertEquals(1, SaveLocal.getUserPlayedZeldaSongsCount());
		assertTrue(SaveLocal.isUserCompletedSong(song.getName()));
		// A finished song removes its tab from the view tree, so the lookup returns null.
		assertNull(view(R.id.ll_SongTab));
		Dialog congrats = dialog();
		assertTrue(congrats.isShowing());
		assertEquals(song.getName(), text(congrats.getWindow().getDecorView(), R.id.tv_SongName));
		assertEquals(activity.getColor(R.color.song_blue),
				((TextView) congrats.findViewById(R.id.tv_SongName)).getCurrentTextColor());
		assertEquals("1", text(congrats.getWindow().getDecorView(), R.id.scoreCount));
		assertTrue(music().isPlaying());

		click(congrats, R.id.iv_PausePlay);
		assertFalse(music().isPlaying());
		// The activated state of the button marks the music as paused.
		assertTrue(congrats.findViewById(R.id.iv_PausePlay).isActivated());
		click(congrats, R.id.iv_PausePlay);
		assertTrue(music().isPlaying());

		click(congrats, R.id.iv_Share);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the send intent under EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(activity.getString(R.string.share_message), share.getStringExtra(Intent.EXTRA_TEXT));
		assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

		MediaPlayer played = music();
		click(congrats, R.id.close);
		assertFalse(congrats.isShowing());
		// Closing the dialog releases the player that was playing, which leaves it in the END
		// state.
		assertEquals(State.END, shadowOf(played).getState());
		assertDefaultScreen();
		assertNull(view(R.id.rr_RupeeScoreView));

		// A second completion of the same song does not count again.
		playToCongrats(0);
		assertEquals(1, SaveLocal.getUserPlayedZeldaSongsCount());
		assertEquals("1", text(dialog().getWindow().getDecorView(), R.id.scoreCount));
	}

	@Test
	public void wrongNoteEndsTheSongAndCancelClosesTheList() {
		Song song = pickSong(3);
		play(song.getSongSequence().get(0));
		// Playing the first note twice is wrong only if song 3's second note differs from its
		// first.
		play(song.getSongSequence().get(0));
		assertTrue(sounds.wasResourcePlayed(R.raw.song_wrong));
		assertFalse(App.isPlayingSongZeldaModeOn());
		assertEquals(View.GONE, view(R.id.ll_SongTab).getVisibility());
		assertNull(view(R.id.rr_RupeeScoreView));
		assertDefaultScreen();

		Dialog list = openSongList();
		click(list, R.id.cancel);
		assertFalse(list.isShowing());
		assertDefaultScreen();
	}

	@Test
	public void ringingCallPausesTheSongMusicAndAfterCloseAndSettingsDoesNoHarm() {
		Dialog congrats = playToCongrats(1);
		TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// A ringing call pauses the congrats music.
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "555");
		assertFalse(music().isPlaying());
		assertEquals(State.PAUSED, shadowOf(music()).getState());

		// As on a device, a call on the released player throws.
		shadowOf(music()).setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
		click(congrats, R.id.close);
		click(R.id.settings);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, "");
		// Calls that come after the close and after settings opens must not reach the released
		// player.
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "555");
		assertDefaultScreen();
	}
}
