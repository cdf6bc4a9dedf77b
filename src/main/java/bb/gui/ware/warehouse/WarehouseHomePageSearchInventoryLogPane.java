/*
 * Searches the inventory log using eight inputs: a date range, part number, type and origin,
 * operator, location, and a list-all-locations checkbox. Either constructor pre-fills the first
 * five inputs, and the static helper uses that to open a log for one part without user input. On
 * search, an anonymous InventoryLogListUI reads each filter back by input index. Its count and
 * page queries pass the same eight filters to the warehouse server, so the total matches the rows
 * paged in.
 */
package bb.gui.ware.warehouse;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class WarehouseHomePageSearchInventoryLogPane extends HomePageMultiRowSearchPane {
    
    /**
     * Default values: no dates and empty text for part number, type and origin.
     */
    public WarehouseHomePageSearchInventoryLogPane() {
        this(null, null, "", "", "");
    }
    
    /**
     * Builds the inputs first, then sets the first five from the arguments, so fromDate is handed
     * to the from-date picker after it was created with the month's first day.
     */
    public WarehouseHomePageSearchInventoryLogPane(Date fromDate, Date toDate, String partNumber, String partType, String partFrom) {
        super(
        		new String[]{
        		        GeneralUtil.getString("General.FromDateSemicolon"),//From Date:
                        GeneralUtil.getString("General.ToDateSemicolon"),//To Date:
                        WareHouseUtil.getString("InvoiceItemUI.Part"),//Part
                        WareHouseUtil.getString("InvoiceItemUI.PartType"),//Part Type
                        WareHouseUtil.getString("InvoiceItemUI.PartFrom"),//Part from
                        WareHouseUtil.getString("InvoiceItemUI.Operator"),//Operator
                        WareHouseUtil.getString("InvoiceItemUI.Location"),//Location
                        WareHouseUtil.getString("WarehouseHomePageSearchInventoryLogPane.Listalllocations"),//List all locations?
                        },
                new JComponent[]{
        				new JDatePicker(ClientUtil.getMonthFirstDay()),
        				new JDatePicker(),
        				new PartNumberBrowsePane(),
        				new PartTypeWithAllComboBox(),
        				new PartFromComboBox(),
        				new JTextField(),
        				new JTextField(),
        				new JCheckBox("", false),
                        },
                WareHouseUtil.getString("WarehouseHomePage.SearchInventoryLog")//Search Inventory Log
                );
        ((JDatePicker) this.getInputComponent(0)).setSelectedDate(fromDate);
        ((JDatePicker) this.getInputComponent(1)).setSelectedDate(toDate);
        ((PartNumberBrowsePane) this.getInputComponent(2)).setText(partNumber);
        ((PartTypeWithAllComboBox) this.getInputComponent(3)).setSelectedItem(partType);
        ((PartFromComboBox) this.getInputComponent(4)).setSelectedItem(partFrom);
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // The getValue indices follow the input order in the constructor: 0 and 1 are the dates, 2
        // to 4 the part fields, 5 the operator, 6 the location and 7 the checkbox.
        InventoryLogListUI ui = new InventoryLogListUI() {
            public String getPartNumber() {
                return (String) this.getValue(2); //Part No
            }
            public String getPartType() {
                return (String) this.getValue(3);//Part Type
            }
            public String getPartFrom() {
                return (String) this.getValue(4); //Part from
            }
            public String getOperator() {
                return (String) this.getValue(5); //Operator
            }
            public String getLocate() {
                return (String) this.getValue(6); //Locate
            }
            // The server flag follows the checkbox: ticking "list all locations" passes true.
            private Boolean islistOtherLocations() {
            	return (Boolean) this.getValue(7);
            }
            public Date getDateFrom() {
                return (Date) this.getValue(0); //From Date
            }
            public Date getDateTo() {
                return (Date) this.getValue(1); //To Date
            }
            // Uses the same filters as queryFromServer, so the page count agrees with the rows
            // fetched.
            public int getTotalCount() throws ServerActionException {
            	return WarehouseServerActionManager.getInstance().getLogInventoryCountByPartLike(getPartNumber(), getPartType(), getPartFrom(),
            			getOperator(), getLocate(), getDateFrom(), getDateTo(), islistOtherLocations());
            }

            @Override
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().findLogInventoryByPartLike(getPartNumber(), getPartType(), getPartFrom(),
                        getOperator(), getLocate(), getDateFrom(), getDateTo(), islistOtherLocations(), firstIndex, length);
            }
            @Override
            public String getHeaderTitle() {
                // Each piece is appended only when its value is present: part "P1" with only a
                // from date gives the Inventory Log text, the for-part text and P1, then the from
                // text and the local form of that date.
                String title = WareHouseUtil.getString("InvoiceItemUI.InventoryLog");//Inventory Log
                if (!ClientUtil.isNullObject(getPartNumber())) {
                    title += " " + WareHouseUtil.getString("InvoiceItemUI.forPart") + " " + getPartNumber();//for part
                }
                if (!ClientUtil.isNullObject(getDateFrom())) {
                	title += " " + WareHouseUtil.getString("InvoiceItemUI.Froma") + " " + ClientUtil.getDateLocalString(getDateFrom());//from
                }
                if (!ClientUtil.isNullObject(getDateTo())) {
                	title += " " + WareHouseUtil.getString("InvoiceItemUI.Toa") + " " + ClientUtil.getDateLocalString(getDateTo());//to
                }
                return title;
            }
        };

        return ui;
    }

    /**
     * The pane is built with no dates and the given part fields, then its search button is clicked
     * in code; the pane itself is not added to any window here.
     */
    public static void showInventoryLog(String partNumber, String partType, String partFrom) {
        WarehouseHomePageSearchInventoryLogPane pane =
                new WarehouseHomePageSearchInventoryLogPane(null, null, partNumber, partType, partFrom);
        pane.getSearchButton().doClick();
    }
}
