/*
 * Checks the title screen Main: play, the store links, the butter animation under a finger, and
 * the exit question asked by CloseActivity. Most tests open Main by its class. The exit test uses
 * launch instead, so that the splash's background sound exists to be released.
 */
package com.telvelia.cotton.candy.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

public class TitleTest extends Host {

	private Main main() throws Exception {
		return (Main) open(new Intent(app, Main.class));
	}

	@Test
	public void playAsksForTheWallAdAndOpensFirstPage() throws Exception {
		Main main = main();
		// Play must open FirstPage, log startSmartWallAd and finish Main.
		assertEquals(FirstPage.class.getName(), target(click(main, R.id.play)));
		assertTrue(logged("Airpush", "startSmartWallAd"));
		assertTrue(main.isFinishing());
	}

	@Test
	public void aTouchOnPlaysWordStillReachesPlay() throws Exception {
		Main main = main();
		View play = main.findViewById(R.id.play);
		int[] at = new int[2];
		play.getLocationInWindow(at);
		// The touch goes through the decor view at play's centre, in window coordinates, so any
		// view drawn over play at that point receives it first.
		float x = at[0] + play.getWidth() / 2f, y = at[1] + play.getHeight() / 2f;
		View window = main.getWindow().getDecorView();
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		// A view runs its click from a message posted on ACTION_UP, so the looper is idled before
		// the started intent is read.
		shadowOf(main.getMainLooper()).idle();
		assertEquals(FirstPage.class.getName(), target(next(main)));
	}

	@Test
	public void funAndRateUsOpenTheStoreOrElseTheWebListing() throws Exception {
		Main main = main();
		assertEquals("market://details?id=org.telvelia.breakfastmaker",
				click(main, R.id.fun).getDataString());

		// Only the web listing is made resolvable. With checkActivities on, starting an intent
		// that nothing resolves throws, so the market link fails and rate us must fall back to the
		// web address.
		String web = "http://play.google.com/store/apps/details?id=" + app.getPackageName();
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		shadowOf(app).checkActivities(true); // no store app: the market link is not found
		assertEquals(web, click(main, R.id.rate_us).getDataString());
	}

	@Test
	public void touchRunsTheButterFramesUntilTheFingerLifts() throws Exception {
		Main main = main();
		View layout = main.findViewById(R.id.linear_layout);
		// Down starts the animation, up restores the first drawable, and move starts the animation
		// again.
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE}) {
			layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
			if (action == MotionEvent.ACTION_UP) {
				assertEquals(R.drawable.first, background(main, R.id.linear_layout));
			} else {
				assertTrue(((AnimationDrawable) layout.getBackground()).isRunning());
			}
		}
	}

	@Test
	public void backAsksAndYesEndsTheAppThroughTheSplash() throws Exception {
		Main main = (Main) launch();
		assertEquals(State.STARTED, sound(R.raw.background));
		main.onBackPressed();
		CloseActivity ask = (CloseActivity) open(next(main));
		// Back opens the question without finishing Main.
		assertFalse(main.isFinishing());

		Intent exit = click(ask, R.id.close_yes);
		assertEquals("close", exit.getStringExtra("type"));
		// Masking tests only the CLEAR_TOP bit, so other flags on the intent do not matter.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		assertTrue(ask.isFinishing());
		Transition close = (Transition) open(exit);
		// The close splash must finish at once, end the background sound and log
		// startPushNotification with false.
		assertTrue(close.isFinishing());
		assertEquals(State.END, sound(R.raw.background));
		assertTrue(logged("Airpush", "startPushNotification false"));
		for (Activity cleared : opened.keySet()) {
			destroy(cleared); // CLEAR_TOP ends every screen down to the splash that played the sound
		}
		assertTrue(released(R.raw.background));
	}

	@Test
	public void noReturnsToMain() throws Exception {
		Main main = main();
		main.onBackPressed();
		CloseActivity ask = (CloseActivity) open(next(main));
		// No starts nothing and finishes only the question, leaving Main underneath.
		assertNull(click(ask, R.id.close_no));
		assertTrue(ask.isFinishing());
		assertFalse(main.isFinishing());
	}
}
