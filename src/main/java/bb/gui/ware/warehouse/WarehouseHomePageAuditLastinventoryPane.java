/*
 * Audits last inventory dates for a part number and part type from a start date, then lists the
 * matching inventory. The start date defaults to the first day of the previous month. The input
 * values are read when the search runs and captured by an anonymous list UI. Its getTotalCount
 * sends the audit request before counting, and its paged queries filter by part number and type
 * with the "INVENTORY" part-from value but not by date.
 */
package bb.gui.ware.warehouse;

import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;

public class WarehouseHomePageAuditLastinventoryPane extends HomePageMultiRowSearchPane {

    public WarehouseHomePageAuditLastinventoryPane() {
        super(new String[]{
                        WareHouseUtil.getString ("InvoiceItemUI.Part"), //Part
                        WareHouseUtil.getString ("InvoiceItemUI.PartType"), //Part Type
                        WareHouseUtil.getString ("InvoiceItemUI.StartDate"), //Start Date
                        },
                new JComponent[]{
        
                		new PartNumberBrowsePane(),
                		new PartTypeWithAllComboBox(), //Part Type
                        new JDatePicker(), //Start Date
                        
                        },
                    WareHouseUtil.getString ("InvoiceItemUI.AuditLastInventory") //Audit Last Inventory
                );
		// Shifts the picker's initial date back one month, then to day 1: 15 March becomes 15
		// February, then 1 February; 31 March first clamps to the end of February and still ends
		// on 1 February.
		Calendar cal = Calendar.getInstance();
		cal.setTime(((JDatePicker)this.getInputComponent(2)).getSelectedDate());
		cal.add(Calendar.MONTH, -1);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		((JDatePicker)this.getInputComponent(2)).setSelectedDate(cal.getTime());
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        String partNumber = ((PartNumberBrowsePane) this.getInputComponent(0)).getText();        
		// String concatenation turns a null selection into the text "null" instead of throwing.
		String partType = "" + ((PartTypeWithAllComboBox) this.getInputComponent(1)).getSelectedItem();
        Date startDate = ((JDatePicker) this.getInputComponent(2)).getSelectedDate();
		AuditLastInventoryListUI ui = new AuditLastInventoryListUI() {
		    public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
		        // The start date is not passed here; it reaches the server only through the audit
		        // call in getTotalCount.
		        return WarehouseServerActionManager.getInstance().findInventoryListResults(true,
		                false, false, false,
		                "",
		                partNumber,
		                "",
		                "",
		                partType,
		                "INVENTORY",
		                "",
		                ClientContext.getLanguageCode(),//Language code
		                "",  "",
		                firstIndex, length);
		    }
		    // Each call to this method reruns the server audit, so the audit happens before every
		    // count, not once per search.
		    public int getTotalCount() throws ServerActionException {
		    	//Audit last inventory date first, then return total count
		    	WarehouseServerActionManager.getInstance().auditLastInventoryDate(partNumber, partType, startDate);
		        return WarehouseServerActionManager.getInstance().getInventoryListResultsCount(true, false, false, false, "", partNumber, "",
	                    "", partType, "INVENTORY", "", ClientContext.getLanguageCode(), "", "");
		    }
		    protected String getConfFileName() {
		        return "AuditLastInventoryListUI.xml";
		    }
		    public boolean hasAdvancedSearchPane() {
		        return false;
		    }
		    public String getHeaderTitle() {
		        return WareHouseUtil.getString("InvoiceItemUI.AuditLastInventory");//Audit Last Inventory
		    }
		};

		return ui;
    }
}
