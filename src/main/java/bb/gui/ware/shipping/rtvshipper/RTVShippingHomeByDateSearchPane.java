/*
 * Builds a home-page search form that finds RTV shipper items by a date range plus optional
 * shipper, RTV, vendor, part, part-type and status filters, and returns a paged result list. The
 * constructor pairs each label with its input widget by array position. getSearchResultUI wraps
 * those inputs in a list UI whose getters read them back by the same positions. That list UI asks
 * the warehouse server for a total count and for pages of rows, sending the same eight filters
 * both times.
 */
package bb.gui.ware.shipping.rtvshipper;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

import twaver.table.TTable;

public class RTVShippingHomeByDateSearchPane extends HomePageMultiRowSearchPane {

	/**
	 * The two arrays passed to super must keep the same length and order: label n belongs to
	 * component n, and the getValue(n) calls in the result UI depend on that order.
	 */
	public RTVShippingHomeByDateSearchPane() {

		// The date range defaults to the first day of the current month through today. The status
		// box offers ALL, PARTIAL, SHIPPED and CLOSED, and the vendor and part inputs are browse
		// panes rather than plain text fields.
		super(new String[] {GeneralUtil.getString("General.FromDateSemicolon"), //$NON-NLS-1$
						GeneralUtil.getString("General.ToDateSemicolon"), //$NON-NLS-1$
						WareHouseUtil.getString( "RTVShippingHomeByDateSearchPane.ShipperNumber" ), //$NON-NLS-1$
						WareHouseUtil.getString( "RTVShippingHomeByDateSearchPane.rtvNumber" ), //$NON-NLS-1$
						WareHouseUtil.getString( "RTVShippingHomeByDateSearchPane.VendorId" ), //$NON-NLS-1$
						WareHouseUtil.getString( "RTVShippingHomeByDateSearchPane.PartNumber" ), //$NON-NLS-1$
						WareHouseUtil.getString( "RTVShippingHomeByDateSearchPane.PartType" ), //$NON-NLS-1$
						WareHouseUtil.getString( "RTVShippingHomeByDateSearchPane.Status" ) }, //$NON-NLS-1$
				new JComponent[] {
						new JDatePicker( ClientUtil.getMonthFirstDay() ),
						new JDatePicker( new Date() ), new JTextField(),
						new JTextField(),
						new AddressBrowserPickPane( Constant.CVAddressType.VENDOR ),
						new PartNumberBrowsePane(),
						new PartTypeWithAllComboBox(),
						new GeneralStatusComboBox( new String[] { "ALL", //$NON-NLS-1$
										"PARTIAL", //$NON-NLS-1$
										"SHIPPED", //$NON-NLS-1$
										"CLOSED" } ) }, //$NON-NLS-1$
				WareHouseUtil.getString( "RTVShippingHomeByDateSearchPane.SearchShipperItemByDate" ) ); //$NON-NLS-1$
	}

	public ClientUI getSearchResultUI() throws ServerActionException {

		// The anonymous list UI does not copy the filters when it is built; each getter fetches
		// its value through getValue when a query runs.
		RtvShipperItemListResultListUI ui = new RtvShipperItemListResultListUI() {
			public Date getFromDate() {

				// Index 0 is the From date picker and index 1 the To picker, so these casts assume
				// those widgets yield Date values.
				return (Date) getValue( 0 );
			}

			public Date getToDate() {

				return (Date) getValue( 1 );
			}

			public String getShipperNumber() {

				return (String) getValue( 2 );
			}

			public String getRtvNumber() {

				return (String) getValue( 3 );
			}

			public String getVendorId() {

				return (String) getValue( 4 );
			}

			public String getPartNumber() {

				return (String) getValue( 5 );
			}

			public String getPartType() {

				return (String) getValue( 6 );
			}

			public String getStatus() {

				return (String) getValue( 7 );
			}

			// The server takes the filters in a different order from the indexes: shipper, RTV,
			// vendor, part, part type and status, then the from and to dates, then the page start
			// and page size supplied by the list UI.
			public Collection queryFromServer( int firstIndex, int maxLength )
					throws ServerActionException {

				return WarehouseServerActionManager.getInstance()
						.findRtvShipperItemListResultsByDate( getShipperNumber(),
								getRtvNumber(), getVendorId(), getPartNumber(),
								getPartType(), getStatus(), getFromDate(),
								getToDate(), firstIndex, maxLength );
			}

			// Sends the same eight filters as queryFromServer, without paging, so the count
			// describes the same rows the pages come from.
			public int getTotalCount() throws ServerActionException {

				return WarehouseServerActionManager.getInstance()
						.getRtvShipperItemListResultsCountByDate( getShipperNumber(),
								getRtvNumber(), getVendorId(), getPartNumber(),
								getPartType(), getStatus(), getFromDate(),
								getToDate() );
			}

			// Column layout is read from an XML resource, the same one the purchase-order item
			// search uses.
			protected TTable createTable() {

				return new HyperElementTable(
						"/bb/gui/conf/resource/RtvShipperItemListResult.xml");
			}
		};
		ui.setTitle( WareHouseUtil
						.getString( "RTVShippingHomeByDateSearchPane.SearchRTVShipperItembyDate" ) ); //$NON-NLS-1$
		ui.setHeaderTitle( WareHouseUtil
						.getString( "RTVShippingHomeByDateSearchPane.SearchRTVShipperItembyDate" ) ); //$NON-NLS-1$
		return ui;
	}
}
