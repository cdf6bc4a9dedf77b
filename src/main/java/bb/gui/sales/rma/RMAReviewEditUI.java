/*
 * Shows an edit form for one RMA review record and saves it back to the server. The constructor
 * builds the form, fills it from the given VO and then sets up the window. The OK button runs
 * add(), which trims and checks the input and writes the values onto that same VO. It then sends
 * the VO with updateRMAReview, re-reads the saved record by the returned key and opens it in a
 * read-only RMAReviewUI tab. The browser button beside the employee ID opens that employee's card.
 */
package bb.gui.sales.rma;

import bb.common.RMAReviewVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class RMAReviewEditUI extends ClientUI {
  BorderLayout layout = new BorderLayout();
  JPanel mainPane = new JPanel();
  ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
  BorderLayout mainPaneLayout = new BorderLayout();
  JPanel pane = new JPanel();
  TableLayout paneLayout = new TableLayout(true);
  JLabel lbUserName = new JLabel();
  JTextField txtUserName = new JTextField();
  JLabel lbLimit = new JLabel();
  JTextField txtReviewLimit = new JTextField();
  JLabel jLabel3 = new JLabel();
  CurrencyComboBox cbCurrency = new CurrencyComboBox(false);
  JLabel jLabel4 = new JLabel();
  JLabel lbEmployeeID = new JLabel();
  JTextField txtEmployeeID = new JTextField();
  JPanel employeePane = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  BrowserButton btnEmployee = new BrowserButton();
  /**
   * The record being edited: add() writes the form values onto this object before sending it, so
   * the caller's instance is changed in place.
   */
  RMAReviewVO vo = null;
  JCheckBox cbCanReviewOwnSO = new JCheckBox();
  JTextArea txtComments = new JTextArea();

  /**
   * init must come before setVO so the widgets are laid out before they are filled; any exception
   * from these steps is shown to the user rather than thrown, so the constructor always returns.
   */
  public RMAReviewEditUI(RMAReviewVO vo) {
    this.vo = vo;
    try {
      init();
      setVO(vo);
      ClientUtil.setupWindow(this);
    } catch (Exception ex) {
      ClientUtil.showException(ex);
    }
  }

  private void init() {
    txtComments.setRows(3);
    // User name and employee ID can't be edited; only the limit, currency, own-approval flag and
    // comments can be changed in this form.
    txtUserName.setEditable(false);
    txtEmployeeID.setEditable(false);
    this.setTitle(SalesUtil.getString("RMAReviewEditUI.EditRMAReview"));
    this.setLayout(layout);
    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    mainPane.setLayout(mainPaneLayout);
    pane.setBorder(ClientUtil.createTitleBorder("", new Insets(10, 10, 10, 10)));
    pane.setLayout(paneLayout);
    lbUserName.setText(GeneralUtil.getString("General.SystemUserNameColon"));
    lbLimit.setText(PurchasingUtil.getString("POReviewEditUI.ApprovalLimit"));
    jLabel3.setText(PurchasingUtil.getString("POReviewEditUI.Currency"));
    jLabel4.setText(PurchasingUtil.getString("POReviewEditUI.ApproveOwn"));
    lbEmployeeID.setText(PurchasingUtil.getString("POReviewEditUI.EmployeeID"));
    employeePane.setLayout(borderLayout1);
    cbCanReviewOwnSO.setBorder(BorderFactory.createEmptyBorder(2, 1, 2, 2));
    cbCanReviewOwnSO.setText(SalesUtil.getString("RMAReviewEditUI.CanApprovalOwnRMA"));
    this.add(mainPane, BorderLayout.CENTER);
    mainPane.add(pane, BorderLayout.CENTER);
    // Each label is added just before the component it names, and the order of these calls is the
    // order of the rows.
    pane.add(lbUserName, null);
    pane.add(txtUserName, null);
    pane.add(lbEmployeeID, null);
    pane.add(employeePane, null);
    // BorderLayout gives the button its preferred width on the east and lets the ID field fill the
    // rest.
    employeePane.add(btnEmployee, BorderLayout.EAST);
    employeePane.add(txtEmployeeID, BorderLayout.CENTER);
    pane.add(lbLimit, null);
    pane.add(txtReviewLimit, null);
    pane.add(jLabel3, null);
    pane.add(cbCurrency, null);
    pane.add(jLabel4, null);
    pane.add(cbCanReviewOwnSO, null);
    pane.add(new JLabel(PurchasingUtil.getString("POReviewEditUI.Comments")));
    pane.add(new JScrollPane(txtComments));
    this.add(buttonPane, BorderLayout.SOUTH);
    btnEmployee.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnEmployee_actionPerformed(e);
      }
    });
    // The OK button saves through add(); the window stays open until a save succeeds.
    buttonPane.getOkButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e){
        add();
      }
    });
    ClientUtil.setUpdateHighlightBorder(this);
  }

  /**
   * The ID is trimmed before the lookup; setVO disables this button when the ID is blank.
   */
  void btnEmployee_actionPerformed(ActionEvent e) {
    String id = txtEmployeeID.getText().trim();
    EmployeeActionManager.showEmployeeCard(this, id);
  }

  private void setVO(RMAReviewVO vo) {
    // With a null VO every field keeps its default value.
    if (vo != null) {
      this.vo = vo;
      cbCurrency.setSelectedItem(vo.getCurrency());
      txtEmployeeID.setText(vo.getEmployeeID());
      // The ID is checked after trimming, so an ID of only spaces also disables the button.
      if (vo.getEmployeeID() == null || vo.getEmployeeID().trim().equals(""))
        btnEmployee.setEnabled(false);
      else
        btnEmployee.setEnabled(true);
      txtReviewLimit.setText(vo.getReviewLimit().toString());
      txtUserName.setText(vo.getUserName());
      String can = vo.getCanReviewOwnRMA();
      // The flag is stored as text: "y" or "Y" ticks the box, and anything else, including null,
      // leaves it clear.
      cbCanReviewOwnSO.setSelected((can != null && can.equalsIgnoreCase("y")));
      txtComments.setText(vo.getComments());
    }
  }

  private void add() {
    // Trimming first means an entry of only spaces counts as empty in the checks below.
    ClientUtil.trimWindowTextFields(this);
    // The checks run in order and stop at the first failure, so only one message is shown at a
    // time.
    if(txtUserName.getText().equals("")){
    	CommonUI.showMessage(this, SalesUtil.getString("SOReviewEditUI.Pleaseinputusername"));
    	return;
    }
    if(cbCurrency.getSelectedItem() == null){
    	CommonUI.showMessage(this, SalesUtil.getString("SOReviewEditUI.Pleaseselectcurrency"));
    	return;
    }
    if(txtEmployeeID.getText().equals("")){
    	CommonUI.showMessage(this, SalesUtil.getString("SOReviewEditUI.PleaseinputemployeeID"));
    	return;
    }
    // The limit must pass ClientUtil.isDoubleDigit, which is given the field and this window; on
    // false this method returns without showing a message of its own.
    if(!ClientUtil.isDoubleDigit(PurchasingUtil.getString("POReviewEditUI.ApprovalLimit"), txtReviewLimit, this))
    	return;
    // A limit that passes the number check can still be rejected by ClientUtil.isAppraovalLenght,
    // which gets the out-of-range message.
    if(!ClientUtil.isAppraovalLenght(txtReviewLimit.getText())){
    	CommonUI.showMessage(this, SalesUtil.getString("SOReviewEditUI.OutofrangeApprovalLimit"));
    	return;
    }
    vo.setUserName(txtUserName.getText());
    vo.setCurrency(cbCurrency.getSelectedItem().toString());
    vo.setEmployeeID(txtEmployeeID.getText());
    vo.setComments(txtComments.getText());
    // The limit text is passed through ClientUtil.getStringNumber before BigDecimal parses it.
    vo.setReviewLimit(new BigDecimal(ClientUtil.getStringNumber(txtReviewLimit.getText())));
    // A ticked box stores "Y" and a clear one stores an empty string rather than null; setVO reads
    // both back as ticked and clear.
    if (cbCanReviewOwnSO.isSelected()) {
      vo.setCanReviewOwnRMA("Y");
    } else {
      vo.setCanReviewOwnRMA("");
    }
    String review = null;
    try {
      // The returned string is used to re-read the record, so the detail tab shows the server's
      // copy rather than the edited VO.
      review = SalesServerActionManager.getInstance().updateRMAReview(vo);
      RMAReviewVO o = SalesServerActionManager.getInstance().getRMAReview(review);
      RMAReviewUI ui = new RMAReviewUI();
      ui.setVO(o);
      AbstractMainUI.getInstance().showTab(ui);
      // The form is disposed only after the detail tab opens; on a ServerActionException it stays
      // open with the entered values so the user can try again.
      dispose();
    } catch (ServerActionException ex) {
      ex.printStackTrace();
      CommonUI.showException(this, ex);
    }
  }
}
