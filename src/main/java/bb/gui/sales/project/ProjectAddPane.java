/*
 * Collects a project id and description for creating a project. add() rejects an id that is empty
 * or made only of spaces. It then rejects an id whose upper-case form already exists, and
 * otherwise saves the project under the upper-cased id. getFollowingUI depends on add() having
 * saved the project first, because it looks the project up again from the id field's current text
 * and opens the update wizard for it.
 */
package bb.gui.sales.project;

import bb.common.ProjectVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 *
 * 新建项目面板，用于获取用户输入并创建项目
 *
 *
 */
public class ProjectAddPane extends AddActionPane {

    private JTextField txtId;

    private JTextArea txtDescription;

    public ProjectAddPane() {
        super();
        txtId = new JTextField();
        txtDescription = new JTextArea(2, 3);
        setLayout(new TableLayout(5, 5, true));
        // The project label is marked as required, while the description label is not.
        add(new JLabel(ClientUtil.getRequisiteLabelString(SalesUtil.getString("ProjectAddPane.Project"))));
        add(txtId);
        add(new JLabel(SalesUtil.getString("ProjectAddPane.Description")));
        add(new JScrollPane(txtDescription));
    }

    public boolean add()
        throws Exception
    {
        String id = txtId.getText();
        String description = txtDescription.getText();

        // An id made only of spaces is treated as empty.
        if(ClientUtil.stringIsEmpty(id))
        {
            CommonUI.showInputRequied(txtId, SalesUtil.getString("SalesOrderHomePage.Project"));
            return false;
        }
        // The existence check uses the upper-case id, the form in which the project is saved
        // below.
        ProjectVO vo = SalesServerActionManager.getInstance().getProjectByID(id.toUpperCase());

        // An existing project stops the add and is reported with its stored id. For example,
        // typing "ab1" when "AB1" exists reports 'AB1', returns false, and saves nothing.
        if(vo != null)
        {
            CommonUI.showHasExist(txtId,
                    SalesUtil.getString("SalesOrderHomePage.Project") +  " '" + vo.getId() + "' ");
            return false;
        }
        // The id is stored upper-case, so "ab1" is saved as "AB1".
        id = id.toUpperCase();
        vo = new ProjectVO();
        vo.setId(id);
        vo.setDescription(description);
        SalesServerActionManager.getInstance().addProject(vo);
        // Returning true tells the base pane that the project was added.
        return true;
    }

    public ClientUI getFollowingUI()
        throws Exception
    {
        // The field is read again and upper-cased the same way as in add(), so the lookup finds
        // the project saved there.
        ProjectVO vo = SalesServerActionManager.getInstance().getProjectByID(txtId.getText().toUpperCase());
        if(vo != null)
        {
            ClientUI updateUI = ProjectActioinManager.createUpdateUI(this, vo.getId());
            if(updateUI != null)
            {
                updateUI.setVisible();
            }
        }
        // The update window is shown directly here, so null is returned instead of a UI.
        return null;
    }

    /**
     * The same title serves the add dialogs in this package and the home-page add button.
     */
    static String getTitle()
    {
        return SalesUtil.getString("ProjectAddPane.2AddProject");
    }

}
