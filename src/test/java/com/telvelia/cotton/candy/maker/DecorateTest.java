/*
 * Checks the decorating and eating screens. AddOn takes the candy from its intent and the face and
 * wrap from saved preferences; the three pickers save a choice or carry it back; Final plays its
 * sounds and rubs holes into its overlay. sound reads the newest player made from a resource, so
 * the order in which screens are opened decides whose sound is checked.
 */
package com.telvelia.cotton.candy.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer.State;

public class DecorateTest extends Host {

	/**
	 * Saves face and wrap with commit, which writes at once, so AddOn sees them when open creates
	 * it.
	 */
	private static AddOn addOn(String candy, String face, String wrap) throws Exception {
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString("face", face).putString("wrap", wrap).commit();
		return (AddOn) open(new Intent(app, AddOn.class).putExtra("candy", candy));
	}

	/**
	 * Both times are zero and there is no meta state.
	 */
	private static void touch(View view, int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void addOnShowsTheChoicesAndDragsTheToy() throws Exception {
		AddOn addOn = addOn("4", "6", "2");
		assertEquals(R.drawable.toy4, background(addOn, R.id.toy));
		assertEquals(R.drawable.face6, background(addOn, R.id.face));
		assertEquals(R.drawable.final_bg_2, background(addOn, R.id.candy));
		assertEquals(State.PREPARED, sound(R.raw.end_sound_when_candy_is_made));

		// A press at (100, 200) must put the toy at (150, 250), 50 further on each axis, while the
		// face stays at the layout's centre.
		View layout = addOn.findViewById(R.id.my_layout);
		touch(layout, MotionEvent.ACTION_DOWN, 100, 200);
		AbsoluteLayout.LayoutParams toy = (AbsoluteLayout.LayoutParams) addOn.findViewById(R.id.toy).getLayoutParams();
		AbsoluteLayout.LayoutParams face = (AbsoluteLayout.LayoutParams) addOn.findViewById(R.id.face).getLayoutParams();
		assertEquals(150, toy.x);
		assertEquals(250, toy.y);
		assertEquals(layout.getWidth() / 2, face.x);
		assertEquals(layout.getHeight() / 2, face.y);

		assertEquals(FunFacesDialog.class.getName(), target(click(addOn("", "1", "1"), R.id.funfaces)));
		assertEquals(WrapperDialog.class.getName(), target(click(addOn("", "1", "1"), R.id.wrapper)));
		AddOn picking = addOn("", "1", "1");
		assertEquals(AddOnDialog.class.getName(), target(click(picking, R.id.addon)));
		// Destroying the AddOn that made the newest end-sound player must release it, which sound
		// reports as END.
		destroy(picking);
		assertEquals(State.END, sound(R.raw.end_sound_when_candy_is_made));
		AddOn leaving = addOn("", "1", "1");
		Intent toFinal = click(leaving, R.id.right);
		destroy(leaving);
		assertEquals(Final.class.getName(), target(toFinal));
		// This test opens five AddOn screens, and displayAdvert must be logged exactly once across
		// all of them.
		assertEquals(1, ShadowLog.getLogsForTag("Vungle").stream().filter(log -> log.msg.equals("displayAdvert")).count());
	}

	@Test
	public void endSoundPlaysOnlyWhileNoChoiceFrom2To9Stands() throws Exception {
		// Each row is candy, face, wrap and the expected result. A playing sound is STARTED and a
		// silent one stays PREPARED, so the player is made either way. Row two is silenced by
		// candy 5 and row three by wrapper 9.
		String[][] cases = {
				{"1", "1", "1", "plays"},
				{"5", "1", "1", "silent"},
				{"", "1", "9", "silent"},
				{"5", "4", "0", "plays"}}; // an unmatched wrapper cancels the earlier choices
		for (String[] c : cases) {
			addOn(c[0], c[1], c[2]);
			assertEquals(String.join(",", c), c[3].equals("plays") ? State.STARTED : State.PREPARED,
					sound(R.raw.end_sound_when_candy_is_made));
		}
	}

	@Test
	public void toyPickReopensAddOnWithTheToy() throws Exception {
		// Toy 6 must come back as the candy extra, and AddOn opened from that intent must show
		// toy6.
		Intent toy = click(open(new Intent(app, AddOnDialog.class)), R.id.candy6);
		assertEquals("6", toy.getStringExtra("candy"));
		assertEquals(R.drawable.toy6, background(open(toy), R.id.toy));
	}

	@Test
	public void facePickIsSavedAndShownOnAddOn() throws Exception {
		// A face or wrapper choice is saved under its preference key and not carried in the
		// intent, yet AddOn opened from the returned intent must show it.
		Intent face = click(open(new Intent(app, FunFacesDialog.class)), R.id.candy3);
		assertEquals("3", PreferenceManager.getDefaultSharedPreferences(app).getString("face", null));
		assertEquals(R.drawable.face3, background(open(face), R.id.face));
	}

	@Test
	public void wrapperPickIsSavedAndShownOnAddOn() throws Exception {
		Intent wrap = click(open(new Intent(app, WrapperDialog.class)), R.id.candy8);
		assertEquals("8", PreferenceManager.getDefaultSharedPreferences(app).getString("wrap", null));
		assertEquals(R.drawable.final_bg_8, background(open(wrap), R.id.candy));
	}

	@Test
	public void pickersCloseToAddOnAndIgnoreBack() throws Exception {
		// Back must neither finish a picker nor start anything. Only close leaves, to AddOn with
		// an empty candy; the flags are compared whole, so CLEAR_TOP must be the only one.
		for (Class<?> picker : new Class<?>[] {AddOnDialog.class, FunFacesDialog.class, WrapperDialog.class}) {
			Activity dialog = open(new Intent(app, picker));
			dialog.onBackPressed();
			assertFalse(dialog.isFinishing());
			assertNull(next(dialog));
			Intent close = click(dialog, R.id.close);
			assertEquals(AddOn.class.getName(), target(close));
			assertEquals("", close.getStringExtra("candy"));
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, close.getFlags());
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void eatingRubsHolesIntoTheCandy() throws Exception {
		Final eat = (Final) open(new Intent(app, Final.class));
		assertEquals(State.STARTED, sound(R.raw.eating_scene_sound));
		Final.TouchView candy = (Final.TouchView) ((ViewGroup) eat.findViewById(R.id.l_layout)).getChildAt(0);
		touch(candy, MotionEvent.ACTION_DOWN, 130, 150);
		candy.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
		assertEquals(State.STARTED, sound(R.raw.eating_sound_effect));
		// Shifting an ARGB pixel right by 24 leaves its alpha. After a press at (130, 150), the
		// overlay must be clear at (30, 30) and still opaque at (110, 110).
		assertEquals(0, candy.mOverlay.getPixel(30, 30) >>> 24);
		assertEquals(255, candy.mOverlay.getPixel(110, 110) >>> 24);
	}

	@Test
	public void finalArrowsGoBackToAddOnOrHome() throws Exception {
		// Left and home come from two separate Final screens. Destroying the second must end both
		// the scene sound and the eating effect that it made.
		Intent left = click(open(new Intent(app, Final.class)), R.id.left);
		Final eat = (Final) open(new Intent(app, Final.class));
		Intent home = click(eat, R.id.home);
		destroy(eat);
		assertEquals(State.END, sound(R.raw.eating_scene_sound));
		assertEquals(State.END, sound(R.raw.eating_sound_effect));
		assertEquals(AddOn.class.getName(), target(left));
		assertEquals("", left.getStringExtra("candy"));
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, left.getFlags());
		assertEquals(Main.class.getName(), target(home));
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
	}
}
