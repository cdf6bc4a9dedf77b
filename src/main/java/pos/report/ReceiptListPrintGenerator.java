/*
 * Builds the PDF body of the receipt list: a centred title paragraph, then a fresh receipt table
 * filled with the setting pane's data and converted to an iText table. Both the file name and the
 * rows come from the setting pane given to the constructor, so that pane must hold its data before
 * printing starts.
 */
package pos.report;

import bb.gui.acc.AccountingUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;

/**
 * Prints the receipt list prepared by ReceiptListPrintSettingPane: the receipts grouped by
 * payment method, each group followed by its total row, and the grand total last.
 */
public class ReceiptListPrintGenerator extends TemplateGenerator {

	/**
	 * Supplies the print file name and the rows to print.
	 */
	private ReceiptListPrintSettingPane parent;

	public ReceiptListPrintGenerator(ReceiptListPrintSettingPane parent) {
		this.parent = parent;
	}

	protected String getHeadTableTitle() {
		return AccountingUtil.getString("ReceiptListUI.ReceiptList");
	}

	protected String getFileName() {
		return parent.getPrintFileName();
	}

	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		Paragraph p1 = new Paragraph();
		p1.setAlignment(Element.ALIGN_CENTER);
		p1.add(getPhraseFromText(getHeadTableTitle(), PrintConstant.TITLE_FONT_15));
		// 12 points of space separate the title from the table.
		p1.setSpacingAfter(12f);
		document.add(p1);

		HyperElementTable table = ReceiptListUI.createReceiptTable();
		// The raw cast lets the pane's collection be installed whatever its element type; each
		// element becomes a row.
		table.installTableData((Collection) parent.getData());
		// The builder turns the filled Swing table into the table added to the document.
		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		document.add(builder.getItextTable());
	}
}
