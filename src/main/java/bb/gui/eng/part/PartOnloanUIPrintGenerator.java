/*
 * Writes the on-loan detail window to a PDF through the TemplateGenerator hook. A title comes
 * first. A three-column header table follows with part, description and total. Last comes the item
 * table, rebuilt from a fresh PartOnloanTable and converted by ItextTableBuilder.
 */
package bb.gui.eng.part;

import bb.common.BB2PartTotalOnloanDetailResult;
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

public class PartOnloanUIPrintGenerator extends TemplateGenerator {
	PartOnloanUI parent;

	BB2PartTotalOnloanDetailResult vo;

	public PartOnloanUIPrintGenerator(PartOnloanUI parent) {
		this.parent = parent;
		// Snapshot of the parent's result at construction. A later setVO on the parent does not
		// reach an existing generator.
		this.vo = parent.info;
	}

	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		document.add(getTitle(EngineeringUtil.getString(
				"PartOnDemandUI.PartOnloanTitle", vo.getPart().getPartPk()
						.getPartNumber()), PrintConstant.TITLE_FONT));
		// The header table has one label row and one value row. The relative widths 15:45:10 give
		// the description most of the page width.
		PdfPTable infoTable = new PdfPTable(3);
		infoTable.setWidthPercentage(100);
		addParagraphCell(
				infoTable,
				new String[] {
						StringUtil.removeLastColon(EngineeringUtil
								.getString("PartOnDemandUI.Part")),
						StringUtil.removeLastColon(EngineeringUtil
								.getString("PartOnDemandUI.Description")),
						StringUtil.removeLastColon(EngineeringUtil
								.getString("PartOnDemandUI.Total")) },
				PrintConstant.TITLE_FONT_8, Element.ALIGN_CENTER);
		addValueCell(infoTable, vo.getPart().getPartNumber() + ", "
				+ vo.getPart().getPartType(), 1, PrintConstant.VALUE_FONT_8);
		addValueCell(infoTable, vo.getDescription(), 0,
				PrintConstant.VALUE_FONT_8);
		addValueCell(infoTable, ClientUtil.getNumberString(vo.getTotalOnloan()),
				2, PrintConstant.VALUE_FONT_8);
		infoTable.setWidths(new int[] { 15, 45, 10 });
		document.add(infoTable);

		document.add(getTitle(EngineeringUtil
				.getString("PartOnloanUIPrintGenerator.Items"),
				PrintConstant.TITLE_FONT));
		// A separate table is filled for printing, taking its ordering from the on-screen table so
		// the printed rows follow the displayed order.
		PartOnloanTable partOnloanTable = new PartOnloanTable();
		partOnloanTable.copyOrderBy(parent.onloanDetailTable);
		partOnloanTable.installTableData(vo.getDetails());
		// Overrides only the value font; all other layout comes from the builder.
		ItextTableBuilder builder = new ItextTableBuilder(document,
				partOnloanTable) {
			public Font getValueFont() {
				return PrintConstant.VALUE_FONT;
			}
		};
		builder.setPrintBorder(true);
		PdfPTable itemsTable = builder.getItextTable();
		itemsTable.setSpacingBefore(0f);
		document.add(itemsTable);
	}

}
