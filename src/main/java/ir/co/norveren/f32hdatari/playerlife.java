/*
 * ImageView that draws the life bar over the barbg image, together with the score, level,
 * remaining lives and launcher icon. takeDamage and addPoints only change fields and call
 * postInvalidate, and onDraw derives everything shown from those fields. Each draw resets the bar
 * to full width unless damaged is set, so a shortened bar lasts only from a hit until the bar runs
 * out.
 */
package ir.co.norveren.f32hdatari;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

// Life Bar
public class playerlife extends ImageView {

	// Properties
	private int lives, points;
	/**
	 * Right edge of the bar in pixels; it stays 0 until the first onDraw sets it.
	 */
	private float barWidth;
	private boolean damaged;

	// Paint
	private Paint textPaint, barPaint;

	// Constructors
	public playerlife(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public playerlife(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public playerlife(Context context) {
		super(context);
		init();
	}

	// Initialization
	private void init() {
		setImageResource(R.drawable.barbg);
		this.bringToFront();

		// settings for text
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setDither(true);
		textPaint.setColor(Color.parseColor("#ff01d8"));
		// settings for the lifebar
		barPaint = new Paint();
		barPaint.setAntiAlias(true);
		barPaint.setDither(true);
		barPaint.setColor(Color.parseColor("#247bc5"));
		barPaint.setStyle(Paint.Style.FILL);
		barPaint.setStrokeJoin(Paint.Join.ROUND);

		lives = 3;
		textPaint.setTextSize(18);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		points = 0;
		damaged = false;
	}
	
	public final int getLives () {
		return lives;
	}
	
	public final void takeDamage(float damage) {
		damaged = true;
		barWidth -= damage;
		// Below 10 px a life is lost and damaged is cleared, so the next onDraw restores the full
		// bar. For example, a 420 px view gives a 360 px bar and 28 px hits, and the 13th hit
		// drops it to -4 and takes the life.
		if (barWidth < 10) {
			barWidth = -1;
			lives--;
			damaged = false;
		}
		Log.i("deprog", " " + barWidth);
		postInvalidate();

	}

	public final void addPoints(int points) {
		this.points += points;

		postInvalidate();

	}

	public final String getScoreText() {
		return "" + points;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (!damaged) {
			// The full bar is 6/7 of the view width, computed in ints: 420 * 6 / 7 = 360.
			barWidth = this.getWidth() * 6 / 7;
		}
		// drawing the life-bar
		canvas.drawRoundRect(new RectF(15, this.getHeight() * 0.45f, barWidth,
				this.getHeight() * 0.56f), 5, 5, barPaint);

		// drawing the icon
		Bitmap b = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.ic_launcher);
		Matrix mtx = new Matrix();
		mtx.setRotate(0);
		canvas.drawBitmap(Bitmap.createBitmap(b, 0, 0, b.getWidth(),
				b.getHeight(), mtx, true), this.getWidth() * 3 / 4, 1, barPaint);

		// Display lives on the right side of the view
		canvas.drawText(lives + "", this.getWidth() * 0.86f,
				this.getHeight() * 0.57f, textPaint);

		// Display score on the left side of the view
		canvas.drawText(points + "", 10, this.getHeight() * 0.4f, textPaint);
		
		// level is read from the static app.level on each draw.
		canvas.drawText("level " + app.level, 80, this.getHeight() * 0.4f, textPaint);
	}
}
