/*
 * Draws a right-aligned link cell for work-in-progress amounts. A click opens the parts-issued
 * search for a work order item. For printing, the value goes to Excel through jxl as a two-decimal
 * money number and to a PDF cell as formatted text.
 */
package bb.gui.swing.renderer;

import bb.common.BB2Util;
import bb.common.WOCostStatisticsReportListResult;
import bb.common.WorkOrderItemPK;
import bb.gui.ClientUtil;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.PrintInfoRenderer;
import bb.gui.swing.RightHyperRenderer;
import bb.gui.ware.inventory.InventoryHomePagePartsIssuedPane;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;
import java.awt.Label;

import jxl.write.NumberFormat;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;

public class WIPRenderer extends RightHyperRenderer implements CustomRenderer, PrintInfoRenderer{
	
	public WIPRenderer() {
		// Label.RIGHT is passed to the superclass to set the cell's alignment.
		super(Label.RIGHT);
	}

	public void actionPerformed(Component parent, Object value) {
		
		if (value == null){
			return;
		}
		// A plain item key opens the parts-issued pane with no date range. The search runs by
		// clicking the pane's search button programmatically.
		if (value instanceof WorkOrderItemPK){
			
			WorkOrderItemPK itemPk = (WorkOrderItemPK)value;
			
			if(itemPk != null) {
				InventoryHomePagePartsIssuedPane clientUI = new InventoryHomePagePartsIssuedPane(null, itemPk.getWorkOrderNumber(), itemPk.getWorkOrderItemNumber(),  null, null, null);
				clientUI.getSearchButton().doClick();
			}
		}
		else if (value instanceof WOCostStatisticsReportListResult){
			WOCostStatisticsReportListResult result = (WOCostStatisticsReportListResult)value;
			if (result == null){
				return;
			}
			// Report rows build the key from their work order number and item. Only numbers that
			// start with "W" or "DW" after trimming open the pane, for example " W123" opens and
			// "PO5" does nothing, and the row's date range is passed along.
			WorkOrderItemPK itemPk = new WorkOrderItemPK(result.getWorkOrderNumber(), result.getWorkOrderItemNumber());
			
			if(BB2Util.isNotEmptyString(itemPk.getWorkOrderNumber())&&
			   (itemPk.getWorkOrderNumber().trim().startsWith("W")||
			    itemPk.getWorkOrderNumber().trim().startsWith("DW"))
			) {
				InventoryHomePagePartsIssuedPane clientUI = new InventoryHomePagePartsIssuedPane(null, itemPk.getWorkOrderNumber(), itemPk.getWorkOrderItemNumber(),  result.getDateFrom(), result.getDateTo(), null);
				clientUI.getSearchButton().doClick();
			}
		}
	}

	public void addPrintExcelCell(int colum, int row, Object vo, Object value,
			WritableCellFormat format, WritableSheet sheet) throws Exception {
		if (value!=null){			
			// Cells use Arial 8 with the "#,##0.00" number format.
			WritableCellFormat moneyCellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8), new NumberFormat("#,##0.00"));
			// The value's text is parsed to a BigDecimal and formatted to two decimals, then
			// commas are stripped so Double.valueOf can parse it; for example, 1,234.50 becomes
			// 1234.50.
			String numberStr = ClientUtil.getNumberStringWithTwoDigits(ClientUtil.getStringBigDeciaml(value.toString())).trim().replaceAll(",", "");
			WritableCell cell = new jxl.write.Number(colum, row, Double.valueOf( numberStr ).doubleValue(), moneyCellFormat);
		    sheet.addCell(cell);
		}		
	}

	/**
	 * A null value still returns an empty cell, so the PDF row keeps its column position.
	 */
	public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
		PdfPCell cell = new PdfPCell();
		if (value!=null){
			// A non-null value becomes two-decimal text in the given font.
			cell.setPhrase(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(ClientUtil.getStringBigDeciaml(value.toString())), font));
		}
		return cell;
	}

	

}
