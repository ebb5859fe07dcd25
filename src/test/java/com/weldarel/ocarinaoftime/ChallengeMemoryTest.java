/*
 * Plays the challenge and memory modes through the real screen and checks the rupee score, the
 * best scores kept in SaveLocal, and how a run ends. Helpers read the song named in the challenge
 * title, read the memory sequence through reflection, and idle the main looper until the app's
 * playing-sequence flag drops. Only then may a test repeat the round, because touches made during
 * playback are not meant as answers.
 */
package com.weldarel.ocarinaoftime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weldarel.ocarinaoftime.activity.MainActivity;
import com.weldarel.ocarinaoftime.core.Song;
import com.weldarel.ocarinaoftime.util.SaveLocal;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class ChallengeMemoryTest extends OcarinaTest {
	/**
	 * Memory sequence values run from 1 to 5, so value v is NOTE_NAMES[v - 1]; the order matches
	 * the rows of PlayTest.NOTES.
	 */
	private static final String[] NOTE_NAMES = {"a", "left", "up", "right", "down"};

	private String score() {
		return ((TextView) view(R.id.rr_RupeeScoreView).findViewById(R.id.scoreCount)).getText().toString();
	}

	/** The song named in the challenge title. */
	private Song challengeSong() {
		assertEquals(View.VISIBLE, view(R.id.ll_ChallengeTitleView).getVisibility());
		String title = ((TextView) view(R.id.tv_SongNameChallenge)).getText().toString();
		for (Song song : App.getListSongs()) {
			if (song.getName().equals(title)) {
				return song;
			}
		}
		// Fails the test when the title names no song in the app's list.
		throw new AssertionError("no song named " + title);
	}

	/** Any note but the one given. */
	private static String otherThan(String note) {
		// Returns "down" for "a" and "a" for anything else, so the result never equals the
		// argument.
		return "a".equals(note) ? "down" : "a";
	}

	private List<Integer> memorySequence() {
		// Reads the activity's private field by name, so renaming that field breaks every memory
		// test.
		return ReflectionHelpers.getField(activity, "mGameSequence");
	}

	/** Waits until the app has played the next round. */
	private void waitForTheRound() {
		// A do-while loop idles at least once, so 100 ms pass before the flag is first read.
		do {
			idle(100);
		} while (App.isAppIsPlayingSequence());
	}

	/** Waits for the app to play the next round, then repeats it. */
	private void repeatNextRound() {
		waitForTheRound();
		for (int note : memorySequence()) {
			// For example, the value 3 plays NOTE_NAMES[2], which is "up".
			play(NOTE_NAMES[note - 1]);
		}
	}

	@Test
	public void finishedChallengeSongsScoreAndAWrongNoteEndsTheRunKeepingTheBest() {
		pickMode(MainActivity.GAME_MODE_CHALLENGE);
		assertEquals(R.drawable.rupees_orange,
				drawable(view(R.id.rr_RupeeScoreView).findViewById(R.id.iv_Rupees)));
		playSong(challengeSong());
		assertTrue(sounds.wasResourcePlayed(R.raw.song_correct));
		assertEquals("1", score());
		assertEquals(1, SaveLocal.getUserScoreChallenge());

		Song next = challengeSong();
		assertEquals(View.VISIBLE, view(R.id.ll_SongTab).getVisibility());
		// The first note of the next song is replaced by a different one, so the run fails on its
		// first touch.
		play(otherThan(next.getSongSequence().get(0)));
		assertTrue(sounds.wasResourcePlayed(R.raw.song_wrong));
		assertFalse(App.isPlayingChallengeModeOn());
		assertDefaultScreen();
		// The failed run leaves the best score at the one song finished.
		assertEquals(1, SaveLocal.getUserScoreChallenge());

		click(R.id.games);
		ListView modes = (ListView) dialog().findViewById(R.id.lv);
		// Menu rows are indexed by the mode constants, so this builds the challenge row and reads
		// its best-score count.
		View row = modes.getAdapter().getView(MainActivity.GAME_MODE_CHALLENGE, null, modes);
		assertEquals("1", ((TextView) row.findViewById(R.id.count)).getText().toString());
	}

	@Test
	public void memoryRoundsGrowAndScoreAndAWrongNoteEndsTheGame() {
		pickMode(MainActivity.GAME_MODE_MEMORY);
		assertEquals(View.VISIBLE, view(R.id.rl_StopView).getVisibility());
		sounds.clearPlayed();
		touch(R.id.iv_A_Button);
		// Before the first round has played, a touch on A gives no D note.
		assertFalse(sounds.wasResourcePlayed(R.raw.d_med));

		// One second is enough for the first round, a single note, to play.
		idle(1000);
		assertEquals(1, memorySequence().size());
		int first = memorySequence().get(0);
		assertTrue(sounds.wasResourcePlayed(PlayTest.NOTES[first - 1][1]));
		// Full alpha shows that the played note's button is lit.
		assertEquals(1f, view(PlayTest.NOTES[first - 1][0]).getAlpha(), 0f);
		play(NOTE_NAMES[first - 1]);
		assertEquals("1", score());
		assertEquals("1", toastText(R.id.tv_CountNumber).getText().toString());

		repeatNextRound();
		assertEquals(2, memorySequence().size());
		assertEquals("2", score());
		assertEquals("2", toastText(R.id.tv_CountNumber).getText().toString());
		assertEquals(2, SaveLocal.getUserScoreMemory());

		waitForTheRound();
		// NOTE_NAMES[v % 5] is the name after the right one, wrapping around: value 1 gives "left"
		// instead of "a", and value 5 gives "a" instead of "down". The note is therefore always
		// wrong.
		play(NOTE_NAMES[memorySequence().get(0) % 5]);
		assertTrue(sounds.wasResourcePlayed(R.raw.song_wrong));
		assertFalse(App.isGameMemoryModeOn());
		assertDefaultScreen();
		assertEquals(2, SaveLocal.getUserScoreMemory());
	}

	@Test
	public void stopWhileTheSequencePlaysEndsTheGameAndNotesPlayAgain() {
		pickMode(MainActivity.GAME_MODE_MEMORY);
		repeatNextRound();
		// Round two has begun once the sequence holds two values.
		while (memorySequence().size() < 2) {
			idle(100);
		}
		// The first note of round two has played; the second is still to come.
		assertTrue(App.isAppIsPlayingSequence());
		click(R.id.btn_Stop);
		// Two seconds let any playback that is still scheduled run out after the stop.
		idle(2000);
		assertFalse(App.isGameMemoryModeOn());
		assertDefaultScreen();

		sounds.clearPlayed();
		touch(R.id.iv_C_Down);
		// Notes play again on touch once the game has stopped.
		assertTrue(sounds.wasResourcePlayed(R.raw.f_med));
	}

	@Test
	public void bestScoresAreKeptUntilBeaten() {
		// The best scores are seeded at 5, so runs scoring 1 must leave them unchanged.
		SaveLocal.saveScoreChallenge(5);
		SaveLocal.saveScoreMemory(5);
		pickMode(MainActivity.GAME_MODE_CHALLENGE);
		playSong(challengeSong());
		assertEquals("1", score());
		assertEquals(5, SaveLocal.getUserScoreChallenge());
		// A wrong note ends the challenge run before the memory mode is picked.
		play(otherThan(challengeSong().getSongSequence().get(0)));

		pickMode(MainActivity.GAME_MODE_MEMORY);
		repeatNextRound();
		assertEquals("1", score());
		assertEquals(5, SaveLocal.getUserScoreMemory());
	}
}
