/*
 * Builds a modal dialog that records one payment against an accounts payable record, either by
 * applying prepayments made on purchase orders or by paying from a chosen account. The constructor
 * calls init, which asks the server for prepayment totals and check numbers and then picks one of
 * three layouts: plain payment when no prepayment is left, a single-PO apply form, or a selectable
 * table of POs. The table's selection events and init both fill the check number field, through
 * shared maps keyed by PO number. Clicking Add runs doAddAction, which validates the input and
 * sends one of three server calls; on success it closes the dialog and refreshes the parent pane.
 */
package bb.gui.acc.ap;

import bb.common.AccountsPayableItemVO;
import bb.common.AccountsPayableVO;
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
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.textfield.BB2InPutTextFactory;
import bb.gui.swing.textfield.textfield.BaseInPutTextField;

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
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import twaver.ElementAttribute;
import twaver.TWaverUtil;

public class APPaymentAddUI extends JDialog
{
    /**
     * Standard add-dialog buttons; of these, init attaches a listener only to the Add button, and
     * that listener runs doAddAction.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();

    JPanel mainPane = new JPanel();

    JPanel generalPane = new JPanel();

    JPanel commentPane = new JPanel();

    BorderLayout layout = new BorderLayout();

    JLabel lbTotalPaid = new JLabel();

    /**
     * Cash payment amount, prefilled in init with the record's due amount to two decimals; it is
     * made read-only whenever the apply option is chosen.
     */
    BaseInPutTextField txtTotalPaid = BB2InPutTextFactory.getInPutNotEmptyAndNumberTextField();

    JLabel lbCheck = new JLabel();

    /**
     * Check numbers sent as the payment's check number; doAddAction stops while it is empty, and
     * init, setChecks and the two radio listeners overwrite it.
     */
    JTextField txtCheckNumber = BB2InPutTextFactory.getInPutMustTextField();

    JLabel lbDatePaid = new JLabel();

    JDatePicker txtDatePaid = new JDatePicker();

    JLabel lbComment = new JLabel();

    JTextArea txtComment = new JTextArea();

    JRadioButton rbApply = new JRadioButton(AccountingUtil.getString("APPaymentAddUI.APPrepayApply"));

    JRadioButton rbPayCash = new JRadioButton(AccountingUtil.getString("APPaymentAddUI.Pay"));

    JLabel lbAccount = new JLabel(AccountingUtil.getString("APPaymentAdd.Account"));

    JLabel lbAppApplyTotal = new JLabel(AccountingUtil.getString("APPaymentAddUI.Youcanapplytotal"));

    JLabel lbPrepayApply = new JLabel(AccountingUtil.getString("APPaymentAddUI.PrepayApply"));

    /**
     * Read-only display of the prepayment still available on the single PO, that is the paid
     * amount minus the amount already applied.
     */
    DisplayTextField txtAppApplyTotal = new DisplayTextField();

    /**
     * Amount to apply in the single-PO form; init prefills it with the smaller of the due amount
     * and the available prepayment.
     */
    JTextField txtPrepayApply = BB2InPutTextFactory.getInPutNotEmptyAndNumberTextField();

    TableLayout applyLayout = new TableLayout(10, 10);

    TableLayout payCashLayout = new TableLayout(10, 10);

    JPanel applyPanel = new JPanel();

    JPanel payCashPanel = new JPanel();

    JPanel applyMainPanel = new JPanel();

    JPanel payCashMainPanel = new JPanel();

    /**
     * The payable record being paid; its PO number, items, due amount, currency and AP number
     * drive both the layout and the checks in doAddAction.
     */
    AccountsPayableVO vo;

    /**
     * Owning table pane; it receives vo again and is refreshed after a successful payment.
     */
    APPaymentTablePane father;

    CompanyUnitAccountPickPane accountPane = new CompanyUnitAccountPickPane();

    TableLayout generallayout = new TableLayout(10, 10);

    double[] Crows = { -2 };

    double[] Ccolumns = { -2, -1 };

    TableLayoutEx commentlayout = new TableLayoutEx(Ccolumns, Crows);

    /**
     * Comma-joined check numbers for the single-PO case; getChecks appends to this field, and the
     * apply radio button copies it into txtCheckNumber.
     */
    String checks = "";

    /**
     * Prepayment paid on the single PO, as returned by the server; when the record's items name
     * exactly one PO with prepayment left, init overwrites it with that PO's entry from
     * apPrepayGLMap.
     */
    BigDecimal apPrepayGl = BigDecimal.ZERO;

    /**
     * Prepayment already applied on the same PO; the available prepayment is apPrepayGl minus this
     * value, so 500 paid and 200 applied leave 300.
     */
    BigDecimal apPrepayApply = BigDecimal.ZERO;

    JTextField txtSummary = new JTextField();

    /**
     * Per-PO paid prepayment for a record without its own PO number, filled from the PO numbers on
     * its items; a PO whose paid and applied amounts are equal is removed from both prepay maps.
     */
    Map<String, BigDecimal> apPrepayGLMap = new HashMap<String, BigDecimal>();

    /**
     * Per-PO applied prepayment, kept with the same keys as apPrepayGLMap; for a record without
     * its own PO, its size selects plain payment (zero), the single-PO form (one) or the table
     * (more than one).
     */
    Map<String, BigDecimal> apPrepayApplyMap = new HashMap<String, BigDecimal>();

    /**
     * Items grouped by PO number; only its key set is read, by getChecksMap, so it also holds POs
     * with no prepayment left.
     */
    Map<String, ArrayList<AccountsPayableItemVO>> apItemsMap = new HashMap<String, ArrayList<AccountsPayableItemVO>>();

    /**
     * PO number to comma-joined check numbers, filled lazily by getChecksMap and read by setChecks
     * whenever a table row's selection changes.
     */
    Map<String, String> checksMap = new HashMap<String, String>();

    JPanel multiPrepayPane = new JPanel();

    MultiplePrepayTable table = new MultiplePrepayTable();

    JTextField txtTotal = new DisplayTextField();

    // 增加汇率
    private JLabel lExchange = new JLabel(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.ExchangeRate"));

    private JTextField txtExchange = new JTextField();

    /**
     * Company currency from the server; when it differs from vo's currency, the exchange rate row
     * is shown and its value is required.
     */
    private String localCurrency = "";

    /**
     * Rate fetched for today and vo's currency; doAddAction restores the exchange field to it when
     * the typed rate fails validation.
     */
    private BigDecimal currentExchange;

    /**
     * Client property keys on the table's nodes: PO number, editable amount to apply, and amount
     * available.
     */
    private static final String PONumber = "poNumber";

    private static final String PrepayGL = "prepayGL";

    private static final String PrepayTotal = "PrepayTotal";

    /**
     *
     * Constructor
     *
     * @param f
     * @param f_vo
     */
    public APPaymentAddUI(APPaymentTablePane f, AccountsPayableVO f_vo)
    {
        // The dialog is owned by the parent pane's window and is made modal before init builds its
        // content.
        super(ClientUtil.getWindowForComponent(f));
        this.setModal(true);
        vo = f_vo;
        father = f;

        // Configure this dialog
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // The account picker gets the record's company unit before init places it in any panel.
        accountPane.setCompanyUnitID(vo.getCompanyUnitId());
        init();

        this.setSize(550, 460);
        ClientUtil.setupWindow(this);
    }

    /**
     * Returns a map from PO number to the amount to apply. With exactly one PO in apPrepayApplyMap
     * the amount comes from txtPrepayApply; otherwise each selected table row adds its editable
     * apply amount, and unselected rows are left out. For example, rows PO1 with 100 selected and
     * PO2 with 50 unselected give {PO1=100}.
     */
    private Map<String, BigDecimal> getTotalPaidMap()
    {
        Map<String, BigDecimal> map = new HashMap<String, BigDecimal>();
        if (apPrepayApplyMap.size() == 1)
        {
            Iterator<String> it = apPrepayApplyMap.keySet().iterator();
            if (it.hasNext())
            {
                String poNumber = it.next();
                map.put(poNumber, new BigDecimal(ClientUtil.getStringNumber(txtPrepayApply.getText())));
            }

            return map;
        }
        else
        {
            // Rows are visited in reverse order; the order does not change the result because each
            // PO is a separate key.
            Iterator<BB2Node> it = table.getDataBox().iteratorReverse();
            while (it.hasNext())
            {
                BB2Node node = it.next();
                Boolean select = (Boolean) node.getClientProperty("HyperElementTable.Select");
                if (select)
                {
                    String poNumber = (String) node.getClientProperty(PONumber);
                    BigDecimal prepayGL = (BigDecimal) node.getClientProperty(PrepayGL);
                    map.put(poNumber, prepayGL);
                }
            }
        }

        return map;
    }

    /**
     * Sums the values of getTotalPaidMap, so {PO1=100, PO2=40} gives 140 and an empty selection
     * gives zero.
     */
    private BigDecimal getTotalPaid()
    {
        Map<String, BigDecimal> map = getTotalPaidMap();
        Iterator<String> it = map.keySet().iterator();
        BigDecimal total = BigDecimal.ZERO;
        while (it.hasNext())
        {
            String key = it.next();
            BigDecimal b = map.get(key);
            total = total.add(b);
        }

        return total;
    }

    /**
     * Builds the PO-to-checks map once, with one server call per PO in apItemsMap, and returns the
     * cached map after that. If apItemsMap is empty the map stays empty and is rebuilt on the next
     * call without any server call.
     */
    private Map<String, String> getChecksMap()
    {
        if (checksMap.isEmpty())
        {
            Map map = new HashMap();
            Iterator<String> it = apItemsMap.keySet().iterator();
            while (it.hasNext())
            {
                String poNumber = it.next();
                String checks = getChecksByPoNumber(poNumber);
                map.put(poNumber, checks);
            }
            // The new map replaces the field only after every PO has been fetched.
            checksMap = map;
        }
        return checksMap;
    }

    /**
     * Rebuilds txtCheckNumber from the checks of each selected table row, joined by commas in the
     * data box's reverse order. A PO with no entry in checksMap contributes an empty text. For
     * example, selected rows with checks 101 and 205,206 give 101,205,206 or 205,206,101,
     * depending on row order.
     */
    private void setChecks()
    {
        Iterator<BB2Node> it = table.getDataBox().iteratorReverse();
        // This local text shadows the checks field, so the single-PO checks are left untouched.
        String checks = "";
        while (it.hasNext())
        {
            BB2Node node = it.next();
            Boolean select = (Boolean) node.getClientProperty("HyperElementTable.Select");
            if (select)
            {
                String poNumber = (String) node.getClientProperty(PONumber);
                String check = checksMap.get(poNumber);
                check = check == null ? "" : check;
                if (checks.isEmpty())
                {
                    checks = check;
                }
                else
                {
                    checks = checks + "," + check;
                }
            }
        }
        txtCheckNumber.setText(checks);
    }

    /**
     * Appends to a local text that starts empty, so each call returns only the numbers of the
     * given PO; the leading comma is then dropped by replaceFirst. For example, numbers 101 and
     * 102 give ",101,102" and then "101,102".
     */
    private String getChecksByPoNumber(String poNumber)
    {
        String checks = "";
        Collection checkNumbers = null;
        try
        {
            // One server call per PO; if it fails, the error is shown and the method returns an
            // empty text.
            checkNumbers = AccountingServerActionManager.getInstance().findCheckNumberByPOWithApp(poNumber);
            Iterator it = checkNumbers.iterator();
            while (it.hasNext())
            {

                String oneNumber = (String) it.next();
                checks = checks + "," + oneNumber;
            }
        }
        catch (ServerActionException se)
        {
            ClientUtil.showException(se);
        }
        // replaceFirst removes only the first comma, which is the leading separator.
        checks = checks.replaceFirst(",", "");
        return checks;
    }

    /**
     * Fetches the check numbers for vo's own PO, appends them to the checks field and then drops
     * the first comma. Because it appends to the field instead of resetting it, it is called once,
     * from init.
     */
    private String getChecks()
    {

        Collection checkNumbers = null;
        try
        {
            checkNumbers = AccountingServerActionManager.getInstance().findCheckNumberByPOWithApp(
                    vo.getPoNumber());
            Iterator it = checkNumbers.iterator();
            while (it.hasNext())
            {
                String oneNumber = (String) it.next();
                checks = checks + "," + oneNumber;
            }
        }
        catch (ServerActionException e1)
        {
            ClientUtil.showException(e1);
        }
        checks = checks.replaceFirst(",", "");
        return checks;
    }

    /**
     *
     * Initialization method
     *
     */
    private void init()
    {
        // The button group keeps apply and pay mutually exclusive; each listener toggles which
        // amount field and whether the account picker can be used.
        ButtonGroup group = new ButtonGroup();
        group.add(rbApply);
        group.add(rbPayCash);
        rbApply.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Applying prepayment uses no account and no cash amount, so those inputs are
                // locked and the PO's check numbers are restored.
                accountPane.setEnable(false);

                txtTotalPaid.setEditable(false);
                txtPrepayApply.setEditable(true);
                txtCheckNumber.setText(checks);
            }
        });

        rbPayCash.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Paying cash needs an account and an amount; the prepayment check numbers are
                // cleared, leaving the field empty for new ones.
                accountPane.setEnable(true);

                txtTotalPaid.setEditable(true);
                txtPrepayApply.setEditable(false);
                txtCheckNumber.setText("");
            }
        });

        lbTotalPaid.setText(AccountingUtil.getString("APPaymentAdd.TotalPaid"));

        lbCheck.setText(AccountingUtil.getString("APPaymentAdd.Check"));

        lbDatePaid.setText(AccountingUtil.getString("APPaymentAdd.DatePaid"));

        ClientUtil.setRequisiteLabel(new JLabel[] { lbPrepayApply, lbTotalPaid, lbCheck, lbAccount, lbDatePaid });

        txtTotalPaid.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getDue()));

        lbComment.setText(AccountingUtil.getString("APPaymentAdd.Comment"));

        mainPane.setLayout(generallayout);

        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        txtComment.setLineWrap(true);

        txtComment.setRows(3);

        // Fills the checks field for vo's PO before the layout decides whether to copy it into the
        // check number field.
        getChecks();
        try
        {
            // A record with its own PO gets its totals straight into the single-PO fields;
            // otherwise the totals are gathered per PO from its items.
            if (!ClientUtil.isNullObject(vo.getPoNumber()))
            {
                apPrepayGl = PurchasingServerActionManager.getInstance().getPurchaseOrderApPrepayPaid(
                            vo.getPoNumber());
                apPrepayApply = PurchasingServerActionManager.getInstance().getPurchaseOrderApPrepayApply(
                            vo.getPoNumber());
            }
            else if (vo.getAccountsPayableItems() != null && !vo.getAccountsPayableItems().isEmpty())
            {
                Iterator<AccountsPayableItemVO> it = vo.getAccountsPayableItems().iterator();
                while (it.hasNext())
                {
                    AccountsPayableItemVO item = it.next();
                    // Items with a null or empty PO number are skipped.
                    if (item.getPoNumber() != null && !item.getPoNumber().isEmpty())
                    {
                        String poNumber = item.getPoNumber();
                        ArrayList<AccountsPayableItemVO> items = apItemsMap.get(poNumber);
                        if (items == null)
                        {
                            items = new ArrayList<AccountsPayableItemVO>();
                            apItemsMap.put(poNumber, items);
                        }
                        items.add(item);

                        // Each PO is queried at most once while it stays in the map, even if
                        // several items share it; a null reply counts as zero.
                        if (apPrepayGLMap.get(poNumber) == null)
                        {
                            // 未查找，则查找
                            BigDecimal apPrepayGl = PurchasingServerActionManager.getInstance()
                                    .getPurchaseOrderApPrepayPaid(poNumber);
                            apPrepayGl = apPrepayGl == null ? BigDecimal.ZERO : apPrepayGl;
                            apPrepayGLMap.put(poNumber, apPrepayGl);
                        }

                        if (apPrepayApplyMap.get(poNumber) == null)
                        {
                            // 未查找，则查找
                            BigDecimal apPrepayApply = PurchasingServerActionManager.getInstance()
                                    .getPurchaseOrderApPrepayApply(poNumber);
                            apPrepayApply = apPrepayApply == null ? BigDecimal.ZERO : apPrepayApply;
                            apPrepayApplyMap.put(poNumber, apPrepayApply);
                        }

                        // A PO with nothing left to apply is dropped from both prepay maps, so a
                        // later item with the same PO queries the server again and is dropped
                        // again.
                        if (apPrepayGLMap.get(poNumber).subtract(apPrepayApplyMap.get(poNumber))
                                .compareTo(BigDecimal.ZERO) == 0)
                        {
                            // 该采购订单可抵扣预付款为0，删除
                            apPrepayGLMap.remove(poNumber);
                            apPrepayApplyMap.remove(poNumber);
                        }
                    }
                }
            }
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(e);
        }

        // Chooses the layout. For a record without its own PO the first test is true, because the
        // single-PO fields are still zero; map size 0 then gives plain payment, more than one
        // gives the PO table, and size 1 falls to the else branch. A record with its own PO goes
        // to the else branch when prepayment is left, and to plain payment when none is.
        if (this.apPrepayGl.subtract(this.apPrepayApply).compareTo(BigDecimal.ZERO) == 0
                && apPrepayApplyMap.size() != 1)
        {
            if (apPrepayApplyMap.size() == 0)
            {
                // Without prepayment there are no radio buttons; only the account and the amount
                // are shown.
                mainPane.add(lbAccount);
                mainPane.add(accountPane);
                mainPane.add(lbTotalPaid);
                mainPane.add(txtTotalPaid);
            }
            else
            {
                // The multi-PO case starts in apply mode, so the account and the cash amount are
                // locked until pay is chosen.
                mainPane.add(rbApply);
                rbApply.setSelected(true);
                accountPane.setEnable(false);
                txtTotalPaid.setEditable(false);

                mainPane.add(applyPanel);
                applyPanel.setLayout(new BorderLayout());
                applyPanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));

                applyPanel.add(multiPrepayPane, BorderLayout.CENTER);
                multiPrepayPane.setLayout(new BorderLayout());
                // The scroll pane reports a fixed preferred height of 100, whatever the table's
                // content.
                JScrollPane jsp = new JScrollPane()
                {
                    public Dimension getPreferredSize()
                    {
                        Dimension d = super.getPreferredSize();
                        d.height = 100;
                        return d;
                    }
                };
                jsp.getViewport().add(table);
                // Rows are built from apPrepayGLMap, and each row offers the full amount still
                // available on its PO.
                table.installTableData(apPrepayGLMap);
                multiPrepayPane.add(jsp);

                // 付款面板
                mainPane.add(rbPayCash);
                mainPane.add(payCashPanel);
                payCashPanel.setLayout(new BorderLayout());
                payCashPanel.add(payCashMainPanel, BorderLayout.CENTER);
                payCashPanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
                payCashMainPanel.setLayout(payCashLayout);
                payCashMainPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
                payCashMainPanel.add(lbAccount);
                payCashMainPanel.add(accountPane);
                payCashMainPanel.add(lbTotalPaid);
                payCashMainPanel.add(txtTotalPaid);
                // The check map must exist before a row selection calls setChecks, which reads it.
                getChecksMap();
            }
        }
        else
        {
            // Builds checksMap before its first key is read below.
            getChecksMap();
            // With a single PO taken from the items, that PO's totals replace the still-zero
            // single-PO fields.
            if (apPrepayApplyMap.size() == 1)
            {
                Iterator<String> it = apPrepayApplyMap.keySet().iterator();
                while (it.hasNext())
                {
                    String key = it.next();
                    this.apPrepayGl = apPrepayGLMap.get(key);
                    this.apPrepayApply = apPrepayApplyMap.get(key);
                }
            }

            // Takes the checks of the first key returned by the map's iterator. For a record with
            // its own PO, apItemsMap is empty, so checksMap stays empty and checks keeps what
            // getChecks built.
            Iterator<String> it = this.checksMap.keySet().iterator();
            if (it.hasNext())
            {
                String key = it.next();
                this.checks = this.checksMap.get(key);
            }
            // 单采购订单的预付款抵扣
            txtAppApplyTotal
                    .setText(ClientUtil.getNumberString(this.apPrepayGl.subtract(this.apPrepayApply), 2));

            // Prefills the amount to apply with the smaller of the available prepayment and the
            // due amount. For example, 500 paid and 200 applied leave 300 available: with 250 due
            // the field shows 250, and with 400 due it shows 300.
            if (this.apPrepayGl.subtract(this.apPrepayApply).compareTo(vo.getDue()) > 0)
            {
                txtPrepayApply.setText(ClientUtil.getNumberString(vo.getDue(), 2));
            }
            else
            {
                txtPrepayApply.setText(ClientUtil.getNumberString(this.apPrepayGl.subtract(this.apPrepayApply), 2));
            }

            mainPane.add(rbApply);
            rbApply.setSelected(true);
            accountPane.setEnable(false);
            txtTotalPaid.setEditable(false);
            mainPane.add(applyPanel);
            applyPanel.setLayout(new BorderLayout());
            applyPanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
            applyPanel.add(applyMainPanel, BorderLayout.CENTER);
            applyMainPanel.setLayout(applyLayout);
            applyMainPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            applyMainPanel.add(lbAppApplyTotal);
            applyMainPanel.add(txtAppApplyTotal);
            applyMainPanel.add(lbPrepayApply);
            applyMainPanel.add(txtPrepayApply);

            // 付款面板
            mainPane.add(rbPayCash);
            mainPane.add(payCashPanel);
            payCashPanel.setLayout(new BorderLayout());
            payCashPanel.add(payCashMainPanel, BorderLayout.CENTER);
            payCashPanel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
            payCashMainPanel.setLayout(payCashLayout);
            payCashMainPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            payCashMainPanel.add(lbAccount);
            payCashMainPanel.add(accountPane);
            payCashMainPanel.add(lbTotalPaid);
            payCashMainPanel.add(txtTotalPaid);

            // The single-PO form starts in apply mode, so its check numbers are shown at once.
            txtCheckNumber.setText(this.checks);
        }

        // The check, exchange, summary, date and comment rows follow the chosen section in every
        // layout.
        mainPane.add(lbCheck);
        mainPane.add(txtCheckNumber);

        // 汇率显示
        localCurrency = CompanySettingServerActionManager.getInstance().getCompanyCurrency();
        // The exchange rate row appears only for a foreign-currency record; the currency
        // comparison ignores case.
        if (!localCurrency.equalsIgnoreCase(vo.getCurrency()))// 非本位币才显示汇率
        {
            mainPane.add(lExchange, null);
            mainPane.add(txtExchange, null);
            ClientUtil.setRequisiteLabel(lExchange);
        }

        // The description row appears only when this company setting is on; otherwise txtSummary
        // stays empty and its empty text is sent as the GL summary.
        if (CompanySettingsUtil.setChinaAccountSummary())
        {

            mainPane.add(new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.Description")));
            mainPane.add(txtSummary);
        }
        mainPane.add(lbDatePaid);
        mainPane.add(txtDatePaid);
        mainPane.add(lbComment);
        try
        {
            // The rate is fetched for today's date even when the record uses the company currency
            // and the field is hidden.
            currentExchange = CompanySettingServerActionManager.getInstance().getCurrencyExchangeRate(new Date(),
                    vo.getCurrency());
            txtExchange.setText(ClientUtil.getNumberStringControlledDecimal(ClientUtil
                    .getExchangeRateNumberBigDecimal(currentExchange)));
        }
        catch (ServerActionException e1)
        {
            ClientUtil.showException(e1);
        }

        JScrollPane scPane = new JScrollPane();
        scPane.setViewportView(txtComment);

        mainPane.add(scPane);

        this.add(mainPane, BorderLayout.CENTER);
        this.add(buttonPane, BorderLayout.SOUTH);

        buttonPane.getAddButton().addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                doAddAction();
            }
        });

        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent evt)
            {
            }
        });
    }

    /**
     * Validates the form and records the payment. The check number and, for a foreign currency,
     * the exchange rate are checked first. The selected mode then picks addAPPaymentWithPrepay
     * (record with its own PO), addAPPaymentWithMultiplePrepay (apply without an own PO) or
     * addAPPayment (pay cash). A failed check, a declined confirmation or a server error returns
     * early and leaves the dialog open; only success disposes it and refreshes the parent.
     */
    void doAddAction()
    {
        ClientUtil.trimWindowTextFields(this);
        PaymentAgent payment = new PaymentAgent();

        // The method stops here when isNullString reports the check field empty.
        String checkNum = this.txtCheckNumber.getText();
        if (ClientUtil.isNullString(AccountingUtil.getString("APPaymentAdd.Check"), this.txtCheckNumber, this))
            return;

        payment.setCheckNumber(checkNum);
        payment.setDatePaid(txtDatePaid.getSelectedDate());
        payment.setComments(txtComment.getText());
        // The vendor id is stored as the payment's address id, and the AP number links the payment
        // to this record.
        payment.setAddressId(vo.getVendorId());
        payment.setArApNumber(vo.getApNumber());
        payment.setGlSummary(this.txtSummary.getText());

        if (!localCurrency.equalsIgnoreCase(vo.getCurrency()))// 只有外币，才需要输入汇率。
        {
            // An invalid rate resets the field to the fetched rate before stopping, so a retry
            // starts from that value.
            if (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(PurchasingUtil
                    .getString("UWPurchaseOrderGeneralPane.ExchangeRate")), txtExchange, this, false, false))
            {
                txtExchange.setText(ClientUtil.getNumberStringControlledDecimal(ClientUtil
                        .getExchangeRateNumberBigDecimal(currentExchange)));
                return;
            }
            payment.setExchangeRate(ClientUtil.getExchangeRateNumberBigDecimal(txtExchange.getText()));
        }

        if (rbApply.isSelected())
        {
            // A record with its own PO applies one amount, checked against the prepayment still
            // available on that PO.
            if (!ClientUtil.isNullObject(vo.getPoNumber()))
            {
                if (!ClientUtil.isDoubleDigit(AccountingUtil.getString("APPaymentAddUI.PrepayApply"),
                        txtPrepayApply, this, true))
                    return;
                BigDecimal totalApply = new BigDecimal(ClientUtil.getStringNumber(txtPrepayApply.getText()));
                // For example, 500 paid and 200 applied allow at most 300; entering 350 shows a
                // message naming 300 and stops.
                if (totalApply.compareTo(apPrepayGl.subtract(apPrepayApply)) > 0)
                {
                    // 大于预付算款金额
                    CommonUI.showMessage(this, AccountingUtil.getString("APPaymentAddUI.TotalPaidLessThan", apPrepayGl
                            .subtract(apPrepayApply)
                            + ""));
                    return;
                }
                else
                {
                    // 预付抵应付
                    if (vo.getApNumber().startsWith("AP") || vo.getApNumber().startsWith("PA"))
                    {
                        // 账单抵扣，不大于应付账款
                        if (totalApply.compareTo(vo.getDue()) > 0)
                        {
                            // For AP numbers starting with AP or PA, the user is asked to confirm
                            // only when the applied amount exceeds the due amount; declining stops
                            // the save.
                            if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(this, AccountingUtil
                                    .getString("APPaymentAddUI.PaymentisoverContinue"), AccountingUtil
                                    .getString("APPaymentAddUI.SelectanOption"), JOptionPane.YES_NO_OPTION))
                            {
                                // 超出应付账款，弹出提示框。
                                return;
                            }
                        }
                    }
                    else
                    {
                        // 付款抵应付，小于应付账款，或者大于0
                        if (totalApply.compareTo(vo.getDue()) < 0 || totalApply.compareTo(BigDecimal.ZERO) > 0)
                        {
                            // For other AP numbers, confirmation is asked when the amount is below
                            // the due amount or above zero; declining stops the save.
                            if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(this, AccountingUtil
                                    .getString("APPaymentAddUI.PaymentisoverContinue"), AccountingUtil
                                    .getString("APPaymentAddUI.SelectanOption"), JOptionPane.YES_NO_OPTION))
                            {
                                // 超出应付账款，弹出提示框。
                                return;
                            }
                        }
                    }
                }

                // The amount reaches the server only after passing these checks; on a server error
                // the dialog stays open.
                payment.setTotalPaid(totalApply);
                try
                {
                    AccountingServerActionManager.getInstance().addAPPaymentWithPrepay(payment);
                }
                catch (ServerActionException ex)
                {
                    ClientUtil.showException(ex);
                    return;
                }
            }
            else
            {
                // Without an own PO, the amount is the sum from getTotalPaidMap, either the single
                // typed amount or the selected table rows, and the same confirmation rules apply.
                BigDecimal totalApply = getTotalPaid();
                if (vo.getApNumber().startsWith("AP") || vo.getApNumber().startsWith("PA"))
                {
                    // 账单抵扣，不大于应付账款
                    if (totalApply.compareTo(vo.getDue()) > 0)
                    {
                        if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(this, AccountingUtil
                                .getString("APPaymentAddUI.PaymentisoverContinue"), AccountingUtil
                                .getString("APPaymentAddUI.SelectanOption"), JOptionPane.YES_NO_OPTION))
                        {
                            // 超出应付账款，弹出提示框。
                            return;
                        }
                    }
                }
                else
                {
                    // 付款抵应付，小于应付账款，或者大于0
                    if (totalApply.compareTo(vo.getDue()) < 0 || totalApply.compareTo(BigDecimal.ZERO) > 0)
                    {
                        if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(this, AccountingUtil
                                .getString("APPaymentAddUI.PaymentisoverContinue"), AccountingUtil
                                .getString("APPaymentAddUI.SelectanOption"), JOptionPane.YES_NO_OPTION))
                        {
                            // 超出应付账款，弹出提示框。
                            return;
                        }
                    }
                }

                // The server receives the per-PO amounts, built again from the same fields, not
                // only their total.
                payment.setTotalPaidMap(getTotalPaidMap());
                try
                {
                    AccountingServerActionManager.getInstance().addAPPaymentWithMultiplePrepay(payment);
                }
                catch (ServerActionException ex)
                {
                    ClientUtil.showException(ex);
                    return;
                }
            }
        }
        else
        {
            // Pay mode requires an account and a numeric amount before any confirmation.
            if (ClientUtil.isNullString(AccountingUtil.getString("APPaymentAdd.Account"), this.accountPane
                    .getTextField(), this))
                return;
            if (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(AccountingUtil
                    .getString("APPaymentAdd.TotalPaid")), this.txtTotalPaid, this, true))
                return;

            BigDecimal totalPayNum = new BigDecimal(ClientUtil.getStringNumber(txtTotalPaid.getText()));
            if (vo.getApNumber().startsWith("AP") || vo.getApNumber().startsWith("PA"))
            {
                // 账单付款，不大于应付账款
                if (totalPayNum.compareTo(vo.getDue()) > 0)
                {
                    if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(this, AccountingUtil
                            .getString("APPaymentAddUI.PaymentisoverContinue"), AccountingUtil
                            .getString("APPaymentAddUI.SelectanOption"), JOptionPane.YES_NO_OPTION))
                    {
                        // 账单付款大于应付账款，弹出提示框。
                        return;
                    }
                }
            }
            else
            {
                // 付款，小于应付账款，或者大于0
                if (totalPayNum.compareTo(vo.getDue()) < 0 || totalPayNum.compareTo(new BigDecimal(0)) > 0)
                {
                    // Same confirmation rules as in apply mode, here applied to the cash amount.
                    if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(this, AccountingUtil
                            .getString("APPaymentAddUI.PaymentisoverContinue"), AccountingUtil
                            .getString("APPaymentAddUI.SelectanOption"), JOptionPane.YES_NO_OPTION))
                    {
                        // 超出应付账款，弹出提示框。
                        return;
                    }
                }
            }

            // The company unit and the account number are read from the picker at save time.
            payment.setCompanyUnitId(this.accountPane.getCompanyUnitID());
            payment.setAccountNumber(this.accountPane.getChartOfAccount());
            payment.setTotalPaid(totalPayNum);
            try
            {
                AccountingServerActionManager.getInstance().addAPPayment(payment);
            }
            catch (ServerActionException ex)
            {
                ClientUtil.showException(ex);
                return;
            }
        }
        // The dialog is disposed first; then the parent gets vo back and is refreshed.
        this.dispose();
        father.setVO(vo);
        ClientUtil.invokeRefresh(father, null);
    }

    /**
     * Table of POs with prepayment left: a selection column, the PO number, the available amount,
     * and an editable amount to apply.
     */
    public class MultiplePrepayTable extends HyperElementTable
    {
        /**
         * Set while the listener handles an event, so the change it makes itself when reverting an
         * amount does not re-enter the listener.
         */
        boolean isAdjusting = false;

        public MultiplePrepayTable()
        {
            ArrayList<ElementAttribute> attributes = getSelectableAttributes(true, false);

            attributes.add(createClientProperty(PONumber, AccountingUtil.getString("APCheckRunAdd.PO"), false,
                    new CenteredRenderer()));
            attributes.add(createClientProperty(PrepayTotal, AccountingUtil
                    .getString("MultiplePrepayTable.Youcanapplytotal")));
            attributes.add(createClientProperty(PrepayGL, AccountingUtil
                    .getString("MultiplePrepayTable.Apply"), true));// 可编辑

            registerElementClassAttributes(attributes);
            initExtendColumn();
            this.setEditable(true);
            getDataBox().addElementPropertyChangeListener(new PropertyChangeListener()
            {
                public void propertyChange(PropertyChangeEvent evt)
                {
                    if (isAdjusting)
                    {
                        return;
                    }

                    isAdjusting = true;

                    String name = TWaverUtil.getPropertyName(evt);

                    // An apply amount above the row's available amount is refused: a message is
                    // shown and the previous value is restored. For example, with 300 available,
                    // typing 350 brings back the old value.
                    if (PrepayGL.equalsIgnoreCase(name))
                    {
                        BB2Node node = (BB2Node) evt.getSource();
                        BigDecimal prepayTotal = (BigDecimal) node.getClientProperty(PrepayTotal);
                        BigDecimal prepayGL = (BigDecimal) node.getClientProperty(PrepayGL);
                        if (prepayGL.compareTo(prepayTotal) > 0)
                        {
                            CommonUI.showMessage(MultiplePrepayTable.this, AccountingUtil
                                    .getString("MultiplePrepayTable.ApplyOver"));
                            node.putClientProperty(PrepayGL, evt.getOldValue());
                        }
                    }

                    // Selecting or clearing any row rebuilds the check number field from all
                    // selected rows.
                    if ("HyperElementTable.Select".equalsIgnoreCase(name))
                    {
                        setChecks();
                    }
                    isAdjusting = false;
                }
            });
        }

        /**
         * Fixed preferred height of 50; the enclosing scroll pane reports 100.
         */
        public Dimension getPreferredSize()
        {
            Dimension d = super.getPreferredSize();
            d.height = 50;
            return d;
        }

        /**
         * Expects the PO-to-paid-prepayment map and adds one row per PO whose paid minus applied
         * amount is not zero, setting both the available and the apply amount to that difference.
         * For example, 500 paid and 200 applied give a row showing 300 and 300. Other argument
         * types add nothing.
         */
        public void installTableData(Object data)
        {
            if (data instanceof Map)
            {
                Map map = (Map) data;
                Iterator it = map.keySet().iterator();
                while (it.hasNext())
                {
                    String poNumber = (String) it.next();
                    BigDecimal prepayGL = (BigDecimal) map.get(poNumber);
                    // The applied map must hold the same keys; init adds and removes entries in
                    // both maps together.
                    BigDecimal prepayApplay = apPrepayApplyMap.get(poNumber);
                    BigDecimal prepay = prepayGL.subtract(prepayApplay);
                    if (prepay.compareTo(BigDecimal.ZERO) != 0)
                    {
                        BB2Node node = new BB2Node();
                        node.putClientProperty(PONumber, poNumber);
                        node.putClientProperty(PrepayTotal, prepay);
                        node.putClientProperty(PrepayGL, prepay);
                        getDataBox().addElement(node);
                    }
                }
            }
        }
    }
}
