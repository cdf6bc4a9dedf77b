/*
 * Builds the PDF printout of the audit window. The constructor takes the window's table and
 * readies it, and addCustomInfo writes a title followed by the table converted by
 * ItextTableBuilder. That table has borders and a 6-point value font.
 */
package bb.gui.acc.ar;

import bb.gui.acc.AccountingUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class ARToAuditPrintGenerator extends TemplateGenerator {
	private HyperElementTable table;

	public ARToAuditPrintGenerator(ARToAuditUI parent) {
		table = parent.getTable();
		table.copyOrderBy(parent.table);
		// getTable returns the window's live table, so auto-resizing is switched on for the table
		// on screen as well.
		table.setColumnAutoResizable(true);
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		// Title
		document.add(getTitle(AccountingUtil.getString("ARAuditListUI.ARtoAudit"),
				PrintConstant.TITLE_FONT));

		ItextTableBuilder builder = new ItextTableBuilder(document, table) {
			@Override
			public Font getValueFont() {
				return PrintConstant.VALUE_FONT_6;
			}
		};

		builder.setPrintBorder(true);

		PdfPTable auditListTable = builder.getItextTable();
		// Zero spacing places the table directly under the title.
		auditListTable.setSpacingBefore(0f);
		document.add(auditListTable);
	}
}
