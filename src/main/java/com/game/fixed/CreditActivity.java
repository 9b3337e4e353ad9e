/*
 * Shows the credits screen full-screen in portrait and starts an animation on each of its two text
 * views once the layout is set.
 */
package com.game.fixed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

public class CreditActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_credit);
		
		TextView txtStCreator = (TextView) findViewById(R.id.txtstCreator);
		// Each view gets its own Animation loaded from a different resource, so the two run
		// independently; startAnimation needs the views that setContentView inflated.
		Animation anim1 = AnimationUtils.loadAnimation(CreditActivity.this, R.anim.animationfile);
		txtStCreator.startAnimation(anim1);
		
		
		TextView txtNdCreator = (TextView) findViewById(R.id.txtndCreator);
		Animation anim2 =  AnimationUtils.loadAnimation(CreditActivity.this, R.anim.animationfile2);
		txtNdCreator.startAnimation(anim2);
		
		
	}
	
	

}
