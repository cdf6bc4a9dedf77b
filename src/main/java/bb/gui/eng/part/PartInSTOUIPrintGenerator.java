/*
 * Renders the in-stock detail of one part into a PDF by overriding addCustomInfo from
 * TemplateGenerator. It writes a title, then a three-column summary of part, description and
 * total, then a bordered items table built from the detail rows. All data comes from the parent
 * window's info, read once when the generator is constructed, so it prints what the window held at
 * that moment.
 */
package bb.gui.eng.part;

import bb.common.BB2PartTotalInSTODetailResult;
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

public class PartInSTOUIPrintGenerator extends TemplateGenerator {

	PartInSTOUI parent;
	BB2PartTotalInSTODetailResult vo ;

	public PartInSTOUIPrintGenerator(PartInSTOUI parent) {
		this.parent = parent;
		this.vo = parent.info ;
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		document.add(getTitle(
				StringUtil.removeLastColon(EngineeringUtil.getString("PartOnDemandUI.Part"))
				+ " "
				+ vo.getPart().getPartNumber()
				+ " "
				+ EngineeringUtil
						.getString("PartOnloanUI.InSTO"),
				PrintConstant.TITLE_FONT));

		// Three columns whose relative widths 15:45:10 are set after the cells are added, so the
		// description gets 45 of 70 parts, about two-thirds of the page width.
		PdfPTable infoTable = new PdfPTable(3);
		infoTable.setWidthPercentage(100f);

		// The header row is Part, Description and Total, with any trailing colon stripped from the
		// labels; the value cells below follow the same order.
		addParagraphCell(infoTable, new String[] {
				StringUtil.removeLastColon(EngineeringUtil.getString("PartOnDemandUI.Part")) ,
				StringUtil.removeLastColon(EngineeringUtil.getString("PartOnDemandUI.Description")),
				StringUtil.removeLastColon(EngineeringUtil.getString("PartOnDemandUI.Total"))},
				PrintConstant.TITLE_FONT_8, Element.ALIGN_CENTER);

		addValueCell(infoTable, vo.getPart().getPartNumber()+", "+ vo.getPart().getPartType(), 1, PrintConstant.VALUE_FONT_8);
		addValueCell(infoTable, vo.getDescription(), 0, PrintConstant.VALUE_FONT_8);
		addValueCell(infoTable, ClientUtil.getNumberString(vo.getTotalInSTO()), 2, PrintConstant.VALUE_FONT_8);
		infoTable.setWidths(new int[] { 15,45,10 });

		document.add(infoTable);

		document.add(getTitle(
				EngineeringUtil.getString("PartOnloanUIPrintGenerator.Items"), PrintConstant.TITLE_FONT));
		// A fresh table model is given the on-screen table's ordering and filled with the detail
		// rows, so the builder can lay out the printed rows without touching the visible table.
		PartInSTOTable partInSTOTable = new PartInSTOTable();
		partInSTOTable.copyOrderBy(parent.inSTODetailTable);
		partInSTOTable.installTableData(vo.getDetails());
		ItextTableBuilder builder = new ItextTableBuilder(document, partInSTOTable) {
			// Item cells print in VALUE_FONT rather than the VALUE_FONT_8 used in the summary.
			@Override
			public Font getValueFont() {
				return PrintConstant.VALUE_FONT;
			}
		};

		builder.setPrintBorder(true);
		PdfPTable itemsTable = builder.getItextTable();
		itemsTable.setSpacingBefore(0);
		document.add(itemsTable);
	}

}
