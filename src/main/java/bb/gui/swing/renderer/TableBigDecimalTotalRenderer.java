/*
 * Shows, right-aligned, a row total of the row's other BigDecimal cells and writes that total back
 * into the table model; export prints it with two decimals to Excel or PDF.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.PrintInfoRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

/**
 * 计算同一行中前面各列数值的合计
 */
public class TableBigDecimalTotalRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer {

	public TableBigDecimalTotalRenderer() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	}
	
	public Component getTableCellRendererComponent(
			JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);		
    	BigDecimal sum = BigDecimal.ZERO;
		//求本行除最后一列外各列之和
		for(int i=0; i<(table.getColumnCount() - 1); i++) {
			Object number = table.getValueAt(row, i);
			if(number instanceof BigDecimal) {
				sum = sum.add((BigDecimal)number);
			}
		}
    	// The label text was set above from the incoming value, so the computed sum reaches the
    	// screen only through the model on a later render.
    	table.setValueAt(sum, row, column);
    	return this; 
	}

	@Override
	public void addPrintExcelCell(int colums, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws Exception {
		// The value is cast to BigDecimal without a check, while the PDF path also accepts
		// Strings.
		WritableCell cell=new Label(colums, row, ClientUtil.getNumberStringWithTwoDigits((BigDecimal)value), format);
		sheet.addCell(cell);
	}

	@Override
	public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
		PdfPCell cell=new PdfPCell();
		if(value instanceof BigDecimal) {
			cell.setPhrase(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits((BigDecimal)value), font));
		}
		if(value instanceof String) {
			cell.setPhrase(TemplateGenerator.getPhraseFromText(value.toString(), font));
		}
		return cell;
	}

}
