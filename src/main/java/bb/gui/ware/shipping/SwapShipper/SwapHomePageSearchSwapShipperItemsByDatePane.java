/*
 * Builds a home-page search form for swap shipper items with nine criteria and turns a submitted
 * search into a paged SwapShipperItemListUI. The labels array and the component array are paired
 * by position, and the anonymous list subclass reads each criterion back by that position through
 * getValue. The same nine values go to the server twice: once to count the matching items and once
 * to fetch a page bounded by firstIndex and maxLength.
 */
package bb.gui.ware.shipping.SwapShipper;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class SwapHomePageSearchSwapShipperItemsByDatePane extends
		HomePageMultiRowSearchPane {


	public SwapHomePageSearchSwapShipperItemsByDatePane() {
		// Labels and editors are matched by index, so inserting or reordering a row shifts every
		// getValue index used by the getters below. The status combo offers ALL, OPEN and CLOSED,
		// and the from-date picker is seeded with ClientUtil.getMonthFirstDay().
		super(new String[]{WareHouseUtil.getString("SwapShipperGeneralPane.SwapShipperNumber"),
				WareHouseUtil.getString("SwapShipperGeneralPane.SwapOrderNumber"),
				WareHouseUtil.getString("SwapOrderShipUI.VendorId"),
				WareHouseUtil.getString("ShippingHomepageOnloanShipperItemSearchByDatePane.PartNumber"),
				WareHouseUtil.getString("ShippingHomepageOnloanShipperItemSearchByDatePane.PartType"),
				WareHouseUtil.getString("WorkOrderItemPartDetailUI.PartFrom"),
				GeneralUtil.getString("General.StatusColon"),
				GeneralUtil.getString("General.FromDateSemicolon"),
				GeneralUtil.getString("General.ToDateSemicolon")
		},
		new JComponent[]{
				new JTextField(),
				new JTextField(),
				new AddressBrowserPickPane(Constant.CVAddressType.VENDOR),
				new PartNumberBrowsePane(),
				new PartTypeWithAllComboBox(),
				new PartFromComboBox(),
				new GeneralStatusComboBox(new String[]{"ALL","OPEN","CLOSED"}),
				new JDatePicker(ClientUtil.getMonthFirstDay()),
				new JDatePicker()
			},
			WareHouseUtil.getString("SwapHomePageSearchSwapShipperItemsByDatePane.2SearchSwapShipperItemsbyDate")
		
		);
	}


	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		SwapShipperItemListUI ui = new SwapShipperItemListUI() {
			
			private String getSwapShipperNumber() {
				// Indexes follow the constructor's component order: 0 shipper number, 1 swap order
				// number, 2 vendor, 3 part number, 4 part type, 5 part from, 6 status, 7 from
				// date, 8 to date.
				return (String) getValue(0);
			}

			private String getSwapOrderNumber() {
				return (String) getValue(1);
			}

			private String getVendorId() {
				return (String) getValue(2);
			}

			private String getPartNumber() {
				return (String) getValue(3);
			}

			private String getPartType() {
				return (String) getValue(4);
			}

			private String getPartFrom() {
				return (String) getValue(5);
			}

			private String getStatus() {
				return (String) getValue(6);
			}
			
			private Date getFromDate() {
				return (Date) getValue(7);
			}

			private Date getToDate() {
				return (Date) getValue(8);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				// The server call takes status before the three part criteria, unlike the form
				// order. Count and find must get the same criteria in the same order, so the total
				// describes the same set that the pages are cut from.
				return WarehouseServerActionManager.getInstance().getSwapShipperItemsByDateCount(
						getSwapShipperNumber(), 
						getSwapOrderNumber(), 
						getVendorId(), 
						getStatus(), 
						getPartNumber(), 
						getPartType(), 
						getPartFrom(), 
						getFromDate(), 
						getToDate()
				);
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				// Fetches one page: firstIndex is the offset of the first row and maxLength the
				// largest number of rows, both given by the caller.
				return WarehouseServerActionManager.getInstance().findSwapShipperItemsByDate(
						getSwapShipperNumber(), 
						getSwapOrderNumber(), 
						getVendorId(), 
						getStatus(), 
						getPartNumber(), 
						getPartType(), 
						getPartFrom(), 
						getFromDate(), 
						getToDate(),
						firstIndex,
						maxLength
				);
			}

			@Override
			public String getHeaderTitle() {
				// Uses the same resource key as the form title, so the result header matches the
				// search heading.
				return WareHouseUtil.getString("SwapHomePageSearchSwapShipperItemsByDatePane.2SearchSwapShipperItemsbyDate");
			}
			
		};
		return ui;
	}

}
