/*
 * A read-only detail window for one project. setVO fills the fields, the title and the lookup
 * text. The edit button opens the update wizard through ProjectActioinManager.createUpdateUI, and
 * the add button opens a fresh add dialog. For the DetailUI and PrintableDetailUI roles,
 * getLookUpPK passes typed text through as the key, retrieveVO fetches by that key or by the shown
 * project's id, and getTemplatePrintData returns the shown project. The vo field stays null until
 * setVO receives a non-null project, so the edit button and retrieveVO(null) rely on that call.
 */
package bb.gui.sales.project;

import bb.common.ProjectVO;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ProjectUI extends ClientUI
    implements DetailUI, PrintableDetailUI
{

    private JTextField txtId;

    private JTextArea txtDescription;

    private ButtonPane buttonPane;

    private JPanel mainPane;

    /**
     * Holds the project on display, and is null until setVO is called.
     */
    private ProjectVO vo;

    public ProjectUI()
    {
        txtId = new DisplayTextField();
        txtDescription = new JTextArea();
        // The edit, add and lookup controls used below are taken from this button pane.
        buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,add,lookup|close");
        mainPane = new JPanel(new TableLayout(5, 5, true));
        vo = null;
        setLayout(new BorderLayout());
        add(mainPane);
        add(buttonPane, "South");
        mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        mainPane.add(new JLabel(SalesUtil.getString("ProjectAddPane.Project")));
        mainPane.add(txtId);
        mainPane.add(new JLabel(SalesUtil.getString("ProjectAddPane.Description")));
        mainPane.add(new JScrollPane(txtDescription));
        // The description is display-only here; changes go through the update wizard.
        txtDescription.setEditable(false);
        buttonPane.getUpdateButton().addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                // createUpdateUI returns null when loading fails, and then no update window opens.
                ClientUI updateUI = ProjectActioinManager.createUpdateUI(ProjectUI.this, vo.getId());
                if(updateUI != null)
                {
                    updateUI.setVisible();
                }
            }

        });

        buttonPane.getAddButton().addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                AddUI.createAddDialog(new ProjectAddPane(), ProjectAddPane.getTitle()).setVisible();
            }
        });

    }

    public void setVO(ProjectVO vo)
    {
        // The field is assigned even when null, but a null project leaves the title and the field
        // texts as they were.
        this.vo = vo;
        if(vo != null)
        {
            // The title is the project id, a space, and the general properties string.
            setTitle(vo.getId() + " " + GeneralUtil.getString("General.Properties"));
            txtId.setText(vo.getId());
            txtDescription.setText(vo.getDescription());
            // The lookup box is preset to this project's id.
            buttonPane.getLookUpPane().setLookupText(vo.getId());
        }
    }

    public TemplateGenerator getConcretGenerator()
    {
        return null;
    }

    public PrintSettingPane getConcretSettingPane()
    {
        return null;
    }

    public Object getLookUpPK(String text)
    {
        // Typed text is used unchanged as the key, and retrieveVO converts it back with toString.
        return text;
    }

    public Object retrieveVO(Object key)
        throws ServerActionException
    {
        // A null key falls back to the id of the project currently shown.
        if(key == null)
            key = vo.getId();
        return SalesServerActionManager.getInstance().getProjectByID(key.toString());
    }

    public Object[] getTemplatePrintData()
    {
        // The print data is a one-element array holding the current project, which may be null.
        return (new Object[] {
            vo
        });
    }



}
