/*
 * Renders numeric table cells right-aligned using ClientUtil's controlled-decimal formatting, and
 * writes the same values to Excel and PDF exports. On screen, Number values are rebuilt as
 * BigDecimal from their string form and String values are formatted directly; both results become
 * the cell text and its tooltip. Excel export formats the value, strips grouping commas, counts
 * the digits after the point and builds a matching number format, so the sheet cell keeps the
 * scale shown on screen.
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

import jxl.write.NumberFormat;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;

public class ControlledDecimalRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer {
	public ControlledDecimalRenderer() {
		this.setHorizontalAlignment(SwingConstants.RIGHT);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// A cell that sets no tooltip below (null) shows none, not the previous cell's.
		setToolTipText(null);
		if(value instanceof Number){
			// Going through toString keeps the decimal digits as printed, so Double 0.1 becomes
			// BigDecimal 0.1 rather than its binary expansion.
			Number date = new BigDecimal(value.toString());
			String text = ClientUtil.getNumberStringControlledDecimal(date);
			this.setText(text);
			this.setToolTipText(text);
		} 
		// Not an else branch: a value that is neither Number nor String keeps the text the
		// superclass set.
		if(value instanceof String){
			String text = ClientUtil.getStringControlledDecimal(value.toString());
			this.setText(text);
			this.setToolTipText(text);
		} 
		return this;
	}

	public void addPrintExcelCell(int colums, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet)throws Exception {
		if(value!=null){
			String desc = ClientUtil.getNumberStringControlledDecimal(ClientUtil.getStringBigDeciaml(value.toString(),10));
			desc = desc.trim().replaceAll(",","");
			// Defaults to two decimals when the text has no point; "1,234.567" becomes "1234.567",
			// splits into "1234" and "567", and gives 3.
			int numberLength = 2;
			if(desc.indexOf(".") != -1){
				String[] strs = desc.split("\\.");
				if(strs.length==2){
					numberLength = strs[1].length();
				}
			}
			WritableCellFormat cellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8),getControlledDecimalFormat(numberLength));
			WritableCell cell = new jxl.write.Number(colums, row, Double.valueOf(desc).doubleValue(),cellFormat);
		    sheet.addCell(cell);						

		}
	}

	/**
	 * Builds a grouped pattern with exactly numberLenght zero decimals, so 3 gives "#,##0.000",
	 * while 0 leaves "#,##0." with a trailing point.
	 */
	public static NumberFormat getControlledDecimalFormat(int numberLenght){
		String number = "#,##0.";
		for(int i=0;i<numberLenght;i++){
			number = number+"0";
		}
		return new NumberFormat(number);	
	}
	
	public com.lowagie.text.pdf.PdfPCell getPrintCell(Object vo, Object value,com.lowagie.text.Font font) throws Exception {
		PdfPCell cell =new PdfPCell();
		if(value!=null) {
			// A null value leaves the PDF cell with no phrase at all.
			cell.setPhrase(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringControlledDecimal(ClientUtil.getStringBigDeciaml(value.toString(),10)),font ));
		}
		return cell;
		
	}
}
