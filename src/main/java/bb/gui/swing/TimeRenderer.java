/*
 * Shows Date values as local time strings, with or without a time zone, in table cells (also as
 * the tooltip), PDF cells and Excel cells, all formatted by ClientUtil.getTimeLocalString. A value
 * that is not a Date keeps the default renderer text in the table, gives an empty PDF cell and
 * adds no Excel cell.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;

import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

/**
 * 把本地时间显示成字符串显示在JTable中
 *
 */
public class TimeRenderer
    extends DefaultTableCellRenderer implements
	PrintInfoRenderer {

  /**
   * Decides whether the formatted text includes the time zone; the no-argument constructor sets it
   * to true.
   */
  private boolean withTimeZone = true;

  public TimeRenderer() {
    this(true);
  }

  public TimeRenderer(boolean withTimeZone) {
    super();
    setHorizontalAlignment(CENTER);
    this.withTimeZone = withTimeZone;
  }

  public TimeRenderer(String withTimeZone) {
    super();
    setHorizontalAlignment(CENTER);
    // Only the exact string "true" turns it on; null, "TRUE" or "yes" give false.
    this.withTimeZone = withTimeZone != null &&
        withTimeZone.equals("true");
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
						 boolean isSelected, boolean hasFocus,
						 int row, int column) {
    // For non-Date values the text set by the default renderer stays: the value's toString, or
    // blank for null.
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    // A cell that sets no tooltip below (null) shows none, not the previous cell's.
    setToolTipText(null);
    if (value instanceof Date) {
      Date date = (Date) value;
      String text = ClientUtil.getTimeLocalString(date, withTimeZone);
      setText(text);
      setToolTipText(text);

    }
    return this;

  }

  public PdfPCell getPrintCell(Object vo,
			       Object value,
			       Font font) throws Exception  {
    PdfPCell cell = new PdfPCell();
    // A non-Date value yields an empty cell rather than null.
    if (value instanceof Date) {
      Date date = (Date) value;
      String text = ClientUtil.getTimeLocalString(date, withTimeZone);
      cell.setPhrase(new Phrase(text, font));
    }
    return cell;
  }

  public void addPrintExcelCell(int colums, int row, Object vo,
				Object value,
				WritableCellFormat format,
				WritableSheet sheet) throws Exception {
    // Non-Date values add nothing, leaving that sheet cell unset.
    if (value instanceof Date) {
      Date date = (Date) value;
      String text = ClientUtil.getTimeLocalString(date, withTimeZone);
      Label l = new Label(colums, row, text, format);
      sheet.addCell(l);
    }

  }
}
