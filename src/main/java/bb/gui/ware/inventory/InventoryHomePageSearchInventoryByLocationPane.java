/*
 * Builds a home-page search pane for on-hand inventory by location and returns an
 * OnHandByLocationListUI specialised for it. The list UI reads six inputs by position. It asks
 * WarehouseServerActionManager for row pages, a row count and one totals record, and shows that
 * totals record in an info pane. The same totals are reused in printing: a PDF page event draws
 * them as a table at the top of each page, and printTotalXLS writes them as one spreadsheet row.
 * getHeaderTitle supplies the title for both the screen and the PDF.
 */
package bb.gui.ware.inventory;

import bb.common.PartOnhandResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.AbstractListUIInfoPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.warehouse.OnHandByLocationListUI;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

import twaver.table.TTableColumn;

public class InventoryHomePageSearchInventoryByLocationPane extends
		HomePageMultiRowSearchPane {

	public InventoryHomePageSearchInventoryByLocationPane() {
		// The default form starts with an empty location field, because a JTextField given null
		// text is empty, and with the list-all-locations box checked.
		this(null, true);
	}

	public InventoryHomePageSearchInventoryByLocationPane(String location,
			boolean listAllLocations) {
		// The on-hand box always starts checked. Only the last box takes its initial state from
		// the caller.
		super(
				new String[] {
						WareHouseUtil
								.getString("InventoryHomePageSearchInventoryByLocationPane.Location")
								+ "          ",
						WareHouseUtil
								.getString("InventoryHomePageSearchInventoryByLocationPane.PartNumber"),
						WareHouseUtil
								.getString("InventoryHomePageSearchInventoryByLocationPane.PartType"),
						WareHouseUtil.getString("InvoiceItemUI.PartFrom"),
						WareHouseUtil
								.getString("InventoryHomePageSearchInventoryByLocationPane.ShowOnHandOnly"),
						WareHouseUtil
								.getString("InventoryHomePageSearchInventoryByLocationPane.Listalllocations")
				},
				new JComponent[] {
						new JTextField(location),
						new PartNumberBrowsePane(),
						new PartTypeWithAllComboBox(),
						new PartFromComboBox(),
						new JCheckBox("", true),
						new JCheckBox("", listAllLocations)
				},
				WareHouseUtil
						.getString("InventoryHomePageSearchInventoryByLocationPane.2SearchInventorybyLocation"));

		// These indexes count input components from 0, so they are the part-from combo box and the
		// on-hand check box.
		this.getInputComponent(3).setOpaque(false);
		this.getInputComponent(4).setOpaque(false);
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		OnHandByLocationListUI ui = new OnHandByLocationListUI() {

			// Columns 15 and 16 are shown only when part-from is exactly "INVENTORY" and are
			// hidden for any other value or null. This method never blocks the search.
			public boolean checkInput() throws ServerActionException {
				((TTableColumn) getAllTableColumns().get(16))
						.setVisible("INVENTORY".equals(getPartFrom()));
				((TTableColumn) getAllTableColumns().get(15))
						.setVisible("INVENTORY".equals(getPartFrom()));
				return true;
			}

			String getPartLocation() {
				return (String) this.getValue(0);
			}

			String getPartNumber() {
				return (String) this.getValue(1);
			}

			String getPartType() {
				return (String) this.getValue(2);
			}

			String getPartFrom() {
				return (String) this.getValue(3);
			}

			// The check box follows its caption: checked or null means only rows with on hand
			// above zero are requested, unchecked means all rows.
			boolean showOnHandGTZero() {
				Object o = this.getValue(4);
				return o == null ? true : ((Boolean) o).booleanValue();
			}

			boolean isListOtherLocationsForSomeParts() {
				// Here a null value counts as unchecked, the opposite default of showOnHandGTZero.
				Object o = this.getValue(5);
				return o == null ? false : ((Boolean) o).booleanValue();
			}

			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				// The paging arguments pass straight through, and this query also sends the
				// list-all-locations flag.
				return WarehouseServerActionManager.getInstance()
						.findPartOnhandResultsByLocate(getPartLocation(),
								getPartNumber(), getPartType(), getPartFrom(),
								this.showOnHandGTZero(),
								this.isListOtherLocationsForSomeParts(),
								firstIndex, length);
			}

			public int getTotalCount() throws ServerActionException {
				// The count is computed from the location, part number, part type, part-from and
				// on-hand filters.
				return WarehouseServerActionManager.getInstance()
						.getPartOnhandResultsCountByLocate(getPartLocation(),
								getPartNumber(), getPartType(), getPartFrom(),
								showOnHandGTZero());
			}

			@Override
			protected boolean hasInfoPane() {
				return true;
			}

			@Override
			public ListUIInfoPane getInfoPane() {
				// Each label pairs by position with a property key. For example, the second label
				// shows totalAvgCost@C. The keys follow the totals getters of the PartOnhandResult
				// built in getInfoPaneData.
				return new AbstractListUIInfoPane(
						new String[] {
								WareHouseUtil
										.getString("OnHandByLocationListUI.Totalinventory"),
								AccountingUtil
										.getString("WOItemInWipListReportUI.AvgTotal"),
								WareHouseUtil
										.getString("PartsIssuedListUIInfoPane.TotalStdCost") },

						new String[] { "totalOnhand", "totalAvgCost@C",
								"totalStdCost@C" }, false);
			}

			@Override
			public Object getInfoPaneData() throws ServerActionException {
				// The server returns one aggregate result for the same five filters as the count.
				// It is wrapped in a one-element list, and the print code below reads only the
				// first element.
				PartOnhandResult result = WarehouseServerActionManager
						.getInstance().findPartOnhandTotalResultsByLocate(
								getPartLocation(), getPartNumber(),
								getPartType(), getPartFrom(), showOnHandGTZero());
				ArrayList<PartOnhandResult> list = new ArrayList<PartOnhandResult>();
				list.add(result);
				return list;
			}

			@Override
			public String getHeaderTitle() {
				String title = WareHouseUtil
						.getString("InventoryHomePageSearchInventoryByLocationPane.OnHandInventoryList");
				// For location A1 with the on-hand box checked, the title is the list title, the
				// by-location word, two spaces and A1, followed by the show-on-hand caption.
				if (!ClientUtil.isNullObject(getPartLocation())) {
					title += " "
							+ WareHouseUtil
									.getString("InventoryHomePageSearchInventoryByLocationPane.byLocation")
							+ "  " + getPartLocation();
				}
				if (this.showOnHandGTZero()) {
					title += " "
							+ WareHouseUtil
									.getString("InventoryHomePageSearchInventoryByLocationPane.ShowOnHandOnly");
				}
				return title;
			}

			@Override
			public PrintPageEvents getPageEvent() throws Exception {
				// the totals come from this list UI, not from the page event
				final OnHandByLocationListUI listUI = this;
				// The page event receives the title as it stands when the page event is created.
				return new PrintPageEvents(this.getHeaderTitle(), true) {
					@Override
					public void onEndPage(PdfWriter writer, Document document) {
						super.onEndPage(writer, document);

						// The print totals are cast to an ArrayList of PartOnhandResult. Only the
						// first entry is used, and a null first entry leaves the page without
						// totals.
						ArrayList<PartOnhandResult> list = (ArrayList<PartOnhandResult>) listUI
								.getPrintTotalData();

						Iterator<PartOnhandResult> iterator = list.iterator();
						if (iterator.hasNext()) {
							PartOnhandResult result = iterator.next();
							if (result == null) {
								return;
							}
							// Six cells make one row of three label/value pairs: total on hand,
							// average total cost and total standard cost. The labels lose their
							// trailing colon. The on-hand figure is formatted with two digits,
							// while the costs go through getNumberStringControlledDecimal and then
							// PermissionPanel.getCost.
							PdfPTable table = new PdfPTable(6);
							table.setTotalWidth(document.right()
									- document.left());
							table.getDefaultCell().setHorizontalAlignment(
									PdfPTable.ALIGN_CENTER);

							table
									.addCell(TemplateGenerator
											.getPhraseFromText(
													StringUtil
															.removeLastColon(bb.gui.ware.WareHouseUtil
																	.getString("OnHandByLocationListUI.Totalinventory")),
													PrintConstant.TITLE_FONT_8));
							table
									.addCell(TemplateGenerator
											.getPhraseFromText(
													ClientUtil
															.getNumberStringWithTwoDigits(result
																	.getTotalOnhand()),
													PrintConstant.VALUE_FONT_8));

							table
									.addCell(TemplateGenerator
											.getPhraseFromText(
													StringUtil
															.removeLastColon(bb.gui.acc.AccountingUtil
																	.getString("WOItemInWipListReportUI.AvgTotal")),
													PrintConstant.TITLE_FONT_8));
							table
									.addCell(TemplateGenerator
											.getPhraseFromText(
													PermissionPanel
															.getCost(ClientUtil
																	.getNumberStringControlledDecimal(
																			result
																					.getTotalAvgCost())),
													PrintConstant.VALUE_FONT_8));

							table
									.addCell(TemplateGenerator
											.getPhraseFromText(
													StringUtil
															.removeLastColon(bb.gui.ware.WareHouseUtil
																	.getString("PartsIssuedListUIInfoPane.TotalStdCost")),
													PrintConstant.TITLE_FONT_8));
							table
									.addCell(TemplateGenerator
											.getPhraseFromText(
													PermissionPanel
															.getCost(ClientUtil
																	.getNumberStringControlledDecimal(
																			result
																					.getTotalStdCost())),
													PrintConstant.VALUE_FONT_8));

							// The rows are written with their top edge at the page top plus the
							// table height plus 10 points. This places the whole table 10 points
							// above document.top(), inside the top margin.
							table.writeSelectedRows(0, -1, document.left(),
									document.top() + table.getTotalHeight()
											+ 10, writer.getDirectContent());
						}

					}
				};
			}
			@Override
			public int getTopMargin() {
				// This leaves the space above document.top() in which onEndPage draws the totals
				// table.
				return 200;
			}
			
			@Override
			public int printTotalXLS(int currentRow,WritableSheet sheet,Object data,PrintJobSwingWorker worker) throws Exception{
				ArrayList<PartOnhandResult> list = (ArrayList<PartOnhandResult>) data;
				PartOnhandResult result = null;
				// With no totals data the sheet is untouched, and the same row number is returned.
				if (list == null) {
					return currentRow;
				}
					Iterator<PartOnhandResult> iterator = list.iterator();
						while(iterator.hasNext()) {
							result = iterator.next();
							if (result == null) {
								continue;
							}
							// The label goes in column 5 and the value in column 6. Then i jumps
							// to 8, so the cost pairs fill columns 8–9 and 10–11, and column 7
							// stays empty.
							int i =5;
							worker.addXLSCell(bb.gui.ware.WareHouseUtil
									.getString("OnHandByLocationListUI.Totalinventory"),currentRow,i,sheet);i++;
							 // As in the PDF footer, the on-hand total is not a cost and is written
							 // as is.
							 worker.addXLSCell(
											ClientUtil
													.getNumberStringControlledDecimal(
															result
																	.getTotalOnhand()),currentRow,i,sheet); i=8;
							
							worker.addXLSCell(bb.gui.acc.AccountingUtil
									.getString("WOItemInWipListReportUI.AvgTotal"),currentRow,i,sheet);i++;
							worker.addXLSCell(
									PermissionPanel
											.getCost(ClientUtil
													.getNumberStringControlledDecimal(
															result
																	.getTotalAvgCost())),currentRow,i,sheet);i++;

							worker.addXLSCell(bb.gui.ware.WareHouseUtil
									.getString("PartsIssuedListUIInfoPane.TotalStdCost"),currentRow,i,sheet);i++;
							worker.addXLSCell(
									PermissionPanel
											.getCost(ClientUtil
													.getNumberStringControlledDecimal(
															result
																	.getTotalStdCost())),currentRow,i,sheet);
							// Only the first non-null result is written. Starting at row 20, it
							// fills row 20 and returns 21, while a list holding only nulls returns
							// 20.
							currentRow++;
							break;

						}
				return currentRow;
			}

		};
		return ui;
	}
}
