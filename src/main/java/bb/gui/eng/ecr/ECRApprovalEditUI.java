/*
 * Shows one ECR review entry (system user name, employee ID and comments) and saves the edited
 * comments to the server. The constructor builds the layout, loads the record into the fields and
 * sets up the window. Pressing OK runs add(), which checks that user name and employee ID are
 * present, copies the fields into the record and sends it to the server. It then reloads the entry
 * by user name, refreshes the originating list if there is one, opens the reloaded entry in a new
 * ECRApprovalUI tab and closes this window.
 */
package bb.gui.eng.ecr;

import bb.common.BB2Util;
import bb.common.ECRReviewVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ECRApprovalEditUI extends ClientUI {
  BorderLayout layout = new BorderLayout();
  JPanel mainPane = new JPanel();
  ButtonPane buttonPane = ButtonPaneFactory.createStandardEditUIButtonPane();
  BorderLayout mainPaneLayout = new BorderLayout();
  JPanel pane = new JPanel();
  TableLayout paneLayout = new TableLayout();
  JLabel lbUserName = new JLabel();
  DisplayTextField txtUserName = new DisplayTextField();
  JLabel lbComments = new JLabel();
  JTextArea txtComments = new JTextArea();
  JLabel lbEmployeeID = new JLabel();
  DisplayTextField txtEmployeeID = new DisplayTextField();
  JPanel employeePane = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  BrowserButton btnEmployee = new BrowserButton();
  ECRReviewVO vo = null;
  /**
   * The list this window was opened from; it may be null, in which case no list refresh happens
   * after saving.
   */
  ECRApprovalListUI listUI =null;
  public ECRApprovalEditUI(ECRApprovalListUI listUI,ECRReviewVO vo) {
    this.vo = vo;
    this.listUI=listUI;
    // An exception from any of these steps is only printed, and the steps after it are skipped, so
    // a failure in setVO also skips window setup.
    try {
      init();
      setVO(vo);
      ClientUtil.setHighlightComponent(txtUserName);
      ClientUtil.setupWindow(this);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void init() {
    txtComments.setRows(3);
    setTitle(EngineeringUtil.getString("ECRApprovalEditUI.Title"));
    this.setLayout(layout);
    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    mainPane.setLayout(mainPaneLayout);
    pane.setBorder(ClientUtil.createTitleBorder("", new Insets(10, 10, 10, 10)));
    pane.setLayout(paneLayout);
    lbUserName.setText(GeneralUtil.getString("General.SystemUserNameColon"));
    lbComments.setText(EngineeringUtil.getString("ECRApprovalEditUI.Comments"));
    lbEmployeeID.setText(EngineeringUtil.getString("ECRApprovalEditUI.EmployeeID"));
    employeePane.setLayout(borderLayout1);
    this.add(mainPane, BorderLayout.CENTER);
    mainPane.add(pane, BorderLayout.CENTER);
    pane.add(lbUserName, null);
    pane.add(txtUserName, null);
    pane.add(lbEmployeeID, null);
    pane.add(employeePane, null);
    employeePane.add(btnEmployee, BorderLayout.EAST);
    employeePane.add(txtEmployeeID, BorderLayout.CENTER);
    pane.add(lbComments, null);
    pane.add(new JScrollPane(txtComments));
    this.add(buttonPane, BorderLayout.SOUTH);
    btnEmployee.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnEmployee_actionPerformed(e);
      }
    });
    // Only the OK button is wired here; it triggers the validate-and-save sequence in add().
    buttonPane.getOkButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        add();
      }
    });
        ClientUtil.setUpdateHighlightBorder(this);

  }
  /**
   * Opens the employee card for the displayed ID, trimmed of surrounding spaces.
   */
  void btnEmployee_actionPerformed(ActionEvent e) {
    String id=txtEmployeeID.getText().trim();
    EmployeeActionManager.showEmployeeCard(this,id);
  }

  /**
   * A null record is ignored and the fields keep their current contents. The employee button is
   * enabled only for a non-blank ID, so an ID of "  " disables it. Empty comments are shown as an
   * empty area instead of the stored value.
   */
  private void setVO(ECRReviewVO vo)
  {
      if(vo!=null)
      {
          this.vo=vo;
          txtEmployeeID.setText(vo.getEmployeeId());
          if(vo.getEmployeeId()==null||vo.getEmployeeId().trim().equals(""))
              btnEmployee.setEnabled(false);
          else
              btnEmployee.setEnabled(true);
          txtUserName.setText(vo.getUserName());
          if (BB2Util.isNotEmptyString(vo.getComments())) 
          {
          txtComments.setText(vo.getComments());
          }
          else
          {
              txtComments.setText("");
          }
      }
  }
  private void add()
  {
        // Trimming happens before the checks, so a user name or employee ID made only of spaces
        // fails them and the save stops without a server call.
        ClientUtil.trimWindowTextFields(this);
       if(ClientUtil.isNullString(EngineeringUtil.getString("ECRApprovalEditUI.UserName"),txtUserName,this)) return;
       if(ClientUtil.isNullString(EngineeringUtil.getString("ECRApprovalEditUI.EmployeeID"),txtEmployeeID,this)) return;
       vo.setUserName(txtUserName.getText());
       vo.setEmployeeId(txtEmployeeID.getText());
       vo.setComments(txtComments.getText());
       try
        {
            EngServerActionManager.getInstance().updateECRControl(vo);
            // The entry is fetched again by user name so that the new tab shows what the server
            // stored, not the local copy.
            ECRReviewVO review=EngServerActionManager.getInstance().getECRControlByUserName(vo.getUserName());
            if(listUI!=null)
                listUI.actionManager.getRefreshAction().actionPerformed(null);

            ECRApprovalUI ui=new ECRApprovalUI();
            ui.setVO(review);
            AbstractMainUI.getInstance().showTab(ui);

            // The window closes only when the update and reload both succeed. On a
            // ServerActionException the error is shown and the window stays open with the user's
            // edits.
            this.dispose();
        }
        catch(ServerActionException ex)
        {
            ex.printStackTrace();
            CommonUI.showException(this,ex);
        }
  }
}
