/*
 * Searches NCRs for creating scrap GL entries by part, date range and status. The five inputs
 * occupy positions 0 to 4. The anonymous AbstractListUI built in getSearchResultUI reads them back
 * by the same indices through getValue, so both lists must keep one order. The list pages through
 * findNCRsToCreateScrapGlByDate and gets its total from the matching count call, with both given
 * the same five filters. Its rows are NcrNeedToScrapListResult objects.
 */
package bb.gui.quality.ncr;

import bb.common.NcrNeedToScrapListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;

public class NcrHomePageCreateScrapGlSearchPane extends HomePageMultiRowSearchPane {

    public NcrHomePageCreateScrapGlSearchPane() {
        // The from date starts at the first day of the month, and the status box lists ALL first.
        // The trailing commas after the last label and last component are legal in Java array
        // initializers and add no element.
        super(
            new String[] {
                QualityUtil.getString("NcrHomePageByDateSearchPane.Part"),
                QualityUtil.getString("NcrHomePageByDateSearchPane.Type"),
                QualityUtil.getString("NcrHomePageByDateSearchPane.From"),
                QualityUtil.getString("NcrHomePageByDateSearchPane.To"),
                QualityUtil.getString("NcrHomePageByDateSearchPane.Status"),
            },
            new JComponent[] {
                new PartNumberBrowsePane(),
                new PartTypeWithAllComboBox(),
                new JDatePicker(ClientUtil.getMonthFirstDay()),
                new JDatePicker(),
                new GeneralStatusComboBox(new String[] {"ALL", "OPEN", "CLOSED"}),
            },
            QualityUtil.getString("NcrHomePage.SearchNCRstoCreateScrapGL")
        );
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        AbstractListUI ui = new AbstractListUI() {
            {
                // This instance initializer runs when the anonymous list is built and removes its
                // quick search box, since the list defines no quick search handlers.
                getOperationPane().deleteQuickSearchPane();
            }

            // Slots 0 to 4 follow the input order above: part, type, from, to, status.
            private String getPartNumber() {
                return (String)getValue(0);
            }

            private String getPartType() {
                return (String)getValue(1);
            }

            private java.util.Date getFromDate() {
                return (java.util.Date)getValue(2);
            }

            private java.util.Date getToDate() {
                return (java.util.Date)getValue(3);
            }

            private String getStatus() {
                return (String)getValue(4);
            }

            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return QualityServerActionManager.getInstance().findNCRsToCreateScrapGlByDate(
                    getPartNumber(), getPartType(), getFromDate(), getToDate(), getStatus(), firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return QualityServerActionManager.getInstance().getNCRsToCreateScrapGlByDateCount(
                    getPartNumber(), getPartType(), getFromDate(), getToDate(), getStatus());
            }

            // Names the configuration file for this list, and getVOClass below gives the row class
            // it pairs with.
            protected String getConfFileName() {
                return "NcrNeedToScrapListResult.xml";
            }


            protected Class getVOClass() {
                return NcrNeedToScrapListResult.class;
            }
        };
        ui.setTitle(QualityUtil.getString("NcrHomePageCreateScrapGlSearchPane.NCRstoCreateScrapGL"));
        ui.setHeaderTitle(QualityUtil.getString("NcrHomePageCreateScrapGlSearchPane.NCRstoCreateScrapGL"));
        return ui;
    }

}
