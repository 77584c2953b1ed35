// Stand-in for the Heyzap ad SDK, which is not rebuilt here: it only logs the start and sends
// nothing.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

public class HeyzapAds {

	public static void start(Activity activity) {
		Log.i("Heyzap", "start");
	}
}
