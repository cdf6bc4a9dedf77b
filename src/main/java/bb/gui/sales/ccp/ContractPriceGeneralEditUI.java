/*
 * Edits the general fields of one contract price. setVO copies a ContractPriceVO into the form.
 * The OK button runs confirmAction, which checks the dates, writes the form back into that same VO
 * and sends it with updateContractPrice. On success it opens the detail view for the returned
 * identifier and closes. setVO must get a non-null VO first, or OK does nothing, and any failed
 * check or server error leaves the dialog open with the user's input.
 */
package bb.gui.sales.ccp;

import bb.common.ContractPriceVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ContractPriceGeneralEditUI extends ClientUI {
  BorderLayout layout = new BorderLayout();
  /**
   * OK is wired to confirmAction below, which disposes the dialog only after a successful update,
   * so each failed check keeps the entries on screen.
   */
  ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");
  JTabbedPane tab = new JTabbedPane();
  JLabel jLabel4 = new JLabel();
  JTextField txtContractName = new JTextField();
  JDatePicker txtExpireDate = new JDatePicker();
  JDatePicker txtStartDate = new JDatePicker();
  /**
   * The status choices are these two values; confirmAction stores the chosen item's toString as
   * the VO status.
   */
  JComboBox txtStatus = new GeneralStatusComboBox(new String[] {
     "OPEN",
     "CLOSED"
  });
  JScrollPane jScrollPane1 = new JScrollPane();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JTextField txtContractNumber = new JTextField();
  JPanel mainPane = new JPanel();
  JLabel jLabel7 = new JLabel();
  JComboBox txtCurrency = new CurrencyComboBox(false);
  JTextArea txtDescription = new JTextArea();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel6 = new JLabel();
  TableLayout mainPaneLayout = new TableLayout(10, 10, true);
  JLabel jLabel5 = new JLabel();
  /**
   * Stays null until setVO receives a non-null VO, and confirmAction returns at once while it is
   * null; the VO is edited in place rather than copied.
   */
  private ContractPriceVO vo = null;

  public ContractPriceGeneralEditUI() {
    // Any exception from building or setting up the window is printed and swallowed, so the
    // constructor still returns a dialog that may be only partly set up.
    try {
      init();
      ClientUtil.setupWindow(this);
      ClientUtil.setUpdateHighlightBorder(this);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void init() {
    tab.setBorder(BorderFactory.createEmptyBorder(2, 10, 0, 10));
    jLabel5.setText(SalesUtil.getString("ContractPriceAddPane.StartDate"));
    jLabel6.setText(SalesUtil.getString("ContractPriceGeneralEditUI.ExpireDate"));
    jLabel2.setText(SalesUtil.getString("ContractPriceGeneralEditUI.ContractName"));
    txtDescription.setRows(3);
    txtDescription.setWrapStyleWord(true);
    txtDescription.setVerifyInputWhenFocusTarget(true);
    txtDescription.setText("");
    txtDescription.setLineWrap(true);
    jLabel7.setText(SalesUtil.getString("ContractPriceGeneralEditUI.Description"));
    mainPane.setLayout(mainPaneLayout);
    // The contract number is shown read-only and confirmAction never writes it back, so it only
    // identifies the contract and feeds the title.
    txtContractNumber.setEditable(false);
    jLabel3.setText(SalesUtil.getString("ContractPriceGeneralEditUI.Status"));
    jLabel1.setText(SalesUtil.getString("ContractPriceGeneralEditUI.ContractNumber"));
    jLabel4.setText(SalesUtil.getString("ContractPriceGeneralEditUI.Currency"));
    this.setLayout(layout);
    mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
    this.add(buttonPane, BorderLayout.SOUTH);
    this.add(tab, BorderLayout.CENTER);
    mainPane.add(jLabel1, null);
    mainPane.add(txtContractNumber, null);
    mainPane.add(jLabel2, null);
    mainPane.add(txtContractName, null);
    mainPane.add(jLabel3, null);
    mainPane.add(txtStatus, null);
    mainPane.add(jLabel4, null);
    mainPane.add(txtCurrency, null);
    mainPane.add(jLabel5, null);
    mainPane.add(txtStartDate, null);
    mainPane.add(jLabel6, null);
    mainPane.add(txtExpireDate, null);
    mainPane.add(jLabel7, null);
    mainPane.add(jScrollPane1, null);
    jScrollPane1.getViewport().add(txtDescription, null);
    tab.add(mainPane, SalesUtil.getString("ContractPriceGeneralEditUI.General"));
    buttonPane.getOkButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        confirmAction();
      }
    });
  }

  /**
   * A null argument is ignored and leaves any earlier VO and field values in place; otherwise the
   * title gets the contract number and each field is loaded from the VO.
   */
  public void setVO(ContractPriceVO vo) {
    if (vo == null) {
      return;
    }
    this.vo = vo;
    this.setTitle(SalesUtil.getString("ContractPriceGeneralEditUI.GeneralInformationof") + vo.getContractNumber() + "'");
    txtContractName.setText(vo.getContractName());
    txtContractNumber.setText(vo.getContractNumber());
    txtCurrency.setSelectedItem(vo.getCurrency());
    txtDescription.setText(vo.getDescription());
    txtExpireDate.setSelectedDate(vo.getExpireDate());
    txtStartDate.setSelectedDate(vo.getStartDate());
    txtStatus.setSelectedItem(vo.getStatus());
  }

  public void confirmAction() {
    if (vo == null) {
      return;
    }

    // trim the text fields
    ClientUtil.trimWindowTextFields(this);
    // Both dates are required and are checked start first; each failure shows a message and moves
    // focus to that date field.
    if (txtStartDate.getSelectedDate() == null) {
      CommonUI.showMessage(this, SalesUtil.getString("ContractPriceGeneralEditUI.StartDateRequired"));
      txtStartDate.requestFocus();
      return;
    }
    if (txtExpireDate.getSelectedDate() == null) {
      CommonUI.showMessage(this, SalesUtil.getString("ContractPriceGeneralEditUI.ExpireDateRequired"));
      txtExpireDate.requestFocus();
      return;
    }
    // Only an expiry strictly before the start is rejected, since compareTo is negative then;
    // equal dates give zero and pass, so a contract may start and expire on the same day.
    if (txtExpireDate.getSelectedDate().compareTo(txtStartDate.getSelectedDate()) < 0) {
      CommonUI.showMessage(this, SalesUtil.getString("ContractPriceGeneralEditUI.ExpireDateMustafterStartDate"));
      txtExpireDate.requestFocus();
      return;
    }
    // The form is copied into the shared VO before the server call, so if the update throws, that
    // VO already holds the edited values.
    vo.setContractName(txtContractName.getText());
    vo.setCurrency(txtCurrency.getSelectedItem().toString());
    vo.setDescription(txtDescription.getText());
    vo.setExpireDate(txtExpireDate.getSelectedDate());
    vo.setStartDate(txtStartDate.getSelectedDate());
    vo.setStatus(txtStatus.getSelectedItem().toString());
    String cp = null;
    // On a server error the exception is shown and the dialog stays open without requesting the
    // detail view.
    try {
      cp = SalesServerActionManager.getInstance().updateContractPrice(vo);
    } catch (ServerActionException se) {
      se.printStackTrace();

      CommonUI.showException(this, se);
      return;
    }
    // The detail view is opened for the identifier the server returned, and only then is this
    // dialog disposed.
    showDetailUI(cp);
    dispose();
  }

  public void showDetailUI(String cp) {
    ContractPriceActionManager.showDetailUI(this, cp);
  }
}
