/*
 * Builds a home-page search form for sales order items and turns a submitted form into a paged
 * result list with no add or edit buttons. The filters are date type, date range, part, salesman,
 * project, related document, status, product and sales codes, and account. The constructor lays
 * out labels and input components in matching order, and the result UI's getters read them back by
 * that same position. When isHold() is true, a thirteenth hold checkbox is appended and its value
 * goes to the server. The list fetches pages and a total count with identical filters, strikes
 * through cancelled lines, and writes one spreadsheet totals row per total, prefixed by its
 * currency.
 */
package bb.gui.sales.so;

import bb.common.SalesOrderItemListResult;
import bb.common.TotalByDateResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.StrikethroughFilter;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.InSipRenderer;
import bb.gui.swing.renderer.OnDemandRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.OnOrderRenderer;
import bb.gui.swing.renderer.SORenderer;
import bb.gui.swing.renderer.SalesCodeRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * Everything specific to this search lives in the constructor arguments and in the anonymous
 * result UI built by getSearchResultUI.
 */
public class SalesOrderHomePageByHoldAndDateSearchPane extends HomePageMultiRowSearchPane{

    public SalesOrderHomePageByHoldAndDateSearchPane() {
        // The label array and the component array must stay the same length and in the same order,
        // because the result UI reads values back by index: 0 is the date type, 11 the account and
        // 12 the hold checkbox. Each array gets its hold entry only when isHold() is true. The
        // From picker starts at ClientUtil.getMonthFirstDay().
        super(
        		isHold()?new String[]{
        		SalesUtil.getString("SalesOrderHomePageByDateSearchPane.DateType"),
        		SalesUtil.getString("SalesOrderHomePageByDateSearchPane.From"),
                SalesUtil.getString("SalesOrderHomePageByDateSearchPane.To"),
                SalesUtil.getString("SalesOrderHomePageByDateSearchPane.PartNumber"),
                SalesUtil.getString("SalesOrderHomePageByDateSearchPane.PartType"),
                SalesUtil.getString("SalesOrderHomePageByDateSearchPane.Salesman"),
                SalesUtil.getString("SalesOrderHomePageByDateSearchPane.ProjectName"),
                SalesUtil.getString("SalesOrderHomePageByDateSearchPane.RelatedDoc"),
                SalesUtil.getString("SalesOrderHomePageByDateSearchPane.Status"),
                SalesUtil.getString("SalesOrderHomePageByDateSearchPane.ProductCode"),
                SalesUtil.getString("SalesOrderHomePageByDateSearchPane.SalesCode"),
                SalesUtil.getString("SalesOrderHomePageByDateSearchPane.ACCT"),
                SalesUtil.getString("SalesOrderHomePageByDateSearchPane.hold")
                }:new String[]{
                        SalesUtil.getString("SalesOrderHomePageByDateSearchPane.DateType"),
                        SalesUtil.getString("SalesOrderHomePageByDateSearchPane.From"),
                        SalesUtil.getString("SalesOrderHomePageByDateSearchPane.To"),
                        SalesUtil.getString("SalesOrderHomePageByDateSearchPane.PartNumber"),
                        SalesUtil.getString("SalesOrderHomePageByDateSearchPane.PartType"),
                        SalesUtil.getString("SalesOrderHomePageByDateSearchPane.Salesman"),
                        SalesUtil.getString("SalesOrderHomePageByDateSearchPane.ProjectName"),
                        SalesUtil.getString("SalesOrderHomePageByDateSearchPane.RelatedDoc"),
                        SalesUtil.getString("SalesOrderHomePageByDateSearchPane.Status"),
                        SalesUtil.getString("SalesOrderHomePageByDateSearchPane.ProductCode"),
                        SalesUtil.getString("SalesOrderHomePageByDateSearchPane.SalesCode"),
                        SalesUtil.getString("SalesOrderHomePageByDateSearchPane.ACCT")
                },
                isHold()
                        ?new JComponent[]{
                        		new DateTypeComboBox(new String[]{"SHIP DATE", "SO DATE", "ARRIVAL DATE"}),
                        		new JDatePicker(ClientUtil.getMonthFirstDay()),
                        	    new JDatePicker(),
                        	    new PartNumberBrowsePane(),
                        	    new PartTypeWithAllComboBox(),
                        	    new JTextField(), new JTextField(),
                        	    new JTextField(),
                        	    new GeneralStatusComboBox(new String[] {"OPEN","NOT REVIEWED", "CLOSED", "CANCELLED","ALL"}),
                        	    new JTextField(), new JTextField(), new CompanyUnitAccountPickPane(),
                                new JCheckBox()
                        }
                        :new JComponent[]{
                		new DateTypeComboBox(new String[]{"SHIP DATE", "SO DATE", "ARRIVAL DATE"}),
                		new JDatePicker(ClientUtil.getMonthFirstDay()),
            	        new JDatePicker(),
            	        new PartNumberBrowsePane(),
            	        new PartTypeWithAllComboBox(),
            	        new JTextField(), new JTextField(),
            	        new JTextField(),
            	        new GeneralStatusComboBox(new String[] {"OPEN","NOT REVIEWED", "CLOSED", "CANCELLED","ALL"}),
            	        new JTextField(), new JTextField(), new CompanyUnitAccountPickPane()}
                ,
                SalesUtil.getString("SalesOrderHomePageByHoldAndDateSearchPane.SOOnDemandReport")
        );


    }

    /**
     * Static because it is called inside the super(...) arguments, where Java forbids calling
     * instance methods. The result UI calls it again on every query, count and hold read, so the
     * choice of server call is made at that moment. It passes null to the settings lookup.
     */
    static boolean isHold(){
        return CompanySettingsUtil.isUseChangedApproval(null);
    }


    /**
     * Runs when the search is submitted and returns a new item list UI. Its overridden methods
     * call getValue on each use rather than storing the form values once.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        SalesOrderItemListUI ui = new SalesOrderItemListUI (false){

            // Each getter maps a form position to the value the result UI needs and casts it to
            // the type that component yields. Moving or replacing a component in the constructor
            // therefore requires changing the matching index and cast here.
            private String getDateType(){
                return (String) getValue(0);
            }
            private Date getFromDate(){
                return (Date) getValue(1);
            }
            private Date getToDate(){
                return (Date) getValue(2);
            }
            private String getPartNumber(){
                return (String) getValue(3);
            }
            private String getPartType(){
                return (String)getValue(4);
            }
            private String getSalesman(){
                return (String) getValue(5);
            }
            private String getProject(){
                return (String) getValue(6);
            }
            private String getRelatedDoc(){
                return (String) getValue(7);
            }
            private String getStatus(){
                return (String) getValue(8);
            }
            private String getProductCode(){
                return (String) getValue(9);
            }
            private String getSalesCode(){
                return (String) getValue(10);
            }
            private String getAccountNumber(){
                // Index 11 holds the account pick pane's value as a String array, with the company
                // unit at [0] and the account number at [1]. A null value becomes an empty string,
                // so callers get "" rather than null. For example, {"01","4000"} gives "4000" here
                // and "01" from getCompanyUnit.
                return getValue(11) == null?"":((String[])getValue(11))[1];
            }
            private String getCompanyUnit(){
                return getValue(11) == null?"":((String[])getValue(11))[0];
            }
            private boolean getHold()throws ServerActionException{
                // Index 12 exists only when the hold checkbox was added, so it is read only under
                // isHold(); otherwise false is returned without calling getValue(12).
                return SalesOrderHomePageByHoldAndDateSearchPane.isHold()?((Boolean)getValue(12)).booleanValue():false;

            }

            // Returns true so the list UI shows its info pane.
            protected boolean hasInfoPane() {
                return true;
            }

            protected TTable createTable(){
                // Each row's description map carries the item's comment under the key held in
                // comments. The map stays empty when ClientUtil.isNullObject treats the comment as
                // empty, so such rows get no description entry.
                HyperElementWithDescriptionTable table = new HyperElementWithDescriptionTable(){
                    public Map<String,String> getDescriptionForRow(BB2Node node){
                        SalesOrderItemListResult itemVo = (SalesOrderItemListResult) node.getUserObject();
                        Map<String,String> result = new HashMap<String,String>();
                        if (!ClientUtil.isNullObject(itemVo.getComment()))
                            result.put(comments, itemVo.getComment());
                        return result;
                    }
                };
                // A row is struck through only when its object is a SalesOrderItemListResult whose
                // status equals "CANCELLED". Any other object type or status is drawn normally.
                StrikethroughFilter filter = new StrikethroughFilter(){

                    public boolean needStrikethrough(Object obj) {
                        if(obj instanceof SalesOrderItemListResult){
                            SalesOrderItemListResult itemVo = (SalesOrderItemListResult)obj;
                            if(itemVo.getStatus().equals("CANCELLED")){
                                return true;
                            }
                        }
                        return false;
                    }

                };
                table.setStrikethroughFilter(filter);
                // Each attribute gives the row property to read, a localized header, a false flag,
                // a cell renderer and a width value. The width is 10 for every column except the
                // item description, which gets 50.
                ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

                attributes.add(HyperElementTable.createClientProperty("bb2.soDate", SalesUtil.getString("SalesOrderItemListResult.SODate"), false, new DateRenderer(), Integer.valueOf(10)));
                attributes.add(HyperElementTable.createClientProperty("bb2.originalDelivery", SalesUtil.getString("SalesOrderItemListResult.OriginalDate"), false, new DateRenderer(), Integer.valueOf(10)));
                // The delivery, delay days and arrival headers take their text from purchasing
                // resource strings through PurchasingUtil, not from sales ones.
                attributes.add(HyperElementTable.createClientProperty("bb2.deliveryDate", PurchasingUtil.getString("PurchaseOrderItemListResult.Delivery"), false, new DateRenderer(), Integer.valueOf(10)));
                attributes.add(HyperElementTable.createClientProperty("bb2.delayDays", PurchasingUtil.getString("PurchaseOrderItemListResult.DelayDays"), false, new RightRenderer(), Integer.valueOf(10)));
                attributes.add(HyperElementTable.createClientProperty("bb2.arriveDate", PurchasingUtil.getString("PurchaseOrderItemsTable.ArrivalDate"), false, new DateRenderer(), Integer.valueOf(10)));

                attributes.add(HyperElementTable.createClientProperty("bb2.lastShippedDate", SalesUtil.getString("SalesOrderItemListResult.LastShippedDate"), false, new DateRenderer(), Integer.valueOf(10)));

                attributes.add(HyperElementTable.createClientProperty("bb2.soNumber", SalesUtil.getString("SalesOrderItemListResult.SO"), false, new SORenderer(), Integer.valueOf(10)));
                attributes.add(HyperElementTable.createClientProperty("bb2.soItemNumber", SalesUtil.getString("SalesOrderItemListResult.Item"), false, new CenteredRenderer(), Integer.valueOf(10)));
                attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part(bb.common.PartPK,java.lang.String):partPk+partFrom", SalesUtil.getString("SalesOrderItemListResult.Part"), false, new BB2PartRenderer(), Integer.valueOf(10)));

                attributes.add(HyperElementTable.createClientProperty("bb2.salesman", SalesUtil.getString("SalesOrderByDate.Salesman"), false, new CenteredRenderer(), Integer.valueOf(10)));
                attributes.add(HyperElementTable.createClientProperty("bb2.salesCodeId", SalesUtil.getString("SalesOrderByDate.SalesCode"), false, new SalesCodeRenderer(), Integer.valueOf(10)));
                attributes.add(HyperElementTable.createClientProperty("bb2.projectName", SalesUtil.getString("SalesOrderItemListResult.ProjectName"), false, new CenteredRenderer(), Integer.valueOf(10)));
                attributes.add(HyperElementTable.createClientProperty("bb2.relatedDoc", SalesUtil.getString("SalesOrderItemListResult.RelatedDoc"), false, new CenteredRenderer(), Integer.valueOf(10)));
                attributes.add(HyperElementTable.createClientProperty("bb2.productCode", SalesUtil.getString("SalesOrderItemListResult.ProductCode"), false,new CenteredRenderer(), Integer.valueOf(10)));
                attributes.add(HyperElementTable.createClientProperty("bb2.itemDescription", SalesUtil.getString("SalesOrderItemListResult.PartDescription"), false, new LeftRenderer(), Integer.valueOf(50)));

                attributes.add(HyperElementTable.createClientProperty("bb2.shippedQty", SalesUtil.getString("SalesOrderItemListResult.QtyShipped"), false, new RightRenderer(), Integer.valueOf(10)));
                attributes.add(HyperElementTable.createClientProperty("bb2.orderedQty", SalesUtil.getString("SalesOrderItemListResult.QtyOrdered"), false, new RightRenderer(), Integer.valueOf(10)));
                attributes.add(HyperElementTable.createClientProperty("bb2.soSipQty", SalesUtil.getString("SalesOrderOpenDueConf.SIP"), false, new InSipRenderer(), Integer.valueOf(10)));
                attributes.add(HyperElementTable.createClientProperty("bb2.onHandQty", SalesUtil.getString("SalesOrderItemListResult.OnHand"), false, new OnHandRenderer(), Integer.valueOf(10)));
                attributes.add(HyperElementTable.createClientProperty("bb2.onOrderQty", SalesUtil.getString("SalesOrderItemListResult.OnOrder"), false, new OnOrderRenderer(), Integer.valueOf(10)));
                attributes.add(HyperElementTable.createClientProperty("bb2.onDemandQty", SalesUtil.getString("SalesOrderItemListResult.OnDemand"), false, new OnDemandRenderer(), Integer.valueOf(10)));
                attributes.add(HyperElementTable.createClientProperty("bb2.customerPo", SalesUtil.getString("SalesOrderItemListResult.CustomerPO"), false, new CenteredRenderer(), Integer.valueOf(10)));
                attributes.add(HyperElementTable.createClientProperty("bb2.shipVia", SalesUtil.getString("SalesOrderItemListResult.ShipVia"), false, new CenteredRenderer(), Integer.valueOf(10)));

                attributes.add(HyperElementTable.createClientProperty("bb2.status", SalesUtil.getString("SalesOrderItemListResult.Status"), false, new StatusRenderer(), Integer.valueOf(10)));
                // The attributes are registered for BB2Node, the node type that
                // getDescriptionForRow receives. initExtendColumn is called only after that
                // registration.
                table.registerElementClassAttributes(BB2Node.class, attributes);
                table.initExtendColumn();
                return table;
            }

			// Fetches one page of items starting at firstIndex, with at most maxLength rows. Both
			// branches pass the same filters in the same order, using an empty string and nulls
			// for criteria this form does not offer. The hold branch calls the overload that takes
			// an extra getHold() argument after the company unit, so both argument lists must be
			// kept in step whenever either changes.
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				if (SalesOrderHomePageByHoldAndDateSearchPane.isHold())
					return SalesServerActionManager.getInstance().findSalesOrderItemsByDates(getPartNumber(), getPartType(),
							"",
	                        null, null, getSalesman(), getStatus(), getProductCode(), getProject(), getRelatedDoc(), getDateType(), getFromDate(), getToDate(), null, getSalesCode(),
	                        getAccountNumber(), getCompanyUnit(), getHold(), null, null, firstIndex, maxLength);
				else
					return SalesServerActionManager.getInstance().findSalesOrderItemsByDates(getPartNumber(), getPartType(),
							"",
	                        null, null, getSalesman(), getStatus(), getProductCode(), getProject(), getRelatedDoc(), getDateType(), getFromDate(), getToDate(), null, getSalesCode(),
	                        getAccountNumber(), getCompanyUnit(), null, firstIndex, maxLength);
			}

			// Counts the matching items for paging. Its filter arguments mirror queryFromServer
			// one for one, so any filter added there must be added here too, or the page count and
			// the fetched rows will disagree.
			public int getTotalCount() throws ServerActionException {
				if (SalesOrderHomePageByHoldAndDateSearchPane.isHold())
					return SalesServerActionManager.getInstance().getSalesOrderItemsCountByDates(getPartNumber(),
							getPartType(),
							"", null,
	                        null, getSalesman(), getStatus(), getProductCode(), getProject(), getRelatedDoc(), getDateType(), getFromDate(), getToDate(), null, getSalesCode(),
	                        getAccountNumber(), getCompanyUnit(),getHold(), null);
				else
					return SalesServerActionManager.getInstance().getSalesOrderItemsCountByDates(getPartNumber(),
							getPartType(),
							"", null,
	                        null, getSalesman(), getStatus(), getProductCode(), getProject(), getRelatedDoc(), getDateType(), getFromDate(), getToDate(), null, getSalesCode(),
	                        getAccountNumber(), getCompanyUnit(), null);
			}

			// Writes the totals block into the exported sheet and returns the next free row; data
			// must be a Collection of TotalByDateResult. It first writes a row of empty cells at
			// columns 2, 4, 5 and 6, plus 7 merged with 8. It then writes one row per total in
			// those same columns. Example: starting at row 10 with two totals, row 10 is blank,
			// rows 11 and 12 hold the totals, and 13 is returned.
			public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker) throws Exception {
                int currentColumn;
                Collection result = (Collection) data;
                currentColumn = 2;
                worker.addXLSCell("", currentRow, currentColumn, sheet);
                // Skipping column 3 keeps the blank row aligned with the total rows, which skip it
                // the same way.
                currentColumn += 2;
                worker.addXLSCell("", currentRow, currentColumn, sheet);
                currentColumn++;
                worker.addXLSCell("", currentRow, currentColumn, sheet);
                currentColumn++;
                worker.addXLSCell("", currentRow, currentColumn, sheet);
                currentColumn++;
                // After the merge, the value is written at column 7, the merged range's first
                // cell.
                sheet.mergeCells(currentColumn, currentRow, currentColumn + 1, currentRow);
                worker.addXLSCell("", currentRow, currentColumn, sheet);
                currentRow++;

                Iterator it = result.iterator();
                while(it.hasNext()){
                    // Each cast assumes every element is a TotalByDateResult; any other element
                    // type fails the cast.
                    TotalByDateResult total = (TotalByDateResult)it.next();
                    currentColumn = 2;
                    // The cells are filled in order with the subtotal, the received-or-shipped
                    // total, the open total and the tax, at columns 2, 4, 5 and 6.
                    worker.addXLSCell(total.getSubTotal(), currentRow, currentColumn, sheet);
                    currentColumn += 2;
                    worker.addXLSCell(total.getTotalRecOrShip(), currentRow, currentColumn, sheet);
                    currentColumn++;
                    worker.addXLSCell(total.getTotalOpen(), currentRow, currentColumn, sheet);
                    currentColumn++;
                    worker.addXLSCell(total.getTotalTax(), currentRow, currentColumn, sheet);
                    currentColumn++;
                    sheet.mergeCells(currentColumn, currentRow, currentColumn + 1, currentRow);
                    // The merged cell shows the currency, a space, then the grand total as a
                    // two-digit number string, for example "USD " followed by that string.
                    worker.addXLSCell(total.getCurrency() + " " + ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()), currentRow, currentColumn, sheet);
                    currentColumn++;
                    currentRow++;
                }
                return currentRow;
            }

            // Starts from the localized title and appends, for each filter that
            // ClientUtil.isNullObject does not treat as empty, a space, the filter's label and its
            // value. Date type and status are converted to display labels through their combo
            // boxes, and dates use the local date format. The account appears as company unit, a
            // dot, then account number, for example "01.4000".
            public String getHeaderTitle(){
                String title = SalesUtil.getString("SalesOrderHomePageByDateSearchPane.Title");
                if (!ClientUtil.isNullObject(getDateType())) {
                    title += (" " + SalesUtil.getString("SalesOrderHomePageByDateSearchPane.DateType") + DateTypeComboBox.getI18nString(getDateType()));
                }
                if (!ClientUtil.isNullObject(getFromDate())) {
                    title += (" " + SalesUtil.getString("SalesOrderHomePageByDateSearchPane.From") + ClientUtil.getDateLocalString(getFromDate()));
                }
                if (!ClientUtil.isNullObject(getToDate())) {
                    title += (" " + SalesUtil.getString("SalesOrderHomePageByDateSearchPane.To") + ClientUtil.getDateLocalString(getToDate()));
                }
                if (!ClientUtil.isNullObject(getPartNumber())) {
                    title += (" " + SalesUtil.getString("SalesOrderHomePageByDateSearchPane.PartNumber") + getPartNumber());
                }
                if (!ClientUtil.isNullObject(getPartType())) {
                    title += (" " + SalesUtil.getString("SalesOrderHomePageByDateSearchPane.PartType") + getPartType());
                }
                if (!ClientUtil.isNullObject(getSalesman())) {
                    title += (" " + SalesUtil.getString("SalesOrderHomePageByDateSearchPane.Salesman") + getSalesman());
                }
                if (!ClientUtil.isNullObject(getProject())) {
                    title += (" " + SalesUtil.getString("SalesOrderHomePageByDateSearchPane.ProjectName") + getProject());
                }
                if (!ClientUtil.isNullObject(getStatus())) {
                    title += (" " + SalesUtil.getString("SalesOrderHomePageByDateSearchPane.Status") + GeneralStatusComboBox.getLabelString(getStatus()));
                }
                if (!ClientUtil.isNullObject(getProductCode())) {
                    title += (" " + SalesUtil.getString("SalesOrderHomePageByDateSearchPane.ProductCode") + getProductCode());
                }
                if (!ClientUtil.isNullObject(getSalesCode())) {
                    title += (" " + SalesUtil.getString("SalesOrderHomePageByDateSearchPane.SalesCode") + getSalesCode());
                }
                if (!ClientUtil.isNullObject(getAccountNumber())) {
                    title += (" " + SalesUtil.getString("SalesOrderHomePageByDateSearchPane.ACCT") + getCompanyUnit() + "." + getAccountNumber());
                }
                return title;
            }
        };
        // Removes the add and edit buttons from the operation pane, so this result list offers no
        // add or edit actions.
        ui.getOperationPane().remove(ui.getOperationPane().getAddButton());
        ui.getOperationPane().remove(ui.getOperationPane().getEditButton());
        return ui;
    }
}
