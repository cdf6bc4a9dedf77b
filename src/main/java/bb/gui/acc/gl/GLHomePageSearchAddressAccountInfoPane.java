/*
 * Search pane for address accounting info, with four inputs: a from month, a to month, an address
 * picker limited to customer, vendor and department types, and an include-unposted checkbox.
 * getSearchResultUI returns an AddressAccountInfoListUI subclass. Its count and page queries read
 * those inputs by position from the list UI's own cached values and pass them to the accounting
 * server. The order of the label and component arrays sets the indexes 0 to 3 used by the private
 * getters, so the two must change together.
 */
package bb.gui.acc.gl;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class GLHomePageSearchAddressAccountInfoPane extends HomePageMultiRowSearchPane {

    public GLHomePageSearchAddressAccountInfoPane() {
        // The from box starts at the first month of the fiscal year and the to box at the current
        // month.
        super(new String[]{AccountingUtil.getString("GLHomePageSearchJounalEntry.fromDate"),
                    AccountingUtil.getString("GLHomePageSearchJounalEntry.toDate"),
                    AccountingUtil.getString("GLHomePageSearchAddressAccountInfoPane.ID"),
                    AccountingUtil.getString("GLHomePageDetailAccountTransaction.includeUnPost")},
                new JComponent[]{new GLMonthComboBox(ClientUtil.getFYFirstMonthYear()),
                    new GLMonthComboBox(ClientUtil.getCurrentMonthYear()),
                    new AddressBrowserPickPane(new String[]{Constant.CVAddressType.CUSTOMER, Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT}),
                    new JCheckBox()},
                AccountingUtil.getString("GLHomePageSearchAddressAccountInfoPane.AddressAccountingInfo"));

    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        AddressAccountInfoListUI ui = new AddressAccountInfoListUI() {

            // Reads the cached month box at index 0 and takes its selected date with no argument.
            private Date getFromDate() {
                GLMonthComboBox box = (GLMonthComboBox) getCacheComponent(0);
                return box.getSelectedDate();
            }

            // Passes true to getSelectedDate, unlike the from date, so the two bounds are taken
            // differently from the same kind of box.
            private Date getToDate() {
                GLMonthComboBox box = (GLMonthComboBox) getCacheComponent(1);
                return box.getSelectedDate(true);
            }

            private String getID() {
                return (String) getValue(2);
            }

            // The cast unboxes the value, so getValue(3) must yield a non-null Boolean or this
            // throws NullPointerException.
            private boolean isIncludeUnPost() {
                return (Boolean) getValue(3);
            }

            // The count and the page query pass the same four filters in the same order, so the
            // total matches the pages returned.
            @Override
            public int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance().
                        getAddressAccountInfoCount(getID(), getFromDate(), getToDate(), isIncludeUnPost());
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // firstIndex and maxLength give the window of rows to fetch; the filters are read
                // again on every page request.
                return AccountingServerActionManager.getInstance().findAddressAccountInfo(getID(), getFromDate(), getToDate(), isIncludeUnPost(), firstIndex, maxLength);
            }

            @Override
            public String getHeaderTitle() {
                String title = AccountingUtil.getString("GLHomePageSearchAddressAccountInfoPane.AddressAccountingInfo");
                return title;
            }
        };
        return ui;
    }
}
