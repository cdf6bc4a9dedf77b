/*
 * A read-only detail view of one RMA review. The constructor builds the layout, and setVO fills
 * the display fields and keeps the VO. The edit button disposes this view and opens
 * RMAReviewEditUI on that same VO. The add button opens an add dialog built around
 * RMAReviewAddPane. retrieveVO re-reads the record from the server by the employee ID of the held
 * VO, so setVO must be called before it.
 */
package bb.gui.sales.rma;

import bb.common.RMAReviewVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.BooleanTextField;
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

public class RMAReviewUI extends ClientUI implements DetailUI {
  BorderLayout layout = new BorderLayout();
  JPanel mainPane = new JPanel();
  /**
   * The button spec lists help, refresh, edit, add and close; init attaches listeners here only to
   * the update and add buttons.
   */
  ButtonPane buttonPane = ButtonPaneFactory.createButtonPane(
      "help,refresh,edit,add|close");
  BorderLayout mainPaneLayout = new BorderLayout();
  JPanel pane = new JPanel();
  TableLayout paneLayout = new TableLayout(true);
  JLabel lbUserName = new JLabel();
  DisplayTextField txtUserName = new DisplayTextField();
  JLabel lbLimit = new JLabel();
  DisplayTextField txtReviewLimit = new DisplayTextField();
  JLabel jLabel3 = new JLabel();
  DisplayTextField txtCurrency = new DisplayTextField();
  JLabel jLabel4 = new JLabel();
  BooleanTextField txtCanReviewOwnSO = new BooleanTextField();
  JLabel lbEmployeeID = new JLabel();
  DisplayTextField txtEmployeeID = new DisplayTextField();
  JPanel employeePane = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  BrowserButton btnEmployee = new BrowserButton();
  JTextAreaLabel txtComments = new JTextAreaLabel();
  /**
   * Set only by setVO; until then it is null, yet the edit action and retrieveVO both read it.
   */
  RMAReviewVO vo = null;


  public RMAReviewUI() {
    try {
      init();
      // The user name field is the one marked for highlighting.
      ClientUtil.setHighlightComponent(txtUserName);
      ClientUtil.setupWindow(this);
    }catch (Exception ex) {
      ClientUtil.showException(ex);
    }
  }

  private void init() {
    txtComments.setRows(3);
    this.setTitle(SalesUtil.getString("RMAReviewUI.RMAReview"));
    this.setLayout(layout);
    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    mainPane.setLayout(mainPaneLayout);
    // Unlike the edit form, this panel's border carries a "General" title.
    pane.setBorder(ClientUtil.createTitleBorder(SalesUtil.getString("RMAReviewUI.General"), new Insets(10, 10, 10, 10)));
    pane.setLayout(paneLayout);
    lbUserName.setText(GeneralUtil.getString("General.SystemUserNameColon"));
    lbLimit.setText(PurchasingUtil.getString("POReviewUI.ApproveLimit"));
    jLabel3.setText(PurchasingUtil.getString("POReviewUI.Currency"));
    jLabel4.setText(SalesUtil.getString("RMAReviewUI.CanApprovalOwnRMA"));
    lbEmployeeID.setText(PurchasingUtil.getString("POReviewUI.EmployeeID"));
    employeePane.setLayout(borderLayout1);
    btnEmployee.addActionListener(new ActionListener() {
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
    employeePane.add(btnEmployee, BorderLayout.EAST);
    employeePane.add(txtEmployeeID, BorderLayout.CENTER);
    pane.add(lbLimit, null);
    pane.add(txtReviewLimit, null);
    pane.add(jLabel3, null);
    pane.add(txtCurrency, null);
    pane.add(jLabel4, null);
    pane.add(txtCanReviewOwnSO, null);
    pane.add(new JLabel(PurchasingUtil.getString("POReviewUI.Comments")), null);
    pane.add(new JScrollPane(txtComments), null);
    this.add(buttonPane, BorderLayout.SOUTH);

    // The view is disposed before the editor opens, and the editor gets the same VO object, so its
    // changes are made on this instance.
    buttonPane.getUpdateButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e){
        dispose();
        AbstractMainUI.getInstance().showTab(new RMAReviewEditUI(vo));
      }
    });

    // The add dialog is built from a new RMAReviewAddPane and doesn't use the VO shown here.
    buttonPane.getAddButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e){
        ClientUI ui = AddUI.createAddDialog(
            new RMAReviewAddPane(),
            SalesUtil.getString("RMAReviewUI.2AddRMAReview"));
        AbstractMainUI.getInstance().showTab(ui);
      }
    });
  }

  /**
   * The key argument is ignored; the record is re-read by the held VO's employee ID, so a refresh
   * shows the server's current copy of that same record.
   */
  public Object retrieveVO(Object key) throws ServerActionException{
    return SalesServerActionManager.getInstance().getRMAReview(vo.getEmployeeID());
  }

  /**
   * Returns null for any key.
   */
  public Object getLookUpPK(String key){
    return null;
  }

  public void setVO(RMAReviewVO vo) {
    if (vo != null) {
      this.vo = vo;
      txtCurrency.setText(vo.getCurrency());
      txtEmployeeID.setText(vo.getEmployeeID());
      // As in the edit form, the ID is checked after trimming, so a blank or all-space ID disables
      // the employee button.
      if (vo.getEmployeeID() == null || vo.getEmployeeID().trim().equals(""))
        btnEmployee.setEnabled(false);
      else
        btnEmployee.setEnabled(true);
      txtReviewLimit.setText(vo.getReviewLimit().toString());
      txtUserName.setText(vo.getUserName());
      String can = vo.getCanReviewOwnRMA();
      // The boolean field is true only for "y" or "Y"; null or any other text shows false.
      txtCanReviewOwnSO.setValue((can != null && can.equalsIgnoreCase("y")));
      txtComments.setText(vo.getComments());
    }
  }


  /**
   * The trimmed ID text is used, so surrounding spaces don't reach the employee lookup.
   */
  void btnEmployee_actionPerformed(ActionEvent e) {
    String id = txtEmployeeID.getText().trim();
    EmployeeActionManager.showEmployeeCard(this, id);
  }
}
