/*
 * Shows nine face images and a close image. Tapping face n stores the string n under the "face"
 * key in the app's default shared preferences, then opens AddOn with an empty "candy" extra and
 * finishes. The close image opens AddOn without saving anything. Back is swallowed, so these ten
 * taps are the only way out.
 */
package com.telvelia.cotton.candy.maker;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class FunFacesDialog extends Activity implements OnClickListener{

	private ImageView face1;
	private ImageView face2;
	private ImageView face3;
	private ImageView face4;
	private ImageView face5;
	private ImageView face6;
	private ImageView face7;
	private ImageView face8;
	private ImageView face9;
	private ImageView close;
	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		 // Slides in with up_inn while the previous screen holds; faces 1 and 2 reverse this on
		 // exit with up_out.
		 overridePendingTransition(R.anim.up_inn, R.anim.hold);
		setContentView(R.layout.funfaces_layout);
		
		face1 = (ImageView)findViewById(R.id.candy1);
		face2 = (ImageView)findViewById(R.id.candy2);
		face3 = (ImageView)findViewById(R.id.candy3);
		face4 = (ImageView)findViewById(R.id.candy4);
		face5 = (ImageView)findViewById(R.id.candy5);
		face6 = (ImageView)findViewById(R.id.candy6);
		face7 = (ImageView)findViewById(R.id.candy7);
		face8 = (ImageView)findViewById(R.id.candy8);
		face9 = (ImageView)findViewById(R.id.candy9);
		close = (ImageView)findViewById(R.id.close);
		close.setOnClickListener(this);
		face1.setOnClickListener(this);
		face2.setOnClickListener(this);
		face3.setOnClickListener(this);
		face4.setOnClickListener(this);
		face5.setOnClickListener(this);
		face6.setOnClickListener(this);
		face7.setOnClickListener(this);
		face8.setOnClickListener(this);
		face9.setOnClickListener(this);
		
	}
	
	/**
	 * Does not call super, so the back key neither finishes this activity nor returns to the
	 * previous one.
	 */
	@Override
	public void onBackPressed() {
		
	}

	@Override
	public void onClick(View v) {
		if(v == close){
			intent = new Intent(this, AddOn.class);
			// CLEAR_TOP removes any activities above an AddOn already in the task before
			// delivering the intent, instead of stacking another AddOn on top of this screen.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("candy", "");
			startActivity(intent);
			this.finish();
		} else if(v == face1) {
			saveFace("face", "1");
			intent = new Intent(this, AddOn.class);
			intent.putExtra("candy", "");
			startActivity(intent);
			this.finish();
			// Called right after finish() so that this pair replaces the closing transition; faces
			// 3 to 9 close with the default one.
			overridePendingTransition(R.anim.hold, R.anim.up_out);
		} else if(v == face2) {
			saveFace("face", "2");
			intent = new Intent(this, AddOn.class);
			intent.putExtra("candy", "");
			startActivity(intent);
			this.finish();
			overridePendingTransition(R.anim.hold, R.anim.up_out);
		} else if(v == face3) {
			saveFace("face", "3");
			intent = new Intent(this, AddOn.class);
			intent.putExtra("candy", "");
			startActivity(intent);
			this.finish();
		} else if(v == face4) {
			saveFace("face", "4");
			intent = new Intent(this, AddOn.class);
			intent.putExtra("candy", "");
			startActivity(intent);
			this.finish();
		} else if(v == face5) {
			saveFace("face", "5");
			intent = new Intent(this, AddOn.class);
			intent.putExtra("candy", "");
			startActivity(intent);
			this.finish();
		} else if(v == face6) {
			saveFace("face", "6");
			intent = new Intent(this, AddOn.class);
			intent.putExtra("candy", "");
			startActivity(intent);
			this.finish();
		} else if(v == face7) {
			saveFace("face", "7");
			intent = new Intent(this, AddOn.class);
			intent.putExtra("candy", "");
			startActivity(intent);
			this.finish();
		} else if(v == face8) {
			saveFace("face", "8");
			intent = new Intent(this, AddOn.class);
			intent.putExtra("candy", "");
			startActivity(intent);
			this.finish();
		} else if(v == face9) {
			saveFace("face", "9");
			intent = new Intent(this, AddOn.class);
			intent.putExtra("candy", "");
			startActivity(intent);
			this.finish();
		}
		
	}
	
	/**
	 * commit() writes synchronously and returns a success flag that is ignored here. Because it
	 * completes before startActivity, the value is already stored when the next screen launches.
	 */
	private void saveFace(String key, String value) {
	    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
	    SharedPreferences.Editor edit = sp.edit();
	      edit.putString(key, value);
	    edit.commit();
	  }
	
}
