/*
 * Shares three executors: the main thread, a background pool limited by BoundedExecutor, and one
 * that runs each task at once on the calling thread.
 */
package app.util;

import android.os.AsyncTask;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class AppExecutors {
	public static final Executor mainExecutor = TaskExecutors.MAIN_THREAD;
	public static final BoundedExecutor backgroundExecutor = new BoundedExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	public static final Executor directExecutor = Runnable::run;
}
