/*
 * A read-only detail view of one engineering group: a general pane in detail mode sits above a row
 * of help, refresh, edit and close buttons. setVO fills the pane. The edit button opens the update
 * wizard in a new tab for the id currently shown. retrieveVO reloads the group by that same
 * displayed id.
 */
package bb.gui.eng.multicom.organization;

import bb.common.EngGroupVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class PartOrganizationUI extends ClientUI implements DetailUI
{
    private PartOrganizationGeneralPane pane = new PartOrganizationGeneralPane(PartOrganizationGeneralPane.DETAILUI);
    private ButtonPane button = ButtonPaneFactory.createButtonPane("help,refresh,edit|close");

    public PartOrganizationUI()
    {
        setTitle(EngineeringUtil.getString("PartOrganizationUI.PartOrganization"));
        JPanel mainPane = new JPanel();
        mainPane.setLayout(new BorderLayout());
        mainPane.setBorder(ClientUtil.createGeneralTitleBorder());
        setLayout(new BorderLayout());
        mainPane.add(pane, BorderLayout.CENTER);
        add(mainPane, BorderLayout.CENTER);
        add(button, BorderLayout.SOUTH);
        button.setBorder(null);
        setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        initAction();
    }

    private void initAction()
    {
        button.getUpdateButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Uses the id shown in the pane, so setVO must have run first. If loading fails,
                // creatEditUI shows the error and the null it returns is passed to showTab.
                AbstractMainUI.getInstance().showTab(PartOrganizationActionManger.creatEditUI(PartOrganizationUI.this, pane.txtId.getText()));
            }
        });
    }

    public void setVO(EngGroupVO vo)
    {
        pane.setVO(vo);
    }

    public Object getLookUpPK(String text)
    {
        // The text itself serves as the lookup key.
        return text;
    }

    public Object retrieveVO(Object key) throws ServerActionException
    {
        // The key argument is ignored, and the group is fetched by the id currently shown in the
        // pane.
        return EngServerActionManager.getInstance().getEngGroupByPK(pane.txtId.getText());
    }

}
