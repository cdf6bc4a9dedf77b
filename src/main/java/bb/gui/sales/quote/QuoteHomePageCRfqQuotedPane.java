/*
 * Builds a home-page search form with three text fields, whose values drive a paged list of
 * customer RFQs that have been quoted. The constructor passes the labels, fields and button
 * caption to the superclass. getSearchResultUI returns an anonymous CustomerRfqListUI. Its count
 * query, page query and header title each read the entered values by position through getValue(0),
 * getValue(1) and getValue(2). The order of the fields in the constructor therefore decides which
 * server parameter each value feeds.
 */
package bb.gui.sales.quote;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class QuoteHomePageCRfqQuotedPane extends HomePageMultiRowSearchPane {

    public QuoteHomePageCRfqQuotedPane() {
        // The third field is labelled CustomerID, but its value (position 2) is what
        // getCompanyName returns and sends to the server.
        super(new String[] {
              SalesUtil.getString("QuoteHomePageCRfqQuotePane.CustomerE-mail"), //$NON-NLS-1$
              SalesUtil.getString("QuoteHomePageCRfqQuotePane.CustomerContact"), //$NON-NLS-1$
              SalesUtil.getString("QuoteHomePageCRfqQuotePane.CustomerID") //$NON-NLS-1$
        }, new JComponent[] {
              new JTextField(), new JTextField(), new JTextField()
        }, SalesUtil.getString("QuoteHomePageCRfqQuotePane.2SearchAllCustomerRFQQuoted")); //$NON-NLS-1$
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        CustomerRfqListUI ui = new CustomerRfqListUI() {
            {
                // Runs when the list UI is constructed and removes its quick-search pane, so the
                // results are filtered only by the three form values.
                getOperationPane().deleteQuickSearchPane();
            }

            private String getCustomerEmail(){
                return (String) getValue(0);
            }

            private String getCustomerContact(){
                return (String) getValue(1);
            }


            private String getCompanyName(){
                return (String) getValue(2);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // Passes the same three values in the same order as queryFromServer, so the total
                // count and the fetched pages describe one result set.
                return SalesServerActionManager.getInstance().getQuoteedSGCustRequestForQuoteListResultsCount(getCustomerEmail(), getCustomerContact(), getCompanyName());
            }

            @Override
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {               
                return SalesServerActionManager.getInstance().findQuoteedSGCustRequestForQuoteListResults(getCustomerEmail(), getCustomerContact(), getCompanyName(), firstIndex, length);
            }


            @Override
            public String getHeaderTitle() {
                String title = SalesUtil.getString("QuoteHomePageCRfqQuotePane.AllCustomerRFQQuoted"); //$NON-NLS-1$
                if (!ClientUtil.isNullObject(getCustomerEmail())) {
                    title += (" " + SalesUtil.getString("QuoteHomePageCRfqQuotePane.CustomerE-mail") + " " + getCustomerEmail()); //$NON-NLS-1$ //$NON-NLS-2$
                }
                if (!ClientUtil.isNullObject(getCustomerContact())) {
                    title += (" " + SalesUtil.getString("QuoteHomePageCRfqQuotePane.CustomerContact") + " " + getCustomerContact()); //$NON-NLS-1$ //$NON-NLS-2$
                }
                if (!ClientUtil.isNullObject(getCompanyName())) {
                    title += (" " + SalesUtil.getString("QuoteHomePageCRfqQuotePane.CompanyName") + " " + getCompanyName()); //$NON-NLS-1$ //$NON-NLS-2$
                }
                return title;
            }
        };
        return ui;
    }
}
