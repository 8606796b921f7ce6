package effects;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A press effect: while an enabled view is touched it shrinks a little, and it grows back to full
 * size when the touch ends. Clicks still reach the view's click listener.
 */
public final class ButtonEffect implements View.OnTouchListener {

	private static final float PRESSED_SCALE = 0.9f;
	private static final long DURATION = 80L;

	@SuppressLint("ClickableViewAccessibility")
	public ButtonEffect(View view) {
		view.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION).start();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
				break;
			default:
				break;
		}
		return false;
	}
}
