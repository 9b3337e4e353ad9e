/*
 * Shows the food category screen with three touch targets: the right arrow opens LaguActivity, the
 * left arrow opens Benda, and the category image starts GameActivity tagged with the category
 * "makanan". Each target calls finish() after starting the next screen, so the old screen is taken
 * off the back stack.
 */
package com.game.fixed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

public class Makanan extends Activity {
	/**
	 * Extras key under which the chosen category name is passed to GameActivity.
	 */
	public static final String KATA_KUNCI = "Kamus Data";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_makanan);
		ImageButton kanan = (ImageButton) this.findViewById(R.id.kananBtn2);
		kanan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Makanan.this.startActivity(new Intent(Makanan.this,
						LaguActivity.class));
				// Finishing here keeps only one category screen alive while the user pages left
				// and right.
				finish();
			}
		});
		ImageButton kiri = (ImageButton) this.findViewById(R.id.kiriBtn2);
		kiri.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Makanan.this.startActivity(new Intent(Makanan.this,
						Benda.class));
				finish();
			}
		});

		ImageView iv = (ImageView) findViewById(R.id.categoryImg2);
		iv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Makanan.this, GameActivity.class);
				i.putExtra(KATA_KUNCI, "makanan");
				Makanan.this.startActivity(i);
				Makanan.this.finish();
			}
		});
	}

}
