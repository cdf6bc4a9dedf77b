/*
 * Exports the report table to an Excel sheet named after the window title, with the title in bold
 * at column 3, row 1 and the table starting at row 3.
 */
package bb.gui.ware.inventory;

import bb.common.CustomerFeedbackVO;
import bb.gui.print.TableCellFilter;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.swing.HyperElementTable;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class WarehouseMonthlyAmountHistoryReportUIPrintGenerator extends TemplateGenerator
{

	private WarehouseMonthlyAmountHistoryReportUI ui = null;
	CustomerFeedbackVO vo = null;

	protected WarehouseMonthlyAmountHistoryReportUIPrintGenerator(WarehouseMonthlyAmountHistoryReportUI ui)
	{
		this.ui = ui;
	}

	protected boolean shouldRotate()
	{
		return true;
	}

	public void addXLSData(WritableWorkbook workbook) throws Exception
	{
		WritableSheet sheet = workbook.createSheet(ui.getTitle(), 0);
		HyperElementTable table = ui.getTable();

		// Takes each cell's text from that cell's own renderer with selection off, so the sheet
		// matches the screen, and turns the "-" placeholder into an empty cell; the cast assumes
		// every renderer returns a JLabel.
		TableCellFilter filter = new TableCellFilter()
		{

			public Object getValueAt(JTable table, int row, int column)
			{
				TableCellRenderer renderer = table.getCellRenderer(row, column);
				Component c = renderer.getTableCellRendererComponent(table, table.getValueAt(row, column), false, false,
						row, column);
				JLabel label = (JLabel) c;
				String text = label.getText();
				if (!text.equals("-")) //$NON-NLS-1$
				{
					return label.getText();
				}
				else
				{
					return ""; //$NON-NLS-1$
				}
			}
		};
		sheet.addCell(new Label(3, 1, ui.getTitle(), getFontBoldCenter14()));
		XlsPrintUtil.addTableToSheet(sheet, 0, 3, table, true, true, ui.getConcretGenerator(), filter);
	}
}
