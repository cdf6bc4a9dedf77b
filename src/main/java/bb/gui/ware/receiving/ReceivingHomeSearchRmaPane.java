/*
 * Builds the receiving search for RMAs. The constructor pre-fills a prefix built from "RMA".
 * getSearchResultUI returns a paged list of open RMAs, whose rows and total both come from
 * SalesServerActionManager filtered by the submitted text.
 */
package bb.gui.ware.receiving;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class ReceivingHomeSearchRmaPane extends HomePageSingleTextFieldSearchPane {
	public ReceivingHomeSearchRmaPane() {
		super(WareHouseUtil.getString("ReceivingHomeSearchRmaPane.2SearchRMA"), true);
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("RMA"));
	} 
	
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		RmaReceivingListUI ui = new RmaReceivingListUI() {

			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return SalesServerActionManager.getInstance().findOpenRMAs(input, firstIndex, length);
			}

			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance().getOpenRMAsCount(input);
			}
			
		};
		ui.setTitle(WareHouseUtil.getString("ReceivingHomeSearchRmaPane.SearchRMAstoreceive"));
		// The header is the resource text plus the input and "'.", so input RMA100 ends the header
		// with RMA100'.
		ui.setHeaderTitle(WareHouseUtil.getString("ReceivingHomeSearchRmaPane.RMAwhosenumbersstartwith") + input + "'.");
		return ui;
	}
}
