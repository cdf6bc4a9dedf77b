/*
 * Shows one swap order approval record: employee id, system user name, whether the employee may
 * approve their own swap orders, and comments. setVO fills the fields and puts the employee id
 * into the button pane's lookup text. getLookUpPK reads that lookup text back, and retrieveVO
 * loads a fresh record from PurchasingServerActionManager by employee id. The update button passes
 * the current record to SwapOrderApprovalActionManager for editing, and the add button opens a
 * separate add dialog.
 */
package bb.gui.pur.swap;

import bb.common.SwapOrderApprovalVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.BooleanTextField;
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

public class SwapOrderApprovalDetailUI extends ClientUI implements DetailUI {
	/**
	 * Holds the last record passed to setVO and stays null until then; the update button and
	 * retrieveVO both read it.
	 */
	private SwapOrderApprovalVO vo=null;
    JPanel mainPane=new JPanel ();
    private JTextField txtEmployeeId=new DisplayTextField();
    private JTextField txtUserName=new DisplayTextField();
    private BooleanTextField txtCanApproveOwn=new BooleanTextField();
    private JTextArea txtComments=new JTextArea();
    private ButtonPane buttonPane=ButtonPaneFactory.createButtonPane("help,refresh,edit,add,lookup|close"); 
    
    public SwapOrderApprovalDetailUI () {
        setLayout(new BorderLayout());
        add(mainPane,BorderLayout.CENTER);
        mainPane.setLayout(new TableLayout(5,5,true));
        mainPane.setBorder(ClientUtil.createGeneralTitleBorder());
        int row=0,column=0;
        mainPane.add(new JLabel(EngineeringUtil.getString("BomApprovalEditUI.EmployeeID")));mainPane.add(txtEmployeeId);
        mainPane.add(new JLabel(GeneralUtil.getString("General.SystemUserNameColon")));mainPane.add(txtUserName);
        mainPane.add(new JLabel(PurchasingUtil.getString("SwapOrderApprovalDetailUI.CanApproveOwnSwapOrder")));mainPane.add(txtCanApproveOwn);
        // Comments is the only multi-line field, so it sits in a scroll pane; setEditable(false)
        // keeps it from being edited in this view.
        mainPane.add(new JLabel(EngineeringUtil.getString("BomApprovalEditUI.Comments")));txtComments.setEditable(false);mainPane.add(new JScrollPane(txtComments));
        add(buttonPane,BorderLayout.SOUTH);
        setBorder(BorderFactory.createEmptyBorder(0,10,0,10));
        buttonPane.setBorder(null);
        buttonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The edit window is built for whatever record setVO last stored; if
                // createUpdateUI returns null, no window is shown.
                ClientUI updateUI = SwapOrderApprovalActionManager.createUpdateUI(SwapOrderApprovalDetailUI.this,vo);
                if(updateUI != null) {
                    updateUI.setVisible();
                }
            }
        });
        buttonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Each click creates a new add pane and dialog, so input from an earlier add does
                // not carry over.
                SwapOrderApprovalAddPane pane=new SwapOrderApprovalAddPane();
                AddUI addUI=AddUI.createAddDialog(pane,SwapOrderApprovalAddPane.getTitle());
                addUI.setVisible();
            }
        });
        ClientUtil.setupWindow(this);
    }
    
    /**
     * A null argument is ignored and leaves the previous record and field contents in place.
     * Copying the employee id into the lookup text is what lets getLookUpPK return it later.
     */
    public void setVO(SwapOrderApprovalVO vo){
    	if(vo!=null){
    		this.vo=vo;
    		buttonPane.getLookUpPane().setLookupText(vo.getEmployeeId());
    		txtEmployeeId.setText(vo.getEmployeeId());
    		txtUserName.setText(vo.getUserName());
    		txtCanApproveOwn.setValue(vo.isCanApproveOwn());
    		txtComments.setText(vo.getComments());
    		this.setTitle(PurchasingUtil.getString("SwapOrderApprovalDetailUI.SwapOrderApproval"));
    	}
    }

	/**
	 * Returns the lookup field's current text, which setVO seeds with the employee id, so the key
	 * is whatever the field holds at the time of the call.
	 */
	public Object getLookUpPK(String lookUpValue) {
		return buttonPane.getLookUpPane().getTextField().getText();
	}

	/**
	 * Uses id when its string form is non-empty and otherwise falls back to the stored record's
	 * employee id, so an id of "" reloads the record already shown. vo is read before id is
	 * checked, so setVO must have stored a record before this runs.
	 */
	public Object retrieveVO(Object id) throws ServerActionException {
		String key=vo.getEmployeeId();
		if(id!=null&&!id.toString().isEmpty()){
			key=id.toString();
		}
		return PurchasingServerActionManager.getInstance().getSwapOrderApprovalByEmployeeId(key);
	}
}
