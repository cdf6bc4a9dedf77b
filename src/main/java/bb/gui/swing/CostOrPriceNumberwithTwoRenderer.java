/*
 * Renders values with two decimals and hides them when the user lacks cost or price permission.
 * There are two constructor families: the boolean ones look up permission through PermissionPanel,
 * while the String ones leave isPermission true and instead decide whether empty cells show
 * "0.00". showZero is parsed from text and only affects Excel export, where a zero BigDecimal is
 * treated as absent and no cell is written. PDF export formats values the same way and blanks the
 * text when permission is missing.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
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
import jxl.write.WritableFont;
import jxl.write.WritableSheet;

public class CostOrPriceNumberwithTwoRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer {
	private boolean number = false;
	private boolean isCost = true;
	private boolean isPermission = true;
	private boolean showZero = true;

	public CostOrPriceNumberwithTwoRenderer(boolean isCost){
		this(isCost,"true");
	}

	public CostOrPriceNumberwithTwoRenderer(boolean isCost,String showZero){
		this.isCost = isCost;
		this.setHorizontalAlignment(SwingConstants.RIGHT);
		if(this.isCost){
			isPermission = PermissionPanel.haveCostPermission();
		}else{
			isPermission = PermissionPanel.havePricePermission();
		}
		// Only the text "false", in any case and with surrounding blanks, turns zeros off; any
		// other text keeps them.
		if (showZero.trim().equalsIgnoreCase("false")) {
			this.showZero = false;
		}
	}

	public CostOrPriceNumberwithTwoRenderer(String number){
		this(number,"true");
	}

	public CostOrPriceNumberwithTwoRenderer(String number,String showZero){
		if(number.trim().equalsIgnoreCase("true")){
			this.number = true;
		}
		if(showZero.trim().equalsIgnoreCase("false")){
			this.showZero = false;
		}
		this.setHorizontalAlignment(SwingConstants.RIGHT);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Permission is checked first, so even null values render blank for users who lack it.
		if(!isPermission){
			this.setText("");
		}else if(!ClientUtil.isNullObject(value)){
			// A non-null value that is not a Number keeps the text set by the superclass.
			if(value instanceof Number){
				Number date = (Number)(value);
				String text = ClientUtil.getNumberStringWithTwoDigits(date);
				this.setText(text);
				this.setToolTipText(text);
			}
		}else{
			if(number){
				this.setText("0.00");
				this.setToolTipText("0.00");
			}else{

				this.setText("");
				this.setToolTipText("");
			}
		}

		return this;
	}

	public void addPrintExcelCell(int colum, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet)throws Exception {
		// Example: with showZero false, BigDecimal 0.00 compares equal to ZERO because compareTo
		// ignores scale, so value becomes null and nothing is added to the sheet.
		if (value != null && !showZero && value instanceof BigDecimal) {
			BigDecimal data = (BigDecimal) value;
			if (data.compareTo(BigDecimal.ZERO) == 0) {
				value = null;
			}
		}
		if (value != null) {
			String desc = "";
			desc = ClientUtil.getNumberStringWithTwoDigits(ClientUtil.getStringBigDeciaml(value.toString()));
			if(!isPermission){
				desc = "";
			}
			WritableCell cell = null;
			if(value instanceof Number && isPermission){
				String f = "#,##0.00";
				NumberFormat nf = new NumberFormat(f);
				WritableCellFormat cellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8),nf);
				cell = new jxl.write.Number(colum, row, Double.valueOf(ClientUtil.getStringNumber(desc)).doubleValue(),cellFormat);
			}else{
				cell = new Label(colum, row, desc);
			}
			sheet.addCell(cell);						
		}
	}

	public com.lowagie.text.pdf.PdfPCell getPrintCell(Object vo, Object value,com.lowagie.text.Font font) throws Exception {
		PdfPCell cell = new  PdfPCell();
		if(value!=null) {
			String desc = "";
			if(value!=null){
				desc = ClientUtil.getNumberStringWithTwoDigits(ClientUtil.getStringBigDeciaml(value.toString()));
			}
			if(!isPermission){
				desc = "";
			}
			cell.setPhrase(TemplateGenerator.getPhraseFromText(desc,font));
		}
		return cell;
	}
}
