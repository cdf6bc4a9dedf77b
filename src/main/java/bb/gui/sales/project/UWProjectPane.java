/*
 * The only step of the project update wizard built by ProjectActioinManager.createUpdateUI. It
 * shows the id read-only and the description as editable. beforeLeave copies the description into
 * the shared ProjectVO and sends an update to the server. The remaining UpdateStep hooks accept
 * everything: the step can always finish or cancel, and help does nothing.
 */
package bb.gui.sales.project;

import bb.common.ProjectVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 *
 * 项目多步更新，起到修改项目界面
 *
 */
public class UWProjectPane extends JPanel
    implements UpdateStep
{

    private JTextField txtId;

    private JTextArea txtDescription;

    private ProjectVO vo;

    public UWProjectPane(ProjectVO vo)
    {
        txtId = new DisplayTextField();
        txtDescription = new JTextArea(10, 20);
        // vo must not be null, because its id and description are read into the fields further
        // down.
        this.vo = null;
        setLayout(new TableLayout(5, 5, true));
        add(new JLabel(SalesUtil.getString("ProjectAddPane.Project")));
        add(txtId);
        add(new JLabel(SalesUtil.getString("ProjectAddPane.Description")));
        add(new JScrollPane(txtDescription));
        this.vo = vo;
        txtId.setText(vo.getId());
        txtDescription.setText(vo.getDescription());
    }

    public void doHelp()
    {
    }

    public boolean isFinishable()
    {
        return true;
    }

    public boolean isCancelable()
    {
        return true;
    }

    public boolean beforeFinish()
    {
        return true;
    }

    public void afterActive()
    {
    }

    public boolean beforeLeave()
    {
        // This writes into the same ProjectVO instance that ProjectActioinManager also gives to
        // its finish action.
        vo.setDescription(txtDescription.getText());
        try
        {
            SalesServerActionManager.getInstance().updateProject(vo);
        }
        catch(ServerActionException e)
        {
            // A failed update is shown to the user, but true is still returned, so leaving the
            // step is not blocked.
            ClientUtil.showException(e);
        }
        return true;
    }

}
