/*
 * Handler of the game layout: any message removes the pending SpawnTask, which stops further
 * spawning.
 */
package ir.co.norveren.f32hdatari;

import android.os.Handler;
import android.os.Message;

final class GameHandler extends Handler {
	final mainsence game;
	private final Runnable task;

	GameHandler(final mainsence game, final Runnable task) {
		this.game = game;
		this.task = task;
	}

	@Override
	public final void handleMessage(final Message message) {
		game.handler.removeCallbacks(task);
		super.handleMessage(message);
	}
}
