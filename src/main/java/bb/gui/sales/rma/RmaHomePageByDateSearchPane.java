/*
 * Multi-row search form for RMA items, filtered by part, RMA, customer, salesman, NCR, status,
 * account and a date range. The constructor lays out twelve labelled input rows. The anonymous
 * RmaItemListUI reads the rows back by position through getValue. It then passes the same set of
 * filters to both the page query and the count query. The values are read each time the list calls
 * these methods, not captured when the list is built.
 */
package bb.gui.sales.rma;

import bb.common.PartPK;
import bb.common.RMAItemListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class RmaHomePageByDateSearchPane extends HomePageMultiRowSearchPane {
    public RmaHomePageByDateSearchPane() {
        // Labels and components pair up by index, and the getters below depend on this order. For
        // example, index 8 is the date-type combo and index 11 is the account picker. Inserting or
        // reordering a row shifts every later index.
        super(new String[]{
                      SalesUtil.getString("RmaHomePageByDateSearchPane.Part"), //NOI18N
                      SalesUtil.getString("RmaHomePageByDateSearchPane.PartType"), //NOI18N
                      SalesUtil.getString("RmaHomePageByDateSearchPane.RMA"), //NOI18N
                      SalesUtil.getString("RmaHomePageByDateSearchPane.RMAItem"), //NOI18N
                      SalesUtil.getString("RmaHomePageByDateSearchPane.CustomerID"), //NOI18N
                      SalesUtil.getString("RmaHomePageByDateSearchPane.Salesman"), //NOI18N
                      SalesUtil.getString("RmaHomePageByDateSearchPane.NCR"), //NOI18N
                      SalesUtil.getString("RmaHomePageByDateSearchPane.Status"), //NOI18N
                      SalesUtil.getString("RmaHomePageByDateSearchPane.DateType"), //NOI18N
                      GeneralUtil.getString("General.FromDateSemicolon"),
                      GeneralUtil.getString("General.ToDateSemicolon"),
                      SalesUtil.getString("SalesOrderHomePageByDateSearchPane.ACCT")
              },
                new JComponent[]{new PartNumberBrowsePane(), new PartTypeWithAllComboBox(),
                                 new JTextField(), new JTextField(), new AddressBrowserPickPane(),
                                 new JTextField(), new JTextField(), new GeneralStatusComboBox(new String[]{"OPEN", "NOT APPROVED", "CLOSED", "ALL"}),
                                 new DateTypeComboBox(new String[]{"RMA DATE", "REQ DATE"}),
                                 new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(),
                                 new CompanyUnitAccountPickPane()},
                SalesUtil.getString("RmaHomePageByDateSearchPane.SearchRMAbyDate")); //NOI18N
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        RmaItemListUI ui = new RmaItemListUI() {
            {
                // Runs when the list is constructed. The filters come from this form, so the
                // list's own quick-search box is removed.
                getOperationPane().deleteQuickSearchPane();
            }

            // Index 0 is the PartNumberBrowsePane row, and index 1 below is the part-type combo.
            // Together they form the PartPK sent to the server.
            private String getPartNumber() {
                return (String) getValue(0);
            }

            private String getPartType() {
                return (String) getValue(1);
            }

            private String getRmaNumber() {
                return (String) getValue(2);
            }

            private String getRmaItemNumber() {
                return (String) getValue(3);
            }

            private String getCustomerID() {
                return (String) getValue(4);
            }

            private String getSalesman() {
                return (String) getValue(5);
            }

            private String getNcr() {
                return (String) getValue(6);
            }

            private String getStatus() {
                return (String) getValue(7);
            }

            // Yields true only when "RMA DATE" is selected. Any other value, including "REQ DATE",
            // yields false, and the flag tells the server which date column the range applies to.
            private boolean getDateType() {
                return "RMA DATE".equals(getValue(8));
            }

            private Date getFromDate() {
                return (Date) getValue(9);
            }

            private Date getToDate() {
                return (Date) getValue(10);
            }

            // The account picker's value is treated as a String array with the account number at
            // index 1. A null or shorter array would throw here.
            private String getAccountNumber() {
                return ((String[]) getValue(11))[1];
            }

            // The company unit is read from index 0 of the same array.
            private String getCompanyUnit() {
                return ((String[]) getValue(11))[0];
            }


            // Rows in this list are RMAItemListResult objects.
            protected Class getVOClass() {
                return RMAItemListResult.class;
            }

            @Override
            protected String getConfFileName() {
                // The column configuration is loaded from this file. The cancelled-items pane
                // reuses the same name.
                return "RmaByDate.xml";
            }

            // Argument order matters: account number comes before company unit, then the date-type
            // flag, from date, to date, and the paging window.
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return SalesServerActionManager.getInstance().findRmaItemsByDate(new PartPK(getPartNumber(), getPartType()),
                                                                                 getRmaNumber(),
                                                                                 getRmaItemNumber(),
                                                                                 getCustomerID(),
                                                                                 getSalesman(),
                                                                                 getNcr(),
                                                                                 getStatus(), getAccountNumber(), getCompanyUnit(), getDateType(),
                                                                                 getFromDate(), getToDate(), firstIndex, maxLength);
            }

            // Takes the same filters as queryFromServer, without paging, so the total matches the
            // pages.
            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance().getRmaItemsCountByDate(new PartPK(getPartNumber(), getPartType()),
                                                                                     getRmaNumber(),
                                                                                     getRmaItemNumber(),
                                                                                     getCustomerID(),
                                                                                     getSalesman(),
                                                                                     getNcr(),
                                                                                     getStatus(),
                                                                                     getAccountNumber(),getCompanyUnit(),
                                                                                     getDateType(),
                                                                                     getFromDate(),
                                                                                     getToDate());
            }

            // Returns a fixed title, so any value set through setHeaderTitle does not change what
            // this getter returns.
            @Override
            public String getHeaderTitle() {
                return SalesUtil.getString("RmaHomePageByDateSearchPane.RMAList"); //NOI18N
            }

            @Override
            public String getTitle() {
                return SalesUtil.getString("RmaHomePageByDateSearchPane.RMAList"); //NOI18N
            }
        };
        return ui;
    }
}
