/*
 * Builds the PDF body for printing a part's SIT detail from the PartInSITUI vo captured at
 * construction. The body has a title with the part number, then a three-column info table (part,
 * description, total), then an item table. The item table reuses PartInSITUI's own nine-column
 * table class and copies the window's sort order, so print and screen share the same columns and
 * row order.
 */
package bb.gui.eng.part;

import bb.common.BB2PartTotalInSitDetailResult;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class PartInSITUIPrintGenerator extends TemplateGenerator {
	PartInSITUI parent;
	BB2PartTotalInSitDetailResult vo;

	public PartInSITUIPrintGenerator(PartInSITUI parent) {
		super();
		this.parent = parent;
		// Captured once; it must be non-null because addCustomInfo dereferences it without a
		// check.
		this.vo = parent.vo;
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		// set title
		document.add(getTitle(EngineeringUtil.getString(
				"PartInSITUI.PartsinSITfor", vo.getPart().getPartPk()
						.getPartNumber()), PrintConstant.TITLE_FONT));

		// set info
		PdfPTable infoTable = new PdfPTable(3);
		infoTable.setWidthPercentage(100f);

		addParagraphCell(infoTable, new String[] {
				StringUtil.removeLastColon(EngineeringUtil
						.getString("PartOnDemandUI.Part")),
				StringUtil.removeLastColon(EngineeringUtil
						.getString("PartOnDemandUI.Description")),
				StringUtil.removeLastColon(EngineeringUtil
						.getString("PartOnDemandUI.Total")) },
				PrintConstant.TITLE_FONT_8, Element.ALIGN_CENTER);

		addValueCell(infoTable, vo.getPart().getPartNumber() + ", "
				+ vo.getPart().getPartType(), Element.ALIGN_CENTER,
				PrintConstant.VALUE_FONT_8);

		addValueCell(infoTable, vo.getDescription(), Element.ALIGN_LEFT,
				PrintConstant.VALUE_FONT_8);

		addValueCell(infoTable, ClientUtil.getNumberString(vo.getTotalInSit()),
				Element.ALIGN_RIGHT, PrintConstant.VALUE_FONT_8);

		// Relative weights over 70 units: 15 for part, 45 for description and 10 for total, so the
		// description takes about 64% of the page width.
		infoTable.setWidths(new int[] { 15, 45, 10 });
		infoTable.setSpacingAfter(20f);
		document.add(infoTable);

		// set table
		PartInSITUI.PartInSITTable table = new PartInSITUI.PartInSITTable();
		table.installTableData(vo.getDetails());
		// Copies the window table's sort order so the printed rows appear in the order the user
		// sorted them.
		table.copyOrderBy(parent.table);
		ItextTableBuilder builder = new ItextTableBuilder(document, table) {
			@Override
			public Font getValueFont() {
				return PrintConstant.VALUE_FONT;
			}
		};
		builder.setPrintBorder(true);
		PdfPTable itemsTable = builder.getItextTable();
		// The info table already adds 20pt after itself, so no gap is needed before the items.
		itemsTable.setSpacingBefore(0f);
		document.add(itemsTable);
	}
}
