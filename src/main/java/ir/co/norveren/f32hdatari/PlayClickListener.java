/*
 * Opens MainActivity when the first screen's play button is tapped, leaving the first screen on
 * the back stack.
 */
package ir.co.norveren.f32hdatari;

import android.content.Intent;
import android.view.View;

final class PlayClickListener implements View.OnClickListener {
	final fristscreen screen;

	PlayClickListener(final fristscreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final View v) {
		screen.startActivity(new Intent(screen, MainActivity.class));
	}
}
