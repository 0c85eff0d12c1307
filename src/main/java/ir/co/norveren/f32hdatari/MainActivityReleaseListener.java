/*
 * Releases the game activity's player when playback completes; the music field keeps pointing at
 * the released player.
 */
package ir.co.norveren.f32hdatari;

import android.media.MediaPlayer;

final class MainActivityReleaseListener implements MediaPlayer.OnCompletionListener {
	final MainActivity activity;

	MainActivityReleaseListener(final MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onCompletion(final MediaPlayer mp) {
		activity.music.release();		
	}
}
