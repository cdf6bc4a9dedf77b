/*
 * Produces the PDF and XLS printouts of one ship list and its items. The constructor takes the
 * ship list from the setting pane's data, hides the Detail column of its own items table and
 * installs a filter built from the status and sales-order range typed in that pane. addCustomInfo
 * writes two centred header paragraphs and then the filtered items as a bordered PDF table.
 * addXLSData writes a print date, two merged header rows and then the items from row 4. Both
 * output methods load the items into the same filtered table, so both outputs show the same rows.
 */
package bb.gui.plan.shiplist;

import bb.common.BB2TimeFactory;
import bb.common.ShipListItemVO;
import bb.common.ShipListVO;
import bb.gui.plan.PlanningUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusTextField;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.Element;
import twaver.VisibleFilter;
import twaver.table.TTableColumn;

public class ShipListPrintGenerator extends TemplateGenerator {

	/**
	 * Holds the pane whose fields were read when the filter was built.
	 */
	private ShipListPrintSettingPane settingPane = null;

	/**
	 * Taken from the pane's data once, in the constructor; later changes to that data do not reach
	 * this reference.
	 */
	ShipListVO vo;
	/**
	 * Same column configuration as the detail screen's table, but with its own filter; it stays
	 * empty until an output method installs the items.
	 */
	HyperElementTable table = new HyperElementTable(
			"/bb/gui/conf/resource/ShipListItems.xml");

	protected ShipListPrintGenerator(ShipListPrintSettingPane ui) {
		settingPane = ui;
		vo = (ShipListVO) settingPane.getData();

		// Hidden here, so the Detail column is left out of the PDF table and the XLS columns built
		// from this table.
		TTableColumn detailColumn = table.getColumnByName("Detail");
		detailColumn.setVisible(false);

		// The three inputs are read once and captured as finals, so the filter keeps using these
		// values even if the pane is edited later.
		final String fromSO = settingPane.txtFromSONumber.getText();
		final String toSO = settingPane.txtToSONumber.getText();
		final String status = settingPane.txtStatus.getSelectedItem()
				.toString();

		// The sales order range is only applied when all statuses are printed
		VisibleFilter filter = new VisibleFilter() {
			// Example with status ALL, from S000100 and to S000200: S000150 is kept, and both
			// S000050 and S000250 are dropped; with status OPEN, only items whose status equals
			// OPEN are kept, whatever their number.
			public boolean isVisible(Element node) {
				ShipListItemVO vo = (ShipListItemVO) node.getUserObject();
				boolean print = true;
				// Compared against the literal ALL, which is one of the options offered by the
				// pane's status combo box.
				if (!status.equals("ALL")) {
					if (!vo.getStatus().equals(status)) {
						print = false;
						return print;
					}
				} else if (!"".equals(toSO)) {
					// The comparison is lexicographic, so the range works as a numeric range only
					// when the numbers have equal length and the same prefix.
					if (vo.getPk().getSalesOrderNumber().compareTo(fromSO) < 0
							|| vo.getPk().getSalesOrderNumber().compareTo(toSO) > 0)
						return false;
				} else {
					// An empty To field leaves the range open at the top, so only the lower bound
					// is checked.
					if (vo.getPk().getSalesOrderNumber().compareTo(fromSO) < 0)
						return false;
				}

				return print;
			}
		};
		// The filter is installed once and applies to any data installed into the table
		// afterwards.
		table.addVisibleFilter(filter);
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		// The first header line holds ship list, owner and status; captions use the title font and
		// values use the value font.
		Paragraph title = new Paragraph();
		title.setAlignment(Phrase.ALIGN_CENTER);
		title
				.add(getPhraseFromText(PlanningUtil.getString("ShipListUI.ShipList") + " ",
						PrintConstant.TITLE_FONT));
		title.add(getPhraseFromText(vo.getShipList(), PrintConstant.VALUE_FONT));

		title
				.add(getPhraseFromText("   " + PlanningUtil.getString("ShipListPrintGenerator.Owner")
						+ " ", PrintConstant.TITLE_FONT));
		title.add(getPhraseFromText(vo.getOwnerName(),
				PrintConstant.VALUE_FONT));

		title
				.add(getPhraseFromText("   " + PlanningUtil.getString("ShipListPrintGenerator.Status")
						+ " ", PrintConstant.TITLE_FONT));
		// The status code is turned into its display text, as on the detail screen.
		title.add(getPhraseFromText(StatusTextField.getShowingText(vo
				.getStatus()), PrintConstant.VALUE_FONT));
		document.add(title);

		// The description is set on its own centred line below the first header line.
		title = new Paragraph();
		title.setAlignment(Phrase.ALIGN_CENTER);
		title
				.add(getPhraseFromText(PlanningUtil.getString("ShipListPrintGenerator.Description")
						+ " ", PrintConstant.TITLE_FONT));
		title.add(getPhraseFromText(vo.getDescription(),
				PrintConstant.VALUE_FONT));
		document.add(title);

		// The items are installed just before building, so the filter set up in the constructor
		// decides which rows go into the PDF.
		table.installTableData(vo.getShipListItems());
		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		builder.setPrintBorder(true);
		PdfPTable itemsTable = builder.getItextTable();
		// These are relative widths for 14 columns; iText's setWidths rejects an array whose
		// length differs from the table's column count, so this must match the visible columns.
		itemsTable.setWidths(new int[] { 5, 3, 4, 5, 5, 6, 5, 8, 18, 6, 6, 6, 4,
				12 });
		document.add(itemsTable);
	}

	@Override
	protected boolean shouldRotate() {
		return true;
	}

	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		// The sheet is named after the ship list number and placed first in the workbook.
		WritableSheet sheet = workbook.createSheet(vo.getShipList(), 0);

		// These are character widths for the first 11 columns only; any further columns keep the
		// default width.
		int[] widths = { 10, 5, 6, 6, 8, 6, 10, 20, 8, 5, 16 };
		for (int i = 0; i < widths.length; i++) {
			sheet.setColumnView(i, widths[i]);
		}

		// A Label is given column then row, so the caption sits at column 4 and the current time
		// at column 5 of row 0.
		WritableCell label = new jxl.write.Label(4, 0, PlanningUtil.getString(
				"ShipListPrintGenerator.PrintDate"), this.getFont8());
		sheet.addCell(label);
		label = new jxl.write.DateTime(5, 0, BB2TimeFactory.getBB2Time(),
				this.getDateCellFormat());
		sheet.addCell(label);

		// One line holding the company name, ship list, owner and display status, each pair
		// separated by three spaces.
		String header = CompanySettingServerActionManager.getInstance()
				.getCompanyName()
				+ "   "
				+ PlanningUtil.getString("ShipListPrintGenerator.ShipList")
				+ " "
				+ vo.getShipList()
				+ "   "
				+ PlanningUtil.getString("ShipListPrintGenerator.Owner")
				+ " "
				+ vo.getOwnerName()
				+ "   "
				+ PlanningUtil.getString("ShipListPrintGenerator.Status")
				+ " " + StatusTextField.getShowingText(vo.getStatus());
		label = new Label(0, 1, header, getFont8());
		sheet.addCell(label);
		// Merged over columns 0 to 9 so the long header is not cut off at the first column's
		// width.
		sheet.mergeCells(0, 1, 9, 1);

		label = new Label(0, 2, PlanningUtil.getString("ShipListPrintGenerator.Description")
				+ " " + vo.getDescription(), getFont8());
		sheet.addCell(label);
		sheet.mergeCells(0, 2, 9, 2);

		table.installTableData(vo.getShipListItems());
		// The items table starts at row 4, below the header rows 0 to 2.
		XlsPrintUtil.addTableToSheet(sheet, 4, table, this);
	}
}
