/*
 * Collects a date range, vendor, status, PO number, work order number and item text, and shows the
 * purchase order items the server finds for them. The anonymous list UI reads each criterion by
 * its position among the search components. It passes them all to three server calls: one for the
 * page of rows, one for the row count, and one for the totals. The totals rows feed three places:
 * the info pane under the list, a table drawn above each printed PDF page, and extra rows in the
 * spreadsheet export. The table gets four client columns inserted at fixed indexes, and its
 * reference column opens work order item details through RefDocToWOItemDetailEditor.
 */
package bb.gui.pur.po;

import bb.common.BB2Util;
import bb.common.Constant;
import bb.common.PurchaseOrderItemListResult;
import bb.common.WorkOrderItemPK;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.conf.ConfigurationBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.BB2RefDocEditor;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.BB2RefdocRenderer;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.workorder.WorkOrderActionManager;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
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

public class PurchaseOrderHomePageSearchPOForWO extends HomePageMultiRowSearchPane {
	
	/**
	 * Labels and components pair up by array position, and that position is the index the getters
	 * in the result UI pass to getValue, so reordering here means renumbering there. The from-date
	 * defaults to the first day of the current month.
	 */
	public PurchaseOrderHomePageSearchPOForWO() {
		super(
				new String[] {
						CompanySettingsUtil.getString("RunTaxPaymentPane.From"),
						CompanySettingsUtil.getString("RunTaxPaymentPane.To"),
						PurchasingUtil.getString("PurchaseOrderHomePage.VendorID"),
						PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Status"),
						PurchasingUtil.getString("PurchaseOrderPrintSettingPane.PONumber"),
						WorkOrderUtil.getString("SetupWorkOrderItemUI.WO"),
						PurchasingUtil.getString("PurchaseOrderItemGeneralPane.Item")
				},
				new JComponent[] {
					new JDatePicker(BB2Util.getMonthFirstDate(new Date())), new JDatePicker(),
					new AddressBrowserPickPane(Constant.CVAddressType.VENDOR),
					new GeneralStatusComboBox(new String[] { "OPEN", "CLOSED", "ALL" }),
					new JTextField(), new JTextField(), new JTextField()
				},
				PurchasingUtil.getString("PurchaseOrderHomePageSearchPOByRefdocPane.2SearchPOWithRefdoc2"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// A new list UI is built on every search, so the getters read the criteria as they are
		// when the search runs.
		PurchaseOrderItemListUI ui = new PurchaseOrderItemListUI(false){
			{
				// An instance initializer of the anonymous class runs after the superclass
				// constructor, so the operation pane already exists when its buttons are hidden.
				getOperationPane().getAddButton().setVisible(false);
				getOperationPane().getEditButton().setVisible(false);
			}
			
			// Each cast assumes the component at that index returns that type: a Date from the
			// date pickers and a String from the others.
			private Date getDateFrom() {
				return (java.util.Date) getValue(0);
			}
			private Date getDateTo() {
				return (java.util.Date) getValue(1);
			}
			private String getVendorId() {
				return (String) getValue(2);
			}
			private String getStatus() {
				return (String) getValue(3);
			}
			private String getPoNumber() {
				return (String) getValue(4);
			}
			private String getWoNumber() {
				return (String) getValue(5);
			}
			private String getWoItemNumber() {
				return (String) getValue(6);
			}
			// The vendor is sent to the server only through this map, under the key "vendorId",
			// and all three server calls get the same map.
			private Map getClientMap() {
				Map clientMap = new HashMap();
				clientMap.put("vendorId", getVendorId());
				return clientMap;
			}
			
		  // Starts from the configured columns of the value class and inserts four client columns
		  // at indexes 12 to 15. Each insert lands right after the one before it, so they stay
		  // consecutive. The configured list needs at least 12 entries, or ArrayList.add throws
		  // IndexOutOfBoundsException.
		  protected TTable createTable() {
			@SuppressWarnings("unchecked")
			ArrayList <ElementAttribute> attributes = ConfigurationBuilder.getElementTableAttribute(null, getVOClass());
			ElementAttribute elementAttribute = HyperElementTable.createClientProperty("bb2.receivedToWo", PurchasingUtil
					.getString("PurchaseOrderItemsTable.ReceivedToWo"), false, new NumberRenderer());

			// The print width of 10 is merged into existing params when there are any; otherwise a
			// new map holding only that width is attached.
			if (elementAttribute.getParams() != null)
				elementAttribute.getParams().put("printWidth", new Integer(10));
			else {
				HashMap para = new HashMap();
				para.put("printWidth", new Integer(10));
				elementAttribute.setParams(para);
			}
			// printTotalXLS writes its two totals into spreadsheet columns 12 and 13, the same
			// indexes used here for the two received-to-work-order columns.
			attributes.add(12, elementAttribute);
			elementAttribute = HyperElementTable.createClientProperty("bb2.receivedToWoTotal", PurchasingUtil
					.getString("PurchaseOrderItemsTable.ReceivedToWoTotal"), false, new NumberRenderer());

			if (elementAttribute.getParams() != null)
				elementAttribute.getParams().put("printWidth", new Integer(10));
			else {
				HashMap para = new HashMap();
				para.put("printWidth", new Integer(10));
				elementAttribute.setParams(para);
			}
			attributes.add(13, elementAttribute);
			// The reference column is the only one created editable, and its editor is named by
			// class, so clicking a cell goes through RefDocToWOItemDetailEditor.showRefDoc.
			elementAttribute = HyperElementTable.createClientProperty("bb2.refDoc2:refDocTwoes",
					PurchasingUtil.getString("PurchaseOrderItemsTable.RefDoc2"), true, null, new BB2RefdocRenderer(),
					RefDocToWOItemDetailEditor.class.getName());
			if (elementAttribute.getParams() != null)
				elementAttribute.getParams().put("printWidth", new Integer(10));
			else {
				HashMap para = new HashMap();
				para.put("printWidth", new Integer(10));
				elementAttribute.setParams(para);
			}
			attributes.add(14, elementAttribute);
			elementAttribute = HyperElementTable.createClientProperty("bb2.poDate",
					PurchasingUtil.getString("PurchaseOrderItemsTable.PODate"), false, new DateRenderer());
			if (elementAttribute.getParams() != null)
				elementAttribute.getParams().put("printWidth", new Integer(10));
			else {
				HashMap para = new HashMap();
				para.put("printWidth", new Integer(10));
				elementAttribute.setParams(para);
			}
			attributes.add(15, elementAttribute);

			HyperElementTable table = new HyperElementTable();
			table.registerElementClassAttributes(attributes);
			table.initExtendColumn();
			// The table must be editable for the reference column's editor to open.
			table.setEditable(true);
			return table;
		}		
		
		  
		  
		  
			// firstIndex and maxLength select one page. getTotalCount must use the same criteria
			// so the pager's count matches the rows returned.
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {

				Collection c = PurchasingServerActionManager.getInstance()
						.findPurchaseOrdersByRefdoc(getPoNumber(), getWoNumber(), getWoItemNumber(), getDateFrom(), getDateTo(), getStatus(), getClientMap(), firstIndex, maxLength);
				return c;
			}
			
			public int getTotalCount() throws ServerActionException {
				return PurchasingServerActionManager.getInstance()
					.getPurchaseOrdersCountByByRefdoc(getPoNumber(), getWoNumber(), getWoItemNumber(), getDateFrom(), getDateTo(), getStatus(), getClientMap());
			}						

			protected boolean hasInfoPane() {
				return true;
			}
			
			public ListUIInfoPane getInfoPane() {
				return new PurchaseOrderHomePageSearchPOForWO.SearchPOForWOInfoPane(); 
			}
			
			// The result is expected to be a list of PurchaseOrderItemListResult rows, each with a
			// currency. It is handed to SearchPOForWOInfoPane.setData, and printTotalXLS reads it
			// as a Collection.
			public Object getInfoPaneData() throws ServerActionException {
					return PurchasingServerActionManager.getInstance().getPurchaseOrdersByRefdocTotal(
							getPoNumber(), getWoNumber(), getWoItemNumber(), getDateFrom(), getDateTo(), getStatus(), getClientMap());
			}
			
			public int getTopMargin()
			{
				// The extra 35 points leave room above the page body for the totals table that
				// onEndPage draws.
				return super.getTopMargin() + 35;
			}
			
			public PrintPageEvents getPageEvent() throws Exception {
				return new PrintPageEvents(getHeaderTitle(), true) {							
					// On every page the totals table has a header row plus one row per non-null
					// result. writeSelectedRows(0, -1) writes all rows, and its y value is the
					// table's top edge. With top() 750 and a height of 30, y is 784, so the
					// table's bottom sits 4 points above the body.
					public void onEndPage(PdfWriter writer, Document document) {
						super.onEndPage(writer, document);
						List<PurchaseOrderItemListResult> list = (List<PurchaseOrderItemListResult>)getPrintTotalData();
						if(list == null || list.size() < 1)
							return;
						PdfPTable table = new PdfPTable(3);
						table.setTotalWidth(document.right() - document.left());
						table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
						table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("POReviewEditUI.Currency")),PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderItemsTable.TotalRecToWo")),PrintConstant.TITLE_FONT_8));
						table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderItemsTable.TotalExtPriceToWo")),PrintConstant.TITLE_FONT_8));
						for(PurchaseOrderItemListResult result : list) {
							if(result !=null) {
								table.addCell(TemplateGenerator.getPhraseFromText(result.getCurrency(),PrintConstant.TITLE_FONT_8));
								table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getReceivedToWo()),PrintConstant.TITLE_FONT_8));
								table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getReceivedToWoTotal()),PrintConstant.VALUE_FONT_8));
							}
						}
						table.writeSelectedRows(0, -1, document.left(), document.top()+table.getTotalHeight()+4, writer.getDirectContent());
					}
				};
			}
			
			// Writes one spreadsheet row per result, starting at currentRow, and returns the next
			// free row. Input that is not a Collection, or is empty, returns currentRow unchanged;
			// elements of other types are skipped without using a row. With currentRow 20 and two
			// results, rows 20 and 21 are written and 22 is returned.
			public int printTotalXLS(int currentRow, WritableSheet sheet, Object infoDate, PrintJobSwingWorker worker)
					throws Exception {
				if (infoDate == null || !(infoDate instanceof Collection))
					return currentRow;
				Collection collection = (Collection) infoDate;
				if (collection == null || collection.size() <= 0)
					return currentRow;
				Iterator iter = collection.iterator();
				while (iter.hasNext()) {
					Object obj = iter.next();
					if (obj instanceof PurchaseOrderItemListResult) {
						PurchaseOrderItemListResult result = (PurchaseOrderItemListResult) obj;
						worker.addXLSCell(PurchasingUtil.getString("PurchaseOrderOpenListInfoPane.SubTotal"), currentRow, 3, sheet);
						worker.addXLSCell(result.getCurrency(), currentRow, 9, sheet);
						worker.addXLSCell(ClientUtil.getNumberStringWithTwoDigits(result.getReceivedToWo()), currentRow, 12, sheet);
						worker.addXLSCell(ClientUtil.getNumberStringWithTwoDigits(result.getReceivedToWoTotal()), currentRow, 13, sheet);
						currentRow++;
					}
				}
				return currentRow;
			}
			
			public String getHeaderTitle() {
				return PurchasingUtil.getString("PurchaseOrderHomePageSearchPOByRefdocPane.2SearchPOWithRefdoc2");
			}
			
	};
		return ui;
	}
	
	public static class RefDocToWOItemDetailEditor extends BB2RefDocEditor {
		
		/**
		 * An ID containing a dot is read as work order number, a dot, then item number, optionally
		 * followed by ":" and more text. For example, "W100.3:x" becomes "W100.3", giving work
		 * order W100 and item 3, and "W1.2.3" gives W1 and 2. Any other ID goes to the default
		 * editor.
		 */
		protected void showRefDoc(String refdocID) {	  
		      String originalRefdocID = refdocID;
		      // The dot test runs on the whole ID, so only IDs that contain a dot reach the work
		      // order path.
		      if (BB2Util.isNotEmptyString(refdocID) && refdocID.split("\\.").length > 1) {
		    	  if(refdocID.contains(":")) {
		    		  refdocID = refdocID.trim();
		    		  refdocID = refdocID.split("\\:")[0];
		    	  }
		    	  refdocID = refdocID.trim();
		          String[] strs = refdocID.split("\\.");
		          // Cutting at the first colon can drop the dot, as with "A:B.C", which becomes
		          // "A". In that case the untrimmed original ID goes to the default handling.
		          if (strs.length < 2) {
		        	  super.showRefDoc(originalRefdocID);
		        	  return;
		          }
		    	  String woNumber = strs[0];
		    	  String woItemNumber = strs[1];
		          WorkOrderItemPK pk = new WorkOrderItemPK(woNumber, woItemNumber);
		          WorkOrderActionManager.showWorkOrderItemPartDetailUI(table, pk);
		      } else {
		    	  super.showRefDoc(refdocID);
		      }
		}		
		
	}	
			
		
		
		/**
		 * Rebuilt on each setData call and placed south of the list. A single totals row becomes
		 * one right-aligned line of two fields without a currency. Several rows become a grid with
		 * a header line and a currency column.
		 */
		public static class SearchPOForWOInfoPane extends JPanel implements ListUIInfoPane {
			public SearchPOForWOInfoPane() {
				super();
			}
			
			public String getLayoutLocation() {
				return BorderLayout.SOUTH;
			}
			
			public void setData(Object data) throws Exception {
				// Clearing first keeps repeated searches from stacking old totals. Data that is
				// not a List, or is empty, leaves the pane blank.
				removeAll();
				if (data instanceof List){
					List list = ((List) data);
					if(list == null || list.size() < 1)
						return;
					Iterator iter = list.iterator();
					if(list.size() > 1) {
						// One extra grid row holds the header, so 3 totals give 4 rows, all at
						// preferred height.
						int rowCounts = list.size() + 1;
						double[] rows = new double[rowCounts];
						// -2.0 is the table layout's preferred size
						for(int i = 0; i < rowCounts; i ++)
							rows[i] = -2.0;
						TableLayoutEx layout = new TableLayoutEx(new double[] {-2.0, -2.0, -2.0}, rows,5,5);
				        JPanel mainPane = new JPanel();
				        mainPane.setLayout(layout);
				        setLayout(new BorderLayout());
						add(mainPane, BorderLayout.EAST);
						int row = 0;
						
						mainPane.add(new JLabel(PurchasingUtil.getString("POReviewEditUI.Currency")), "0,"+row);
						mainPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderItemsTable.TotalRecToWo")), "1,"+row);
						mainPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderItemsTable.TotalExtPriceToWo")), "2,"+row);
						row++;
						while (iter.hasNext()) {
							Object obj = iter.next();
							if (obj instanceof PurchaseOrderItemListResult) {
								PurchaseOrderItemListResult result = ((PurchaseOrderItemListResult) obj);
								// The instanceof test already excludes null, so the -1 return from
								// getTotelPane never happens here. Elements of other types leave
								// their grid rows blank.
								row = getTotelPane(mainPane,row,result);
								
							}
						}
					}else {
						setLayout(new BorderLayout());
						// If the one element is not a PurchaseOrderItemListResult, the labels
						// still show and both fields stay empty.
						PurchaseOrderItemListResult result = null;
						while (iter.hasNext()) {
							Object obj = iter.next();
							if (obj instanceof PurchaseOrderItemListResult)
								result = ((PurchaseOrderItemListResult) obj);
						}
						JPanel totalPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
						JTextField txtTotalQtyToWO = new DisplayTextField();
						JTextField txtTotalExtPriceToWO = new DisplayTextField();
						totalPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderItemsTable.TotalRecToWo")));
						totalPane.add(txtTotalQtyToWO);
						totalPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderItemsTable.TotalExtPriceToWo")));
						totalPane.add(txtTotalExtPriceToWO);
						add(totalPane);
						if(result != null) {
							txtTotalQtyToWO.setText(ClientUtil.getNumberStringWithTwoDigits(result.getReceivedToWo()));
							txtTotalExtPriceToWO.setText(ClientUtil.getNumberStringWithTwoDigits(result.getReceivedToWoTotal()));
						}
						
					}
				}
		}
			/**
			 * Fills one grid row at the given index with currency, received quantity and extended
			 * price, each formatted to two decimals. It returns the next row index, or -1 for a
			 * null result.
			 */
			private int getTotelPane(JPanel mainPane, int row, PurchaseOrderItemListResult result) {
				if (result == null)
					return -1;
				JTextField txtCurrency = new DisplayTextField();
				JTextField txtTotalQtyToWO = new DisplayTextField();
				JTextField txtTotalExtPriceToWO = new DisplayTextField();
				mainPane.add(txtCurrency,"0,"+row);
				mainPane.add(txtTotalQtyToWO,"1,"+row);
				mainPane.add(txtTotalExtPriceToWO,"2,"+row);
				txtCurrency.setText(result.getCurrency());
				txtTotalQtyToWO.setText(ClientUtil.getNumberStringWithTwoDigits(result.getReceivedToWo()));
				txtTotalExtPriceToWO.setText(ClientUtil.getNumberStringWithTwoDigits(result.getReceivedToWoTotal()));
				row ++;
				return row;
			}
		}
}
