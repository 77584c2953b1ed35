/*
 * Runs the mixing screen: the stick chosen earlier arrives as the "stick" extra and is shown
 * tilted, and dragging anywhere on the absolute layout moves the stick and candy with the finger
 * while a rotation frame animation and the mixing sound play. The left button returns to ThirdPage
 * and the right one goes on to AddOn, both with a navigation sound, and back also returns to
 * ThirdPage. Two MediaPlayers are created in onCreate and released on exit. The ad SDK is set up
 * in onCreate and then driven from onStart, onStop and onDestroy in step with the activity
 * lifecycle.
 */
package com.telvelia.cotton.candy.maker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;

public class FourthPage extends Activity implements OnClickListener, OnTouchListener{

	private AnimationDrawable rot;
	private ImageView mStick;
	private Intent intent;
	private String msg;
	private LinearLayout mRotate;
	private Button left;
	private Button right;
	private Animation mLeft;
	private Animation mRight;
	private ImageView candy;
	private AbsoluteLayout mLayout;
	private ImageView mArrow;
	private Animation aMove;
	private Animation dropStand;
	private AnimationDrawable mCandy;
	private Animation cAlpha;
	/**
	 * Set to 1 on the first touch-down, so the candy's animation is swapped to cAlpha only once
	 * per activity instance; later touches leave it running.
	 */
	int c=0;
	/**
	 * Both are created in onCreate; mixing starts on each touch-down, and sNav plays when the left
	 * or right button is tapped.
	 */
	private MediaPlayer mixing, sNav;
	private Chartboost cb;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // Window features must be requested before setContentView, so this call and the
		 // fullscreen flag come first.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
			        WindowManager.LayoutParams.FLAG_FULLSCREEN);        
		 overridePendingTransition(R.anim.up_inn, R.anim.up_out);
		setContentView(R.layout.fourth);
		
		 mixing=MediaPlayer.create(FourthPage.this, R.raw.candy_mixing_scene);
		 sNav=MediaPlayer.create(FourthPage.this, R.raw.next_back_sound);
		mStick=(ImageView)findViewById(R.id.stick);
		mRotate=(LinearLayout)findViewById(R.id.rot_layout);
		left=(Button)findViewById(R.id.left);
		right=(Button)findViewById(R.id.right);
		candy=(ImageView)findViewById(R.id.candy_tl);
		mLayout=(AbsoluteLayout)findViewById(R.id.ab_layout);
		mArrow=(ImageView)findViewById(R.id.arrow);
		mLayout.setOnTouchListener(this);
		left.setOnClickListener(this);
		right.setOnClickListener(this);
		mLeft=AnimationUtils.loadAnimation(this, R.anim.left);
		mRight=AnimationUtils.loadAnimation(this, R.anim.right);
		dropStand=AnimationUtils.loadAnimation(this, R.anim.dropstand);
		aMove=AnimationUtils.loadAnimation(this, R.anim.arrow_move);
		cAlpha=AnimationUtils.loadAnimation(this, R.anim.candy_alpha);
		left.setAnimation(mLeft);
		right.setAnimation(mRight);
		mArrow.setAnimation(aMove);
		// The candy starts with dropStand, and the first touch replaces it with cAlpha.
		candy.setAnimation(dropStand);
		intent=getIntent();
		// Expects the "stick" extra as a digit string from "1" to "9" and picks the matching
		// tilted drawable; any other value leaves mStick with the background from its layout. For
		// a String argument, equals and contentEquals give the same answer.
		msg=intent.getStringExtra("stick");
		if(msg.equals("1")||msg.contentEquals("1")){
			mStick.setBackgroundResource(R.drawable.stick_tilt_1);
		}else if(msg.equals("2")||msg.contentEquals("2")){
			mStick.setBackgroundResource(R.drawable.stick_tilt_2);
		}else if(msg.equals("3")||msg.contentEquals("3")){
			mStick.setBackgroundResource(R.drawable.stick_tilt_3);
		}else if(msg.equals("4")||msg.contentEquals("4")){
			mStick.setBackgroundResource(R.drawable.stick_tilt_4);
		}else if(msg.equals("5")||msg.contentEquals("5")){
			mStick.setBackgroundResource(R.drawable.stick_tilt_5);
		}else if(msg.equals("6")||msg.contentEquals("6")){
			mStick.setBackgroundResource(R.drawable.stick_tilt_6);
		}else if(msg.equals("7")||msg.contentEquals("7")){
			mStick.setBackgroundResource(R.drawable.stick_tilt_7);
		}else if(msg.equals("8")||msg.contentEquals("8")){
			mStick.setBackgroundResource(R.drawable.stick_tilt_8);
		}else if(msg.equals("9")||msg.contentEquals("9")){
			mStick.setBackgroundResource(R.drawable.stick_tilt_9);
		}
		
		//Chartboost code
		
		cb= Chartboost.sharedChartboost();
		String appsId="YOUR_CHARTBOOST_APP_ID";
		String appSignature="YOUR_CHARTBOOST_APP_SIGNATURE";
		// Sets up the shared ad instance with this activity before the interstitial is requested;
		// the lifecycle methods below reuse the same cb.
		cb.onCreate(this, appsId, appSignature, null);
		cb.showInterstitial();
		
	}
	@Override
	public void onBackPressed() {
		// Back goes to ThirdPage explicitly and finishes, so this screen does not stay on the
		// stack; unlike the left button, it plays no sound and leaves mixing for onDestroy.
		intent=new Intent(this, ThirdPage.class);
		startActivity(intent);
		finish();
	}
	
	@Override
	public void onClick(View v) {
		if(v == left){
			
			// The mixing player is released on both exits, and finish() follows at once. onDestroy
			// releases both players on every way out.
			mixing.release();
			sNav.start();
			intent=new Intent(this, ThirdPage.class);
			startActivity(intent);
			finish();
		}else if(v==right){
			mixing.release();
			sNav.start();
			intent=new Intent(this, AddOn.class);
			// Sends an empty "candy" extra, the same one FunFacesDialog sends when it returns to
			// AddOn.
			intent.putExtra("candy", "");
			startActivity(intent);
			finish();
		}
		
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
	
		// stick and candy follow the finger at fixed offsets
		AbsoluteLayout.LayoutParams stickParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
				  AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, 0); 
		// New params are built on every event and each case sets only x and y, so both views keep
		// WRAP_CONTENT size.
		AbsoluteLayout.LayoutParams candyParams = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
				  AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, 0); 
		switch(event.getAction()){
		
		case MotionEvent.ACTION_DOWN:
			 // getX and getY are in the touched layout's coordinates. For example, a touch at
			 // (400, 300) puts the stick at (196, 81) and the candy at (64, 338), because 407 −
			 // 369 adds 38 to y. The int cast truncates, and touches near the left or top edge
			 // give negative positions.
			 stickParams.x=(int) (event.getX() - 204f);
			 stickParams.y=(int) (event.getY() - 219f);
			 
			 candyParams.x=(int) (event.getX() - 336f);
			 candyParams.y = (int) (event.getY() + 407f - 369f);
			 mStick.setLayoutParams(stickParams);
			 candy.setLayoutParams(candyParams);
			// Each touch-down reloads the rotation_list background and starts it again; the cast
			// requires that drawable to be an animation list.
			mRotate.setBackgroundResource(R.drawable.rotation_list);
			rot=(AnimationDrawable)mRotate.getBackground();
			rot.start();
			mArrow.clearAnimation();
			// The arrow's arrow_move animation is replaced by dropStand, the same Animation object
			// the candy started with.
			mArrow.setAnimation(dropStand);
			if(c==0){
				candy.clearAnimation();
				candy.setAnimation(cAlpha);
				c=1;
			}
			// Starts the mixing sound on every touch-down; nothing in onTouch pauses it on
			// touch-up.
			mixing.start();
			break;
		case MotionEvent.ACTION_MOVE:
			// MOVE and UP repeat only the positioning from DOWN, so the views follow the finger
			// without restarting the rotation or the sound.
			stickParams.x=(int) (event.getX() - 204f);
			 stickParams.y=(int) (event.getY() - 219f);
			 
			 candyParams.x=(int) (event.getX() - 336f);
			 candyParams.y = (int) (event.getY() + 407f - 369f);
			 mStick.setLayoutParams(stickParams);
			 candy.setLayoutParams(candyParams);

			break;
			 
		case MotionEvent.ACTION_UP:
			stickParams.x=(int) (event.getX() - 204f);
			 stickParams.y=(int) (event.getY() - 219f);
			 
			 candyParams.x=(int) (event.getX() - 336f);
			 candyParams.y = (int) (event.getY() + 407f - 369f);
			 mStick.setLayoutParams(stickParams);
			 candy.setLayoutParams(candyParams);

			break;
		}
		
		return true;
	}
	
	//Chartboost code
	
	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every onStart, including a return from the background, and relies on cb having
		// been set up in onCreate.
		cb.startSession();
		cb.onStart(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Each lifecycle callback is passed to the SDK after the matching super call.
		cb.onStop(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		cb.onDestroy(this);
		mixing.release();
		sNav.release();
	}
	

	}
