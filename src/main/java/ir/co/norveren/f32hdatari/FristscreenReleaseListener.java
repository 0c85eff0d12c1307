package ir.co.norveren.f32hdatari;

import android.media.MediaPlayer;

/**
 * Releases and drops the first screen's player after one play; that track is not set to loop.
 */
final class FristscreenReleaseListener implements MediaPlayer.OnCompletionListener {
	final fristscreen screen;

	FristscreenReleaseListener(final fristscreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onCompletion(final MediaPlayer mp) {
		screen.music.release();	
		screen.music = null;
	}
}
