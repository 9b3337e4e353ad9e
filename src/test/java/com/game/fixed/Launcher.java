package com.game.fixed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app the way a phone's launcher does, with Robolectric as the phone. Not a test: it
 * asserts nothing and runs only by name (see the README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	@Test
	public void start() throws Exception {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		System.out.println("Layar yang tampil: " + splash.getClass().getSimpleName());
		// SplashActivity's own timer hands over after 8 seconds.
		Intent next;
		// Polls every 100 ms, since getNextStartedActivity stays null until the timer fires.
		while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
			Thread.sleep(100);
		}
		Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// The phone's part: it runs the music service that the menu starts (music is on at a first start).
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Robolectric.buildService(BackgroundMusicService.class, shadowOf(main).getNextStartedService()).startCommand(0, 1);
		System.out.println("Layar yang tampil: " + main.getClass().getSimpleName());
		View screen = main.getWindow().getDecorView();
		// Drawn at the laid-out window size. The NATIVE graphics mode on the class makes draw
		// paint real pixels.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The target/ path is relative to the directory the test runs in.
		try (FileOutputStream out = new FileOutputStream("target/main-menu.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Gambar layar: target/main-menu.png");
	}
}
