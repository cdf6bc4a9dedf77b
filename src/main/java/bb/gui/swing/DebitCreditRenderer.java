/*
 * Turns a code string into a translated debit, credit or equal label. One mapping feeds the table
 * cell, the jxl Excel cell and the PDF cell, so all three show the same text. When simpleMode is
 * "true", in any case, debit and credit use their short labels; equal has no short form.
 */
package bb.gui.swing;

import bb.gui.i18n.BB2Translator;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.JTable;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class DebitCreditRenderer extends CenteredRenderer implements PrintInfoRenderer{
	private String debit = BB2Translator.getString("DebitCreditRenderer.Debit");
	private String credit = BB2Translator.getString("DebitCreditRenderer.Credit");
	private String equal = BB2Translator.getString("DebitCreditRenderer.Equal");
	private String simpleDebit = BB2Translator.getString("DebitCreditRenderer.SimpleDebit");
	private String simpleCredit =BB2Translator.getString("DebitCreditRenderer.SimpleCredit");
	/**
	 * Kept as a string and compared with "true" ignoring case; any other value selects the full
	 * labels.
	 */
	private String simpleMode="false";
	
	public DebitCreditRenderer(){
		this("false");
	}
	
	public DebitCreditRenderer(String simpleMode){
		 this.simpleMode = simpleMode;
	}
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column){
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		
		String displayText = getDisplayText(value,simpleMode);

		setText(displayText);
		// The tooltip repeats the translated label, not the raw code.
		setToolTipText(getText());
		return this;
	}
	
	/**
	 * Matches only the first letter after trimming and lowercasing: " Credit " gives the credit
	 * label, "d" gives debit, "e..." gives equal. Any other string, null or a non-String value
	 * gives an empty string.
	 */
	private String getDisplayText(Object value, String simpleMode) {
		String returnText = "";
		if ( value instanceof String){
			String text = ((String) value).trim().toLowerCase();
			if(text.startsWith("d")){
				if("true".equalsIgnoreCase(simpleMode)) returnText = simpleDebit;
				else returnText = debit;
			}
			if(text.startsWith("c")){
				if("true".equalsIgnoreCase(simpleMode)) returnText = simpleCredit;
				else returnText = credit;
			}
			if(text.startsWith("e")){
				returnText = equal;
			}
		}
		return returnText;
	}

	@Override
	public void addPrintExcelCell(int colums, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws Exception{
		 String text = getDisplayText(value,simpleMode);
		 // Writes the same translated text as the screen into the sheet at the given column and
		 // row with the caller's format.
		 Label label = new Label(colums,row, text, format);
		 sheet.addCell(label);
	}

	@Override
	public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
		 String text = getDisplayText(value,simpleMode);
		 PdfPCell cell = new PdfPCell();
		 cell.setPhrase(TemplateGenerator.getPhraseFromText(text, font));
		return cell;
	}
}
