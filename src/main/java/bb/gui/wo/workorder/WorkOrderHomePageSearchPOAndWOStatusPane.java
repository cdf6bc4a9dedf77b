/*
 * Offers a from date, a to date and a project. Searching fetches one POAndWOStatusResult for those
 * values. getSearchResultUI hands a new POAndWOStatusUI and this pane to a DetailThread, starts it
 * with execute, and itself returns null. The thread's queryFromServer reads the inputs through the
 * pane's public getters.
 */
package bb.gui.wo.workorder;

import bb.common.POAndWOStatusResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.ProjectComboBox;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.DetailThread;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Date;

import javax.swing.JComponent;

public class WorkOrderHomePageSearchPOAndWOStatusPane extends HomePageMultiRowSearchPane {

    public WorkOrderHomePageSearchPOAndWOStatusPane() {
        // As in the other panes, the from-date picker starts at the first day of the current month
        // and the to-date picker keeps its default.
        super(new String[]{
                    WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.FromDate"),
                    WorkOrderUtil.getString("WorkOrderHomePageSearchTopMainWOPane.ToDate"),
                    WorkOrderUtil.getString("WorkOrderHomePageSearchPOAndWOStatusPane.Project")
                },
                new JComponent[]{
                    (new JDatePicker(ClientUtil.getMonthFirstDay())),
                    (new JDatePicker()),
                    (new ProjectComboBox())

                },
                WorkOrderUtil.getString("WorkOrderHomePageSearchPOAndWOStatusPane.2SearchPOAndWoStatus"));

    }

    /**
     * These getters read the input components directly by input index and cast each one to its
     * component type. Here the values come from the pane, not from a result UI's getValue.
     */
    public Date getFromDate() {
        return ((JDatePicker) getInputComponent(0)).getDate();
    }

    public Date getToDate() {
        return ((JDatePicker) getInputComponent(1)).getDate();
    }

    public String getProject() {
        // The selected combo item is cast to String, so a non-String entry would throw here.
        return (String) ((ProjectComboBox) getInputComponent(2)).getSelectedItem();
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        new DetailThread(this, new POAndWOStatusUI()) {

            @Override
            public Object queryFromServer() throws ServerActionException {
                // Pane.this qualifies each call so it targets the pane's getters from inside the
                // anonymous DetailThread. The project string is passed as-is.
                POAndWOStatusResult result = WorkOrderServerActionManager.getInstance().findPOAndWOStatus(
                        WorkOrderHomePageSearchPOAndWOStatusPane.this.getFromDate(),
                        WorkOrderHomePageSearchPOAndWOStatusPane.this.getToDate(),
                        WorkOrderHomePageSearchPOAndWOStatusPane.this.getProject());

                return result;
            }
        }.execute();
        // The result UI goes to the DetailThread, so the caller receives null and must accept it.
        return null;
    }
}
