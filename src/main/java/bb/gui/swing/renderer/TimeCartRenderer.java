/*
 * Shows a work-order time value as a right-aligned hyperlink and on click opens the work-order
 * item time detail for a WorkOrderItemPK, or for a WOCostStatisticsReportListResult with both
 * numbers set. Excel export writes a real number in #,##0.00 format; PDF export writes the
 * two-decimal string.
 */
package bb.gui.swing.renderer;

import bb.common.BB2Util;
import bb.common.WOCostStatisticsReportListResult;
import bb.common.WorkOrderItemPK;
import bb.gui.ClientUtil;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.PrintInfoRenderer;
import bb.gui.swing.RightHyperRenderer;
import bb.gui.wo.workorder.WorkOrderActionManager;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import jxl.write.NumberFormat;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;

public class TimeCartRenderer extends RightHyperRenderer implements
		CustomRenderer,PrintInfoRenderer {

	public TimeCartRenderer() {
		super(2);
	}
	@Override
	public void actionPerformed(Component parent, Object value) {
		if(value==null){
			return;
		}
		if(value instanceof WorkOrderItemPK){
			WorkOrderItemPK itemPk = (WorkOrderItemPK)value;
			if(itemPk != null){
				// The detail opens against this renderer, not the parent argument.
				WorkOrderActionManager.showWorkOrderItemTimeDetailUI(this, itemPk);
			}
		}else if(value instanceof WOCostStatisticsReportListResult){
			WOCostStatisticsReportListResult  result = (WOCostStatisticsReportListResult)value;
			// Both the work-order number and the item number must be non-empty to build the key;
			// otherwise the click does nothing.
			if(result == null  || BB2Util.isEmptyString(result.getWorkOrderNumber())
					|| BB2Util.isEmptyString(result.getWorkOrderItemNumber())){
				return;
			}
			WorkOrderItemPK itemPk = new WorkOrderItemPK(result.getWorkOrderNumber(),result.getWorkOrderItemNumber());
			WorkOrderActionManager.showWorkOrderItemTimeDetailUI(this, itemPk);
		}

	}
	
	@Override
	public void addPrintExcelCell(int colum, int row, Object vo, Object value, WritableCellFormat format,
			WritableSheet sheet) throws Exception {
		if(value != null){
			WritableCellFormat moneyCellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL,8),new NumberFormat("#,##0.00"));
			// The value is parsed to BigDecimal, formatted to two decimals, trimmed and stripped
			// of grouping commas so Double.valueOf can read it; a formatted "1,234.50" becomes
			// 1234.50.
			String numberStr = ClientUtil.getNumberStringWithTwoDigits(ClientUtil.getStringBigDeciaml(value.toString())).trim().replaceAll(",","");
			WritableCell cell = new jxl.write.Number(colum,row,Double.valueOf(numberStr),moneyCellFormat);
			sheet.addCell(cell);
		}
	}
	@Override
	public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
		PdfPCell cell=new PdfPCell();
		if(value != null){
			// A null value leaves the PDF cell empty, as the Excel path writes no cell at all.
			cell.setPhrase(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(ClientUtil.getStringBigDeciaml(value.toString())), font));
		}
		return cell;
	}
	
}
