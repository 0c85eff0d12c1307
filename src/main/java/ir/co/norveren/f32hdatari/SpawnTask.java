/*
 * Runs each second on game.handler. The first run builds the game through startGame, and every run
 * creates an Enemy whose kind is the running spawn count.
 */
package ir.co.norveren.f32hdatari;

import android.content.Context;

final class SpawnTask implements Runnable {
	final mainsence game;
	private final Context context;

	SpawnTask(final mainsence game, final Context context) {
		this.game = game;
		this.context = context;
	}

	@Override
	public final void run() {
		if (!game.ready) {
			game.startGame();
		}
		// Reposted before the enemy is built; the stop message sent at count 10 is handled before
		// this delayed repost, so exactly kinds 0 to 9 spawn.
		game.handler.postDelayed(this, 1000);
		game.enemy = new Enemy(game, game.spawnCount);
		game.spawnCount++;
		if (game.spawnCount == 10) {
			// GameHandler answers any message by removing this task.
			game.handler.sendEmptyMessage(0);
		}
	}
}
