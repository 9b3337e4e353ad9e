/*
 * Checks the settings screen's two toggles. Turning music off pauses the service's player; turning
 * it on resumes it, or starts the service if nothing was paused. Turning sound effects off keeps
 * SoundManager from playing. Both toggles are saved on stop and read back by
 * MainActivity.onCreate. openSettings plays the phone's part by building the service and
 * registering its binder, so that the screen's bind reaches it.
 */
package com.game.fixed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PengaturanActivityTest {
	private Application app;

	@Before
	public void musicService() {
		// Each test is a new start of the app, where no music has been paused yet.
		BackgroundMusicService.isPaused = false;
		app = RuntimeEnvironment.getApplication();
		// A 1000 ms track lets the shadow player prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** The phone's part: builds the service that the settings screen binds to. */
	private ActivityController<PengaturanActivity> openSettings(boolean musicPlaying) {
		// Builds the service without starting it; onStartCommand runs only when the test wants
		// music already playing before the screen opens.
		BackgroundMusicService service = Robolectric.buildService(BackgroundMusicService.class).create().get();
		if (musicPlaying) {
			service.onStartCommand(null, 0, 1);
		}
		// Maps the service's component to its binder, so the screen's bind to
		// BackgroundMusicService reaches this instance.
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, BackgroundMusicService.class), service.onBind(null));
		ActivityController<PengaturanActivity> settings = Robolectric.buildActivity(PengaturanActivity.class).setup();
		// Runs the bind callback that was posted, so the screen is connected before anything is
		// clicked.
		shadowOf(Looper.getMainLooper()).idle();
		return settings;
	}

	/** Music off pauses it, on resumes it; both toggles are saved on stop and read by the menu. */
	@Test
	public void togglesPauseAndResumeMusicAndAreReadBackByTheMenu() {
		Robolectric.buildActivity(MainActivity.class).setup();
		ActivityController<PengaturanActivity> settings = openSettings(true);
		PengaturanActivity screen = settings.get();
		// Three presses turn music off (paused, player stopped), then on (player playing again),
		// then off again, so the value saved is false.
		screen.findViewById(R.id.toggleBtnBGMusic).performClick();
		assertTrue(BackgroundMusicService.isPaused);
		assertFalse(BackgroundMusicService.player.isPlaying());
		screen.findViewById(R.id.toggleBtnBGMusic).performClick();
		assertTrue(BackgroundMusicService.player.isPlaying());
		screen.findViewById(R.id.toggleBtnBGMusic).performClick();
		screen.findViewById(R.id.toggleBtnSoundFx).performClick();
		// Stopping writes both toggles to MyPrefsFilePengaturan, and the second menu reads them
		// back as false.
		settings.pause().stop();

		Robolectric.buildActivity(MainActivity.class).setup();
		assertFalse(MainActivity.isBGMusicON);
		assertFalse(MainActivity.isSoundFxON);
		assertFalse(SoundManager.isSoundFxOn);
	}

	/** With nothing paused, music on starts the service. */
	@Test
	public void musicOnWithNothingPausedStartsTheService() {
		// Music is saved as off before the menu starts, so the menu starts no service and the
		// settings screen opens with music off.
		app.getSharedPreferences("MyPrefsFilePengaturan", Context.MODE_PRIVATE).edit().putBoolean("BGM", false).commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(shadowOf(main).getNextStartedService());
		PengaturanActivity screen = openSettings(false).get();
		screen.findViewById(R.id.toggleBtnBGMusic).performClick();
		// With isPaused false, turning music on must start the service anew and set
		// MainActivity.isBGMusicON.
		assertEquals(BackgroundMusicService.class.getName(),
				shadowOf(screen).getNextStartedService().getComponent().getClassName());
		assertTrue(MainActivity.isBGMusicON);
	}

	@Test
	public void effectsPlayOnlyWhileOn() {
		Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(SoundManager.pool).notifyResourceLoaded(R.raw.benar, true);
		PengaturanActivity screen = openSettings(false).get();
		screen.findViewById(R.id.toggleBtnSoundFx).performClick();
		SoundManager.playSound(MainActivity.suaraBenar);
		// With effects off the play is not recorded; after the second press turns them back on, it
		// is.
		assertFalse(shadowOf(SoundManager.pool).wasResourcePlayed(R.raw.benar));
		screen.findViewById(R.id.toggleBtnSoundFx).performClick();
		SoundManager.playSound(MainActivity.suaraBenar);
		assertTrue(shadowOf(SoundManager.pool).wasResourcePlayed(R.raw.benar));
	}
}
