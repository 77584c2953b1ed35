// Stand-in for the Heyzap ad SDK, which is not rebuilt here: it only logs the request and shows no
// ad.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialOverlay {

	public static void display(Activity activity) {
		Log.i("Heyzap", "display");
	}
}
