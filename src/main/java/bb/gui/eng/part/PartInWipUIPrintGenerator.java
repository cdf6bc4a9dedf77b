/*
 * Renders the WIP detail of one part into a PDF through addCustomInfo. It writes a title carrying
 * the part number, a three-column summary of part, description and total, and then a bordered
 * table of the work-order rows from getDetails. The data is the parent window's info as it stood
 * when the generator was constructed. The rows are ordered like the parent's work-order table.
 */
package bb.gui.eng.part;

import bb.common.BB2PartTotalInWipDetailResult;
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

public class PartInWipUIPrintGenerator extends TemplateGenerator {
	
	PartInWipUI parent;
	BB2PartTotalInWipDetailResult vo ;
	
	public PartInWipUIPrintGenerator(PartInWipUI parent) {
		this.parent = parent;
		this.vo = parent.info ;
	}
	
	@Override
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		document.add(getTitle(
				EngineeringUtil.getString("PartInWipUI.PartInWIPfor", vo.getPart().getPartPk().getPartNumber()),
				PrintConstant.TITLE_FONT));
		//主体信息
		PdfPTable infoTable = new PdfPTable(3);
        infoTable.setWidthPercentage(100f);

        addParagraphCell(infoTable, new String[] {
        		StringUtil.removeLastColon(EngineeringUtil.getString("PartOnDemandUI.Part")) ,
        		StringUtil.removeLastColon(EngineeringUtil.getString("PartOnDemandUI.Description")),
        		StringUtil.removeLastColon(EngineeringUtil.getString("PartOnDemandUI.Total"))},
        		PrintConstant.TITLE_FONT_8 , Element.ALIGN_CENTER);

        // Value cells follow the header order: part number with type, description, then the
        // formatted WIP total.
        addValueCell(infoTable, vo.getPart().getPartNumber()+", "+vo.getPart().getPartType() , 1, PrintConstant.VALUE_FONT_8);
        addValueCell(infoTable, vo.getDescription(), 0, PrintConstant.VALUE_FONT_8);
        addValueCell(infoTable, ClientUtil.getNumberString(vo.getTotalInWip()), 2, PrintConstant.VALUE_FONT_8);
        infoTable.setWidths(new int[] { 15,45,10 });
        // Leaves 20 points below the summary; the items table's own spacing before it is set to
        // zero.
        infoTable.setSpacingAfter(20f);
        document.add(infoTable);
        
		// The no-argument constructor gives the WO column set of ten columns, which matches the
		// ten widths set below.
		PartInWipWorkOrderTable table = new PartInWipWorkOrderTable() ;
		table.installTableData(vo.getDetails());
		table.copyOrderBy(parent.table);
		
		ItextTableBuilder builder = new ItextTableBuilder(document, table) {
			@Override
			public Font getValueFont() {
				return PrintConstant.VALUE_FONT;
			}
		};

		builder.setPrintBorder(true);
		PdfPTable itemsTable = builder.getItextTable();
		// Ten relative widths totalling 76, one per WO column in order; for example, the part
		// column's 13 gets about 17% of the table width.
		itemsTable.setWidths(new float[]{8,5,13,7,7,9,7,7,7,6}) ;
		itemsTable.setSpacingBefore(0);		
		document.add(itemsTable);
	}

}
