/*
 * Builds the PDF for PartInQAUI. It adds a title, then a three-column summary of part, description
 * and total, then an item table built from the same detail records. The result is taken from the
 * window when the generator is created, so later changes in the window are not reflected. The item
 * table is a separate PartInQATable that copies the on-screen table's sort order before it is
 * converted to a PDF table.
 */
package bb.gui.eng.part;

import bb.common.BB2PartTotalInQADetailResult;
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

public class PartInQAUIPrintGenerator extends TemplateGenerator {

	PartInQAUI parent;

	BB2PartTotalInQADetailResult vo;

	public PartInQAUIPrintGenerator(PartInQAUI parent) {
		this.parent = parent;
		// Snapshot of the window's current result; it is null if the window has not loaded one.
		this.vo = parent.info;
	}

	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		document.add(getTitle(EngineeringUtil.getString("PartInQAUI.Title",vo.getPart()
				.getPartPk().getPartNumber()), PrintConstant.TITLE_FONT));
		// The first row holds the three headings with trailing colons removed; the next row holds
		// their values.
		PdfPTable infoTable = new PdfPTable(3);
		infoTable.setWidthPercentage(100);
		addParagraphCell(infoTable, new String[] {
				StringUtil
						.removeLastColon(EngineeringUtil
								.getString("PartOnDemandUI.Part")),
				StringUtil
						.removeLastColon(EngineeringUtil
								.getString("PartOnDemandUI.Description")),
				StringUtil
						.removeLastColon(EngineeringUtil
								.getString("PartOnDemandUI.Total")), },
				PrintConstant.TITLE_FONT_8, Element.ALIGN_CENTER);
		// The part cell joins number and type, for example "P100, A".
		addValueCell(infoTable, vo.getPart().getPartNumber()
				+ ", " + vo.getPart().getPartType(), Element.ALIGN_CENTER,
				PrintConstant.VALUE_FONT_8);
		addValueCell(infoTable, vo.getDescription(), Element.ALIGN_LEFT,
				PrintConstant.VALUE_FONT_8);
		addValueCell(infoTable, ClientUtil.getNumberString(vo.getTotalInQA()),
				Element.ALIGN_RIGHT, PrintConstant.VALUE_FONT_8);
        // Relative widths out of 70: part takes about 21%, description about 64% and total about
        // 14%.
        infoTable.setWidths(new int[]{15, 45, 10});
		infoTable.setSpacingAfter(20);
		document.add(infoTable);
		// A new table is filled with the same records and given the window table's ordering, so
		// the printed rows follow the on-screen sort.
		PartInQATable table = new PartInQATable();
		table.installTableData(vo.getDetails());
        table.copyOrderBy(parent.inQADetailTable);
        table.packAllColumns(true);
        // The anonymous subclass only changes the value font to the 8-point print font.
        ItextTableBuilder builder = new ItextTableBuilder(document, table) {
            public Font getValueFont() {
                return PrintConstant.VALUE_FONT_8;
            }
        };
        builder.setPrintBorder(true);
		PdfPTable itemsTable = builder.getItextTable();
		itemsTable.setSpacingBefore(0);
		document.add(itemsTable);
	}

}
