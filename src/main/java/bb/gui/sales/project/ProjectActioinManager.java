/*
 * Connects the project list to the server and to the project windows. getAddUI wraps a new
 * ProjectAddPane in an add dialog, and deleteVO removes a project by its id. getDetailUI and
 * getEditUI use the row's VO only for its id and build their windows from it. The static
 * showDetailUI and createUpdateUI open windows from just an id, and ProjectAddPane and ProjectUI
 * call createUpdateUI as well. Those two static methods report a ServerActionException to the user
 * instead of throwing it.
 */
package bb.gui.sales.project;

import bb.common.ProjectVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class ProjectActioinManager extends AbstractActionManager
{

    public ProjectActioinManager(ProjectListUI ui)
    {
        super(ui);
    }

    protected ClientUI getAddUI()
    {
        return AddUI.createAddDialog(new ProjectAddPane(), ProjectAddPane.getTitle());
    }

    protected ClientUI getDetailUI(Object vo)
        throws ServerActionException
    {
        ProjectVO o  = (ProjectVO)vo;
        // The project is read again by id rather than shown from the list row, so the detail
        // window displays what the server now stores.
        ProjectVO oo = SalesServerActionManager.getInstance().getProjectByID(o.getId());
        ProjectUI ui = new ProjectUI();
        ui.setVO(oo);
        return ui;
    }

    protected void deleteVO(Object vo)
        throws ServerActionException
    {
        ProjectVO oo = (ProjectVO)vo;
        SalesServerActionManager.getInstance().deleteProject(oo.getId());
    }

    protected boolean isUpdateable()
    {
        return true;
    }

    protected boolean isDeletable()
    {
        return true;
    }

    protected ClientUI getEditUI(Object vo)
        throws ServerActionException
    {
        // The list UI is passed as the parent component of the update window and its finish
        // action.
        return ProjectActioinManager.createUpdateUI(getListUI(), ((ProjectVO)vo).getId());
    }

    public static void showDetailUI(Component parent, String id)
    {
        try
        {
            ProjectVO oo = SalesServerActionManager.getInstance().getProjectByID(id);
            // A null result means no project has this id, so the user gets a no-data notice and no
            // window opens.
            if(oo == null)
            {
                CommonUI.showNoData(parent);
                return;
            }
            ProjectUI ui = new ProjectUI();
            ui.setVO(oo);
            ui.setVisible();
        }
        catch(ServerActionException e)
        {
            ClientUtil.showException(e);
        }
    }

    public static ClientUI createUpdateUI(final Component parent, final String id)
    {
        try
        {
            final ProjectVO vo = SalesServerActionManager.getInstance().getProjectByID(id);
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.add(new UWProjectPane(vo));
            // The finish action is built with the same ProjectVO instance that UWProjectPane
            // edits.
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent)
            {

                public Object submitToServer()
                    throws ServerActionException
                {
                    SalesServerActionManager.getInstance().updateProject((ProjectVO)this.vo);
                    // After the update, the project is read again by the captured id, so the
                    // caller receives the server's stored state rather than the edited object.
                    return SalesServerActionManager.getInstance().getProjectByID(id);
                }

                public ClientUI getDetailUI()
                    throws Exception
                {
                    // Returns a new ProjectUI without setting a VO on it here.
                    return new ProjectUI();
                }

            };
            String title = SalesUtil.getString("ProjectActioinManager.UpdateProject");
            return UpdateUIFactory.createUpdateUI(title, steps, finishAction);
        }
        catch(ServerActionException e)
        {
            ClientUtil.showException(e);
        }
        // Reached only after a ServerActionException has been shown, which is why callers check
        // the result for null.
        return null;
    }

}
