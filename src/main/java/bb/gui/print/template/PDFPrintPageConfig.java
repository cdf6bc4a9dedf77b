/*
 * Holds the page setup of a PDF template as a mutable bean: each setter only stores its value and
 * each getter returns it, with no range checks, so zero or negative sizes pass through unchanged.
 */
package bb.gui.print.template;

/**
 * The page of a PDF template: its size and margins, in centimetres, and its number of pages.
 */
public class PDFPrintPageConfig {

	private float width;

	private float height;

	private float top;

	private float bottom;

	private float left;

	private float right;

	/**
	 * Starts at 1, so a config whose page count is never set still describes a single page.
	 */
	private int totalPageNumber = 1;

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public float getTop() {
		return top;
	}

	public void setTop(float top) {
		this.top = top;
	}

	public float getBottom() {
		return bottom;
	}

	public void setBottom(float bottom) {
		this.bottom = bottom;
	}

	public float getLeft() {
		return left;
	}

	public void setLeft(float left) {
		this.left = left;
	}

	public float getRight() {
		return right;
	}

	public void setRight(float right) {
		this.right = right;
	}

	public int getTotalPageNumber() {
		return totalPageNumber;
	}

	public void setTotalPageNumber(int totalPageNumber) {
		this.totalPageNumber = totalPageNumber;
	}
}
