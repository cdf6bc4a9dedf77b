/*
 * Shows a permission's description instead of its id, in the table and in Excel and PDF exports.
 * The table reads the row's PermissionListResult from a HyperElementTable node, while the exports
 * cast the row VO. Both pass the id through SecurityUtil.getPermissionDescription.
 */
package bb.gui.swing.renderer;

import bb.common.PermissionListResult;
import bb.gui.base.BB2Node;
import bb.gui.print.TemplateGenerator;
import bb.gui.security.SecurityUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PrintInfoRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.JTable;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class PermissionDescriptionRenderer extends CenteredRenderer implements PrintInfoRenderer
{
	
	public Component getTableCellRendererComponent(JTable table, Object value,boolean isSelected, boolean hasFocus, int row, int column)
	{
		super.getTableCellRendererComponent(table, value, isSelected,hasFocus, row, column);
		// Other tables, or rows holding other objects, keep the text super derived from the cell
		// value.
		if(table instanceof HyperElementTable)
		{
			HyperElementTable htable=(HyperElementTable) table;
			BB2Node node = (BB2Node) htable.getElementByRowIndex(row);
			if (node.getUserObject() instanceof PermissionListResult)
			{
				PermissionListResult result = (PermissionListResult)node.getUserObject();	
				String text=result.getPermissionId();
				text = SecurityUtil.getPermissionDescription(text);
				setText(text);
				
			}
		}

		// An empty or null text sets a null tooltip, so no tooltip appears.
		setToolTipText(getText() == null ? null : "".equals(getText()) ? null : getText());
		return this;
	}
	
	public void addPrintExcelCell(int column, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws Exception
	{
		// The row object must be a PermissionListResult and the cell value is not used. The label
		// is built without the passed format.
		PermissionListResult result = (PermissionListResult) vo;
		String text=result.getPermissionId();
		text = SecurityUtil.getPermissionDescription(text);
		Label lb = new Label(column, row, text);
		sheet.addCell(lb);
	}

	public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception
	{
		// Uses the same lookup as the Excel path, wrapped in a phrase with the given font.
		PermissionListResult result = (PermissionListResult) vo;
		String text=result.getPermissionId();
		text = SecurityUtil.getPermissionDescription(text);
		PdfPCell cell = new PdfPCell();
		cell.setPhrase(TemplateGenerator.getPhraseFromText(text, font));
		return cell;
	}
		
}
