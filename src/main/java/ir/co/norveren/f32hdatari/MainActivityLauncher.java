/*
 * Click handler that starts MainActivity from the game context held by the Enemy it was built
 * with.
 */
package ir.co.norveren.f32hdatari;

import android.content.Intent;
import android.view.View;

final class MainActivityLauncher implements View.OnClickListener {
	final Enemy handler;
	 MainActivityLauncher(Enemy enemy) {
		handler = enemy;
	}
	public final void onClick(View view) {
		
		handler.game.context.startActivity(new Intent(handler.game.context, MainActivity.class));
		
		
		
	}
}
