/*
 * Home-page search pane with no input rows that returns a transfer shipper list whose query
 * methods return null and whose count methods return zero; only the titles carry the search's
 * name.
 */
package bb.gui.ware.shipping.transfershipper;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

import javax.swing.JComponent;

public class TransferHomePageSearchByTransferShipperPane extends HomePageMultiRowSearchPane{

	public TransferHomePageSearchByTransferShipperPane() {
		// The empty label and component arrays give the pane no search fields.
		super(new String[]{},
					new JComponent[]{},
					WareHouseUtil.getString("TransferHomePageSearchByTransferShipperPane.2SearchTransferShipper"));
	}
	
	protected ClientUI getSearchResultUI(String input)	throws ServerActionException {
		// The input argument is not used; the paged query and the quick search both return null
		// and both counts return 0, whatever is asked.
		TransferShipperListUI ui = new TransferShipperListUI(){
			public Collection queryFromServer(int from, int row)throws ServerActionException {
				return null;
			}
			
			public int getTotalCount() throws ServerActionException {
				return 0;
			}
			
			public Collection getDataOnQuickSearch(String searchValue,int from, int row) throws ServerActionException {
				return null;
			}
			
			public int getCountOnQuickSearch(String searchValue) throws ServerActionException {
				return 0;
			}
	
			// The quick-search title and the header title are the same fixed string, and
			// searchValue is ignored.
			public String getQuickSearchTitle(String searchValue){
				return WareHouseUtil.getString("TransferHomePageSearchByTransferShipperPane.2SearchTransferShipper");
			}
	
			public String getHeaderTitle() {
				return WareHouseUtil.getString("TransferHomePageSearchByTransferShipperPane.2SearchTransferShipper");
			}
		};
		return ui;
	}
	
}
