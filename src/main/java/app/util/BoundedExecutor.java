package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

/**
 * Extra commands beyond the permit count run synchronously on the calling thread instead of
 * queuing.
 */
public final class BoundedExecutor implements Executor {
	public final Executor delegate;
	/**
	 * Four permits cap how many commands the delegate holds at once.
	 */
	public final Semaphore permits = new Semaphore(4);

	public BoundedExecutor(Executor delegate) {
		this.delegate = delegate;
	}

	// Forwards to the delegate while a permit is free, otherwise runs the command on the calling thread.
	@Override
	public final void execute(Runnable command) {
		if (permits.tryAcquire()) {
			try {
				delegate.execute(() -> {
					try {
						command.run();
					} finally {
						permits.release();
					}
				});
				return;
			} catch (RejectedExecutionException err) {
				permits.release();
			}
		}
		// Reached when no permit is free or the delegate rejected the command.
		command.run();
	}
}
