package app.ui2;

public final class CharFlag {
	public char character;
	public boolean flag;

	public CharFlag() {
	}

	public CharFlag(boolean flag, char character) {
		this.character = character;
		this.flag = flag;
	}
}
