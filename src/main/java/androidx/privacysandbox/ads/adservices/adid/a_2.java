package androidx.privacysandbox.ads.adservices.adid;

import java.util.concurrent.Executor;

/**
 * Kind 13 is the direct executor: each command runs at once on the calling thread.
 */
public final class a_2 implements Executor {

	private final int kind;

	public a_2(int kind) {
		this.kind = kind;
	}

	@Override
	public final void execute(Runnable command) {
		switch (kind) {
			case 13:
			default:
				command.run();
				break;
		}
	}
}
