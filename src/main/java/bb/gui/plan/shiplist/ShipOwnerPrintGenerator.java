/*
 * Renders a ship-list owner into a PDF with iText, filling the custom section of a
 * TemplateGenerator. addCustomInfo is the entry point. It writes the inherited head, address and
 * incoterm blocks, then an owner/description table, then the attribute table when there is one.
 * The vo field is copied from the ShipOwnerUI once in the constructor, and both addOwner and
 * addProposedActionTable read that copy.
 */
package bb.gui.plan.shiplist;

import bb.common.ShipListOwnerVO;
import bb.gui.plan.PlanningUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class ShipOwnerPrintGenerator extends TemplateGenerator {
	private ShipOwnerUI ui = null;
	ShipListOwnerVO vo = null;

    protected ShipOwnerPrintGenerator(ShipOwnerUI m_ui) {
        ui = m_ui;
        vo = ui.vo;
    }

    @Override
    protected String getHeadTableTitle() {
    	return PlanningUtil.getString("ShipOwnerUI.BaseTitle");
    }
    
    /**
     * Writes a centered heading and then one four-column row: owner label, owner name, description
     * label, description. The size 14 is set on the shared PrintConstant.TITLE_FONT object itself,
     * so text drawn later with that font also prints at 14, such as the attributes heading below.
     */
    protected void addOwner(Document document) throws Exception {
    	Paragraph para = new Paragraph();
    	para.setAlignment(Element.ALIGN_CENTER);       
    	Font font = PrintConstant.TITLE_FONT;
    	font.setSize(14);
    	para.add(getPhraseFromText(PlanningUtil.getString("ShipOwnerUI.ShipListOwnerGeneralInformation"), font));
    	para.add("\n");
    	para.setSpacingAfter(5);
    	document.add(para);
        
    	PdfPTable headTable = new PdfPTable(4);
    	headTable.setWidthPercentage(100.0f);
    	int[] widths = new int[4];
    	// These relative widths total 95, so the owner label column gets about 10/95 of the page
    	// width and the description column gets 45/95.
    	widths[0] = 10;widths[1] = 20;widths[2] = 20;widths[3] = 45;
    	headTable.setWidths(widths);
    	        

    	PdfPCell cell = new PdfPCell();
    	cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
    	cell.setPhrase(this.getPhraseFromText(PlanningUtil.getString("ShipOwnerUI.Owner"), PrintConstant.COLUMN_FONT));
    	headTable.addCell(cell);
        
    	headTable.addCell(getPhraseFromText(vo.getOwnerName(), PrintConstant.VALUE_FONT));
        
    	// The same right-aligned cell object is reused with a new phrase, so the second label
    	// keeps the first label's alignment. The value cells go through addCell(Phrase) and use
    	// the table's default cell.
    	cell.setPhrase(this.getPhraseFromText(PlanningUtil.getString("ShipOwnerUI.Description"), PrintConstant.COLUMN_FONT));

    	headTable.addCell(cell);
      
    	headTable.addCell(getPhraseFromText(vo.getDescription(), PrintConstant.VALUE_FONT));
        
    	headTable.setSpacingAfter(7);
    	document.add(headTable);
    }
    
    /**
     * Prints nothing, not even the heading, when there is no vo or its attribute list is null or
     * empty. Otherwise it loads the attributes into a ShipOwnerAttributeTable built with false
     * (the edit pane builds one with true). ItextTableBuilder then turns that table into a
     * full-width PdfPTable.
     */
    protected void addProposedActionTable(Document doc) throws Exception {
        if (vo == null || vo.getShipListOwnerAttributes() == null || vo.getShipListOwnerAttributes().isEmpty()) {
            return;
        }
        ShipOwnerAttributeTable table = new ShipOwnerAttributeTable(false);
        table.installTableData(vo.getShipListOwnerAttributes());
        ItextTableBuilder builder = new ItextTableBuilder(doc, table);
        PdfPTable tpt = builder.getItextTable();
        tpt.setWidthPercentage(100.0f);
        Paragraph paraProposedActions = new Paragraph(getPhraseFromText(PlanningUtil.getString("ShipOwnerUI.Attributes"), PrintConstant.TITLE_FONT));
        paraProposedActions.setAlignment(7);
        paraProposedActions.setSpacingAfter(3);
        doc.add(paraProposedActions);
        doc.add(tpt);
    }

    /**
     * Reads ui.vo afresh rather than the field. When the UI has no owner, nothing at all is added,
     * not even the inherited head table.
     */
    @Override
    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
    	ShipListOwnerVO vo = ui.vo;
        if (vo == null) {
            return;
        }
        
        addHeadTable(writer, document);
        addAddressTable(document);
        addIncotermInfo(document);
        addOwner(document);
        addProposedActionTable(document);		
    }
}
