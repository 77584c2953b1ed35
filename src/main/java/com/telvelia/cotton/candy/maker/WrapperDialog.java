/*
 * Shows a full-screen grid of nine wrapper images plus a close image, all sharing one click
 * listener that compares the tapped view by reference against fields set in onCreate. Tapping a
 * wrapper stores its digit under the "wrap" key in the default shared preferences, then opens
 * AddOn with an empty "candy" extra and finishes. Close skips the save and opens AddOn with
 * FLAG_ACTIVITY_CLEAR_TOP instead.
 */
package com.telvelia.cotton.candy.maker;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class WrapperDialog extends Activity implements OnClickListener {
	
	/**
	 * Each wrapN field holds the view with id candyN, and N is the string its tap saves.
	 */
	private ImageView wrap1;
	private ImageView wrap2;
	private ImageView wrap3;
	private ImageView wrap4;
	private ImageView wrap5;
	private ImageView wrap6;
	private ImageView wrap7;
	private ImageView wrap8;
	private ImageView wrap9;
	private ImageView close;
	/**
	 * Reassigned on every click, so it only ever holds the most recent launch request.
	 */
	private Intent intent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		overridePendingTransition(R.anim.up_inn, R.anim.up_out);
		setContentView(R.layout.wrapper_dialog);
		wrap1=(ImageView) findViewById(R.id.candy1);
		wrap2=(ImageView) findViewById(R.id.candy2);
		wrap3=(ImageView) findViewById(R.id.candy3);
		wrap4=(ImageView) findViewById(R.id.candy4);
		wrap5=(ImageView) findViewById(R.id.candy5);
		wrap6=(ImageView) findViewById(R.id.candy6);
		wrap7=(ImageView) findViewById(R.id.candy7);
		wrap8=(ImageView) findViewById(R.id.candy8);
		wrap9=(ImageView) findViewById(R.id.candy9);
		close=(ImageView) findViewById(R.id.close);
		
		// onClick identifies views by identity, so every listener here must be registered on the
		// same instances stored in the fields.
		close.setOnClickListener(this);
		wrap1.setOnClickListener(this);
		wrap2.setOnClickListener(this);
		wrap3.setOnClickListener(this);
		wrap4.setOnClickListener(this);
		wrap5.setOnClickListener(this);
		wrap6.setOnClickListener(this);
		wrap7.setOnClickListener(this);
		wrap8.setOnClickListener(this);
		wrap9.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v == close){
			intent = new Intent(this, AddOn.class);
			// Only this branch sets CLEAR_TOP, so an AddOn already in the task is brought forward
			// with the activities above it removed.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("candy", "");
			startActivity(intent);
			finish();
		}
		else if(v==wrap1){
			// Tapping the candy4 view, for example, writes "4" under "wrap", replacing any earlier
			// choice.
			saveWrapper("wrap", "1");
			intent = new Intent(this, AddOn.class);
			intent.putExtra("candy", "");
			startActivity(intent);
			// Finishing right after the launch keeps this picker off the back stack.
			finish();
		}
		else if(v==wrap2){
			saveWrapper("wrap", "2");
			intent = new Intent(this, AddOn.class);
			intent.putExtra("candy", "");
			startActivity(intent);
			finish();
		}
		else if(v==wrap3){
			saveWrapper("wrap", "3");
			intent = new Intent(this, AddOn.class);
			intent.putExtra("candy", "");
			startActivity(intent);
			finish();
		}
		else if(v==wrap4){
			saveWrapper("wrap", "4");
			intent = new Intent(this, AddOn.class);
			intent.putExtra("candy", "");
			startActivity(intent);
			finish();
		}
		else if(v==wrap5){
			saveWrapper("wrap", "5");
			intent = new Intent(this, AddOn.class);
			intent.putExtra("candy", "");
			startActivity(intent);
			finish();
		}
		else if(v==wrap6){
			saveWrapper("wrap", "6");
			intent = new Intent(this, AddOn.class);
			intent.putExtra("candy", "");
			startActivity(intent);
			finish();
		}
		else if(v==wrap7){
			saveWrapper("wrap", "7");
			intent = new Intent(this, AddOn.class);
			intent.putExtra("candy", "");
			startActivity(intent);
			finish();
		}
		else if(v==wrap8){
			saveWrapper("wrap", "8");
			intent = new Intent(this, AddOn.class);
			intent.putExtra("candy", "");
			startActivity(intent);
			finish();
		}
		else if(v==wrap9){
			saveWrapper("wrap", "9");
			intent = new Intent(this, AddOn.class);
			intent.putExtra("candy", "");
			startActivity(intent);
			finish();
		}
		
	}
	
	/** Disable back button, as the other pickers do: AddOn has already finished. */
	@Override
	public void onBackPressed(){
	}
	
	/**
	 * commit writes synchronously, so the choice is persisted before AddOn is started.
	 */
	private void saveWrapper(String key, String value){
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		Editor edit = sp.edit();
		edit.putString(key, value);
		edit.commit();
	}

}
