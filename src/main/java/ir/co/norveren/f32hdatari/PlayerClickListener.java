/*
 * Handles taps on the plane: it fires a shot when none is in flight and resets spawnDelay from
 * app.level.
 */
package ir.co.norveren.f32hdatari;

import android.view.View;

final class PlayerClickListener implements View.OnClickListener {
	final mainsence game;

	PlayerClickListener(final mainsence game) {
		this.game = game;
	}

	@Override
	public final void onClick(final View v) {
		// Only one shot exists at a time; ShotHandler sets shotActive and clears it when the shot
		// ends.
		if (!game.shotActive) {
			game.shot = new ShotHandler(game);
		}

		// Levels 1 to 10 map to 70, 60, 55, 50 … down to 20; any other level leaves spawnDelay
		// unchanged.
		switch (app.level) {
		case 1:
			game.spawnDelay = 70;
			if (app.screenHeight > 500) {
				// int /= 1.5 truncates, e.g. 70 becomes 46 and 20 becomes 13 on screens taller
				// than 500 px.
				game.spawnDelay /= 1.5;
			}
			break;
		case 2:
			game.spawnDelay = 60;
			if (app.screenHeight > 500) {
				game.spawnDelay /= 1.5;
			}
			break;
		case 3:
			game.spawnDelay = 55;
			if (app.screenHeight > 500) {
				game.spawnDelay /= 1.5;
			}
			break;
		case 4:
			game.spawnDelay = 50;
			if (app.screenHeight > 500) {
				game.spawnDelay /= 1.5;
			}
			break;
		case 5:
			game.spawnDelay = 45;
			if (app.screenHeight > 500) {
				game.spawnDelay /= 1.5;
			}
			break;
		case 6:
			game.spawnDelay = 40;
			if (app.screenHeight > 500) {
				game.spawnDelay /= 1.5;
			}
			break;
		case 7:
			game.spawnDelay = 35;
			if (app.screenHeight > 500) {
				game.spawnDelay /= 1.5;
			}
			break;
		case 8:
			game.spawnDelay = 30;
			if (app.screenHeight > 500) {
				game.spawnDelay /= 1.5;
			}
			break;
		case 9:
			game.spawnDelay = 25;
			if (app.screenHeight > 500) {
				game.spawnDelay /= 1.5;
			}
			break;
		case 10:
			game.spawnDelay = 20;
			if (app.screenHeight > 500) {
				game.spawnDelay /= 1.5;
			}
		}
	}
}
