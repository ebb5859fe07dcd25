/*
 * Starts the app and checks the default screen, that ten distinct nonzero sound ids are loaded,
 * and that the Parse setup and push registration have written their expected log lines.
 */
package com.weldarel.ocarinaoftime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldarel.ocarinaoftime.activity.MainActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;

public class StartTest extends OcarinaTest {

	@Test
	public void startShowsDefaultScreenLoadsSoundsAndSetsUpParse() {
		assertTrue(activity.getApplication() instanceof App);
		assertDefaultScreen();

		Set<Integer> soundIds = new HashSet<>();
		for (String name : new String[] {"soundID_A", "soundID_C_left", "soundID_C_up",
				"soundID_C_right", "soundID_C_down"}) {
			// The five note sound ids are private instance fields, so they are read by name; the
			// menu and song sounds are public statics.
			soundIds.add((Integer) ReflectionHelpers.getField(activity, name));
		}
		soundIds.add(MainActivity.soundID_MenuOpen);
		soundIds.add(MainActivity.soundID_MenuClose);
		soundIds.add(MainActivity.soundID_MenuSelect);
		soundIds.add(MainActivity.soundID_SongCorrect);
		soundIds.add(MainActivity.soundID_SongWrong);
		// The set has ten entries only if no two sounds share an id.
		assertEquals(10, soundIds.size());
		assertTrue(!soundIds.contains(0));

		// The Parse log line must contain the application id and the client key, separated by a
		// space.
		assertTrue(logged("Parse", activity.getString(R.string.parse_application_id) + " "
				+ activity.getString(R.string.parse_client_key)));
		assertTrue(logged("PushService", MainActivity.class.getName()));
		assertTrue(logged("ParseInstallation", "Successfully saved!"));
	}
}
