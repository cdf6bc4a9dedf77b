/*
 * Add-dialog content that checks the entered boilerplate and creates it on the accounting server.
 * add checks in this order: the required fields, then the length of the id, then whether the id
 * already exists; the first failure shows a message and returns false. On success it stores the
 * created value object and clears the shared boilerplate cache. getFollowingUI then opens a detail
 * tab for that object.
 */
package bb.gui.acc.ar.bp;

import bb.common.ARBoilerplateVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;

public class AddARBPPane extends AddActionPane
{
    TableLayout flowLayout1 = new TableLayout();
	/**
	 * Stays null until addArBP returns a value object; getFollowingUI opens a tab only when it is
	 * set.
	 */
	ARBoilerplateVO vo = null;
	
    public AddARBPPane() {
        init();
    }
	
	BorderLayout borderLayout1 = new BorderLayout();

	/**
	 * Field initializers run before the constructor body, so init can already use con here.
	 */
	ARBPMainPanel con = new ARBPMainPanel();
	
	public boolean add()
	{
		// Trims every text field first, so input made only of spaces counts as empty in the
		// required checks below.
		ClientUtil.trimWindowTextFields(this);

		String id = this.con.txtID.getText().trim();
		// The checks stop at the first empty field, so at most one message is shown. The label
		// text without its trailing colon names the field in that message.
		if ( ClientUtil.isNullString(
				StringUtil.removeLastColon(AccountingUtil.getString("AddARBPPane.BoilerplateID")),
				this.con.txtID, this) ||
			ClientUtil.isNullString(
				StringUtil.removeLastColon(AccountingUtil.getString("AddARBPPane.BPShortDescription")),
				this.con.txtDescription, this)||
			ClientUtil.isNullString(
				StringUtil.removeLastColon(AccountingUtil.getString("AddARBPPane.ARBoilerplate")),
				this.con.txtPO, this))
		{
			return false;
		}
				
		// Ids longer than three characters are rejected: "AB12" has length 4 and is refused, while
		// "A1" passes.
		if(id.length()>3)
		{
			CommonUI.showMessage(this, AccountingUtil.getString("AddARBPPane.BPIDlengthisbetweenand"));
			return false;
		}
		try 
		{
			boolean isExist = AccountingServerActionManager.getInstance().isArBoilerplateExist(id);
			if(isExist) 
			{
			 	CommonUI.showMessage(this, AccountingUtil.getString("AddARBPPane.ThisARBoilerplateIDisExist"));
			 	return false;
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			return false;
		}
		
		ARBoilerplateVO temVo = new ARBoilerplateVO();
		temVo.setBoilerplateId(id);
		temVo.setDescription(this.con.txtDescription.getText());
		temVo.setArBoilerplate(this.con.txtPO.getText());
		
		try 
		{
			// A null result returns false without a message, and vo becomes null, so a follow-up
			// tab is not opened.
			vo = AccountingServerActionManager.getInstance().addArBP(temVo);
			
			if( vo == null ) 
			{
				return false;
			}
			
			// Clears the shared map so the next reader rebuilds it with the new boilerplate.
			ARBPActionManager.ClearBPCache();
			
            return true;    
		}
		catch (ServerActionException ex) 
		{
			ClientUtil.showException(ex);
			return false;
		}
	}
	
	/**
	 * Opens the detail tab itself and returns null, so the dialog has no further window to show.
	 */
	public ClientUI getFollowingUI() throws Exception 
	{
		if (vo != null) 
		{
			ARBPActionManager.showArBpUI(this, vo.getBoilerplateId());
		}
		return null;
	}
    
	private void init() 
	{
        this.setLayout(borderLayout1);
        // Marks all three labels as required, matching the three checks in add.
        ClientUtil.setRequisiteLabel(this.con.jLabel1);
        ClientUtil.setRequisiteLabel(this.con.jLabel2);
        ClientUtil.setRequisiteLabel(this.con.jLabel3);
        this.add(con,BorderLayout.CENTER);	
    }	
	
}
