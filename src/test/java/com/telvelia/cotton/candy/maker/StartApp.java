package com.telvelia.cotton.candy.maker;

import android.app.Activity;
import org.junit.Test;

/** Starts the app from its launcher as a user would: {@code mvn -q test -Dtest=StartApp}. */
public class StartApp extends Host {

	@Test
	public void start() throws Exception {
		Activity screen = launch();
		System.out.println("On screen: " + screen.getClass().getSimpleName());
	}
}
