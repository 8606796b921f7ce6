/*
 * Holds retry state for a Scheduler task: the fixed initial and maximum delays, the current delay,
 * the start time in epoch milliseconds and an attempt count that starts at zero.
 */
package app.util;

import java.util.Date;

public final class TimedRequest {
	public final Scheduler scheduler;
	public final Scheduler.Task task;
	public final long initialDelay;
	public final long maxDelay;
	public Scheduler.Backoff backoff;
	public long currentDelay;
	public long startTime;
	public long attempts;

	public TimedRequest(Scheduler scheduler, Scheduler.Task task, long initialDelay, long maxDelay) {
		this.scheduler = scheduler;
		this.task = task;
		this.initialDelay = initialDelay;
		this.maxDelay = maxDelay;
		// currentDelay starts at maxDelay, while initialDelay is stored separately.
		this.currentDelay = maxDelay;
		this.startTime = (new Date()).getTime();
		this.attempts = 0;
	}
}
