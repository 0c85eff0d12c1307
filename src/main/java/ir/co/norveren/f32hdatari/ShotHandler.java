/*
 * Owns one 32 px missile sprite. The constructor places it just above the plane's top, posts a
 * TargetTracker and marks game.shotActive. advance lifts it 7 px per call, and handleMessage stops
 * the tracker, hides the sprite and clears shotActive so the next tap can fire.
 */
package ir.co.norveren.f32hdatari;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

//---this class handles the thread running the shot flying upwards---
public final class ShotHandler extends Handler {
	final mainsence game;
	protected boolean fired = false;
	protected int slot =  -1;
	final Runnable task;
	ShotView sprite;
	private RelativeLayout.LayoutParams params;


	//---constructor of this class---
	public ShotHandler(final mainsence game) {
		super();
		this.task = new TargetTracker(this);
		params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		this.game = game;
		params.width = 32;
		params.height = 32;
		sprite = new ShotView(game.context);

		if (game.leftSide) {
			// Both branches use the same x, a quarter of the plane's width in from its left edge;
			// only leftSide differs, and it flips with each shot.
			params.setMargins(game.plane.getLeft() + game.plane.getWidth() / 2 / 2, game.plane.getTop() + 3, 0, 0);
			game.leftSide = !game.leftSide;
		} else {
			params.setMargins(game.plane.getLeft() + game.plane.getWidth() / 2 / 2, game.plane.getTop() + 3, 0, 0);
			game.leftSide = !game.leftSide;
		}


		sprite.setLayoutParams(params);
		sprite.setVisibility(View.VISIBLE);
		game.addView(sprite);
		// Starts the tracker on this handler's looper; the tracker is what drives advance.
		post(task);

		game.shotActive = true;
	}

	//---called when the shot advances upwards---
	public final void advance() {
		params.topMargin -= 7;
		sprite.setLayoutParams(params);
	}

	//---called when the thread is stopped---
	@Override
	public final void handleMessage(final Message message) {
		// Removing the task first stops the tracker from moving a sprite that is about to be
		// dropped.
		removeCallbacks(task);
		game.shotActive = false;
		// The null check makes a second stop message do nothing.
		if (sprite != null) {
			sprite.setVisibility(View.GONE);
			sprite = null;

			//---ready to fire another missile---
			game.shotActive = false;
		}
	}
}
