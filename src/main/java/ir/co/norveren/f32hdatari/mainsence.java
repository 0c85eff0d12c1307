/*
 * The game layout. init inflates the scene, creates the targets list and a GameHandler, and posts
 * a SpawnTask. That task's first run calls startGame, which adds the timer, fuel gauge and plane,
 * and later runs spawn enemies. Touches move the plane sideways, and tapping the plane fires a
 * shot. Enemy, ShotHandler, SpawnTask and the listeners all read and write these fields directly.
 */
package ir.co.norveren.f32hdatari;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class mainsence extends RelativeLayout {
	public SpriteView plane;
	protected int selected =  - 1;
	/**
	 * True while a ShotHandler is live; PlayerClickListener builds a new shot only when this is
	 * false.
	 */
	public boolean shotActive;
	protected boolean ready;
	protected boolean leftSide;
	public boolean running;
	/**
	 * Starts at 70, is divided by 1.5 on tall screens in startGame, and is reset by level on each
	 * plane tap.
	 */
	public int spawnDelay = 70;
	/**
	 * Kind passed to each new Enemy; reaching 10 makes SpawnTask stop spawning.
	 */
	protected int spawnCount = 0;
	protected ShotHandler shot;
	protected ArrayList<Hitbox> targets;
	/**
	 * Static so TimerLoop can drain it without a reference to this layout; each startGame replaces
	 * it.
	 */
	public static FuelView fuelView;
	protected playerlife lives;
	/**
	 * Counts enemies that have hit game over; Enemy opens the dialog only when it is 1.
	 */
	int gameOverCount;
	TimerView timer;
	Handler handler;
	public Context context;
	Enemy enemy;
	private RelativeLayout.LayoutParams params;
	// per enemy type counts shown on the game over dialog
	int f33Kills;
	int f34Kills;
	int f35Kills;
	int tankKills;
	int battleshipKills;

	public mainsence(final Context context) {
		super(context);
		this.context = context;
		init(this.context);
	}

	public mainsence(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context);
		// init uses its parameter, and this.context is first read by startGame from the posted
		// task, so the order here has no effect.
		this.context = context;
	}

	public mainsence(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init(this.context);
		
	}

	private void init(final Context context) {
		LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflator.inflate(R.layout.sence, this, true);
		app.limit = 15;
		lives = view.findViewById(R.id.playerlife1);
		lives.bringToFront();
		targets = new ArrayList<Hitbox>();
		SpawnTask spawnTask = new SpawnTask(this, context);
		handler = new GameHandler(this, spawnTask);
		// Posted rather than run, so the first spawn and startGame happen on a later looper pass,
		// after the constructor returns.
		handler.post(spawnTask);
	}

	//---sets up the necessary environment to start the game---
	protected final void startGame() {  
		timer = new TimerView(context);
		params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		// The 96 px offset matches the 96 px wide bitmap that TimerView crops, which puts the
		// timer flush with the right edge.
		params.setMargins(app.screenWidth - 96, 10, 0, 0);
		timer.setLayoutParams(params);
		// The timer's thread drains the gauge from its first pass, so the gauge exists first.
		fuelView = new FuelView(context);
		this.addView(timer, params);
		timer.reset();
		this.running = false;
		
		params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		// Places the gauge 106 px above the bottom edge, 10 px from the left.
		params.setMargins(10, app.screenHeight -100 - 6, 0, 0);
		fuelView.setLayoutParams(params);
		this.addView(fuelView, params);
		
		plane = new SpriteView(context);
		plane.setSprite("airplan");
		plane.setAngle(90);
		params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		// The plane's left edge sits at mid-width and its top at 70% of the height, e.g. 800 px
		// gives 400 + 160 = 560.
		params.setMargins(app.screenWidth / 2, (app.screenHeight / 2) + app.screenHeight / 5, 0, 0);
		this.addView(plane, params);
		if (app.screenHeight > 500) {
			// int /= 1.5 truncates, e.g. 70 becomes 46.
			spawnDelay /= 1.5;
		}
		plane.setOnClickListener(new PlayerClickListener(this));
		// Set last so SpawnTask calls startGame only once.
		ready = true;
	}
	
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		// params holds the plane's layout params, the last ones assigned in startGame, so touches
		// move the plane.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			// A touch right of the plane's left edge steps it right by a third of its width, e.g.
			// 30 px for a 90 px plane, only while its right edge is more than 30 px from the
			// screen edge.
			if (event.getX() > plane.getLeft() && plane.getRight() < app.screenWidth - 30) {
				params.leftMargin += plane.getWidth() / 3;
				plane.setLayoutParams(params);
			}
			if (event.getX() < plane.getLeft()) {
				params.leftMargin -= plane.getWidth() / 3;
				plane.setLayoutParams(params);
			}
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			if (event.getX() > plane.getLeft() &&
				plane.getRight() < app.screenWidth - 30) {
				// Dragging moves the plane 10 px per move event instead of a third of its width.
				params.leftMargin += 10;
				plane.setLayoutParams(params);
			}
			if (event.getX() < plane.getLeft()) {
				params.leftMargin -= 10;
				plane.setLayoutParams(params);
			}
			break;
		}
		}
		// Consuming the touch keeps the move events for the same gesture coming.
		return (true);
	}
}
