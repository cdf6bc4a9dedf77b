/*
 * Provides a home-page search form with five criteria (id, name, customer address, employee,
 * commission) that opens a paged sales code list. getSearchResultUI checks the numeric fields
 * first. It then returns an anonymous SalesCodeListUI whose queryFromServer and getTotalCount both
 * pass the same five filters to the server, so the page rows and the total count use identical
 * criteria. A blank commission is sent as null.
 */
package bb.gui.sales.salescode;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.math.BigDecimal;
import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class SalesCodeHomePageSearchPane extends HomePageMultiRowSearchPane {

    public SalesCodeHomePageSearchPane() {
        // Labels and input components are matched by position, and the indexes 0 to 4 used below
        // follow this order. Reordering either array changes which filter each index reads.
        super(new String[]{
                      SalesUtil.getString("SalesCodeHomePageSearchPane.SalesCodeId"),
                      SalesUtil.getString("SalesCodeHomePageSearchPane.SalesCodeName"),
                      SalesUtil.getString("SalesCodeHomePageSearchPane.AddressId"),
                      SalesUtil.getString("SalesCodeHomePageSearchPane.EmployeeId"),
                      SalesUtil.getString("SalesCodeHomePageSearchPane.Commission"),
              },
              new JComponent[]{
                      new JTextField(), new JTextField(), new AddressBrowserPickPane(Constant.CVAddressType.CUSTOMER),
                      new JTextField(), new JTextField(),
              },
              SalesUtil.getString("SalesCodeHomePageSearchPane.Title"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // When an id is given it must parse as a long: "42" passes, while "A1" shows a message and
        // returns null so no list opens. Empty or whitespace-only input skips the test.
        String input = ((JTextField) getInputComponent(0)).getText();
        if (input != null && !input.trim().isEmpty()) {
            try {
                Long.valueOf(input);
            } catch (NumberFormatException e) {
                CommonUI.showMessage(this, "Invalid Sales Code ID input");
                return null;
            }
        }
        // Commission must parse as a float when given: "12.5" passes, while "12,5" shows a message
        // and returns null.
        input = ((JTextField) getInputComponent(4)).getText();
        if (input != null && !input.trim().isEmpty()) {
            try {
                Float.valueOf(input);
            } catch (NumberFormatException e) {
                CommonUI.showMessage(this, "Invalid Commission input");
                return null;
            }
        }

        // These getters are called on each query and count call rather than being captured once
        // here.
        SalesCodeListUI ui = new SalesCodeListUI() {
            private String getSalesCodeId() {
                return (String) getValue(0);
            }

            private String getSalesCodeName() {
                return (String) getValue(1);
            }

            private String getAddressId() {
                return (String) getValue(2);
            }

            private String getEmployeeId() {
                return (String) getValue(3);
            }

            // A blank commission gives null. Other text goes through ClientUtil.getStringNumber
            // before being parsed as a BigDecimal.
            private BigDecimal getCommission() {
                String input = (String) getValue(4);
                if (input != null && !input.trim().isEmpty()) {
                    return new BigDecimal(ClientUtil.getStringNumber(input));
                }
                return null;
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return SalesServerActionManager.getInstance().findSalesCodeById(
                        getSalesCodeId(), getSalesCodeName(), getAddressId(), getEmployeeId(),
                        getCommission(), firstIndex, maxLength);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance().getSalesCodeCountById(
                        getSalesCodeId(), getSalesCodeName(), getAddressId(), getEmployeeId(),
                        getCommission());
            }
        };
        ui.setTitle(SalesUtil.getString("SalesCodeHomePageSearchPane.Title"));
        ui.setHeaderTitle(SalesUtil.getString("SalesCodeHomePageSearchPane.HeaderTitle"));
        return ui;
    }
}
