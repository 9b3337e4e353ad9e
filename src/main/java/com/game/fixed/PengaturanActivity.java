/*
 * Settings screen for background music and sound effects. On creation it binds to
 * BackgroundMusicService and sets both toggles from the static flags in MainActivity. The toggle
 * handlers change those flags, and SoundManager.isSoundFxOn, and pause, resume or start the music.
 * onStop saves the two flags to the "MyPrefsFilePengaturan" preferences under "BGM" and "SFX", and
 * onDestroy releases the binding.
 */
package com.game.fixed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ToggleButton;

public class PengaturanActivity extends Activity {
	/**
	 * Both fields are public and static, so other classes can reach the last preferences handle
	 * and the bound service.
	 */
	public static SharedPreferences settings;
	public static BackgroundMusicService mBGservice;
	private ToggleButton mToggleButtonBGMusic;
	private ToggleButton mToggleButtonSoundFx;
	private Intent bgm = null;
	private boolean mIsBound = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_pengaturan);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Binding here lets onServiceConnected apply the current music flag as soon as the service
		// is ready.
		doBindService();
		mToggleButtonBGMusic = (ToggleButton) findViewById(R.id.toggleBtnBGMusic);
		mToggleButtonBGMusic.setChecked(MainActivity.isBGMusicON);
		mToggleButtonSoundFx = (ToggleButton) findViewById(R.id.toggleBtnSoundFx);
		mToggleButtonSoundFx.setChecked(MainActivity.isSoundFxON);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void btnMusikDiklik(View v) {
		boolean on = ((ToggleButton) v).isChecked();
		if (on) {
			// A paused service is resumed through the binding; otherwise the service is started
			// with startService.
			if (BackgroundMusicService.isPaused) {
				mBGservice.resumeMusic();
				Log.d("1", String.valueOf(BackgroundMusicService.isPlaying));
				MainActivity.isBGMusicON = true;
			} else {
				Log.d("2", String.valueOf(BackgroundMusicService.isPlaying));
				bgm = new Intent(PengaturanActivity.this,
						BackgroundMusicService.class);
				startService(bgm);
				MainActivity.isBGMusicON = true;
			}
		} else {
			// Pausing needs mBGservice; before the bind has connected, onServiceConnected pauses.
			if (mBGservice != null)
				mBGservice.pauseMusic();
			MainActivity.isBGMusicON = false;

		}
	}

	public void btnSuaraDiklik(View v) {
		boolean on = ((ToggleButton) v).isChecked();
		// Sound effects only need flags, because SoundManager.playSound checks isSoundFxOn before
		// each play.
		if (on) {
			SoundManager.isSoundFxOn = true;
			MainActivity.isSoundFxON = true;
			Log.d("sound on",
					String.valueOf(MainActivity.isSoundFxON));
		} else {
			SoundManager.isSoundFxOn = false;
			MainActivity.isSoundFxON = false;
		}
	}

	private ServiceConnection conn = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			mBGservice = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mBGservice = ((BackgroundMusicService.ServiceBinder) service)
					.getService();
			// Pausing on connect keeps the music silent whenever the flag says it is off,
			// including a switch-off made before the binding was ready.
			if (!MainActivity.isBGMusicON)
				mBGservice.pauseMusic();

		}
	};

	public void doBindService() {
		mIsBound = bindService(new Intent(PengaturanActivity.this,
				BackgroundMusicService.class), conn, Context.BIND_AUTO_CREATE);
		Log.d("cekService", "binding");
	}

	public void doUnBindService() {
		// mIsBound guards against unbinding twice or unbinding a service that bindService refused.
		if (mIsBound) {
			unbindService(conn);
			mIsBound = false;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("Tag", "Unbind kepanggil");
		doUnBindService();
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Saving in onStop stores the toggles each time the screen leaves view, not only when it
		// is destroyed.
		settings = getSharedPreferences("MyPrefsFilePengaturan",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor settingsEditor = settings.edit();
		settingsEditor.putBoolean("BGM", MainActivity.isBGMusicON);
		settingsEditor.putBoolean("SFX", MainActivity.isSoundFxON);
		settingsEditor.commit();
		Log.d("stop", "yes");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
