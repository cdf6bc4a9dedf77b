/*
 * Fills the print template hooks with one swap order, taken once from the settings pane when the
 * generator is built, so the pane's data must already be set by then. The PDF path runs through
 * the head table, address table, addItemTable and addDescription. The XLS path runs through
 * addXLSData. Both paths filter items through getPrintItems and read the comments and
 * private-notes choices from the same pane's combo boxes at print time.
 */
package bb.gui.pur.swap;

import bb.common.SwapOrderItemVO;
import bb.common.SwapOrderVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Vector;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class SwapOrderPrintGenerator extends TemplateGenerator{
	/**
	 * The pane's combo boxes are read each time a section is printed, not copied at construction,
	 * so their current values decide what is printed.
	 */
	private SwapOrderPrintSettingPane parent = null;
	private SwapOrderVO vo = null;
	public SwapOrderPrintGenerator(SwapOrderPrintSettingPane parent){
		this.parent = parent;
		vo = (SwapOrderVO)parent.getData();
	}
	
	/**
	 * Builds the item list to print: every item whose status is not "CLOSED" (case-insensitive) is
	 * kept, and closed items are kept only when the print-completed-items option is true. For
	 * example, items OPEN, CLOSED and closed give one row, or three rows with the option on. A
	 * null item collection gives an empty vector.
	 */
	private Vector<SwapOrderItemVO> getPrintItems() {
 		Vector<SwapOrderItemVO> items = new Vector<SwapOrderItemVO>();
		if(vo.getSwapOrderItems()!=null){
			Iterator it = vo.getSwapOrderItems().iterator();
			while(it.hasNext()){
				SwapOrderItemVO item = (SwapOrderItemVO)it.next();
				// The constant is placed on the left, so an item with a null status is not treated
				// as closed and is printed.
				if("CLOSED".equalsIgnoreCase(item.getStatus())) {
					if(parent.txtPrintCompletedItems.getValue()) {
						items.add(item);
					}
				} else {
					items.add(item);
				}						
			} 
		}
		return items;
	}

	/**
	 * If the order has no item collection at all, no items table is added to the PDF.
	 */
	protected void addItemTable(Document doc) throws Exception {
		if(vo.getSwapOrderItems()!=null){
			HyperElementTable table = createTable();
			table.installTableData(getPrintItems());
			ItextTableBuilder builder = new ItextTableBuilder(doc,table);
	
			// A LinkedHashSet keeps the comments option before the private-notes option. Each
			// option carries whether to print, the header text, and the item property it reads.
			LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
			option.add(new PrintItemOption(parent.txtPrintComments.getValue(), SalesUtil.getString("SalesOrderPrintGenerator.ItemComments"),
					"bb2.itemComments"));
			option.add(new PrintItemOption(parent.txtPrintPrivateNotes.getValue(), SalesUtil
					.getString("SalesOrderPrintGenerator.ItemPrivateNotes"), "bb2.itemPrivateNotes"));
			builder.setPrintOption(option);
	
			PdfPTable itemsTable = builder.getItextTable();
			// Eleven relative widths: the first column gets 5 of 105 parts and each other column
			// 10. iText's setWidths rejects an array whose length differs from the table's column
			// count.
			itemsTable.setWidths(new float[] { 5, 10, 10,10,10,10,10,10,10,10,10});
			itemsTable.setSpacingBefore(10f);
			doc.add(itemsTable);
		}
	}

	private HyperElementTable createTable() {
		return new SwapOrderItemTable();
	}

	protected String getHeadTableTitle() {
  		// The title is the swap-number label, two spaces, then the number, as in "label  SW123".
  		return PurchasingUtil.getString("SwapOrderGeneralPane.SwoNumber")+"  "+vo.getSwapOrderNumber();
	}
	
	/**
	 * Returns alternating label and value entries: date label, locally formatted date, contact
	 * label, contact.
	 */
	protected ArrayList<String> getHeardTableData() {
		ArrayList<String> result = new ArrayList<String>();
		result.add(PurchasingUtil.getString("SwapOrderGeneralPane.Adate"));
		result.add(ClientUtil.getDateLocalString(vo.getAdate()));
		result.add(SalesUtil.getString("SalesOrderUIGeneralPane.Contact"));
		result.add(vo.getContact());
		return result;
	}
	
	/**
	 * A label followed by the vendor address object, in that order.
	 */
	protected ArrayList<Object> getAddressTableData() {
		ArrayList<Object> result = new ArrayList<Object>();
		result.add(PurchasingUtil.getString("SwapOrderUI.Address"));// address label
		result.add(vo.getVendorAddressInfo());// vendor address
		return result;
	}

	protected void addDescription(Document doc) throws Exception {
		// Comments are printed only when the option is on and the text is not exactly the empty
		// string; private notes below follow the same rule.
		if(parent.txtPrintComments.getValue() && !"".equalsIgnoreCase(vo.getComments())) {
			doc.add(new Paragraph(getLabelAndText(GeneralUtil.getString("General.CommentsColon"), vo.getComments())));
		}

		if(parent.txtPrintPrivateNotes.getValue() && !"".equalsIgnoreCase(vo.getNotes())) {
			doc.add(new Paragraph(getLabelAndText(GeneralUtil.getString("General.PrivateNotesColon"), vo.getNotes())));
		}
		// A paragraph holding only a newline leaves a blank line after the description block.
		Paragraph p = new Paragraph();
		p.add("\n");
		doc.add(p);
	}


	public void addXLSData(WritableWorkbook workbook) throws Exception {
		// The sheet is named after the swap order number and inserted as the first sheet.
		WritableSheet mainsheet=workbook.createSheet(vo.getSwapOrderNumber(),0);
		HyperElementTable table=createTable();
		// maxColumn is the index of the last item-table column, such as 10 for an eleven-column
		// table, and bounds the width of the basic header rows.
		int maxColumn =table.getColumnCount()-1;
 		// printBasicXlsData returns the next free row, where the item table starts.
 		int row=printBasicXlsData(mainsheet,maxColumn);
		// As in the PDF path, CLOSED items are added only when the completed-items option is chosen.
		table.installTableData(getPrintItems());
		LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
		option.add(new PrintItemOption(parent.txtPrintComments.getValue(), SalesUtil.getString("SalesOrderPrintGenerator.ItemComments"),
				"bb2.itemComments"));
		option.add(new PrintItemOption(parent.txtPrintPrivateNotes.getValue(), SalesUtil
				.getString("SalesOrderPrintGenerator.ItemPrivateNotes"), "bb2.itemPrivateNotes"));
		row=XlsPrintUtil.addTableToSheet(mainsheet, row, table,this,option);
		// One empty row is left between the item table and the comments and notes lines.
		row++;
		row = this.printCommentsAndNotes(row, vo.getComments(), vo.getNotes(), parent.txtPrintComments.getValue(),
				parent.txtPrintPrivateNotes.getValue(), mainsheet);
	}
	/**
	 * Writes each chosen text as a label in column 0 and its value in column 1, one row each, and
	 * returns the next free row. For example, starting at row 12 with both options on, rows 12 and
	 * 13 are used and 14 is returned.
	 */
	private int printCommentsAndNotes(int row, String comments, String notes, boolean printComments, boolean printNotes,
			WritableSheet sheet) throws Exception {
		if(printComments) {
			Label l = new Label(0, row, GeneralUtil.getString("General.CommentsColon"));
			sheet.addCell(l);
			l = new Label(1, row, comments);
			sheet.addCell(l);			
			row++;
		}
		if(printNotes) {
			Label l = new Label(0, row, GeneralUtil.getString("General.PrivateNotesColon"));
			sheet.addCell(l);
			l = new Label(1, row, notes);
			sheet.addCell(l);			
			row++;
		}
		return row;
	}
}
