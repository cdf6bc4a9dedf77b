/*
 * Two fixed report output formats, PDF and XLS, each pairing a numeric mode with the display text
 * returned by toString. The private constructor lets callers compare them with ==.
 */
package bb.gui.print;

public class PrintFormatItem {

	public static final PrintFormatItem PDF_FORMAT = new PrintFormatItem(
			1, "PDF Document (*.PDF)");
	public static final PrintFormatItem XLS_FORMAT = new PrintFormatItem(
			2, "Spreadsheet (*.XLS)"); 

	private String displayName = null;
	private int mode = -1;

	private PrintFormatItem(int mode, String displayName) {
		this.mode = mode;
		this.displayName = displayName;
	}

	int getmode() {
		return mode;
	}

	String getDisplayName() {
		return displayName;
	}

	@Override
	public String toString() {
		return displayName;
	}
}
