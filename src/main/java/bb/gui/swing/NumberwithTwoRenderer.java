/*
 * Shows numbers in table cells right-aligned with two decimals, and exports the same values to
 * Excel and PDF. Swing rendering formats Number values through ClientUtil and shows "0.00" for
 * values ClientUtil treats as null. The Excel path writes a real numeric cell, while the PDF path
 * writes a text phrase.
 */
package bb.gui.swing;

import bb.common.BB2Util;
import bb.gui.ClientUtil;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.NumberFormat;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;

public class NumberwithTwoRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer{
	private boolean number = false;
	public NumberwithTwoRenderer(){
		setHorizontalAlignment(JLabel.RIGHT);	
	}
	public NumberwithTwoRenderer(String number){
		this(number, "true");
	}
	/**
	 * Only the first argument is read: if it equals "true" after trimming, in any case, the number
	 * flag is set.
	 */
	public NumberwithTwoRenderer(String number, String showZero){
		if(number.trim().equalsIgnoreCase("true")){
			this.number = true;	
		}
		setHorizontalAlignment(JLabel.RIGHT);		
	}

	@Override
	public Component getTableCellRendererComponent(JTable table,
												   Object value,
												   boolean isSelected,
												   boolean hasFocus,
												   int row,
												   int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// A non-null value that is not a Number keeps the text the default renderer gave it.
		if(!ClientUtil.isNullObject(value)){
			if(value instanceof Number){ 
				Number date = (Number)value;
				String text = ClientUtil.getNumberStringWithTwoDigits(date);
				setText(text);
				setToolTipText(text);
			}
		}else{
			setText("0.00");
			setToolTipText("0.00");			
		}
		return this;
	}
	@Override
	public void addPrintExcelCell(int colum,int row, Object vo, Object value, WritableCellFormat cellFormat, WritableSheet sheet)
			throws Exception {
		// Null or empty values are written as zero, so the Excel cell is always numeric.
		if(value==null){
			value="0.00";
		}else if(BB2Util.isEmptyString(value.toString())){
			value="0.00";
		}

		WritableCellFormat moneyCellFormat=new WritableCellFormat(new WritableFont(WritableFont.ARIAL,8), new NumberFormat("#,##0.00"));
		String numberStr=ClientUtil.getNumberStringWithTwoDigits(ClientUtil.getStringBigDeciaml(value.toString()));
		// Commas in the formatted string are stripped so Double.valueOf can parse it, and the
		// #,##0.00 cell format puts grouping back on display.
		numberStr=numberStr.trim().replaceAll(",", "");
		WritableCell cell=new jxl.write.Number(colum,row,Double.valueOf(numberStr).doubleValue(),moneyCellFormat);
		sheet.addCell(cell);
	}
	@Override
	public PdfPCell getPrintCell(Object vo,Object value, Font font) throws Exception {
		PdfPCell cell=new PdfPCell();
		// A null value gives an empty cell with no phrase.
		if(value!=null){
			cell.setPhrase(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(ClientUtil.getStringBigDeciaml(value.toString())), font));	
		}				
		return cell;
	}
}
