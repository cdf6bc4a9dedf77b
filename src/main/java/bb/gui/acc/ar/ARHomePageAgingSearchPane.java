/*
 * Home page form for the AR aging summary, taking include and exclude address IDs plus a
 * subaddress flag. On search it builds an anonymous ARAgingListUI whose count, page and total
 * queries all send the same criteria to AccountingServerActionManager, and then loads it. Its
 * untitled main pane is then wrapped in an ARAgingReportUI, whose top pane is refilled with the
 * entered values.
 */
package bb.gui.acc.ar;

import bb.common.BB2TimeFactory;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class ARHomePageAgingSearchPane extends HomePageMultiRowSearchPane {

    public ARHomePageAgingSearchPane() {
        // Rows map by position: 0 is the include IDs, 1 the exclude IDs and 2 the subaddress
        // checkbox, and getSearchResultUI casts getInputComponent by these indexes.
        super(new String[] {
                AccountingUtil
                        .getString("ARHomePageAgingSearchPane.IncludeID"),
                AccountingUtil
                        .getString("ARHomePageAgingSearchPane.ExcludeID"),
                AccountingUtil
                        .getString("ARHomePageAgingSearchPane.IncludeSubaddress") },
                new JComponent[] { new AddressBrowserPickPane(true),
                        new AddressBrowserPickPane(true), new JCheckBox() },
                AccountingUtil.getString("ARHomePageAgingSearchPane.ARAging"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // The raw text is kept to refill the report's fields, while the split arrays from getTexts
        // are what the queries use.
        final String inIDs = ((AddressBrowserPickPane) getInputComponent(0))
                .getText();
        final String exIDs = ((AddressBrowserPickPane) getInputComponent(1))
                .getText();
        final String[] includeIds = ((AddressBrowserPickPane) getInputComponent(0))
                .getTexts();
        final String[] excludeIds = ((AddressBrowserPickPane) getInputComponent(1))
                .getTexts();
        // Values are read once into finals here, so later edits to this form do not change the
        // queries of the opened report.
        final boolean showSubaddress = ((JCheckBox) getInputComponent(2))
                .isSelected();



        ARAgingListUI ui = new ARAgingListUI() {

            public int getTotalCount() throws ServerActionException {

                // All three queries pass the same arguments: the fixed false flag and a time taken
                // freshly from BB2TimeFactory on each call.
                return AccountingServerActionManager
                        .getInstance()
                        .getAgingARsCount(
                                includeIds,
                                excludeIds,
                                showSubaddress,
                                false,
                                BB2TimeFactory
                                        .getBB2Time());
            }

            public Collection queryFromServer(int firstIndex, int length)
                    throws ServerActionException {

                return AccountingServerActionManager
                        .getInstance()
                        .findAgingARs(
                                includeIds,
                                excludeIds,
                                showSubaddress,
                                false,
                                BB2TimeFactory
                                        .getBB2Time(),
                                firstIndex,
                                length);
            }

            // The list's info pane data comes from the aging total query.
            public Object getInfoPaneData() throws ServerActionException {
                return AccountingServerActionManager
                        .getInstance()
                        .findAccountAgingTotalResult(
                                includeIds,
                                excludeIds,
                                showSubaddress,
                                false,
                                BB2TimeFactory
                                        .getBB2Time());
            }



        };
        // initData runs on the list before its main pane is moved into the report.
        ui.initData();
        ARAgingReportUI agingUI = new ARAgingReportUI(ui);
        // The report's own search fields are set to the values that produced the list.
        agingUI.getUpPane().getTxtIncludeIDS().setText(inIDs);
        agingUI.getUpPane().getTxtExcludeIDS().setText(exIDs);
        agingUI.getUpPane().getIncludeSubaddress().setSelected(showSubaddress);

        agingUI.getMainPane().add(ui.getMainPaneWithoutTitle());
        agingUI
                .setTitle(AccountingUtil
                        .getString("ARHomePageAgingSearchPane.AccountsReceivableSummaryAgingReport"));
        return agingUI;
    }

}
