/*
 * Holds one package's id, name, word count and locked and completed flags, which PackageAdapter
 * reads when binding a card. toString prints all five for logging.
 */
package app.ui2;

public final class PackageItem {
	public int packageId;
	public String packageName;
	public int wordCount;
	/**
	 * These are boxed flags; an unset one prints as null in toString.
	 */
	public Boolean locked;
	public Boolean completed;

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Package{");
		sb.append("id=").append(this.packageId);
		sb.append(", name='").append(this.packageName);
		sb.append("', wordCount='").append(this.wordCount);
		sb.append("', locked=").append(this.locked);
		sb.append(", completed=").append(this.completed);
		sb.append("}");
		return sb.toString();
	}
}
