package bb.gui.print;

/**
 * A range of pages to print, from start to end, both counted from zero and both included.
 */
public class PrintPage {

	private int start;

	private int end;

	public PrintPage(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}
}
