/*
 * Splash screen that rotates the logo image and fades the container, then after about eight
 * seconds opens MainActivity and finishes itself. A background thread does the timing by sleeping
 * one second per step.
 */
package com.game.fixed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SplashActivity extends Activity {
	int time = 0;
	protected boolean isHilang;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_splash);
		ImageView skv = (ImageView) findViewById(R.id.skview);
		Animation fades = AnimationUtils.loadAnimation(this,
				R.layout.animate);
		Animation putar = AnimationUtils.loadAnimation(this,
				R.layout.anim2);

		FrameLayout frame = (FrameLayout) findViewById(R.id.container);
		skv.startAnimation(putar);
		putar.setDuration(3000);
		// The fade begins 3000 ms after it starts and lasts 8000 ms, while the rotation lasts 3000
		// ms.
		fades.setStartOffset(3000);
		// An offset of 3000 plus a duration of 8000 would end the fade at 11000 ms, so the switch
		// after 8 s happens while the fade is still running.
		fades.setDuration(8000);
		frame.startAnimation(fades);
		Thread th = new Thread(new Runnable() {
			public void run() {
				// Each pass sleeps 1000 ms and then counts. On the eighth count the thread
				// launches MainActivity, and the loop exits because time is no longer below 8. An
				// interrupt skips that pass's increment, and the loop tries again.
				while (time < 8) {
					try {
						Thread.sleep(1000);
						time += 1;
						if (time == 8) {
							SplashActivity.this.startActivity(new Intent(
									SplashActivity.this, MainActivity.class));
							finish();
						}
					} catch (final InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		});
		th.start();
	}

	@Override
	public void onBackPressed() {
		// Back is ignored while the splash screen is showing.
	}
}
