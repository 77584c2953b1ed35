// Stand-in for the Airpush ad SDK, which is not rebuilt here: it only logs what the app asks of it,
// shows no ads and sends nothing.
package com.ohhtqkeo.qsblbphj151106;

import android.content.Context;
import android.util.Log;

public class Airpush {

	public Airpush(Context context, Object listener) {
	}

	public void startSmartWallAd() {
		Log.i("Airpush", "startSmartWallAd");
	}

	public void startPushNotification(boolean test) {
		Log.i("Airpush", "startPushNotification " + test);
	}
}
