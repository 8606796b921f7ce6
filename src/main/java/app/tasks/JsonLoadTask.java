package app.tasks;

/**
 * Runs one step of a JsonLoadState. The id picks the step, so only 0 may run off the main thread.
 */
public final class JsonLoadTask implements Runnable {
    public final int taskId;
    public final JsonLoadState state;

    public JsonLoadTask(JsonLoadState state, int taskId) {
        this.taskId = taskId;
        this.state = state;
    }

    @Override
    public final void run() {
        // 0 downloads on the worker thread, any other id handles the result on the main thread
        switch (taskId) {
            case 0:
                state.load();
                return;
            default:
                state.onLoaded();
        }
    }
}
