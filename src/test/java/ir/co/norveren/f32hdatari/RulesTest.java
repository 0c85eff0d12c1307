package ir.co.norveren.f32hdatari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The game's rules, run tick by tick: views are placed by hand and the looper is not
 * idled, so only the tick under test moves anything.
 */
public class RulesTest extends GameCase {

	static Hitbox target(int left, int right, int top) {
		Hitbox hitbox = new Hitbox();
		hitbox.left = left;
		hitbox.right = right;
		hitbox.top = top;
		return hitbox;
	}

	// A 32 px shot at x 100..132 with its top at the given y, seen by one tick of its tracker.
	ShotHandler shoot(int top, Hitbox... targets) {
		game.targets.clear();
		for (Hitbox hitbox : targets) {
			game.targets.add(hitbox);
		}
		ShotHandler shot = new ShotHandler(game);
		shot.sprite.layout(100, top, 132, top + 32);
		shot.task.run();
		return shot;
	}

	// Whether the tick sent message 0, which ends a shot's flight or an enemy's pass; a tick's own
	// repost is a message 0 too, so it is taken out first.
	static boolean ended(Handler handler, Runnable tick) {
		handler.removeCallbacks(tick);
		return handler.hasMessages(0);
	}

	@Test
	public void upToThreeTargetsTheLastOverlappingOneIsChosenAboveOrBelow() throws Exception {
		play();
		ShotHandler shot = shoot(300, target(90, 130, 100), target(300, 340, 100), target(100, 140, 500));
		assertTrue(shot.fired);
		assertEquals(2, shot.slot);
		assertEquals(-1, game.selected);
		shot.task.run();
		assertEquals(2, game.selected);
		assertTrue(ended(shot, shot.task));
	}

	@Test
	public void fromFourTargetsTheNearestOverlappingOneAboveIsChosen() throws Exception {
		play();
		ShotHandler shot = shoot(400, target(90, 130, 400), target(90, 130, 280), target(90, 130, 430),
				target(90, 130, 320), target(300, 340, 390));
		assertTrue(shot.fired);
		assertEquals(3, shot.slot);
		shot.task.run();
		assertEquals(-1, game.selected);
		shot.sprite.layout(100, 310, 132, 342);
		shot.task.run();
		assertEquals(3, game.selected);

		shot = shoot(400, target(90, 130, 420), target(90, 130, 500), target(300, 340, 100), target(0, 10, 0));
		assertFalse(shot.fired);
		assertEquals(-1, shot.slot);
		assertFalse(ended(shot, shot.task));
		shot = shoot(1, target(300, 340, 100), target(300, 340, 100), target(300, 340, 100), target(0, 10, 0));
		assertTrue(ended(shot, shot.task));
	}

	@Test
	public void aHitScoresByTypeAndTheBottomEdgeRecyclesTheEnemy() throws Exception {
		play();
		Enemy enemy = game.enemy;
		enemy.removeCallbacksAndMessages(null);
		HitChecker check = new HitChecker(enemy);
		String[] types = { "f33", "f34", "f35", "battleship", "tank" };
		int[] points = { 100, 115, 125, 160, 90 };
		int score = 0;
		for (int i = 0; i < types.length; i++) {
			enemy.sprite.setSprite(types[i]);
			game.selected = enemy.kind;
			check.run();
			score += points[i];
			assertEquals("" + score, game.lives.getScoreText());
			assertEquals(-1, game.selected);
			assertTrue(ended(enemy, check));
			enemy.removeMessages(0);
		}
		assertEquals("11111", "" + game.f33Kills + game.f34Kills + game.f35Kills + game.battleshipKills + game.tankKills);

		check.run();
		assertFalse(ended(enemy, check));
		enemy.sprite.layout(0, app.screenHeight - 40, 40, app.screenHeight);
		check.run();
		assertTrue(ended(enemy, check));
	}

	@Test
	public void anEnemyDamagesThePlaneOncePerPassAndAnEmptiedBarCostsALife() throws Exception {
		play();
		frame(game.lives);
		Enemy enemy = game.enemy;
		int left = game.plane.getLeft();
		enemy.sprite.layout(left, game.plane.getTop() - 30, left + 40, game.plane.getTop() + 10);
		new HitChecker(enemy).run();
		new HitChecker(enemy).run();
		assertEquals(253f, frame(game.lives).getLastDrawnRoundRect().right, 0);
		for (int i = 0; i < 11; i++) {
			game.lives.takeDamage(21);
		}
		assertEquals(3, game.lives.getLives());
		game.lives.takeDamage(21);
		assertEquals(2, game.lives.getLives());
		assertEquals(274f, frame(game.lives).getLastDrawnRoundRect().right, 0);
	}

	@Test
	public void fuelDrainsByFourAndARefuelFillsAtMostToAFullCircle() {
		FuelView gauge = new FuelView(RuntimeEnvironment.getApplication());
		gauge.refuel();
		gauge.refuel();
		assertEquals(300, gauge.getFuel());
		gauge.refuel();
		assertEquals(360, gauge.getFuel());
		gauge.drain();
		assertEquals(356, gauge.getFuel());
	}

	@Test
	public void tappingThePlaneSetsTheLevelOneDelayOnAShortScreen() throws Exception {
		play();
		game.spawnDelay = 1;
		game.plane.performClick();
		assertEquals(70, game.spawnDelay);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp")
	public void tappingThePlaneSetsAShorterDelayOnATallScreen() throws Exception {
		play();
		assertTrue(app.screenHeight > 500);
		game.spawnDelay = 1;
		game.plane.performClick();
		assertEquals(46, game.spawnDelay);
	}

	static int topMargin(Enemy enemy) {
		return ((RelativeLayout.LayoutParams) enemy.sprite.getLayoutParams()).topMargin;
	}

	@Test
	public void aRecycledEnemyGoesBackToTheTopWhileTheGameGoesOn() throws Exception {
		play();
		game.enemy.handleMessage(Message.obtain());
		assertEquals(-3, topMargin(game.enemy));
		assertEquals(0, game.gameOverCount);
		assertTrue(game.timer.running);
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
	}

	@Test
	public void livesBelowZeroEndTheGameWithOneDialogOfTheCounts() throws Exception {
		play();
		PreferenceManager.getDefaultSharedPreferences(main).edit().putString("hiscore", "300").commit();
		game.f35Kills = 2;
		game.lives.addPoints(250);
		for (int i = 0; i < 4; i++) {
			game.lives.takeDamage(21);
		}
		game.enemy.handleMessage(Message.obtain());
		game.enemy.handleMessage(Message.obtain());
		assertEquals(2, game.gameOverCount);
		assertEquals(-3000, topMargin(game.enemy));
		assertFalse(game.timer.running);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Score: 250", GameTest.text(dialog, R.id.point));
		assertEquals("2", GameTest.text(dialog, R.id.f35knum));
		assertEquals("0", GameTest.text(dialog, R.id.tankknum));
		assertEquals("300", PreferenceManager.getDefaultSharedPreferences(main).getString("hiscore", null));
	}

	@Test
	public void anExpiredTimerEndsTheGame() throws Exception {
		play();
		game.timer.expired = true;
		game.enemy.handleMessage(Message.obtain());
		assertEquals(1, game.gameOverCount);
		assertEquals("Score: 0", GameTest.text(ShadowDialog.getLatestDialog(), R.id.point));
	}

	@Test
	public void theTrialCheckEndsTheTimerBeforeTheLevelCanRise() throws Exception {
		fristscreen title = (fristscreen) Start.launch().get();
		TimerView timer = new TimerView(title);
		timer.running = true;
		timer.seconds = 199;
		new TimerLoop(timer).run();
		assertEquals(200, timer.getSeconds());
		assertTrue(timer.expired);
		assertEquals(1, app.level);
		assertEquals(puchases.class.getName(), shadowOf(title).getNextStartedActivity().getComponent().getClassName());
	}
}
