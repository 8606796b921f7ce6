package app.tutorial;

import android.view.View;

/**
 * How a tutorial step comes on screen: its whole overlay fades in over duration milliseconds.
 */
public final class TutorialItem {

	public long duration = 400L;

	public void play(View overlay) {
		overlay.setAlpha(0f);
		overlay.animate().alpha(1f).setDuration(duration).start();
	}
}
