/*
 * Wizard step that shows a receiver's details and collects the vendor invoice data needed to turn
 * the receiver into a payable. init builds a two-column form whose right column depends on
 * createPA: when createPA is true, the invoice number, invoice date, AP GL date and vendor invoice
 * total rows are left out. The constructor then fills the fields from the ReceiverVO. On leaving
 * the step, beforeLeave checks the vendor and invoice entries, settles which total to pay and
 * checks for a duplicate vendor invoice. It then copies the values into the
 * MakeAccountPayableAgent passed to the constructor.
 */
package bb.gui.ware.receiving;

import bb.common.BB2TimeFactory;
import bb.common.Constant;
import bb.common.MakeAccountPayableAgent;
import bb.common.ReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ap.APActionManager;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.RegexUtil;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.browserpane.POBrowserPane;
import bb.gui.swing.textfield.BB2InPutTextFactory;
import bb.gui.swing.textfield.textfield.InPutNotEmptyAndNumberTextField;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.math.BigDecimal;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class UWMakePayableOverviewPane
    extends JPanel implements UpdateStep {
  GridLayout layout = new GridLayout();
  JPanel leftPane = new JPanel();
  TableLayout leftPaneLayout = new TableLayout(10,10);
  JPanel rightPane = new JPanel();
  TableLayout rightPaneLayout = new TableLayout(10,10);
  JLabel jLabel1 = new JLabel();
  JTextField txtReceiverNumber = new DisplayTextField();
  DisplayTextField txtReceiverStatus = new DisplayTextField();
  JLabel jLabel2 = new JLabel();
  JTextField txtChangeOrder = new DisplayTextField();
  JLabel jLabel3 = new JLabel();
  JTextField txtDate = new DisplayTextField();
  JLabel jLabel4 = new JLabel();
  POBrowserPane txtPONumber = new POBrowserPane();
  JLabel jLabel6 = new JLabel();
  AddressBrowserAndPickPane txtVendorID = new AddressBrowserAndPickPane(
      true, Constant.CVAddressType.VENDOR);
  JTextField txtVendorName = new DisplayTextField();
  InPutNotEmptyAndNumberTextField txtVendorInvoiceTotal
      = BB2InPutTextFactory.getInPutNotEmptyAndNumberTextField();
  JLabel jLabel7 = new JLabel();
  JTextField txtVendorInvoiceNumber = BB2InPutTextFactory.getInPutMustTextField();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();
  JLabel lbCustomerPO = new JLabel(WareHouseUtil.getString("UWReceiverOverviewPane.CustomerPO"));
  JTextField txtContact = new DisplayTextField();
  JDatePicker txtVendorInvoiceDate = new JDatePicker();
  /**
   * Receiver being paid; the constructor, getDescription and beforeLeave all read from it.
   */
  ReceiverVO vo = null;
  /**
   * Gets the entered invoice data in beforeLeave; when it is null, beforeLeave checks nothing and
   * writes nothing.
   */
  MakeAccountPayableAgent agent;
  JLabel jLabel5 = new JLabel();
  JTextField txtVendorShipperNumber = new JTextField();
  JTextField txtDateReceived = new DisplayTextField();
  JLabel jLabel13 = new JLabel();
  JTextField txtReceivedBy = new DisplayTextField();
  JLabel jLabel14 = new JLabel();
  JLabel lbReceiverTotal = new JLabel();
  NumberDisplayTextField txtReceiverTotal = new NumberDisplayTextField();
  JPanel receiverTotalPane = new JPanel(new BorderLayout());
  JPanel VendorInvoiceTotalPane = new JPanel(new BorderLayout());
  JRadioButton rbVendorInvoice = new JRadioButton();
  JRadioButton rbReceiver = new JRadioButton();
  ButtonGroup btnGroup = new ButtonGroup();
  /**
   * AP GL date picker; it is on the form only when createPA is false, but beforeLeave always
   * copies its date into the agent.
   */
  private JDatePicker txtAPGLDate=new JDatePicker();

  /**
   * When true, the invoice entry rows are not added and their checks in beforeLeave are skipped;
   * it also decides which column holds the received-by row.
   */
  private boolean createPA = false;

  public UWMakePayableOverviewPane(ReceiverVO vo,
                                   MakeAccountPayableAgent agent, boolean createPA) {
    this.vo = vo;
    // createPA must be assigned before init runs, because init reads it to choose which rows to
    // add; init does not use agent, so agent can be set afterwards.
    this.createPA=createPA;
    init();
    this.agent = agent;
    if (vo != null) {
      if (vo.getVendorAddressInfo() != null) {
        txtVendorName.setText(vo.getVendorAddressInfo().getName());
      }
      txtVendorInvoiceNumber.setText(vo.getVendorInvoice());
      txtVendorID.setText(vo.getVendorId());
      txtPONumber.setText(vo.getPurchaseOrderNumber());
      txtChangeOrder.setText(vo.getChangeOrder());
      BigDecimal vTotal = vo.getVendorTotal();
      // With no stored vendor total, the invoice field starts with the receiver grand total.
      if (vTotal == null || vTotal.compareTo(BigDecimal.ZERO) == 0) {
        txtVendorInvoiceTotal.setText(vo.getGrantTotal());
      }
      else {
        // A stored non-zero vendor total, such as 240.00 against a grand total of 250.00, is shown
        // unchanged; compareTo treats 0 and 0.00 alike, so either one counts as no total.
        txtVendorInvoiceTotal.setText(vo.getVendorTotal());
      }
      // With no stored invoice date, the picker starts at the current time from BB2TimeFactory.
      txtVendorInvoiceDate.setSelectedDate(vo.getVendorInvoiceDate() == null?
                                           BB2TimeFactory.getBB2Time():vo.getVendorInvoiceDate());
      txtReceiverNumber.setText(vo.getReceiverNumber());
      txtContact.setText("");
      // The same received timestamp feeds both txtDate and txtDateReceived, formatted by two
      // different ClientUtil helpers.
      txtDate.setText(ClientUtil.getDateLocalString(vo.getDateReceived()));
      txtReceiverStatus.setText(vo.getStatus());
      txtVendorShipperNumber.setText(vo.getVendorPackage());
      txtDateReceived.setText(ClientUtil.getTimeLocalString(vo.getDateReceived()));
      txtReceivedBy.setText(vo.getReceivedBy());
      // This is the amount used as the pay-this total when rbReceiver is selected in beforeLeave.
      txtReceiverTotal.setTextWithoutControl(vo.getGrantTotal(), 2);
    }
  }

  private void init() {
    // Two equal columns with a 10-pixel gap: leftPane holds the receiver details, rightPane the
    // vendor and payment fields.
    layout.setColumns(2);
    layout.setHgap(10);
    this.setLayout(layout);
    leftPane.setLayout(leftPaneLayout);
    rightPane.setLayout(rightPaneLayout);
    jLabel1.setText(WareHouseUtil.getString("UWReceiverOverviewPane.Receiver"));
    jLabel2.setText(WareHouseUtil.getString("UWReceiverOverviewPane.ReceiverStatus"));
    jLabel3.setText(WareHouseUtil.getString("UWReceiverOverviewPane.ChangeOrder"));
    jLabel4.setText(WareHouseUtil.getString("UWReceiverOverviewPane.Date"));
    jLabel6.setText(WareHouseUtil.getString("UWReceiverOverviewPane.PONumber"));
    jLabel7.setText(WareHouseUtil.getString("UWReceiverOverviewPane.CustomerName"));
    jLabel8.setText(WareHouseUtil.getString("UWReceiverOverviewPane.VendorName"));
    jLabel9.setText(WareHouseUtil.getString("UWReceiverOverviewPane.VendorID"));
    jLabel10.setText(WareHouseUtil.getString("UWReceiverOverviewPane.VendorInvoiceTotal"));
    jLabel11.setText(WareHouseUtil.getString("UWReceiverOverviewPane.VendorInvoice"));
    jLabel12.setText(WareHouseUtil.getString("UWReceiverOverviewPane.VendorInvoiceDate"));
    lbCustomerPO.setText(WareHouseUtil.getString("UWReceiverOverviewPane.Contact"));
    jLabel5.setText(WareHouseUtil.getString("UWReceiverOverviewPane.VendorShipper"));
    jLabel13.setText(WareHouseUtil.getString("UWReceiverGeneralPane.DateReceived"));
    jLabel14.setText(WareHouseUtil.getString("UWReceiverGeneralPane.ReceivedBy"));
    lbReceiverTotal.setText(WareHouseUtil.getString("UWMakePayableOverviewPane.ReceiverTotal"));
    rbVendorInvoice.setText(WareHouseUtil.getString("UWMakePayableOverviewPane.Paythis"));
    // Both radio buttons get the same caption; each sits to the west of its own total field, so
    // the caption reads against the amount beside it.
    rbReceiver.setText(WareHouseUtil.getString("UWMakePayableOverviewPane.Paythis"));
    this.add(leftPane, null);
    this.add(rightPane, null);
    leftPane.add(jLabel1, null);
    leftPane.add(txtReceiverNumber, null);
    leftPane.add(jLabel6, null);
    leftPane.add(txtPONumber, null);
    leftPane.add(jLabel4, null);
    leftPane.add(txtDate, null);
    leftPane.add(jLabel2, null);
    leftPane.add(txtReceiverStatus, null);
    leftPane.add(lbCustomerPO, null);
    leftPane.add(txtContact, null);
    leftPane.add(jLabel3, null);
    leftPane.add(txtChangeOrder, null);
    leftPane.add(jLabel13, null);
    leftPane.add(txtDateReceived, null);
    rightPane.add(jLabel9, null);
    rightPane.add(txtVendorID, null);
    rightPane.add(jLabel8, null);
    rightPane.add(txtVendorName, null);

    // In createPA mode VendorInvoiceTotalPane is never added, so its radio button is never shown;
    // with rbReceiver preselected, the receiver total is the one paid.
    if(!createPA){
      rightPane.add(jLabel11, null);
      rightPane.add(txtVendorInvoiceNumber, null);
      rightPane.add(jLabel12, null);
      rightPane.add(txtVendorInvoiceDate, null);
      rightPane.add(new JLabel(AccountingUtil.getString("APAddPane.APGLDate")) , null);
      rightPane.add(txtAPGLDate, null);
      rightPane.add(jLabel10, null);
      rightPane.add(VendorInvoiceTotalPane, null);
      VendorInvoiceTotalPane.add(txtVendorInvoiceTotal);
    }

    rightPane.add(lbReceiverTotal, null);
    rightPane.add(receiverTotalPane, null);
    receiverTotalPane.add(txtReceiverTotal);
    rightPane.add(jLabel5, null);
    rightPane.add(txtVendorShipperNumber, null);
    // The received-by row goes to the right column in createPA mode and to the bottom of the left
    // column otherwise.
    if (createPA) {
      rightPane.add(jLabel14, null);
      rightPane.add(txtReceivedBy, null);
    }
    else {
      leftPane.add(jLabel14, null);
      leftPane.add(txtReceivedBy, null);
    }
    VendorInvoiceTotalPane.add(rbVendorInvoice, BorderLayout.WEST);
    receiverTotalPane.add(rbReceiver, BorderLayout.WEST);
    // the user picks which total to pay: the vendor invoice or the receiver
    btnGroup.add(rbVendorInvoice);
    btnGroup.add(rbReceiver);
    // Because both buttons share one ButtonGroup, preselecting rbReceiver keeps exactly one of
    // them selected from the start.
    rbReceiver.setSelected(true);

    // Marks the vendor ID, invoice number, invoice total and invoice date labels as required; the
    // matching checks run in beforeLeave.
    ClientUtil.setRequisiteLabel(jLabel11);
    ClientUtil.setRequisiteLabel(jLabel10);
    ClientUtil.setRequisiteLabel(jLabel12);
    ClientUtil.setRequisiteLabel(jLabel9);

  }

  @Override
  public void afterActive() {
  }

  /**
   * Cancelling goes ahead only when the user answers yes to the warning.
   */
  public boolean beforeCancel() {
    int answer = CommonUI.showCancelWarningMessage(this);
    return answer == JOptionPane.YES_OPTION;
  }

  /**
   * Nothing is checked at finish; all validation happens in beforeLeave.
   */
  @Override
  public boolean beforeFinish() {
    return true;
  }

  public String getDescription() {
    return WareHouseUtil.getString("UWReceiverGeneralPane.MakePayableOverView",
                                   vo.getReceiverNumber());
  }

  public String getTitle() {
    return WareHouseUtil.getString("ReceiverVO.MakePayableOverView");
  }

  @Override
  public void doHelp() {}

  @Override
  public boolean isCancelable() {
    return true;
  }

  @Override
  public boolean isFinishable() {
    return true;
  }

  @Override
  public boolean beforeLeave() {
    // Without an agent the step passes with no checks at all.
    if (agent != null) {
      // Runs before any check, so every test below reads the text as it stands after
      // ClientUtil.trimWindowTextFields.
      ClientUtil.trimWindowTextFields(this);
      // The vendor ID is checked first, together with the vendor name field; a false result stops
      // the step before anything is written to the agent.
      if (!CVAddressActionManager.checkName(this,
                                            StringUtil.removeLastColon(WareHouseUtil.getString(
          "UWReceiverOverviewPane.VendorID")),
                                            txtVendorID.getTxtTextField(),
                                            false,
                                            agent,
                                            "VendorId",
                                            txtVendorName)) {
        return false;
      }
      // Invoice total and number are checked only when their rows are shown, that is, when
      // createPA is false.
      if (!createPA) {
        if (!ClientUtil.isDoubleDigit(WareHouseUtil.getString(
                  "UWReceiverOverviewPane.VendorInvoiceTotal"), txtVendorInvoiceTotal, this)) {
          return false;
        }
        if ("".equals(txtVendorInvoiceNumber.getText())) {
          CommonUI.showMessage(this,
                               WareHouseUtil.getString("UWMakePayableOverviewPane.VendorInvoiceNumberisRequired"));
          txtVendorInvoiceNumber.requestFocus();
          return false;
        }
      }
      // Read even in createPA mode, where the field is hidden and still holds what the constructor
      // put there; the string form is kept separately for the regex test below.
      BigDecimal vendorInvoiceTotal = txtVendorInvoiceTotal.getTextNumberZero();
      String vendorTotal = ClientUtil.getStringNumber(txtVendorInvoiceTotal.getText());
      if (rbReceiver.isSelected()) {
        agent.setPayThisTotal(txtReceiverTotal.getTextNumberZero());
      }
      else if (rbVendorInvoice.isSelected()) {
        if (!RegexUtil.isNumber(vendorTotal)) {
          CommonUI.showMessage(this,
                               WareHouseUtil.getString("UWMakePayableOverviewPane.VendorInvoiceTotalisRequiredorinvalidentry"));
          txtVendorInvoiceTotal.requestFocus();
          return false;
        }
        // compareTo ignores scale, so 100.0 and 100.00 match and no warning appears; a receiver
        // total of 100.00 against an invoice total of 95.00 does differ, so paying 95.00 needs the
        // user's confirmation.
        if (txtReceiverTotal.getTextNumberZero().compareTo(vendorInvoiceTotal) != 0) {
          int answer = CommonUI.showWarningConfirm(this,
              WareHouseUtil.getString("UWMakePayableOverviewPane.continue"),
              JOptionPane.YES_NO_OPTION);
          if (answer != JOptionPane.YES_OPTION) {
            return false;
          }
        }
        agent.setPayThisTotal(vendorInvoiceTotal);
      }
      else {
        CommonUI.showMessage(this,
                             WareHouseUtil.getString("UWMakePayableOverviewPane.Mustchoosewhichtopay"));
        rbReceiver.requestFocus();
        return false;
      }
      // Runs on the vendor ID and invoice number in both modes; in createPA mode the number comes
      // from the hidden field the constructor filled from the receiver.
      if (!APActionManager.checkDuplicateVendorInvoice(this, txtVendorID.getText(),
          txtVendorInvoiceNumber.getText())) return false;
      // The remaining agent fields are set only after every check has passed; the pay-this total
      // was already set above.
      agent.setVendorInvoiceNumber(txtVendorInvoiceNumber.getText());
      agent.setVendorInvoiceDate(txtVendorInvoiceDate.getSelectedDate());
      agent.setVendorShipper(txtVendorShipperNumber.getText());
      agent.setVendorInvoiceTotal(vendorInvoiceTotal);
      // The last change times and the receiver number come from the receiver object, not from the
      // form.
      agent.setLastChangeTimes(vo.getLastChangeTimes());
      agent.setReceiverNumber(vo.getReceiverNumber());
      agent.setApGLDate(txtAPGLDate.getSelectedDate());
    }
    return true;
  }

}
