/*
 * Builds the PDF body for printing a part's SIP detail from the parent window's vo, which is
 * captured at construction. The body has a title with the part number, then a three-column info
 * table (part, description, total), then an item table loaded from an XML column definition. The
 * item rows are sorted in the same order as the parent window's table.
 */
package bb.gui.eng.part;

import bb.common.BB2PartTotalInSipDetailResult;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class PartInSIPUIPrintGenerator extends TemplateGenerator {
	PartInSIPUI parent;
	BB2PartTotalInSipDetailResult vo;

	public PartInSIPUIPrintGenerator(PartInSIPUI parent) {
		super();
		this.parent = parent;
		// The result is read once here, so later changes to the parent's vo are not printed; it
		// must be non-null, because addCustomInfo dereferences it straight away.
		this.vo = parent.vo;
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		// set title
		document.add(getTitle(EngineeringUtil.getString(
				"PartInSIPUI.PartsinSIPfor", vo.getPart().getPartPk()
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

		addValueCell(infoTable, ClientUtil.getNumberString(vo.getTotalInSip()),
				Element.ALIGN_RIGHT, PrintConstant.VALUE_FONT_8);

		// Relative weights over 70 units, so the description column gets 45/70, about 64% of the
		// full page width.
		infoTable.setWidths(new int[] { 15, 45, 10 });
		infoTable.setSpacingAfter(20f);
		document.add(infoTable);

		// set table
		HyperElementTable table = new HyperElementTable(
				"/bb/gui/conf/resource/BB2PartInSipItemResult.xml");
		table.installTableData(vo.getDetails());
		// Copies the on-screen sort order so the printed rows match what the user sees, not the
		// order the details list arrived in.
		table.copyOrderBy(parent.table);
		ItextTableBuilder builder = new ItextTableBuilder(document, table) {
			@Override
			public Font getValueFont() {
				return PrintConstant.VALUE_FONT;
			}
		};
		builder.setPrintBorder(true);
		PdfPTable itemsTable = builder.getItextTable();
		// The 20pt gap after the info table already separates the two tables, so no extra space is
		// added here.
		itemsTable.setSpacingBefore(0f);
		document.add(itemsTable);
	}
}
