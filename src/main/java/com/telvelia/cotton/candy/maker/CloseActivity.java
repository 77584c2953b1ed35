package com.telvelia.cotton.candy.maker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

/**
 * Exit question over Main. Yes clears the screens down to Transition, whose "close" branch ends
 * the app; no finishes this screen, so Main shows again.
 */
public class CloseActivity extends Activity implements OnClickListener {

	private Button yes;
	private Button no;
	private Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.close);
		yes = (Button) findViewById(R.id.close_yes);
		no = (Button) findViewById(R.id.close_no);
		yes.setOnClickListener(this);
		no.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == yes) {
			intent = new Intent(this, Transition.class);
			intent.putExtra("type", "close");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		} else if (v == no) {
			finish();
		}
	}
}
