/*
 * Repeating task run on an Enemy handler. Each pass moves the sprite, copies its edges into the
 * hit rectangle and stores that rectangle in the game's target list at the enemy's kind index;
 * kind 9 moves only once stopped is set. The task reposts itself after spawnDelay. It then checks
 * three things: contact with the plane, a kill when selected matches this kind, and the sprite
 * reaching the screen bottom. Each of these ends by sending message 0 to the handler.
 */
package ir.co.norveren.f32hdatari;

import android.util.Log;

final class HitChecker implements Runnable {
	final Enemy handler;
	 HitChecker(Enemy enemy) {
		handler = enemy;
	}
	
	public final void run() {
		if (handler.kind != 9) {
			handler.advance();
			handler.hit.left = handler.sprite.getLeft();
			handler.hit.right = handler.sprite.getRight();
			// top takes the sprite's bottom edge, so the off-screen test at the end fires once
			// that edge reaches screenHeight.
			handler.hit.top = handler.sprite.getBottom();
			handler.game.targets.set(handler.kind, handler.hit);
		} else if (handler.stopped && handler.kind == 9) {
			handler.advance();
			Log.e("isfuel", handler.stopped + "");
			handler.hit.left = handler.sprite.getLeft();
			handler.hit.right = handler.sprite.getRight();
			handler.hit.top = handler.sprite.getBottom();
			handler.game.targets.set(handler.kind, handler.hit);
		}
		// At second 50, 101, 155 or 195 of each 200-second cycle stopped is set (250 % 200 = 50,
		// for example), which lets the kind 9 branch above run on later passes.
		if (handler.game.timer.getSeconds() % 200 == 50
				|| handler.game.timer.getSeconds() % 200 == 101
				|| handler.game.timer.getSeconds() % 200 == 155
				|| handler.game.timer.getSeconds() % 200 == 195) {
			handler.stopped = true;

		}
		// Posting the next run before the checks keeps the loop scheduled even when a check below
		// sends message 0.
		handler.postDelayed(this, handler.game.spawnDelay);
		// check whether the sprite touches the player's plane
		if (handler.ready == false
				&& handler.sprite.getBottom() >= handler.game.plane.getTop()
				&& handler.sprite.getBottom() <= handler.game.plane.getBottom()) {
			// The horizontal test is widened by 0.9 of the plane width on each side. With a 100 px
			// plane at left 200, a sprite counts when its left is above 110 and its right is below
			// 390.
			if (handler.sprite.getLeft() > handler.game.plane.getLeft()
					- .9f*handler.game.plane.getWidth()
					&& handler.sprite.getRight() < handler.game.plane.getRight()
							+ .9f*handler.game.plane.getWidth()) {

				if (handler.kind < 9) {
					// Each hit takes 1/15 of the life bar view's width, using integer division.
					handler.game.lives.takeDamage(handler.game.lives.getWidth()/15);
				} else {
					// fuel
					mainsence.fuelView.refuel();
					handler.sendEmptyMessage(0);
				}

				// ready keeps the same sprite from dealing damage or refuelling again on later
				// passes.
				handler.ready = true;
				Log.i("istargetf32", "true");
			}
		}
		Log.i("killtarget " + handler.game.selected, handler.kind + "");

		// A match awards points by sprite type: f33 100, f34 115, f35 125, battleship 160, tank
		// 90. Resetting selected to -1 means the award happens only once.
		if ((handler.game.selected == handler.kind)) {

			handler.game.selected = -1;
			if (handler.sprite.getType().equals("f33")) {
				handler.game.lives.addPoints(100);
				handler.game.f33Kills += 1;
			} else {
				if (handler.sprite.getType().equals("f34")) {
					handler.game.lives.addPoints(115);
					handler.game.f34Kills += 1;
				} else {
					if (handler.sprite.getType().equals("f35")) {
						handler.game.lives.addPoints(125);
						handler.game.f35Kills += 1;
					} else {
						if (handler.sprite.getType().equals("battleship")) {
							handler.game.lives.addPoints(160);
							handler.game.battleshipKills += 1;
						} else {
							if (handler.sprite.getType().equals("tank")) {
								handler.game.lives.addPoints(90);
								handler.game.tankKills += 1;
							}
						}

					}

				}

			}
			handler.sendEmptyMessage(0);

		}
		// the sprite reached the bottom of the screen

		if ((handler.hit.top >= app.screenHeight)) {

			handler.sendEmptyMessage(0);

		}
	}
}
