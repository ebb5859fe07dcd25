/*
 * Drives the games menu dialog, the settings button and the ad banners. It checks each mode row's
 * text, rupee icon and saved-score count by list position, then checks that picks are logged under
 * the Tracker tag. Rows are built by calling the adapter's getView directly, not read from the
 * rows on screen.
 */
package com.weldarel.ocarinaoftime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.weldarel.ocarinaoftime.activity.MainActivity;
import com.weldarel.ocarinaoftime.activity.SettingsActivity;
import com.weldarel.ocarinaoftime.util.SaveLocal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class GamesMenuTest extends OcarinaTest {

	private static View row(Dialog menu, int position) {
		ListView modes = (ListView) menu.findViewById(R.id.lv);
		// A null convertView makes the adapter build a new row for that position.
		return modes.getAdapter().getView(position, null, modes);
	}

	private static TextView count(View row) {
		return (TextView) row.findViewById(R.id.count);
	}

	private static boolean tracked(String label) {
		// A tracked pick counts when any Tracker log line contains "label=" followed by the label.
		return logged("Tracker", "label=" + label);
	}

	@Test
	public void gamesMenuListsTheFourModesAndReturnRestoresTheScreen() {
		click(R.id.games);
		Dialog menu = dialog();
		assertTrue(menu.isShowing());
		assertTrue(sounds.wasResourcePlayed(R.raw.menu_select));
		// While the menu is open, the games button hides and the smart banner replaces the
		// standard ad.
		assertEquals(View.GONE, view(R.id.gamesButtonView).getVisibility());
		assertEquals(View.GONE, view(R.id.adView).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.adViewSmartBanner).getVisibility());

		// Each row holds a name, a description and a rupee drawable, in the order of the menu
		// positions.
		int[][] modes = {
				{R.string.game_mode_zelda_song, R.string.game_mode_zelda_song_description, R.drawable.rupees_yellow},
				{R.string.game_mode_challenge, R.string.game_mode_challenge_description, R.drawable.rupees_orange},
				{R.string.game_mode_memory, R.string.game_mode_memory_description, R.drawable.rupees_blue},
				{R.string.game_mode_free, R.string.game_mode_free_description, R.drawable.rupees_green}};
		ListAdapter adapter = ((ListView) menu.findViewById(R.id.lv)).getAdapter();
		assertEquals(4, adapter.getCount());
		for (int i = 0; i < 4; i++) {
			View row = row(menu, i);
			// Mode names are shown in upper case.
			assertEquals(activity.getString(modes[i][0]).toUpperCase(),
					((TextView) row.findViewById(R.id.name)).getText().toString());
			assertEquals(activity.getString(modes[i][1]),
					((TextView) row.findViewById(R.id.description)).getText().toString());
			assertEquals(modes[i][2], drawable(row.findViewById(R.id.iv_Rupees)));
			// With no scores saved, every count stays hidden.
			assertEquals(View.GONE, count(row).getVisibility());
		}

		click(menu, R.id.returnButton);
		assertFalse(menu.isShowing());
		assertTrue(sounds.wasResourcePlayed(R.raw.menu_close));
		assertDefaultScreen();
	}

	@Test
	public void modeRowsGetTheSavedScoresByPosition() {
		SaveLocal.saveZeldaSongPlayedCount(2);
		SaveLocal.saveScoreChallenge(5);
		SaveLocal.saveScoreMemory(7);
		// Rebuilds the app's mode score list from the values just saved, before the menu that
		// shows them opens.
		App.updateScoresListGamesMode();

		click(R.id.games);
		// Positions 0 to 2 show the Zelda song count, the challenge best and the memory best;
		// position 3, free play, shows no count.
		String[] shown = {"2", "5", "7"};
		for (int i = 0; i < 3; i++) {
			assertEquals(View.VISIBLE, count(row(dialog(), i)).getVisibility());
			assertEquals(shown[i], count(row(dialog(), i)).getText().toString());
		}
		assertEquals(View.GONE, count(row(dialog(), 3)).getVisibility());
	}

	@Test
	public void settingsOpensWithTheSlideAndShowsTheVersionAndTheWebSite() {
		click(R.id.settings);
		ShadowActivity main = shadowOf(activity);
		Intent started = main.getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
		// Settings opens with the left-slide pair of transition animations.
		assertEquals(R.anim.switch_activity_left_in, main.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.switch_activity_left_out, main.getPendingTransitionExitAnimationResourceId());

		// Starts the settings screen from the intent the main screen sent.
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
		assertEquals("Version 1.0",
				((TextView) settings.findViewById(R.id.tv_Version)).getText().toString());
		settings.findViewById(R.id.btn_WebSite).performClick();
		Intent web = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(App.getLinkWebSite(), web.getDataString());
	}

	@Test
	public void adsSwapWithTheScreenAndModeAndSongPicksAreTracked() {
		pickMode(MainActivity.GAME_MODE_FREE_PLAY);
		assertTrue(tracked("FREE PLAY"));
		assertEquals(View.GONE, view(R.id.adView).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.adViewSmartBanner).getVisibility());
		click(R.id.btn_Stop);
		assertEquals(View.VISIBLE, view(R.id.adView).getVisibility());
		assertEquals(View.GONE, view(R.id.adViewSmartBanner).getVisibility());

		pickMode(MainActivity.GAME_MODE_ZELDA_SONGS);
		assertTrue(tracked("PLAY ZELDA SONGS"));
		ListView songs = (ListView) dialog().findViewById(R.id.list_Songs);
		// A click at position 2 should log the name of the song at index 2.
		songs.performItemClick(null, 2, 2);
		assertTrue(tracked(App.getListSongs().get(2).getName()));
	}
}
