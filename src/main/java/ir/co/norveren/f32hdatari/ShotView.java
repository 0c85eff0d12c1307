/*
 * Image view that shows the shot drawable as soon as it is constructed.
 */
package ir.co.norveren.f32hdatari;

import android.content.Context;
import android.widget.ImageView;

/**
 * The shot flying up from the plane.
 */
public final class ShotView extends ImageView {

	public ShotView(final Context context) {
		super(context);
		setImageResource(R.drawable.shot);
	}
}
