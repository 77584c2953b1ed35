/*
 * Shows a full-screen sugar bottle whose image is picked by the "pot" string extra, and plays a
 * pouring scene when the bottle is tapped. onCreate builds the media players, views and animations
 * that onClick later uses, and onDestroy releases both players. The right button moves on to
 * ThirdPage, and the left button or Back returns to FirstPage. Each of these starts the next
 * screen and finishes this one, so it stays off the back stack.
 */
package com.telvelia.cotton.candy.maker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

public class SecondPage extends Activity implements OnClickListener{

	private Animation mLeft;
	private Animation bDrop;
	/**
	 * Rotation played on the bottle at each tap; it is loaded once in onCreate and reused.
	 */
	private Animation mSugarRot;
	private Animation mRight;
	/**
	 * Both players are created in onCreate and released in onDestroy, so no code may use them
	 * after the activity is destroyed.
	 */
	private MediaPlayer mPour;
	private MediaPlayer sNav;
	private Intent intent;
	private String msg;
	private ImageButton left;
	private ImageButton right;
	private ImageView mBottle;
	private ImageView shower;
	private AnimationDrawable mShower; 
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which otherwise throws; the
		// fullscreen flag hides the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		overridePendingTransition(R.anim.up_inn, R.anim.up_out);
		setContentView(R.layout.second);
		
		mPour = MediaPlayer.create(SecondPage.this, R.raw.sugar_pouring_scene);
		sNav = MediaPlayer.create(SecondPage.this, R.raw.next_back_sound);
		mBottle = (ImageView) this.findViewById(R.id.bottle);
		left = (ImageButton) this.findViewById(R.id.left);
		right = (ImageButton) this.findViewById(R.id.right);
		shower = (ImageView) this.findViewById(R.id.shower);
		mBottle.setOnClickListener(this);
		left.setOnClickListener(this);
		right.setOnClickListener(this);
		
		   AnimationUtils.loadAnimation(this, R.anim.stand_up);  
		   bDrop = AnimationUtils.loadAnimation(this, R.anim.bottle_drop);
		   mSugarRot = AnimationUtils.loadAnimation(this, R.anim.suger_rotate);
		   // setAnimation attaches the drop without starting it, so it runs when the bottle is
		   // first drawn.
		   mBottle.setAnimation(bDrop);
		   
		   intent = getIntent();
		   // The caller must supply "pot", because the equals calls below need a non-null string;
		   // ThirdPage's Back handler sends "0".
		   msg = intent.getStringExtra("pot");
		   
		   // Each digit from 0 to 8 picks its bottle drawable, so "3" gives bottel_3; any other
		   // string keeps the background set by the layout.
		   if((msg.equals("0")) ||(msg.contentEquals("0")))
		   {
			   mBottle.setBackgroundResource(R.drawable.bottel_0);  
		   }
		   else if((msg.equals("1")) ||(msg.contentEquals("1")))
		   {
			   mBottle.setBackgroundResource(R.drawable.bottel_1);   
		   }
		   else if((msg.equals("2")) ||(msg.contentEquals("2")))
		   {
			   mBottle.setBackgroundResource(R.drawable.bottel_2);   
		   }
		   else if((msg.equals("3")) ||(msg.contentEquals("3")))
		   {
			   mBottle.setBackgroundResource(R.drawable.bottel_3);   
		   }
		   else if((msg.equals("4")) ||(msg.contentEquals("4")))
		   {
			   mBottle.setBackgroundResource(R.drawable.bottel_4);   
		   }
		   else if((msg.equals("5")) ||(msg.contentEquals("5")))
		   {
			   mBottle.setBackgroundResource(R.drawable.bottel_5);   
		   }
		   else if((msg.equals("6")) ||(msg.contentEquals("6")))
		   {
			   mBottle.setBackgroundResource(R.drawable.bottel_6);   
		   }
		   else if((msg.equals("7")) ||(msg.contentEquals("7")))
		   {
			   mBottle.setBackgroundResource(R.drawable.bottel_7);   
		   }
		   else if((msg.equals("8")) ||(msg.contentEquals("8")))
		   {
			   mBottle.setBackgroundResource(R.drawable.bottel_8);   
		   }
		   
	}
	@Override
	public void onBackPressed() {
		intent = new Intent(this, FirstPage.class);
		startActivity(intent);
		finish();
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mPour.release();
		sNav.release();
	}

	@Override
	public void onClick(View v) {
		// Views are matched by reference against those stored in onCreate, so a click from any
		// other view does nothing.
		if(v == mBottle)
		{
			mPour.start();
			mBottle.startAnimation(mSugarRot);
			// The drawable is set again on each tap, so the frame animation restarts from its
			// first frame; the cast below needs shower_list to be an animation list.
			shower.setBackgroundResource(R.drawable.shower_list);  
			mShower = (AnimationDrawable) shower.getBackground(); 
			mShower.start();
		}
		else if(v == right)
		{
			sNav.start();
			intent = new Intent(this, ThirdPage.class);
			startActivity(intent);
			finish();
		}
		else if(v == left)
		{
			sNav.start();
			intent = new Intent(this, FirstPage.class);
			startActivity(intent);
			finish();
		}
		
	
	} 
		
	

	}
