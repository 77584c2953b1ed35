/*
 * Follows the start from the launcher: it finishes after sending type "open", and the splash plays
 * the background sound but starts Main's own action only after its thread ends.
 */
package com.telvelia.cotton.candy.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

public class LaunchTest extends Host {

	@Test
	public void launcherOpensTheSplashWhichOpensMainAfterASecond() throws Exception {
		Activity launcher = launcher();
		Intent toSplash = next(launcher);
		assertEquals("open", toSplash.getStringExtra("type"));
		assertTrue(launcher.isFinishing());

		Transition splash = (Transition) open(toSplash);
		assertEquals(State.STARTED, sound(R.raw.background));
		// Nothing is started until the splash's thread has been joined.
		assertNull(next(splash));
		splash.thread.join();
		Intent toMain = next(splash);
		assertEquals("com.telvelia.cotton.candy.maker.MAIN", toMain.getAction());
		assertTrue(open(toMain) instanceof Main);
	}
}
