/*
 * Exports a BaseReportUI's table to a spreadsheet and to a PDF. Both paths use the same title,
 * made of the company name fetched from the server, the report title and the selected month
 * display name. Both also pass column 0 through the screen's getI18nRowHeaderString, while other
 * cells are copied as they are.
 */
package bb.gui.acc.multicom;

import bb.common.CompanyVO;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TableCellFilter;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.server.CompanySettingServerActionManager;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;

import javax.swing.JTable;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class BaseReportPrintGenerator extends TemplateGenerator {

	private BaseReportUI ui = null;

	/**
	 * A 5-point font shared by the PDF title, column headers and values.
	 */
	private Font pdfFont = new Font(PrintConstant.BASE_FONT, 5f);

	public BaseReportPrintGenerator(BaseReportUI ui) {
		this.ui = ui;
	}

	@Override
	protected boolean shouldRotate() {
		// Always requests a rotated page for this report.
		return true;
	}

	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		final WritableSheet sheet = workbook.createSheet(ui.getTitle(), 0);
		// Column 0 holds the row headers and is widened to 50.
		sheet.setColumnView(0, 50);
		// The title goes in sheet row 1 at column 2. row is then advanced twice, so the table
		// starts at row 3 and row 2 stays blank.
		int row = 1;
		addXLSCell(sheet, 2, row++, createTitle(), getFontBoldBorderCenter8());
		row++;

		final TableCellFilter filter = new TableCellFilter() {
			public Object getValueAt(JTable table, int row, int column) {
				if (column == 0)
					return ui.getI18nRowHeaderString(table.getValueAt(row,
							column));
				return table.getValueAt(row, column);
			}
		};

		XlsPrintUtil.addTableToSheet(sheet, 0, row, ui.getTable(), true, true,
				this, filter);
	}

	private String createTitle() throws Exception {
		final CompanyVO companyVO = CompanySettingServerActionManager
				.getInstance().getCompanySettings();
		return companyVO.getCompanyName() + " " + ui.getTitle() + "    "
				+ ui.getSelectedMonthDisplayName();
	}

	@Override
	protected void addItemTable(Document document) throws Exception {
		final Paragraph head = new Paragraph();
		head.add(getPhraseFromText(createTitle(), pdfFont));
		head.add(getPhraseFromText("\n", pdfFont));
		head.setAlignment(Paragraph.ALIGN_CENTER);
		document.add(head);

		final ItextTableBuilder builder = new ItextTableBuilder(document, ui
				.getTable()) {

			public Font getValueFont() {
				return pdfFont;
			}

			@Override
			public Font getColumnFont() {
				return pdfFont;
			}

			@Override
			protected Object getValueAt(JTable table, int row, int column) {
				if (column == 0) {
					return ui.getI18nRowHeaderString(table.getValueAt(row,
							column));
				}
				return table.getValueAt(row, column);
			}

		};

		// 将表格加入文档中
		PdfPTable pdfTable = builder.getItextTable();
		// Stretches the table to the full page width.
		pdfTable.setWidthPercentage(100.0F);
		document.add(pdfTable);
	}

}
