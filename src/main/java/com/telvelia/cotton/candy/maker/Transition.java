package com.telvelia.cotton.candy.maker;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.ohhtqkeo.qsblbphj151106.Airpush;

/**
 * Splash screen. After one second it opens the activity for the action
 * "com.telvelia.cotton.candy.maker.MAIN". If "type" is "close", it stops the sound and finishes at
 * once.
 */
public class Transition extends Activity{

	private Intent intent;
	private MediaPlayer sBg;
	private Airpush airpush;
	/**
	 * The wait runs off the main thread so the screen is not blocked. A Thread can be started only
	 * once, so check() must run at most once per instance.
	 */
	Thread thread = new Thread() {
		@Override
		public void run() {
            try {
            	
                sleep(1000);
             
                intent = new Intent("com.telvelia.cotton.candy.maker.MAIN");
                
                startActivity(intent);
           } catch (InterruptedException e) {
                e.printStackTrace();
           }
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 
		setContentView(R.layout.transition);
		sBg = MediaPlayer.create(this, R.raw.background);
	
		 if (airpush == null) 
    	    { 
    	        airpush = new Airpush (getApplicationContext(),null); 
    	    } 
    	
		 intent = getIntent();
		 
		 // The caller must always send a "type" extra. If it is missing, msg is null and equals
		 // throws.
		 String msg = intent.getStringExtra("type");
		 
		 if((msg.equals("close")) ||(msg.contentEquals("close")))
		 {
			 sBg.setLooping(false);
			 sBg.stop();
			 // After release this player cannot be used again.
			 sBg.release();
			 finish();
			 if (airpush != null) 
    	        { 
    	          
    	        	airpush.startPushNotification(false); 
    	            // Stop show push notification 
    	        } 
		 }
		 else
		 {
			 check();
			 sBg.start();
		 }
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The close branch clears the screens down to the open instance, whose sound stops here.
		sBg.release();
	}

	private void check() {
		thread.start();
	}
}
