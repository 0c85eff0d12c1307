/*
 * Draws the fuel level as a circular arc, with fuel counted in degrees of sweep. It starts full at
 * 360 on attach, drain takes 4 per call, and refuel adds 150 up to 360. onDraw sweeps the arc
 * clockwise from the top of the view by the current fuel.
 */
package ir.co.norveren.f32hdatari;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.widget.ImageView;

public final class FuelView extends ImageView {
	private Paint paint;

	private int fuel;
	public int height;
	
	//---the constructor of this class---
	public FuelView(final Context context) {
		super(context);
		
        paint = new Paint();
        paint.setColor(Color.parseColor("#0072c6"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
	}
	
	//---each call of this method represents a second---
	public final void drain() {
		fuel -= 4;		
		// postInvalidate because drain is called from the timer's background thread.
		this.postInvalidate();
	}
	
	//---gets the current amount of fuel---
	public final int getFuel() {
		return (fuel);
	}
	
	//---refuels the Plane---
	public final void refuel() {
		fuel += 150;
		// Caps the sweep at a full circle, e.g. 300 + 150 = 450 becomes 360.
		if (fuel > 360) {
			fuel = 360;
		}
	}

	@Override
	protected final void onAttachedToWindow() {
		setBackgroundResource(R.drawable.fuel);
		// Each attach resets the gauge to full.
		fuel = 360;
		super.onAttachedToWindow();
	}

	@Override
	protected final void onDraw(final Canvas canvas) {
		height = this.getHeight();
		// Insets the arc 10 px from each edge so the 3 px stroke isn't clipped.
		RectF area = new RectF(10, 10, this.getWidth() - 10, this.getHeight() - 10);
		Log.i("fuel",this.getHeight() + "");
		canvas.drawArc(area, 270, fuel, false, paint);
		super.onDraw(canvas);
	}
}
