package selectors;

import app.ui2.LanguageItem;
import app.ui2.PackageItem;

/**
 * Tells which list items a Stream keeps. Kinds 7 and 10 keep the language marked selected; kind 9
 * keeps a package that is open and not yet completed, the one the player is working through.
 * Subclasses with their own test keep what they choose.
 */
public class ItemSelector {

	private final int kind;

	public ItemSelector(int kind) {
		this.kind = kind;
	}

	public boolean test(Object item) {
		switch (kind) {
			case 9: {
				PackageItem pack = (PackageItem) item;
				return !Boolean.TRUE.equals(pack.locked) && !Boolean.TRUE.equals(pack.completed);
			}
			case 7:
			case 10:
			default:
				return Boolean.TRUE.equals(((LanguageItem) item).selected);
		}
	}
}
