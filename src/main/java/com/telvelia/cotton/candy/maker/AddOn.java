package com.telvelia.cotton.candy.maker;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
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

import com.vungle.sdk.VunglePub;
import com.vungle.sdk.VunglePub.EventListener;

/**
 * Shows the chosen toy, face and wrapper on the candy and lets the toy be dragged. The end sound
 * plays only when the selection chains below leave c at 0.
 */
public class AddOn extends Activity implements OnClickListener, OnTouchListener{
	
	/*
	  * Your mobile app ID as provided by Vungle
	 */
	final String app_id = "YOUR_VUNGLE_APP_ID";
	
	private String msg, faceVal, wrapVal;
	private ImageView addOn, funFaces, face, wrapper, toy;
	private Intent intent;
	private Button right;
	private Animation mAddOn, mFun, mWrapper, mRight;
	private MediaPlayer sEnd;
	private AbsoluteLayout mLayout;
	private LinearLayout candy;
	/**
	 * Set to 1 by any choice from 2 to 9. Each chain's final else resets it to 0, so an unmatched
	 * later value cancels an earlier 1. A "1" leaves it unchanged.
	 */
	int c = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
		setContentView(R.layout.add_on);
		
		// Released on the right-button and back paths, and in onDestroy on every other way out.
		sEnd = MediaPlayer.create(AddOn.this, R.raw.end_sound_when_candy_is_made);
		addOn = (ImageView) findViewById(R.id.addon);
		funFaces = (ImageView) findViewById(R.id.funfaces);
		wrapper = (ImageView) findViewById(R.id.wrapper);
		face = (ImageView) findViewById(R.id.face);
		toy = (ImageView) findViewById(R.id.toy);
		right = (Button) findViewById(R.id.right);
		mLayout = (AbsoluteLayout) findViewById(R.id.my_layout); 
		candy = (LinearLayout) findViewById(R.id.candy);

		addOn.setOnClickListener(this);
		funFaces.setOnClickListener(this);
		wrapper.setOnClickListener(this);
		right.setOnClickListener(this);
		mLayout.setOnTouchListener(this);
        
        mAddOn = AnimationUtils.loadAnimation(AddOn.this, R.anim.ic_one);
        mFun = AnimationUtils.loadAnimation(AddOn.this, R.anim.ic_three);
        mWrapper = AnimationUtils.loadAnimation(AddOn.this, R.anim.ic_two);
        mRight = AnimationUtils.loadAnimation(AddOn.this, R.anim.right);
        addOn.setAnimation(mAddOn);
        funFaces.setAnimation(mFun);
        wrapper.setAnimation(mWrapper);
        right.setAnimation(mRight);
		
        intent = getIntent();
        // The launching intent must carry a "candy" extra. Without it msg is null and the equals
        // call throws. The empty value sent by the dialog's close button and by Final matches no
        // branch, so the toy keeps its layout background.
        msg = intent.getStringExtra("candy");
        if(msg.equals("1") || msg.contentEquals("1")){
	    	toy.setBackgroundResource(R.drawable.toy1);
	    }else if (msg.equals("2") || msg.contentEquals("2")){
	    	toy.setBackgroundResource(R.drawable.toy2);
	    	c = 1;
	    }else if (msg.equals("3") || msg.contentEquals("3")){
	    	toy.setBackgroundResource(R.drawable.toy3);
	    	c = 1;
	    }else if (msg.equals("4") || msg.contentEquals("4")){
	    	toy.setBackgroundResource(R.drawable.toy4);
	    	c = 1;
	    }else if (msg.equals("5") || msg.contentEquals("5")){
	    	toy.setBackgroundResource(R.drawable.toy5);
	    	c = 1;
	    }else if (msg.equals("6") || msg.contentEquals("6")){
	    	toy.setBackgroundResource(R.drawable.toy6);
	    	c = 1;
	    }else if (msg.equals("7") || msg.contentEquals("7")){
	    	toy.setBackgroundResource(R.drawable.toy7);
	    	c = 1;
	    }else if (msg.equals("8") || msg.contentEquals("8")){
	    	toy.setBackgroundResource(R.drawable.toy8);
	    	c = 1;
	    }else if (msg.equals("9") || msg.contentEquals("9")){
	    	toy.setBackgroundResource(R.drawable.toy9);
	    	c = 1;
	    }else {
	    	c = 0;
	    }
        
        // Must run before the chain below, which reads faceVal. An unset preference yields "1", which
        // keeps the layout's default face.
        loadFace();
        if(faceVal.equals("1") || faceVal.contentEquals("1")){
	    	//Since it is default, we don't have to select a defined image otherwise just leave the default
	    }else if (faceVal.equals("2") || faceVal.contentEquals("2")){
	    	face.setBackgroundResource(R.drawable.face2);
	    	c = 1;
	    }else if (faceVal.equals("3") || faceVal.contentEquals("3")){
	    	face.setBackgroundResource(R.drawable.face3);
	    	c = 1;
	    }else if (faceVal.equals("4") || faceVal.contentEquals("4")){
	    	face.setBackgroundResource(R.drawable.face4);
	    	c = 1;
	    }else if (faceVal.equals("5") || faceVal.contentEquals("5")){
	    	face.setBackgroundResource(R.drawable.face5);
	    	c = 1;
	    }else if (faceVal.equals("6") || faceVal.contentEquals("6")){
	    	face.setBackgroundResource(R.drawable.face6);
	    	c = 1;
	    }else if (faceVal.equals("7") || faceVal.contentEquals("7")){
	    	face.setBackgroundResource(R.drawable.face7);
	    	c = 1;
	    }else if (faceVal.equals("8") || faceVal.contentEquals("8")){
	    	face.setBackgroundResource(R.drawable.face8);
	    	c = 1;
	    }else if (faceVal.equals("9") || faceVal.contentEquals("9")){
	    	face.setBackgroundResource(R.drawable.face9);
	    	c = 1;
	    }else {
	    	c = 0;
	    }
        // Fills wrapVal for the wrapper chain. An unset preference yields "1", so final_bg_1 is
        // shown.
        loadWrapper();
        if(wrapVal.equals("1") || wrapVal.contentEquals("1")){
	    	candy.setBackgroundResource(R.drawable.final_bg_1);
	    }else if (wrapVal.equals("2") || wrapVal.contentEquals("2")){
	    	candy.setBackgroundResource(R.drawable.final_bg_2);
	    	c = 1;
	    }else if (wrapVal.equals("3") || wrapVal.contentEquals("3")){
	    	candy.setBackgroundResource(R.drawable.final_bg_3);
	    	c = 1;
	    }else if (wrapVal.equals("4") || wrapVal.contentEquals("4")){
	    	candy.setBackgroundResource(R.drawable.final_bg_4);
	    	c = 1;
	    }else if (wrapVal.equals("5") || wrapVal.contentEquals("5")){
	    	candy.setBackgroundResource(R.drawable.final_bg_5);
	    	c = 1;
	    }else if (wrapVal.equals("6") || wrapVal.contentEquals("6")){
	    	candy.setBackgroundResource(R.drawable.final_bg_6);
	    	c = 1;
	    }else if (wrapVal.equals("7") || wrapVal.contentEquals("7")){
	    	candy.setBackgroundResource(R.drawable.final_bg_7);
	    	c = 1;
	    }else if (wrapVal.equals("8") || wrapVal.contentEquals("8")){
	    	candy.setBackgroundResource(R.drawable.final_bg_8);
	    	c = 1;
	    }else if (wrapVal.equals("9") || wrapVal.contentEquals("9")){
	    	candy.setBackgroundResource(R.drawable.final_bg_9);
	    	c = 1;
	    }else {
	    	c = 0;
	    }
        
	    // Plays only when c stayed 0.
	    if(c < 1){
			sEnd.start();
		}
	    
	    //Setup the init vungle ads
        VunglePub.init( this, app_id );
        
        /*
         * Hook into the event listener so we can see
         * events that occur
        */
		  VunglePub.setEventListener(new EventListener() {
			
			// The onVungleView event goes through some greater detail and tells
			// us when the end of an ad viewing has occurs. We can for instance
			// tell how long it was watched so that we could potentially attribute
			// virtual currency based on watching 80% of the ad
			@Override
			public void onVungleView( double watchedMillis, double playLengthMillis ) {
			    // Both values are doubles, so a zero play length gives NaN or infinity instead of
			    // throwing. Example: 24000 of 30000 ms gives 0.8, which counts.
			    double watchedPercentage = (watchedMillis/playLengthMillis);
			    if ( watchedPercentage >= 0.8 ) { 
			        // Must have watched at least 80% of the ad
			        Log.i("Advert", "Vungle would consider this a 'Completed View'.");  
			    }
			}
			
			// Event that lets us know that the ad has started
			@Override
			public void onVungleAdStart() {
			    Log.i("Advert", "Just started an advertisement...");  
			}
			
			// Event that lets us know that the ad has been completed 
			// and our activity has regained control
			@Override
			public void onVungleAdEnd() {
			    Log.i("Advert", "No longer seeing an advertisement...");  
			}
		});
		
	}

	@Override
	public void onClick(View v) {
		if(v == addOn){
			// Each picker finishes this screen and later starts a fresh AddOn carrying the new
			// choice.
			intent = new Intent(AddOn.this, AddOnDialog.class);
			startActivity(intent);
			finish();
		}else if (v == funFaces){
			intent = new Intent(AddOn.this, FunFacesDialog.class);
			startActivity(intent);
			finish();
		}else if (v == wrapper){
			intent = new Intent(AddOn.this, WrapperDialog.class);
			startActivity(intent);
			finish();
		}else if (v == right){
			// The player cannot be used after release, so this comes before leaving.
			sEnd.release();
			VunglePub.displayAdvert();
			intent = new Intent(getApplicationContext(), Final.class);
			// Use this to close all the previous activities running and start a new instance of the activity that we pass the value of(in this case, Final).
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
	}
	
	@Override
	public void onBackPressed(){
		sEnd.release();
		// Returns to FourthPage with "stick" set to "1".
		intent = new Intent(AddOn.this, FourthPage.class);
		intent.putExtra("stick", "1");
		startActivity(intent);
		finish();
	}
	
	/** Called when load the face */
	  public void loadFace() {
	        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(AddOn.this);
	        faceVal = settings.getString("face","1");
	  }
	  
	  /** Called when load the wrapper */
	  public void loadWrapper() {
	        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(AddOn.this);
	        wrapVal = settings.getString("wrap","1");
	  }
	  
	  /** Called for movement on screen */
	  @Override
	  public boolean onTouch(View view, MotionEvent event) {
	      // Both are rebuilt on every event.
	      AbsoluteLayout.LayoutParams faceParams = new AbsoluteLayout.LayoutParams(
	    		  AbsoluteLayout.LayoutParams.WRAP_CONTENT,
	    		  AbsoluteLayout.LayoutParams.WRAP_CONTENT,
	    		  0, 0
	    		  );
	      
	      AbsoluteLayout.LayoutParams toyParams = new AbsoluteLayout.LayoutParams(
	    		  AbsoluteLayout.LayoutParams.WRAP_CONTENT,
	    		  AbsoluteLayout.LayoutParams.WRAP_CONTENT,
	    		  0, 0
	    		  );
	 
	      switch(event.getAction()) {
	      case MotionEvent.ACTION_DOWN:
	    	 // The face is re-centred on the layout. The toy's top-left is offset 50 px from the
	    	 // finger, so a touch at (100, 200) places it at (150, 250).
	    	 faceParams.x = mLayout.getWidth()/2;
	    	 faceParams.y = mLayout.getHeight()/2;
	    	 
	    	 toyParams.x = (int)(event.getX() + 50);
	    	 toyParams.y = (int)(event.getY() + 50);
	    	 
	    	 face.setLayoutParams(faceParams);
	    	 toy.setLayoutParams(toyParams);
	    	 //Action is pointer down
	         break;
	 
	      case MotionEvent.ACTION_MOVE:
	    	  faceParams.x = mLayout.getWidth()/2;
		      faceParams.y = mLayout.getHeight()/2;
		      
		      toyParams.x = (int)(event.getX() + 50);
	    	  toyParams.y = (int)(event.getY() + 50);
		       
		      face.setLayoutParams(faceParams);
		      toy.setLayoutParams(toyParams);
	          //Action is pointer moved
	         break;
	 
	      case MotionEvent.ACTION_UP:
	    	  //Action is pointer up
	          break;
	      }
	 
	      // Returning true keeps the move events of this gesture coming here.
	      return true;
	  }
	
	@Override
	protected void onPause(){
	    super.onPause();
	    
	    // Call the Vungle onPause method whenever the app is backgrounding (e.g. onPause) from within the host activity
	    VunglePub.onPause();
	}
	    
	@Override
	protected void onResume(){
	    super.onResume();
	    
	    // Call the Vungle onResume method whenever the app is foregrounding or is being displayed (e.g. onResume) from within the host activity
	    VunglePub.onResume();
	}
	
	@Override
	protected void onDestroy(){
	    super.onDestroy();
	    
	    sEnd.release();
	}
}
