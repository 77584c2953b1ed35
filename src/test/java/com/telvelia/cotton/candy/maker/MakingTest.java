/*
 * Checks the four making screens in order: bottle pick, pour, stick pick and spin. It then checks
 * where each arrow and each back key leads. Ad and analytics calls are checked through their log
 * tags, so the order of lifecycle steps decides what the logs must read.
 */
package com.telvelia.cotton.candy.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;
import java.util.Arrays;
import java.util.stream.Collectors;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer.State;

public class MakingTest extends Host {

	/**
	 * Joins the tag's messages in order, with commas, so a whole call sequence is compared as one
	 * string.
	 */
	private static String logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.joining(","));
	}

	@Test
	public void bottlePickOpensSecondPageWithItsPot() throws Exception {
		// Opening FirstPage alone must log start and then display, before any tap.
		FirstPage first = (FirstPage) open(new Intent(app, FirstPage.class));
		assertEquals("start,display", logs("Heyzap"));
		Intent pot = click(first, R.id.bottle5);
		assertEquals(SecondPage.class.getName(), target(pot));
		assertEquals("5", pot.getStringExtra("pot"));
		assertTrue(first.isFinishing());
	}

	@Test
	public void secondPageShowsThePotAndPoursOnATap() throws Exception {
		// Pot "3" selects bottel_3, and one tap on the bottle must start both the pouring sound
		// and the shower animation.
		SecondPage second = (SecondPage) open(new Intent(app, SecondPage.class).putExtra("pot", "3"));
		assertEquals(R.drawable.bottel_3, background(second, R.id.bottle));
		click(second, R.id.bottle);
		assertEquals(State.STARTED, sound(R.raw.sugar_pouring_scene));
		assertTrue(((AnimationDrawable) second.findViewById(R.id.shower).getBackground()).isRunning());
		// Destroying the page must end both the pouring player and the newest next_back_sound
		// player.
		click(second, R.id.right);
		destroy(second);
		assertEquals(State.END, sound(R.raw.sugar_pouring_scene));
		assertEquals(State.END, sound(R.raw.next_back_sound));
	}

	@Test
	public void stickPickOpensFourthPageWhileAFlurrySessionRuns() throws Exception {
		// The controller is kept here to drive pause and stop. Only then must removeAd for
		// Takeover and onEndSession follow the two start entries.
		ActivityController<ThirdPage> third = Robolectric.buildActivity(ThirdPage.class).setup();
		Intent stick = click(third.get(), R.id.stick7);
		assertEquals(FourthPage.class.getName(), target(stick));
		assertEquals("7", stick.getStringExtra("stick"));
		assertEquals("onStartSession,setAdListener", logs("Flurry"));
		third.pause().stop();
		assertEquals("onStartSession,setAdListener,removeAd Takeover,onEndSession", logs("Flurry"));
	}

	@Test
	public void touchSpinsTheCandyAtTheCodesOffsets() throws Exception {
		ActivityController<FourthPage> controller = Robolectric.buildActivity(FourthPage.class,
				new Intent(app, FourthPage.class).putExtra("stick", "4")).setup();
		FourthPage fourth = controller.get();
		assertEquals(R.drawable.stick_tilt_4, background(fourth, R.id.stick));
		// From a press at (400, 500), the stick must land at (196, 281) and the candy at (64,
		// 538). These are offsets of (-204, -219) and (-336, +38).
		fourth.findViewById(R.id.ab_layout).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 500, 0));
		AbsoluteLayout.LayoutParams stick = (AbsoluteLayout.LayoutParams) fourth.findViewById(R.id.stick).getLayoutParams();
		AbsoluteLayout.LayoutParams candy = (AbsoluteLayout.LayoutParams) fourth.findViewById(R.id.candy_tl).getLayoutParams();
		assertEquals(Arrays.asList(196, 281, 64, 538), Arrays.asList(stick.x, stick.y, candy.x, candy.y));
		assertTrue(((AnimationDrawable) fourth.findViewById(R.id.rot_layout).getBackground()).isRunning());
		assertEquals(State.STARTED, sound(R.raw.candy_mixing_scene));
		// After back and a full pause, stop and destroy, the log must show the three creation
		// calls followed by onStart, onStop and onDestroy. The mixing sound must also be released.
		fourth.onBackPressed();
		controller.pause().stop().destroy();
		assertEquals("onCreate,showInterstitial,startSession,onStart,onStop,onDestroy", logs("Chartboost"));
		assertEquals(State.END, sound(R.raw.candy_mixing_scene));
	}

	@Test
	public void arrowsMoveOneScreenOn() throws Exception {
		// Each tap gets a freshly opened screen, since a tap may finish the screen it was made on.
		Intent[] taps = {
				click(open(new Intent(app, SecondPage.class).putExtra("pot", "0")), R.id.left),
				click(open(new Intent(app, SecondPage.class).putExtra("pot", "0")), R.id.right),
				click(open(new Intent(app, FourthPage.class).putExtra("stick", "1")), R.id.left),
				click(open(new Intent(app, FourthPage.class).putExtra("stick", "1")), R.id.right)};
		assertEquals(FirstPage.class.getName(), target(taps[0]));
		assertEquals(ThirdPage.class.getName(), target(taps[1]));
		assertEquals(ThirdPage.class.getName(), target(taps[2]));
		assertEquals(AddOn.class.getName(), target(taps[3]));
		assertEquals("", taps[3].getStringExtra("candy"));
	}

	@Test
	public void backKeysLeadWhereEachScreenSays() throws Exception {
		// ThirdPage is opened with no pot, yet its back must carry pot "0". Back from an AddOn
		// with an empty candy must likewise carry stick "1".
		Intent[] backs = {
				back(new Intent(app, FirstPage.class)),
				back(new Intent(app, SecondPage.class).putExtra("pot", "2")),
				back(new Intent(app, ThirdPage.class)),
				back(new Intent(app, FourthPage.class).putExtra("stick", "2")),
				back(new Intent(app, AddOn.class).putExtra("candy", "")),
				back(new Intent(app, Final.class))};
		assertEquals(Main.class.getName(), target(backs[0]));
		assertEquals(FirstPage.class.getName(), target(backs[1]));
		assertEquals(SecondPage.class.getName(), target(backs[2]));
		assertEquals("0", backs[2].getStringExtra("pot"));
		assertEquals(ThirdPage.class.getName(), target(backs[3]));
		assertEquals(FourthPage.class.getName(), target(backs[4]));
		assertEquals("1", backs[4].getStringExtra("stick"));
		assertEquals(AddOn.class.getName(), target(backs[5]));
		assertEquals("", backs[5].getStringExtra("candy"));
	}

	/**
	 * Requires the screen to finish on back and returns what it started, or null.
	 */
	private static Intent back(Intent screen) throws Exception {
		android.app.Activity activity = open(screen);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		return next(activity);
	}
}
