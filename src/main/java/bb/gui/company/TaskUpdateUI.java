/*
 * A single-step task editor: it wraps a TaskEditPane, validates it through checkVO before
 * finishing, then checks on the server that the task still exists before saving the edited data.
 * After a save it refreshes the owning window, whether that is a TaskDetailUI or a TaskUI.
 */
package bb.gui.company;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

public class TaskUpdateUI extends JPanel implements UpdateStep, UpdateFinishAction
{
    private TaskEditPane pane = new TaskEditPane();
    /**
     * The owning window, refreshed after a save; it stays null until setTaskUI is called, and then
     * nothing is refreshed.
     */
    private ClientUI ui = null;

    /** Constructor */
    public TaskUpdateUI()
    {
        setLayout(new BorderLayout());
        add(pane, BorderLayout.CENTER);
    }

    public Dimension getPreferredSize()
    {
        return pane.getPreferredSize();
    }

    public void setTaskUI(ClientUI ui)
    {
        this.ui = ui;
    }

    public void setVO(TaskResult vo)
    {
        this.pane.setVO(vo);
    }

    public void afterActive()
    {
    }

    public boolean beforeFinish()
    {
        // A false result from the pane's check keeps the step from finishing.
        return pane.checkVO();
    }

    public boolean beforeLeave()
    {
        return true;
    }

    public void doHelp()
    {
    }

    public boolean isCancelable()
    {
        // The step cannot be cancelled.
        return false;
    }

    public boolean isFinishable()
    {
        return true;
    }

    public void finish() throws Exception
    {
        try
        {
            // If the task was deleted meanwhile, the user sees the no-data message and no update
            // is sent.
            if (!CompanySettingServerActionManager.getInstance().isTaskExist(pane.getVO().getIi()))
            {
                CommonUI.showNoData(this);
                return;
            }
            CompanySettingServerActionManager.getInstance().updateTask(pane.getVO());
            if (ui != null)
            {
                // An owner of any other type gets no refresh.
                if (ui instanceof TaskDetailUI)
                {
                    ((TaskDetailUI) ui).refresh();
                }
                else if (ui instanceof TaskUI)
                {
                    ((TaskUI) ui).refresh();
                }
            }
        }
        catch (ServerActionException ex)
        {
            ClientUtil.showException(ex);
        }
    }
}
