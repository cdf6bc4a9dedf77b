/*
 * Renders image cells in tables and exports the same images to Excel and PDF. It accepts ImageIcon
 * values or raw image bytes, which are turned into an icon through BB2Util; any other value yields
 * an empty cell. The last table rendered is remembered and used as the image observer during
 * export.
 */
package bb.gui.swing;

import bb.common.BB2Util;

import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jxl.write.WritableCellFormat;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;

import twaver.TWaverUtil;

/**
 * 用于Picture的显示
 *
 */

public class PictureRenderer extends JLabel implements TableCellRenderer, bb.gui.swing.MaxRowHeight,bb.gui.swing.PrintInfoRenderer {


	/**
	 * Set on each render; it stays null if export runs before any cell has been painted.
	 */
	private JTable table = null;

	public PictureRenderer()
	{
		setHorizontalAlignment(SwingConstants.CENTER);
		setOpaque(true);
	}
	
	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// The single label instance is reused for every cell, so the colors are reset on each call
		// to follow selection.
		setBackground(isSelected?table.getSelectionBackground():table.getBackground());
		setForeground(isSelected?table.getSelectionForeground():table.getForeground());					
		
		this.table = table;
		
		// Clearing first stops a null or non-image value from showing the icon of the previously
		// rendered cell.
		setIcon(null);
        if(value instanceof ImageIcon)
        {
        	ImageIcon imageIcon = (ImageIcon)value;
        	// Using the table as observer lets image loading or animation updates repaint the
        	// table.
        	imageIcon.setImageObserver(table);
        	setIcon(imageIcon);
        }else if(value instanceof byte[]){
        	byte[] array = (byte[])value;
        	ImageIcon imageIcon = BB2Util.getImageIconFromByteArray(array);
        	imageIcon.setImageObserver(table);
        	setIcon(imageIcon);
        }
        return this;
	}

	public void addPrintExcelCell(int colums,
			int row, Object vo, Object value, WritableCellFormat format,
			WritableSheet sheet) throws Exception {

		ImageIcon icon = null;
		if(value instanceof ImageIcon)
        {
			icon = (ImageIcon)value;
		
        }else if(value instanceof byte[]){
        	byte[] array = (byte[])value;
        	icon =BB2Util.getImageIconFromByteArray(array);
        }
		
		if(icon!=null){
			icon.setImageObserver(table);
			// The image is anchored at the given column and row and spans exactly one cell, stored
			// as PNG bytes.
			WritableImage wi =new WritableImage(colums, row, 1.0,1.0,TWaverUtil.getByteArrayFromImage(icon.getImage(),"png"));
			// Row height grows with the icon: a 40-pixel-high icon gives a row view of 40 * 15 =
			// 600.
			sheet.setRowView(row,icon.getIconHeight()*15);
			sheet.addImage(wi);
		}
	}

	public PdfPCell getPrintCell(Object vo, Object value, Font font)
			throws Exception {
		ImageIcon icon = null;
		if(value instanceof ImageIcon)
        {
			icon = (ImageIcon)value;
		
        }else if(value instanceof byte[]){
        	byte[] array = (byte[])value;
        	icon = BB2Util.getImageIconFromByteArray(array);
        }
		// Without an image the returned cell is blank, so the PDF keeps its column layout.
		PdfPCell cell = new PdfPCell() ;
		if(icon != null){
			icon.setImageObserver(table);
			Image  image = Image.getInstance(icon.getImage(), null);
			cell.setImage(image);
		}
		return cell;
	}
}
