package app.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Flights of one view from over a source view to over a target view, e.g. a coin to the gold
 * counter or a letter copy from its tile to an answer slot.
 */
public final class ViewAnimations {

	private ViewAnimations() {
	}

	/**
	 * The returned set moves mover, a view laid out inside root, from the centre of from to the
	 * centre of to while its size changes from from's size to to's size. Positions are read on each
	 * frame, so the set can be started again later and follows the views where they are then.
	 */
	public static AnimatorSet createTransition(ViewGroup root, View mover, View from, View to, long duration) {
		ValueAnimator flight = ValueAnimator.ofFloat(0f, 1f);
		flight.addUpdateListener(animation -> {
			float fraction = (float) animation.getAnimatedValue();
			int[] rootAt = new int[2];
			root.getLocationInWindow(rootAt);
			float[] fromCentre = centre(from, rootAt);
			float[] toCentre = centre(to, rootAt);
			// The mover's own parent may sit lower inside root than root's top left.
			float[] moverParent = {0f, 0f};
			if (mover.getParent() != root && mover.getParent() instanceof View) {
				int[] parentAt = new int[2];
				((View) mover.getParent()).getLocationInWindow(parentAt);
				moverParent[0] = parentAt[0] - rootAt[0];
				moverParent[1] = parentAt[1] - rootAt[1];
			}
			float centreX = fromCentre[0] + (toCentre[0] - fromCentre[0]) * fraction;
			float centreY = fromCentre[1] + (toCentre[1] - fromCentre[1]) * fraction;
			mover.setX(centreX - moverParent[0] - mover.getWidth() / 2f);
			mover.setY(centreY - moverParent[1] - mover.getHeight() / 2f);
			if (mover.getWidth() > 0 && mover.getHeight() > 0) {
				float width = from.getWidth() + (to.getWidth() - from.getWidth()) * fraction;
				float height = from.getHeight() + (to.getHeight() - from.getHeight()) * fraction;
				mover.setScaleX(width / mover.getWidth());
				mover.setScaleY(height / mover.getHeight());
			}
		});
		AnimatorSet set = new AnimatorSet();
		set.setDuration(duration);
		set.play(flight);
		return set;
	}

	/**
	 * The centre of view relative to the window point rootAt, where it is drawn whatever its own
	 * scale (which keeps the centre).
	 */
	private static float[] centre(View view, int[] rootAt) {
		int[] parentAt = new int[2];
		((View) view.getParent()).getLocationInWindow(parentAt);
		return new float[]{parentAt[0] - rootAt[0] + view.getX() + view.getWidth() / 2f,
				parentAt[1] - rootAt[1] + view.getY() + view.getHeight() / 2f};
	}
}
