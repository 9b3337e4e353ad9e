/*
 * Checks the score board against entries stored with MyUtility.addTopScorer as "name-score"
 * strings. The board shows three entries, highest first, with names upper-cased and a tab before
 * the score. An empty store leaves the first line blank.
 */
package com.game.fixed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PapanScoreActivityTest {

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Sorted highest first; a fourth entry drops the lowest. */
	@Test
	public void boardShowsTheTopThreeHighestFirst() {
		// The plain Activity serves only as a Context, and the entries are saved before the board
		// is created.
		Activity game = Robolectric.buildActivity(Activity.class).get();
		MyUtility.addTopScorer(game, "ani-500");
		MyUtility.addTopScorer(game, "budi-900");
		MyUtility.addTopScorer(game, "citra-200");
		// Of the four entries, 900, 700 and 500 fill the board and the 200 entry is dropped.
		MyUtility.addTopScorer(game, "dodi-700");
		Activity board = Robolectric.buildActivity(PapanScoreActivity.class).setup().get();
		assertEquals("1. BUDI\t900", text(board, R.id.txtTop1));
		assertEquals("2. DODI\t700", text(board, R.id.txtTop2));
		assertEquals("3. ANI\t500", text(board, R.id.txtTop3));
	}

	@Test
	public void nothingStoredLeavesTheBoardEmpty() {
		Activity board = Robolectric.buildActivity(PapanScoreActivity.class).setup().get();
		// With nothing stored, getTopScorers returns null and the board still shows empty text.
		assertNull(MyUtility.getTopScorers(board));
		assertEquals("", text(board, R.id.txtTop1));
	}
}
