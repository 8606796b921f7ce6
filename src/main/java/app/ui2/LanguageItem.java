/*
 * Holds one selectable language: an id, a display label, a code, a drawable name for its flag and
 * whether it is the selected one.
 */
package app.ui2;

public final class LanguageItem {
	public int itemId;
	public String label;
	public String code;
	public String flagResource;
	public Boolean selected;
}
