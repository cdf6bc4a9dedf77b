/*
 * Turns a temporary employee card into a regular one under an id the user types. add() sends the
 * card carrying the new id, together with the old temporary id, to the server and stores the
 * employee id it returns. getFollowingUI then opens the update screen for that id. getFollowingUI
 * only has an id to use after add has succeeded.
 */
package bb.gui.hr;

import bb.common.EmployeeCardVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.TableLayout;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class AddTempToEmployeePane extends AddActionPane
{
	TableLayout borderLayout1 = new TableLayout(5,5);
	JLabel jLabel1 = new JLabel();
	JTextField txtId = new JTextField();
	EmployeeCardVO vo;

	/**
	 * Construct the pane
	 * @param vo 
	 */
	public AddTempToEmployeePane(EmployeeCardVO vo)
	{
		// Kept as a reference; add changes this object's id and restores it whenever the change is
		// rejected.
		this.vo = vo;
		try
		{
			init();
		}
		catch(Exception ex)
		{
			// Errors during layout are shown, not thrown, so the pane is still built.
			ClientUtil.showException(ex);
		}
	}
	/**
	 * Component initialization
	 */
	private void init()
	{
		jLabel1.setText(HumanResourceUtil.getString("AddTempToEmployeePane.EmployeeID"));
		this.setLayout(borderLayout1);
		txtId.setText("");
		txtId.setPreferredSize(new Dimension(120, 22));
		this.add(jLabel1,  null);
		this.add(txtId,  null);
		ClientUtil.setRequisiteLabel(jLabel1);
	}

	/**
	 * Returns the update screen for the id saved by a successful add; otherwise it shows a no-data
	 * message and returns null.
	 */
	public ClientUI getFollowingUI() throws Exception
    {
        if(empId!= null)
        {
            return EmployeeActionManager.createUpdateUI(this,empId);
        }else
        {
            CommonUI.showNoData(this);
            return null;
        }
    }

	private String empId;

    public final static String ADD_TITLE = HumanResourceUtil.getString("EmployeeActionManager.AddanEmployeeCard");

    public boolean add() throws Exception
	{
		ClientUtil.trimWindowTextFields(this);
		
		String tempID = this.vo.getId();
		String id = txtId.getText().trim();
		// The value object is changed before the id is checked, so a rejected entry restores its
		// temporary id.
		this.vo.setId(id);

		if(id.equals(""))
		{
			this.vo.setId(tempID);
			CommonUI.showMessage(this, HumanResourceUtil.getString("AddTempToEmployeePane.IDRequired"));
			txtId.requestFocus();
			return false;
		}

        try
        {
			// The old temporary id is passed separately, because vo now carries the new id.
			empId = HRServerActionManager.getInstance().addTempToEmployeeCard(vo,tempID);
			return true;
        }
        catch(ServerActionException se)
        {
            se.printStackTrace();
            // Restoring the temporary id here too means a retry reads the same temporary id again.
            this.vo.setId(tempID);
            CommonUI.showException(this, se);
            return  false;
        }
	}
}
