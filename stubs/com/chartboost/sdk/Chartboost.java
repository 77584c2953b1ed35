// Stand-in for the Chartboost ad SDK, which is not rebuilt here: it only logs what the app asks of
// it, shows no ads and sends nothing.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {

	private static final Chartboost shared = new Chartboost();

	public static Chartboost sharedChartboost() {
		return shared;
	}

	public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {
		Log.i("Chartboost", "onCreate");
	}

	public void showInterstitial() {
		Log.i("Chartboost", "showInterstitial");
	}

	public void startSession() {
		Log.i("Chartboost", "startSession");
	}

	public void onStart(Activity activity) {
		Log.i("Chartboost", "onStart");
	}

	public void onStop(Activity activity) {
		Log.i("Chartboost", "onStop");
	}

	public void onDestroy(Activity activity) {
		Log.i("Chartboost", "onDestroy");
	}
}
