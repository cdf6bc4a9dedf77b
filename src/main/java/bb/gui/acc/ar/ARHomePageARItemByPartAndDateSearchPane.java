/*
 * Home page search form for AR invoice items by part and date range. The user picks From and To
 * dates, a part number, a part type and a part source, and the button opens a paged list of
 * matching items. The list is an anonymous subclass whose count and page queries send the same
 * five values to AccountingServerActionManager, so the total and the pages agree.
 */
package bb.gui.acc.ar;

import bb.common.BB2Part;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;

public class ARHomePageARItemByPartAndDateSearchPane extends
        HomePageMultiRowSearchPane {

    public ARHomePageARItemByPartAndDateSearchPane() {
        // Labels and components are paired by position; From starts at
        // ClientUtil.getMonthFirstDay() and To at the date picker's own default.
        super(new String[] {
                AccountingUtil
                        .getString("ARHomePageARItemByPartAndDateSearchPane.From"),
                AccountingUtil
                        .getString("ARHomePageARItemByPartAndDateSearchPane.To"),
                AccountingUtil
                        .getString("ARHomePageARItemByPartAndDateSearchPane.PartNumber"),
                AccountingUtil
                        .getString("ARHomePageARItemByPartAndDateSearchPane.PartType"),
                AccountingUtil
                        .getString("ARHomePageARItemByPartAndDateSearchPane.PartFrom") }, new JComponent[] {
                new JDatePicker(ClientUtil.getMonthFirstDay()),
                new JDatePicker(), new PartNumberBrowsePane(),
                new PartTypeWithAllComboBox(), new PartFromComboBox() },
                AccountingUtil
                        .getString("ARHomePageARItemByPartAndDateSearchPane.2SearchARItemByPartAndDate"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        ARInvoiceItemBYPartAndDateListUI ui = new ARInvoiceItemBYPartAndDateListUI() {
            {
                // The instance initializer makes the list's search pane visible as soon as the
                // list is built.
                getSearchPane().setVisible(true);
            }

            // The accessors read positions 0 to 4 in the constructor's order, cast to Date or
            // String; a value of another type throws ClassCastException, and nothing here checks
            // for null.
            private Date getFromDate() {
                return (Date) getValue(0);
            }

            private Date getToDate() {
                return (Date) getValue(1);
            }

            private String getPartNumber() {
                return (String) getValue(2);
            }

            private String getPartType() {
                return (String) getValue(3);
            }

            private String getPartFrom() {
                return (String) getValue(4);
            }

            @Override
            public int getTotalCount() throws ServerActionException {

                // Both queries read the values at call time and build a new BB2Part from the three
                // part values, so a value changed between calls affects the count and the pages
                // alike.
                return AccountingServerActionManager.getInstance()
                        .getARItemCountByPartAndDate(getFromDate(),
                                getToDate(),
                                new BB2Part(getPartNumber(), getPartType(), getPartFrom()));
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength)
                    throws ServerActionException {

                // firstIndex and maxLength come from the list's paging and are passed through
                // unchanged.
                return AccountingServerActionManager.getInstance()
                        .findARItemByPartAndDate(getFromDate(), getToDate(),
                                new BB2Part(getPartNumber(), getPartType(), getPartFrom()),
                                firstIndex, maxLength);
            }
        };
        return ui;
    }

}
