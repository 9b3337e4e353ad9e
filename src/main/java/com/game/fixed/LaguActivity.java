/*
 * Shows another category screen full-screen in portrait: the right button opens Benda, the left
 * opens Makanan, and the category image starts GameActivity. With Benda's left button leading
 * here, the two screens page back and forth, each finishing itself after starting the next.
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

public class LaguActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_lagu);
		
		ImageButton kanan = (ImageButton) findViewById(R.id.kananBtn3);
		kanan.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This intent carries no extras, and Benda's onCreate reads none.
				startActivity(	new Intent(LaguActivity.this,Benda.class));
				finish();
			}
		});
		
		ImageButton kiri = (ImageButton) findViewById(R.id.kiriBtn3);
		kiri.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(	new Intent(LaguActivity.this,Makanan.class));
				finish();				
			}
		});
		
		ImageView iv = (ImageView) findViewById(R.id.categoryImg3);
		iv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(LaguActivity.this,GameActivity.class);
				// GameActivity matches this key against Kategori with LIKE, so at least one row
				// must match.
				i.putExtra("Kamus Data", "lagu");
				startActivity(i);
				finish();
			}
		});
		
	}
	
}
