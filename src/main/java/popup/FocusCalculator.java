package popup;

/**
 * Where a popup's focus lies in its overlay, in pixels. In mode 2 the focus is a rounded rectangle
 * size high around the target; in any other mode it is a circle of radius padding. top is the y of
 * the focus centre, so top + size / 2 (or top + padding) is its bottom edge. screenHeight is the
 * lowest the focus bottom may reach for the popup's content to fit below it: the overlay's height
 * less the content's.
 * topOf and heightOf give the focus edge while it is grown by growth * factor pixels on each side
 * (0.0 and 0 give the focus itself).
 */
public final class FocusCalculator {

	public final int mode;
	public final int top;
	public final int size;
	public final int padding;
	public final int screenHeight;

	final int centreX;
	final int width;

	FocusCalculator(int mode, int centreX, int centreY, int width, int height, int radius, int screenHeight) {
		this.mode = mode;
		this.centreX = centreX;
		this.top = centreY;
		this.width = width;
		this.size = height;
		this.padding = radius;
		this.screenHeight = screenHeight;
	}

	public double topOf(double growth, int factor) {
		return top - halfHeight() - growth * factor;
	}

	public double heightOf(double growth, int factor) {
		return 2 * halfHeight() + 2 * growth * factor;
	}

	double leftOf(double growth, int factor) {
		return centreX - halfWidth() - growth * factor;
	}

	double widthOf(double growth, int factor) {
		return 2 * halfWidth() + 2 * growth * factor;
	}

	private double halfHeight() {
		return mode == 2 ? size / 2.0 : padding;
	}

	private double halfWidth() {
		return mode == 2 ? width / 2.0 : padding;
	}
}
