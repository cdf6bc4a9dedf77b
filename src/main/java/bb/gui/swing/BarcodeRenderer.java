/*
 * Print-only renderer that turns a bean property into a barcode: an image anchored in an Excel
 * cell, or a barcode PDF cell. On screen it behaves as the default table cell renderer.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.base.ReflectUtil;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Image;

import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.WritableCellFormat;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;

public class BarcodeRenderer extends DefaultTableCellRenderer implements
		PrintInfoRenderer {
	String propertyName = "";

	public BarcodeRenderer() {
		super();
	}

	public BarcodeRenderer(String propertyName) {
		super();
		this.propertyName = propertyName;
	}

	@Override
	public void addPrintExcelCell(int column, int row, Object vo, Object value,
			WritableCellFormat format, WritableSheet sheet) throws Exception {
		// If vo lacks the property, the property name itself is encoded; with the no-argument
		// constructor that name is the empty string.
		Object printValue = this.propertyName;
		if (ReflectUtil.ispropertyNameExist(vo, propertyName))
			printValue = ReflectUtil.getObjectBeanValue(vo, propertyName);
		if (printValue != null) {
			Image awtImage = TemplateGenerator.getBarcodeAwtImage(printValue
					.toString(), 1, 1, false);

			// The image is 0.9 by 0.8 cells and is then shifted in by 0.05 and 0.1, which leaves
			// equal gaps: 0.05+0.9+0.05 and 0.1+0.8+0.1 each make one cell.
			WritableImage image = new WritableImage(column, row, 0.9, 0.8,
					ClientUtil.getByteArrayFromImage(awtImage));
			sheet.addImage(image);
			image.setColumn(column + 0.05);
			image.setRow(row + 0.1);
			// The row and column are enlarged to fit the image; jxl row heights are in twentieths
			// of a point, so 800 is 40 points.
			sheet.setRowView(row, 800); 
			sheet.setColumnView(column, 20);
		}
	}

	@Override
	public PdfPCell getPrintCell(Object vo, Object value, Font font)
			throws Exception {
		Object printValue = this.propertyName;
		if (ReflectUtil.ispropertyNameExist(vo, propertyName))
			printValue = ReflectUtil.getObjectBeanValue(vo, propertyName);
		if (printValue != null) {
			PdfPCell cell = TemplateGenerator.getBarcodeCell(
					printValue.toString(), font);
			cell.setFixedHeight(200);
			return cell;
		}
		// A null property value yields an empty cell.
		return new PdfPCell();
	}

}
