/*
 * Prints an audit inventory report as a rotated PDF page: a centered title line followed by a
 * full-width table built from the owning window's table, all in one small font. Either of two
 * report windows can own it, and whichever constructor ran decides where addItemTable reads the
 * title and table from.
 */
package bb.gui.ware.inventory;

import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.ware.physicalInventory.AuditPhysicalInventoryReportUI;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;

public class AuditInventoryReportPrintGenerator extends TemplateGenerator {
	private AuditInventoryReportUI parent = null;
	private AuditPhysicalInventoryReportUI physicalParent = null;
	/**
	 * One 5-point font is shared by the title and by the builder's column and value cells, which
	 * keeps wide, rotated tables compact.
	 */
	private Font pdfFont = new Font(PrintConstant.BASE_FONT, 5);

	public AuditInventoryReportPrintGenerator(AuditInventoryReportUI parent) {
		this.parent = parent;
	}

	public AuditInventoryReportPrintGenerator(
			AuditPhysicalInventoryReportUI parent) {
		this.physicalParent = parent;
	}

	@Override
	protected boolean shouldRotate() {
		return true;
	}

	@SuppressWarnings("unchecked")
	protected void addItemTable(Document document) throws Exception {
		// Only the physical-inventory constructor leaves parent null, so admin is true exactly
		// when physicalParent holds the source window.
		boolean admin = this.parent == null;
		Paragraph head = new Paragraph();
		head.add(this.getPhraseFromText(
				admin ? physicalParent.getTitle() : parent.getTitle(), pdfFont));
		head.add(this.getPhraseFromText("\n", pdfFont));
		head.setAlignment(Paragraph.ALIGN_CENTER);
		document.add(head);

		// The anonymous builder overrides both font hooks so headers and values use the same small
		// font as the title.
		ItextTableBuilder builder = new ItextTableBuilder(document,
				admin ? physicalParent.getTable() : parent.getTable()) {
			@Override
			public Font getValueFont() {
				return pdfFont;
			}

			@Override
			public Font getColumnFont() {
				return pdfFont;
			}
		};

		PdfPTable pdfTable = builder.getItextTable();
		// At 100 percent width the table spans the whole rotated page instead of its default
		// width.
		pdfTable.setWidthPercentage(100f);
		document.add(pdfTable);
	}
}
