package ir.co.norveren.f32hdatari;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Flips the "sound" preference and pauses or resumes the first screen's player, while it has one,
 * to match; commit writes synchronously before playback restarts.
 */
final class SoundToggleListener implements View.OnClickListener {
	final fristscreen screen;

	SoundToggleListener(final fristscreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final View v) {
		if (screen.prefs.getBoolean("sound", true)) {
			if (screen.music != null) {
				screen.music.pause();
			}
			SharedPreferences.Editor prefEditor = screen.prefs.edit();
			prefEditor.putBoolean("sound", false);
			prefEditor.commit();
			} else {
				SharedPreferences.Editor prefEditor = screen.prefs.edit();
				prefEditor.putBoolean("sound", true);
				prefEditor.commit();
				if (screen.music != null) {
					screen.music.start();
				}
			}		
	}
}
