/*
 * Edits one NCR approval record in a form. The constructor keeps the value object and the optional
 * list window, builds the form in init and then fills it through setVO. init makes the user name
 * and employee ID read-only and disables the type box, which leaves the approve-own checkbox and
 * the comments open to change. The OK button runs add, which checks the fields and copies them
 * back into the same value object. It then sends the object to the server, refreshes the list if
 * there is one, opens a detail tab for the record and closes this window.
 */
package bb.gui.quality.ncr;

import bb.common.NcrApprovalVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.NcrApprovalTypeComboBox;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class NcrReviewEditUI
    extends ClientUI {
  BorderLayout layout = new BorderLayout();
  JPanel mainPane = new JPanel();
  ButtonPane buttonPane = ButtonPaneFactory.
      createStandardEditWithoutCloseUIButtonPane();
  BorderLayout mainPaneLayout = new BorderLayout();
  JPanel pane = new JPanel();
  TableLayout paneLayout = new TableLayout(true);
  JLabel lbUserName = new JLabel();
  JTextField txtUserName = new JTextField();
  JLabel jLabel3 = new JLabel();
  NcrApprovalTypeComboBox cbType = new NcrApprovalTypeComboBox();
  JLabel jLabel4 = new JLabel();
  JLabel lbEmployeeID = new JLabel();
  JTextField txtEmployeeID = new JTextField();
  JPanel employeePane = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  BrowserButton btnEmployee = new BrowserButton();

  /**
   * Shared by setVO and add. add writes the edited fields straight into this object, so it must be
   * non-null by the time OK is pressed.
   */
  NcrApprovalVO vo = null;
  JCheckBox cbCanReviewOwnSO = new JCheckBox();
  JTextArea txtComments = new JTextArea();

  /**
   * init runs before setVO so that the fields exist when they are filled. Any exception from
   * either step is shown to the user instead of being thrown to the caller.
   */
  public NcrReviewEditUI(NcrReviewListUI listUI,
                         NcrApprovalVO vo) {
    this.vo = vo;
    this.listUI = listUI;
    try {
      init();
      setVO(vo);
    }
    catch (Exception ex) {
      ClientUtil.showException(ex);
    }
  }

  /**
   * Null when the form is opened from the detail view. add refreshes the list only when this is
   * set.
   */
  NcrReviewListUI listUI = null;

  private void init() {
    txtComments.setRows(3);
    txtUserName.setEditable(false);
    txtEmployeeID.setEditable(false);

    setTitle(QualityUtil.getString("NcrReviewEditUI.Title"));

    this.setLayout(layout);

    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    mainPane.setLayout(mainPaneLayout);

    pane.setBorder(ClientUtil.createTitleBorder("", new Insets(10, 10, 10, 10)));
    pane.setLayout(paneLayout);

    lbUserName.setText(GeneralUtil.getString("General.SystemUserNameColon"));

    jLabel3.setText( QualityUtil.getString("NcrReviewEditUI.Type"));

    jLabel4.setText( QualityUtil.getString("NcrReviewEditUI.ApproveOwn"));

    lbEmployeeID.setText(QualityUtil.getString("NcrReviewEditUI.EmployeeID"));

    employeePane.setLayout(borderLayout1);

    cbCanReviewOwnSO.setBorder(BorderFactory.createEmptyBorder(2, 1, 2, 2));

    cbCanReviewOwnSO.setText( QualityUtil.getString("NcrReviewEditUI.CanApproveOwnPO"));

    this.add(mainPane, BorderLayout.CENTER);
    mainPane.add(pane, BorderLayout.CENTER);
    pane.add(lbUserName, null);
    pane.add(txtUserName, null);

    pane.add(lbEmployeeID, null);
    pane.add(employeePane, null);
    employeePane.add(btnEmployee, java.awt.BorderLayout.EAST);
    employeePane.add(txtEmployeeID, java.awt.BorderLayout.CENTER);
    pane.add(jLabel3, null);
    pane.add(cbType, null);
    // The type is part of the record's key (vo.getPk()), so it is shown but not editable. add
    // still writes the selected value back into the key.
    cbType.setEnabled(false);
    pane.add(jLabel4, null);
    pane.add(cbCanReviewOwnSO, null);

    pane.add(new JLabel(QualityUtil.getString("NcrReviewEditUI.Comments")));
    pane.add(new JScrollPane(txtComments));

    this.add(buttonPane, BorderLayout.SOUTH);

    btnEmployee.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnEmployee_actionPerformed(e);
      }
    });

    // add is the only save path. It validates first and returns early without touching the server
    // if a required field is empty.
    buttonPane.getOkButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        add();
      }
    });

    ClientUtil.setupWindow(this);

    ClientUtil.setUpdateHighlightBorder(this);
  }

  /**
   * The ID is trimmed before the lookup. setVO disables the button when the ID is blank.
   */
  void btnEmployee_actionPerformed(ActionEvent e) {
    String id = txtEmployeeID.getText().trim();

    EmployeeActionManager.showEmployeeCard(this, id);
  }

  /**
   * A null argument is ignored, which leaves every field empty and the current vo unchanged.
   */
  private void setVO(NcrApprovalVO vo) {
    if (vo != null) {
      this.vo = vo;

      cbType.setSelectedItem(vo.getPk().getApprovableType());

      txtEmployeeID.setText(vo.getPk().getEmployeeId());
      // Null, empty and whitespace-only IDs all disable the button. For example, "  " trims to ""
      // and disables it, while "E1" enables it.
      if ( (vo.getPk().getEmployeeId() != null) &&
          !vo.getPk().getEmployeeId().trim().equals("")) {
        btnEmployee.setEnabled(true);
      } else {
        btnEmployee.setEnabled(false);
      }

      txtUserName.setText(vo.getUserName());
      boolean canApproveOwn = vo.isCanApproveOwn();
      cbCanReviewOwnSO.setSelected(canApproveOwn);

      txtComments.setText(vo.getComments());
    }

  }

  /**
   * Text fields are trimmed first, so a field holding only spaces counts as empty. The user name
   * is checked before the employee ID, and the first empty one stops the save with its own
   * message.
   */
  private void add() {
    ClientUtil.trimWindowTextFields(this);
    if (txtUserName.getText().equals("")) {
      CommonUI.showMessage(this, QualityUtil.getString("NcrReviewEditUI.PleaseInputUsername"));
      return;
    }
    if (txtEmployeeID.getText().equals("")) {
      CommonUI.showMessage(this, QualityUtil.getString("NcrReviewEditUI.PleaseinputemployeeID"));
      return;
    }
    // The edited values go into the existing value object rather than a copy. If the server call
    // then fails, this object still holds the edited values.
    vo.setUserName(txtUserName.getText());
    vo.getPk().setApprovableType(cbType.getSelectedType());
    vo.getPk().setEmployeeId(txtEmployeeID.getText());
    vo.setComments(txtComments.getText());
    vo.setCanApproveOwn(cbCanReviewOwnSO.isSelected());

    // On a server error the message is shown and the window stays open, so the user can retry.
    try {
      QualityServerActionManager.getInstance().updateNcrApproval(vo);
      if (listUI != null) {
        // The list's own action manager triggers a reload. A null event is passed because no real
        // UI event caused it.
        listUI.actionManager.getRefreshAction().actionPerformed(null);
      }

      // A new detail tab shows the saved values before this edit window is disposed.
      NcrReviewUI ui = new NcrReviewUI();
      ui.setVO(vo);
      AbstractMainUI.getInstance().showTab(ui);
      dispose();
    }
    catch (ServerActionException ex) {
      ex.printStackTrace();
      CommonUI.showException(this, ex);
    }

  }
}
