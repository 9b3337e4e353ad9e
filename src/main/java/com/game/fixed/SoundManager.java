/*
 * Wraps a shared SoundPool for short sound effects. The constructor creates the static pool and
 * stores the context. load queues a raw resource and returns its id. playSound plays an id only
 * when effects are switched on and some load has finished, at the volume last computed by
 * adjustVolume.
 */
package com.game.fixed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.util.Log;

import java.util.Vector;

public class SoundManager {
	public static SoundPool pool;
	public static boolean isSoundFxOn = false;
	public static SoundManager instance;
	private static Context mContext;
	public static boolean isLoaded;
	private Vector<Integer> sounds_id;
	private static float volume = 1.0f;

	public SoundManager(Context c) {
		// Up to 10 streams may play at once on the music stream; the final 0 is the quality
		// argument.
		pool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		pool.setOnLoadCompleteListener(new OnLoadCompleteListener() {

			@Override
			public void onLoadComplete(SoundPool soundPool, int sound_id, int status) {
				// Set on the first completed load, whatever its status, so it does not tell
				// whether a given id is ready.
				SoundManager.isLoaded = true;

			}
		});
		this.mContext = c;
		sounds_id = new Vector<Integer>();
	}

	public int load(int resource_id) {
		int sound_id = pool.load(mContext, resource_id, 1);
		sounds_id.add(sound_id);
		Log.d("sound load", String.valueOf(sound_id));
		return sound_id;
	}

	/**
	 * Scales the ringer level onto SoundPool's 0..1 volume range. Ringer 3 of 7 gives about 0.43.
	 */
	public static void adjustVolume() {
		AudioManager audio = (AudioManager) mContext
				.getSystemService(Context.AUDIO_SERVICE);
		int currentVolume = audio.getStreamVolume(AudioManager.STREAM_RING);
		int maxRingerVolume = audio
				.getStreamMaxVolume(AudioManager.STREAM_RING);
		volume = (float) currentVolume / maxRingerVolume;
		Log.d("level sound", "" + volume);
		if (volume == 0) {
			volume = 1f;
		}
	}

	public static void playSound(int sound_id) {
		Log.d("cek sound", String.valueOf(SoundManager.isSoundFxOn));
		if (SoundManager.isSoundFxOn && isLoaded) {
			pool.play(sound_id, volume, volume, 1, 0, 1f);
			Log.d("play", isLoaded + " " + volume + " " + sound_id);
		}

	}

	public void unloadAll() {
		pool.release();
	}
}
