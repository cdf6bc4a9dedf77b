/*
 * Add pane for an RMA reviewer, holding one employee picker. add() checks that the ID is not empty
 * and that the employee exists, then registers the review on the server and keeps the ID the
 * server returns. getFollowingUI() loads that review and opens its edit window, so it must follow
 * a successful add().
 */
package bb.gui.sales.rma;

import bb.common.RMAReviewVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.VerticalLayout;

import java.awt.Dimension;

import javax.swing.JLabel;

public class RMAReviewAddPane extends AddActionPane
{
    VerticalLayout layout = new VerticalLayout(10);
    JLabel jLabel1 = new JLabel();
    EmployeePickerPane txtApproverName = new EmployeePickerPane();
    /**
     * Set by add to the ID returned by the server and read by getFollowingUI.
     */
    String id = null;

    /**
     * Init errors are shown to the user, not rethrown.
     */
    public RMAReviewAddPane()
    {
        try
        {
            init();
        }
        catch (Exception e)
        {
            ClientUtil.showException(e);
        }
    }

    private void init() 
    {
        jLabel1.setText(SalesUtil.getString("RmaHomePage.EmployeeID"));
        setLayout(layout);
        txtApproverName.setPreferredSize(new Dimension(120, 22));
        txtApproverName.setText("");
        this.add(jLabel1, null);
        this.add(txtApproverName, null);
    }

    public boolean add() throws Exception
    {
        id = txtApproverName.getText().trim();
        // The text is trimmed first, so input made only of spaces counts as empty.
        if (id.equals(""))
        {
           CommonUI.showMessage(this,SalesUtil.getString("RmaHomePage.EmployeeIDNeeded"));
           txtApproverName.requestFocus();
           return false;
        }
        else
        {
            if(!EmployeeActionManager.isEmployeeExist(id))
            {
                CommonUI.showMessage(this,SalesUtil.getString("SOReviewAddPane.IDNotExistMessage",id));
                // Selecting the bad ID lets the user type over it directly.
                txtApproverName.getTextField().selectAll();
                txtApproverName.requestFocus();
                return false;
            }
        }
        // The ID returned by the server replaces the typed one for the following edit window.
        id = SalesServerActionManager.getInstance().addRMAReview(id);
        return true;
    }

    public ClientUI getFollowingUI() throws Exception
    {
        RMAReviewVO vo = SalesServerActionManager.getInstance().getRMAReview(id);
        return new RMAReviewEditUI(vo);
    }

    public EmployeePickerPane getTxtApproverName()
    {
        return txtApproverName;
    }
}
