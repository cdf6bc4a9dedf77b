/*
 * Provides the home-page search for a monthly inventory report by location, with fields for month,
 * part number, part type and location. getSearchResultUI returns a list UI that reads those four
 * values back whenever it queries. The list UI fetches pages of rows and a row count from the
 * warehouse server with the same filters, and one totals record for its info pane. For PDF
 * printing it draws a four-column totals table at the top of each page and widens the top margin
 * to fit it. For spreadsheet export it writes the same totals into fixed columns.
 */
package bb.gui.ware.inventory;

import bb.common.BB2Util;
import bb.common.InventoryMonthReport;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.MonthSpinner;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.AbstractListUIInfoPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * 库存月报表的主页搜索面板
 */
public class LocationInventoryMonthReportSearchPane extends HomePageMultiRowSearchPane {

	/**
	 * Labels and input components are paired by position, and the list UI reads them back by
	 * indexes 0 to 3 in this same order: month, part number, part type, location.
	 */
	public LocationInventoryMonthReportSearchPane() {
		super(new String[] { WareHouseUtil.getString("InventoryMonthReport.Month"),
				WareHouseUtil.getString("InventoryHomePageHistoryInventorySearchPane.PartNumber"),
				WareHouseUtil.getString("InventoryHomePageHistoryInventorySearchPane.PartType"),
				WareHouseUtil.getString("InventoryHomePageSearchInventoryByLocationPane.Location") }, new JComponent[] {
				new MonthSpinner(), new PartNumberBrowsePane(), new PartTypeWithAllComboBox(), new JTextField() },
				WareHouseUtil.getString("LocationInventoryMonthReportSearchPane.LocationInventoryMonthReport"));
	}

	/**
	 * Each call builds a new list UI, and every server call it makes passes the same five filter
	 * values taken from getValue.
	 */
	public ClientUI getSearchResultUI() throws ServerActionException {
		InventoryMonthReportListUI ui = new InventoryMonthReportListUI() {

			// Index 0 is cast to Date, matching the month spinner placed first. Both bounds are
			// recomputed from it through BB2Util on every call rather than stored.
			private Date getStartDate() {
				return BB2Util.getMonthFirstDate((Date) getValue(0));
			}

			private Date getEndDate() {
				return BB2Util.getMonthLastDateMaxTime((Date) getValue(0));
			}

			private String getPartNumber() {
				return (String) getValue(1);
			}

			private String getPartType() {
				return (String) getValue(2);
			}

			private String getLocate() {
				return (String) getValue(3);
			}

			// The four labels line up by position with the startAmount, inAmount, outAmount and
			// endAmount properties of the totals record.
			public ListUIInfoPane getInfoPane() {
				return new AbstractListUIInfoPane(new String[] {
						WareHouseUtil.getString("InventoryMonthReportSearchPane.StartAmount"),
						WareHouseUtil.getString("InventoryMonthReportSearchPane.InAmount"),
						WareHouseUtil.getString("InventoryMonthReportSearchPane.OutAmount"),
						WareHouseUtil.getString("InventoryMonthReportSearchPane.EndAmount") }, new String[] { "startAmount",
						"inAmount", "outAmount", "endAmount" }, null, 2);
			}

			// Fetches one totals record for the whole filter and wraps it in a list of one
			// element.
			public Object getInfoPaneData() throws ServerActionException {
				List result = new ArrayList();
				InventoryMonthReport report = WarehouseServerActionManager.getInstance().getLocationInventoryReportTotal(
						getStartDate(), getEndDate(), getPartNumber(), getPartType(), getLocate());
				result.add(report);
				return result;
			}

			protected boolean hasInfoPane() {
				return true;
			}

			// Column keys carry the bb2. prefix. Quantities use NumberRenderer, unit costs
			// ControlledDecimalRenderer and amounts NumberwithTwoRenderer, in groups of three for
			// start, in, out and end.
			protected TTable createTable() {
				HyperElementTable table = new HyperElementTable();

				ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();

				String prefix = "bb2.";
				// The part column combines partNumber and partType from a PartPK into one cell
				// drawn by PartRenderer.
				att.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.PartPK:partNumber+partType",
						WareHouseUtil.getString("InventoryMonthReportListUI.PartNumber"), false, new PartRenderer()));

				att.add(HyperElementTable.createClientProperty(prefix + "location",
						WareHouseUtil.getString("InitWarehouseUI.Location"), false, new CenteredRenderer()));

				att.add(HyperElementTable.createClientProperty(prefix + "startQty",
						WareHouseUtil.getString("InventoryMonthReportListUI.StartQty"), false, new NumberRenderer()));
				att.add(HyperElementTable.createClientProperty(prefix + "startCost",
						WareHouseUtil.getString("InventoryMonthReportListUI.StartCost"), false, new ControlledDecimalRenderer()));
				att.add(HyperElementTable.createClientProperty(prefix + "startAmount",
						WareHouseUtil.getString("InventoryMonthReportListUI.StartAmount"), false, new NumberwithTwoRenderer()));

				att.add(HyperElementTable.createClientProperty(prefix + "inQty",
						WareHouseUtil.getString("InventoryMonthReportListUI.InQty"), false, new NumberRenderer()));
				att.add(HyperElementTable.createClientProperty(prefix + "inCost",
						WareHouseUtil.getString("InventoryMonthReportListUI.InCost"), false, new ControlledDecimalRenderer()));
				att.add(HyperElementTable.createClientProperty(prefix + "inAmount",
						WareHouseUtil.getString("InventoryMonthReportListUI.InAmount"), false, new NumberwithTwoRenderer()));

				att.add(HyperElementTable.createClientProperty(prefix + "outQty",
						WareHouseUtil.getString("InventoryMonthReportListUI.OutQty"), false, new NumberRenderer()));
				att.add(HyperElementTable.createClientProperty(prefix + "outCost",
						WareHouseUtil.getString("InventoryMonthReportListUI.OutCost"), false, new ControlledDecimalRenderer()));
				att.add(HyperElementTable.createClientProperty(prefix + "outAmount",
						WareHouseUtil.getString("InventoryMonthReportListUI.OutAmount"), false, new NumberwithTwoRenderer()));

				att.add(HyperElementTable.createClientProperty(prefix + "endQty",
						WareHouseUtil.getString("InventoryMonthReportListUI.EndQty"), false, new NumberRenderer()));
				att.add(HyperElementTable.createClientProperty(prefix + "endCost",
						WareHouseUtil.getString("InventoryMonthReportListUI.EndCost"), false, new ControlledDecimalRenderer()));
				att.add(HyperElementTable.createClientProperty(prefix + "endAmount",
						WareHouseUtil.getString("InventoryMonthReportListUI.EndAmount"), false, new NumberwithTwoRenderer()));

				att.add(HyperElementTable.createClientProperty(prefix + "stdCost",
						WareHouseUtil.getString("WoreceiverDetail.StdPrice"), false, new ControlledDecimalRenderer(), false));
				att.add(HyperElementTable.createClientProperty(prefix
						+ "Object:bb.gui.base.QtyAndUnit:shippingWeight+shippingWeightUnit", ManufacturingUtil
						.getString("ImportToolMasterFromFileUI.ShippingWeight"), false, new LeftRenderer(), false));
				att.add(HyperElementTable.createClientProperty(prefix + "description",
						WareHouseUtil.getString("InventoryMonthReportListUI.Description"), false, new LeftRenderer(), true));

				// Same sequence as the totals pane of the inventory list: register the attributes
				// for BB2Node, then call initExtendColumn.
				table.registerElementClassAttributes(BB2Node.class, att);
				table.initExtendColumn();
				return table;
			}

			// Fetches length rows from firstIndex, using the same filters as getTotalCount, so the
			// paged rows and the count describe the same result set.
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return WarehouseServerActionManager.getInstance().findLocationInventoryReport(getStartDate(), getEndDate(),
						getPartNumber(), getPartType(), getLocate(), firstIndex, length);
			}

			// Synchronized on the list UI instance; asks the server for the row count under the
			// current filters.
			public synchronized int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance().getLocationInventoryReportCount(getStartDate(), getEndDate(),
						getPartNumber(), getPartType(), getLocate());
			}

			// Uses the same title key as the search pane and is passed to the PDF page event as
			// the page heading.
			public String getHeaderTitle() {
				return WareHouseUtil.getString("LocationInventoryMonthReportSearchPane.LocationInventoryMonthReport");
			}

			public PrintPageEvents getPageEvent() throws Exception {
				// At the end of each page, draws a totals table: a row of the four labels with the
				// trailing colon removed, then one row of values per totals record.
				return new PrintPageEvents(getHeaderTitle(), true) {
					public void onEndPage(PdfWriter writer, Document document) {
						super.onEndPage(writer, document);
						PdfPTable table = new PdfPTable(4);
						// Spans the printable width between the page's left and right margins.
						table.setTotalWidth(document.right() - document.left());
						table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

						table.addCell(TemplateGenerator.getPhraseFromText(StringUtil
								.removeLastColon(WareHouseUtil.getString("InventoryMonthReportSearchPane.StartAmount")),
								PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(StringUtil
								.removeLastColon(WareHouseUtil.getString("InventoryMonthReportSearchPane.InAmount")),
								PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(StringUtil
								.removeLastColon(WareHouseUtil.getString("InventoryMonthReportSearchPane.OutAmount")),
								PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(StringUtil
								.removeLastColon(WareHouseUtil.getString("InventoryMonthReportSearchPane.EndAmount")),
								PrintConstant.TITLE_FONT_8));

						Collection<InventoryMonthReport> result = (Collection<InventoryMonthReport>) getPrintTotalData();
						if (result != null && result.size() > 0) {
							// Header cells were added while the alignment was centred; switching
							// the default cell here makes only the value cells right-aligned.
							table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
							for (InventoryMonthReport total : result) {
								table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total
										.getStartAmount()), PrintConstant.VALUE_FONT_8));
								table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total
										.getInAmount()), PrintConstant.VALUE_FONT_8));
								table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total
										.getOutAmount()), PrintConstant.VALUE_FONT_8));
								// Only the end amount is prefixed with the company currency from
								// company settings, followed by a space.
								table.addCell(TemplateGenerator.getPhraseFromText(CompanySettingServerActionManager.getInstance()
										.getCompanyCurrency()
										+ " " + ClientUtil.getNumberStringWithTwoDigits(total.getEndAmount()),
										PrintConstant.VALUE_FONT_8));
							}
						}
						// The y position is the table's top edge, so the table runs from top plus
						// height plus 4 down to 4 points above document.top(), inside the space
						// getTopMargin reserves.
						table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 4, writer
								.getDirectContent());
					}
				};
			}

			public int getTopMargin() {
				// The margin grows by 12 per line, one header line plus one per totals record,
				// plus the 4-point gap used in onEndPage. Example: one record adds 12 × 2 = 24, so
				// the margin is the base plus 28; with no records only 4 is added.
				int row = ((Collection<InventoryMonthReport>) getPrintTotalData()).size();
				int move = 0;
				if (row != 0) {
					move += 12 * (row + 1);
				}
				return super.getTopMargin() + move + 4;
			}

			public int printTotalXLS(int row, WritableSheet sheet, Object data, PrintJobSwingWorker worker) throws Exception {
				// A null or empty collection writes nothing, and row is returned unchanged.
				Collection<InventoryMonthReport> result = (Collection<InventoryMonthReport>) data;
				if (result != null && result.size() > 0) {
					// Labels and values go to columns 4, 7, 10 and 13, stepping by three.
					int i = 4;
					worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("InventoryMonthReportSearchPane.StartAmount")),
							row, i, sheet);
					i += 3;
					worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("InventoryMonthReportSearchPane.InAmount")),
							row, i, sheet);
					i += 3;
					worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("InventoryMonthReportSearchPane.OutAmount")),
							row, i, sheet);
					i += 3;
					worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("InventoryMonthReportSearchPane.EndAmount")),
							row, i, sheet);
					i += 3;
					// Example: called with row 10 and one record, the labels land on row 10 and
					// the values on row 11, and 12 is returned as the next free row.
					row++;

					for (Iterator it = result.iterator(); it.hasNext();) {
						InventoryMonthReport total = ((InventoryMonthReport) it.next());
						i = 4;
						// Start, in and out amounts are passed as raw values, while the end amount
						// is written as text with the currency prefix.
						worker.addXLSCell(total.getStartAmount(), row, i, sheet);
						i += 3;
						worker.addXLSCell(total.getInAmount(), row, i, sheet);
						i += 3;
						worker.addXLSCell(total.getOutAmount(), row, i, sheet);
						i += 3;
						worker.addXLSCell(CompanySettingServerActionManager.getInstance().getCompanyCurrency() + " "
								+ ClientUtil.getNumberStringWithTwoDigits(total.getEndAmount()), row, i, sheet);
						i += 3;
						row++;
					}
				}
				return row;
			}
		};
		return ui;
	}
}
