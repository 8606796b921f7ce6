package popup;

import java.util.LinkedList;
import java.util.Queue;

import listeners.CompleteListener;

/**
 * Shows queued popups one after another: start shows the first, and each one hidden brings on the
 * next. When none is left, listener is told the sequence is complete; skip ends it at once.
 */
public final class EducationManager {

	public final Queue<EducationPopup> queue = new LinkedList<>();
	public CompleteListener listener;

	private EducationPopup current;

	public void start() {
		current = queue.poll();
		if (current == null) {
			if (listener != null) {
				listener.onComplete();
			}
			return;
		}
		current.manager = this;
		EducationPopup.STEPS.put(current.activity, current);
		current.show();
	}

	/**
	 * Drops the steps still queued and hides the one showing, which completes the sequence.
	 */
	public void skip() {
		queue.clear();
		if (current != null) {
			current.hide();
		}
	}

	void stepEnded(EducationPopup popup) {
		if (popup != current) {
			return;
		}
		EducationPopup.STEPS.remove(popup.activity);
		start();
	}
}
