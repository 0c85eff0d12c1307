/*
 * Body of the timer thread: each second it counts up, drains 4 fuel and redraws the timer. Every
 * 40 s it checks the userstatus preference. If that isn't "active", it opens the puchases
 * activity, sets expired (which Enemy treats as game over) and ends. While active, every 200 s
 * raises app.level, and the loop ends once the level reaches 11.
 */
package ir.co.norveren.f32hdatari;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

final class TimerLoop implements Runnable {
	final TimerView timerView;

	TimerLoop(final TimerView timerView) {
		this.timerView = timerView;
	}

	@Override
	public final void run() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(timerView.context);
		while (timerView.running) {
			try {
				timerView.seconds++;
				// 200 is a multiple of 40, so the level check nested here is still reached, e.g.
				// at 200 s level 1 becomes 2.
				if (timerView.seconds % 40 == 0) {
					if (!prefs.getString("userstatus", "inactive").equals("active")) {
						timerView.context.startActivity(new Intent(timerView.context, puchases.class));
						timerView.expired = true;
						return;
					} 
					if (timerView.seconds % 200 == 0) {
						app.level++;
					}
				}

				// At 4 per second a full 360 gauge lasts 90 s without refuelling.
				mainsence.fuelView.drain();
				Log.e(timerView.seconds + " " + timerView.seconds % 200, app.level + "");
				// postInvalidate because this runs off the UI thread.
				timerView.postInvalidate();
				Thread.sleep(1000);
				if (app.level == 11) {
					return;
				}
			} catch (InterruptedException e) {
				// The view was detached, which ends this thread.
				return;
			}
		}
	}
}
