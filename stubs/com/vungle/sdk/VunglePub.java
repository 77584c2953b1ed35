// Stand-in for the Vungle ad SDK, which is not rebuilt here: it plays no advert, so the listener is
// never called, and it only logs what the app asks of it.
package com.vungle.sdk;

import android.content.Context;
import android.util.Log;

public class VunglePub {

	public interface EventListener {

		void onVungleView(double watchedMillis, double playLengthMillis);

		void onVungleAdStart();

		void onVungleAdEnd();
	}

	public static void init(Context context, String appId) {
		Log.i("Vungle", "init");
	}

	public static void setEventListener(EventListener listener) {
		Log.i("Vungle", "setEventListener");
	}

	public static void displayAdvert() {
		Log.i("Vungle", "displayAdvert");
	}

	public static void onPause() {
		Log.i("Vungle", "onPause");
	}

	public static void onResume() {
		Log.i("Vungle", "onResume");
	}
}
