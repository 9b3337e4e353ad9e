/*
 * Plays one looping track in a service and mirrors the player's state in the public static
 * isPlaying and isPaused flags. onCreate builds the player and onStartCommand starts it; bound
 * clients reach pauseMusic, resumeMusic and stopMusic through ServiceBinder, and onDestroy stops,
 * releases and clears it.
 */
package com.game.fixed;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

public class BackgroundMusicService extends Service {

	/**
	 * Static, so every instance shares it; it is null after stopMusic or onDestroy, and
	 * onStartCommand and pauseMusic check for that.
	 */
	public static MediaPlayer player = null;
	private final IBinder mBinder = new ServiceBinder();
	public static boolean isPlaying = false;
	public static boolean isPaused = false;
	/**
	 * Position saved by pauseMusic and sought to by resumeMusic.
	 */
	private int lastPos;
	
	public class ServiceBinder extends Binder {		
		BackgroundMusicService getService() { 
			return BackgroundMusicService.this;
		}
	}
	
	@Override
	public void onCreate() {
		super.onCreate();		
		// MediaPlayer.create returns an already prepared player, so start needs no prepare call.
		player = MediaPlayer.create(this, R.raw.c3);		 
		player.setLooping(true); // Set looping
		player.setVolume(100, 100);		
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {		
		if(player != null) {
			player.start();						
			isPlaying = player.isPlaying(); 			
		}
		// START_STICKY asks the system to recreate the service after killing it.
		return START_STICKY;		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (player != null) {
			isPlaying = false;
			isPaused = false;
			// The finally block clears player even if stop or release throws.
			try {
				player.stop();
				player.release();
			} finally {
				player = null;
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}
	
	
	public void pauseMusic()
	{		
		if(player!=null && player.isPlaying() )
		{
			player.pause();
			lastPos = player.getCurrentPosition();
			isPlaying = false;
			// isPlaying was just set false, so this makes isPaused true.
			isPaused = (isPlaying) ? false : true;
			
		}
	}
	
	public void resumeMusic()
	{
		if(!player.isPlaying())
		{
			player.seekTo(lastPos);
			player.start();			
			isPlaying = true;
			isPaused = (isPlaying) ? false : true;
		}
	}
	public void stopMusic(){
		isPlaying = false;
		isPaused = false;
		player.stop();		
		player.release();		
		player = null;
		
	}
}
