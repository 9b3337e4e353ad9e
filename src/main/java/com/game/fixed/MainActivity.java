package com.game.fixed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;

/**
 * Main menu. It reads the saved settings, loads the effect sounds, starts the music and opens the
 * other screens.
 */
public class MainActivity extends Activity {
	/**
	 * Read and saved by PengaturanActivity.
	 */
	public static boolean isBGMusicON, isSoundFxON;
	/**
	 * Sound ids that GameActivity plays for a right and a wrong answer.
	 */
	public static int suaraBenar, suaraSalah;
	private SoundManager soundManager;
	private Intent bgm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView; Android throws if it is called
		// after the content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_main);

		// Saved by PengaturanActivity.onStop; both are on until the user changes them.
		SharedPreferences settings = getSharedPreferences("MyPrefsFilePengaturan",
				Context.MODE_PRIVATE);
		isBGMusicON = settings.getBoolean("BGM", true);
		isSoundFxON = settings.getBoolean("SFX", true);
		// SoundManager keeps its own copy of the effects flag, so a saved "off" must reach it
		// before any sound plays.
		SoundManager.isSoundFxOn = isSoundFxON;

		soundManager = new SoundManager(this);
		// playSound takes the ids that load returns, not the R.raw ids.
		suaraBenar = soundManager.load(R.raw.benar);
		suaraSalah = soundManager.load(R.raw.salah);
		SoundManager.adjustVolume();

		// The intent is kept so that onDestroy stops this same service, even when music was off
		// and it never started.
		bgm = new Intent(MainActivity.this, BackgroundMusicService.class);
		if (isBGMusicON) {
			startService(bgm);
		}

		bukaLayar(R.id.btnMain, Benda.class);
		bukaLayar(R.id.btnPapanScore, PapanScoreActivity.class);
		bukaLayar(R.id.btnPengaturan, PengaturanActivity.class);
		bukaLayar(R.id.btnCredit, CreditActivity.class);
	}

	/**
	 * Opens layar on each click of the view with this id. The menu does not finish, so it stays
	 * underneath.
	 */
	private void bukaLayar(int id, final Class<?> layar) {
		findViewById(id).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, layar));
			}
		});
	}

	/**
	 * The menu is the last screen to close, so the music and the sounds end with the app.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopService(bgm);
		soundManager.unloadAll();
	}
}
