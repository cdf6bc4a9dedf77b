/*
 * Shows cost or price figures in controlled-decimal format only to users who hold the matching
 * permission, and blank text to everyone else. The permission is read once in the constructor and
 * stored in isPermission, which the screen renderer, the Excel writer and the PDF writer all
 * consult. Numbers and numeric strings are formatted for display, while SetUserObjectValue cells
 * are only blanked when permission is missing. Excel export writes a numeric cell with a
 * four-decimal format when allowed, and otherwise a text label.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.base.SetUserObjectValue;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class CostOrPriceControlledDecimalRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer {
	private boolean isCost = true;
	private boolean isPermission = true;

	/**
	 * This constructor accepts either the cost or the sales-price permission, and unlike the other
	 * one it does not set right alignment.
	 */
	public CostOrPriceControlledDecimalRenderer(){
		isPermission = PermissionPanel.containPermission("VIEW_INVENTORY_COST")||PermissionPanel.containPermission("VIEW_SALES_PRICE");
	}
	public CostOrPriceControlledDecimalRenderer(boolean isCost) {
		this.isCost = isCost;
		this.setHorizontalAlignment(SwingConstants.RIGHT);
		if(this.isCost){
			isPermission = PermissionPanel.containPermission("VIEW_INVENTORY_COST");
		}else{
			isPermission = PermissionPanel.containPermission("VIEW_SALES_PRICE");
		}
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if(value instanceof Number){
			if(!isPermission){
				this.setText("");
			}else{
				Number date = new BigDecimal(value.toString());
				String text = ClientUtil.getNumberStringControlledDecimal(date);
				this.setText(text);
				this.setToolTipText(text);
			}
		} else if(value instanceof String){
			if(!isPermission){
				this.setText("");
			}else{
				Object data = value;
				String str = "";
				String text = "";
				if(data!=null){
					str = data.toString();
				}
				// Strings that are empty or fail ClientUtil.isDoubleDigit show as blank instead of
				// being passed to the formatter.
				if(str!=null&&!"".equals(str)&&ClientUtil.isDoubleDigit(str, true)){
					text = ClientUtil.getStringControlledDecimal(data.toString());
				}

				this.setText(text);
				this.setToolTipText(text);
			}

		} else if(value instanceof SetUserObjectValue){
			if(!isPermission){
				this.setText("");
			}
		}
		return this;
	}

	public void addPrintExcelCell(int colums, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet)throws Exception {
		if(value!=null){
			String desc = "";
			if(value!=null)
				desc = ClientUtil.getNumberStringControlledDecimal(ClientUtil.getStringBigDeciaml(value.toString(),10));
			if(!isPermission){
				desc = "";
			}
			WritableCell cell = null;
			// Without permission a Number still becomes a Label with empty text, so the sheet cell
			// exists but shows nothing.
			if(value instanceof Number && isPermission){
				// The value is written as a double, so Excel keeps the digits shown on screen.
				cell = new jxl.write.Number(colums, row, Double.valueOf(ClientUtil.getStringNumber(desc)).doubleValue());
				String f = "#,##0.0000";
				NumberFormat nf = new NumberFormat(f);
				WritableCellFormat wcfN = new WritableCellFormat(nf);
				cell.setCellFormat(wcfN);
			}else{
				cell = new Label(colums, row, desc);
			}
			sheet.addCell(cell);	
		}
	}

	public com.lowagie.text.pdf.PdfPCell getPrintCell(Object vo, Object value,com.lowagie.text.Font font) throws Exception {
		PdfPCell cell = new  PdfPCell();
		String desc = "";
		if(value!=null){
			desc = ClientUtil.getNumberStringControlledDecimal(ClientUtil.getStringBigDeciaml(value.toString(),10));
		}
		if(!isPermission){
			desc = "";
		}
		// For a null value the PDF cell gets no phrase; without permission it gets an empty one.
		if(value!=null) {
			cell.setPhrase(TemplateGenerator.getPhraseFromText(desc,font ));
		}
		return cell;
	}
}
