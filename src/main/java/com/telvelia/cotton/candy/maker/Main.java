/*
 * Runs the start screen: three image buttons with looping animations, a background that plays a
 * frame animation while the finger is down, and an ad client built in onCreate. Play shows a
 * smart-wall ad when the client exists, then opens FirstPage and finishes. The fun button opens
 * the store page of a fixed other package, and rate-us opens this app's own store page. Back opens
 * CloseActivity and leaves this screen beneath it.
 */
package com.telvelia.cotton.candy.maker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ohhtqkeo.qsblbphj151106.Airpush;

public class Main extends Activity implements OnClickListener,
		OnTouchListener {
	private ImageView play;
	private ImageView mFun;
	private ImageView rUs;
	private AnimationDrawable bg;
	private LinearLayout mLayout;
	private Animation rotate;
	private Intent intent;
	private Animation rAnim;
	private Animation fAnim;
	private Airpush airpush;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);
		play = (ImageView) findViewById(R.id.play);
		mFun = (ImageView) findViewById(R.id.fun);
		rUs = (ImageView) findViewById(R.id.rate_us);
		mLayout = (LinearLayout) findViewById(R.id.linear_layout);
		play.setOnClickListener(this);
		mFun.setOnClickListener(this);
		rUs.setOnClickListener(this);
		mLayout.setOnTouchListener(this);
		
		try
		{		rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
		fAnim = AnimationUtils.loadAnimation(this, R.anim.sett_anim);
		rAnim = AnimationUtils.loadAnimation(this, R.anim.closeanim);
		// setAnimation only attaches each animation, and it runs when the view is next drawn.
		play.setAnimation(fAnim);
		mFun.setAnimation(rotate);
		rUs.setAnimation(rAnim);
		}
		catch(NumberFormatException nfe)
		{
			nfe.printStackTrace();
		}
		
		// The field is null on a new instance, so the client is built on every onCreate, using the
		// application context rather than the activity.
		if (airpush == null) {
		airpush = new Airpush(getApplicationContext(), null);
		}
	}

	@Override
	public void onBackPressed() {
		// Skips super, so back never finishes Main directly; CloseActivity is pushed on top of it.
		intent = new Intent(this, CloseActivity.class);
		startActivity(intent);
	}

	@Override
	public void onClick(View view) {
		if (view == play) {
			if (airpush != null) {
				// Skipped when the client is null; the navigation below runs either way.
				airpush.startSmartWallAd();
			}
			intent = new Intent(this, FirstPage.class);
			startActivity(intent);
			finish();
		} else if (view == mFun) {
			Uri uri = Uri
					.parse("market://details?id=org.telvelia.breakfastmaker");
			Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
			// A market: link needs an app that handles it; if none does, startActivity throws and
			// the web URL of the same page opens instead.
			try {
				startActivity(myAppLinkToMarket);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=org.telvelia.breakfastmaker")));
			}

		} else if (view == rUs) {
			launchMarket();
		}
	}

		

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// DOWN and MOVE both reload butter_list and start it, so it is set and restarted on
			// every move event of the drag.
			mLayout.setBackgroundResource(R.drawable.butter_list);
			bg = (AnimationDrawable) mLayout.getBackground();
			bg.start();
			break;
		case MotionEvent.ACTION_UP:
			mLayout.clearAnimation();
			// Swapping back to the static first drawable is what stops the frame animation shown
			// during the gesture.
			mLayout.setBackgroundResource(R.drawable.first);
			break;
		case MotionEvent.ACTION_MOVE:
			mLayout.setBackgroundResource(R.drawable.butter_list);
			bg = (AnimationDrawable) mLayout.getBackground();
			bg.start();
			break;
		}
		// Returning true consumes DOWN, so the MOVE and UP events of the gesture reach here too.
		return true;
	}

	public void quit() {
		// Calls Activity.finish through super, which ends this activity without opening another.
		super.finish();
	}

	private void launchMarket() {
		// getPackageName supplies this app's own id, so the store page is this app's listing, with
		// the same web fallback as the fun button.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ getPackageName())));
		}
	}

	}
