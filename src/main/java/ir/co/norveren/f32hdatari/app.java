package ir.co.norveren.f32hdatari;

import android.app.Application;

public class app extends Application {
	/**
	 * Filled by MainActivity.onCreate; zero until then.
	 */
	public static int screenWidth; // The width of the screen in pixels
	public static int screenHeight; // The height of the screen in pixels
	/**
	 * Set to 15 whenever a game view initializes.
	 */
	public static byte limit;
	/**
	 * Reset to 1 by each new TimerView; TimerLoop raises it every 200 seconds.
	 */
	public static byte level; // the current level of play
}
