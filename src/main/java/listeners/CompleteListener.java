package listeners;

/**
 * Told once a sequence of popups has ended, whether its last step was closed or skipped.
 */
public interface CompleteListener {

	void onComplete();
}
