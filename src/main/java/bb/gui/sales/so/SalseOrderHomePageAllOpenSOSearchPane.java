/*
 * Home-page search pane for sales order items that can ship, filtered by a part-from choice and a
 * date range. The from-date starts at ClientUtil.getMonthFirstDay, and the to-date picker is built
 * with no argument. getSearchResultUI returns a paged item list whose count and page queries both
 * send the three entered values to the server.
 */
package bb.gui.sales.so;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.PartFromComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;

public class SalseOrderHomePageAllOpenSOSearchPane extends HomePageMultiRowSearchPane {

    public SalseOrderHomePageAllOpenSOSearchPane() {
        // Labels and components are parallel arrays: label i belongs to component i, and the
        // result list reads the values back by these same indexes 0 to 2.
        super(new String[]{SalesUtil.getString("SalseOrderHomePageAllOpenSOSearchPane.PartFrom"), GeneralUtil.getString("General.FromDateSemicolon"), GeneralUtil.getString("General.ToDateSemicolon")},
                new JComponent[]{new PartFromComboBox(), new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker()},
                SalesUtil.getString("SalseOrderHomePageAllOpenSOSearchPane.SearchAllSOItemCanShip"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {

        // The casts below require getValue to return a String at index 0 and Dates at 1 and 2,
        // matching the component order in the constructor.
        SalesOrderItemListUI ui = new SalesOrderItemListUI() {

            protected String getConfFileName() {
                // This configuration file supplies the columns for this list.
                return "SalesOrderOpen.xml";
            }

            private String getPartFrom() {
                return (String) getValue(0);
            }

            private Date getDateFrom() {
                return (Date) getValue(1);
            }

            private Date getDateTo() {
                return (Date) getValue(2);
            }

            public int getTotalCount() throws ServerActionException {
                // The count and the page query take the same three filters, so the reported total
                // matches the rows that paging can reach.
                return SalesServerActionManager.getInstance().getAllSOItemsCanShipCount(getPartFrom(), getDateFrom(), getDateTo());
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                // Fetches only the page that starts at firstIndex with at most length rows.
                return SalesServerActionManager.getInstance().findAllSOItemsCanShip(getPartFrom(), getDateFrom(), getDateTo(), firstIndex, length);
            }


            public String getHeaderTitle() {
                return SalesUtil.getString("SalseOrderHomePageAllOpenSOSearchPane.AllOPenSOItems");
            }
        };

        return ui;
    }
}
