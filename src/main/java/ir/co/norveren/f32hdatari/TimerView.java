package ir.co.norveren.f32hdatari;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.widget.ImageView;

/**
 * Shows elapsed seconds in red over a timer image; a TimerLoop thread adds one each second while
 * running is true.
 */
public final class TimerView extends ImageView {
	volatile int seconds;
	Context context;
	volatile boolean running;
	private Thread ticker;
	private Paint paint;
	public volatile boolean expired;
	
	public TimerView(Context context) {
		super(context);
		this.context = context;
		paint = new Paint();
        paint.setColor(Color.RED);
        paint.setTextSize(18);
        // Building a timer resets the level, so each new game starts at level 1.
        app.level=1;
	}
	
	//---resets the timer to 0 seconds and redraw---
	public final void reset() {
		seconds = 0;
		this.postInvalidate();
	}
	
	//---gets how many seconds have elapsed---
	public final int getSeconds() {
		return (this.seconds);
	}
	
	//---stops the thread running---
	public final void stop() {
		this.running = false;
	}
	
	@Override
	protected final void onAttachedToWindow() {
		Bitmap original = BitmapFactory.decodeResource(getResources(), R.drawable.timer);
        Matrix matrix = new Matrix();
        matrix.setRotate(0);
        // Crops 96x48 px from the drawable, which must be at least that large; the game view
        // places the timer 96 px from the right edge to match.
        Bitmap croppedImg = Bitmap.createBitmap(original, 0, 0, 96, 48, matrix, true);
        running = true;
        setImageBitmap(croppedImg);
		// Every attach starts a new thread; detaching stops it and wakes it from its sleep to end.
		ticker = new Thread(new TimerLoop(this));
		ticker.start(); 
		super.onAttachedToWindow();
	}

	@Override
	protected final void onDetachedFromWindow() {
		stop();
		ticker.interrupt();
		super.onDetachedFromWindow();
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		canvas.drawText(seconds + "", 0, 30, paint);
		super.onDraw(canvas);
	}
}
