/*
 * Holds one word record: its ids, its package and word numbers, the word and its characters
 * string. PackageAdapter passes one to AlarmScheduler.imageSource to pick preview images.
 */
package app.ui2;

public final class WordEntry {
	public int wordId;
	public int packageNo;
	public int packId;
	public int wordNo;
	public String word;
	public String characters;

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Word{");
		sb.append("id=").append(this.wordId);
		sb.append(", packageNo=").append(this.packageNo);
		sb.append(", packId=").append(this.packId);
		sb.append(", wordNo=").append(this.wordNo);
		sb.append(", word='").append(this.word);
		sb.append("', characters='").append(this.characters);
		sb.append("'}");
		return sb.toString();
	}
}
