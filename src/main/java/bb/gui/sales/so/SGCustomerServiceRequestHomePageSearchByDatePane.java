/*
 * A home page search form for service requests with nine inputs. There are five text fields, a
 * status combo offering OPEN, CLOSED, NOT APPROVED and ALL, a CSI text field, and from and to date
 * pickers, the from date seeded with ClientUtil.getMonthFirstDay(). Each search builds a new
 * service request list. Its getters read the form's inputs by position, and its count and query
 * send those nine values to the server's by-date methods. The label array, the component array and
 * the getValue indices are parallel, so adding or moving an input means changing all three.
 */
package bb.gui.sales.so;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class SGCustomerServiceRequestHomePageSearchByDatePane
    extends HomePageMultiRowSearchPane {
    public SGCustomerServiceRequestHomePageSearchByDatePane() {
        // The arguments are the labels, then the components at the same positions, then the pane
        // title. For example, label 5 (Status) sits over the status combo at index 5, which
        // getStatus reads.
        super(new String[] {
                      SalesUtil.getString(
                              "SGCustomerServiceRequestHomePageSearchByDatePane.CSRNumber"),
                      SalesUtil.getString(
                                            "SGCustomerServiceRequestHomePageSearchByDatePane.CustomerID"),

                      SalesUtil.getString(
                                            "SGCustomerServiceRequestHomePageSearchByDatePane.PartNumber"),
                      SalesUtil.getString(
                                            "SGCustomerServiceRequestHomePageSearchByDatePane.SONumber"),
                      SalesUtil.getString(
                              "SGCustomerServiceRequestHomePageSearchByDatePane.Serial"),
                      SalesUtil.getString(
                                            "SGCustomerServiceRequestHomePageSearchByDatePane.Status"),
                      SalesUtil.getString(
                                            "SGCustomerServiceRequestHomePageSearchByDatePane.CSINumber"),

                      SalesUtil.getString(
                              "SGCustomerServiceRequestHomePageSearchByDatePane.DateFrom"),
                      SalesUtil.getString(
                              "SGCustomerServiceRequestHomePageSearchByDatePane.To")
              },
              new JComponent[] {
                      new JTextField(), new JTextField(), new JTextField(),
                      new JTextField(), new JTextField(), new GeneralStatusComboBox(new String[] {
                "OPEN", "CLOSED", "NOT APPROVED", "ALL"}), new JTextField(),
                              new JDatePicker(ClientUtil.
                                                getMonthFirstDay()),
                              new JDatePicker()
              },

              SalesUtil.getString(
                      "SGCustomerServiceRequestHomePageSearchByDatePane.2SearchSGCustomerServiceRequestByDate"));
    }

    /**
     * Values are not copied when the list is built; each getter calls getValue when the list asks
     * for it.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {

        final SGCustomerServiceRequestListUI ui = new
                SGCustomerServiceRequestListUI() {
            public String getCSRNumber() {
                // Text field values are cast to String; this cast must change if the component at
                // this index changes type.
                return (String) getValue(0);
            }

            public String getCustID() {
                return (String) getValue(1);
            }

            public String getPartNumber() {
                return (String) getValue(2);
            }

            public String getSONumber() {
                return (String) getValue(3);
            }

            public String getSerial() {
                return (String) getValue(4);
            }

            // Index 5 is the status combo, whose value is cast to String just like the text
            // fields.
            public String getStatus() {
                return (String) getValue(5);
            }

            public String getCSINumber() {
                return (String) getValue(6);
            }

            public java.util.Date getDateFrom() {
                // Indices 7 and 8 are the date pickers, so these casts expect java.util.Date
                // values.
                return (java.util.Date) getValue(7);
            }

            public java.util.Date getDateTO() {
                return (java.util.Date) getValue(8);
            }

            // Count and query pass the same nine criteria in the same order, which keeps the
            // reported total consistent with the rows fetched.
            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance().
                        getSGCustomerServiceRequestsCountByDate(
                                getCSRNumber(), getCustID(), getPartNumber(),
                                getSONumber(), getSerial(), getStatus(),
                                getCSINumber(),
                                getDateFrom(), getDateTO());
            }

            // firstIndex and maxLength are passed unchanged after the nine criteria, so paging is
            // left to the server call.
            public Collection queryFromServer(int firstIndex, int maxLength) throws
                    ServerActionException {
                return SalesServerActionManager.getInstance().
                        findSGCustomerServiceRequestsByDate(
                                getCSRNumber(), getCustID(), getPartNumber(),
                                getSONumber(), getSerial(), getStatus(),
                                getCSINumber(),
                                getDateFrom(), getDateTO(), firstIndex,
                                maxLength);
            }

            // The header uses its own resource key, separate from the pane title.
            public String getHeaderTitle() {
                return SalesUtil.getString(
                                             "SGCustomerServiceRequestHomePageSearchByDatePane.SGCustomerServiceRequest");
            }
    };
    return ui;
    }

}
