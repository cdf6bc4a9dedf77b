/*
 * Home-page pane with four inputs (from date, to date, department, work center) that opens a paged
 * work center load list. getSearchResultUI refuses to build the list unless both dates are set.
 * The list is an anonymous WorkCenterLoadListUI whose getters read the pane's inputs by index. Its
 * count query and page query build the same filter, so the total and the pages agree. The header
 * title lists only the criteria that are filled in.
 */
package bb.gui.man.workcenter;

import bb.common.WorkCenterLoadAgent;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class WorkCenterHomePageLoadSearchPane extends HomePageMultiRowSearchPane {
    public WorkCenterHomePageLoadSearchPane() {
        // The label and component arrays run in parallel. Their index order (0 from, 1 to, 2
        // department, 3 work center) is what the getters below rely on.
        super(new String[]{
                            ManufacturingUtil.getString("WorkCenterHomePageLoadSearchPane.DateFrom"),
                            ManufacturingUtil.getString("WorkCenterHomePageLoadSearchPane.To"),
                            ManufacturingUtil.getString("WorkCenterHomePageLoadSearchPane.Department"),
                            ManufacturingUtil.getString("WorkCenterHomePageLoadSearchPane.WorkCenter")
                        },
                        new JComponent[]{
                            new JDatePicker(ClientUtil.getMonthFirstDay()),
                            new JDatePicker(),
                            new JTextField(),
                            new JTextField()
                        },
                        ManufacturingUtil.getString("WorkCenterHomePageLoadSearchPane.2CheckWCLoad"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        JDatePicker dateFrom = (JDatePicker) getInputComponent(0);
        JDatePicker dateTo = (JDatePicker) getInputComponent(1);
        // The && short-circuits, so an empty from date is reported alone and the to date is not
        // checked until the from date is filled.
        if (!ClientUtil.isNullDate(ManufacturingUtil.getString("WorkCenterHomePageLoadSearchPane.DateFrom"), dateFrom, this) &&
            !ClientUtil.isNullDate(ManufacturingUtil.getString("WorkCenterHomePageLoadSearchPane.To"), dateTo, this)) {
            WorkCenterLoadListUI ui = new WorkCenterLoadListUI() {
                {
                    // The instance initializer runs when the list is constructed and removes its
                    // quick search pane. The list is filtered only by this pane's criteria.
                    getOperationPane().deleteQuickSearchPane();
                }
                // Each getter reads the value at its index each time it is called, not once at
                // construction. The casts match the component types: dates for 0 and 1, strings
                // for 2 and 3.
                private Date getFromDate() {
                    return (Date) getValue(0);
                }

                private Date getToDate() {
                    return (Date) getValue(1);
                }

                private String getDepartment() {
                    return (String) getValue(2);
                }

                private String getWorkCenter() {
                    return (String) getValue(3);
                }

                // Repeats the date checks inside the list. A missing date shows the standard
                // "required" message with the label's trailing colon removed, and returns false.
                public boolean checkInput() throws ServerActionException {
                    if (ClientUtil.isNullObject(getFromDate())) {
                        CommonUI.showMessage(this,
                                BB2Translator.getGeneralString("CommonUI.Required",
                                        StringUtil.removeLastColon(ManufacturingUtil.getString("WorkCenterHomePageLoadSearchPane.DateFrom"))));
                        return false;
                    }
                    if (ClientUtil.isNullObject(getToDate())) {
                        CommonUI.showMessage(this,
                                BB2Translator.getGeneralString("CommonUI.Required",
                                        StringUtil.removeLastColon(ManufacturingUtil.getString("WorkCenterHomePageLoadSearchPane.To"))));
                        return false;
                    }
                    return true;
                }

                // Department and work center go in as "like" filters and the dates as the range.
                // firstIndex and maxLength select one page of results.
                public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                    WorkCenterLoadAgent loadAgent = new WorkCenterLoadAgent();
                    loadAgent.setDepartmentLike(getDepartment());
                    loadAgent.setFromDate(getFromDate());
                    loadAgent.setToDate(getToDate());
                    loadAgent.setWorkCenterLike(getWorkCenter());
                    return ManServerActionManager.getInstance().findWorkCenterLoadResults(loadAgent, firstIndex, maxLength);
                }

                // Builds the same four-field filter as queryFromServer. If one changes without the
                // other, the reported total and the pages no longer match.
                public int getTotalCount() throws ServerActionException {
                    WorkCenterLoadAgent loadAgent = new WorkCenterLoadAgent();
                    loadAgent.setDepartmentLike(getDepartment());
                    loadAgent.setFromDate(getFromDate());
                    loadAgent.setToDate(getToDate());
                    loadAgent.setWorkCenterLike(getWorkCenter());
                    return ManServerActionManager.getInstance().getWorkCenterLoadResultsCount(loadAgent);
                }

                // Each criterion is appended only when set. With dates alone the title reads base
                // text, " From <date>", " To <date>", with no department or work center parts.
                public String getHeaderTitle() {
                    String title = ManufacturingUtil.getString("WorkCenterHomePageLoadSearchPane.ToCheckWorkCenterLoad");
                    if (!ClientUtil.isNullObject(getFromDate())) {
                        title += " " + ManufacturingUtil.getString("WorkCenterHomePageLoadSearchPane.DateFrom") + " " + ClientUtil.getDateLocalString(getFromDate());
                    }
                    if (!ClientUtil.isNullObject(getToDate())) {
                        title += " " + ManufacturingUtil.getString("WorkCenterHomePageLoadSearchPane.To") + " " + ClientUtil.getDateLocalString(getToDate());
                    }
                    if (!ClientUtil.isNullObject(getDepartment())) {
                        title += " " + ManufacturingUtil.getString("WorkCenterHomePageLoadSearchPane.Department") + " " + getDepartment();
                    }
                    if (!ClientUtil.isNullObject(getWorkCenter())) {
                        title += " " + ManufacturingUtil.getString("WorkCenterHomePageLoadSearchPane.WorkCenter") + " " + getWorkCenter();
                    }
                    return title;
                }
            };
            return ui;
        }
        return null;
    }
}
