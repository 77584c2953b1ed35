/*
 * Shows the finished candy as an eating scene. A custom TouchView, added into the l_layout
 * container, draws a stick bitmap with a candy bitmap on top. Each touch erases a soft-edged disc
 * from the candy so the stick shows through, and an eating sound plays. Background music starts on
 * creation, and both players are released in onDestroy. The left arrow and the back key return to
 * AddOn with an empty candy extra, while home returns to Main with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.telvelia.cotton.candy.maker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Final extends Activity implements OnClickListener {
	
	private MediaPlayer sBg, eating;
	private LinearLayout mLayout;
	private Animation mHome, mLeft;
	ImageView home, left;
	Intent intent;
	private TouchView mTouch;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		overridePendingTransition(R.anim.close_act_in, R.anim.close_act_out);
		//Call the view
		mTouch = new TouchView(this);
		setContentView(R.layout.final_layout);
		
		mLayout = (LinearLayout) findViewById(R.id.l_layout);
		left = (ImageView) findViewById(R.id.left);
		home = (ImageView) findViewById(R.id.home);
		//Add the view to the layout
		mLayout.addView(mTouch);
		
		left.setOnClickListener(this);
		home.setOnClickListener(this);
		
		sBg = MediaPlayer.create(Final.this, R.raw.eating_scene_sound);
		eating = MediaPlayer.create(Final.this, R.raw.eating_sound_effect);
		sBg.start();
		
		mHome = AnimationUtils.loadAnimation(Final.this, R.anim.home_anim);
		mLeft = AnimationUtils.loadAnimation(Final.this, R.anim.left);
		home.setAnimation(mHome);
		left.setAnimation(mLeft);
    }

    @Override
    public void onClick(View v) {
    	if(v == left){
    		intent = new Intent(Final.this, AddOn.class);
    		intent.putExtra("candy", "");
    		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		startActivity(intent);
    		finish();
    	}else if (v == home) {
    		intent = new Intent(Final.this, Main.class);  
    		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		startActivity(intent);
    		finish();
    	}
    }
    
    @Override
	public void onBackPressed(){
		// Same target and extra as the left arrow, but without FLAG_ACTIVITY_CLEAR_TOP.
		intent = new Intent(Final.this, AddOn.class);
		intent.putExtra("candy", "");
		startActivity(intent);
		finish();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		sBg.release();
		eating.release();
	}
  
    class TouchView extends View {   
    	Bitmap bgr = BitmapFactory.decodeResource(this.getResources(), R.drawable.final_bg); 
        Bitmap mCandy = BitmapFactory.decodeResource(this.getResources(), R.drawable.stick2);
        /**
         * Copied as a mutable ARGB_8888 bitmap because cOverlay draws into it. Erased pixels
         * persist across frames, so the bites add up.
         */
        Bitmap mOverlay = BitmapFactory.decodeResource(this.getResources(), R.drawable.candy6).copy(Bitmap.Config.ARGB_8888, true);
        
        Canvas cOverlay = new Canvas(mOverlay);
        Paint pTouch = new Paint(Paint.ANTI_ALIAS_FLAG);
        
        /**
         * Starts off-canvas: the first onDraw paints the circle at (-100, -100) with radius 40
         * plus blur, which lands outside the overlay and erases nothing.
         */
        int X = -100;
        int Y = -100;
             
        public TouchView(Context context) {
           super(context);
           // SRC_OUT with a transparent source leaves transparent pixels wherever the circle is
           // drawn, which clears the overlay there. The 15-pixel blur feathers the edge.
           pTouch.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
           pTouch.setColor(Color.TRANSPARENT);
           pTouch.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
        }     
        	
		@Override 
        public boolean onTouchEvent(MotionEvent ev){
           switch (ev.getAction()) {
              case MotionEvent.ACTION_DOWN:
              case MotionEvent.ACTION_MOVE:
                    // Converts the touch point into overlay coordinates with a fixed offset. For a
                    // touch at (300, 400), the disc is centred at (200, 280) of the candy bitmap.
                    X =  (int)ev.getX()-100;
                    Y = (int)ev.getY()-120;
                    
                    eating.start();
                    invalidate();
                    break;
			default:
				break;
                }
           return true;
         } 
         	
           @Override
           public void onDraw(Canvas canvas) {
              super.onDraw(canvas);
              
              // Order matters: the stick is drawn first at a quarter of the canvas size and the
              // overlay last at an eighth. The overlay therefore covers the stick except where it
              // has been made transparent.
              canvas.drawBitmap(mCandy, canvas.getWidth()/4, canvas.getHeight()/4, null);
              cOverlay.drawCircle(X, Y, 40, pTouch);
              canvas.drawBitmap(mOverlay, canvas.getWidth()/8, canvas.getHeight()/8, null);
         }
}
}
