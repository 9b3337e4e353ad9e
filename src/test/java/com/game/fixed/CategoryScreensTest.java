/*
 * Checks the three category screens with Robolectric as the phone. Each arrow button must close
 * its own screen and open the neighbouring category. Each picture must start a round whose first
 * question belongs to that category. The helper click builds one screen, presses one of its views
 * and returns the Intent that screen started, which the tests then compare or pass to
 * GameActivity.
 */
package com.game.fixed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {

	private static Intent click(Class<? extends Activity> screen, int id) {
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		activity.findViewById(id).performClick();
		// Each press must also finish the screen it came from, so a press that only starts another
		// screen fails here.
		assertTrue(activity.isFinishing());
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void arrowsCycleTheCategories() {
		// The right arrows run Benda to Makanan to LaguActivity and back to Benda, and the left
		// arrows run the same ring backwards, so the six checks cover every arrow on all three
		// screens.
		assertEquals(Makanan.class.getName(), click(Benda.class, R.id.kananBtn).getComponent().getClassName());
		assertEquals(LaguActivity.class.getName(), click(Makanan.class, R.id.kananBtn2).getComponent().getClassName());
		assertEquals(Benda.class.getName(), click(LaguActivity.class, R.id.kananBtn3).getComponent().getClassName());
		assertEquals(LaguActivity.class.getName(), click(Benda.class, R.id.kiriBtn).getComponent().getClassName());
		assertEquals(Makanan.class.getName(), click(LaguActivity.class, R.id.kiriBtn3).getComponent().getClassName());
		assertEquals(Benda.class.getName(), click(Makanan.class, R.id.kiriBtn2).getComponent().getClassName());
	}

	/** Each picture starts a round that asks a question of its own category. */
	@Test
	public void pictureStartsARoundOfItsCategory() {
		// categories[i] matches rounds[i]: it is both the expected "Kamus Data" extra and the key
		// used to query DataSource.
		String[] categories = {"transportasi", "makanan", "lagu"};
		Intent[] rounds = {click(Benda.class, R.id.categoryImg), click(Makanan.class, R.id.categoryImg2),
				click(LaguActivity.class, R.id.categoryImg3)};
		for (int i = 0; i < rounds.length; i++) {
			assertEquals(categories[i], rounds[i].getStringExtra("Kamus Data"));
			// Only create() is run on the round, and the question label is read right after it.
			GameActivity game = Robolectric.buildActivity(GameActivity.class, rounds[i]).create().get();
			List<String> soal = new ArrayList<String>();
			DataSource source = new DataSource(game).open();
			for (Kategori kata : source.findKata(categories[i])) {
				soal.add(kata.getSoal());
			}
			source.close();
			// The question on screen must be one of the category's questions read straight from
			// the database.
			assertTrue(soal.contains(((TextView) game.findViewById(R.id.lblSoalGame)).getText().toString()));
		}
	}
}
