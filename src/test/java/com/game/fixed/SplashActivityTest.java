/*
 * Checks the splash screen: a rotation on one view, a fade on its container, Back not leaving
 * early, and its own timer opening MainActivity and finishing the splash after eight seconds.
 */
package com.game.fixed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.RotateAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void splashTurnsFadesAndOpensTheMenuAfterEightSeconds() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertTrue(shadowOf((View) splash.findViewById(R.id.skview)).getAnimations().get(0) instanceof RotateAnimation);
		assertTrue(shadowOf((View) splash.findViewById(R.id.container)).getAnimations().get(0) instanceof AlphaAnimation);
		// Back is pressed first. Seven seconds later nothing has started and the splash is not
		// finishing, so Back neither skips nor ends it.
		splash.onBackPressed();
		Thread.sleep(7000);
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
		Intent next = null;
		// Up to 40 polls of 100 ms give the timer until about eleven seconds after start; a timer
		// that never fires fails on the null Intent.
		for (int i = 0; i < 40 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
