/*
 * Opens a window for entering opening ("new") debit and credit balances for balance-sheet
 * accounts, shown as a chart-of-accounts tree table next to each account's current balances for a
 * chosen month. initData loads the accounts, the current balances and the company units per
 * account, and fillZero then seeds the new balances. A user edit to a new debit or credit fires
 * the element property listener, which stores the amount in that node's per-unit map, sums it up
 * through the parent nodes and refreshes the totals. save turns the per-unit maps into an
 * AccountBalanceAgent keyed by company unit and account number and sends it to the server. All
 * balances live as client properties on the tree nodes under the KEY_ constants.
 */
package bb.gui.company.acc.balance;

import bb.common.AccountBalanceAgent;
import bb.common.AccountsChartVO;
import bb.common.BB2DoubleCost;
import bb.common.BB2DoubleString;
import bb.common.CompanyUnitAccountPK;
import bb.common.CompanyVO;
import bb.common.MonthBalanceResult;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.FontStyle;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.ChartOfAccountTreeTable;
import bb.gui.acc.gl.GLActionManager;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.init.WizardUI;
import bb.gui.conf.node.AccountsChartNode;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.editor.TwoDigitBigDecimalEditor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumnModel;

import twaver.EditableFilter;
import twaver.Element;
import twaver.TWaverUtil;
import twaver.table.TTableColumn;

/**
 * Dialog that owns the table, the totals bar and the month combo. Its balance data is held on the
 * table's nodes, not in fields. isInit, fixed at construction, selects one of two save paths.
 * Without isInit, save asks for confirmation and then opens the resulting ledger entry. With
 * isInit, save first clears all general ledger and does not confirm.
 */
public class SetupBalanceUI extends ClientUI
{

    /**
     * These keys serve both as node client-property names and as table column names:
     * isCellEditable compares a column's client-property key with them, and getColumnByName looks
     * columns up by them. CURRENT keys hold the loaded balances for the selected month; NEW keys
     * hold the balances being entered.
     */
    public static final String KEY_NEW_BALANCE_CREDIT = "new.balance.credit";
    public static final String KEY_NEW_BALANCE_DEBIT = "new.balance.debit";
    public static final String KEY_NEW_BALANCE_ORGCREDIT = "new.balance.orgCredit";
    public static final String KEY_NEW_BALANCE_ORGDEBIT = "new.balance.orgDebit";
    public static final String KEY_CURRENT_BALANCE_CREDIT = "current.balance.credit";
    public static final String KEY_CURRENT_BALANCE_DEBIT = "current.balance.debit";
    public static final String KEY_CURRENT_BALANCE_ORGCREDIT = "current.balance.orgCredit";
    public static final String KEY_CURRENT_BALANCE_ORGDEBIT = "current.balance.orgDebit";
    /**
     * Each MAP key holds a Map from a company-unit identifier to an amount for one account. save
     * reads these maps, not the single NEW values, so a NEW value that never reached its map is
     * not sent. Manual edits and fillToCurrent use the identifier "0".
     */
    public static final String KEY_NEW_BALANCE_CREDIT_MAP = "new.balance.credit.map";
    public static final String KEY_NEW_BALANCE_DEBIT_MAP = "new.balance.debit.map";
    public static final String KEY_NEW_BALANCE_ORGCREDIT_MAP = "new.balance.orgcredit.map";
    public static final String KEY_NEW_BALANCE_ORGDEBIT_MAP = "new.balance.orgdebit.map";
    /**
     * btnSave is the pane's OK button. initData disables it, and the first edit to a new balance
     * enables it again.
     */
    private ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
    private JButton btnSave = buttonPane.getOkButton();
    private JScrollPane tableScrollPane = new JScrollPane();
    /**
     * Two editors: the plain two-digit editor for accounts with at most one company unit, and
     * BalanceEditor for accounts spread over several units. getCellEditor chooses between them.
     */
    private TwoDigitBigDecimalEditor bigDecimalEditor = new TwoDigitBigDecimalEditor();
    private BalanceEditor balanceEditor = new BalanceEditor();
    private JRadioButton orgTotalButton = new JRadioButton();
    private HashSet<AccountsChartNode> parentChartWithBalanceNodes = new HashSet();
    /**
     * Table subclass that leaves income and expense accounts out of the tree, limits editing to
     * the account's own side and picks a per-unit editor for the new-balance columns.
     */
    private ChartOfAccountTreeTable table = new ChartOfAccountTreeTable()
    {

        @Override
        protected String getElementResourceFile()
        {
            return ("/bb/gui/conf/resource/AccountsChartBalanceNode.xml");
        }

        @Override
        public void setVO( ArrayList vo )
        {
            // Runs in two passes because a child can come before its parent in the list: every
            // kept account gets a node first, and only then are children linked to parents by
            // account number.
            getDataBox().clear();
            Iterator it = vo.iterator();
            while (it.hasNext()) {
                AccountsChartVO item = (AccountsChartVO) it.next();
                String accountType = item.getAccountType();
                if (accountType.startsWith("E") || accountType.startsWith("R")) // skip income and expense type accounts
                {
                    continue;
                }
                // The description shown is replaced by the one AccountPickPane gives for the
                // account number.
                item.setDescription(AccountPickPane.getDescriptionForAccount(item.getAccountNumber()));
                getDataBox().addElement(new AccountsChartNode(item));
            }

            it = vo.iterator();
            while (it.hasNext()) {
                AccountsChartVO item = (AccountsChartVO) it.next();
                // Accounts with a null or empty up-level account are not linked and stay directly
                // under the hidden root.
                if (item.getUpLevelAccount() == null || "".equals(item.getUpLevelAccount())) {
                    continue;
                }
                Element parent = getDataBox().getElementByName(item.getUpLevelAccount());
                // The contains check skips children whose parent was filtered out (an E or R
                // parent), so such accounts stay at the root.
                // A child of type E or R under a kept parent was skipped in the first pass, so
                // its lookup returns null and it is left out here.
                Element child = getDataBox().getElementByName(item.getAccountNumber());
                if (parent != null && getDataBox().contains(parent) && child != null) {
                    child.setParent(parent);
                    // The parent gets the isLoaded client property once at least one child is
                    // attached to it.
                    parent.putClientProperty("isLoaded", Boolean.TRUE);
                }
            }
            // Expands the hidden root so that top-level accounts show as the first tree level.
            packColumns();
            getTree().expandRoot();
            getTree().setRootVisible(false);
        }

        @Override
        public boolean isCellEditable( int row, int column )
        {
            // Editing is first limited by the base table, which uses the editable filter set in
            // initComponents, so only nodes without children pass. After that, only the account's
            // own side can be edited. Example: an account whose debitOrCredit is "Debit" can edit
            // new debit and new original-currency debit, but not the credit columns. A column with
            // no element attribute is read-only.
            boolean superEditable = super.isCellEditable(row, column);
            if (superEditable) {
                Element element = getElementByRowIndex(row);
                AccountsChartVO vo = ( ( AccountsChartNode ) element ).getVO();
                TTableColumn columnObject = getColumnByIndex(column);
                if (columnObject.getElementAttribute() != null) {
                    String key = columnObject.getElementAttribute().getClientPropertyKey();
                    if (vo.getDebitOrCredit().toUpperCase().startsWith("D") && (key.equals(KEY_NEW_BALANCE_DEBIT) || key.equals(KEY_NEW_BALANCE_ORGDEBIT))) {
                        return true;
                    }
                    if (vo.getDebitOrCredit().toUpperCase().startsWith("C") && (key.equals(KEY_NEW_BALANCE_CREDIT) || key.equals(KEY_NEW_BALANCE_ORGCREDIT))) {
                        return true;
                    }
                }
                // Any other column of an editable row is read-only, including all four
                // current-balance columns.
                return false;
            } else {
                return superEditable;
            }
        }

        @Override
        public javax.swing.table.TableCellEditor getCellEditor( int row, int column )
        {
            // Only the four new-balance columns, 8 to 11, get the special editor logic. Columns 9
            // and 11 hold original-currency amounts, so the balance editor is switched to org mode
            // for them.
            if (column == 9 || column == 8 || column == 10 || column == 11) {
                if (column == 9 || column == 11) {
                    balanceEditor.setOrg(true);
                } else {
                    balanceEditor.setOrg(false);
                }
                // allCompanyUnitForAccount is loaded last in initData, so until it arrives every
                // cell uses the base editor.
                if (allCompanyUnitForAccount != null) {
                    AccountsChartNode element = ( AccountsChartNode ) getElementByRowIndex(row);
                    if (element != null) {
                        AccountsChartVO vo = element.getVO();
                        if (vo != null) {
                        	Set<BB2DoubleString> result = allCompanyUnitForAccount.get(vo.getAccountNumber());
                            // Example: an account mapped to units {A} or to none gets the plain
                            // two-digit editor, while one mapped to {A, B} gets BalanceEditor,
                            // which is loaded with the table, the unit set, the row's node and the
                            // debit or credit side.
                            if (result == null || result.isEmpty()
                                    || result.size() == 1) {
                                return bigDecimalEditor;
                            } else {
                                balanceEditor.setTreeTable(table);
                                balanceEditor.setCompanyUnits(result);
                                balanceEditor.setElement(element);
                                // Columns 8 and 9 are the new debit columns; 10 and 11 are
                                // the new credit columns.
                                balanceEditor.setDebit(column == 8 || column == 9);
                                return balanceEditor;
                            }
                        }
                    }
                }
            }
            // Covers columns outside 8 to 11 and new-balance cells whose node, value object or
            // unit map is missing.
            return super.getCellEditor(row, column);
        }
    };
    private DisplayTextField txtCompanyName = new DisplayTextField();
    private DisplayTextField txtCurrency = new DisplayTextField();
    private bb.gui.base.GLMonthComboBox cbMonth = new bb.gui.base.GLMonthComboBox();
    private JLabel lbTotal = new JLabel(CompanySettingsUtil.getString("SetupBalanceUI.Totals"), JLabel.RIGHT);
    private DisplayTextField txtTotalCurrentDebit = new DisplayTextField(JTextField.RIGHT);
    private DisplayTextField txtTotalCurrentCredit = new DisplayTextField(JTextField.RIGHT);
    private DisplayTextField txtTotalNewDebit = new DisplayTextField(JTextField.RIGHT);
    private DisplayTextField txtTotalNewCredit = new DisplayTextField(JTextField.RIGHT);
    private JLabel lbScrollBar = new JLabel();
    /**
     * When true, initComponents leaves the original-currency toggle out and save uses the
     * initialization path. It must be set before initComponents runs.
     */
    private boolean isInit = false;
    private JPanel totalPane = new JPanel();
    JPanel centerPane = new JPanel(new BorderLayout(10, 10));
    // -2.0: preferred size, -1.0: fill
    double[] rows = {-2.0};
    /**
     * Seven columns with only index 1, the company name, taking up spare width. Six of them hold
     * components.
     */
    double[] columns = {-2.0, -1.0, -2.0,
        -2.0, -2.0, -2.0, -2.0};
    JPanel topPane = new JPanel(new TableLayoutEx(columns, rows, 10, 10));
    /**
     * Maps each account number to the company units it is booked under. fillZero uses it to seed a
     * zero per unit, and getCellEditor uses it to choose an editor.
     */
    private Map<String,Set<BB2DoubleString>> allCompanyUnitForAccount = null;
    /**
     * Guards the property listener against re-entry: writing parent sums fires the same property
     * events, and while this flag is true the listener ignores them.
     */
    private boolean calculateParentBalance = false;

    /**
     * 创建一个SetupBalanceUI的新实例。
     */
    public SetupBalanceUI()
    {
        // Opens in the normal mode, not the initialization mode.
        this(false);
    }

    /**
     * 创建一个SetupBalanceUI的新实例。
     */
    public SetupBalanceUI( boolean init )
    {
        // This must come before initComponents, which reads isInit to decide whether the
        // original-currency toggle is added.
        isInit = init;
        initComponents();
        try {
            // initData loads everything, and fillZero(false) then zeroes the seeded nodes without
            // asking. A server failure skips fillZero, reports the error and closes the window.
            initData();
            fillZero(false);
        } catch (ServerActionException ex) {
            ClientUtil.showException(this, ex);
            // The dispose call is queued to the event thread, so the constructor still finishes,
            // including setupWindow, before the window is closed.
            SwingUtilities.invokeLater(new Runnable()
            {

                public void run()
                {
                    dispose();
                }
            });
        }

        ClientUtil.setupWindow(this);
    }

    private void initComponents()
    {
        setTitle(CompanySettingsUtil.getString("SetupBalanceUI.Title"));
        add(buttonPane, BorderLayout.SOUTH);
        centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        add(centerPane, BorderLayout.CENTER);
        centerPane.add(tableScrollPane, BorderLayout.CENTER);
        // Puts the table in the scroll pane. initColumns then regroups its headers, and every
        // listener below is attached after the columns are in place.
        tableScrollPane.getViewport().add(table);
        table.getTree().setRootVisible(false);
        initColumns();
        // Only nodes without children can be edited, since parent amounts are sums that
        // calculateParentBalance keeps up to date.
        table.setEditableFilter(new EditableFilter()
        {

            public boolean isEditable( Element element )
            {
                Collection children = element.getChildren();
                return (children == null || children.isEmpty());
            }
        });
        BB2UIButton btnFillZero = new BB2UIButton(IconStore.RESET_ICON);
        btnFillZero.setText(CompanySettingsUtil.getString("SetupBalanceUI.Fillzeroforemptybalances"));
        buttonPane.getLeftButtonPane().add(btnFillZero);
        btnFillZero.addActionListener(new ActionListener()
        {

            public void actionPerformed( ActionEvent e )
            {
                // Zeroes the seeded nodes after the user confirms.
                fillZero(true);
            }
        });
        BB2UIButton btnFillToCurrent = new BB2UIButton(IconStore.RESET_ICON);
        btnFillToCurrent.setText(CompanySettingsUtil.getString("SetupBalanceUI.FillToCurrent"));
        buttonPane.getLeftButtonPane().add(btnFillToCurrent);
        btnFillToCurrent.addActionListener(new ActionListener()
        {

            public void actionPerformed( ActionEvent e )
            {
                // Copies current balances into new balances after the user confirms.
                fillToCurrent(true);
            }
        });
        orgTotalButton.setText(CompanySettingsUtil.getString("SetupBalanceUI.ShowOriginalCurrencyBalance"));
        // In initialization mode the toggle is not shown, so the original-currency columns stay
        // hidden as initColumns left them.
        if (!isInit) {
            buttonPane.getLeftButtonPane().add(orgTotalButton);
        }
        orgTotalButton.addActionListener(new ActionListener()
        {

            public void actionPerformed( ActionEvent e )
            {
                // All four original-currency columns, new and current, are shown or hidden
                // together. This changes the visible column count that updateTotalNumbers checks.
                table.getTableModel().getColumnByName(KEY_NEW_BALANCE_ORGDEBIT).setVisible(orgTotalButton.isSelected());
                table.getTableModel().getColumnByName(KEY_NEW_BALANCE_ORGCREDIT).setVisible(orgTotalButton.isSelected());

                table.getTableModel().getColumnByName(KEY_CURRENT_BALANCE_ORGDEBIT).setVisible(orgTotalButton.isSelected());
                table.getTableModel().getColumnByName(KEY_CURRENT_BALANCE_ORGCREDIT).setVisible(orgTotalButton.isSelected());
            }
        });
        btnSave.setIcon(IconStore.SAVE_ICON);
        btnSave.setText(CompanySettingsUtil.getString("SetupBalanceUI.Save"));
        btnSave.addActionListener(new ActionListener()
        {

            public void actionPerformed( ActionEvent e )
            {
                // Passes true, so a successful save closes the window.
                save(true);
            }
        });
        // top pane
        txtCurrency.setColumns(10);
        txtCurrency.setHorizontalAlignment(JTextField.CENTER);

        topPane.add(new JLabel(CompanySettingsUtil.getString("SetupBalanceUI.Company")), "0,0");
        topPane.add(txtCompanyName, "1,0");
        topPane.add(new JLabel(CompanySettingsUtil.getString("SetupBalanceUI.Currency")), "2,0");
        topPane.add(txtCurrency, "3,0");
        topPane.add(new JLabel(CompanySettingsUtil.getString("SetupBalanceUI.Month")), "4,0");
        topPane.add(cbMonth, "5,0");
        centerPane.add(topPane, BorderLayout.NORTH);

        // The totals bar has fourteen columns: a spacer and the "Totals" label, then four
        // label-and-field pairs with spacers between them, and a trailing label at 13. Only the
        // field columns 3, 6, 9 and 12 stretch.
        double[] layoutRows = new double[]
        {-2.0};
        double[] layoutColumns = new double[]
        {-2.0, -2.0, -2.0,
            -1.0, -2.0,
            -2.0, -1.0,
            -2.0, -2.0,
            -1.0, -2.0,
            -2.0, -1.0, -2.0};

        totalPane.setLayout(new TableLayoutEx(layoutColumns, layoutRows, 2, 0));
        centerPane.add(totalPane, BorderLayout.SOUTH);
        totalPane.add(new JLabel("  "), "0,0");
        totalPane.add(lbTotal, "1,0");
        totalPane.add(new JLabel(CompanySettingsUtil.getString("SetupBalanceUI.TotalCurrentDebit")), "2,0");
        totalPane.add(txtTotalCurrentDebit, "3,0");
        totalPane.add(new JLabel("  "), "4,0");
        totalPane.add(new JLabel(CompanySettingsUtil.getString("SetupBalanceUI.TotalCurrentCredit")), "5,0");
        totalPane.add(txtTotalCurrentCredit, "6,0");
        totalPane.add(new JLabel("  "), "7,0");
        totalPane.add(new JLabel(CompanySettingsUtil.getString("SetupBalanceUI.TotalNewDebit")), "8,0");
        totalPane.add(txtTotalNewDebit, "9,0");
        totalPane.add(new JLabel("  "), "10,0");
        totalPane.add(new JLabel(CompanySettingsUtil.getString("SetupBalanceUI.TotalNewCredit")), "11,0");
        totalPane.add(txtTotalNewCredit, "12,0");
        totalPane.add(lbScrollBar, "13,0");

        table.getColumnModel().addColumnModelListener(new TableColumnModelListener() {
          public void columnMarginChanged(ChangeEvent e) {
          }

          public void columnRemoved(TableColumnModelEvent e) {
          }

          public void columnMoved(TableColumnModelEvent e) {
          }

          public void columnAdded(TableColumnModelEvent e) {
          }

          public void columnSelectionChanged(ListSelectionEvent e) {
          }
        });
        // This is how a table edit reaches the balance model. The listener watches element
        // properties in the data box.
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener()
        {

            public void propertyChange( PropertyChangeEvent evt )
            {
                String propertyName = TWaverUtil.getPropertyName(evt);
                // A property event fired by calculateParentBalance's own writes to parent nodes
                // lands here and is dropped.
                if (calculateParentBalance) {
                    return;
                }
                // Only base-currency new debit and credit changes are put into the maps and
                // summed; original-currency edits stop here.
                if (propertyName.equalsIgnoreCase(KEY_NEW_BALANCE_CREDIT) || propertyName.equalsIgnoreCase(KEY_NEW_BALANCE_DEBIT)) {
                    AccountsChartNode element = ( AccountsChartNode ) evt.getSource();
                    calculateParentBalance = true;
                    // Chooses the per-unit map that matches the edited side.
                    String key = propertyName.equalsIgnoreCase(KEY_NEW_BALANCE_CREDIT) ? KEY_NEW_BALANCE_CREDIT_MAP : KEY_NEW_BALANCE_DEBIT_MAP;
                    Map<String, BigDecimal> valueMap = ( Map<String, BigDecimal> ) element.getClientProperty(key);
                    // The edited value is stored under unit key "0" and then written back to the
                    // node.
                    valueMap.put("0", ( BigDecimal ) evt.getNewValue());
                    element.putClientProperty(key, valueMap);
                    // Sums the same property up through every ancestor while the flag keeps the
                    // listener from re-entering.
                    calculateParentBalance(element, propertyName);
                    calculateParentBalance = false;
                    // The totals are recomputed after the parents are updated, because the totals
                    // read only top-level rows.
                    updateTotalNumbers();
                    btnSave.setEnabled(true);
                }
            }
        });
// 显示上个月
        if (cbMonth.getItemCount() > 1) {
            // Moves the selection one item further, if such an item exists. Example: index 0 of
            // three items becomes index 1; with two items and index 1 selected, it stays at 1.
            // This runs before the item listener is attached, so it does not trigger a reload.
            int i = cbMonth.getSelectedIndex();
            if (cbMonth.getModel().getSize() > i + 1) {
                i++;
            }
            cbMonth.setSelectedIndex(i);
        } else {
            try {
                // With at most one month in the list, an error about the missing previous month is
                // shown only for a company whose init step is Finished, or for the company "test".
                CompanyVO co = CompanySettingServerActionManager.getInstance().getCompanySettings();
                boolean inited = co.getInitStep() != null && WizardUI.Finished.equalsIgnoreCase(co.getInitStep());
                boolean testCompany = ClientContext.getCompany().equalsIgnoreCase("test");
                if (inited || testCompany) {
                    CommonUI.showError(cbMonth, CompanySettingsUtil.getString("SetupBalanceUI.NoLastMonth"));
                }
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }
        }

        cbMonth.addItemListener(new ItemListener()
        {

            // oldIndex keeps the index of the item just deselected, so a refused change can be
            // undone. adjusting marks that undo so the nested selection event does not reload.
            private int oldIndex = 0;
            private boolean adjusting = false;

            public void itemStateChanged( ItemEvent e )
            {
                // Swing sends DESELECTED for the old item before SELECTED for the new one, so
                // oldIndex is set by the time the confirmation below needs it.
                if (e.getStateChange() == ItemEvent.DESELECTED) // changing
                { // 记录当前选择的行数
                    DefaultComboBoxModel model = (DefaultComboBoxModel) cbMonth.getModel();
                    oldIndex = model.getIndexOf(e.getItem());
                }

                if (e.getStateChange() == ItemEvent.SELECTED) {
                    boolean canContinue = true;
                    // Choosing index 0 needs an explicit yes; any other index goes ahead directly.
                    if (cbMonth.getSelectedIndex() == 0) {

                        int answer = CommonUI.showWarningConfirm(
                                cbMonth,
                                CompanySettingsUtil.getString("SetupBalanceUI.CurrentMonthWarning")
                                + CompanySettingsUtil.getString("SetupBalanceUI.LastMonthConfirm")
                                + CompanySettingsUtil.getString("SetupBalanceUI.nnContinue"), JOptionPane.YES_NO_OPTION);

                        if (answer == JOptionPane.YES_OPTION) {
                            canContinue = true;
                        } else {
                            // setSelectedIndex fires nested item events inside this call. With
                            // adjusting set, the nested SELECTED event skips the reload.
                            adjusting = true;
                            cbMonth.setSelectedIndex(oldIndex);
                            adjusting = false;
                            canContinue = false;
                        }
                    } else {
                        canContinue = true;
                    }
                    // Runs for an accepted change that is not the undo step: the new balances are
                    // zeroed without a prompt, and then the new month's current balances are
                    // loaded.
                    if (canContinue && !adjusting) {
                        try {
                            /*
                             * 根据月份填写余额 首先填写0，然后根据月份取得数据
                             *
                             */
                            fillZero(false);
                            // The current balances are loaded after zeroing, so the new balances
                            // from the previous month do not carry over to the seeded nodes.
                            initCurrentBalances();

                        } catch (ServerActionException ex) {
                            ClientUtil.showException(cbMonth, ex);
                        }
                    }
                }
            }
        });

        txtTotalCurrentCredit.setFont(FontStyle.getInstance().getEnglishHighlightFont());
        txtTotalCurrentDebit.setFont(FontStyle.getInstance().getEnglishHighlightFont());
        txtTotalNewCredit.setFont(FontStyle.getInstance().getEnglishHighlightFont());
        txtTotalNewDebit.setFont(FontStyle.getInstance().getEnglishHighlightFont());
    }

    /**
     * Sets the parent's value to the sum of its direct children's values for the property,
     * skipping values that are not BigDecimal, such as null, and then repeats one level up. A node
     * with no parent ends the recursion. Example: children at 100 and 250.50 give the parent
     * 350.50, and the grandparent is then re-summed from its own children, this one included.
     */
    private void calculateParentBalance( AccountsChartNode element, String propertyName )
    {
        if (element == null) {
            return;
        }
        AccountsChartNode parent = ( AccountsChartNode ) element.getParent();
        if (parent == null) {
            return;
        }
        BigDecimal total = BigDecimal.ZERO;
        Iterator it = parent.children();
        while (it.hasNext()) {
            AccountsChartNode child = ( AccountsChartNode ) it.next();
            Object value = child.getClientProperty(propertyName);
            if (value instanceof BigDecimal) {
                total = total.add(( BigDecimal ) value);
            }
        }
        parent.putClientProperty(propertyName, total);
        // go up
        calculateParentBalance(parent, propertyName);
    }

    /**
     * Only top-level rows are added, because each parent already holds the sum of its children;
     * adding the leaves as well would count each amount twice.
     */
    private void updateTotalNumbers()
    {
        // Twelve visible columns means the original-currency columns are shown. Base-currency
        // amounts then sit at 4 and 6 for current debit and credit and at 8 and 10 for new debit
        // and credit, and the odd columns between them are skipped. With the original-currency
        // columns hidden, the same four totals come from columns 4 to 7.
        if (table.getColumnCount() == 12) {
            for (int column = 4; column <= 10; column++) {
                // 计算该列上所有值
                BigDecimal total = BigDecimal.ZERO;
                for (int row = 0; row < table.getRowCount(); row++) {
                    AccountsChartNode element = ( AccountsChartNode ) table.getElementByRowIndex(row);
                    AccountsChartVO vo = element.getVO();

                    String parentNumber = vo.getUpLevelAccount();
                    boolean topLevelAccount = parentNumber == null || parentNumber.trim().isEmpty();
                    if (topLevelAccount) {
                        Object value = table.getValueAt(row, column);
                        // Only the even columns are added up, so the odd columns within 5 to 9
                        // still loop but stay at zero and are never shown.
                        if (value instanceof BigDecimal && (column == 10 || column == 8
                                || column == 6 || column == 4)) {
                            BigDecimal number = ( BigDecimal ) value;

                            total = total.add(number);
                        }
                    }
                }
                if (column == 10) {
                    txtTotalNewCredit.setText(ClientUtil.getNumberStringWithTwoDigits(total));
                }
                if (column == 8) {
                    txtTotalNewDebit.setText(ClientUtil.getNumberStringWithTwoDigits(total));
                }
                if (column == 6) {
                    txtTotalCurrentCredit.setText(ClientUtil.getNumberStringWithTwoDigits(total));
                }
                if (column == 4) {
                    txtTotalCurrentDebit.setText(ClientUtil.getNumberStringWithTwoDigits(total));
                }

            }
        } else {
            // Layout without the original-currency columns: 4 current debit, 5 current credit, 6
            // new debit, 7 new credit.
            for (int column = 4; column <= 7; column++) {
                // 计算该列上所有值
                BigDecimal total = BigDecimal.ZERO;
                for (int row = 0; row < table.getRowCount(); row++) {
                    AccountsChartNode element = ( AccountsChartNode ) table.getElementByRowIndex(row);
                    AccountsChartVO vo = element.getVO();

                    String parentNumber = vo.getUpLevelAccount();
                    boolean topLevelAccount = parentNumber == null || parentNumber.trim().isEmpty();
                    if (topLevelAccount) {
                        Object value = table.getValueAt(row, column);
                        if (value instanceof BigDecimal) {
                            BigDecimal number = ( BigDecimal ) value;

                            total = total.add(number);
                        }
                    }
                }
                if (column == 7) {
                    txtTotalNewCredit.setText(ClientUtil.getNumberStringWithTwoDigits(total));
                }
                if (column == 6) {
                    txtTotalNewDebit.setText(ClientUtil.getNumberStringWithTwoDigits(total));
                }
                if (column == 5) {
                    txtTotalCurrentCredit.setText(ClientUtil.getNumberStringWithTwoDigits(total));
                }
                if (column == 4) {
                    txtTotalCurrentDebit.setText(ClientUtil.getNumberStringWithTwoDigits(total));
                }
            }
        }
        // The formatted texts are compared, so totals that agree to two decimals count as equal.
        // Example: 1,000.00 against 999.99 colors both current fields with the warning color.
        if (!txtTotalCurrentCredit.getText().equalsIgnoreCase(txtTotalCurrentDebit.getText())) {
            txtTotalCurrentCredit.setForeground(ColorStore.BACKGROUND_WARNING_FIELD);
            txtTotalCurrentDebit.setForeground(ColorStore.BACKGROUND_WARNING_FIELD);
        } else {
            txtTotalCurrentCredit.setForeground(Color.black);
            txtTotalCurrentDebit.setForeground(Color.black);
        }
        // The same check applies to the new totals. save relies on this same text comparison
        // before it sends anything.
        if (!txtTotalNewCredit.getText().equalsIgnoreCase(txtTotalNewDebit.getText())) {
            txtTotalNewCredit.setForeground(ColorStore.BACKGROUND_WARNING_FIELD);
            txtTotalNewDebit.setForeground(ColorStore.BACKGROUND_WARNING_FIELD);
        } else {
            txtTotalNewCredit.setForeground(Color.black);
            txtTotalNewDebit.setForeground(Color.black);
        }
    }

    /**
     * The existing columns are rebuilt into a groupable column model so the header can show two
     * group captions over them.
     */
    private void initColumns()
    {

        // Column 2 stays hidden whatever the later visibility toggles do.
        table.getColumnByIndex(2).setVisible(false);

        table.setEditable(true);

        GroupableTableColumnModel newModel = new GroupableTableColumnModel();
        TableColumnModel oldModel = table.getColumnModel();
        // The columns are copied in their current order, so the indices used by getCellEditor and
        // updateTotalNumbers stay as they were.
        for (int i = 0; i < oldModel.getColumnCount(); i++) {
            newModel.addColumn(oldModel.getColumn(i));
        }
        table.setColumnModel(newModel);
        table.getTableHeader().setUI(new GroupableTableHeaderUI());
        ColumnGroup groupNewBalance = new ColumnGroup(CompanySettingsUtil.getString("SetupBalanceUI.NewBalance"));
        // Groups the last four columns under the new-balance caption and the four before them
        // under the current-balance caption. This only works if the resource file puts those eight
        // balance columns last.
        groupNewBalance.add(newModel.getColumn(newModel.getColumnCount() - 1));
        groupNewBalance.add(newModel.getColumn(newModel.getColumnCount() - 2));
        groupNewBalance.add(newModel.getColumn(newModel.getColumnCount() - 3));
        groupNewBalance.add(newModel.getColumn(newModel.getColumnCount() - 4));
        newModel.addColumnGroup(groupNewBalance);
        ColumnGroup groupCurrentBalance = new ColumnGroup(CompanySettingsUtil.getString("SetupBalanceUI.CurrentBalance"));
        groupCurrentBalance.add(newModel.getColumn(newModel.getColumnCount() - 5));
        groupCurrentBalance.add(newModel.getColumn(newModel.getColumnCount() - 6));
        groupCurrentBalance.add(newModel.getColumn(newModel.getColumnCount() - 7));
        groupCurrentBalance.add(newModel.getColumn(newModel.getColumnCount() - 8));
        newModel.addColumnGroup(groupCurrentBalance);
        // The original-currency columns start hidden. The toggle button can show them again in the
        // normal mode.
        table.getTableModel().getColumnByName(KEY_NEW_BALANCE_ORGDEBIT).setVisible(false);
        table.getTableModel().getColumnByName(KEY_NEW_BALANCE_ORGCREDIT).setVisible(false);
        table.getTableModel().getColumnByName(KEY_CURRENT_BALANCE_ORGDEBIT).setVisible(false);
        table.getTableModel().getColumnByName(KEY_CURRENT_BALANCE_ORGCREDIT).setVisible(false);
    }

    /**
     * 刷新
     *
     */
    public void initData() throws ServerActionException
    {
        // Loads the chart of accounts in the client's language. setVO then drops the income and
        // expense accounts.
        Collection data = AccountingServerActionManager.getInstance().findAccountsChartsByCompanyUnit("", ClientContext.getLanguageCode(), "", "0", 0, Integer.MAX_VALUE);
        table.getDataBox().clear();
        table.setVO(new ArrayList(data));
        // All levels are expanded, so every account appears as a table row.
        table.getTree().expandAll();
        // The current balances are read for whatever month the combo holds at this point. If
        // nothing is selected, that step does nothing.
        initCurrentBalances();
        CompanyVO vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
        txtCompanyName.setText(vo.getCompanyName());
        txtCurrency.setText(vo.getCurrency());
        // Save stays disabled until a new debit or credit is edited.
        btnSave.setEnabled(false);
        // Loaded last, so fillZero, which the constructor calls after initData, can already seed
        // zeros per company unit.
        allCompanyUnitForAccount = CompanySettingServerActionManager.getInstance().getAllCompanyUnitsByAccountNumber();
    }

    /**
     * 刷新本月当前余额
     *
     */
    public void initCurrentBalances() throws ServerActionException
    {
        // With no month selected, the current balances and totals are left as they are.
        if (cbMonth.getSelectedItem() == null) {
            return;
        }
        String month = cbMonth.getSelectedItem().toString();
        Collection<MonthBalanceResult> balances = AccountingServerActionManager.getInstance().getAllAccountsChartBalanceByMonth(month);
        // Keyed by account number. If the server returns the same account twice, the later entry
        // wins.
        HashMap map = new HashMap();
        if (balances != null && !balances.isEmpty()) {
            Iterator iter = balances.iterator();
            while (iter.hasNext()) {
                MonthBalanceResult element = ( MonthBalanceResult ) iter.next();
                map.put(element.getAccountsChartVO().getAccountNumber(), element);
            }
        }
        Iterator data = table.getDataBox().iterator();
        while (data.hasNext()) {
            AccountsChartNode vo = ( AccountsChartNode ) data.next();
            AccountsChartVO acc = vo.getVO();
            String ga = acc.getAccountNumber();
            MonthBalanceResult agt = ( MonthBalanceResult ) map.get(ga);
            // An account with no result, or with a null amount, gets zero. Example: an account
            // missing from the month's results shows 0 in all four current columns.
            BigDecimal debit = agt != null && agt.getDebitBalance() != null ? agt.getDebitBalance() : BigDecimal.ZERO;
            BigDecimal credit = agt != null && agt.getCreditBalance() != null ? agt.getCreditBalance() : BigDecimal.ZERO;
            BigDecimal orgdebit = agt != null && agt.getOrgDebitBalance() != null ? agt.getOrgDebitBalance() : BigDecimal.ZERO;
            BigDecimal orgcredit = agt != null && agt.getOrgCreditBalance() != null ? agt.getOrgCreditBalance() : BigDecimal.ZERO;
            // Writes the base-currency debit and credit, then the original-currency pair.
            // setCurrentBalance may skip the original-currency pair.
            setCurrentBalance(vo, debit, true, false);
            setCurrentBalance(vo, credit, false, false);
            setCurrentBalance(vo, orgdebit, true, true);
            setCurrentBalance(vo, orgcredit, false, true);
        }
        // Totals are refreshed once, after every node has been updated.
        updateTotalNumbers();
    }

    /**
     * 把余额都设为0
     *
     */
    public void fillZero( boolean needConfirm )
    {
        // When needConfirm is false the prompt is skipped and the reset goes ahead; when true,
        // only a yes answer lets it run.
        int answer = 0;
        if (needConfirm) {
            answer = CommonUI.showWarningConfirm(this, CompanySettingsUtil.getString("SetupBalanceUI.ZeroConfirm"), JOptionPane.YES_NO_OPTION);
        }
        if (!needConfirm || (needConfirm && answer == JOptionPane.YES_OPTION)) {
        	Iterator<AccountsChartNode> it =  table.getDataBox().iterator();
        	AccountsChartNode element = null;
        	while (it.hasNext()) {
        		element = it.next();
                // Only nodes whose isEmpty() returns true are reset; the others keep their maps
                // and values.
                if (!element.isEmpty()) {
                    continue;
                }
                // New empty maps replace any earlier per-unit entries, so amounts from a previous
                // month or edit are dropped.
                Map<String, BigDecimal> debitMap = new HashMap<String, BigDecimal>();
                element.putClientProperty(KEY_NEW_BALANCE_DEBIT_MAP, debitMap);
                Map<String, BigDecimal> creditMap = new HashMap<String, BigDecimal>();
                element.putClientProperty(KEY_NEW_BALANCE_CREDIT_MAP, creditMap);
                Map<String, BigDecimal> orgdebitMap = new HashMap<String, BigDecimal>();
                element.putClientProperty(KEY_NEW_BALANCE_ORGDEBIT_MAP, orgdebitMap);
                Map<String, BigDecimal> orgcreditMap = new HashMap<String, BigDecimal>();
                element.putClientProperty(KEY_NEW_BALANCE_ORGCREDIT_MAP, orgcreditMap);
                // Each company unit of the account gets a zero on the account's own side, so save
                // sends one zero row per (unit, account). Example: a debit account under units A
                // and B ends with a debit map of {A: 0, B: 0} and an empty credit map. An account
                // with no known units keeps empty maps.
                if (allCompanyUnitForAccount != null) {
                    Set<BB2DoubleString> companyUnits = allCompanyUnitForAccount.get(element.getVO().getAccountNumber());
                    if (companyUnits != null && !companyUnits.isEmpty()) {
                        for (BB2DoubleString companyUnit : companyUnits) {
                            if (element.getVO().getDebitOrCredit().toLowerCase().startsWith("d")) {
                                debitMap.put(companyUnit.getIdentifier(), BigDecimal.ZERO);
                                debitMap.put(companyUnit.getIdentifier(), BigDecimal.ZERO);
                            }
                            if (element.getVO().getDebitOrCredit().toLowerCase().startsWith("c")) {
                                creditMap.put(companyUnit.getIdentifier(), BigDecimal.ZERO);
                                creditMap.put(companyUnit.getIdentifier(), BigDecimal.ZERO);
                            }
                        }
                    }
                }
                // Sets the displayed new base and original-currency amounts to zero on the
                // account's side. The other side is left unset.
                if (element.getVO().getDebitOrCredit().toLowerCase().startsWith("d")) {
                    element.putClientProperty(KEY_NEW_BALANCE_DEBIT, BigDecimal.ZERO);
                    element.putClientProperty(KEY_NEW_BALANCE_ORGDEBIT, BigDecimal.ZERO);
                }
                if (element.getVO().getDebitOrCredit().toLowerCase().startsWith("c")) {
                    element.putClientProperty(KEY_NEW_BALANCE_CREDIT, BigDecimal.ZERO);
                    element.putClientProperty(KEY_NEW_BALANCE_ORGCREDIT, BigDecimal.ZERO);
                }
            }
        }
    }

    /**
     * 把余额设为当前余额
     */
    public void fillToCurrent( boolean warning )
    {

        // When warning is false the copy runs without a prompt; otherwise only a yes answer starts
        // it.
        int answer = -1;
        if (warning) {
            answer = CommonUI.showWarningConfirm(this, CompanySettingsUtil.getString("SetupBalanceUI.FillToCurrentConfirm"), JOptionPane.YES_NO_OPTION);
        } else {
            answer = JOptionPane.YES_OPTION;
        }
        if (answer == JOptionPane.YES_OPTION) {
            Iterator<Element> it = table.getDataBox().iterator();
            while (it.hasNext()) {
                AccountsChartNode element = ( AccountsChartNode ) it.next();
                // Nodes are skipped by the same isEmpty() test as in fillZero.
                if (!element.isEmpty()) {
                    continue;
                }
                // Reads the node's current balance before its maps are replaced.
                BB2DoubleCost cost = getCurrentBalance(element);
                // Unlike fillZero, the new maps get only unit "0", not one entry for each company
                // unit of the account.
                Map<String, BigDecimal> debitMap = new HashMap<String, BigDecimal>();
                element.putClientProperty(KEY_NEW_BALANCE_DEBIT_MAP, debitMap);
                Map<String, BigDecimal> creditMap = new HashMap<String, BigDecimal>();
                element.putClientProperty(KEY_NEW_BALANCE_CREDIT_MAP, creditMap);
                Map<String, BigDecimal> orgdebitMap = new HashMap<String, BigDecimal>();
                element.putClientProperty(KEY_NEW_BALANCE_ORGDEBIT_MAP, orgdebitMap);
                Map<String, BigDecimal> orgcreditMap = new HashMap<String, BigDecimal>();
                element.putClientProperty(KEY_NEW_BALANCE_ORGCREDIT_MAP, orgcreditMap);
                // Example: a debit account with current debit 500 and current original-currency
                // debit 20 gets new debit 500 under "0" and new original-currency debit 20 under
                // "0". Null amounts become zero. An account whose side starts with neither d nor c
                // keeps empty maps.
                if (element.getVO().getDebitOrCredit().toLowerCase().startsWith( "d" )) {
                    BigDecimal current = cost.getAvgAmount() == null ? BigDecimal.ZERO : cost.getAvgAmount();
                    BigDecimal orgcurrent = cost.getStdAmount() == null ? BigDecimal.ZERO : cost.getStdAmount();
                    debitMap.put("0", current);
                    element.putClientProperty(KEY_NEW_BALANCE_DEBIT, current);
                    orgdebitMap.put("0", orgcurrent);
                    element.putClientProperty(KEY_NEW_BALANCE_ORGDEBIT, orgcurrent);
                } else if (element.getVO().getDebitOrCredit().toLowerCase().startsWith("c")) {
                    BigDecimal current = cost.getAvgAmount() == null ? BigDecimal.ZERO : cost.getAvgAmount();
                    BigDecimal orgcurrent = cost.getStdAmount() == null ? BigDecimal.ZERO : cost.getStdAmount();
                    creditMap.put("0", current);
                    element.putClientProperty(KEY_NEW_BALANCE_CREDIT, current);
                    orgcreditMap.put("0", orgcurrent);
                    element.putClientProperty(KEY_NEW_BALANCE_ORGCREDIT, orgcurrent);
                }
            }
        }
    }

    /**
     * Packs the account's current balance on its own side: avgAmount holds the base-currency
     * amount and stdAmount the original-currency amount. The original-currency amount is set only
     * when it is not null. If the side starts with neither d nor c, the cost is returned unfilled.
     */
    private BB2DoubleCost getCurrentBalance( Element element )
    {
        AccountsChartNode node = ( AccountsChartNode ) element;
        AccountsChartVO vo = node.getVO();
        BB2DoubleCost cost = new BB2DoubleCost();
        if (vo.getDebitOrCredit().toLowerCase().startsWith("d")) {
            BigDecimal avg = ( BigDecimal ) node.getClientProperty(KEY_CURRENT_BALANCE_DEBIT);
            BigDecimal std = ( BigDecimal ) node.getClientProperty(KEY_CURRENT_BALANCE_ORGDEBIT);
            cost.setAvgAmount(avg);
            if (std != null) {
                cost.setStdAmount(std);
            }
        }
        if (vo.getDebitOrCredit().toLowerCase().startsWith("c")) {
            BigDecimal avg = ( BigDecimal ) node.getClientProperty(KEY_CURRENT_BALANCE_CREDIT);
            BigDecimal std = ( BigDecimal ) node.getClientProperty(KEY_CURRENT_BALANCE_ORGCREDIT);
            cost.setAvgAmount(avg);
            if (std != null) {
                cost.setStdAmount(std);
            }
        }
        return cost;
    }

    /**
     * Stores one current-balance amount on the node, chosen by side and currency.
     */
    private void setCurrentBalance( Element element, BigDecimal balance, boolean debit, boolean isOrg )
    {

        AccountsChartNode node = ( AccountsChartNode ) element;
        if (debit) {
            if (isOrg) {
                // Original-currency amounts are stored only when the node's getItems() is the
                // empty string. Otherwise the property keeps whatever it held before.
                // Base-currency amounts are stored in every case.
                if (node.getItems().equalsIgnoreCase("")) {
                    node.putClientProperty(KEY_CURRENT_BALANCE_ORGDEBIT, balance);
                }
            } else {
                node.putClientProperty(KEY_CURRENT_BALANCE_DEBIT, balance);
            }
        } else {
            if (isOrg) {
                if (node.getItems().equalsIgnoreCase("")) {
                    node.putClientProperty(KEY_CURRENT_BALANCE_ORGCREDIT, balance);
                }
            } else {
                node.putClientProperty(KEY_CURRENT_BALANCE_CREDIT, balance);
            }
        }
    }

    /**
     * 保存期初余额
     */
    public boolean save( boolean dispose )
    {
        // Shows messages on failure.
        return save(dispose, true);
    }

    /**
     * 保存期初余额
     */
    public boolean save( boolean dispose, boolean display )
    {
        // debit must be equals to credit

        if (!txtTotalNewCredit.getText().equals(txtTotalNewDebit.getText())) {
            // The new totals must match as displayed text, which depends on updateTotalNumbers
            // having run after the last change. On a mismatch nothing is sent and false is
            // returned, with a message only if display is true.
            if (display) {
                CommonUI.showMessage(this, CompanySettingsUtil.getString("SetupBalanceUI.NotMatch"));
            }
            return false;
        }

        // The initialization path gathers the same four maps without asking for confirmation.
        if (isInit) {
            AccountBalanceAgent agent = new AccountBalanceAgent();
            agent.setMonthYear(cbMonth.getSelectedItem().toString());
            // Each map is keyed by (company unit, account number). One account can add several
            // rows, one for each unit in its per-unit map.
            Map<CompanyUnitAccountPK, BigDecimal> debitAccountBalance = new Hashtable<CompanyUnitAccountPK, BigDecimal>();

            Map<CompanyUnitAccountPK, BigDecimal> creditAccountBalance = new Hashtable<CompanyUnitAccountPK, BigDecimal>();
            Map<CompanyUnitAccountPK, BigDecimal> orgdebitAccountBalance = new Hashtable<CompanyUnitAccountPK, BigDecimal>();
            Map<CompanyUnitAccountPK, BigDecimal> orgcreditAccountBalance = new Hashtable<CompanyUnitAccountPK, BigDecimal>();
            // Every node is read, parents included; a node without per-unit maps adds nothing.
            Iterator it = table.getDataBox().iterator();
            while (it.hasNext()) {
                Object o = it.next();
                if (o instanceof AccountsChartNode) {
                    AccountsChartNode node = ( AccountsChartNode ) o;
                    String accountNumber = node.getVO().getAccountNumber();
                    Map<String, BigDecimal> debitMap = ( Map<String, BigDecimal> ) node.getClientProperty(KEY_NEW_BALANCE_DEBIT_MAP);
                    Map<String, BigDecimal> creditMap = ( Map<String, BigDecimal> ) node.getClientProperty(KEY_NEW_BALANCE_CREDIT_MAP);
                    Map<String, BigDecimal> orgdebitMap = ( Map<String, BigDecimal> ) node.getClientProperty(KEY_NEW_BALANCE_ORGDEBIT_MAP);
                    Map<String, BigDecimal> orgcreditMap = ( Map<String, BigDecimal> ) node.getClientProperty(KEY_NEW_BALANCE_ORGCREDIT_MAP);
                    // An original-currency amount is taken for each unit that has a base-currency
                    // amount, looked up under the same unit key.
                    if (debitMap != null && !debitMap.isEmpty()) {
                        for (String companyUnit : debitMap.keySet()) {
                            CompanyUnitAccountPK pk = new CompanyUnitAccountPK(companyUnit, accountNumber);
                            debitAccountBalance.put(pk, debitMap.get(companyUnit));
                            if (orgdebitMap != null && !orgdebitMap.isEmpty()) {
                                orgdebitAccountBalance.put(pk, orgdebitMap.get(companyUnit));
                            }
                        }
                    }
                    if (creditMap != null && !creditMap.isEmpty()) {
                        for (String companyUnit : creditMap.keySet()) {
                            CompanyUnitAccountPK pk = new CompanyUnitAccountPK(companyUnit, accountNumber);
                            creditAccountBalance.put(pk, creditMap.get(companyUnit));
                            if (orgcreditMap != null && !orgcreditMap.isEmpty()) {
                                orgcreditAccountBalance.put(pk, orgcreditMap.get(companyUnit));
                            }
                        }
                    }

                }
            }
            agent.setDebitAccountBalance(debitAccountBalance);
            agent.setCreditAccountBalance(creditAccountBalance);
            agent.setOrgDebitAccountBalance(orgdebitAccountBalance);
            agent.setOrgCreditAccountBalance(orgcreditAccountBalance);
            try {
                // The server is called only when there is at least one debit row and one credit
                // row. Otherwise nothing is sent, but the window still closes when asked and true
                // is returned.
                if (debitAccountBalance != null && debitAccountBalance.size() > 0 && creditAccountBalance != null
                        && creditAccountBalance.size() > 0) {
                    // When setChinaAccountSummary returns true, the user is asked for a ledger
                    // summary; cancelling stores an empty summary.
                    if( CompanySettingsUtil.setChinaAccountSummary() ) {
                        String text = CommonUI.getInputText(this, AccountingUtil.getString("SetupBalanceUI.InputSummary"), CompanySettingsUtil.getString("SetupBalanceUI.Title"));
                        agent.setGlSummary(text == null ? "" : text);
                    }
                    // 先删除所有总帐
                    AccountingServerActionManager.getInstance().deleteAllGeneralLedger();
                    // Runs after the delete, so the new opening balances replace all existing
                    // general ledger.
                    AccountingServerActionManager.getInstance().addAccountBalanceGL(agent);
                }
                // The window is closed only after the server calls succeed; a failure shows the
                // error, returns false and leaves the window open.
                if (dispose) {
                    dispose();
                }
            } catch (ServerActionException ex) {
                ClientUtil.showException(this, ex);
                return false;
            }
        } else {
            // The normal path asks first. Answering no skips all work and falls through to return
            // true.
            int answer = CommonUI.showWarningConfirm(this, CompanySettingsUtil.getString("SetupBalanceUI.Confirm"), JOptionPane.YES_NO_OPTION);
            // Builds the agent exactly as the initialization path does, but with no minimum row
            // count and no ledger delete.
            if (answer == JOptionPane.YES_OPTION) {
                AccountBalanceAgent agent = new AccountBalanceAgent();
                agent.setMonthYear(cbMonth.getSelectedItem().toString());
                Map<CompanyUnitAccountPK, BigDecimal> debitAccountBalance = new Hashtable<CompanyUnitAccountPK, BigDecimal>();

                Map<CompanyUnitAccountPK, BigDecimal> creditAccountBalance = new Hashtable<CompanyUnitAccountPK, BigDecimal>();
                Map<CompanyUnitAccountPK, BigDecimal> orgdebitAccountBalance = new Hashtable<CompanyUnitAccountPK, BigDecimal>();
                Map<CompanyUnitAccountPK, BigDecimal> orgcreditAccountBalance = new Hashtable<CompanyUnitAccountPK, BigDecimal>();
                Iterator it = table.getDataBox().iterator();
                while (it.hasNext()) {
                    Object o = it.next();
                    if (o instanceof AccountsChartNode) {
                        AccountsChartNode node = ( AccountsChartNode ) o;
                        String accountNumber = node.getVO().getAccountNumber();
                        Map<String, BigDecimal> debitMap = ( Map<String, BigDecimal> ) node.getClientProperty(KEY_NEW_BALANCE_DEBIT_MAP);
                        Map<String, BigDecimal> creditMap = ( Map<String, BigDecimal> ) node.getClientProperty(KEY_NEW_BALANCE_CREDIT_MAP);
                        Map<String, BigDecimal> orgdebitMap = ( Map<String, BigDecimal> ) node.getClientProperty(KEY_NEW_BALANCE_ORGDEBIT_MAP);
                        Map<String, BigDecimal> orgcreditMap = ( Map<String, BigDecimal> ) node.getClientProperty(KEY_NEW_BALANCE_ORGCREDIT_MAP);
                        if (debitMap != null && !debitMap.isEmpty()) {
                            for (String companyUnit : debitMap.keySet()) {
                                CompanyUnitAccountPK pk = new CompanyUnitAccountPK(companyUnit, accountNumber);
                                debitAccountBalance.put(pk, debitMap.get(companyUnit));
                                if (orgdebitMap != null && !orgdebitMap.isEmpty()) {
                                    orgdebitAccountBalance.put(pk, orgdebitMap.get(companyUnit));
                                }
                            }
                        }
                        if (creditMap != null && !creditMap.isEmpty()) {
                            for (String companyUnit : creditMap.keySet()) {
                                CompanyUnitAccountPK pk = new CompanyUnitAccountPK(companyUnit, accountNumber);
                                creditAccountBalance.put(pk, creditMap.get(companyUnit));
                                if (orgcreditMap != null && !orgcreditMap.isEmpty()) {
                                    orgcreditAccountBalance.put(pk, orgcreditMap.get(companyUnit));
                                }
                            }
                        }

                    }
                }
                agent.setDebitAccountBalance(debitAccountBalance);
                agent.setCreditAccountBalance(creditAccountBalance);
                agent.setOrgDebitAccountBalance(orgdebitAccountBalance);
                agent.setOrgCreditAccountBalance(orgcreditAccountBalance);
                if( CompanySettingsUtil.setChinaAccountSummary() ) {
                    String text = CommonUI.getInputText(this, AccountingUtil.getString("SetupBalanceUI.InputSummary"), CompanySettingsUtil.getString("SetupBalanceUI.Title"));
                    agent.setGlSummary(text == null ? "" : text);
                }
                try {
                    // A non-null ledger number returned by the server opens that entry's detail
                    // window.
                    String glNumber = AccountingServerActionManager.getInstance().addAccountBalanceGL(agent);
                    if (glNumber != null) {
                        GLActionManager.showGLDetailUI(this, glNumber);
                    }
                    // The window is closed only after a successful call; an exception returns
                    // false and keeps it open.
                    if (dispose) {
                        dispose();
                    }
                } catch (ServerActionException ex) {
                    ClientUtil.showException(this, ex);
                    return false;
                }
            }
        }
        return true;
    }

    public ButtonPane getButtonPane()
    {
        // Gives callers the bottom button pane, including the Save button.
        return buttonPane;
    }

    /**
     * 功能，更新下拉框的月份，选中当前月份的下一个月月份
     */
    public void setMonth()
    {
        // The month list is rebuilt and the item after the current month is selected. If the
        // current month is last, the selection stays on it; if it is not in the list, the index
        // stays at 0.
        cbMonth.removeAllItems();
        // Since the item listener is already attached, the selection changes below go through it
        // and may reload the balances, or ask for confirmation if index 0 ends up selected.
        cbMonth.refreshMonth();
        cbMonth.setSelectedItem(ClientUtil.getCurrentMonthYear());
        int i = cbMonth.getSelectedIndex() + 1;
        if (i < cbMonth.getItemCount()) {
            cbMonth.setSelectedIndex(i);
        }
        if (cbMonth.getItemCount() > 0) {
            // Sets the preferred size only when the list has items.
            cbMonth.setPreferredSize(new Dimension(120, 10));
        }
        // Company name and currency are refreshed as well; a server error is shown rather than
        // thrown.
        try {
            CompanyVO comVO = CompanySettingServerActionManager.getInstance().getCompanySettings();
            txtCompanyName.setText(comVO.getCompanyName());
            txtCurrency.setText(comVO.getCurrency());
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

    public boolean isBalance()
    {
        // The same text comparison of the new totals that save checks first.
        return txtTotalNewCredit.getText().equals(txtTotalNewDebit.getText());
    }

    public void setPaneBorder()
    {
        // Removes the empty padding that initComponents put around the center pane.
        centerPane.setBorder(null);

    }
}
