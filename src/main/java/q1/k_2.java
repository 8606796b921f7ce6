package q1;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Kind 6 ends a Task&lt;Void&gt; chain: a failed task throws its exception on, a successful one gives
 * null.
 */
public final class k_2 implements Continuation<Void, Void> {

	private final int kind;

	public k_2(int kind) {
		this.kind = kind;
	}

	@Override
	public final Void then(Task<Void> task) throws Exception {
		switch (kind) {
			case 6:
			default:
				if (!task.isSuccessful()) {
					throw task.getException();
				}
				return null;
		}
	}
}
