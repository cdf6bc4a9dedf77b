/*
 * Pane with one customer row that lists open RMA items for the chosen customer. The constructor
 * passes only a title to the superclass and then adds the row through initComponent. The anonymous
 * RmaItemListUI reads row 0 on every page and count request.
 */
package bb.gui.sales.rma;

import bb.common.Constant;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;

public class RmaHomePageOpenSearchPane extends HomePageMultiRowSearchPane {

	public RmaHomePageOpenSearchPane() {
        super(SalesUtil.getString("RmaHomePageOpenByCustomerId.OpenRmasByCustomerId")); //NOI18N
		// A single-entry label array paired with a single picker. The picker is restricted to
		// CUSTOMER address types, and its value is read back at index 0.
		initComponent(new String[]{SalesUtil.getString("RmaHomePageByDateSearchPane.CustomerID")}, //NOI18N
                new JComponent[]{new AddressBrowserPickPane(true, false, Constant.CVAddressType.CUSTOMER)});
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
        RmaItemListUI ui = new RmaItemListUI() {
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // The customer ID is read from row 0 on each call, not captured once, so the page
                // and the count reflect the picker's current value.
                return SalesServerActionManager.getInstance().findOpenRmaByCustomerId((String) getValue(0), firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance().getOpenRmaByCustomerIdCount((String) getValue(0));
            }

            // Because this getter is overridden, it returns this fixed string rather than the
            // value passed to setHeaderTitle below.
            @Override
            public String getHeaderTitle() {
                return SalesUtil.getString("RmaHomePageOpenByCustomerId.OpenRmasByCustomerId"); //NOI18N
            }
		};

		ui.setTitle(SalesUtil.getString("RmaHomePageOpenSearchPane.Title")); //NOI18N
		ui.setHeaderTitle(SalesUtil.getString("RmaHomePageOpenSearchPane.HeaderTitle")); //NOI18N
		return ui;
	}
}
