/*
 * Prints a profit-and-loss statement as a rotated PDF. It starts with a two-column summary of
 * gross margin and return on sales. Then it adds one nine-column table per tree produced by a
 * ProfitAndLostStatement9TablePane loaded with the same result. showGl sets the inactive filter on
 * every tree and showSub sets how far each tree expands. The page header lists the current and
 * prior period ranges and the company unit.
 */
package bb.gui.manage;

import bb.common.ProfitLossStatementResult;
import bb.gui.ClientUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;

public class ProLossPrintGenerator extends TemplateGenerator {
	ProfitLossStatementResult result;
	Font columnFont = PrintConstant.COLUMN_FONT;
	Font valueFont = PrintConstant.VALUE_FONT;
	private boolean showGl;
	private boolean showSub;

	/**
	 * The setting pane's data must be a ProfitLossStatementResult, otherwise the cast throws
	 * ClassCastException.
	 */
	public ProLossPrintGenerator(ProLossPrintSettingPane settingPane) {
		this.result = (ProfitLossStatementResult) settingPane.getData();
		this.showGl = settingPane.isShowGl();
		this.showSub = settingPane.isShowSub();
	}

	/**
	 * With no setting pane, both flags are true: no inactive filter, and every tree level
	 * expanded.
	 */
	public ProLossPrintGenerator(ProfitLossStatementResult result) {
		this.result = result;
		this.showGl = true;
		this.showSub = true;
	}

	@Override
	protected boolean shouldRotate() {
		return true;
	}

	@Override
	protected void addItemTable(Document document) throws Exception {
		PdfPTable table = new PdfPTable(2);
		table.setHorizontalAlignment(PdfPTable.ALIGN_CENTER);
		// One cell is reused for all four summary cells. Its alignment switches to left for labels
		// and right for values before each add.
		PdfPCell cell = new PdfPCell();

		cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);

		cell.setPhrase(getPhraseFromText(ManagementUtil
				.getString("ProLossPrintGenerator.Grossmargin"), columnFont));
		table.addCell(cell);

		cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
		cell.setPhrase(getPhraseFromText(ClientUtil
				.getNumberStringWithTwoDigits(result.getGrossMargin()),
				columnFont));
		table.addCell(cell);

		cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
		cell.setPhrase(getPhraseFromText(ManagementUtil
				.getString("ProLossPrintGenerator.Returnonsales"), columnFont));
		table.addCell(cell);

		cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
		cell.setPhrase(getPhraseFromText(ClientUtil
				.getNumberStringWithTwoDigits(result.getReturnOnSales()),
				columnFont));
		table.addCell(cell);

		// Leaves 10 points between the summary table and the first tree table.
		table.setSpacingAfter(10.0f);
		document.add(table);

		// Built only to turn the result into tree tables for printing; the pane itself is never
		// displayed.
		ProfitAndLostStatement9TablePane tablePane = new ProfitAndLostStatement9TablePane();
		tablePane.setData(result);

		ProfitLossStatementItemResultHyperTTreeTable[] treeTables = tablePane
				.get9Trees();

		for (int i = 0; i < treeTables.length; i++) {

			// Passing !showGl turns the inactive filter on exactly when GL rows are hidden.
			treeTables[i].addTreeTableInactiveFilter(!showGl);
			// showSub expands every level; otherwise expandTwo limits how far each tree opens.
			if (showSub)
				treeTables[i].expandAll();
			else
				treeTables[i].expandTwo();
			ItextTableBuilder itxTableBuilder = new ItextTableBuilder(document,
					treeTables[i]) {
				@Override
				public Font getValueFont() {
					return PrintConstant.VALUE_FONT_8;
				}

				@Override
				public Font getColumnFont() {
					return PrintConstant.TITLE_FONT_8;
				}
			};
			PdfPTable itemTable = itxTableBuilder.getItextTable();
			// Nine widths, so each tree table must have nine columns; iText's setWidths throws
			// DocumentException on a count mismatch. The third column is the widest, 30 out of
			// 105.
			itemTable.setWidths(new int[] { 10, 5,30, 10, 10, 10, 10, 10, 10 });
			document.add(itemTable);
		}
	}

	@Override
	protected ArrayList<String> getHeardTableData() {
		ArrayList<String> data = new ArrayList<String>();
		data.add(ManagementUtil
				.getString("ProLossPrintGenerator.CurrentPeriod"));
		data.add(ClientUtil.getDateLocalString(result.getCurrentPeriodFrom()));
		data.add(ManagementUtil.getString("ProLossPrintSettingPane.to"));
		data.add(ClientUtil.getDateLocalString(result.getCurrentPeriodTo()));
		data.add(ManagementUtil.getString("ProLossPrintGenerator.PriorPeriod"));
		data.add(ClientUtil.getDateLocalString(result.getPriorPeriodFrom()));
		data.add(ManagementUtil.getString("ProLossPrintSettingPane.to"));
		data.add(ClientUtil.getDateLocalString(result.getPriorPeriodTo()));
		data
				.add(ManagementUtil
						.getString("ProLossPrintSettingPane.CompanyUnit"));
		data.add(result.getCompanyUnitId());
		// These two blanks bring the header list to twelve entries: label, from, "to", to-date for
		// each of the two periods, then the company-unit label and id, then the padding.
		data.add("");// for the layout
		data.add("");

		return data;
	}

}
