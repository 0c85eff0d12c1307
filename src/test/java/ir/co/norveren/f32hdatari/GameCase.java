/*
 * Base for the Robolectric game tests: play() opens the title screen, clicks Play, checks that the
 * queued intent names MainActivity, then builds that activity and takes the first child of its
 * content view as the game view. Subclasses read the saved title, controller, activity and game
 * fields, and stopTimer reads them after each test. idle moves only the main looper's clock, so
 * posted game steps run without real waiting.
 */
package ir.co.norveren.f32hdatari;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;

/**
 * Opens the game as a user does, from the title screen's Play button, and stops its timer thread
 * afterwards, since a running TimerLoop drains the gauge of whichever game started last.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameCase {
	fristscreen title;
	ActivityController<MainActivity> mainController;
	MainActivity main;
	mainsence game;

	void play() throws Exception {
		title = (fristscreen) Start.launch().get();
		title.findViewById(R.id.Playgame).performClick();
		// The click only queues the intent, so the test builds MainActivity from that intent
		// itself.
		Intent intent = shadowOf(title).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		// setup() takes the activity through create, start and resume, so the game view is
		// attached before any test reads it.
		mainController = Robolectric.buildActivity(MainActivity.class, intent).setup();
		main = mainController.get();
		// The cast holds only while the game view is the single root added to the content frame.
		game = (mainsence) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
	}

	static void idle(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	// Robolectric draws no frames; this draws a view once, as the phone's next frame would.
	static ShadowCanvas frame(android.view.View view) {
		// The shadow of this canvas records each draw call, and tests read those calls back as
		// texts, arcs and round rects.
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 100, Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		return shadowOf(canvas);
	}

	@After
	public void stopTimer() {
		// game stays null when play() failed before the view was found, so this check keeps the
		// real failure from being hidden.
		if (game != null && game.timer != null) {
			game.timer.stop();
		}
	}
}
