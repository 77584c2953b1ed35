/*
 * Lets the user pick one of nine toy add-ons and sends the choice back to AddOn in the "candy"
 * string extra: "1" to "9" for candy1 to candy9, and "" for close. Each pick starts a fresh AddOn
 * and finishes this screen. AddOn then maps the value to a toy drawable, and an empty value falls
 * to its else branch, which leaves the layout's default toy. The back key is swallowed, so close
 * or a candy tap are the only ways out.
 */
package com.telvelia.cotton.candy.maker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class AddOnDialog extends Activity implements OnClickListener {
	
	/**
	 * One view per choice; the number in each name is the value sent as the candy extra.
	 */
	private ImageView close, candy1, candy2, candy3, 
	candy4, candy5, candy6, candy7, candy8, candy9;
	private Intent intent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    overridePendingTransition(R.anim.up_inn, R.anim.up_out);
	    setContentView(R.layout.addon_dialog);
	    
	    candy1 = (ImageView) findViewById(R.id.candy1);
	    candy2 = (ImageView) findViewById(R.id.candy2);
	    candy3 = (ImageView) findViewById(R.id.candy3);
	    candy4 = (ImageView) findViewById(R.id.candy4);
	    candy5 = (ImageView) findViewById(R.id.candy5);
	    candy6 = (ImageView) findViewById(R.id.candy6);
	    candy7 = (ImageView) findViewById(R.id.candy7);
	    candy8 = (ImageView) findViewById(R.id.candy8);
	    candy9 = (ImageView) findViewById(R.id.candy9);
	    close = (ImageView) findViewById(R.id.close);
	    
	    // The same listener serves all ten views, and onClick tells them apart by reference.
	    close.setOnClickListener(this);
	    candy1.setOnClickListener(this);
	    candy2.setOnClickListener(this);
	    candy3.setOnClickListener(this);
	    candy4.setOnClickListener(this);
	    candy5.setOnClickListener(this);
	    candy6.setOnClickListener(this);
	    candy7.setOnClickListener(this);
	    candy8.setOnClickListener(this);
	    candy9.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Close adds FLAG_ACTIVITY_CLEAR_TOP and an empty candy extra, while the candy picks below
		// set no flags.
		if(v == close){
			intent = new Intent(AddOnDialog.this, AddOn.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);			
			intent.putExtra("candy", "");
			startActivity(intent);
			finish();
		}
		// This is a separate if rather than an else-if, but close never equals a candy view, so at
		// most one branch runs per click. For example, tapping candy4 sends "4", which AddOn turns
		// into toy4.
		if(v == candy1){
	    	intent = new Intent(AddOnDialog.this, AddOn.class);
	    	intent.putExtra("candy", "1");
	    	startActivity(intent);
	    	finish();
	    }else if (v == candy2){
	    	intent = new Intent(AddOnDialog.this, AddOn.class);
	    	intent.putExtra("candy", "2");
	    	startActivity(intent);
	    	finish();
	    }else if (v == candy3){
	    	intent = new Intent(AddOnDialog.this, AddOn.class);
	    	intent.putExtra("candy", "3");
	    	startActivity(intent);
	    	finish();
	    }else if (v == candy4){
	    	intent = new Intent(AddOnDialog.this, AddOn.class);
	    	intent.putExtra("candy", "4");
	    	startActivity(intent);
	    	finish();
	    }else if (v == candy5){
	    	intent = new Intent(AddOnDialog.this, AddOn.class);
	    	intent.putExtra("candy", "5");
	    	startActivity(intent);
	    	finish();
	    }else if (v == candy6){
	    	intent = new Intent(AddOnDialog.this, AddOn.class);
	    	intent.putExtra("candy", "6");
	    	startActivity(intent);
	    	finish();
	    }else if (v == candy7){
	    	intent = new Intent(AddOnDialog.this, AddOn.class);
	    	intent.putExtra("candy", "7");
	    	startActivity(intent);
	    	finish();
	    }else if (v == candy8){
	    	intent = new Intent(AddOnDialog.this, AddOn.class);
	    	intent.putExtra("candy", "8");
	    	startActivity(intent);
	    	finish();
	    }else if (v == candy9){
	    	intent = new Intent(AddOnDialog.this, AddOn.class);
	    	intent.putExtra("candy", "9");
	    	startActivity(intent);
	    	finish();
	    }
	}
	
	/** Disable back button */
	@Override
	public void onBackPressed(){
		// Returning without calling super stops the default back behaviour from finishing this
		// activity.
		return;
	}
}
