/*
 * Offers a form with a GL number field and a from/to date range, and returns a list of work order
 * item detail rows held in WIP for that GL number. The normal query and count use the GL number
 * field. Quick search replaces the GL number with the typed text but keeps the form's dates. After
 * building the list, both title and header title are set to the plain GL log label, while the
 * overridden getHeaderTitle builds a label with the dates appended.
 */
package bb.gui.acc.gl;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class GLHomePageWOItemInWipLogReportPane extends HomePageMultiRowSearchPane {

    public GLHomePageWOItemInWipLogReportPane() {
        // The GL number field starts as "GL" and the from date as the first day of the current
        // month; the to-date picker keeps its own default.
        super(new String[]{AccountingUtil.getString("GLHomePageSearchBalence.GLNumber"),
                    GeneralUtil.getString("General.FromDateSemicolon"),
                    GeneralUtil.getString("General.ToDateSemicolon")},
                new JComponent[]{new JTextField("GL"),
                    new JDatePicker(ClientUtil.getMonthFirstDay()),
                    new JDatePicker()}, AccountingUtil.getString("GLHomePageSearchBalence.WoItemInWipLog"));
    }

    @Override
    public WorkOrderInWipDetailListUI getSearchResultUI() {
        WorkOrderInWipDetailListUI ui = new WorkOrderInWipDetailListUI() {

            // Slot 0 is the GL number text field; its value is turned into a string with toString.
            public String getGlNumber() {
                return this.getValue(0).toString();
            }

            public Date getFromDate() {
                return (Date) this.getValue(1);
            }

            public Date getToDate() {
                return (Date) this.getValue(2);
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // Paging is passed straight through: the server returns up to maxLength rows
                // starting at firstIndex.
                return WorkOrderServerActionManager.getInstance().findWoiDetailInWipByGlNumber(getGlNumber(),
                        getFromDate(), getToDate(), firstIndex, maxLength);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().getWoiDetailInWipCountByGlNumber(getGlNumber(),
                        getFromDate(), getToDate());
            }

            @Override
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int maxLength) throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().findWoiDetailInWipByGlNumber(searchText,
                        getFromDate(), getToDate(), firstIndex, maxLength);
            }

            @Override
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().getWoiDetailInWipCountByGlNumber(searchText,
                        getFromDate(), getToDate());
            }

            // Starts from the GL log label and appends each date only when it is set, in local
            // format.
            @Override
            public String getHeaderTitle() {
                String title = AccountingUtil.getString("GLActionManager.GLLog");

                if (!ClientUtil.isNullObject(getFromDate())) {
                    title += " " + GeneralUtil.getString("General.FromDateSemicolon") + " "
                            + ClientUtil.getDateLocalString(getFromDate());
                }
                if (!ClientUtil.isNullObject(getToDate())) {
                    title += " " + GeneralUtil.getString("General.ToDateSemicolon") + " "
                            + ClientUtil.getDateLocalString(getToDate());
                }
                return title;
            }
        };
        // Both titles are set to the plain GL log label after construction, before the list UI is
        // returned.
        ui.setTitle(AccountingUtil.getString("GLActionManager.GLLog"));
        ui.setHeaderTitle(AccountingUtil.getString("GLActionManager.GLLog"));
        return ui;
    }
}
