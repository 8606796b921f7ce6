package app.tasks;

import com.valnovel.fourpictures.Home;

/**
 * Fetches the next word for the current language and hands it to PackageStatusLoader. Only id 0
 * may run on the worker; any other id touches views.
 */
public final class PackageStatusTask implements Runnable {
    public final int taskId;
    public final PackageStatusLoader holder;

    public PackageStatusTask(PackageStatusLoader holder, int taskId) {
        this.taskId = taskId;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // 0 queries on the worker thread, any other id shows the result on the main thread
        switch (taskId) {
            case 0:
                Home activity = holder.host.activity;
                holder.result = activity.database.getNextWord(activity.app.language);
                holder.handler.post(new PackageStatusTask(holder, 1));
                return;
            default:
                holder.onPostExecute();
        }
    }
}
