// Stand-in for the Flurry ad SDK, which is not rebuilt here: it fetches no ads, so none is ever
// ready, and it only logs what the app asks of it.
package com.flurry.android;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

public class FlurryAds {

	public static void setAdListener(FlurryAdListener listener) {
		Log.i("Flurry", "setAdListener");
	}

	public static boolean isAdReady(String adSpace) {
		return false;
	}

	public static void removeAd(Context context, String adSpace, ViewGroup container) {
		Log.i("Flurry", "removeAd " + adSpace);
	}
}
