package androidx.browser.trusted;

import app.util.BoundedExecutor;

/**
 * Runs a command that BoundedExecutor handed to its delegate, then gives back the permit the
 * command held, also when the command throws.
 */
public final class g_2 implements Runnable {

	private final int kind;
	private final BoundedExecutor executor;
	private final Runnable command;

	public g_2(int kind, BoundedExecutor executor, Runnable command) {
		this.kind = kind;
		this.executor = executor;
		this.command = command;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 21:
			default:
				try {
					command.run();
				} finally {
					executor.permits.release();
				}
				break;
		}
	}
}
