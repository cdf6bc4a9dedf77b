/*
 * Read-only detail window for one ECR approval record: it shows an ECRReviewVO's system user name,
 * employee ID and comments, opens the employee's card, and offers an edit button that opens
 * ECRApprovalEditUI in a main tab. setVO fills the fields and stores the record in vo, which the
 * edit button, retrieveVO() and retrieveVO(null) all read afterwards. retrieveVO(Object) reloads
 * the record from the server by employee ID and replaces the stored one when the server returns a
 * record.
 */
package bb.gui.eng.ecr;

import bb.common.ECRReviewVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ECRApprovalUI
           extends ClientUI implements DetailUI
{
  BorderLayout layout = new BorderLayout();
  JPanel mainPane = new JPanel();
  ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit|close");
  BorderLayout mainPaneLayout = new BorderLayout();
  JPanel pane = new JPanel();
  TableLayout paneLayout = new TableLayout();
  JLabel lbUserName = new JLabel();
  DisplayTextField txtUserName = new DisplayTextField();
  JLabel lbComments = new JLabel();
  JTextAreaLabel txtComments = new JTextAreaLabel();
  JLabel lbEmployeeID = new JLabel();
  DisplayTextField txtEmployeeID = new DisplayTextField();
  JPanel employeePane = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  BrowserButton btnEmployee = new BrowserButton();
  /**
   * The record last given to setVO or reloaded by retrieveVO(Object); null until then, so setVO
   * must receive a non-null record before retrieveVO(), retrieveVO(null) or the edit button can
   * use it.
   */
  ECRReviewVO vo = null;

  public ECRApprovalUI()
  {
    init();
    ClientUtil.setHighlightComponent(txtUserName);
    ClientUtil.setupWindow(this);
  }

  private void init()
  {
    this.setTitle(EngineeringUtil.getString("ECRApprovalUI.Title"));
    this.setLayout(layout);
    mainPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
    mainPane.setLayout(mainPaneLayout);
    pane.setBorder(ClientUtil.createTitleBorder(EngineeringUtil.getString("ECRApprovalUI.General"), new Insets(10,10,10,10)));
    pane.setLayout(paneLayout);
    lbUserName.setText(GeneralUtil.getString("General.SystemUserNameColon"));
    lbComments.setText(EngineeringUtil.getString("ECRApprovalEditUI.Comments"));
    lbEmployeeID.setText(EngineeringUtil.getString("ECRApprovalEditUI.EmployeeID"));
    employeePane.setLayout(borderLayout1);
    btnEmployee.addActionListener(new ActionListener(){
      @Override
      public void actionPerformed(ActionEvent e){
      	ECRApprovalUI.this.btnEmployee_actionPerformed(e);
      }
    });
    this.add(mainPane, BorderLayout.CENTER);
    mainPane.add(pane, BorderLayout.CENTER);
    pane.add(lbUserName, null);
    pane.add(txtUserName, null);
    pane.add(lbEmployeeID, null);
    pane.add(employeePane, null);
    // The browse button sits at the east edge and the ID field in the center, so the field takes
    // whatever width the button leaves.
    employeePane.add(btnEmployee, BorderLayout.EAST);
    employeePane.add(txtEmployeeID, BorderLayout.CENTER);
    pane.add(lbComments, null);
    pane.add(new JScrollPane(txtComments), null);
    this.add(buttonPane, BorderLayout.SOUTH);
    buttonPane.getUpdateButton().addActionListener(new ActionListener(){
    	@Override
      public void actionPerformed(ActionEvent e){
        // The edit window gets no list UI and the record held at click time, and opens in the main
        // window's tab area.
        AbstractMainUI.getInstance().showTab(new ECRApprovalEditUI(null, vo));
      }} );
  }

  public Object retrieveVO()
    throws ServerActionException{
    // Always asks the server again by the stored record's employee ID, so it needs vo to be set.
    return EngServerActionManager.getInstance().getECRControlByEmployeeId(vo.getEmployeeId());
  }

  public void setVO(ECRReviewVO vo){
    // A null argument leaves both the fields and the stored record unchanged.
    if(vo != null){
      this.vo = vo;
      txtEmployeeID.setText(vo.getEmployeeId());
      // The employee button is enabled only when the ID has visible text; a null or
      // whitespace-only ID disables it.
      if(vo.getEmployeeId() != null && !vo.getEmployeeId().trim().equals("")){
        btnEmployee.setEnabled(true);
      }
      else{
        btnEmployee.setEnabled(false);
      }
      txtUserName.setText(vo.getUserName());
      txtComments.setText(vo.getComments());
    }
  }

  void btnEmployee_actionPerformed(ActionEvent e)
  {
    // Reads the displayed field text rather than the stored record, trimmed before the employee
    // card lookup.
    String id = txtEmployeeID.getText().trim();
    EmployeeActionManager.showEmployeeCard(this, id);
  }
	/**
	 * A null key reloads the current record by its employee ID; any other key is turned into an
	 * employee ID with toString().
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
  	ECRReviewVO temp;
    if(key == null){
      temp =  EngServerActionManager.getInstance().getECRControlByEmployeeId(vo.getEmployeeId());
    }else{
      temp =  EngServerActionManager.getInstance().getECRControlByEmployeeId(key.toString());
    }
    // When the server finds nothing, the stored record stays as it was and null is returned.
    if(temp != null){
      vo = temp;
      return vo;
    }else{
      return null;
    }
	}

	/**
	 * The typed lookup text is used unchanged as the key, which retrieveVO(Object) then passes on
	 * through toString().
	 */
	public Object getLookUpPK(String text) {
		return text;
	}
}
