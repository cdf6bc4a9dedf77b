/*
 * doInBackground switches the client locale to the chosen print language, builds the whole file in
 * memory as bytes, and then restores the locale. done runs afterwards on the Swing event thread
 * and writes the bytes either to the save-as file or to a temporary file that is opened. For the
 * standard layout, the rows of the chosen pages are fetched again from the server, loaded into a
 * table from getCloneTable, and turned into a PDF table or sheet cells, with totals added by the
 * list screen. Screens with custom printing write their own content instead.
 */
package bb.gui.print;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.HyperTTreeTable;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import javax.swing.SwingWorker;

import jxl.Workbook;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.table.TTable;

/**
 * Prints the chosen pages of a list screen to a PDF or an Excel file in the background, then opens
 * the file, or writes it to the file chosen with "save as".
 */
public class PrintJobSwingWorker extends SwingWorker<byte[], Object> {

	private AbstractListUI listUI;

	private PrintConfigParameters printParas;

	private String fileName;

	public PrintJobSwingWorker(AbstractListUI listUI, PrintConfigParameters printParas) {
		this.listUI = listUI;
		this.printParas = printParas;
		// The header title names the file and the sheet, with the window title as the fallback
		// when it is empty; HTML markup is stripped so the name is plain text.
		this.fileName = listUI.getHeaderTitle();
		if (ClientUtil.isNullObject(fileName)) {
			fileName = listUI.getTitle();
		}
		fileName = ClientUtil.getStringFromHtml(fileName == null ? "" : fileName);
	}

	public Font getValueFont() {
		return listUI.getValueFont();
	}

	public Font getColunmFont() {
		return listUI.getColunmFont();
	}

	/**
	 * Writes the value into the cell at column, row: numbers with two decimals, dates as dates,
	 * anything else as its text.
	 */
	public void addXLSCell(Object value, int row, int column, WritableSheet sheet) throws Exception {
		if (value == null) {
			sheet.addCell(new Label(column, row, ""));
		} else if (value instanceof BigDecimal || value instanceof Double || value instanceof Float) {
			// Decimal values are written as text labels formatted with two digits, not as numeric
			// cells, while integer types stay numeric. Building the BigDecimal from toString keeps
			// the decimal text, so a Double 0.1 becomes exactly 0.1.
			sheet.addCell(new Label(column, row, ClientUtil.getNumberStringWithTwoDigits(new BigDecimal(value.toString()))));
		} else if (value instanceof Number) {
			sheet.addCell(new jxl.write.Number(column, row, ((Number) value).doubleValue()));
		} else if (value instanceof Date) {
			sheet.addCell(new DateTime(column, row, (Date) value));
		} else {
			sheet.addCell(new Label(column, row, ClientUtil.getStringFromHtml(value.toString())));
		}
	}

	protected byte[] doInBackground() throws Exception {
		// The locale is swapped for the chosen one only while the file is built; the finally block
		// puts the old one back even if building throws.
		Locale oldLocale = ClientContext.getLocale();
		if (printParas.getSelectedLocale() != null) {
			ClientContext.setLocale(printParas.getSelectedLocale());
		}
		try {
			if (printParas.getPrintMode() == PrintFormatItem.XLS_FORMAT) {
				return printXls();
			}
			return printPdf();
		} finally {
			ClientContext.setLocale(oldLocale);
		}
	}

	protected void done() {
		try {
			// get rethrows any exception from doInBackground wrapped in an ExecutionException, so
			// a failed print reaches showException below.
			byte[] bytes = get();
			String type = printParas.getPrintMode() == PrintFormatItem.XLS_FORMAT ? ".xls" : ".pdf";
			if (printParas.getSaveAsFile() != null) {
				FileOutputStream output = new FileOutputStream(printParas.getSaveAsFile());
				output.write(bytes);
				output.close();
			} else {
				// A file name that stripping left empty falls back to "temp".
				ClientUtil.createAndOpenFile(listUI, ClientUtil.isNullObject(fileName) ? "temp" : fileName, type, bytes);
			}
		} catch (Exception e) {
			ClientUtil.showException(listUI, e);
		}
	}

	/**
	 * The rows of the chosen pages, read again from the server in the order of the screen.
	 */
	private Collection getPrintRows() throws Exception {
		ArrayList rows = new ArrayList();
		int pageLength = listUI.getPagingPane().getPageLength();
		PrintPage[] pages = printParas.getPages();
		for (int i = 0; i < pages.length; i++) {
			// Pages are turned into row ranges: for pages 2 to 3 with a page length of 50, start
			// is 100 and length is 100, which covers rows 100 to 199.
			int start = pages[i].getStart() * pageLength;
			int length = (pages[i].getEnd() - pages[i].getStart() + 1) * pageLength;
			// setOrderBY is called before each query so that every page is fetched with the
			// screen's current ordering.
			listUI.setOrderBY();
			// In quick-search mode the rows come from the search text instead of the normal query.
			Collection records = listUI.isOnQuickSearchUI() ? listUI.getDataOnQuickSearch(listUI.getSearchText(), start, length)
					: listUI.queryFromServer(start, length);
			if (records != null) {
				rows.addAll(records);
			}
		}
		return rows;
	}

	private TTable getPrintTable() throws Exception {
		TTable table = listUI.getCloneTable();
		listUI.installData(table, getPrintRows());
		// Tree tables are expanded fully so that collapsed child rows are printed too.
		if (table instanceof HyperTTreeTable) {
			((HyperTTreeTable) table).getTree().expandAll();
		}
		return table;
	}

	private byte[] printPdf() throws Exception {
		Rectangle pageSize = printParas.getPrintPageType() != null ? printParas.getPrintPageType().getPageSize() : PageSize.LETTER;
		// The page is rotated, so the output is landscape; Letter is the size used when no page
		// type is chosen.
		Document document = new Document(pageSize.rotate());
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		PdfWriter writer = PdfWriter.getInstance(document, stream);
		writer.setPageEvent(listUI.getPageEvent());
		// The left and right margins are 18 points and the bottom margin is 30; the top margin
		// comes from the list screen.
		document.setMargins(18, 18, listUI.getTopMargin(), 30);
		document.addAuthor(ClientContext.getUserName());
		document.open();
		if (listUI.isCustomPrint()) {
			listUI.addPdfContent(document, printParas);
		} else {
			TTable table = getPrintTable();
			ItextTableBuilder builder = new ItextTableBuilder(document, table) {
				public Font getValueFont() {
					return listUI.getValueFont();
				}

				public Font getColumnFont() {
					return listUI.getColunmFont();
				}
			};
			PdfPTable pdfTable = builder.getItextTable();
			listUI.printTotalPdf(pdfTable, listUI.getInfoPaneData(), this);
			// A table holding only header rows means no data rows came back, so a translated "no
			// data" paragraph is printed instead.
			if (pdfTable.size() <= pdfTable.getHeaderRows()) {
				document.add(new Paragraph(BB2Translator.getString("PrintJobSwingWorker.NoData"), getValueFont()));
			} else {
				document.add(pdfTable);
			}
		}
		document.close();
		return stream.toByteArray();
	}

	private byte[] printXls() throws Exception {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		WritableWorkbook workbook = Workbook.createWorkbook(stream);
		// The sheet is named after the file, or "Sheet1" when the name is empty; row 0 holds the
		// file name as a title, so content starts at row 1.
		WritableSheet sheet = workbook.createSheet(fileName.length() == 0 ? "Sheet1" : fileName, 0);
		int row = 0;
		sheet.addCell(new Label(0, row++, fileName));
		if (listUI.isCustomPrint()) {
			listUI.addXlsContent(sheet, printParas, row);
		} else {
			TTable table = getPrintTable();
			if (table instanceof HyperTTreeTable) {
				// Both helpers return the next row to write, and the totals start from that row.
				row = XlsPrintUtil.addTreeTableToSheet(sheet, row, (HyperTTreeTable) table, true);
			} else {
				row = XlsPrintUtil.addTableToSheet(sheet, 0, row, table, true, null);
			}
			listUI.printTotalXLS(row, sheet, listUI.getInfoPaneData(), this);
		}
		workbook.write();
		workbook.close();
		return stream.toByteArray();
	}
}
