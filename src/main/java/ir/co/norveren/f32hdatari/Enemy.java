/*
 * Enemy is a Handler that owns one sprite falling down the game layout. The constructor picks a
 * random column and a sprite from a roll of 20, adds the sprite above the screen, inserts a Hitbox
 * into game.targets at position kind, and posts a HitChecker on itself. advance moves the sprite
 * down one step. handleMessage respawns it at the top with a new column and sprite. If lives are
 * below zero, fuel is 4 or less, or the timer has expired, it instead parks the sprite off screen,
 * and the first such call shows the game-over dialog and saves the high score. All state is shared
 * through the mainsence fields and the static values in app.
 */
package ir.co.norveren.f32hdatari;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Random;

//---this class holds the information of each enemy---
public final class Enemy extends Handler {
	/**
	 * The layout that holds the sprites, the targets list, the kill counters, lives, fuel and
	 * timer.
	 */
	final mainsence game;
	/**
	 * Cleared on every respawn in handleMessage.
	 */
	protected boolean ready;
	protected boolean stopped;
	public Hitbox hit;
	SpriteView sprite;
	/**
	 * Per-enemy loop given this enemy; game over removes it from the queue.
	 */
	private Runnable tick = new HitChecker(this);
	private RelativeLayout.LayoutParams params;
	/**
	 * Index from the spawn count; 9 is the fuel pickup, which gets the fuel sprite, a 16 px step
	 * and its own respawn branch.
	 */
	int kind;



	//---constructor of this class---
	public Enemy(final mainsence game, final int kind) {
		// Builds one enemy sprite above the screen, records its Hitbox, and starts its HitChecker
		// on this handler.
		super();
		this.game = game;
		Log.i("ii", kind + "");
		this.kind = kind;
		// Seeded from the wall-clock second, so enemies built within the same second draw the same
		// column and sprite.
		int sec = Calendar.getInstance().get(Calendar.SECOND);
		Random random = new Random(sec + 6);


		
		// The left edge falls in 0 to screenWidth minus plane width, exclusive, e.g. 480 and 64
		// give 0..415; the plane must exist, and the bound must be positive or nextInt throws.
		int osx = random.nextInt(app.screenWidth - game.plane.getWidth());
		params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		sprite = new SpriteView(game.context);
		sprite.setAngle(270);
		// A top margin of -300 starts the sprite above the visible area.
		params.setMargins(osx, -300, 0, 0);
		// Out of 20 rolls: f33 takes 6 (7 below level 3), f35 takes 6, f34 takes 5, tank takes 2,
		// and battleship takes 1 from level 3 on.
		int i = random.nextInt(20);

		//---there are different kinds of enemies appearing from the top---

		if (i == 0) {
			sprite.setSprite("f34");
		} else if (i == 1) {
			sprite.setSprite("tank");

		} else if (i == 2) {
			sprite.setSprite("tank");

		} else if (i == 3) {
			sprite.setSprite("f33");

		} else if (i == 4) {
			sprite.setSprite("f33");

		} else if (i == 5) {
			sprite.setSprite("f35");

		} else if (i == 6) {
			sprite.setSprite("f34");

		} else if (i == 7) {
			sprite.setSprite("f33");

		} else if (i == 8) {
			sprite.setSprite("f35");

		} else if (i == 9) {
			sprite.setSprite("f35");

		} else if (i == 10) {
			sprite.setSprite("f34");

		} else if (i == 11) {
			sprite.setSprite("f34");

		} else if (i == 12) {
			if (app.level >= 3) {
				sprite.setSprite("battleship");

			} else {
				sprite.setSprite("f33");

			}
		} else if (i == 13) {
			sprite.setSprite("f33");

		} else if (i == 14) {
			sprite.setSprite("f33");
		} else if (i == 15) {
			sprite.setSprite("f35");

		} else if (i == 16) {
			sprite.setSprite("f34");
		} else if (i == 17) {
			sprite.setSprite("f33");
		} else if (i == 18) {
			sprite.setSprite("f35");
		} else if (i == 19) {
			sprite.setSprite("f35");
		}

		sprite.setLayoutParams(params);
		sprite.setVisibility(View.VISIBLE);
		// The fuel pickup overrides whatever sprite was rolled.
		if (this.kind == 9) {
			sprite.setSprite("fuel");
		}
		game.addView(sprite);
		hit = new Hitbox();
		// Inserts at index kind, which needs kind no larger than the list size or ArrayList
		// throws; spawning in order 0, 1, 2… appends each box.
		game.targets.add(this.kind,hit);
		// Starts this enemy's checking loop on the looper this handler was created on.
		post(tick);
	}

	//---called when the enemy is advancing---
	public final void advance() {
		// Non-fuel enemies move 12 px per call and the fuel pickup moves 16 px.
		if (kind != 9) {
			params.topMargin += 12;
			sprite.setLayoutParams(params);

		} else {
			params.topMargin += 16;
			sprite.setLayoutParams(params);

		}
	}

	//---called when the thread is stopped---
	@Override
	public final void handleMessage(final Message msg) {
		if (kind != 9) {
			// Reseeded from the current millisecond, so the column differs from the constructor's
			// second-based seed.
			int ms = Calendar.getInstance().get(Calendar.MILLISECOND);
			Log.i("sec", ms + "");
			Random random = new Random(ms + 3);
			int osx = random.nextInt(app.screenWidth - game.plane.getWidth());
			Log.i("sec", ms + " " + osx + "");
			params.leftMargin = osx;
			// Restarts just above the top edge rather than at -300, so it reappears almost at
			// once.
			params.topMargin = -3;
			sprite.setLayoutParams(params);
			ready = false;
			// The empty branch means play goes on while lives are 0 or more, fuel is above 4 and
			// the timer has not expired.
			if (game.lives.getLives() >= 0 && game.fuelView.getFuel() > 4 && !game.timer.expired) {
			} else {
				// Every enemy that reaches game over bumps this count, so only the first one opens
				// the dialog below.
				game.gameOverCount += 1;
				params.leftMargin = 0;
				// Parks the sprite far above the screen and stops its tick, so it no longer moves
				// or checks hits.
				params.topMargin = -3000;
				sprite.setLayoutParams(params);
				removeCallbacks(tick);
				if (game.gameOverCount == 1) {
					// Stops the timer thread so seconds and fuel stop changing behind the dialog.
					game.timer.stop();
					final Dialog dialog = new Dialog(game.context);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					dialog.setContentView(R.layout.gameover);
					TextView txt = dialog.findViewById(R.id.battleknum);
					txt.setText("" + game.battleshipKills);
					txt = dialog.findViewById(R.id.f33knum);
					txt.setText("" + game.f33Kills);
					txt = dialog.findViewById(R.id.f34knum);
					txt.setText("" + game.f34Kills);
					txt = dialog.findViewById(R.id.f35knum);
					txt.setText("" + game.f35Kills);
					txt = dialog.findViewById(R.id.tankknum);
					txt.setText("" + game.tankKills);
					txt = dialog.findViewById(R.id.point);
					txt.setText("Score: " + game.lives.getScoreText());
					// A game ended by fuel adds a second line to the score text.
					if(game.fuelView.getFuel() <= 4){
						txt.setText("Score: " + game.lives.getScoreText() + "\nOUT OF FUEL");
					}
					Button btnmain  = dialog.findViewById(R.id.playagain);
					btnmain.setOnClickListener(new MainActivityLauncher(this));
					Button btnexit  = dialog.findViewById(R.id.exit);
					btnexit.setOnClickListener(new FirstScreenLauncher(this));
					dialog.setCancelable(false);
					dialog.setCanceledOnTouchOutside(false);
					dialog.show();
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(game.context);
					SharedPreferences.Editor editor = prefs.edit();
					// Written as text under "hiscore" when a game ends at or above the stored score.
					if (Integer.parseInt(game.lives.getScoreText()) >= Integer.parseInt(prefs.getString("hiscore", "0"))) {
						editor.putString("hiscore", game.lives.getScoreText());
					}
					// commit writes synchronously; parseInt throws if either the score text or the
					// stored value isn't an integer.
					editor.commit();
				}
			}

			//---there are different kinds of enemies appearing from the top---

			int i = random.nextInt(20);
			if (i == 0) {
				sprite.setSprite("f34");
			}
			if (i == 1) {
				sprite.setSprite("tank");
			}
			if (i == 2) {
				sprite.setSprite("tank");
			}
			if (i == 3) {
				sprite.setSprite("f33");
			}
			if (i == 4) {
				sprite.setSprite("f33");
			}
			if (i == 5) {
				sprite.setSprite("f35");
			}
			if (i == 6) {
				sprite.setSprite("f34");
			}
			if (i == 7) {
				sprite.setSprite("f33");
			}
			if (i == 8) {
				sprite.setSprite("f35");
			}
			if (i == 9) {
				sprite.setSprite("f35");
			}
			if (i == 10) {
				sprite.setSprite("f34");
			}
			if (i == 11) {
				sprite.setSprite("f34");
			}
			if (i == 12) {
				if (app.level >= 3) {
					sprite.setSprite("battleship");
				} else {
					sprite.setSprite("f33");
				}
			}
			if (i == 13) {
				sprite.setSprite("f33");
			}
			if (i == 14) {
				sprite.setSprite("f33");
			}
			if (i == 15) {
				sprite.setSprite("f35");
			}
			if (i == 16) {
			 sprite.setSprite("f34");
			}
			if (i == 17) {
				sprite.setSprite("f33");
			}
			if (i == 18) {
				sprite.setSprite("f35");
			}
			if (i == 19) {
				sprite.setSprite("f35");
			}
		} else {
			// The fuel branch skips the game-over check and only moves the pickup to a new column
			// 90 px above the top.
			sprite.setSprite("fuel");
			stopped = false;
			int ms = Calendar.getInstance().get(Calendar.MILLISECOND);
			Random random = new Random(ms + 3);
			int osx = random.nextInt(app.screenWidth - game.plane.getWidth());
			params.leftMargin = osx;
			params.topMargin = -90;
			sprite.setLayoutParams(params);
			ready = false;
		}
	}
}
