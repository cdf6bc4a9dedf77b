/*
 * Multi-row search for CARs filtered by a date range, part number, part type and a vendor or
 * department address. The constructor pairs five labels with five input components by position,
 * and the from-date starts at the first day of the current month. getSearchResultUI returns a
 * CarListUI whose private getters read the values by index 0 to 4. The index order in the
 * constructor must therefore match those getters. The list drops quick search, loads its column
 * setup from its own XML file, and builds a header naming the filters that are set.
 */
package bb.gui.quality.car;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;

public class CarHomePageByDateSearchPane extends HomePageMultiRowSearchPane {
    public CarHomePageByDateSearchPane() {
        // Label and component arrays line up by position; reordering either one changes which
        // value each getter reads.
        super(new String[] { GeneralUtil.getString("General.FromDateSemicolon"), GeneralUtil.getString("General.ToDateSemicolon"), QualityUtil.getString("CarHomePageByDateSearchPane.Part"),
                QualityUtil.getString("CarHomePageByDateSearchPane.Type"), QualityUtil.getString("CarHomePageByDateSearchPane.Department") }, new JComponent[] { new JDatePicker(ClientUtil.getMonthFirstDay()),
                new JDatePicker(), new PartNumberBrowsePane(), new PartTypeWithAllComboBox(),

                new AddressBrowserPickPane(new String[] { Constant.CVAddressType.VENDOR,
                        Constant.CVAddressType.DEPARTMENT }) }, QualityUtil.getString("CarHomePageByDateSearchPane.SearchByDate"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        CarListUI ui = new CarListUI() {

            {
                // Instance initializer that removes the quick-search pane when the list is built,
                // since this list defines no quick-search queries.
                this.getOperationPane().deleteQuickSearchPane();
            }

            // Index 0 matches the from-date picker; indices 1 to 4 follow the constructor order.
            private Date getFromDate() {
                return (Date) this.getValue(0);
            }

            private Date getToDate() {
                return (Date) this.getValue(1);
            }

            private String getPartNumber() {
                return (String) this.getValue(2);
            }

            private String getPartType() {
                return (String) this.getValue(3);
            }

            private String getVendorID() {
                return (String) this.getValue(4);
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                // Passes an empty first argument; the other filters are the same as in
                // getTotalCount, so paging totals match the rows.
                return QualityServerActionManager.getInstance().findCars("", getPartNumber(), getPartType(),
                        getVendorID(), getFromDate(), getToDate(), firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return QualityServerActionManager.getInstance().getCarsCount("", getPartNumber(), getPartType(),
                        getVendorID(), getFromDate(), getToDate());
            }

            // Column layout file specific to this date search.
            protected String getConfFileName() {
                return "CorrectiveActionRequestVOByDate.xml";
            }

            // Appends each filter only when it is set; part type is left out. With only a
            // from-date set, the title is the base text, a space, the from-date label, a space,
            // and the local date string.
            public String getHeaderTitle() {
                String title = QualityUtil.getString("CarHomePageByDateSearchPane.Title");
                if (!ClientUtil.isNullObject(getFromDate()))
                    title += " " + GeneralUtil.getString("General.FromDateSemicolon") + " " + ClientUtil.getDateLocalString(getFromDate());
                if (!ClientUtil.isNullObject(getToDate()))
                    title += " " + GeneralUtil.getString("General.ToDateSemicolon") + " " + ClientUtil.getDateLocalString(getToDate());
                if (!ClientUtil.isNullObject(getPartNumber()))
                    title += " " + QualityUtil.getString("CarHomePageByDateSearchPane.Part") + " " + getPartNumber();
                if (!ClientUtil.isNullObject(getVendorID()))
                    title += " " + QualityUtil.getString("CarHomePageByDateSearchPane.Department") + " " + getVendorID();
                return title;
            }
        };

        return ui;
    }
}
