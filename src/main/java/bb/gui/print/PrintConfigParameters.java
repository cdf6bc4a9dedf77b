/*
 * Collects print choices: output format, page ranges, locale, page type and target file. Page
 * ranges are built through addPage, which drops negative indexes and normalises reversed bounds.
 * They are read back either as an array copy or as the live Vector.
 */
package bb.gui.print;

import java.io.File;
import java.util.Locale;
import java.util.Vector;

public class PrintConfigParameters {

	private PrintFormatItem printMode = null;

	private Vector<PrintPage> selectedPages;

	private Locale selectedLocale = null;
	
	private PrintPageType printPageType = null;

	private File saveAsFile = null;
	
	public PrintConfigParameters() {
		// Defaults to PDF output with no pages selected; locale, page type and save file stay null
		// until set.
		this(PrintFormatItem.PDF_FORMAT, new Vector<PrintPage>());
	}

	public PrintConfigParameters(PrintFormatItem printMode,
			Vector<PrintPage> selectedPages) {
		this.printMode = printMode;
		this.selectedPages = selectedPages;
	}

	public void setPrintMode(PrintFormatItem printMode) {
		this.printMode = printMode;
	}

	public PrintFormatItem getPrintMode() {
		return printMode;
	}

	public void addPage(int index) {
		if (index < 0) {
			return;
		}
		this.addPage(index, index);
	}

	public void addPage(int start, int end) {
		if (start < 0 || end < 0) {
			return;
		}
		// Reversed bounds are swapped, so addPage(5, 2) stores the same range as addPage(2, 5).
		if (start > end) {
			int temp = start;
			start = end;
			end = temp;
		}
		selectedPages.add(new PrintPage(start, end));
	}

	public PrintPage[] getPages() {
		// The returned array is new, so changing it leaves the selection untouched; the PrintPage
		// objects inside are shared.
		PrintPage[] pages = selectedPages
				.toArray(new PrintPage[] {});
		return pages;
	}

	public void clearSelectedPages() {
		if (selectedPages.size() > 0) {
			selectedPages.clear();
		}
	}

	public Locale getSelectedLocale() {
		return selectedLocale;
	}

	public void setSelectedLocale(Locale selectedLocale) {
		this.selectedLocale = selectedLocale;
	}

	/**
	 * Returns the stored Vector itself, so changes made by the caller alter this selection.
	 */
	public Vector<PrintPage> getSelectedPages() {
		return selectedPages;
	}

	public void setSelectedPages(Vector<PrintPage> selectedPages) {
		this.selectedPages = selectedPages;
	}

	public PrintPageType getPrintPageType() {
		return printPageType;
	}

	public void setPrintPageType(PrintPageType printPageType) {
		this.printPageType = printPageType;
	}

	public File getSaveAsFile() {
		return saveAsFile;
	}

	public void setSaveAsFile(File saveAsFile) {
		this.saveAsFile = saveAsFile;
	}
	
}
