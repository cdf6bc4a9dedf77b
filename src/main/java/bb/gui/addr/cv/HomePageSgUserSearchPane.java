/*
 * Builds a home-page search row with a customer picker and a user-name field, and turns a search
 * into a paged list of SG client program users filtered by those two values and by the pane's SG
 * type. The type given at construction sets the button label and the list titles, and the list's
 * server queries read it each time they run.
 */
package bb.gui.addr.cv;

import bb.common.Constant;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class HomePageSgUserSearchPane extends HomePageMultiRowSearchPane {

    /**
     * The constructor overwrites this with whatever is passed, null included, so the C default
     * matters only before that assignment.
     */
    private String sgType = Constant.SGType.C;

    public HomePageSgUserSearchPane(String sgType) {
        super(new String[] { AddressUtil
                .getString("HomePageSgUserSearchPane.CustomerID"),
                AddressUtil
                        .getString("HomePageSgUserSearchPane.UserName") },
                new JComponent[] { new AddressBrowserPickPane(), new JTextField() }, AddressUtil
                        .getString("HomePageSgUserSearchPane.SearchCGUser"));
        this.sgType = sgType;

        // The constant is the receiver, so a null type keeps the default button text instead of
        // throwing.
        if (Constant.SGType.D.equalsIgnoreCase(sgType)) {
            this.getSearchButton().setText(
                    SalesUtil.getString("HomePageSgUserSearchPane.2SearchDGUser"));
        }

    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        SGUserListUI ui = new SGUserListUI() {

            private String getCustomerID() {
                // Position 0 lines up with the customer picker, the first label and component
                // given to the superclass; position 1 is the user-name field.
                return (String) getValue(0);
            }

            private String getUserName() {
                return (String) getValue(1);
            }

            private String getUserType() {
                return HomePageSgUserSearchPane.this.sgType;
            }

            public String getSgType() {
                return HomePageSgUserSearchPane.this.sgType;
            }

            public int getTotalCount() throws ServerActionException {
                // Uses the same filters as queryFromServer, so the total and the fetched pages
                // describe one result set; the type is sent as a one-element array.
                return AddressServerActionManager.getInstance().getSGClientProgramUsersCount(
                        getCustomerID(), getUserName(), new Object[] { getUserType() });
            }

            public Collection queryFromServer(int firstIndex, int length)
                    throws ServerActionException {
                return AddressServerActionManager.getInstance().findSGClientProgramUsers(
                        getCustomerID(), getUserName(), new Object[] { getUserType() }, firstIndex,
                        length);
            }
        };

        // Any type other than D, null included, gets the SG titles from the address resources.
        if (Constant.SGType.D.equalsIgnoreCase(sgType)) {
            ui.setTitle(SalesUtil.getString("HomePageSgUserSearchPane.DGUser"));
            ui.setHeaderTitle(SalesUtil.getString("HomePageSgUserSearchPane.DGUser"));
        } else {
            ui.setTitle(AddressUtil.getString("HomePageSgUserSearchPane.SGUser"));
            ui.setHeaderTitle(AddressUtil.getString("HomePageSgUserSearchPane.SGUser"));
        }

        return ui;
    }
}
