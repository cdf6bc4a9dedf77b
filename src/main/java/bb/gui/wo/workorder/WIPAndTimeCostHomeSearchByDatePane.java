/*
 * A work-order home-page search pane with six inputs: work order, item, a vendor or department
 * address, a from date, a to date and a status. From those inputs it builds one of two result
 * views. The tree view gets a snapshot of the input values. The paged list pulls the row count,
 * each page and the cost totals from WorkOrderServerActionManager with the same filter arguments,
 * reading its values through getValue by input index. The totals are shown in a nested info pane,
 * drawn above the body of each printed PDF page and written after the rows of an XLS export.
 */
package bb.gui.wo.workorder;

import bb.common.BB2Util;
import bb.common.Constant;
import bb.common.WOCostStatisticsReportListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CostNumberwithTwoRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.TimeCartRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.swing.renderer.WIPRenderer;
import bb.gui.swing.renderer.WORenderer;
import bb.gui.wo.WorkOrderUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class WIPAndTimeCostHomeSearchByDatePane extends HomePageMultiRowSearchPane {

	/**
	 * Chooses which result UI getSearchResultUI builds and the pane title. It is set once, in the
	 * constructor.
	 */
	private boolean isTreeTable = false;

	/**
	 * Starts with an empty work order number and no vendor preset.
	 */
	public WIPAndTimeCostHomeSearchByDatePane(boolean isTreeTable) {
		this("", "", isTreeTable);

	}

	/**
	 * The label array and the component array are parallel, and getSearchResultUI relies on
	 * positions 0 to 5 in this order. The from date starts at the first day of the current month
	 * (from ClientUtil.getMonthFirstDay), while the to date picker uses its no-argument default.
	 */
	public WIPAndTimeCostHomeSearchByDatePane(String woNumber, String vendorId, boolean isTreeTable) {
		super(new String[] {
				WorkOrderUtil.getString("WorkOrderOrderHomePage2SearchAllOverCostPane.WorkOrder"),
				WorkOrderUtil.getString("WorkOrderIssueHomePageLookupSearchPane.Item"),
				ClientUtil.getAddressDescriptionID(true),
				WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.FromDate"),
				WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.ToDate"),
				WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.Status")
		}, new JComponent[] {
				new JTextField(woNumber),
				new JTextField(),
				new AddressBrowserPickPane(new String[] {
						Constant.CVAddressType.VENDOR,// search by vendor number
														// and department number
						Constant.CVAddressType.DEPARTMENT
				}),
				new JDatePicker(ClientUtil.getMonthFirstDay()),
				new JDatePicker(),
				new GeneralStatusComboBox(new String[] {
						"OPEN",
						"CLOSED",
						"ALL" // lets the search filter by status
				})
		}, (isTreeTable ? WorkOrderUtil.getString("WIPAndTimeCostHomeSearchByDateTreeViewPane.title") : WorkOrderUtil
				.getString("WIPAndTimeCostHomeSearchByDatePane.LookupAllPartsByWOAndDate")));
		// The field can only be assigned after the super call, because Java requires super to be
		// the first statement.
		this.isTreeTable = isTreeTable;

		// The instanceof test guards the cast. The vendor text is only preset for a non-empty
		// vendorId, so otherwise the picker keeps its own initial text.
		if (this.getInputComponent(2) instanceof AddressBrowserPickPane) {
			if (BB2Util.isNotEmptyString(vendorId)) {
				((AddressBrowserPickPane) this.getInputComponent(2)).setText(vendorId);
			}
		}
	}

	/**
	 * The tree branch reads every input now and passes the values to a new tree view pane. The
	 * list branch returns a list UI whose queries read the values through getValue each time they
	 * run.
	 */
	public ClientUI getSearchResultUI() throws ServerActionException {
		if (isTreeTable) {
			JTextField txtWoNumber = (JTextField) getInputComponent(0);

			JTextField txtWiNumber = (JTextField) getInputComponent(1);

			AddressBrowserPickPane txtVendorId = (AddressBrowserPickPane) getInputComponent(2);
			JDatePicker txtDateFrom = (JDatePicker) getInputComponent(3);

			JDatePicker txtDateTo = (JDatePicker) getInputComponent(4);
			GeneralStatusComboBox cbStatus = (GeneralStatusComboBox) getInputComponent(5);
			// Carries the extra filters under string keys. Only "status" is put in here, matching
			// the key used in the list branch.
			Map clientMap = new HashMap();

			// These defaults are what the tree view gets for any input component that comes back
			// null: empty strings and null dates.
			String workOrderNumber = "";
			String woItemNumber = "";
			String vendorId = "";
			Date dateFrom = null;
			Date dateTo = null;

			if (txtWoNumber != null) {
				workOrderNumber = txtWoNumber.getText();
			}
			if (txtWiNumber != null) {
				woItemNumber = txtWiNumber.getText();
			}
			if (txtVendorId != null) {
				vendorId = txtVendorId.getText();
			}
			if (txtDateFrom != null) {
				dateFrom = txtDateFrom.getSelectedDate();
			}
			if (txtDateTo != null) {
				dateTo = txtDateTo.getSelectedDate();
			}
			if (cbStatus != null) {
				clientMap.put("status", cbStatus.getSelectedItem());// the selected status
																	// goes into the
																	// clientMap for
																	// the search
			}
			// The tree view receives the values as they are at this call, so later edits to the
			// inputs do not reach it.
			WIPAndTimeCostHomeSearchByDateTreeViewPane treeViewPane = new WIPAndTimeCostHomeSearchByDateTreeViewPane();
			treeViewPane.setVo(workOrderNumber, woItemNumber, vendorId, dateFrom, dateTo, clientMap);

			return treeViewPane;
		}

		else {
			// Each server call below rebuilds its arguments from getValue. That keeps the count,
			// the page and the totals on the same filter values. The indices 0 to 5 line up with
			// the constructor's input order.
			AbstractListUI listUi = new AbstractListUI() {
				private String woNumber() {
					return (String) getValue(0);
				}

				private String woItem() {
					return (String) getValue(1);
				}

				private String vendorId() {
					return (String) getValue(2);
				}

				private Date dateFrom() {
					return (Date) getValue(3);
				}

				private Date dateTo() {
					return (Date) getValue(4);
				}

				// Builds a fresh map on each call, holding only the status string from index 5
				// ("OPEN", "CLOSED" or "ALL").
				private Map getClientMap() {// the selected status goes into
											// the clientMap for the search
					Map map = new HashMap();
					String status = (String) getValue(5);
					map.put("status", status);
					return map;
				}

				protected Class getVOClass() {
					return WOCostStatisticsReportListResult.class;
				}

				// Gives the total number of matching rows, which the list UI uses for paging. It
				// takes the same five filters and client map as queryFromServer.
				public int getTotalCount() throws ServerActionException {
					return WorkOrderServerActionManager.getInstance().getWorkOrderItemInWipByDateListCount(woNumber(),
							woItem(), vendorId(), dateFrom(), dateTo(), getClientMap());
				}

				// Fetches one page. firstIndex is the offset of the first row and maxLength is the
				// page size; both are passed to the server unchanged.
				public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
					return WorkOrderServerActionManager.getInstance().findWorkOrderItemInWipByDateList(woNumber(),
							woItem(), vendorId(), dateFrom(), dateTo(), getClientMap(), firstIndex, maxLength);

				}

				// Builds the result table columns in display order and registers them for BB2Node
				// elements. Every property name gets the "bb2." prefix, and the "printWidth"
				// parameter sets a column's width when printed.
				public TTable createTable() {
					HyperElementTable table = new HyperElementTable();
					ArrayList<ElementAttribute> atts = new ArrayList<ElementAttribute>();

					ElementAttribute elementAttribute;
					String prefix = "bb2.";

					atts.add(HyperElementTable.createClientProperty(prefix + "workOrderNumber", AccountingUtil
							.getString("WOItemInWipListReportListUI.workOrderNumber"), false, new WORenderer()));

					elementAttribute = HyperElementTable.createClientProperty(prefix + "workOrderItemNumber",
							AccountingUtil.getString("WOItemInWipListReportListUI.workOrderItemNumber"), false);
					Map params = new HashMap();
					params.put("printWidth", 40);
					elementAttribute.setParams(params);
					atts.add(elementAttribute);

					// This column is drawn by BB2PartRenderer from the property string as given.
					elementAttribute = HyperElementTable.createClientProperty(prefix
							+ "Object:bb.common.BB2Part:partNumber+partType+partFrom", AccountingUtil
							.getString("WOItemInWipListReportListUI.PartNumber"), false, new BB2PartRenderer());
					atts.add(elementAttribute);

					elementAttribute = HyperElementTable.createClientProperty(prefix + "startDate",
							WorkOrderUtil.getString("BatchUpdateWOShipDateDialog.StartDate"), false, new DateRenderer());
					// A new params map is made here. The dateRequired column below reuses this
					// same map object, so both date columns share one map with printWidth 50.
					params = new HashMap();
					params.put("printWidth", 50);
					elementAttribute.setParams(params);
					atts.add(elementAttribute);

					elementAttribute = HyperElementTable.createClientProperty(prefix + "dateRequired",
							WorkOrderUtil.getString("WorkOrderItemsTable.DateReq"), false, new DateRenderer());
					params.put("printWidth", 50);
					elementAttribute.setParams(params);
					atts.add(elementAttribute);

					atts.add(HyperElementTable.createClientProperty(prefix + "vendorId",
							ClientUtil.getAddressDescriptionID(false), false, new VendorRenderer()));

					elementAttribute = HyperElementTable.createClientProperty(prefix + "partDesc", AccountingUtil
							.getString("WOItemInWipListReportListUI.partDesc"), false);

					// Lets the description column take the extra table width.
					elementAttribute.setExtraWidthAssignable(true);
					params = new HashMap();
					params.put("printWidth", 200);
					elementAttribute.setParams(params);
					atts.add(elementAttribute);

					elementAttribute = HyperElementTable.createClientProperty(prefix + "qty",
							WorkOrderUtil.getString("WOItemPartDetailNotIssue.Qty"), false, new NumberRenderer());
					params = new HashMap();
					params.put("printWidth", 50);
					elementAttribute.setParams(params);

					atts.add(elementAttribute);

					elementAttribute = HyperElementTable.createClientProperty(prefix + "quantityAsm",
							WorkOrderUtil.getString("WorkOrderItemListResult.QtyAsm"), false, new NumberRenderer());
					params = new HashMap();
					params.put("printWidth", 50);
					elementAttribute.setParams(params);
					atts.add(elementAttribute);

					atts.add(HyperElementTable.createClientProperty(prefix + "totalHours",
							ManufacturingUtil.getString("WorkOrderItemLaborReportHomePageByDate.TotalMfgTime"), false,
							new TimeCartRenderer()));

					atts.add(HyperElementTable.createClientProperty(
							prefix + "totalTimeCost",
							WorkOrderUtil.getString("WIPAndTimeCostHomeSearchByDatePane.totalTimeCost"), false,
							new TimeCartRenderer()));

					atts.add(HyperElementTable.createClientProperty(
							prefix + "issueTotalAmount",
							WorkOrderUtil.getString("WIPAndTimeCostHomeSearchByDatePane.TotalPartsIssuedCost"), false,
							new WIPRenderer()));

					atts.add(HyperElementTable.createClientProperty(prefix + "avgTotalAmount",
							WorkOrderUtil.getString("WorkOrderCheckListConf.TotalCost"), false,
							new CostNumberwithTwoRenderer()));

					elementAttribute = HyperElementTable.createClientProperty(prefix + "status",
							WorkOrderUtil.getString("WorkOrderItemVO.Status"), false, new StatusRenderer());
					params = new HashMap();
					params.put("printWidth", 40);
					elementAttribute.setParams(params);
					atts.add(elementAttribute);
					// The columns apply only to elements of class BB2Node. initExtendColumn runs
					// after registration.
					table.registerElementClassAttributes(BB2Node.class, atts);
					table.initExtendColumn();
					return table;
				}

				public String getHeaderTitle() {
					return WorkOrderUtil.getString("WIPAndTimeCostHomeSearchByDatePane.LookupAllPartsByWOAndDate");
				}

				protected boolean hasInfoPane() {
					return true;
				}

				public ListUIInfoPane getInfoPane() {

					return new WIPAndTimeCostHomeSearchByDatePaneListUIInfoPane();
				}

				// Fetches the totals for the current filters. The info pane's setData and
				// printTotalXLS treat the result as a List of WOCostStatisticsReportListResult and
				// ignore anything else.
				public Object getInfoPaneData() throws ServerActionException {
					return WorkOrderServerActionManager.getInstance().getWorkOrderItemInWipByDateListTotal(woNumber(),
							woItem(), vendorId(), dateFrom(), dateTo(), getClientMap());
				}

				@Override
				public PrintPageEvents getPageEvent() throws Exception {
					// At the end of each PDF page, after the base page events, this draws a totals
					// table into the space above the body that getTopMargin reserves.
					return new PrintPageEvents(getHeaderTitle(), true) {
						@Override
						public void onEndPage(PdfWriter writer, Document document) {
							super.onEndPage(writer, document);

							// Six columns, which hold three label and value pairs for each
							// non-null result: time cost, issued cost and total cost.
							PdfPTable table = new PdfPTable(6);

							table.setTotalWidth(document.right() - document.left());
							table.getDefaultCell().setHorizontalAlignment(PdfPCell.ALIGN_CENTER);

							List<WOCostStatisticsReportListResult> list = (List) getPrintTotalData();
							// With no print totals, the page keeps only what the base onEndPage
							// drew.
							if (list == null || list.size() < 1) {
								return;
							}

							for (WOCostStatisticsReportListResult result : list) {
								if (result != null) {
									table.addCell(TemplateGenerator.getPhraseFromText(
											WorkOrderUtil.getString("WIPAndTimeCostHomeSearchByDatePane.TotalTimeCost"), PrintConstant.TITLE_FONT_8));							
									table.addCell(TemplateGenerator.getPhraseFromText(
											ClientUtil.getNumberStringWithTwoDigits(result.getTotalTimeCost()),PrintConstant.VALUE_FONT_8));

									table.addCell(TemplateGenerator.getPhraseFromText
											(WorkOrderUtil.getString("WIPAndTimeCostHomeSearchByDatePane.TotalIssuedCost"),PrintConstant.TITLE_FONT_8));
									table.addCell(TemplateGenerator.getPhraseFromText(
											ClientUtil.getNumberStringWithTwoDigits(result.getIssueAvgCost()),
											PrintConstant.VALUE_FONT_8));

									table.addCell(TemplateGenerator.getPhraseFromText(
											WorkOrderUtil.getString("WorkOrderItemPartDetailEditUI.TotalCost"),
											PrintConstant.TITLE_FONT_8));
									table.addCell(TemplateGenerator.getPhraseFromText(
											ClientUtil.getNumberStringWithTwoDigits(result.getAvgTotalAmount()),
											PrintConstant.VALUE_FONT_8));

								}
							}

							// Rows 0 to -1 select every row. The y given is the table's top edge,
							// so the table's bottom edge sits 4 points above document.top().
							table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight()
									+ 4, writer.getDirectContent());
						}
					};
				}

				@Override
				public int getTopMargin() {
					int move = 0;
					move += 6 * 4;
					return super.getTopMargin() + move + 1 * 4;
				}

				// Writes one sheet row per totals result, with label and value pairs in columns 2
				// to 7, then skips one extra row. It returns the next free row: starting at 10
				// with one result, row 10 is written and 12 is returned. Null or non-list data
				// returns currentRow unchanged.
				@Override
				public int printTotalXLS(int currentRow, WritableSheet sheet, Object infoPaneData,
						PrintJobSwingWorker worker) throws Exception {
					if (infoPaneData != null){
						if (infoPaneData instanceof List) {
						List list = (List) infoPaneData;
						for (Iterator ite = list.iterator(); ite.hasNext();) {
							Object obj = ite.next();
							if (obj != null && obj instanceof WOCostStatisticsReportListResult) {
								WOCostStatisticsReportListResult result = (WOCostStatisticsReportListResult) obj;

								// Values are written as text already formatted with two decimal
								// places by ClientUtil.
								worker.addXLSCell( WorkOrderUtil.getString("WIPAndTimeCostHomeSearchByDatePane.TotalTimeCost"),
										currentRow, 2, sheet);
								worker.addXLSCell(ClientUtil.getNumberStringWithTwoDigits(result.getTotalTimeCost()), currentRow, 3, sheet);
								
								worker.addXLSCell(WorkOrderUtil.getString("WIPAndTimeCostHomeSearchByDatePane.TotalIssuedCost"),
										currentRow, 4, sheet);
								worker.addXLSCell(ClientUtil.getNumberStringWithTwoDigits(result.getIssueAvgCost()), currentRow, 5, sheet);
								
								worker.addXLSCell(WorkOrderUtil.getString("WorkOrderItemPartDetailEditUI.TotalCost"),
										currentRow, 6, sheet);
								worker.addXLSCell(ClientUtil.getNumberStringWithTwoDigits(result.getAvgTotalAmount()),currentRow, 7, sheet);
								
								currentRow++;
						  }
						 }
						currentRow++;
						return currentRow;
						}
					 }
				return currentRow;
			 } 	
		    };
	     return listUi;
        } 
   }

	/**
	 * Shows the totals as three read-only fields, each after its label, in a right-aligned row.
	 * The list UI places it at the south edge.
	 */
	public static class WIPAndTimeCostHomeSearchByDatePaneListUIInfoPane extends JPanel implements ListUIInfoPane {
		private JTextField txtTotalTimmeCost = new DisplayTextField();
		private JTextField txtTotalIssuedCost = new DisplayTextField();
		private JTextField txtSubtotal = new DisplayTextField();
		private JPanel totalPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));

		public WIPAndTimeCostHomeSearchByDatePaneListUIInfoPane() {
			totalPane.add(new JLabel(WorkOrderUtil.getString("WIPAndTimeCostHomeSearchByDatePane.TotalTimeCost")));
			totalPane.add(txtTotalTimmeCost);
			totalPane.add(new JLabel(WorkOrderUtil.getString("WIPAndTimeCostHomeSearchByDatePane.TotalIssuedCost")));
			totalPane.add(txtTotalIssuedCost);
			
			totalPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderItemPartDetailEditUI.TotalCost")));
			totalPane.add(txtSubtotal);
			add(totalPane);
		}

		public String getLayoutLocation() {
			return BorderLayout.SOUTH;
		}

		/**
		 * Null, non-list or empty data returns early and leaves the fields as they were.
		 */
		public void setData(Object data) throws Exception {
			if (data instanceof List) {
				List list = (List) data;
				if (list == null || list.size() < 1) {
					return;
				}
				// The grid gets one row per list entry, but totalPane is the only child added. For
				// example, two results give a two-row grid holding that single panel.
				setLayout(new GridLayout(list.size(), 1));
				// Each result overwrites the same three fields, so the last
				// WOCostStatisticsReportListResult in the list decides what is shown.
				for (Iterator iter = list.iterator(); iter.hasNext();) {
					Object obj = iter.next();
					if (obj instanceof WOCostStatisticsReportListResult) {
						WOCostStatisticsReportListResult result = (WOCostStatisticsReportListResult) obj;
						if (result != null) {
							txtTotalTimmeCost.setText(ClientUtil.getNumberStringWithTwoDigits(result.getTotalTimeCost()));
							txtTotalIssuedCost.setText(ClientUtil.getNumberStringWithTwoDigits(result.getIssueAvgCost()));
							txtSubtotal.setText(ClientUtil.getNumberStringWithTwoDigits(result.getAvgTotalAmount()));
							
						}
					}
				}
			}
		}
	}
}
