/*
 * Image view whose picture is picked at run time by drawable name, looked up in the app's own
 * package, and which remembers that name so callers can ask which sprite it shows.
 */
package ir.co.norveren.f32hdatari;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows the plane or an enemy by the name of its drawable; the name is kept as its type.
 */
public final class SpriteView extends ImageView {
	/**
	 * Null until setSprite is first called.
	 */
	private String type;

	public SpriteView(final Context context) {
		super(context);
	}

	//---shows the drawable of the given name---
	public final void setSprite(final String type) {
		this.type = type;
		setImageResource(getResources().getIdentifier(type, "drawable", getContext().getPackageName()));
	}

	//---gets the name of the drawable shown---
	public final String getType() {
		return (type);
	}

	//---turns the image by the given degrees---
	public final void setAngle(final int angle) {
		setRotation(angle);
	}
}
