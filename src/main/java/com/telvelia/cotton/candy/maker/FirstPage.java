/*
 * Opening choice screen with nine bottle images. Tapping one starts SecondPage with a "pot" string
 * extra from "0" to "8" that matches the bottle's number, then finishes this activity so it is not
 * left on the back stack. On creation it also animates the title image, starts the ad SDK and
 * shows an interstitial overlay. Back returns to Main.
 */
package com.telvelia.cotton.candy.maker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialOverlay;

public class FirstPage extends Activity implements OnClickListener{

	/**
	 * bot0 to bot8 map to the bottle0 to bottle8 views, and logo is the animated title image.
	 */
	private ImageView bot0, bot1, bot2, 
	bot3, bot4, bot5, bot6, bot7, bot8, logo;
	private Intent intent;
	private Animation mLogo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
                WindowManager.LayoutParams.FLAG_FULLSCREEN);    
		// Uses the same close_act_in/close_act_out transition that Final applies.
		overridePendingTransition(R.anim.close_act_in, R.anim.close_act_out);
		setContentView(R.layout.first);
		
		bot0 = (ImageView) findViewById(R.id.bottle0);
		bot1 = (ImageView) findViewById(R.id.bottle1);
		bot2 = (ImageView) findViewById(R.id.bottle2);
		bot3 = (ImageView) findViewById(R.id.bottle3);
		bot4 = (ImageView) findViewById(R.id.bottle4);
		bot5 = (ImageView) findViewById(R.id.bottle5);
		bot6 = (ImageView) findViewById(R.id.bottle6);
		bot7 = (ImageView) findViewById(R.id.bottle7);
		bot8 = (ImageView) findViewById(R.id.bottle8);
		
		logo = (ImageView) findViewById(R.id.text_img);

		bot0.setOnClickListener(this);
		bot1.setOnClickListener(this);
		bot2.setOnClickListener(this);
		bot3.setOnClickListener(this);
		bot4.setOnClickListener(this);
		bot5.setOnClickListener(this);
		bot6.setOnClickListener(this);
		bot7.setOnClickListener(this);
		bot8.setOnClickListener(this);
        
		mLogo = AnimationUtils.loadAnimation(FirstPage.this, R.anim.up_in);
        logo.setAnimation(mLogo);
        
        // Heyzap
        HeyzapAds.start(this);
        InterstitialOverlay.display(this);
	}

	@Override
	public void onClick(View view) {
		// Branches compare by reference, since one listener serves all nine bottles. For example,
		// tapping bot3 sends "3".
		if(view == bot0){
			intent = new Intent(FirstPage.this, SecondPage.class);
			intent.putExtra("pot", "0");
			startActivity(intent);
			finish();
		}else if(view == bot1){
			intent = new Intent(FirstPage.this, SecondPage.class);
			intent.putExtra("pot", "1");
			startActivity(intent);
			finish();
		}else if(view == bot2){
			intent = new Intent(FirstPage.this, SecondPage.class);
			intent.putExtra("pot", "2");
			startActivity(intent);
			finish();
		}else if(view == bot3){
			intent = new Intent(FirstPage.this, SecondPage.class);
			intent.putExtra("pot", "3");
			startActivity(intent);
			finish();
		}else if(view == bot4){
			intent = new Intent(FirstPage.this, SecondPage.class);
			intent.putExtra("pot", "4");
			startActivity(intent);
			finish();
		}else if(view == bot5){
			intent = new Intent(FirstPage.this, SecondPage.class);
			intent.putExtra("pot", "5");
			startActivity(intent);
			finish();
		}else if(view == bot6){
			intent = new Intent(FirstPage.this, SecondPage.class);
			intent.putExtra("pot", "6");
			startActivity(intent);
			finish();
		}else if(view == bot7){
			intent = new Intent(FirstPage.this, SecondPage.class);
			intent.putExtra("pot", "7");
			startActivity(intent);
			finish();
		}else if(view == bot8){
			intent = new Intent(FirstPage.this, SecondPage.class);
			intent.putExtra("pot", "8");
			startActivity(intent);
			finish();
		}
	}
  	
  	@Override
  	public void onBackPressed() {
  		// Unlike the bottle paths, no extra is sent and no flags are set. finish still removes
  		// this screen from the back stack.
  		intent = new Intent(FirstPage.this, Main.class);
  		startActivity(intent);
		finish();
  	}
}
