/*
 * Lets the player choose one of nine sticks. Tapping stick N opens FourthPage with the string "N"
 * under "stick" and finishes this screen, while Back returns to SecondPage with "pot" set to "0".
 * The activity is also its own Flurry ad listener: onStart opens an analytics session and
 * registers the listener, and onStop removes any ad from the takeover space and ends the session.
 * shouldDisplayAd declines every ad, and the other callbacks that take only a space name do
 * nothing.
 */
package com.telvelia.cotton.candy.maker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;

public class ThirdPage extends Activity implements OnClickListener,FlurryAdListener{

	
	/**
	 * Built in code in onCreate and never added to the screen; onStop passes it to removeAd as the
	 * ad container.
	 */
	FrameLayout adLayout; 
	private Intent intent;
	private ImageView stick1;
	private ImageView stick2;
	private ImageView stick3;
	private ImageView stick4;
	private ImageView stick5;
	private ImageView stick6;
	private ImageView stick7;
	private ImageView stick8;
	private ImageView stick9;
	Context mContext;
	/**
	 * Ad space name shared by isAdReady and removeAd, so both calls refer to the same space.
	 */
	String adSpace="Takeover";
	/**
	 * Key passed to onStartSession each time the activity starts.
	 */
	String mApiKey = "YOUR_FLURRY_API_KEY";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which otherwise throws; the
		// fullscreen flag hides the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 overridePendingTransition(R.anim.close_act_in, R.anim.close_act_out);
		
		setContentView(R.layout.third);
	
		adLayout = new FrameLayout(this);
		 
		stick1 = (ImageView) this.findViewById(R.id.stick1);
		stick2 = (ImageView) this.findViewById(R.id.stick2);
		stick3 = (ImageView) this.findViewById(R.id.stick3);
		stick4 = (ImageView) this.findViewById(R.id.stick4);
		stick5 = (ImageView) this.findViewById(R.id.stick5);
		stick6 = (ImageView) this.findViewById(R.id.stick6);
		stick7 = (ImageView) this.findViewById(R.id.stick7);
		stick8 = (ImageView) this.findViewById(R.id.stick8);
		stick9 = (ImageView) this.findViewById(R.id.stick9);
		
		// All nine sticks share this activity as their listener, and onClick tells them apart.
		stick1.setOnClickListener(this);
		stick2.setOnClickListener(this);
		stick3.setOnClickListener(this);
		stick4.setOnClickListener(this);
		stick5.setOnClickListener(this);
		stick6.setOnClickListener(this);
		stick7.setOnClickListener(this);
		stick8.setOnClickListener(this);
		stick9.setOnClickListener(this);
	
		
	}

	@Override
	public void onClick(View v) {
		
		// Views are matched by reference, so a click from any other view does nothing; tapping
		// stick7, for example, sends "7" under "stick".
		if(v == stick1)
		{
			intent = new Intent(this,FourthPage.class);
			intent.putExtra("stick", "1");
			startActivity(intent);
			// finish removes this chooser from the back stack, so it does not sit beneath
			// FourthPage.
			finish();
		}
		else if(v == stick2)
		{
			intent = new Intent(this,FourthPage.class);
			intent.putExtra("stick", "2");
			startActivity(intent);
			finish();
		}
		else if(v == stick3)
		{
			intent = new Intent(this,FourthPage.class);
			intent.putExtra("stick", "3");
			startActivity(intent);
			finish();
		}
		else if(v == stick4)
		{
			intent = new Intent(this,FourthPage.class);
			intent.putExtra("stick", "4");
			startActivity(intent);
			finish();
		}
		else if(v == stick5)
		{
			intent = new Intent(this,FourthPage.class);
			intent.putExtra("stick", "5");
			startActivity(intent);
			finish();
		}
		else if(v == stick6)
		{
			intent = new Intent(this,FourthPage.class);
			intent.putExtra("stick", "6");
			startActivity(intent);
			finish();
		}
		else if(v == stick7)
		{
			intent = new Intent(this,FourthPage.class);
			intent.putExtra("stick", "7");
			startActivity(intent);
			finish();
		}
		else if(v == stick8)
		{
			intent = new Intent(this,FourthPage.class);
			intent.putExtra("stick", "8");
			startActivity(intent);
			finish();
		}
		else if(v == stick9)
		{
			intent = new Intent(this,FourthPage.class);
			intent.putExtra("stick", "9");
			startActivity(intent);
			finish();
		}
		
		
		
	}
	@Override
	public void onBackPressed() {
		intent = new Intent(this, SecondPage.class);
		// SecondPage's onCreate needs a "pot" extra, and "0" makes it show bottel_0.
		intent.putExtra("pot", "0");
		startActivity(intent);
		finish();
		
	}

	/**
	 * Empty callbacks that FlurryAdListener requires; each ignores the ad space name it receives.
	 */
	@Override
	public void onApplicationExit(String arg0) {
		
	}
	@Override
	public void onAdOpened(String arg0) {
		
	}
	@Override
	public void onAdClosed(String arg0) {
		
	}
	@Override
	public void onAdClicked(String arg0) {
		
	}
	@Override
	public void onVideoCompleted(String arg0) {
		
	}
	@Override
	public void onRenderFailed(String arg0) {
		
	}
	@Override
	public boolean shouldDisplayAd(String arg0, FlurryAdType arg1) {
		// Returns false for every ad space and ad type, which tells Flurry not to show the ad.
		return false;
	}
	@Override
	public void spaceDidFailToReceiveAd(String arg0) {
		
	}
	
	@Override
	public void spaceDidReceiveAd(String arg0) {
        // Called when an ad has been received.
        // Checks whether the ad for the ad space is ready.
        FlurryAds.isAdReady(adSpace);
      }
	
	@Override
	public void onStart() {
     super.onStart();

    // invoke the startSession method of FlurryAnalytics's FlurryAgent class
     FlurryAgent.onStartSession(this, mApiKey);
     // Tell FlurryAds to register listener callbacks.
     FlurryAds.setAdListener(this);
       }
	/**
	 * Pairs with onStart, so each session opened when the screen starts is closed when it stops.
	 */
	@Override
	public void onStop() {
      super.onStop();

      // Remove the ad shown in the ad space.
      FlurryAds.removeAd(this, adSpace, adLayout);

      // invoke the endSession method of FlurryAnalytics's FlurryAgent class
      FlurryAgent.onEndSession(this);
      }
}
