package androidx.activity;

import android.view.View;

/**
 * Kind 17 ends a decoy tile's removal from the letter pool: once it has shrunk away it stays out
 * of sight and takes no taps, while its place in the pool is kept.
 */
public final class a_2 implements Runnable {

	private final View view;
	private final int kind;

	public a_2(View view, int kind) {
		this.view = view;
		this.kind = kind;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 17:
			default:
				view.setVisibility(View.INVISIBLE);
				view.setEnabled(false);
				break;
		}
	}
}
