/*
 * Read-only detail view of one NCR approval. setVO stores the value object and fills display
 * fields, showing the type as a translated label rather than its code. The edit button opens
 * NcrReviewEditUI on the stored object with no list attached. The DetailUI methods reload the
 * record from the server using the stored object's key, so setVO must be called before edit or
 * reload is used.
 */
package bb.gui.quality.ncr;

import bb.common.NcrApprovalVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.BooleanTextField;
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

public class NcrReviewUI
    extends ClientUI
    implements DetailUI {
  BorderLayout layout = new BorderLayout();
  JPanel mainPane = new JPanel();
  ButtonPane buttonPane = ButtonPaneFactory.createButtonPane(
      "help,refresh,edit|close");
  BorderLayout mainPaneLayout = new BorderLayout();
  JPanel pane = new JPanel();
  TableLayout paneLayout = new TableLayout();
  JLabel lbUserName = new JLabel();
  DisplayTextField txtUserName = new DisplayTextField();
  JLabel jLabel3 = new JLabel();
  DisplayTextField txtType = new DisplayTextField();
  JLabel jLabel4 = new JLabel();
  BooleanTextField txtCanReviewOwnSO = new BooleanTextField();
  JLabel lbEmployeeID = new JLabel();
  DisplayTextField txtEmployeeID = new DisplayTextField();
  JPanel employeePane = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  BrowserButton btnEmployee = new BrowserButton();
  DisplayTextField txtComments = new DisplayTextField();

  /**
   * The value object stays null here, so callers must call setVO after construction. Both the
   * lookup pane and the edit form do this.
   */
  public NcrReviewUI() {
    init();
    ClientUtil.setHighlightComponent(this.txtUserName);
    ClientUtil.setupWindow(this);
  }

  NcrApprovalVO vo = null;

  private void init() {
    this.setTitle(QualityUtil.getString("NcrReviewUI.Title"));

    this.setLayout(layout);

    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    mainPane.setLayout(mainPaneLayout);

    pane.setBorder(ClientUtil.createTitleBorder(
        QualityUtil.getString("NcrReviewUI.General"),
        new Insets(10, 10, 10, 10)));
    pane.setLayout(paneLayout);

    lbUserName.setText(GeneralUtil.getString("General.SystemUserNameColon"));

    jLabel3.setText( QualityUtil.getString("NcrReviewUI.Type"));

    jLabel4.setText( QualityUtil.getString("NcrReviewUI.CanreviewownSO"));

    lbEmployeeID.setText(QualityUtil.getString("NcrReviewUI.EmployeeID"));

    employeePane.setLayout(borderLayout1);

    btnEmployee.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnEmployee_actionPerformed(e);
      }
    });

    this.add(mainPane, BorderLayout.CENTER);
    mainPane.add(pane, BorderLayout.CENTER);
    pane.add(lbUserName, null);
    pane.add(txtUserName, null);

    pane.add(lbEmployeeID, null);
    pane.add(employeePane, null);
    employeePane.add(btnEmployee, java.awt.BorderLayout.EAST);
    employeePane.add(txtEmployeeID, java.awt.BorderLayout.CENTER);
    pane.add(jLabel3, null);
    pane.add(txtType, null);
    pane.add(jLabel4, null);
    pane.add(txtCanReviewOwnSO, null);

    pane.add(new JLabel(QualityUtil.getString("NcrReviewEditUI.Comments")),
             null);
    pane.add(txtComments, null);

    this.add(buttonPane, BorderLayout.SOUTH);

    // The edit form gets no list window, so saving from there refreshes no list.
    buttonPane.getUpdateButton().addActionListener(new java.awt.event.
        ActionListener() {
      public void actionPerformed(ActionEvent e) {
        AbstractMainUI.getInstance().showTab(new NcrReviewEditUI(null,
            NcrReviewUI.this.vo));
      }
    });
  }

  /**
   * Reloads by the stored key and returns the result without keeping it. It needs setVO to have
   * run first.
   */
  public Object retrieveVO() throws ServerActionException {
    return QualityServerActionManager.getInstance().
        getNcrApprovalByEmployeeId(vo.getPk());
  }

  /**
   * Null is ignored, which keeps the previous object and the previous field values.
   */
  public void setVO(NcrApprovalVO vo) {
    if (vo != null) {
      this.vo = vo;

      // The label key is "NcrApprovalTypeComboBox." followed by the type code, the same pattern
      // the lookup pane uses for its message.
      txtType.setText(QualityUtil.getString("NcrApprovalTypeComboBox." +
                                            vo.getPk().getApprovableType()));

      txtEmployeeID.setText(vo.getPk().getEmployeeId());
      // Null, empty and whitespace-only IDs disable the employee card button. Any other ID enables
      // it.
      if ( (vo.getPk().getEmployeeId() != null) &&
          !vo.getPk().getEmployeeId().trim().equals("")) {
        this.btnEmployee.setEnabled(true);
      } else {
        this.btnEmployee.setEnabled(false);
      }

      txtUserName.setText(vo.getUserName());
      boolean canApproveOwn = vo.isCanApproveOwn();
      txtCanReviewOwnSO.setValue(canApproveOwn);

      txtComments.setText(vo.getComments());
    }

  }

  void btnEmployee_actionPerformed(ActionEvent e) {
    String id = txtEmployeeID.getText().trim();

    EmployeeActionManager.showEmployeeCard(this, id);
  }

  /**
   * Only a null key triggers a reload. Then the stored object is replaced unless the server
   * returns null, in which case null is returned and the old object is kept. A non-null key is
   * ignored, and the current object is returned.
   */
  public Object retrieveVO(Object key) throws ServerActionException {
    NcrApprovalVO temp = null;
    if (key == null) {
      temp = QualityServerActionManager.getInstance().
          getNcrApprovalByEmployeeId(vo.getPk());
      if (temp == null) {
        return null;
      }
      vo = temp;
    }
    return vo;
  }

  /**
   * The search text is passed back unchanged as the key.
   */
  public Object getLookUpPK(String text) {
    return text;
  }

}
