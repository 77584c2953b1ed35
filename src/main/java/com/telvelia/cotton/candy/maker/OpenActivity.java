package com.telvelia.cotton.candy.maker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher. Transition needs a "type" extra, which a launcher never sends, so this starts it with
 * "open" and finishes.
 */
public class OpenActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(this, Transition.class);
		intent.putExtra("type", "open");
		startActivity(intent);
		finish();
	}
}
