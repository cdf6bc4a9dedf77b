/*
 * Renders a status value in a table cell, a PDF cell and an Excel cell, each time translating it
 * through a key made by upper-casing the value, removing spaces and slashes, and prefixing
 * "GeneralStatusComboBox.". Only the table path checks whether the lookup came back unchanged and
 * then falls back to the raw value. The PDF and Excel paths use whatever the translator returns.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class StatusRenderer
    extends DefaultTableCellRenderer implements
				   PrintInfoRenderer {

  public StatusRenderer() {
    super();
    // Status text is centred in its column.
    setHorizontalAlignment(CENTER);
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
						 boolean isSelected, boolean hasFocus, int row, int column) {
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    // Values that ClientUtil.isNullObject flags show as empty text; otherwise, for example,
    // "Open/Closed" becomes the key "GeneralStatusComboBox.OPENCLOSED".
    if (!ClientUtil.isNullObject(value)) {
      String str = BB2Translator.getString(
					 "GeneralStatusComboBox." + value.toString().toUpperCase().
					 replaceAll(" ", "").
					 replaceAll("/", ""));
      // An answer equal to the key itself means no translation exists, so the raw value is shown
      // instead.
      if (str.equals(
         "GeneralStatusComboBox." + value.toString().toUpperCase().replaceAll(" ", "").replaceAll("/", ""))) {
	setText(value.toString());
      } else
	setText(BB2Translator.getString("GeneralStatusComboBox."+value.toString().toUpperCase().replaceAll(" ", "").replaceAll("/", "")));
    } else setText("");
    return this;
  }

  public PdfPCell getPrintCell(Object vo,
			     Object value,
			     Font font) throws Exception  {
    PdfPCell cell = new PdfPCell();
      // A null value gives an empty cell, not null.
      if (value == null) {
    	  return  cell;
      }
      if (!ClientUtil.isNullObject(value.toString())) {
        Phrase system = TemplateGenerator.getPhraseFromText(BB2Translator.getString("GeneralStatusComboBox."+value.toString().toUpperCase().replaceAll(" ", "").replaceAll("/", "")),font);
        cell = new PdfPCell(system);
      }
    return cell;
  }

  public void addPrintExcelCell(int colums,int row,Object vo,
				Object value,
				WritableCellFormat format,
				WritableSheet sheet) throws Exception {
      // A null value writes an empty label, while a value whose text isNullObject flags writes no
      // cell at all.
      if (value == null) {
    	  Label l = new Label(colums,row,"",format);
	  sheet.addCell(l);
      } else if (!ClientUtil.isNullObject(value.toString())) {
        Label system = new Label(colums,row,BB2Translator.getString("GeneralStatusComboBox."+value.toString().toUpperCase().replaceAll(" ", "").replaceAll("/", "")),format);
	sheet.addCell(system);
      }

  }
}
