/*
 * Home-page pane that searches swap receiver items with seven inputs: receiver number, part
 * number, part type, part origin, status (ALL, OPEN or CLOSED), and a from/to date range whose
 * start defaults to ClientUtil's first day of the month. The paged result list reads these inputs
 * by position through getValue and passes them to both the count query and the page query. Three
 * server criteria are sent as empty strings in both calls, so count and rows always use the same
 * filter.
 */
package bb.gui.ware.receiving.swapreceiving;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class ReceivingHomeageSearchSwapReceiverItemsByDatePane extends HomePageMultiRowSearchPane{

	public ReceivingHomeageSearchSwapReceiverItemsByDatePane() {
		// Labels and components pair up by position, and that position is the index later passed
		// to getValue; reordering either array means updating the accessors below.
		super(new String[] {WareHouseUtil.getString("SwapReceiverGeneralPane.SwapReceiverNumber"),			
				WareHouseUtil.getString("ShippingHomepageOnloanShipperItemSearchByDatePane.PartNumber")  ,
				WareHouseUtil.getString("ShippingHomepageOnloanShipperItemSearchByDatePane.PartType"),
				WareHouseUtil.getString("WorkOrderItemPartDetailUI.PartFrom"),GeneralUtil.getString("General.StatusColon"),
				GeneralUtil.getString("General.FromDateSemicolon"),
				GeneralUtil.getString("General.ToDateSemicolon") },
		        new JComponent[] {new JTextField(), new PartNumberBrowsePane(),new PartTypeWithAllComboBox(), new PartFromComboBox(),
						new GeneralStatusComboBox(new String[] {"ALL","OPEN","CLOSED"}),
										new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker() },
		        WareHouseUtil.getString("ReceivingHomeageSearchSwapReceiverItemsByDatePane.2SearchSwapReceiverItemsbyDate")
		);
	}	
	
	public ClientUI getSearchResultUI() throws ServerActionException {		
		SwapReceiverItemListUI ui = new SwapReceiverItemListUI(){
			
			private String getSwrNumber() {
				return (String)getValue(0);
			}

			private String getPartNumber() {
				return (String) getValue(1);
			}
			
			private String getPartType() {
				return (String) getValue(2);
			}

			private String getPartFrom() {
				return (String) getValue(3);
			}

			private String getStatus() {
				return (String) getValue(4);
			}

			// Indexes 5 and 6 are the date pickers, so they are cast to Date; the other inputs are
			// cast to String.
			private Date getFromDate() {
				return (Date) getValue(5);
			}

			private Date getToDate() {
				return (Date) getValue(6);
			}			

			// Argument order differs from the label order: status comes before part number, type
			// and origin, so edits here must follow the server method's parameter list.
			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance().getSwapReceiverItemByDateCount
				(getSwrNumber(), "", "", "", getStatus(), getPartNumber(),
						getPartType(), getPartFrom(), getFromDate(), getToDate());
			}

			// Takes the same arguments as getTotalCount plus the paging window supplied by the
			// list.
			public Collection queryFromServer(int firstIndex, int maxLength)throws ServerActionException {				
				return WarehouseServerActionManager.getInstance().findSwapReceiverItemByDate
				(getSwrNumber(), "", "", "", getStatus(), getPartNumber(),
						getPartType(), getPartFrom(), getFromDate(), getToDate(), firstIndex, maxLength);
			}
			
			public String getHeaderTitle(){
				return WareHouseUtil.getString("ReceivingHomeageSearchSwapReceiverItemsByDatePane.2SearchSwapReceiverItemsbyDate");
			}
		};
		return ui;
	}
}
