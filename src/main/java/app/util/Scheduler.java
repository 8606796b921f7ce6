package app.util;

/**
 * The queue a TimedRequest belongs to, with the task it retries and the pending retry.
 */
public final class Scheduler {

	/**
	 * Names the job a TimedRequest retries.
	 */
	public interface Task {
	}

	/**
	 * The retry that is waiting to run.
	 */
	public interface Backoff {
	}
}
