package app.tutorial;

/**
 * The look a tutorial step takes where its popup is given -1: the colour dimming the screen around
 * the focus, and the colour and width in pixels of the outline drawn around the focus.
 */
public final class TutorialItemOptions {

	public int backgroundColor = 0xCC000000;
	public int borderColor = 0xFFFFFFFF;
	public int borderWidth = 4;
}
