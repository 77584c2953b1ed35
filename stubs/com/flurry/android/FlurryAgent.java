// Stand-in for the Flurry analytics SDK, which is not rebuilt here: it only logs the session's start
// and end, and sends nothing.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {

	public static void onStartSession(Context context, String apiKey) {
		Log.i("Flurry", "onStartSession");
	}

	public static void onEndSession(Context context) {
		Log.i("Flurry", "onEndSession");
	}
}
