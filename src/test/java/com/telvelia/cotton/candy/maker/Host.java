package com.telvelia.cotton.candy.maker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part, played by Robolectric: a MediaPlayer can open each sound that the app ships,
 * the launcher is found through the manifest, and each started activity is opened in turn.
 * StartApp starts the app this way, and the tests use the same steps.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {

	static Application app;
	static final List<ShadowMediaPlayer> players = new ArrayList<>();
	static final Map<Activity, ActivityController<? extends Activity>> opened = new LinkedHashMap<>();

	@Before
	public void host() throws Exception {
		app = RuntimeEnvironment.getApplication();
		for (Field f : R.raw.class.getFields()) {
			int id = f.getInt(null);
			try {
				app.getResources().openRawResource(id).close();
			} catch (Resources.NotFoundException e) {
				continue; // a sound that is not shipped cannot be played
			}
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
					"android.resource://" + app.getPackageName() + "/" + id), new MediaInfo(60000, 0));
		}
		players.clear();
		opened.clear();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	/** Starts the manifest's launcher, then the splash it opens, then what the splash opens. */
	static Activity launch() throws Exception {
		Transition splash = (Transition) open(next(launcher()));
		splash.thread.join();
		return open(next(splash));
	}

	/** Opens the activity that the manifest names for MAIN and LAUNCHER. */
	static Activity launcher() throws Exception {
		return open(new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()));
	}

	/** Opens the activity that the intent resolves to, as the system would. */
	static Activity open(Intent intent) throws Exception {
		ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
		Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
		opened.put(controller.get(), controller);
		return controller.get();
	}

	/** Takes the opened activity through pause, stop and destroy, as the system does once it is gone. */
	static void destroy(Activity activity) {
		opened.get(activity).pause().stop().destroy();
	}

	/** The intent that the activity started last, or null. */
	static Intent next(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}

	/** Taps the view and returns the intent that the tap started, or null. */
	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return next(activity);
	}

	static String target(Intent intent) {
		return intent.getComponent().getClassName();
	}

	/** The drawable resource that the view's background was loaded from. */
	static int background(Activity activity, int id) {
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	static boolean logged(String tag, String message) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
	}

	/** Whether every sound created from the raw resource has been released. */
	static boolean released(int raw) {
		return players.stream().filter(p -> p.getSourceResId() == raw).allMatch(p -> p.getState() == ShadowMediaPlayer.State.END);
	}

	/** The state of the sound last created from the raw resource. */
	static ShadowMediaPlayer.State sound(int raw) {
		for (int i = players.size() - 1; i >= 0; i--) {
			if (players.get(i).getSourceResId() == raw) {
				return players.get(i).getState();
			}
		}
		return null;
	}
}
