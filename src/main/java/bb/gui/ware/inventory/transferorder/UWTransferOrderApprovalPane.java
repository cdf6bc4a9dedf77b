/*
 * Wizard step panel for editing a transfer order approval. The constructor copies the VO's
 * employee id, user name, own-approval flag and comments into the fields, and beforeLeave writes
 * them back into that same VO. The other step hooks always allow the wizard to go on.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.TransferOrderApprovalVO;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWTransferOrderApprovalPane extends JPanel implements UpdateStep {
    TransferOrderApprovalVO vo=null;
    private JTextField txtEmployeeId=new DisplayTextField();
    private JTextField txtUserName=new DisplayTextField();
    private JCheckBox txtCanApproveOwn=new JCheckBox();
    private JTextArea txtComments=new JTextArea(3,3);
    
    public UWTransferOrderApprovalPane(TransferOrderApprovalVO vo) {
        setLayout(new TableLayout(5,5));
        
        add(new JLabel(EngineeringUtil.getString("BomApprovalEditUI.EmployeeID")));
        add(txtEmployeeId);
        add(new JLabel(GeneralUtil.getString("General.SystemUserNameColon")));
        add(txtUserName);
        add(new JLabel(WareHouseUtil.getString("TransferOrderApprovalDetailUI.CanApproveOwnTransferOrder")));
        add(txtCanApproveOwn);
        add(new JLabel(EngineeringUtil.getString("BomApprovalEditUI.Comments")));
        add(new JScrollPane(txtComments));
        // With a null VO the fields stay empty, and beforeLeave later writes nothing back.
        if(vo!=null){
            this.vo=vo;
            txtEmployeeId.setText(vo.getEmployeeId());
            txtUserName.setText(vo.getUserName());
            txtCanApproveOwn.setSelected(vo.isCanApproveOwn());
            txtComments.setText(vo.getComments());
        }
    }
    /**
     * Writes into the VO object passed to the constructor, in place; it always returns true, so
     * leaving this step is never blocked.
     */
    public boolean beforeLeave() {
        if(vo!=null){
            vo.setEmployeeId(txtEmployeeId.getText());
            vo.setUserName(txtUserName.getText());
            vo.setCanApproveOwn(txtCanApproveOwn.isSelected());
            vo.setComments(txtComments.getText());
        }
        return true;
    }

    /**
     * No check is made here; finishing is always allowed.
     */
    public boolean beforeFinish() {
        return true;
    }

    public void afterActive() {
    }

    public void doHelp() {
    }

    /**
     * Cancel and finish are always allowed.
     */
    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }
}
