/*
 * Holds one application's display data. OtherAppsAdapter shows its image, name and description,
 * and OpenAppClickListener appends playStore to a store link.
 */
package app.ui2;

public final class AppInfo {
	public String name;
	public String description;
	public String language;
	public String image;
	public String playStore;

	@Override
	public final String toString() {
		// Fields that were never set print as null.
		StringBuilder sb = new StringBuilder();
		sb.append("Application{");
		sb.append("name='").append(this.name);
		sb.append("', description='").append(this.description);
		sb.append("', language='").append(this.language);
		sb.append("', image='").append(this.image);
		sb.append("', playStore='").append(this.playStore);
		sb.append("'}");
		return sb.toString();
	}
}
