/*
 * Plays scripted rounds and checks spawning, falling enemies, touch steering, shots, collisions,
 * fuel, the timer and the game-over dialog. Game steps run on the main looper, so most waits use
 * idle. The timer counts on its own thread, so tick and the timer tests use real sleeps. column
 * moves a sprite into a chosen column, and touch sends touches at a fixed y of 250.
 */
package ir.co.norveren.f32hdatari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

public class GameTest extends GameCase {

	static void column(View sprite, int left) {
		((RelativeLayout.LayoutParams) sprite.getLayoutParams()).leftMargin = left;
		// The margin takes effect only after a layout pass, which the short idle lets run before
		// the caller reads positions.
		sprite.requestLayout();
		idle(20);
	}

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void gameStartsItsHudTimerGaugeAndPlaneThenSpawnsTenEnemiesOneASecond() throws Exception {
		play();
		assertSame(game.lives, game.findViewById(R.id.playerlife1));
		// Child order is fixed: timer at 1, the shared static fuel gauge at 2, the plane at 3.
		assertSame(game.timer, game.getChildAt(1));
		assertSame(mainsence.fuelView, game.getChildAt(2));
		assertSame(game.plane, game.getChildAt(3));
		assertEquals("airplan", game.plane.getType());
		assertEquals(1, game.targets.size());
		// One enemy exists at start and one more arrives per looper second, so nine more seconds
		// make ten.
		idle(1000);
		assertEquals(2, game.targets.size());
		idle(8000);
		assertEquals(10, game.targets.size());
		assertEquals("fuel", game.enemy.sprite.getType());
		idle(3000);
		// Spawning stops at ten: three seconds later the count is unchanged.
		assertEquals(10, game.spawnCount);
		assertEquals(12, game.getChildCount() - 2);
	}

	@Test
	public void enemiesFallAndComeBackFromTheTopOncePastTheBottom() throws Exception {
		play();
		Enemy first = game.enemy;
		column(first.sprite, 0);
		int top = first.sprite.getTop();
		int lowest = top;
		// The loop ends once the top goes up, which means the sprite wrapped; it gives up after
		// 100 steps of 70 ms.
		for (int i = 0; i < 100 && first.sprite.getTop() >= top; i++) {
			top = first.sprite.getTop();
			lowest = Math.max(lowest, first.sprite.getBottom());
			idle(70);
		}
		assertTrue(lowest >= app.screenHeight);
		assertTrue(first.sprite.getTop() < 20);
		// Passing the bottom costs no life.
		assertEquals(3, game.lives.getLives());
	}

	static void touch(View view, int action, float x) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 250, 0));
		idle(20);
	}

	@Test
	public void tapsAndDragsBesideThePlaneMoveItThatWay() throws Exception {
		play();
		int left = game.plane.getLeft();
		touch(game, MotionEvent.ACTION_DOWN, left + 60);
		// A tap moves the plane 16 toward the touch and a drag moves it 10: left+60 gives +16, a
		// drag to left+80 gives +26, a tap at left-10 gives +10, and a drag there gives left
		// again.
		assertEquals(left + 16, game.plane.getLeft());
		touch(game, MotionEvent.ACTION_MOVE, left + 80);
		assertEquals(left + 26, game.plane.getLeft());
		touch(game, MotionEvent.ACTION_DOWN, left - 10);
		assertEquals(left + 10, game.plane.getLeft());
		touch(game, MotionEvent.ACTION_MOVE, left - 10);
		assertEquals(left, game.plane.getLeft());
	}

	@Test
	public void aShotUnderAnEnemyHitsItScoresAndSendsItBackToTheTop() throws Exception {
		play();
		Enemy enemy = game.enemy;
		column(enemy.sprite, game.plane.getLeft());
		String type = enemy.sprite.getType();
		game.spawnDelay = 1;
		game.plane.performClick();
		// Firing resets spawnDelay to 70 even after it was forced to 1.
		assertEquals(70, game.spawnDelay);
		ShotHandler shot = game.shot;
		View sprite = shot.sprite;
		assertTrue(game.shotActive);
		idle(30);
		int top = sprite.getTop();
		idle(150);
		assertTrue(sprite.getTop() < top);
		// Waits up to 3 s of looper time for the hit to clear the handler's sprite.
		for (int i = 0; i < 200 && shot.sprite != null; i++) {
			idle(15);
		}
		assertNull(shot.sprite);
		assertEquals(View.GONE, sprite.getVisibility());
		assertFalse(game.shotActive);
		idle(80); // the enemy's next tick takes the hit
		// Points depend on type: f33 100, f34 115, f35 125, tank 90, and any other type 160.
		int points = type.equals("f33") ? 100 : type.equals("f34") ? 115 : type.equals("f35") ? 125
				: type.equals("tank") ? 90 : 160;
		assertEquals("" + points, game.lives.getScoreText());
		// Exactly one kill counter rises for one hit.
		assertEquals(1, game.f33Kills + game.f34Kills + game.f35Kills + game.tankKills + game.battleshipKills);
		assertTrue(enemy.sprite.getTop() < 20);
	}

	@Test
	public void anEnemyReachingThePlaneShortensTheLifeBarByAFifteenth() throws Exception {
		play();
		assertEquals(274f, frame(game.lives).getLastDrawnRoundRect().right, 0);
		Enemy enemy = game.enemy;
		column(enemy.sprite, game.plane.getLeft());
		// ready turns true once the enemy reaches the plane; here the bar's right edge drops from
		// 274 to 253 while lives stay at 3.
		for (int i = 0; i < 100 && !enemy.ready; i++) {
			idle(70);
		}
		assertEquals(253f, frame(game.lives).getLastDrawnRoundRect().right, 0);
		assertEquals(3, game.lives.getLives());
	}

	@Test
	public void theFuelPickupReachingThePlaneRefuels() throws Exception {
		play();
		// After 9.5 s the newest enemy is the tenth, kind 9, the fuel pickup.
		idle(9500);
		Enemy fuel = game.enemy;
		assertEquals(9, fuel.kind);
		column(fuel.sprite, game.plane.getLeft());
		// Twenty drains bring the gauge to 280 or below, so a refill to 360 is plain to see.
		for (int i = 0; i < 20; i++) {
			mainsence.fuelView.drain();
		}
		assertTrue(mainsence.fuelView.getFuel() <= 280);
		game.timer.seconds = 50;
		for (int i = 0; i < 100 && mainsence.fuelView.getFuel() < 360; i++) {
			idle(70);
		}
		assertEquals(360, mainsence.fuelView.getFuel());
		idle(20);
		// After refuelling, the pickup is sent back above the top edge.
		assertTrue(fuel.sprite.getTop() < 0);
	}

	// Waits for the timer's next second after the given one and reads it midway to the one after.
	int tick(int after) throws InterruptedException {
		for (int i = 0; i < 150 && game.timer.getSeconds() <= after; i++) {
			Thread.sleep(10);
		}
		// The extra 300 ms reads the value midway through the second and away from the moment it
		// changes.
		Thread.sleep(300);
		return game.timer.getSeconds();
	}

	@Test
	public void timerShowsTheSecondsAsFuelDrainsAndTheHudShowsScoreLivesAndLevel() throws Exception {
		play();
		int seconds = tick(0);
		int fuel = mainsence.fuelView.getFuel();
		assertEquals(seconds + 1, tick(seconds));
		// Each timer second takes 4 from the fuel.
		fuel -= 4;
		assertEquals(fuel, mainsence.fuelView.getFuel());
		assertEquals("" + (seconds + 1), frame(game.timer).getDrawnTextEvent(0).text);
		// The gauge's arc sweep equals the fuel value.
		assertEquals(fuel, frame(mainsence.fuelView).getDrawnArc(0).sweepAngle, 0);
		game.lives.addPoints(90);
		ShadowCanvas hud = frame(game.lives);
		// The HUD draws lives, then score, then level, in that order.
		assertEquals("3", hud.getDrawnTextEvent(0).text);
		assertEquals("90", hud.getDrawnTextEvent(1).text);
		assertEquals("level 1", hud.getDrawnTextEvent(2).text);
	}

	@Test
	public void theTimerKeepsOneTickerWhenAttachedAgainAndStopsWhenItsScreenCloses() throws Exception {
		play();
		game.removeView(game.timer);
		game.addView(game.timer);
		int seconds = game.timer.getSeconds();
		Thread.sleep(2200);
		// A second ticker would count faster than real time, so more than 3 counts in 2.2 s would
		// mean attaching the view again started another one.
		assertTrue(game.timer.getSeconds() - seconds <= 3);
		// Destroying the activity must stop the ticker; the count then stays fixed through 1.5 s.
		mainController.pause().stop().destroy();
		seconds = game.timer.getSeconds();
		Thread.sleep(1500);
		assertEquals(seconds, game.timer.getSeconds());
	}

	@Test
	public void trialCheckOpensThePurchaseScreenAndExpiresTheTimer() throws Exception {
		play();
		// From 39, the next real second triggers the trial check, which sets expired and starts
		// the purchase screen.
		game.timer.seconds = 39;
		for (int i = 0; i < 40 && !game.timer.expired; i++) {
			Thread.sleep(50);
		}
		assertTrue(game.timer.expired);
		assertEquals(puchases.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void runningOutOfFuelEndsTheGameWithItsDialog() throws Exception {
		play();
		frame(game.lives);
		Enemy first = game.enemy;
		column(first.sprite, 0);
		// Fuel is left at 4 or less so the next timer second empties it.
		while (mainsence.fuelView.getFuel() > 4) {
			mainsence.fuelView.drain();
		}
		for (int i = 0; i < 100 && game.gameOverCount == 0; i++) {
			idle(70);
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog cannot be cancelled, so the only ways out are its two buttons.
		assertFalse(shadowOf(dialog).isCancelable());
		assertFalse(game.timer.running);
		// Game over parks enemies at a top of -3000 and stops the timer.
		assertEquals(-3000, first.sprite.getTop());
		assertEquals("Score: 0\nOUT OF FUEL", text(dialog, R.id.point));
		assertEquals("0", text(dialog, R.id.f33knum));
		// Game over stores the final score as the high score, here "0".
		assertEquals("0", PreferenceManager.getDefaultSharedPreferences(main).getString("hiscore", null));
		// Play again restarts MainActivity; exit returns to the title screen.
		dialog.findViewById(R.id.playagain).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		dialog.findViewById(R.id.exit).performClick();
		assertEquals(fristscreen.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
