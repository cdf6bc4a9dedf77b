/*
 * Modal dialog that records a receipt against one accounts-receivable record, either by applying
 * customer prepayments held on sales orders or by receiving money into a chosen account. The
 * constructor runs init, which asks the server for check numbers and for prepaid and already
 * applied amounts. From those it picks one of three layouts: a single-order apply panel, a
 * per-order selectable table, or a plain cash form. Fields such as the check text, the per-order
 * maps and the exchange rate are filled during init and read later by the Add button's handler.
 * doAddAction validates the inputs of the chosen mode, sends one of three server requests, and on
 * success closes the dialog and refreshes the parent pane.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableItemVO;
import bb.common.AccountsReceivableVO;
import bb.common.PaymentAgent;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.swing.textfield.BB2InPutTextFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.commons.lang.NumberUtils;

import twaver.ElementAttribute;
import twaver.TWaverUtil;

public class ARPaymentAddUI extends JDialog {
  ButtonPane buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
  JPanel mainPane = new JPanel();
  TableLayout layout = new TableLayout(5, 5, true);
  JLabel lbTotalPaid = new JLabel(AccountingUtil.getString("ARPaymentAddUI.TotalPaid"));
  JTextField txtTotalPaid = BB2InPutTextFactory.getInPutNotEmptyAndNumberTextField();
  JLabel lbCheck = new JLabel(AccountingUtil.getString("ARPaymentAddUI.Check"));
  JTextField txtCheckNumber = BB2InPutTextFactory.getInPutMustTextField();
  JLabel lbDatePaid = new JLabel(AccountingUtil.getString("ARPaymentAddUI.DateReceivered"));
  JDatePicker txtDatePaid = new JDatePicker();
  JLabel jLabel5 = new JLabel();
  JTextArea txtComment = new JTextArea();
  AccountsReceivableVO vo;
  ARPaymentTablePane parent;
  CompanyUnitAccountPickPane accountPane = new CompanyUnitAccountPickPane();
  JRadioButton rbPrepayApply = new JRadioButton(AccountingUtil.getString("ARPaymentAddUI.ApplyARPrepay"));
  JRadioButton rbPayCash = new JRadioButton(AccountingUtil.getString("ARPaymentAddUI.Receive"));
  JLabel lbAccount = new JLabel(AccountingUtil.getString("ARPaymentAddUI.Account"));
  JLabel lbArpApplyTotal = new JLabel(AccountingUtil.getString("APPaymentAddUI.Youcanapplytotal"));
  JLabel lbApply = new JLabel(AccountingUtil.getString("APPaymentAddUI.ARPrepayApply"));
  DisplayTextField txtArpApplyTotal = new DisplayTextField();
  JTextField txtApply = BB2InPutTextFactory.getInPutNotEmptyAndNumberTextField();
  TableLayout applyLayout = new TableLayout(10, 10);
  TableLayout payCashLayout = new TableLayout(10, 10);
  JPanel applyPanel = new JPanel();
  JPanel payCashPanel = new JPanel();
  JPanel applyMainPanel = new JPanel();
  JPanel payCashMainPanel = new JPanel();
  /**
   * Comma-joined check numbers of the record's own sales order, set by getChecks() during init;
   * the apply radio button copies it back into the check field.
   */
  String checks = "";
  /**
   * Prepaid and already applied totals of the record's single sales order. Both stay zero when the
   * record has no sales order number, because the per-item loop in init assigns local variables of
   * the same names instead.
   */
  BigDecimal arPrepayGl = BigDecimal.ZERO;
  BigDecimal arPrepayApply = BigDecimal.ZERO;
  JPanel multiPrepayPane = new JPanel();
  MultiplePrepayTable table = new MultiplePrepayTable();
  JTextField txtTotal = new DisplayTextField();
  private JLabel lExchange = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.ExchangeRate"));
  private JTextField txtExchange = new JTextField();
  /**
   * Per sales order: prepaid total, applied total, and that order's receivable items, filled in
   * init only when the record has no order number of its own. An order whose two totals are equal
   * is removed from the first two maps but keeps its items.
   */
  HashMap<String, BigDecimal> arPrepayGlMap = new HashMap();
  HashMap<String, BigDecimal> arPrepayApplyMap = new HashMap();
  HashMap<String, ArrayList<AccountsReceivableItemVO>> arItemsMap = new HashMap();
  /**
   * Check numbers per sales order, built once by getChecksMap() and read directly by setChecks().
   */
  private Map<String, String> checksMap = new HashMap();
  private static final String SONumber = "soNumber";
  private static final String PrepayGL = "prepayGL";
  private static final String PrepayTotal = "PrepayTotal";
  private String localCurrency;
  /**
   * Rate fetched for the current date in init; doAddAction writes it back into the field when the
   * typed rate fails validation.
   */
  private BigDecimal currentExchange;
  JTextField txtSummary = new JTextField();

  JCheckBox cbClose = new JCheckBox(AccountingUtil.getString("ARPaymentAddUI.ForceToCloseAR"));

  public ARPaymentAddUI(ARPaymentTablePane p_parent,
      AccountsReceivableVO p_vo) {
    // init makes blocking server calls, so construction waits for them; the account pane's company
    // unit is set only after the layout is built.
    super(ClientUtil.getWindowForComponent(p_parent));
    setModal(true);
    parent = p_parent;
    vo = p_vo;
    init();
    accountPane.setCompanyUnitID(vo.getCompanyUnitId());
    this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    setSize(550, 400);
    ClientUtil.setupWindow(this);
  }

  private String getChecks()
  {
    // Keeps the result in the field so the radio-button listener and the layouts in init reuse it
    // without another server call.
    checks = getChecks(vo.getSalesOrderNumber());
    return checks;
  }

  private String getChecks(String soNumber) {
    // If the server call throws, the iterator is never reached and the returned text stays empty.
    String checks = "";
    Collection checkNumbers = null;
    try {
      checkNumbers = AccountingServerActionManager.getInstance().findCheckNumberBySOWithArp(soNumber);

      // If the server returns A and B, the loop builds ",A,B", which the replaceFirst below turns
      // into "A,B".
      Iterator it = checkNumbers.iterator();
      while (it.hasNext()) {
        String oneNumber = (String) it.next();
        checks = checks + "," + oneNumber;
      }
    }
    catch (ServerActionException e) {
      ClientUtil.showException(e);
    }

    // The loop puts a comma before every number, so only the first comma is dropped here. Each
    // call starts from empty text, so only the numbers of the given sales order are returned.
    checks = checks.replaceFirst(",", "");
    return checks;
  }

  private Map<String, String> getChecksMap()
  {
    // Built only while empty, so later calls return the cached map. Keys come from arItemsMap, so
    // fully applied orders are included, and an order without checks gets an empty string.
    if(this.checksMap.isEmpty()) {
      Map map = new HashMap();
      Iterator it = this.arItemsMap.keySet().iterator();

      while (it.hasNext()) {
        String soNumber = (String)it.next();
        // Each call returns only the numbers of that sales order.
        String checks = getChecks(soNumber);
        map.put(soNumber, checks);
      }
      this.checksMap = map;
    }
    return this.checksMap;
  }

  private void init() {
    ButtonGroup group = new ButtonGroup();
    group.add(rbPrepayApply);
    group.add(rbPayCash);

    // Apply mode takes the amount from the prepayment, so the account and cash total are locked
    // and the check field gets back the numbers of the record's own order.
    rbPrepayApply.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        accountPane.setEnable(false);
        txtTotalPaid.setEditable(false);
        txtApply.setEditable(true);
       txtCheckNumber.setText(checks);
      }
    });

    // Receive mode unlocks the account and total and clears the check field, so a check number
    // must be typed.
    rbPayCash.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        accountPane.setEnable(true);
        txtTotalPaid.setEditable(true);
        txtApply.setEditable(false);
        txtCheckNumber.setText("");
      }});
    // The cash total defaults to the full amount due.
    txtTotalPaid.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getAmountDue()));

    mainPane.setLayout(layout);

    ClientUtil.setRequisiteLabel(new JLabel[]{lbTotalPaid, lbCheck, lbDatePaid, lbAccount});

    jLabel5.setText(AccountingUtil.getString("ARPaymentAddUI.Comment"));
    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    txtComment.setLineWrap(true);
    txtComment.setRows(3);




    // Must run before the layout branches below, which copy the checks field into the check-number
    // text.
    getChecks();
    try {
      // A record tied to one sales order reads that order's totals; otherwise the items are
      // grouped under their own sales orders.
      if (!ClientUtil.isNullObject(vo.getSalesOrderNumber())) {
        arPrepayGl = SalesServerActionManager.getInstance().getSalesOrderArPrepayPaid(vo.getSalesOrderNumber());
        arPrepayApply = SalesServerActionManager.getInstance().getSalesOrderArPrepayApply(vo.getSalesOrderNumber());
      }
      else {
        // Without a single sales order, collect the open prepayments per sales order of the items
        if ((vo.getAccountsReceivableItems() != null) && (!vo.getAccountsReceivableItems().isEmpty())) {
          Iterator it = vo.getAccountsReceivableItems().iterator();
          while (it.hasNext()) {
            AccountsReceivableItemVO item = (AccountsReceivableItemVO)it.next();
            if ((item.getSalesOrderNumber() != null) && (!item.getSalesOrderNumber().isEmpty()))
            {
              String soNumber = item.getSalesOrderNumber();

              // Grouping items by order number lets getChecksMap() fetch check numbers once per
              // order.
              ArrayList items = (ArrayList)arItemsMap.get(soNumber);
              if (items == null) {
                items = new ArrayList();
                arItemsMap.put(soNumber, items);
              }
              items.add(item);

              // Each order's totals are fetched once while present in the maps, and a null from
              // the server counts as zero.
              if (arPrepayGlMap.get(soNumber) == null) {
                BigDecimal arPrepayGl = 
                   SalesServerActionManager.getInstance().getSalesOrderArPrepayPaid(soNumber);
                arPrepayGl = arPrepayGl == null ? BigDecimal.ZERO : arPrepayGl;
                arPrepayGlMap.put(soNumber, arPrepayGl);
              }
              if (arPrepayApplyMap.get(soNumber) == null) {
                BigDecimal arPrepayApply = 
                  SalesServerActionManager.getInstance().getSalesOrderArPrepayApply(soNumber);
                arPrepayApply = arPrepayApply == null ? BigDecimal.ZERO : arPrepayApply;
                arPrepayApplyMap.put(soNumber, arPrepayApply);
              }
              // A fully applied order, e.g. 400 paid and 400 applied, has nothing left to use and
              // is dropped. A later item of the same order then finds no entry, queries the server
              // again and is dropped again.
              if (arPrepayGlMap.get(soNumber).compareTo(arPrepayApplyMap.get(soNumber)) == 0) {
                arPrepayGlMap.remove(soNumber);
                arPrepayApplyMap.remove(soNumber);
              }
            }
          }
        }
      }
    }
    catch (ServerActionException e) {
      ClientUtil.showException(e);
    }

    // Single-order layout, used when that order still has an unapplied prepayment. In the
    // multi-order case both fields are zero, so this branch is skipped.
    if (arPrepayGl.subtract(arPrepayApply).compareTo(BigDecimal.ZERO) != 0) {
      txtArpApplyTotal.setText(ClientUtil.getNumberString(arPrepayGl.subtract(arPrepayApply), 2));
      // The suggested amount is the smaller of the remaining prepayment and the amount due: with
      // 300 left and 120 due it shows 120; with 80 left and 120 due it shows 80.
      if (arPrepayGl.subtract(arPrepayApply).compareTo(vo.getAmountDue()) > 0)
        txtApply.setText(ClientUtil.getNumberString(vo.getAmountDue(), 2));
      else {
        txtApply.setText(ClientUtil.getNumberString(arPrepayGl.subtract(arPrepayApply), 2));
      }

      mainPane.add(rbPrepayApply);
      rbPrepayApply.setSelected(true);
      accountPane.setEnable(false);
      txtTotalPaid.setEditable(false);

      mainPane.add(applyPanel);
      applyPanel.setLayout(new BorderLayout());
      applyPanel.add(applyMainPanel, "Center");
      applyPanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
      applyMainPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      applyMainPanel.setLayout(applyLayout);
      applyMainPanel.add(lbArpApplyTotal);
      applyMainPanel.add(txtArpApplyTotal);
      applyMainPanel.add(lbApply);
      applyMainPanel.add(txtApply);

      mainPane.add(rbPayCash);

      mainPane.add(payCashPanel);
      payCashPanel.setLayout(new BorderLayout());
      payCashPanel.add(payCashMainPanel, "Center");
      payCashPanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
      payCashMainPanel.setLayout(payCashLayout);
      payCashMainPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      payCashMainPanel.add(lbAccount);
      payCashMainPanel.add(accountPane);
      payCashMainPanel.add(lbTotalPaid);

      payCashMainPanel.add(txtTotalPaid);

      txtCheckNumber.setText(checks);
    }
    else if (arPrepayApplyMap.size() == 0) {
      mainPane.add(lbAccount, null);
      mainPane.add(accountPane, null);
      mainPane.add(lbTotalPaid, null);
      mainPane.add(txtTotalPaid, null);
    }
    else {
      mainPane.add(rbPrepayApply);
      rbPrepayApply.setSelected(true);
      accountPane.setEnable(false);
      txtTotalPaid.setEditable(false);

      mainPane.add(applyPanel);
      applyPanel.setLayout(new BorderLayout());
      applyPanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
      applyPanel.add(multiPrepayPane, "Center");
      multiPrepayPane.setLayout(new BorderLayout());

      // A fixed preferred height of 100 keeps the table from taking over the dialog; the width
      // still follows the content.
      JScrollPane jsp = new JScrollPane() {

        public Dimension getPreferredSize() {
          Dimension d = super.getPreferredSize();
          d.height = 100;
          return d;
        }
      };
      jsp.getViewport().add(table);
      table.installTableData(arPrepayGlMap);
      multiPrepayPane.add(jsp);

      mainPane.add(rbPayCash);

      mainPane.add(payCashPanel);
      payCashPanel.setLayout(new BorderLayout());
      payCashPanel.add(payCashMainPanel, "Center");
      payCashPanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
      payCashMainPanel.setLayout(payCashLayout);
      payCashMainPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      payCashMainPanel.add(lbAccount);
      payCashMainPanel.add(accountPane);
      payCashMainPanel.add(lbTotalPaid);

      payCashMainPanel.add(txtTotalPaid);

      txtCheckNumber.setText(checks);
      // Fills checksMap now, because setChecks() reads the field directly and would otherwise turn
      // every selected order into an empty string.
      getChecksMap();
    }

    mainPane.add(lbCheck, null);
    mainPane.add(txtCheckNumber, null);

    // Exchange-rate input appears only when the record's currency differs from the company
    // currency, compared without regard to case.
    localCurrency = CompanySettingServerActionManager.getInstance().getCompanyCurrency();
    if (!localCurrency.equalsIgnoreCase(vo.getCurrency())) {
      mainPane.add(lExchange, null);
      mainPane.add(txtExchange, null);
      ClientUtil.setRequisiteLabel(lExchange);
    }

    // Description field shown only when this company setting is on; its text becomes the payment's
    // summary.
    if (CompanySettingsUtil.setChinaAccountSummary()){
    	mainPane.add(new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.Description")));       		
    	mainPane.add(txtSummary);    	
    }
    
    mainPane.add(lbDatePaid, null);
    mainPane.add(txtDatePaid, null);
    mainPane.add(new JLabel(" "));
    mainPane.add(cbClose);
    mainPane.add(jLabel5, null);
    try {
      // Rate for the current date; it fills the exchange field even when that field is not on
      // screen.
      currentExchange = CompanySettingServerActionManager.getInstance().
              getCurrencyExchangeRate(new Date(), vo.getCurrency());
      txtExchange.setText(ClientUtil.getNumberString(
              ClientUtil.getExchangeRateNumberBigDecimal(currentExchange)));
    } catch (ServerActionException e) {
      ClientUtil.showException(e);
    }
    JScrollPane scrollPane = new JScrollPane();
    scrollPane.setViewportView(txtComment);
    mainPane.add(scrollPane, null);

    this.add(mainPane, BorderLayout.CENTER);
    this.add(buttonPane, BorderLayout.SOUTH);

    buttonPane.getAddButton().addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        doAddAction();
      }
    });
  }

  private void setChecks() {
    // Walks the rows in reverse and joins the check numbers of each selected order with commas:
    // selected orders holding "101,102" and "205" give "101,102,205". An order absent from
    // checksMap adds an empty string.
    Iterator it = table.getDataBox().iteratorReverse();
    String checks = "";
    while (it.hasNext()) {
      BB2Node node = (BB2Node)it.next();
      Boolean select = 
        (Boolean)node.getClientProperty("HyperElementTable.Select");
      if (select.booleanValue()) {
        String soNumber = (String)node.getClientProperty("soNumber");
        String check;
        check = checksMap.get(soNumber);
        check = check == null ? "" : check;
        if (checks.isEmpty())
          checks = check;
        else {
          checks = checks + "," + check;
        }
      }
    }
    txtCheckNumber.setText(checks);
  }

  /**
   * Maps each selected row's order number to its apply amount from the prepayGL column. Rows come
   * from distinct map keys, so no key repeats; an empty map means nothing is selected.
   */
  private Map<String, BigDecimal> getTotalPaidMap() {
    Map map = new HashMap();
    Iterator it = table.getDataBox().iteratorReverse();
    while (it.hasNext()) {
      BB2Node node = (BB2Node)it.next();
      Boolean select = 
      (Boolean)node.getClientProperty("HyperElementTable.Select");
      if (select.booleanValue()) {
        String soNumber = (String)node.getClientProperty("soNumber");
        BigDecimal prepayGL = (BigDecimal)node.getClientProperty("prepayGL");

        map.put(soNumber, prepayGL);
      }
    }
    return map;
  }

  /**
   * Sums the apply amounts of the selected rows: 150 on one order and 80 on another give 230; with
   * no selection the result is zero.
   */
  private BigDecimal getTotalPaid() {
    Map<String, BigDecimal> map = getTotalPaidMap();
    Iterator it = map.keySet().iterator();
    BigDecimal total = BigDecimal.ZERO;
    while (it.hasNext()) {
      String key = (String)it.next();
      BigDecimal b = map.get(key);
      total = total.add(b);
    }
    return total;
  }

  void doAddAction() {
    ClientUtil.trimWindowTextFields(this);
    PaymentAgent payment = new PaymentAgent();

    String checkNum = txtCheckNumber.getText();

    String apply = txtApply.getText();

    // A check number is required in every mode, including prepayment apply, where it is prefilled
    // from server data.
    if (ClientUtil.isNullObject(checkNum)) {
      CommonUI.showMessage(this, AccountingUtil.getString("ARPaymentAddUI.Requiredfieldsincomplete"));

      return; }

    payment.setCheckNumber(checkNum);

    payment.setDatePaid(txtDatePaid.getSelectedDate());

    payment.setComments(txtComment.getText());

    payment.setAddressId(vo.getCustomerId());
    payment.setArApNumber(vo.getInvoiceNumber());
    payment.setGlSummary(txtSummary.getText());
    payment.setCloseAR(cbClose.isSelected());

    // An invalid rate resets the field to the rate fetched in init and nothing is sent, so the
    // user can retry.
    if (!localCurrency.equalsIgnoreCase(vo.getCurrency())) {
      if (!ClientUtil.isDoubleDigit(
              StringUtil.removeLastColon(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.ExchangeRate")),
              txtExchange, this, false, false)) {
        txtExchange.setText(ClientUtil.getNumberStringControlledDecimal(
                ClientUtil.getExchangeRateNumberBigDecimal(currentExchange)));
        return;
      }
      payment.setExchangeRate(ClientUtil.getExchangeRateNumberBigDecimal(txtExchange.getText()));
    }
    if (rbPrepayApply.isSelected()) {
      // Single-order apply: the amount may not exceed what is left of that order's prepayment.
      if (!ClientUtil.isNullObject(vo.getSalesOrderNumber())) {
        if (!ClientUtil.isDoubleDigit(AccountingUtil.getString("APPaymentAddUI.Writeoff"), txtApply, this, true))
        {
          return;
        }
        BigDecimal totalApply = NumberUtils.createBigDecimal(ClientUtil.getStringNumber(apply));
        // With 500 prepaid and 200 applied the limit is 300; entering 350 shows the limit and
        // stops, while 300 goes on.
        if (totalApply.compareTo(arPrepayGl.subtract(arPrepayApply)) > 0) {
          CommonUI.showMessage(this, AccountingUtil.getString("APPaymentAddUI.TotalPaidLessThan",
                  arPrepayGl.subtract(arPrepayApply) + ""));
          return;
        }
        // Paying more than the amount due goes ahead only after a Yes answer; any other answer
        // leaves the dialog open.
        if ((totalApply.compareTo(vo.getAmountDue()) > 0) && (
                JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(
                this, AccountingUtil.getString("ARPaymentAddUI.Totalpaidishigher"),
                AccountingUtil.getString("APPaymentAddUI.SelectanOption"), JOptionPane.YES_NO_OPTION)))
        {
          return;
        }
        payment.setTotalPaid(totalApply);
        try {
          AccountingServerActionManager.getInstance().addARPaymentWithPrepay(payment);
        } catch (ServerActionException ex) {
          ClientUtil.showException(ex);
          return;
        }
      } else {
        // Multi-order apply needs at least one selected row; amounts above a row's balance were
        // already reverted by the table listener.
        if (getTotalPaidMap().isEmpty()) {
          CommonUI.showMessage(this, AccountingUtil.getString("ARPaymentAddUI.Requiredfieldsincomplete"));
          return;
        }
        BigDecimal totalApply = getTotalPaid();
        if ((totalApply.compareTo(vo.getAmountDue()) > 0) && (
                JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(
                this, AccountingUtil.getString("ARPaymentAddUI.Totalpaidishigher"),
                AccountingUtil.getString("APPaymentAddUI.SelectanOption"), JOptionPane.YES_NO_OPTION)))
        {
          return;
        }
        payment.setTotalPaid(totalApply);
        // The server receives both the total and the amount per order.
        payment.setTotalPaidMap(getTotalPaidMap());
        try {
          AccountingServerActionManager.getInstance().addARPaymentWithMultiplePrepay(payment);
        } catch (ServerActionException ex) {
          ClientUtil.showException(ex);
          return;
        }
      }
    } else {
      // Receive mode: an account and a numeric total are required before the over-payment check.
      if (ClientUtil.isNullString(
              AccountingUtil.getString("ARPaymentAddUI.Account"), 
              accountPane.getTextField(), this)) {
        return;
      }
      if (!ClientUtil.isDoubleDigit(
                StringUtil.removeLastColon(
                    AccountingUtil.getString("APPaymentAdd.TotalPaid")),
                txtTotalPaid, this, true)) {
        return;
      }
      
      BigDecimal total = new BigDecimal(ClientUtil.getStringNumber(txtTotalPaid
              .getText()));
      if ((total.compareTo(vo.getAmountDue()) > 0) && (
              JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(
              this, AccountingUtil.getString("ARPaymentAddUI.Totalpaidishigher"),
              AccountingUtil.getString("APPaymentAddUI.SelectanOption"), JOptionPane.YES_NO_OPTION))) {
        return;
      }

      payment.setCompanyUnitId(accountPane.getCompanyUnitID());

      payment.setAccountNumber(accountPane.getChartOfAccount());

      payment.setTotalPaid(total);
      try{
        AccountingServerActionManager.getInstance().addArPayment(payment); } catch (ServerActionException ex) {
        ClientUtil.showException(this, ex);
        return;
      }

    }
    // Reached only after a successful server call; every failure path above returns and leaves the
    // dialog open with its input.
    dispose();
    ClientUtil.invokeRefresh(parent, null);
  }

  /**
   * Table of sales orders that still hold an unapplied prepayment, one row each, with a select
   * column, the order number, the remaining balance and an amount to apply.
   */
  public class MultiplePrepayTable extends HyperElementTable
  {
    /**
     * Set while the listener handles an event, so the change it makes itself when reverting a
     * value does not re-enter it.
     */
    boolean isAdjusting = false;

    public MultiplePrepayTable() {
      final ArrayList<ElementAttribute> attributes = getSelectableAttributes(true, false);

      attributes.add(createClientProperty("soNumber", AccountingUtil.getString("ArPrepayVO.SONumber"), 
        false, new CenteredRenderer()));

      attributes.add(createClientProperty("PrepayTotal", AccountingUtil.getString("MultiplePrepayTable.Youcanapplytotal")));

      attributes.add(createClientProperty("prepayGL", AccountingUtil.getString("MultiplePrepayTable.Apply"), true));

      registerElementClassAttributes(attributes);
      initExtendColumn();

      setEditable(true);

      getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

        public void propertyChange(PropertyChangeEvent evt) {
          if (isAdjusting) {
            return;
          }
          isAdjusting = true;
          String name = TWaverUtil.getPropertyName(evt);
          if ("prepayGL".equalsIgnoreCase(name)) {
            BB2Node node = (BB2Node)evt.getSource();
            BigDecimal prepayTotal = (BigDecimal)node.getClientProperty("PrepayTotal");
            BigDecimal prepayGL = (BigDecimal)node.getClientProperty("prepayGL");
            // An amount above the row's balance is rejected and the previous value restored, e.g.
            // typing 350 on a row with 300 left puts back the old amount.
            if (prepayGL.compareTo(prepayTotal) > 0) {
              CommonUI.showMessage(MultiplePrepayTable.this, AccountingUtil.getString("MultiplePrepayTable.ApplyOver"));
              node.putClientProperty("prepayGL", evt.getOldValue());
            }
          }
          // Changing a row's selection rebuilds the check-number text from the selected orders.
          if ("HyperElementTable.Select".equalsIgnoreCase(name)) {
            setChecks();
          }
          isAdjusting = false;
        } } );
    }

    public Dimension getPreferredSize()
    {
      Dimension d = super.getPreferredSize();
      // Fixed preferred height of 50; the enclosing scroll pane shows the rest.
      d.height = 50;
      return d;
    }

    /**
     * Expects the map of prepaid totals per order and looks up each order's applied total in
     * arPrepayApplyMap. Each row starts with its apply amount equal to the whole remaining
     * balance, e.g. 500 paid minus 200 applied puts 300 in both columns. Data that is not a Map
     * adds no rows.
     */
    public void installTableData(Object data) {
      if ((data instanceof Map)) {
        Map map = (Map)data;
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
          String soNumber = (String)it.next();
          BigDecimal prepayGL = (BigDecimal)map.get(soNumber);
          BigDecimal prepayApplay = ARPaymentAddUI.this.arPrepayApplyMap.get(soNumber);
          BigDecimal prepay = prepayGL.subtract(prepayApplay);
          // Orders with a zero balance get no row.
          if (prepay.compareTo(BigDecimal.ZERO) != 0) {
            BB2Node node = new BB2Node();
            node.putClientProperty("soNumber", soNumber);
            node.putClientProperty("PrepayTotal", prepay);
            node.putClientProperty("prepayGL", prepay);

            getDataBox().addElement(node);
          }
        }
      }
    }
  }
}
