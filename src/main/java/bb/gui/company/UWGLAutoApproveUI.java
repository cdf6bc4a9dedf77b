/*
 * Edits a GL auto-approve rule as a wizard step, with the GL type shown read-only and the
 * approver, GL category and description editable. The constructor reads once from the server
 * whether automatic GL approval is enabled, which decides whether the approver is required.
 * beforeLeave checks the required fields and confirms that the approver names an existing
 * employee. It then copies the three edited values into the same GLAutoApproveVO.
 */
package bb.gui.company;

import bb.common.GLAutoApproveVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.GLApprovedByPickPane;
import bb.gui.acc.gl.GLCategoryComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** 做新增GlApprove的界面的JWizard 
 *
 */

public class UWGLAutoApproveUI extends JPanel implements UpdateStep {
    
   JLabel lbGlType =new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.glType"));
    JTextField txtGlType = new DisplayTextField();
    JLabel lbApprovedBy =new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.ApprovedBy"));
    GLApprovedByPickPane txtApprovedBy = new GLApprovedByPickPane();
    JLabel lbGlCategory =new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.GlCategory"));
    GLCategoryComboBox txtGlCategory = new GLCategoryComboBox(false);
    JLabel lbDescription =new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.Description"));
    JTextField txtDescription = new JTextField();
    TableLayout mainLayout = new TableLayout(10,0);
    
    GLAutoApproveVO vo;
    /**
     * Stays false if the configuration lookup fails, making the approver optional for the life of
     * this pane.
     */
    boolean useAutoApprovalGL=false;

    public UWGLAutoApproveUI(GLAutoApproveVO vo) {
    this.vo=vo;
    setLayout(mainLayout);
    add(lbGlType);
    add(txtGlType);
    add(lbApprovedBy);
    add(txtApprovedBy);
    add(lbGlCategory);
    add(txtGlCategory);
    add(lbDescription);
    add(txtDescription);
    /* 启用自动审批总账时审核人必填 */
    ClientUtil.setRequisiteLabel(lbGlCategory);
    try{
      
      useAutoApprovalGL=CompanySettingServerActionManager.getInstance().getAccountingConfiguration().isUseAutoApprovalGl();
        if(useAutoApprovalGL){
        ClientUtil.setRequisiteLabel(lbApprovedBy);
          
      }
    }catch(Exception e){
        ClientUtil.showException(e);
    }
    
  ClientUtil.setRequisiteLabel(lbDescription);
  
  // Runs last so that every field exists before initData fills it from the same vo.
  initData(vo);
    }
    

    public boolean beforeLeave() {

    // Checks run in the order approver, category, description. The first empty one shows a message
    // named after its label, with the trailing colon removed, and stops the step.
    if (useAutoApprovalGL && ClientUtil.isNullString(StringUtil.removeLastColon(AccountingUtil.getString("AddGLAutoApprovePane.ApprovedBy")), txtApprovedBy.getTextField(), this))return false;
    if (ClientUtil.isNullString(StringUtil.removeLastColon(AccountingUtil.getString("AddGLAutoApprovePane.GlCategory")),  txtGlCategory, this))return false;
    if (ClientUtil.isNullString(StringUtil.removeLastColon(AccountingUtil.getString("AddGLAutoApprovePane.Description")),  txtDescription, this))return false;
    
    String userName=txtApprovedBy.getText();
    
    // An empty approver skips the lookup; otherwise the name must match at least one employee
    // card. If the lookup itself fails, the error is shown and the values are still saved.
    if(!userName.isEmpty()){
       try {
      boolean exsit=HRServerActionManager.getInstance().findEmployeeCardsByName(userName,false,0,Integer.MAX_VALUE).size()>0;
      if(!exsit){
          CommonUI.showNotExist(this, AccountingUtil.getString("AddGLAutoApprovePane.ApprovedBy"));
          return false;
      }
  } catch (ServerActionException e) {
      ClientUtil. showException(e);
  }
    }
    vo.setApprovedBy(txtApprovedBy.getText());
    // The selected item is cast to String, so the combo box must hold category strings.
    vo.setGlCat((String)txtGlCategory.getSelectedItem());
    vo.setDescription(txtDescription.getText());
    return true;
}


private void initData(GLAutoApproveVO vo){
    // The GL type is shown as translated text looked up under the key "GLApprovedTypeComboBox."
    // followed by the type code.
    txtGlType.setText(BB2Translator.getString("GLApprovedTypeComboBox."+ vo.getGlType()));
    txtApprovedBy.setText(vo.getApprovedBy());
    txtGlCategory.setSelectedItem(vo.getGlCat());
    txtDescription.setText(vo.getDescription());
}
 

public void doHelp() {

}

public boolean isCancelable() {

    return true;
}

public boolean isFinishable() {

    return true;
}

public void afterActive() {

    
}
/**
 * Cancelling goes ahead only when the warning dialog is answered Yes.
 */
public boolean beforeCancel(){
	// Any answer other than Yes, including closing the dialog, makes this return false.
	int answer=CommonUI.showCancelWarningMessage(this);
    if (answer == JOptionPane.YES_OPTION) {
        return true;
    }	
	return false;
}

public boolean beforeFinish() {

	return true;
}

}
