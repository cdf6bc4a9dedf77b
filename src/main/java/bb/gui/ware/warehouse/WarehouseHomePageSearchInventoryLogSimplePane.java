/*
 * Searches the inventory log in a simpler form, with five inputs: a date range, part number, part
 * type and part origin. It mirrors the full log pane but has no operator, location or
 * list-all-locations filters, calls the simple count and find methods on the warehouse server, and
 * defines its own result columns. The anonymous InventoryLogListUI reads filters by input index
 * and uses identical filters for count and page queries. It overrides createTable so the table is
 * a HyperElementTable built from a fixed attribute list. The static helper pre-fills the part
 * fields and triggers the search.
 */
package bb.gui.ware.warehouse;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.swing.renderer.SingleRefDocRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 *
 * Inventory Log
 */
public class WarehouseHomePageSearchInventoryLogSimplePane extends HomePageMultiRowSearchPane {
    
    public WarehouseHomePageSearchInventoryLogSimplePane() {
        this(null, null, "", "", "");
    }
    
    /**
     * Inputs are created first; the arguments then overwrite the first five, including the
     * from-date picker's month-first-day starting value.
     */
    public WarehouseHomePageSearchInventoryLogSimplePane(Date fromDate, Date toDate, String partNumber, String partType, String partFrom) {
		super(
				new String[] { 
						WareHouseUtil.getString("WarehouseHomePage.From"), //From 
						WareHouseUtil.getString("InvoiceItemUI.To"), //To 
						WareHouseUtil.getString("InvoiceItemUI.Part"), //Part 
						WareHouseUtil.getString("InvoiceItemUI.PartType"), //Part Type 
						WareHouseUtil.getString("InvoiceItemUI.PartFrom"), //Part From 
				}, 
				new JComponent[] {
						new JDatePicker(ClientUtil.getMonthFirstDay()),
						new JDatePicker(),
						new PartNumberBrowsePane(),
						new PartTypeWithAllComboBox(), 
						new PartFromComboBox(),
				}, 
				WareHouseUtil.getString("WarehouseHomePage.SearchInventoryLog") //Search Inventory Log 
		);
		((JDatePicker) this.getInputComponent(0)).setSelectedDate(fromDate);
		((JDatePicker) this.getInputComponent(1)).setSelectedDate(toDate);
		((PartNumberBrowsePane) this.getInputComponent(2)).setText(partNumber);
		((PartTypeWithAllComboBox) this.getInputComponent(3)).setSelectedItem(partType);
		((PartFromComboBox) this.getInputComponent(4)).setSelectedItem(partFrom);
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // Indices 0 and 1 are the dates and 2 to 4 the part fields, matching the constructor's
        // input order.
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
            public Date getDateFrom() {
                return (Date) this.getValue(0); //From Date
            }
            public Date getDateTo() {
                return (Date) this.getValue(1); //To Date
            }
            // Count and page queries take the same five filters, so the total agrees with the rows
            // paged in.
            public int getTotalCount() throws ServerActionException {
            	return WarehouseServerActionManager.getInstance().getLogInventoryCountSimpleByPartLike(getPartNumber(), getPartType(), getPartFrom(),
            			getDateFrom(), getDateTo());
            }

            @Override
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                // firstIndex and length come from the list UI and are passed through to the server
                // unchanged.
                return WarehouseServerActionManager.getInstance().findLogInventorySimpleByPartLike(getPartNumber(), getPartType(), getPartFrom(),
                        getDateFrom(), getDateTo(), firstIndex, length);
            }
            @Override
            public String getHeaderTitle() {
                // Appends the part number and each date only when present, so with no filters set
                // the title is just the Inventory Log text.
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
            
            // Each call builds a new table from a freshly built attribute list.
            @Override
            protected TTable createTable() {
            	return new HyperElementTable(getAttribute());
            }
            
            // Builds the thirteen column attributes handed to HyperElementTable, in the order they
            // are added; every property name gets the "bb2." prefix and every column passes false
            // as its third argument.
            private ArrayList<ElementAttribute> getAttribute() {
			
				ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
				String prefix = "bb2.";
				// The part column's key names BB2Part and the fields partNumber, partType and
				// partFrom instead of a single property, and the column is drawn by PartRenderer.
				att.add(HyperElementTable.createClientProperty(
						prefix + "Object:bb.common.BB2Part:partNumber+partType+partFrom",
						StringUtil.removeLastColon(EngineeringUtil.getString("LogInventoryList.PartNumber")),	//Part Number:
						false, new PartRenderer()));
				// Description passes true where most other columns pass a renderer.
				att.add(HyperElementTable.createClientProperty(//description
						prefix + "description",
						EngineeringUtil.getString("LogInventoryList.Description"),	//Description
						false, true));
				att.add(HyperElementTable.createClientProperty(//date
						prefix + "date",
						EngineeringUtil.getString("LogInventoryList.Date"),	//Date
						false, new DateRenderer()));
				att.add(HyperElementTable.createClientProperty(//qty
						prefix + "qty", 
						EngineeringUtil.getString("LogInventoryList.Qty"),	//Qty
						false, new NumberRenderer()));
				att.add(HyperElementTable.createClientProperty(//cost
						prefix + "cost",
						EngineeringUtil.getString("LogInventoryList.Cost"),	//Cost
						false, new NumberRenderer()));
				// New on-hand uses OnHandRenderer, while old on-hand below uses the plain
				// NumberRenderer.
				att.add(HyperElementTable.createClientProperty(//newOnhand
						prefix + "newOnhand",
						EngineeringUtil.getString("LogInventoryList.NewOnhand"),	//New Onhand
						false, new OnHandRenderer()));
				att.add(HyperElementTable.createClientProperty(//oldOnhand
						prefix + "oldOnhand", 
						EngineeringUtil.getString("LogInventoryList.OldOnhand"),	//Old Onhand
						false, new NumberRenderer()));
				// Location, the two PO columns and employee are created without a renderer
				// argument.
				att.add(HyperElementTable.createClientProperty(//location
						prefix + "location",
						EngineeringUtil.getString("LogInventoryList.Location"),	//Location
						false));
				att.add(HyperElementTable.createClientProperty(//poRelateDoc
						prefix + "poRelateDoc", 
						EngineeringUtil.getString("LogInventoryList.poRelateDoc"),	//PO Related Doc.:
						false));
				att.add(HyperElementTable.createClientProperty(//poVender
						prefix + "poVender",
						EngineeringUtil.getString("LogInventoryList.poVender"),		//PO Vendor
						false));
				// Both reference-document columns share SingleRefDocRenderer.
				att.add(HyperElementTable.createClientProperty(//refDoc1
						prefix + "refDoc1",
						EngineeringUtil.getString("LogInventoryList.RefDoc1"),	//Ref. Document1 
						false, new SingleRefDocRenderer()));
				att.add(HyperElementTable.createClientProperty(//refDoc2
						prefix + "refDoc2", 
						EngineeringUtil.getString("LogInventoryList.RefDoc2"),	//Ref. Document2
						false, new SingleRefDocRenderer()));
				att.add(HyperElementTable.createClientProperty(//employee
						prefix + "employee",
						EngineeringUtil.getString("LogInventoryList.Employee"),	//Employee
						false));
				return att; 
			}
        };

        return ui;
    }

    /**
     * Opens the simple log for one part with no date range by clicking the search button of a pane
     * that is not added to any window here.
     */
    public static void showInventoryLog(String partNumber, String partType, String partFrom) {
        WarehouseHomePageSearchInventoryLogSimplePane pane =
                new WarehouseHomePageSearchInventoryLogSimplePane(null, null, partNumber, partType, partFrom);
        pane.getSearchButton().doClick();
    }
}
