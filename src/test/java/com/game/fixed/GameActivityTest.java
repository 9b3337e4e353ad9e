/*
 * Plays whole rounds of the transportasi category through GameActivity, with a real clock thread
 * running under Robolectric. Each test first builds the main menu so the effect sounds are loaded,
 * then starts a round the way the Benda picture does. It then types answers, presses buttons and
 * advances the main looper with tick. Answers are looked up in the same database the game reads,
 * so the tests follow whichever question is drawn. The round controller is kept in a field so that
 * stopClock can end the clock after each test.
 */
package com.game.fixed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/**
	 * Set by startRound, and stopClock needs it, so every test must call startRound first.
	 */
	private ActivityController<GameActivity> round;

	@Before
	public void mainMenu() {
		// The menu loads the effect sounds that a round plays; the phone completes the loads.
		Robolectric.buildActivity(MainActivity.class).setup();
		// Reports both effect loads as finished, in the phone's place, before any round tries to
		// play them.
		shadowOf(SoundManager.pool).notifyResourceLoaded(R.raw.benar, true);
		shadowOf(SoundManager.pool).notifyResourceLoaded(R.raw.salah, true);
	}

	/** Stopping the round's screen ends its clock thread. */
	@After
	public void stopClock() {
		round.pause().stop();
	}

	/** Starts a round from the transportasi screen, as its picture does. */
	private GameActivity startRound() throws Exception {
		Benda benda = Robolectric.buildActivity(Benda.class).setup().get();
		benda.findViewById(R.id.categoryImg).performClick();
		// The Intent the picture started is passed on here, so the round gets the same "Kamus
		// Data" extra.
		round = Robolectric.buildActivity(GameActivity.class, shadowOf(benda).getNextStartedActivity()).setup();
		GameActivity game = round.get();
		// Waits, ten milliseconds and one looper pass at a time, until the submit button has a
		// listener, which the tests take as the round being ready for answers.
		while (!game.findViewById(R.id.btnSubmitGame).hasOnClickListeners()) {
			tick();
		}
		return game;
	}

	private static void tick() throws InterruptedException {
		// The sleep lets the clock thread run, and idle then runs whatever it has posted to the
		// main looper.
		Thread.sleep(10);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks a dialog's button; its listener runs on the main thread. */
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(GameActivity game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	/**
	 * Opens a new DataSource, scans the transportasi words for the exact question text and returns
	 * its stored answer, which may hold several alternatives joined by "#". It throws if the
	 * question is not a transportasi one, and closes the source either way.
	 */
	private static String rightAnswer(Context context, String soal) {
		DataSource source = new DataSource(context).createDatabase().open();
		try {
			for (Kategori kata : source.findKata("transportasi")) {
				if (kata.getSoal().equals(soal)) {
					return kata.getJawaban();
				}
			}
		} finally {
			source.close();
		}
		throw new AssertionError("not a transportasi question: " + soal);
	}

	private static void answer(GameActivity game, String jawab) {
		((EditText) game.findViewById(R.id.txtJawabGame)).setText(jawab);
		game.findViewById(R.id.btnSubmitGame).performClick();
	}

	/**
	 * The right and wrong toasts use their own views, so the text is read from a TextView inside
	 * the latest toast's view.
	 */
	private static String toastText(int id) {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(id)).getText().toString();
	}

	@Test
	public void rightAnswerScoresAndAsksAnother() throws Exception {
		GameActivity game = startRound();
		assertEquals("Time : 20", text(game, R.id.txtWaktuGame));
		String soal = text(game, R.id.lblSoalGame);
		// Only the first "#" alternative is typed.
		String jawab = rightAnswer(game, soal).split("#")[0];
		answer(game, jawab);
		assertNotEquals("0", text(game, R.id.txtScoreGame));
		assertNotEquals(soal, text(game, R.id.lblSoalGame));
		assertEquals("Jawaban Benar", toastText(R.id.txt_toast));
		assertTrue(shadowOf(SoundManager.pool).wasResourcePlayed(R.raw.benar));
		// A right answer puts the clock back to 20, and this check expects it to still read 20
		// after a little over a second.
		tick();
		Thread.sleep(1100);
		tick();
		assertEquals("Time : 20", text(game, R.id.txtWaktuGame));
	}

	/**
	 * One word scores 100 a letter, several words (letters x 100 x words), any "#" alternative in
	 * any case; the round is won when one question is left.
	 */
	@Test
	public void roundScoresEachAnswerUntilOneIsLeft() throws Exception {
		// Two of each kind, so each kind is asked whichever question is left.
		Map<String, Integer> points = Map.of("SEPEDA", 600, "BECAK", 500, "KERETA API", 1800,
				"SEPEDA MOTOR", 2200, "PESAWAT TERBANG", 2800, "KAPAL LAUT", 1800, "BIS", 300, "TAXI", 400);
		GameActivity game = startRound();
		int score = 0;
		// The map holds eight answers, so after seven right answers one question is left, and the
		// round must then show the win dialog.
		for (int i = 0; i < 7; i++) {
			String typed = null;
			// Types the last "#" alternative found in the map, upper-cased, so the test also
			// covers case and alternatives other than the first.
			for (String jawab : rightAnswer(game, text(game, R.id.lblSoalGame)).split("#")) {
				typed = points.containsKey(jawab.toUpperCase()) ? jawab.toUpperCase() : typed;
			}
			answer(game, typed);
			// Worked example: "KERETA API" is 9 letters in 2 words, so 9 x 100 x 2 = 1800;
			// "SEPEDA" is one word of 6 letters, so 600.
			score += points.get(typed);
			assertEquals(String.valueOf(score), text(game, R.id.txtScoreGame));
		}
		assertEquals("Kamu Menang", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void wrongAndEmptyAnswers() throws Exception {
		GameActivity game = startRound();
		String soal = text(game, R.id.lblSoalGame);
		// An empty answer only raises the "Masukkan kata" toast.
		answer(game, "");
		assertEquals("Masukkan kata", ShadowToast.getTextOfLatestToast());
		answer(game, "bukan jawaban");
		assertEquals("Jawaban Salah", toastText(R.id.txt_toast_wrong));
		assertTrue(shadowOf(SoundManager.pool).wasResourcePlayed(R.raw.salah));
		// A wrong answer leaves the score at 0 and the same question on screen.
		assertEquals("0", text(game, R.id.txtScoreGame));
		assertEquals(soal, text(game, R.id.lblSoalGame));
	}

	@Test
	public void pauseStopsTheClockUntilResume() throws Exception {
		GameActivity game = startRound();
		game.findViewById(R.id.btnPausedGame).performClick();
		Dialog option = ShadowDialog.getLatestDialog();
		String paused = text(game, R.id.txtWaktuGame);
		// 250 ticks sleep at least 2.5 seconds, long enough for the label to move if the pause had
		// not held the clock.
		for (int i = 0; i < 250; i++) {
			tick();
		}
		assertEquals(paused, text(game, R.id.txtWaktuGame));
		option.findViewById(R.id.resumeBtn).performClick();
		// Bounded at 300 ticks, so a clock that never resumes fails the assert instead of hanging.
		for (int i = 0; i < 300 && paused.equals(text(game, R.id.txtWaktuGame)); i++) {
			tick();
		}
		assertNotEquals(paused, text(game, R.id.txtWaktuGame));
		game.findViewById(R.id.btnPausedGame).performClick();
		// The pause dialog's back button returns to the transportasi screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.backBtn).performClick();
		assertEquals(Benda.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	/** The clock stops while the screen is away, and goes on one second a tick when it returns. */
	@Test
	public void leavingTheScreenStopsTheClockUntilItReturns() throws Exception {
		GameActivity game = startRound();
		// One tick after stopping applies anything the clock posted before it stopped, so the time
		// read next is settled.
		round.pause().stop();
		tick();
		String left = text(game, R.id.txtWaktuGame);
		Thread.sleep(1500);
		tick();
		assertEquals(left, text(game, R.id.txtWaktuGame));
		round.restart().resume();
		for (int i = 0; i < 300 && left.equals(text(game, R.id.txtWaktuGame)); i++) {
			tick();
		}
		// substring(7) drops "Time : ". If the label read "Time : 17" on leaving, the first change
		// after returning must be "Time : 16".
		assertEquals("Time : " + (Integer.parseInt(left.substring(7)) - 1), text(game, R.id.txtWaktuGame));
	}

	/** The clock runs out; an empty name is saved as "^.^"; the end dialog's three buttons. */
	@Test
	public void timeRunsOutAndTheRoundEnds() throws Exception {
		GameActivity game = startRound();
		// Lets the clock run all the way down to zero.
		while (!"Time : 0".equals(text(game, R.id.txtWaktuGame))) {
			tick();
		}
		assertEquals("Waktu habis", ShadowToast.getTextOfLatestToast());
		AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Game Telah Berakhir", shadowOf(name).getTitle());
		click(name, AlertDialog.BUTTON_POSITIVE);
		// The name is left empty, so the entry is saved as "^.^" with score 0 and comes first in
		// the top scorers.
		assertEquals("^.^-0", MyUtility.getTopScorers(game)[0]);
		AlertDialog end = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Kamu dapat 0 Koin", shadowOf(end).getMessage());
		// On the end dialog, the positive button replays the same category, the negative button
		// opens the score board and the neutral button returns to Benda.
		click(end, AlertDialog.BUTTON_POSITIVE);
		Intent again = shadowOf(game).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), again.getComponent().getClassName());
		assertEquals("transportasi", again.getStringExtra("Kamus Data"));
		click(end, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(PapanScoreActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		click(end, AlertDialog.BUTTON_NEUTRAL);
		assertEquals(Benda.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}
}
