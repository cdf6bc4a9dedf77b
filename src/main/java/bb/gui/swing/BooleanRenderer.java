/*
 * Renders true/false values as icons in table cells and converts the same values for PDF and Excel
 * output. Booleans and yes/no strings are read the same way on every path: an empty string,
 * "false" or "n" is false, and any other string is true. drawX, fixed at construction, decides
 * whether false shows a cross (an icon on screen and in PDF, "X" in Excel) or stays blank.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;

public class BooleanRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer {

	protected static ImageIcon checkIcon = ClientUtil.getIcon("check.gif");

	protected static ImageIcon selectIcon = ClientUtil.getIcon("check_white.gif");

	protected static ImageIcon unCheckIcon = ClientUtil.getIcon("close.png");

	/**
	 * Holds only "true" or "false"; the constructor maps "true" or "Y" in any case to "true" and
	 * everything else to "false".
	 */
	private String drawX = "";
	
	public BooleanRenderer(){
		this("");
	}
	/**
	 * The argument must not be null, since equalsIgnoreCase is called on it.
	 */
	public BooleanRenderer(String drawX) {
		this.setHorizontalAlignment(SwingConstants.CENTER);
		if( drawX.equalsIgnoreCase("true") || drawX.equalsIgnoreCase("Y") )
			this.drawX = "true";
		else
			this.drawX = "false";
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// Null is treated as false, so the icon logic and the tooltip below work on it.
		if (value == null) {
			value = Boolean.FALSE;
		}
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// The icon is cleared first because the renderer is reused; a value that is neither
		// Boolean nor String ends with no icon.
		this.setIcon(null);
		if (value instanceof Boolean && value != null) {
			boolean booleanValue = (Boolean) value;
			if (booleanValue) {
				if (isSelected) {
					this.setIcon(selectIcon);
				} else {
					this.setIcon(checkIcon);
				}
			} else {
				if (drawX.equalsIgnoreCase("true")) {
					this.setIcon(unCheckIcon);
				} else {
					this.setIcon(null);
				}
			}
		}
		if (value instanceof String) {
			if (isFalseText((String) value)) {
				if (drawX.equalsIgnoreCase("true")) {
					this.setIcon(unCheckIcon);
				} else {
					this.setIcon(null);
				}
			} else {
				if (isSelected) {
					this.setIcon(selectIcon);
				} else {
					this.setIcon(checkIcon);
				}
			}
		}
		// 清除文字
		this.setText("");
		this.setToolTipText(value.toString());
		return this;
	}


	/**
	 * Empty, "false" and "n", ignoring case and surrounding spaces, count as false.
	 */
	private static boolean isFalseText(String value) {
		String text = value.trim();
		return text.equals("") || text.equalsIgnoreCase("false") || text.equalsIgnoreCase("n");
	}

	public String getDrawX() {
		return drawX;
	}


	public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
		PdfPCell cell = new PdfPCell();
		// A null value gives an empty PDF cell, unlike the screen, where null counts as false.
		if( value == null)
			return cell;
		boolean drawX = this.getDrawX().equalsIgnoreCase("true");
		if (value instanceof Boolean) {
			Boolean b = (Boolean)value;
			if (b )
				cell = new PdfPCell(Image.getInstance(checkIcon.getImage(), null));
			else if (drawX)
				cell = new PdfPCell(Image.getInstance(unCheckIcon.getImage(), null));
			else {
				Phrase phrase2 = TemplateGenerator.getPhraseFromText("", font );
				cell = new PdfPCell(phrase2);
			}
		} else {
			// A value that is neither Boolean nor String throws ClassCastException here. In the
			// PDF, empty, "false" and "n" count as false, as in the on-screen rendering.
			if( isFalseText((String)value)){
				if (drawX) 
					cell = new PdfPCell(Image.getInstance(unCheckIcon.getImage(), null));
				else {
					Phrase phrase2 = TemplateGenerator.getPhraseFromText("", font );
					cell = new PdfPCell(phrase2);
				}
			}else
				cell = new PdfPCell(Image.getInstance(checkIcon.getImage(), null));
		}
		return cell;
	}


	/**
	 * Excel gets letters rather than images: "Y" for true, and "X" or blank for false depending on
	 * drawX.
	 */
	public void addPrintExcelCell(int colums, int row, Object vo, Object value,	WritableCellFormat format, WritableSheet sheet) throws Exception {
		WritableImage cell = null;
		Label label = null;
		boolean drawX = this.getDrawX().equalsIgnoreCase("true");
		if (value instanceof Boolean) {
			Boolean b = (Boolean)value;
			if (b )
				label = new Label(colums, row, "Y",format);
			else if (drawX)
				label = new Label(colums, row, "X",format);
			else {
				label = new Label(colums, row, "",format);
			}
		} else if (value instanceof String) {
			if( isFalseText((String)value)){
				if (drawX) 
					label = new Label(colums, row, "X",format);
				else {
					label = new Label(colums, row, "",format);
				}
			}else
				label = new Label(colums, row, "Y",format);
		}
		// A value of any other type, including null, leaves label unset and is written as an empty
		// label.
		if( label != null){
			sheet.addCell(label);
		}else if( cell!= null){
			sheet.addImage(cell);
		}else
			sheet.addCell(new Label(colums, row, "",format));
	}

}
