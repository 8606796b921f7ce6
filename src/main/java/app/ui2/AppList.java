/*
 * Groups AppInfo entries under an id, a name, a store link and an English flag. toString nests
 * each app's own toString inside the applicationList part.
 */
package app.ui2;

import java.util.List;

public final class AppList {
	public int groupId;
	public String groupName;
	public String groupPlayStore;
	public Boolean english;
	public List<AppInfo> apps;

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Applications{");
		sb.append("id=").append(this.groupId);
		sb.append(", name='").append(this.groupName);
		sb.append("', playStore='").append(this.groupPlayStore);
		// english is a boxed Boolean, so it prints as null when unset.
		sb.append("', english=").append(this.english);
		sb.append(", applicationList=").append(this.apps);
		sb.append("}");
		return sb.toString();
	}
}
