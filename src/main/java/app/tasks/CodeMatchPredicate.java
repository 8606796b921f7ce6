/*
 * Selects AppInfo entries whose language matches the host app's, so JsonLoadState can filter the
 * downloaded list.
 */
package app.tasks;

import com.valnovel.fourpictures.Home;

import app.ui2.AppInfo;
import selectors.ItemSelector;

public final class CodeMatchPredicate extends ItemSelector {
    public final int taskId;
    public final Home activity;

    public CodeMatchPredicate(Home activity, int taskId) {
        super(taskId);
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final boolean test(Object appInfo) {
        switch (taskId) {
            case 0:
                // Only the app side is lowered: app language "EN" matches an entry "en" but not an
                // entry "EN".
                return ((AppInfo) appInfo).language.equals(activity.app.language.toLowerCase());
            default:
                return ((AppInfo) appInfo).language.equals(activity.app.language.toLowerCase());
        }
    }
}
