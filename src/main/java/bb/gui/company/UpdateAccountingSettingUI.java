/*
 * Shows a company's accounting settings as an editable table of label/value rows, with sales and
 * purchase tax tables on two more tabs, and writes the edited values back to the server. setVO
 * fills the table in a fixed row order and doUpdateAcc reads the cells back by position, so both
 * methods share one row layout: adding, removing or reordering a row in one means shifting every
 * later index in the other. Pressing OK runs doUpdateAcc, which saves the settings, applies the
 * ledger lock date if one was entered, and then opens a freshly fetched settings view.
 */
package bb.gui.company;

import bb.common.AccountingSettingsVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DetailThread;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class UpdateAccountingSettingUI extends ClientUI {
  private AccountongSettingPane accountongSettingPane = new AccountongSettingPane();
  private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|ok,close");

  /**
   * Set by setVO and changed in place by doUpdateAcc; doUpdateAcc dereferences it, so setVO must
   * have been called with a non-null value before OK is pressed.
   */
  private AccountingSettingsVO vo;

  /**
   * Both tax tables start empty; their data is loaded only when their tab is first selected (see
   * the change listener in the constructor).
   */
  TaxSaleTablePanel saleTaxPanel = new TaxSaleTablePanel(true);
  TaxPurTablePanel purTaxPanel = new TaxPurTablePanel(true);

  /**
   * A null vo is stored and the method returns without adding rows, leaving the table empty.
   */
  public void setVO(AccountingSettingsVO vo) {
    this.vo = vo;
    if (this.vo == null) {
      return;
    }

    // Rows are numbered from 0 in the order they are added here: this first row is index 0 and the
    // zip-code row near the end is index 36, matching the indexes read in doUpdateAcc.
    accountongSettingPane.addElement("ga_QR Retained Earnings", vo.getCurrentRetainedEarning());
    accountongSettingPane.addElement("inventory_cost Inventory Valuation: STD COST or WAC (Weighted Average)", vo
        .getInventoryValuation());
    accountongSettingPane.addElement("wo_dacct1 Inventory Account: Debit this account for what is made", vo
        .getWoDebitAccount());
    accountongSettingPane.addElement("po_dacct1 Inventory Account: Default: Debit this account for what is bought", vo
        .getPoDebitAccount());
    accountongSettingPane.addElement("po_dtax VAT Account: Default: Debit this account for tax on purchases", vo.getPoVAT());
    accountongSettingPane.addElement("po_prepay Asset/Liability Account: Prepay Vendors", vo.getPurchaseOrderPrepay());
    accountongSettingPane.addElement("so_cacct1 Inventory Account: Default: Credit this account for what is sold", vo
        .getSoCreditAccount());
    accountongSettingPane.addElement("so_ctax VAT/Sales Tax Account: Default: Credit this account for tax on Sales", vo.getSoVAT());
    accountongSettingPane.addElement("so_prepay Asset/Liability Account: Customers prepay", vo.getSalesOrderPrepay());
    accountongSettingPane.addElement("ga_inbound_freight Inbound Freight", vo.getGaInboundFreight());
    accountongSettingPane.addElement("ga_outbound_freight Outbound Freight", vo.getGaOutboundFreight());
    accountongSettingPane.addElement("ga_cogs COGS account", vo.getGaCogs());
    accountongSettingPane.addElement("ga_woic COGS account (Work Centers)", vo.getGaWoic());
    accountongSettingPane.addElement("ga_employee_labor ", vo.getGaEmployeeLabor());
    accountongSettingPane.addElement("ga_scrap COGS account (scrap)", vo.getGaScrap());
    accountongSettingPane.addElement("ga_cogs_contra COGS account", vo.getGaCogsContra());
    accountongSettingPane.addElement("ga_business_income Business Income (Revenue)", vo.getGaBusinessIncome());
    accountongSettingPane.addElement("ga_ap Accounts Payable", vo.getGaAp());
    accountongSettingPane.addElement("ga_purchase_discounts Purchase Discounts", vo.getGaPurchaseDiscount());
    accountongSettingPane.addElement("ap_batch Accounts Payable Batch# (yymm##)", vo.getApBatch());
    accountongSettingPane.addElement("ga_ar Accounts Receivable", vo.getGaAr());
    accountongSettingPane.addElement("ga_checking Current Checking Account", vo.getGaChecking());
    accountongSettingPane.addElement("AR Bank transfer fee account", vo.getArWireFeeAccount());
    accountongSettingPane.addElement("ga_check_no next check number", vo.getGaCheckNo());
    // Numeric settings are shown as strings so that doUpdateAcc can cast every cell to String;
    // ga_zero is row 24, and gl_ndays_ok, turned into text by string concatenation, is row 25.
    accountongSettingPane.addElement("ga_zero near zero (accept vendor invoice)", vo.getGaZero().toString());
    accountongSettingPane.addElement("gl_ndays_ok accept GL transactions back dated this many days without complaint", ""
        + vo.getGlNdaysOk());
    // Empty rows act as visual separators but still take an index: this one is row 26, so the
    // lock-date row added next is row 27.
    accountongSettingPane.addElement("", "");
    accountongSettingPane
        .addGeneralLedger("td_locked General Ledger is locked from changes on or before this date");

    accountongSettingPane.addElement("", "");
    // Row 29. The value is later parsed as a byte, so it must lie between -128 and 127 points; for
    // example, 72 moves the print up one inch.
    accountongSettingPane
        .addElement("check_print_adjust (+ for move up, - for move down, Unit is Point, 1 inch = 72 points) ", vo
            .getCheckPrintAdjust());
    accountongSettingPane.addElement("Debit this account when we bought something by Manufacturer PO", vo
        .getMpoDebitAccount());

    accountongSettingPane.addElement("", "");
    accountongSettingPane.addElement("Sales Discounts, which reduces total sales for the period", vo.getArDiscountAccount());
    accountongSettingPane.addElement("Cash Discount Method on Accounts Receivable", vo.getArDiscountMethod());
    accountongSettingPane.addElement("Purchasing Discounts, which reduces inventory costs", vo.getApDiscountAccount());
    accountongSettingPane.addElement("Purchasing Discount Method on Accounts Payable", vo.getApDiscountMethod());

    // Stored as the text YES or NO in row 36; doUpdateAcc treats only YES, in any letter case, as
    // true.
    String text = vo.isUseZipCode() ? "YES" : "NO";
    accountongSettingPane.addElement("Lookup Tax Rate by ZIP code (Only Available For USA)", text);

    accountongSettingPane.addElement("", "");

    // Columns are sized once, after every row exists, so the widths fit the longest label and
    // value.
    accountongSettingPane.getTable().packColumns();
    accountongSettingPane.setAccountingVO(vo);
  }

  public UpdateAccountingSettingUI() {
    JPanel panel = new JPanel();
    panel.setBorder(new EmptyBorder(10, 10, 0, 10));
    panel.setLayout(new BorderLayout());
    add(panel, BorderLayout.CENTER);

    final JTabbedPane tab = new JTabbedPane();
    tab.add(new JScrollPane(accountongSettingPane), CompanySettingsUtil.getString("UpdateAccountingSettingUI.AccountingSetting"));
    tab.add(new JScrollPane(saleTaxPanel), CompanySettingsUtil.getString("UpdateAccountingSettingUI.SalesTax"));
    tab.add(new JScrollPane(purTaxPanel), CompanySettingsUtil.getString("UpdateAccountingSettingUI.PurchaseTax"));

    panel.add(tab);

    accountongSettingPane.getTable().setEditable(true);

    add(buttonPane, BorderLayout.SOUTH);
    buttonPane.getOkButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        doUpdateAcc();
      }
    });
    setTitle(CompanySettingsUtil.getString("UpdateAccountingSettingUI.UpdateAccountingSettings"));
    ClientUtil.setupWindow(this);

    ClientUtil.setUpdateHighlightBorder(this);

    // Loads each tax table on the first visit to its tab. The client property flag stays null
    // until then and is set to true after initData, so later switches to tab 1 (sales) or tab 2
    // (purchase) don't reload; tab 0 needs nothing because setVO has already filled it.
    tab.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        if (tab.getSelectedIndex() == 1) {
          if (tab.getClientProperty("saleTax") == null) {
            saleTaxPanel.table.initData();
            tab.putClientProperty("saleTax", true);
          }
        } else if (tab.getSelectedIndex() == 2) {
          if (tab.getClientProperty("purTax") == null) {
            purTaxPanel.getTable().initData();
            tab.putClientProperty("purTax", true);
          }
        }
      }
    });
  }

  /**
   * Copies each cell back into vo by fixed row index, skipping separator rows 26, 28, 31 and 37,
   * and then sends vo to the server.
   */
  protected void doUpdateAcc() {
    vo.setCurrentRetainedEarning((String) accountongSettingPane.getAccountValue(0));
    vo.setInventoryValuation((String) accountongSettingPane.getAccountValue(1));
    vo.setWoDebitAccount((String) accountongSettingPane.getAccountValue(2));
    vo.setPoDebitAccount((String) accountongSettingPane.getAccountValue(3));
    vo.setPoVAT((String) accountongSettingPane.getAccountValue(4));
    vo.setPurchaseOrderPrepay((String) accountongSettingPane.getAccountValue(5));
    vo.setSoCreditAccount((String) accountongSettingPane.getAccountValue(6));
    vo.setSoVAT((String) accountongSettingPane.getAccountValue(7));
    vo.setSalesOrderPrepay((String) accountongSettingPane.getAccountValue(8));
    vo.setGaInboundFreight((String) accountongSettingPane.getAccountValue(9));
    vo.setGaOutboundFreight((String) accountongSettingPane.getAccountValue(10));
    vo.setGaCogs((String) accountongSettingPane.getAccountValue(11));
    vo.setGaWoic((String) accountongSettingPane.getAccountValue(12));
    vo.setGaEmployeeLabor((String) accountongSettingPane.getAccountValue(13));
    vo.setGaScrap((String) accountongSettingPane.getAccountValue(14));
    vo.setGaCogsContra((String) accountongSettingPane.getAccountValue(15));
    vo.setGaBusinessIncome((String) accountongSettingPane.getAccountValue(16));
    vo.setGaAp((String) accountongSettingPane.getAccountValue(17));
    vo.setGaPurchaseDiscount((String) accountongSettingPane.getAccountValue(18));
    vo.setApBatch((String) accountongSettingPane.getAccountValue(19));
    vo.setGaAr((String) accountongSettingPane.getAccountValue(20));
    vo.setGaChecking((String) accountongSettingPane.getAccountValue(21));

    vo.setArWireFeeAccount((String) accountongSettingPane.getAccountValue(22));

    vo.setGaCheckNo((String) accountongSettingPane.getAccountValue(23));
    vo.setGaZero(new BigDecimal(ClientUtil.getStringNumber(((String) accountongSettingPane.getAccountValue(24)))));
    // Integer.parseInt needs a plain whole number such as 30; a non-numeric value throws
    // NumberFormatException before anything is sent to the server.
    vo.setGlNdaysOk(Integer.parseInt((String) accountongSettingPane.getAccountValue(25)));
    // Row 27 holds the lock date. It is read now but applied only after the settings update
    // succeeds, and a null date skips the lock-date call.
    Date date = accountongSettingPane.getDateValue(27);

    vo.setCheckPrintAdjust(Byte.parseByte((String) accountongSettingPane.getAccountValue(29)));
    vo.setMpoDebitAccount((String) accountongSettingPane.getAccountValue(30));

    vo.setArDiscountAccount((String) accountongSettingPane.getAccountValue(32));
    vo.setArDiscountMethod((String) accountongSettingPane.getAccountValue(33));
    vo.setApDiscountAccount((String) accountongSettingPane.getAccountValue(34));
    vo.setApDiscountMethod((String) accountongSettingPane.getAccountValue(35));
    vo.setUseZipCode("YES".equalsIgnoreCase((String) accountongSettingPane.getAccountValue(36)));

    // The two server calls run in order; if the settings update throws, the lock date is not sent
    // and the exception is shown against this window.
    try {
      CompanySettingServerActionManager.getInstance().updateAccoutingSettings(vo);
      if (date != null) {
        AccountingServerActionManager.getInstance().updateTransactionLockDate(date);
      }
    } catch (ServerActionException e) {
      ClientUtil.showException(this, e);
    }
    // Runs whether or not the save succeeded, opening a settings view fed by a fresh server fetch.
    showAccountingSetting();
  }

  /**
   * Creates an AccountingSettingUI and hands it to a DetailThread whose queryFromServer fetches
   * the current accounting settings; execute starts the load.
   */
  public static void showAccountingSetting() {
    new DetailThread(null, new AccountingSettingUI()) {
      public Object queryFromServer() throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().getAccountingSettings();
      }
    }.execute();
  }
}
