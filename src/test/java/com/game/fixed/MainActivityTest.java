/*
 * Checks the menu's start and end with Robolectric as the phone. onCreate must read both settings
 * as on when nothing is saved, load the effect sounds, start the music service and wire its four
 * buttons. onDestroy must stop that same service. Effect volume must follow the ringer. The test
 * runs the started service itself, in the phone's place.
 */
package com.game.fixed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void menuStartsMusicLoadsSoundsAndOpensEachScreen() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		// With no saved settings, both defaults in onCreate are true, and SoundManager.isSoundFxOn
		// is copied from isSoundFxON.
		assertTrue(MainActivity.isBGMusicON && MainActivity.isSoundFxON && SoundManager.isSoundFxOn);
		shadowOf(SoundManager.pool).notifyResourceLoaded(R.raw.salah, true);
		// suaraSalah is the id that load returned for R.raw.salah, so the shadow records the play
		// under that resource.
		SoundManager.playSound(MainActivity.suaraSalah);
		assertTrue(shadowOf(SoundManager.pool).wasResourcePlayed(R.raw.salah));

		// The phone runs the service that the menu starts.
		Intent music = shadowOf(main).getNextStartedService();
		// Gives the shadow MediaPlayer a 1000 ms track so the service's player can prepare and
		// play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ServiceController<BackgroundMusicService> service = Robolectric
				.buildService(BackgroundMusicService.class, music).create().startCommand(0, 1);
		assertTrue(BackgroundMusicService.player.isLooping() && BackgroundMusicService.player.isPlaying());

		// buttons[i] pairs with screens[i], matching the four bukaLayar calls in onCreate.
		int[] buttons = {R.id.btnMain, R.id.btnPapanScore, R.id.btnPengaturan, R.id.btnCredit};
		Class<?>[] screens = {Benda.class, PapanScoreActivity.class, PengaturanActivity.class, CreditActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}

		controller.pause().stop().destroy();
		// onDestroy stops the service with the same Intent that started the music.
		assertEquals(music.getComponent(), shadowOf(main).getNextStoppedService().getComponent());
		// Destroying the service, in the phone's place, must clear the static player and set
		// isPlaying to false.
		service.destroy();
		assertNull(BackgroundMusicService.player);
		assertFalse(BackgroundMusicService.isPlaying);
	}

	/** The ringer at its top plays the effects at full volume. */
	@Test
	public void effectsFollowTheRingerVolume() {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		// At the ringer's maximum volume, the effect is expected to play at a left volume of 1.0.
		audio.setStreamVolume(AudioManager.STREAM_RING, audio.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
		Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(SoundManager.pool).notifyResourceLoaded(R.raw.benar, true);
		SoundManager.playSound(MainActivity.suaraBenar);
		assertEquals(1f, shadowOf(SoundManager.pool).getResourcePlaybacks(R.raw.benar).get(0).leftVolume, 0.001);
	}
}
