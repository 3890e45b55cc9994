/*
 * Drives one activity through the calls the game would make, in order: uid, config, billing, more
 * games and exit. There are no assertions, so the effects show only in the log.
 */
package com.jalvazo.UnLuckBear;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

// The game's part, as Unity is not here.
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void play() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.getUID("onUID");
		activity.getCS("onCS");
		activity.doBilling_Pulbic(0, "onPaid");
		activity.moreGame();
		activity.exit();
	}
}
