/*
 * Pairs one character with a flag for whether it counts as in a word.
 */
package app.ui2;

public final class CharFlag {
	public char character;
	public boolean inWord;

	public CharFlag() {
	}

	public CharFlag(boolean inWord, char character) {
		this.character = character;
		this.inWord = inWord;
	}
}
