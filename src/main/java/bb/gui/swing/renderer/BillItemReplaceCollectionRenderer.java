/*
 * Shows a collection of bill-item replacements as one line per replacement, "number,type : ratio",
 * for cells and for Excel and PDF exports. Both export paths build the same newline-joined text
 * and pass it through PermissionPanel.getPrice before writing it.
 */
package bb.gui.swing.renderer;

import bb.common.BillItemReplacementVO;
import bb.gui.ClientUtil;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.PrintInfoRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.util.Collection;
import java.util.Iterator;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

/**
 * 渲染类型为Collection<BillItemReplacementVO>
 */
public class BillItemReplaceCollectionRenderer extends CollectionRenderer implements PrintInfoRenderer {


	/**
	 * Items that are not BillItemReplacementVO give an empty string; the ratio is formatted by
	 * ClientUtil.getNumberStringWithoutEndZero.
	 */
	protected String getItemString(Object item) {
		if (item instanceof BillItemReplacementVO) {
			BillItemReplacementVO vo = (BillItemReplacementVO) item;
			return vo.getReplacePartNumber() + "," + vo.getReplacePartType() + " : " + ClientUtil.getNumberStringWithoutEndZero(vo.getRatio());
		}
		return "";
	}

	@Override
	public void addPrintExcelCell(int colums, int row, Object vo, Object value,
			WritableCellFormat format, WritableSheet sheet) throws Exception {
		String text="";
		// A value that is not a Collection still produces a cell, starting from empty text.
		if(value instanceof Collection){
			Iterator it = ((Collection) value).iterator();
			while(it.hasNext()){
				Object item = it.next();
				// The join tests for empty text rather than for the first item, so for a
				// non-replacement item followed by a replacement, the first yields "" and the
				// replacement's line follows with no leading newline.
				if(text.isEmpty()){
					text = getItemString(item);
				}else{
					text += "\n"+getItemString(item);
				}
			}
		}
        // The Excel text goes through PermissionPanel.getPrice, as the PDF cell text does.
        text = PermissionPanel.getPrice(text);
		Label l = new Label(colums, row, text, format);
		sheet.addCell(l);
	}

	@Override
	public PdfPCell getPrintCell(Object vo, Object value, Font font)
			throws Exception {
		// Always returns a cell, even for values that are not collections.
		PdfPCell cell = new PdfPCell();
		String text="";
		if(value instanceof Collection){
			Iterator it = ((Collection) value).iterator();
			while(it.hasNext()){
				Object item = it.next();
				if(text.isEmpty()){
					text = getItemString(item);
				}else{
					text += "\n"+getItemString(item);
				}
			}
		}
		text = PermissionPanel.getPrice(text);
		cell.setPhrase(TemplateGenerator.getPhraseFromText(text, font));
		return cell;
	}
}
