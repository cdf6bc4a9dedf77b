/*
 * Offers a home-page form that searches swap shippers by shipper number, swap order, vendor,
 * status and a date range, and answers a search with a paged SwapShipperListUI. The anonymous list
 * subclass reads the six criteria back by row position through getValue. It then calls the server
 * once for the total count and once for each page, with the same arguments both times.
 */
package bb.gui.ware.shipping.SwapShipper;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class SwapHomePageSearchSwapShippersPane extends HomePageMultiRowSearchPane {

	
	/**
	 * constructor
	 */
	public SwapHomePageSearchSwapShippersPane() {
		// Six labels pair by position with six editors. The status combo offers ALL, OPEN and
		// CLOSED, and the from-date picker is seeded with ClientUtil.getMonthFirstDay().
		super(new String[]{
				WareHouseUtil.getString("SwapShipperGeneralPane.SwapShipperNumber"),
				WareHouseUtil.getString("SwapShipperGeneralPane.SwapOrderNumber"),
				WareHouseUtil.getString("SwapOrderShipUI.VendorId"),
				GeneralUtil.getString("General.StatusColon"),
				GeneralUtil.getString("General.FromDateSemicolon"),
				GeneralUtil.getString("General.ToDateSemicolon")
		},
		new JComponent[]{
				new JTextField(),
				new JTextField(),
				new AddressBrowserPickPane(Constant.CVAddressType.VENDOR),
				new GeneralStatusComboBox(new String[]{"ALL","OPEN","CLOSED"}),
				new JDatePicker(ClientUtil.getMonthFirstDay()),
				new JDatePicker()
			},
			WareHouseUtil.getString("SwapHomePageSearchSwapShippersPane.2SearchSwapShipperbyDate")
		
		);
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		SwapShipperListUI ui = new SwapShipperListUI() {
			
			/**
			 * @return SwapShipperNumber
			 */
			private String getSwapShipperNumber() {
				// Indexes 0 to 5 follow the constructor's component order: shipper number, swap
				// order number, vendor, status, from date, to date.
				return (String) getValue(0);
			}

			/**
			 * @return SwapOrdernumber
			 */
			private String getSwapOrderNumber() {
				return (String) getValue(1);
			}

			/**
			 * @return vendorID
			 */
			private String getVendorId() {
				return (String) getValue(2);
			}

			/**
			 * @return status
			 */
			private String getStatus() {
				return (String) getValue(3);
			}
			
			/**
			 * @return fromdate
			 */
			private Date getDateFrom() {
				return (Date) getValue(4);
			}

			/**
			 * @return todate
			 */
			private Date getDateTO() {
				return (Date) getValue(5);
			}
			
			/* (non-Javadoc)
			 * @see bb.gui.base.html.list.AbstractStandardQueryUI#getTotalCount()
			 */
			@Override
			public int getTotalCount() throws ServerActionException {
				// The three empty strings fill parameter slots between status and the dates for
				// which this form has no fields. In the item search's call, those slots carry part
				// number, part type and part from.
				return WarehouseServerActionManager.getInstance().getSwapShippersCount(
						getSwapShipperNumber(), 
						getSwapOrderNumber(),
						getVendorId(),
						getStatus(), 
						"","","",
						getDateFrom(), 
						getDateTO()
				);
			
			}

			/* (non-Javadoc)
			 * @see bb.gui.base.html.list.AbstractStandardQueryUI#queryFromServer(int, int)
			 */
			@Override
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				// Must pass exactly the criteria given to getSwapShippersCount, adding only the
				// page offset and size, so the count and the pages agree.
				return WarehouseServerActionManager.getInstance().findSwapShippers(
						getSwapShipperNumber(), 
						getSwapOrderNumber(),
						getVendorId(),
						getStatus(), 
						"","","",
						getDateFrom(), 
						getDateTO(),
						firstIndex,
						maxLength
				);
			}

			/* (non-Javadoc)
			 * @see bb.gui.base.html.list.AbstractStandardQueryUI#getHeaderTitle()
			 */
			@Override
			public String getHeaderTitle() {
				// Shares its resource key with the form title set in the constructor.
				return WareHouseUtil.getString("SwapHomePageSearchSwapShippersPane.2SearchSwapShipperbyDate");
			}
			
		};
		return ui;
	}

	
}
