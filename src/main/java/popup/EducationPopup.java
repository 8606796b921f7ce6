package popup;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.Map;
import java.util.WeakHashMap;

import app.tutorial.TutorialItem;
import app.tutorial.TutorialItemOptions;
import listeners.ViewClickListener;

/**
 * One tutorial step: an overlay over the activity's content that dims everything but a focus
 * around the target view and shows the content inflated from layoutRes. Once inflated, the
 * content is handed to inflateListener to be filled in and placed (focusCalculator is set by
 * then). The step ends with hide, which brings on the next step of its EducationManager.
 *
 * Arguments: backgroundColor, borderColor and borderWidth (-1 takes the value from options) give
 * the dimming colour and the focus outline; focusScale sizes the focus against the target; a tap
 * on the overlay outside the content's buttons ends the step unless keepOnTouch is set (then only
 * the content's buttons and the back key end it); with touchThroughFocus taps inside the focus
 * reach the views below; mode 2 makes the focus a rectangle with corners of cornerRadius, any
 * other mode a circle; with animated the focus opens from animationMax pixels wider, closing in by
 * animationStep pixels a frame. item is the step's entrance.
 */
public final class EducationPopup {

	/** The current step of each activity's running sequence. */
	static final Map<Activity, EducationPopup> STEPS = new WeakHashMap<>();

	private static final long FRAME_MILLIS = 16L;

	public final Activity activity;
	public final View target;
	public FocusCalculator focusCalculator;

	final int backgroundColor;
	final int borderColor;
	final int borderWidth;
	final double focusScale;
	final int layoutRes;
	final ViewClickListener inflateListener;
	final TutorialItem item;
	final boolean keepOnTouch;
	final boolean touchThroughFocus;
	final int mode;
	final int cornerRadius;
	final boolean animated;
	final int animationMax;
	final int animationStep;

	EducationManager manager;
	private Overlay overlay;
	private ValueAnimator opening;
	private boolean waiting;

	public EducationPopup(Activity activity, View target, int backgroundColor, int borderColor, int borderWidth,
			double focusScale, int layoutRes, ViewClickListener inflateListener, TutorialItem item,
			TutorialItemOptions options, boolean keepOnTouch, boolean touchThroughFocus, int mode,
			int cornerRadius, boolean animated, int animationMax, int animationStep) {
		this.activity = activity;
		this.target = target;
		this.backgroundColor = backgroundColor == -1 ? options.backgroundColor : backgroundColor;
		this.borderColor = borderColor == -1 ? options.borderColor : borderColor;
		this.borderWidth = borderWidth == -1 ? options.borderWidth : borderWidth;
		this.focusScale = focusScale;
		this.layoutRes = layoutRes;
		this.inflateListener = inflateListener;
		this.item = item;
		this.keepOnTouch = keepOnTouch;
		this.touchThroughFocus = touchThroughFocus;
		this.mode = mode;
		this.cornerRadius = cornerRadius;
		this.animated = animated;
		this.animationMax = animationMax;
		this.animationStep = animationStep;
	}

	/**
	 * True when the activity has a current step that is not on screen.
	 */
	public static boolean canShow(Activity activity) {
		EducationPopup popup = STEPS.get(activity);
		return popup != null && popup.overlay == null;
	}

	/**
	 * Shows the activity's current step.
	 */
	public static void show(Activity activity) {
		EducationPopup popup = STEPS.get(activity);
		if (popup != null) {
			popup.show();
		}
	}

	/**
	 * Ends the step on screen in the activity, if any; true when there was one.
	 */
	public static boolean handleBackPress(Activity activity) {
		ViewGroup root = activity.findViewById(android.R.id.content);
		if (root == null) {
			return false;
		}
		for (int i = root.getChildCount() - 1; i >= 0; i--) {
			View child = root.getChildAt(i);
			if (child instanceof Overlay) {
				((Overlay) child).popup.hide();
				return true;
			}
		}
		return false;
	}

	/**
	 * Puts the step on screen, or waits until the target has been laid out.
	 */
	public void show() {
		if (overlay != null || waiting) {
			return;
		}
		ViewGroup root = activity.findViewById(android.R.id.content);
		if (root == null || activity.isFinishing()) {
			return;
		}
		if (!target.isAttachedToWindow() || target.getWidth() == 0 || target.getHeight() == 0 || root.getHeight() == 0) {
			waiting = true;
			root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					if (waiting) {
						waiting = false;
						show();
					}
				}
			});
			return;
		}

		// From the parent, so a target still growing in (scaled) gives the place it grows to.
		int[] rootAt = new int[2];
		int[] parentAt = new int[2];
		root.getLocationInWindow(rootAt);
		((View) target.getParent()).getLocationInWindow(parentAt);
		int centreX = (int) (parentAt[0] - rootAt[0] + target.getX()) + target.getWidth() / 2;
		int centreY = (int) (parentAt[1] - rootAt[1] + target.getY()) + target.getHeight() / 2;
		int width = (int) (target.getWidth() * focusScale);
		int height = (int) (target.getHeight() * focusScale);
		int radius = (int) (Math.max(target.getWidth(), target.getHeight()) / 2.0 * focusScale);

		Overlay shown = new Overlay(activity, this);
		View content = LayoutInflater.from(activity).inflate(layoutRes, shown, false);
		content.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		focusCalculator = new FocusCalculator(mode, centreX, centreY, width, height, radius,
				root.getHeight() - content.getMeasuredHeight());
		shown.addView(content);
		root.addView(shown, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		overlay = shown;
		inflateListener.onClick(content);

		if (animated && animationMax > 0) {
			opening = ValueAnimator.ofFloat(animationMax, 0f);
			opening.setDuration(animationMax / Math.max(1, animationStep) * FRAME_MILLIS);
			opening.addUpdateListener(animation -> {
				shown.growth = (float) animation.getAnimatedValue();
				shown.invalidate();
			});
			opening.start();
		}
		item.play(shown);
	}

	/**
	 * Ends the step: the overlay goes and the sequence moves on.
	 */
	public void hide() {
		waiting = false;
		if (opening != null) {
			opening.cancel();
			opening = null;
		}
		if (overlay != null) {
			ViewGroup parent = (ViewGroup) overlay.getParent();
			if (parent != null) {
				parent.removeView(overlay);
			}
			overlay = null;
		}
		if (manager != null) {
			manager.stepEnded(this);
		}
	}

	/**
	 * Dims the screen around the focus, draws its outline and takes the touches the content leaves.
	 */
	@SuppressLint("ViewConstructor")
	static final class Overlay extends FrameLayout {

		final EducationPopup popup;
		float growth;
		private final Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final Path path = new Path();
		private final RectF focus = new RectF();

		Overlay(Context context, EducationPopup popup) {
			super(context);
			this.popup = popup;
			setWillNotDraw(false);
			dim.setColor(popup.backgroundColor);
			outline.setStyle(Paint.Style.STROKE);
			outline.setColor(popup.borderColor);
			outline.setStrokeWidth(popup.borderWidth);
		}

		private void updateFocus() {
			FocusCalculator calculator = popup.focusCalculator;
			float left = (float) calculator.leftOf(growth, 1);
			float top = (float) calculator.topOf(growth, 1);
			focus.set(left, top, left + (float) calculator.widthOf(growth, 1), top + (float) calculator.heightOf(growth, 1));
		}

		@Override
		protected void onDraw(Canvas canvas) {
			updateFocus();
			path.reset();
			path.setFillType(Path.FillType.EVEN_ODD);
			path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
			if (popup.mode == 2) {
				path.addRoundRect(focus, popup.cornerRadius, popup.cornerRadius, Path.Direction.CW);
			} else {
				path.addOval(focus, Path.Direction.CW);
			}
			canvas.drawPath(path, dim);
			if (popup.borderWidth > 0) {
				if (popup.mode == 2) {
					canvas.drawRoundRect(focus, popup.cornerRadius, popup.cornerRadius, outline);
				} else {
					canvas.drawOval(focus, outline);
				}
			}
		}

		@Override
		public boolean dispatchTouchEvent(MotionEvent event) {
			if (popup.touchThroughFocus) {
				updateFocus();
				if (focus.contains(event.getX(), event.getY())) {
					return false;
				}
			}
			return super.dispatchTouchEvent(event);
		}

		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (!popup.keepOnTouch && event.getActionMasked() == MotionEvent.ACTION_UP) {
				popup.hide();
			}
			return true;
		}
	}
}
