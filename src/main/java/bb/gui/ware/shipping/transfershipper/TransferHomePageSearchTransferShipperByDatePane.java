/*
 * Home-page search for transfer shippers filtered by shipper number, transfer order number, from
 * and to department addresses, status and a date range. The constructor pairs seven labels with
 * seven input components. The list UI it returns reads those components by position to build both
 * the server count query and the paged query.
 */
package bb.gui.ware.shipping.transfershipper;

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

public class TransferHomePageSearchTransferShipperByDatePane extends HomePageMultiRowSearchPane{

	public TransferHomePageSearchTransferShipperByDatePane() {

		// The label and component arrays share one order, which the getValue indexes 0 to 6 below
		// depend on. The from-date picker starts at ClientUtil.getMonthFirstDay, the to-date
		// picker gets no date argument, and status offers ALL, OPEN and CLOSED.
		super(new String[]{WareHouseUtil.getString("TransferShipperGeneralPane.TransferShipperNumber"), 
							WareHouseUtil.getString("UWTransferOrderOverViewPane.TransferOrderNumber"),
							WareHouseUtil.getString("TransferOrderAddPane.FromAddressId"),
							WareHouseUtil.getString("TransferOrderAddPane.ToAddressId"), 
							GeneralUtil.getString("General.StatusColon"),
							GeneralUtil.getString("General.FromDateSemicolon"), GeneralUtil.getString("General.ToDateSemicolon")},

				new JComponent[]{new JTextField(), new JTextField(),   
						new AddressBrowserPickPane(Constant.CVAddressType.DEPARTMENT),
						new AddressBrowserPickPane(Constant.CVAddressType.DEPARTMENT),
						new GeneralStatusComboBox(new String[]{"ALL","OPEN","CLOSED"}),
						new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker()}, 

						WareHouseUtil.getString("TransferHomePageSearchTransferShipperByDatePane.2SearchTransferShipperbyDate"));
	}

	/**
	 * Unlike the lookup panes, this variant takes no input string; every filter comes from the
	 * components.
	 */
	public ClientUI getSearchResultUI()throws ServerActionException {
		TransferShipperListUI ui = new TransferShipperListUI() {

			// Each getter casts getValue at a fixed position: 0 and 1 are the text fields, 2 and 3
			// the address pickers, 4 the status box, 5 and 6 the date pickers. The casts expect a
			// String or a Date from each.
			private String getTransferShipperNumber() {
				return (String) getValue(0);
			}

			private String getTransferOrderNumber() {
				return (String) getValue(1);
			}
			
			private String getFromAddressId() {
				return (String) getValue(2);
			}

			private String getToAddressId() {
				return (String) getValue(3);
			}
			
			private String getStatus() {
				return (String) getValue(4);
			}

			private Date getDateFrom() {
				return (Date) getValue(5);
			}

			private Date getDateTO() {
				return (Date) getValue(6);
			}

			// The count and the page query pass the same seven filters in the same order, so the
			// total and the pages come from one set of filters.
			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance().getTransferShipperByDateCount(
						getTransferShipperNumber(), 
						getTransferOrderNumber(), 
						getFromAddressId(),
						getToAddressId(),
						getStatus(), 
						getDateFrom(),
						getDateTO());
			}

			// from and row are the paging arguments supplied by the list UI, appended after the
			// filters.
			public Collection queryFromServer(int from, int row)throws ServerActionException {
				return WarehouseServerActionManager.getInstance().findTransferShipperByDate(
						getTransferShipperNumber(), 
						getTransferOrderNumber(), 
						getFromAddressId(),
						getToAddressId(),
						getStatus(), 
						getDateFrom(), 
						getDateTO(), from,
						row);
			}

			// Only the count, the paged query and the header are overridden here; quick search
			// stays with TransferShipperListUI's own methods.
			public String getHeaderTitle() {
				return WareHouseUtil.getString("TransferHomePageSearchTransferShipperByDatePane.2SearchTransferShipperbyDate");
			}
		};

		return ui;
	}
}
