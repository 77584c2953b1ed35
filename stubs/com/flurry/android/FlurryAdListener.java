// Stand-in for the Flurry ad SDK's listener type, which is not rebuilt here.
package com.flurry.android;

public interface FlurryAdListener {

	void onApplicationExit(String adSpace);

	void onAdOpened(String adSpace);

	void onAdClosed(String adSpace);

	void onAdClicked(String adSpace);

	void onVideoCompleted(String adSpace);

	void onRenderFailed(String adSpace);

	boolean shouldDisplayAd(String adSpace, FlurryAdType type);

	void spaceDidFailToReceiveAd(String adSpace);

	void spaceDidReceiveAd(String adSpace);
}
