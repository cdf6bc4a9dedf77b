/*
 * Centered cell renderer that shows QA type keys translated. It uses the same translation when the
 * value goes into Excel and PDF exports. getI18N derives a "General." lookup key from the raw
 * text.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

/**
 *  auto I18N for QA type
 */
public class QATypeRenderer extends DefaultTableCellRenderer {

	public QATypeRenderer() {
		this.setHorizontalAlignment(SwingConstants.CENTER);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		
		// The cast means only String values or null can be shown; the translated text also becomes
		// the tooltip.
		String text = getI18N((String)value);
		setText(text);
		setToolTipText(text);
		return this;
	}
	
	/**
	 * auto i18N
	 * @param key
	 * @return the translated text, or the key when no translation exists
	 */
	private String getI18N(String key){
		if(!ClientUtil.isNullObject(key)){
			// Spaces and slashes are removed to build the key, so "In Process/QA" looks up
			// "General.InProcessQA".
			String text = "General."+key.toString().replaceAll(" ", "").replaceAll("/", "");
			String str = BB2Translator.getString(text);
			// A translator result equal to the lookup key is treated as no translation.
			if(str.equals(text)){
				return key.toString();
			}else{
				return str;
			}
		}else{
			// Values that ClientUtil treats as null show as blank.
			return "";
		}

	}

	
	/**
	 * print excel
	 */
	public void addPrintExcelCell(int colums, int row, Object vo, Object value,
			WritableCellFormat format, WritableSheet sheet) throws Exception {
		// Writes the translated text as a label cell at the given column and row, using the
		// caller's format.
		WritableCell cell = new Label(colums,row,getI18N((String)value),format);
		sheet.addCell(cell);
	}

	/**
	 * print pdf
	 */
	public PdfPCell getPrintCell(Object vo, Object value, Font font)
			throws Exception {
		PdfPCell cell = new PdfPCell();
		cell.setPhrase(TemplateGenerator.getPhraseFromText(getI18N((String)value), font));
		return cell;
	}

}
