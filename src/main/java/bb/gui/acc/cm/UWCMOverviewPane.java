/*
 * Shows and edits the header of an AccountsReceivableVO as one wizard step. A two-column grid
 * holds a left pane with number, status, change order, date, customer PO and sales order number.
 * The right pane holds customer, bill-to and ship-to ids with their names. The constructor builds
 * the layout, then fills the widgets from the VO. beforeLeave checks the three address ids through
 * CVAddressActionManager.checkName before writing status, change order, comments and customer PO
 * back. beforeCancel asks for confirmation first.
 */
package bb.gui.acc.cm;

import bb.common.AccountsReceivableVO;
import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.ChageOrderEditPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWCMOverviewPane extends JPanel
  implements UpdateStep
{
  /**
   * Set to two columns in init, so leftPane and rightPane sit side by side in the order they are
   * added.
   */
  GridLayout layout = new GridLayout();

  JPanel leftPane = new JPanel();
  TableLayout leftPaneLayout = new TableLayout(10, 5);
  JPanel rightPane = new JPanel();
  TableLayout rightPaneLayout = new TableLayout(10, 5);
  JLabel jLabel1 = new JLabel();
  /**
   * Status can be only OPEN or CLOSED; the constructor selects the VO's status from these.
   */
  JComboBox txtStatus = new GeneralStatusComboBox(new String[] { "OPEN", "CLOSED" });
  JLabel jLabel2 = new JLabel();
  ChageOrderEditPane txtChangeOrder = new ChageOrderEditPane();
  /**
   * Read-only display of the VO's invoiced date, formatted by ClientUtil.getDateLocalString.
   */
  JLabel jLabel3 = new JLabel(); JTextField txtARDate = new DisplayTextField();
  JLabel jLabel4 = new JLabel();
  JTextField txtCustomerPO = new JTextField();
  JLabel jLabel5 = new JLabel();
  JTextField txtSONumber = new DisplayTextField();
  JLabel jLabel6 = new JLabel();
  AddressBrowserAndPickPane txtCustomerID = new AddressBrowserAndPickPane(true, Constant.CVAddressType.CUSTOMER);

  JTextField txtCustomerName = new JTextField();

  AddressBrowserAndPickPane txtBillToID = new AddressBrowserAndPickPane(true, Constant.CVAddressType.DEPARTMENT); AddressBrowserAndPickPane txtShipToID = new AddressBrowserAndPickPane(true, Constant.CVAddressType.DEPARTMENT);
  JLabel jLabel7 = new JLabel();

  JTextField txtBillToName = new JTextField();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();

  /**
   * Shows the VO's invoice number; init makes it non-editable.
   */
  JTextField txtARNumber = new JTextField("");
  JTextField txtShipToName = new JTextField();
  AccountsReceivableVO vo = null;

  public UWCMOverviewPane(AccountsReceivableVO vo) {
    init();
    this.vo = vo;
    if (vo != null) {
      this.txtBillToID.setText(vo.getBillTo());
      // Each name field is filled only when its address info exists; otherwise it stays empty
      // until checkName is run in beforeLeave.
      if (vo.getBillToAddressInfo() != null) {
        this.txtBillToName.setText(vo.getBillToAddressInfo().getName());
      }
      this.txtCustomerID.setText(vo.getCustomerId());
      if (vo.getCustomerAddressInfo() != null) {
        this.txtCustomerName.setText(vo.getCustomerAddressInfo().getName());
      }
      this.txtCustomerPO.setText(vo.getCustomerPoNumber());
      this.txtSONumber.setText(vo.getSalesOrderNumber());
      this.txtChangeOrder.setText(vo.getChangeOrder());
      this.txtChangeOrder.setCOComment(vo.getCoComments());
      this.txtShipToID.setText(vo.getShipTo());
      if (vo.getShipToAddressInfo() != null) {
        this.txtShipToName.setText(vo.getShipToAddressInfo().getName());
      }
      this.txtARNumber.setText(vo.getInvoiceNumber());
      this.txtARDate.setText(ClientUtil.getDateLocalString(vo.getDateInvoiced()));
      this.txtStatus.setSelectedItem(vo.getStatus());
    }
  }

  private void init()
  {
    this.layout.setColumns(2);
    this.layout.setHgap(10);
    setLayout(this.layout);

    this.leftPane.setLayout(this.leftPaneLayout);
    this.rightPane.setLayout(this.rightPaneLayout);

    this.jLabel1.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.CM"));
    // The number and the three name fields are read-only. The names are passed to checkName in
    // beforeLeave alongside their id fields.
    this.txtARNumber.setEditable(false);
    this.jLabel2.setText(AccountingUtil.getString("UWAROverviewPane.ARStatus"));
    this.jLabel3.setText(AccountingUtil.getString("UWAROverviewPane.ChangeOrder"));
    this.jLabel4.setText(AccountingUtil.getString("CMInvoiceUIGeneralPane.CMDate"));
    this.jLabel5.setText(AccountingUtil.getString("CMInvoiceUIGeneralPane.CustomerRTV"));
    this.jLabel6.setText(AccountingUtil.getString("UWAROverviewPane.SONumber"));
    this.txtCustomerName.setEditable(false);
    this.jLabel7.setText(AccountingUtil.getString("UWAROverviewPane.CustomerName"));
    this.txtBillToName.setEditable(false);

    this.jLabel8.setText(AccountingUtil.getString("UWAROverviewPane.BillToID"));
    this.jLabel9.setText(AccountingUtil.getString("UWAROverviewPane.CustomerID"));
    this.jLabel10.setText(AccountingUtil.getString("UWAROverviewPane.ShipToID"));

    this.jLabel11.setText(AccountingUtil.getString("UWAROverviewPane.BillToName"));
    this.jLabel12.setText(AccountingUtil.getString("UWAROverviewPane.ShipToName"));
    this.txtShipToName.setEditable(false);

    // Within each pane, each label is added directly before the field it describes.
    add(this.leftPane, null);
    this.leftPane.add(this.jLabel1, null);
    this.leftPane.add(this.txtARNumber, null);
    this.leftPane.add(this.jLabel2, null);
    this.leftPane.add(this.txtStatus, null);
    this.leftPane.add(this.jLabel3, null);
    this.leftPane.add(this.txtChangeOrder, null);
    this.leftPane.add(this.jLabel4, null);
    this.leftPane.add(this.txtARDate, null);
    this.leftPane.add(this.jLabel5, null);
    this.leftPane.add(this.txtCustomerPO, null);
    this.leftPane.add(this.jLabel6, null);
    this.leftPane.add(this.txtSONumber, null);

    add(this.rightPane, null);
    this.rightPane.add(this.jLabel9, null);
    this.rightPane.add(this.txtCustomerID, null);
    this.rightPane.add(this.jLabel7, null);
    this.rightPane.add(this.txtCustomerName, null);

    this.rightPane.add(this.jLabel8, null);
    this.rightPane.add(this.txtBillToID, null);
    this.rightPane.add(this.jLabel11, null);
    this.rightPane.add(this.txtBillToName, null);
    this.rightPane.add(this.jLabel10, null);
    this.rightPane.add(this.txtShipToID, null);
    this.rightPane.add(this.jLabel12, null);
    this.rightPane.add(this.txtShipToName, null);

    // Customer, bill-to and ship-to ids are marked required; these are the three fields checked by
    // checkName in beforeLeave.
    ClientUtil.setRequisiteLabel(this.jLabel8);
    ClientUtil.setRequisiteLabel(this.jLabel9);
    ClientUtil.setRequisiteLabel(this.jLabel10);
  }

  public void afterActive()
  {
  }

  /**
   * Cancel goes ahead only when the warning dialog is answered Yes.
   */
  public boolean beforeCancel()
  {
    // Any answer other than YES_OPTION, including closing the dialog, blocks the cancel.
    int answer = CommonUI.showCancelWarningMessage(this);
    return answer == JOptionPane.YES_OPTION;
  }

  public boolean beforeFinish() {
    return true;
  }

  public String getDescription() {
    return null;
  }

  public String getTitle() {
    return null;
  }

  public void doHelp() {
  }

  public boolean isCancelable() {
    return true;
  }

  public boolean isFinishable() {
    return true;
  }

  public boolean beforeLeave()
  {
    // Trimming first means the id checks and the saved text both see trimmed values.
    ClientUtil.trimWindowTextFields(this);

    // With no VO, no check runs and the step can always be left.
    if (this.vo != null) {
      // Checks bill-to, then customer, then ship-to, and the || chain stops at the first that
      // fails, keeping the user on this step. Each call gets the VO, the property name ("billTo",
      // "customerId", "shipTo") and the matching name field. This method does not itself write the
      // ids back.
      if ((!CVAddressActionManager.checkName(this, AccountingUtil.getString("UWAROverviewPane.BillToID"), this.txtBillToID.getTxtTextField(), false, this.vo, "billTo", this.txtBillToName)) || (!CVAddressActionManager.checkName(this, AccountingUtil.getString("UWAROverviewPane.CustomerID"), this.txtCustomerID.getTxtTextField(), false, this.vo, "customerId", this.txtCustomerName)) || (!CVAddressActionManager.checkName(this, AccountingUtil.getString("UWAROverviewPane.ShipToID"), this.txtShipToID.getTxtTextField(), false, this.vo, "shipTo", this.txtShipToName)))
      {
        return false;
      }

      // The status box offers only OPEN and CLOSED, and that selection is stored as text.
      this.vo.setStatus(this.txtStatus.getSelectedItem().toString());
      this.vo.setChangeOrder(this.txtChangeOrder.getText());
      this.vo.setCoComments(this.txtChangeOrder.getCOComment());
      this.vo.setCustomerPoNumber(this.txtCustomerPO.getText());
    }
    return true;
  }
}
