/*
 * Searches top-level master work orders by date type, date range, project, work order, part
 * number, part type and status. A checkbox chooses whether the main work order is shown. Each
 * input has its own public getter, which casts the component at a fixed input index. The search
 * runs a DetailThread that feeds a WorkOrderCostUI and passes its collection back, or null when
 * nothing is found. The cost UI's setSearchDate copies the date type and range from the pane, and
 * getSearchResultUI itself returns null.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemListResult;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.ProjectComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.DetailThread;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * search all top Main WorkOrder Number
 */
public class WorkOrderHomePageSearchTopMainWOPane extends HomePageMultiRowSearchPane {

    public WorkOrderHomePageSearchTopMainWOPane() {
        // The date-type combo offers STARTDATE and REQUESTDATE. The status combo offers ALL, OPEN,
        // CLOSED, NOT APPROVED and CANCELLED. The part number browser is built with true, and the
        // pane title is passed as an empty string.
        super(new String[]{
                    WorkOrderUtil.getString("WorkOrderHomePageByDateSearchPane.DateType"),
                    WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.FromDate"),
                    WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.ToDate"),
                    WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.Project"),
                    WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.WorkOrder"),
                    WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.PartNumber"),
                    WorkOrderUtil.getString("WorkOrderHomePageMasterWorkOrderSearchPane.partType"),
                    WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.Status"),
                    WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.isShowMainWO")
                },
                new JComponent[]{
                    new DateTypeComboBox(new String[]{"STARTDATE", "REQUESTDATE"}),
                    new JDatePicker(ClientUtil.getMonthFirstDay()),
                    new JDatePicker(),
                    new ProjectComboBox(),
                    new JTextField(),
                    new PartNumberBrowsePane(true),
                    new PartTypeWithAllComboBox(),
                    new GeneralStatusComboBox(new String[]{
                        "ALL",
                        "OPEN",
                        "CLOSED",
                        "NOT APPROVED",
                        "CANCELLED"}),
                    new JCheckBox()

                }, "");
        ((JCheckBox) this.getInputComponent(8)).setBackground(ColorStore.BACKGROUND_HOMEPAGE);
        // The search button's default label is replaced with the text for searching all sub work
        // orders.
        String buttonStr = WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.SearchAllSubWorkOrder");
        this.getSearchButton().setText(buttonStr);
    }

    /**
     * The date type is returned as the selected string and passed to the server as-is. It is not
     * reduced to a boolean as in the over-issue pane.
     */
    public String getDateType() {
        return (String) ((DateTypeComboBox) getInputComponent(0)).getSelectedItem();
    }

    public Date getFromDate() {
        return ((JDatePicker) getInputComponent(1)).getDate();
    }

    public Date getToDate() {
        return ((JDatePicker) getInputComponent(2)).getDate();
    }

    public String getProjectName() {
        return (String) ((ProjectComboBox) getInputComponent(3)).getSelectedItem();
    }

    /**
     * JTextField.getText returns the typed text, so an empty field is sent as an empty string, not
     * null.
     */
    public String getWO() {
        return ((JTextField) getInputComponent(4)).getText();
    }

    public String getPartNumber() {
        return ((PartNumberBrowsePane) getInputComponent(5)).getText();
    }

    public String getPartType() {
        return (String) ((PartTypeWithAllComboBox) getInputComponent(6)).getSelectedItem();
    }

    public String getStatus() {
        return (String) ((GeneralStatusComboBox) getInputComponent(7)).getSelectedItem();
    }

    /**
     * The checkbox at index 8 becomes the isShowMainWO argument of the server call.
     */
    public boolean isShowMainWO() {
        return ((JCheckBox) getInputComponent(8)).isSelected();
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // The anonymous WorkOrderCostUI overrides setSearchDate to copy the pane's current date
        // type, from date and to date into the UI's dateType, fromDate and toDate fields.
        new DetailThread(this, new WorkOrderCostUI(true) {

            @Override
            public void setSearchDate() {
                dateType = WorkOrderHomePageSearchTopMainWOPane.this.getDateType();
                fromDate = WorkOrderHomePageSearchTopMainWOPane.this.getFromDate();
                toDate = WorkOrderHomePageSearchTopMainWOPane.this.getToDate();
            }
        }) {

            public Object queryFromServer() throws ServerActionException {
                // The seventh argument is always true. The checkbox, status and date type follow
                // it in that order, as the server method requires.
                Collection<WorkOrderItemListResult> issueList = WorkOrderServerActionManager.getInstance().findAllTopMasterWorkOrder(
                        WorkOrderHomePageSearchTopMainWOPane.this.getFromDate(),
                        WorkOrderHomePageSearchTopMainWOPane.this.getToDate(),
                        WorkOrderHomePageSearchTopMainWOPane.this.getProjectName(),
                        WorkOrderHomePageSearchTopMainWOPane.this.getWO(),
                        WorkOrderHomePageSearchTopMainWOPane.this.getPartNumber(),
                        WorkOrderHomePageSearchTopMainWOPane.this.getPartType(), true,
                        WorkOrderHomePageSearchTopMainWOPane.this.isShowMainWO(),
                        WorkOrderHomePageSearchTopMainWOPane.this.getStatus(),
                        WorkOrderHomePageSearchTopMainWOPane.this.getDateType());

                // A null or empty collection is mapped to null. For example, an empty result
                // yields null rather than an empty collection, so the thread only ever sees a
                // non-empty collection or null.
                if (issueList == null || issueList.size() <= 0) {
                    return null;
                } else {
                    return issueList;
                }
            }
        }.execute();
        // The cost UI is delivered through the DetailThread, so the caller receives null here.
        return null;
    }
}
