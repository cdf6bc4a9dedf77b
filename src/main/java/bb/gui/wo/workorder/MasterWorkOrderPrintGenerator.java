/*
 * Writes a PDF for an assembly work order item: first a two-column header of item fields, then the
 * item's part tree as a table. addCustomInfo sets the order, header first and tree second.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.TemplateGenerator;
import bb.gui.wo.WorkOrderUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class MasterWorkOrderPrintGenerator extends TemplateGenerator{
	
	WorkOrderItemVO vo=null;
	
	public MasterWorkOrderPrintGenerator(WorkOrderItemVO vo){
		this.vo=vo;
	}
	
	public void addHeaderTable(Document document)throws Exception{
		// Two cells per row; the five labeled fields plus one blank cell fill exactly three rows.
		PdfPTable table=new PdfPTable(2);
		table.setWidthPercentage(100);
		table.addCell(getParagraphCell(WorkOrderUtil.getString("MasterWorkOrderUI.WorkOrder"),vo.getPk().getWorkOrderNumber()));
		table.addCell(getParagraphCell(WorkOrderUtil.getString("MasterWorkOrderUI.Item"),vo.getPk().getWorkOrderItemNumber()));
		table.addCell(getParagraphCell(WorkOrderUtil.getString("MasterWorkOrderUI.PartNumber"),vo.getPartNumber()));
		table.addCell(getParagraphCell(WorkOrderUtil.getString("MasterWorkOrderUI.Quantity"),ClientUtil.getNumberString(vo.getQuantity())));
		table.addCell(getParagraphCell(WorkOrderUtil.getString("MasterWorkOrderUI.Description"),vo.getDescription()));
		// The blank cell completes the third row, so the table's last row is not left short.
		table.addCell(getParagraphCell("",""));
		
		document.add(table);
		
	}
	
	protected void addItemTable(Document document) throws Exception{
		// The tree is rooted at the item and fully expanded before conversion, so every level of
		// the tree appears in the PDF.
		MasterWorkOrderTTreeTable treeTable=new MasterWorkOrderTTreeTable(MasterWorkOrderTTreeTable.getMasterWorkOrderTree(),true);
		treeTable.getColumnByName("bb2.text:"+WorkOrderUtil.getString("MasterWorkOrderItemListUI.Detail")).setVisible(false);
		treeTable.setRoot(vo);
		treeTable.expandAllNode();
		ItextTableBuilder builder=new ItextTableBuilder(document,treeTable);
		PdfPTable pdfTable=builder.getItextTable();
		// Eight relative widths, which must match the number of columns in the built table once
		// the detail column is hidden; iText rejects a widths array of the wrong length.
		pdfTable.setWidths(new int[]{20,8,8,8,10,30,8,8});
		document.add(pdfTable);
	}
	
	protected void addCustomInfo(PdfWriter writer,Document document) throws Exception{
		
		addHeaderTable(document);
		addItemTable(document);
	}

}
