/*
 * Shows the scoreboard. It reads the stored entries through MyUtility.getTopScorers and writes
 * each one into the three rank TextViews as a rank number, the upper-cased name, a tab and the
 * score.
 */
package com.game.fixed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class PapanScoreActivity extends Activity {

	private TextView[] txtScore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_papan_score);
		txtScore = new TextView[3];
		txtScore[0] = (TextView) findViewById(R.id.txtTop1);
		txtScore[1] = (TextView) findViewById(R.id.txtTop2);
		txtScore[2] = (TextView) findViewById(R.id.txtTop3);
		// Entries arrive already ordered highest first, so index i maps straight to rank i + 1. A
		// null result leaves the rows as the layout defines them.
		String[] topScorers = MyUtility.getTopScorers(this);
		if (topScorers != null) {
			for (int i = 0; i < topScorers.length; i++) {
				String[] attr = topScorers[i].split("-");
				// For the entry "x-50" at index 0, this produces "1. X\t50".
				txtScore[i].setText(new StringBuilder(String.valueOf(i + 1)).append(". ")
						.append(attr[0].toUpperCase()).append("\t").append(attr[1]).toString());
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.papan_score, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		// The settings item is consumed without any action.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
