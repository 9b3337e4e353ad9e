/*
 * Shows one category screen full-screen in portrait with three targets: the right button opens
 * Makanan, the left opens LaguActivity, and the category image starts GameActivity. Each listener
 * puts a category key in the "Kamus Data" extra and finishes this screen, so it leaves the back
 * stack.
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

public class Benda extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, which is why the window setup comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_benda);
		
		ImageButton kanan = (ImageButton) findViewById(R.id.kananBtn);
		kanan.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Benda.this,Makanan.class);
				i.putExtra("Kamus Data", "makanan");
				startActivity(i);
				finish();
			}
		});
		
		ImageButton kiri = (ImageButton) findViewById(R.id.kiriBtn);
		kiri.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Benda.this,LaguActivity.class);
				i.putExtra("Kamus Data", "lagu");
				startActivity(i);
				finish();
			}
		});
		

		ImageView iv = (ImageView) findViewById(R.id.categoryImg);
		iv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Benda.this,GameActivity.class);
				// GameActivity uses this key as the LIKE pattern in DataSource.findKata, so the
				// table needs at least one matching row.
				i.putExtra("Kamus Data", "transportasi");
				startActivity(i);
				finish();
				
			}
		});

		
	}

}
