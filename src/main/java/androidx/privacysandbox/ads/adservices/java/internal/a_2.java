package androidx.privacysandbox.ads.adservices.java.internal;

import com.valnovel.fourpictures.Home;

import java.util.List;

import app.tasks.CodeMatchPredicate;
import app.ui2.AppInfo;
import app.ui2.AppList;

/**
 * Kind 9 collects the other-apps list: given each application group in turn, it adds to apps the
 * group's entries in the app's current language.
 */
public final class a_2 {

	private final int kind;
	private final Home activity;
	private final List<AppInfo> apps;

	public a_2(int kind, Home activity, List<AppInfo> apps) {
		this.kind = kind;
		this.activity = activity;
		this.apps = apps;
	}

	public final void a(Object group) {
		switch (kind) {
			case 9:
			default:
				CodeMatchPredicate sameLanguage = new CodeMatchPredicate(activity, 0);
				for (AppInfo app : ((AppList) group).apps) {
					if (sameLanguage.test(app)) {
						apps.add(app);
					}
				}
				break;
		}
	}
}
