/*
 * Modal dialog that creates or edits one accounts-chart category for a balance-sheet or
 * profit/loss report. The user picks a parent category, a name and a visibility flag, and builds
 * two formulas by clicking: one for the main amount and one for the year balance. Each formula is
 * kept raw in a client property on its display field, while the field shows a readable form
 * produced by the owning AccountCategoryUI. The button handlers append tokens to the raw string
 * and then re-run the enable logic, so operands and operators alternate. On OK the values are
 * copied into the category object and sent to the accounting server, and the owning view is
 * refreshed; a server error rolls the object back and leaves the dialog open.
 */
package bb.gui.acc.gl.category;

import bb.common.AccountsChartCategoryVO;
import bb.common.AccountsChartVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.GLMonthWithEmptyComboBox;
import bb.gui.base.MultiLanguageComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import twaver.Element;
import twaver.swing.LabelValueLayout;

/**
 * Opened from AccountCategoryUI. Its data list feeds the category combos, and its tree-table
 * selection decides the parent in add mode and the category being edited in edit mode.
 */
public class AccountCategoryItemEditDialog extends JDialog {

    /**
     * Parent picker, built in the constructor from parent.data with true as its second argument,
     * unlike the two operand pickers, which pass false.
     */
    private AccountCategoryComboBox cbParent = null;
    private JTextField txtName = new JTextField();
    private JTextField txtIndex = new JTextField();
    /**
     * Shows the formula in readable form only. The raw formula that gets saved lives in its
     * "Formula" client property, so setText alone never changes what is stored.
     */
    private DisplayTextField txtFormula = new DisplayTextField();
    private AccountCategoryComboBox cbCategory = null;
    private JButton btnAddOperation = new BB2UIButton(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.AddArithmeticOperation"), null);
    /**
     * Only + and - are offered, which is why the enable logic and okAction check for just these
     * two trailing characters.
     */
    private JComboBox cbArithmeticOperation = new JComboBox(new String[]{"+", "-"});
    private JButton btnAddCategory = new BB2UIButton(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.AddCategory"), null);
    private JCheckBox cbVisibleInReport = new JCheckBox(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.ShowthisCategoryinBalanceSheet"), true);

    /**
     * Owning view: supplies the category data and tree selection, renders raw formulas through
     * getCategoryIDAndNameByID, and is refreshed after a successful save.
     */
    private AccountCategoryUI parent = null;
    private ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
    /**
     * True creates a new category; false edits the selected category in place.
     */
    private boolean add = true;
    /**
     * "BS" in any letter case routes saves to the balance-sheet server calls; any other value goes
     * to the profit/loss calls.
     */
    private String categoryReportType = "";
    /**
     * In add mode a fresh object; in edit mode the same object held by the selected tree element,
     * so okAction backs up its fields before overwriting them.
     */
    private AccountsChartCategoryVO result = null;
    private AmountTypeComboBox cbAmountType = new AmountTypeComboBox();
    private GLMonthWithEmptyComboBox cbGLmonth = new GLMonthWithEmptyComboBox();
    private AccountPickPane txtAccount = new AccountPickPane();
    private BB2UIButton btnAddAccount = new BB2UIButton(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.2AddAccount"), null);

    /**
     * These controls mirror the main formula controls above, but for the year balance formula,
     * stored under the "YearBalanceFormula" client property.
     */
    private DisplayTextField txtYearBalanceFormula = new DisplayTextField();
    private JComboBox cbYearBalanceArithmeticOperation = new JComboBox(new String[]{"+", "-"});
    private JButton btnAddYearBalanceOperation = new BB2UIButton(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.AddArithmeticOperation"), null);
    private AccountCategoryComboBox cbYearBalanceCategory = null;
    private JButton btnAddYearBalanceCategory = new BB2UIButton(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.AddCategory"), null);
    private AmountTypeComboBox cbYearBalanceAmountType = new AmountTypeComboBox();
    private AccountPickPane txtYearBalanceAccount = new AccountPickPane();
    private GLMonthWithEmptyComboBox cbYearBalanceGLmonth = new GLMonthWithEmptyComboBox();
    private BB2UIButton btnAddYearBalanceAccount = new BB2UIButton(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.2AddAccount"), null);

    /**
     * In edit mode this reads the last selected tree element without checking it, so a selection
     * must exist before the dialog is built; addRoot matters only in add mode.
     */
    public AccountCategoryItemEditDialog(AccountCategoryUI parent, boolean add, boolean addRoot, String categoryReportType) {
        super(ClientUtil.getWindowForComponent(parent));
        this.setModal(true);
        this.parent = parent;
        this.add = add;
        this.categoryReportType = categoryReportType;
        cbParent = new AccountCategoryComboBox(parent.data, true);
        cbCategory = new AccountCategoryComboBox(parent.data, false);
        cbYearBalanceCategory = new AccountCategoryComboBox(parent.data, false);
        if (add) {
            setTitle(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.AddCategory"));
            // With no selection, or more than one selected element, the new category goes to the
            // root; exactly one selected element becomes its parent.
            if (addRoot || parent.treeTable.getDataBox().getSelectionModel().size() != 1) {
                cbParent.setSelectedAccountsChartCategory(null);
            } else {
                Element selectedElement = parent.treeTable.getDataBox().getSelectionModel().lastElement();
                AccountsChartCategoryVO selectedParent = (AccountsChartCategoryVO) selectedElement.getUserObject();
                cbParent.setSelectedAccountsChartCategory(selectedParent);
            }
            result = new AccountsChartCategoryVO();
            result.setReportType(this.categoryReportType);
            // Categories created here are always marked as not predefined.
            result.setPredefined(false);
        } else {
            setTitle(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.EditCategory"));
            Element selectedElement = parent.treeTable.getDataBox().getSelectionModel().lastElement();
            AccountsChartCategoryVO vo = (AccountsChartCategoryVO) selectedElement.getUserObject();
            Element parentElement = selectedElement.getParent();
            // A top-level category has no parent element, so the parent combo keeps its initial
            // value.
            if (parentElement != null) {
                AccountsChartCategoryVO parentVO = (AccountsChartCategoryVO) parentElement.getUserObject();
                cbParent.setSelectedAccountsChartCategory(parentVO);
            }
            cbVisibleInReport.setSelected(vo.isVisibleInReport());
            txtName.setText(vo.getCategoryName());
            // A null index is shown as an empty field rather than the text "null".
            txtIndex.setText((vo.getIndex() == null) ? "" : vo.getIndex() + "");
            txtFormula.setText(parent.getCategoryIDAndNameByID(vo.getFormula()));
            // The raw formula is stored beside the readable text so later appends build on the raw
            // form, not on the display string.
            txtFormula.putClientProperty("Formula", vo.getFormula());
            txtYearBalanceFormula.setText(parent.getCategoryIDAndNameByID(vo.getYearBalanceFormula()));
            txtYearBalanceFormula.putClientProperty("YearBalanceFormula", vo.getYearBalanceFormula());
            result = vo;
            // Removing the edited category from both operand pickers stops a formula from
            // referring to its own category.
            cbCategory.remove(vo);
            cbYearBalanceCategory.remove(vo);
        }
        // These calls must follow the client-property setup so the buttons match the loaded
        // formulas; in add mode the properties are still unset at this point.
        initFormulaButton();
        initYearBalanceFormulaButton();

        init();

        // Packing happens after init so the dialog is sized to the components added there.
        pack();
        ClientUtil.setupWindow(this);
    }

    private void init() {
        // LabelValueLayout pairs components in the order they are added, so each value below
        // follows its label, and a blank " " label is added before each operations panel to keep
        // the pairing.
        JPanel pane = new JPanel(new LabelValueLayout(10, 5, false));
        pane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        pane.add(new JLabel(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.ParentCategory")));
        pane.add(cbParent);

        pane.add(new JLabel(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.CategoryName")));
        pane.add(txtName);

        pane.add(new JLabel(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.Formula")));
        JButton btnClear = new DeleteButton();
        btnClear.setText("");
        JPanel formulaPane = new JPanel(new BorderLayout());
        pane.add(formulaPane);
        formulaPane.add(txtFormula);
        formulaPane.add(btnClear, BorderLayout.EAST);
        btnClear.addActionListener(new ActionListener() {

            // Clearing empties both the visible text and the raw formula, then recomputes which
            // add buttons are enabled from the emptied formula.
            public void actionPerformed(ActionEvent e) {
                txtFormula.setText("");
                txtFormula.putClientProperty("Formula", "");
                initFormulaButton();
            }
        });

        pane.add(new JLabel(" "));
        // Row 0 holds the operator choice, row 1 the category choice, and row 2 the amount type,
        // account and month; the last column holds the matching add button for each row.
        JPanel formulaOprationPane = new JPanel(new TableLayoutEx(new double[]{-1, -2, -2, -2}, new double[]{-2, -2, -2}, 5, 5));
        pane.add(formulaOprationPane);
        formulaOprationPane.add(cbArithmeticOperation, "0,0,2,0");
        formulaOprationPane.add(btnAddOperation, "3,0");
        formulaOprationPane.add(cbCategory, "0,1,2,1");
        formulaOprationPane.add(btnAddCategory, "3,1");
        formulaOprationPane.add(cbAmountType, "0,2");
        // The account text can't be typed directly; the add-account handler reads it through
        // txtAccount.getText().
        txtAccount.getTextField().setEditable(false);
        formulaOprationPane.add(txtAccount, "1,2");
        formulaOprationPane.add(cbGLmonth, "2,2");
        formulaOprationPane.add(btnAddAccount, "3,2");

        pane.add(new JLabel(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.YearBalanceFormula")));
        btnClear = new DeleteButton();
        btnClear.setText("");
        JPanel yearBalanceFormulaPane = new JPanel(new BorderLayout());
        pane.add(yearBalanceFormulaPane);
        yearBalanceFormulaPane.add(txtYearBalanceFormula);
        yearBalanceFormulaPane.add(btnClear, BorderLayout.EAST);
        btnClear.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                txtYearBalanceFormula.setText("");
                txtYearBalanceFormula.putClientProperty("YearBalanceFormula", "");
                initYearBalanceFormulaButton();
            }
        });

        pane.add(new JLabel(" "));
        JPanel yearBalanceFormulaOprationPane = new JPanel(new TableLayoutEx(new double[]{-1, -2, -2, -2}, new double[]{-2, -2, -2}, 5, 5));
        pane.add(yearBalanceFormulaOprationPane);
        yearBalanceFormulaOprationPane.add(cbYearBalanceArithmeticOperation, "0,0,2,0");
        yearBalanceFormulaOprationPane.add(btnAddYearBalanceOperation, "3,0");
        yearBalanceFormulaOprationPane.add(cbYearBalanceCategory, "0,1,2,1");
        yearBalanceFormulaOprationPane.add(btnAddYearBalanceCategory, "3,1");
        yearBalanceFormulaOprationPane.add(cbYearBalanceAmountType, "0,2");
        txtYearBalanceAccount.getTextField().setEditable(false);
        yearBalanceFormulaOprationPane.add(txtYearBalanceAccount, "1,2");
        yearBalanceFormulaOprationPane.add(cbYearBalanceGLmonth, "2,2");
        yearBalanceFormulaOprationPane.add(btnAddYearBalanceAccount, "3,2");


        btnAddCategory.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Without a selected category, nothing is appended.
                if (cbCategory.getSelectedAccountsChartCategory() == null) {
                    return;
                }
                // An unset (null) property fails the instanceof test and is treated as an empty
                // formula.
                Object rawFormula = txtFormula.getClientProperty("Formula");
                String formula = "";
                if (rawFormula instanceof String) {
                    formula = (String) rawFormula;
                }
                // Appends the category's Ii in parentheses; for example, "(3)+" with a selected
                // category whose Ii is 5 becomes "(3)+(5)".
                formula = formula + "(" + cbCategory.getSelectedAccountsChartCategory().getIi() + ")";
                // The readable text is always re-rendered from the whole raw formula, not patched.
                txtFormula.setText(parent.getCategoryIDAndNameByID(formula));
                txtFormula.putClientProperty("Formula", formula);
                initFormulaButton();
            }
        });

        btnAddOperation.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                Object rawFormula = txtFormula.getClientProperty("Formula");
                String formula = "";
                if (rawFormula instanceof String) {
                    formula = (String) rawFormula;
                }
                // Appends the chosen operator, e.g. "(3)" with "-" selected becomes "(3)-".
                formula = formula + cbArithmeticOperation.getSelectedItem();
                txtFormula.setText(parent.getCategoryIDAndNameByID(formula));
                txtFormula.putClientProperty("Formula", formula);
                initFormulaButton();
            }
        });

        btnAddAccount.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                String amountType = cbAmountType.getSelectedItem().toString();
                String account = txtAccount.getText();
                String glMonth = cbGLmonth.getSelectedItem().toString();
                // An empty account leaves the formula and button states unchanged.
                if (account.isEmpty()) {
                    return;
                }
                // For amount type text B and account 1001 this builds "B.<1001>"; the angle
                // brackets let okAction find account numbers later.
                String text = amountType + "." + "<" + account + ">";
                // An empty month choice leaves the month suffix off; otherwise the month text
                // follows a dot, as in "B.<1001>." plus the month.
                if (!"".equals(glMonth)) {
                    text += "." + glMonth;
                }
                Object rawFormula = txtFormula.getClientProperty("Formula");
                String formula = "";
                if (rawFormula instanceof String) {
                    formula = (String) rawFormula;
                }
                formula = formula + text;
                txtFormula.setText(parent.getCategoryIDAndNameByID(formula));
                txtFormula.putClientProperty("Formula", formula);
                initFormulaButton();
            }
        });

        // The three year-balance handlers below follow the same steps as the main ones, but read
        // and write the YearBalanceFormula property and the year-balance controls.
        btnAddYearBalanceCategory.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (cbYearBalanceCategory.getSelectedAccountsChartCategory() == null) {
                    return;
                }
                Object rawFormula = txtYearBalanceFormula.getClientProperty("YearBalanceFormula");
                String formula = "";
                if (rawFormula instanceof String) {
                    formula = (String) rawFormula;
                }
                formula = formula + "(" + cbYearBalanceCategory.getSelectedAccountsChartCategory().getIi() + ")";
                txtYearBalanceFormula.setText(parent.getCategoryIDAndNameByID(formula));
                txtYearBalanceFormula.putClientProperty("YearBalanceFormula", formula);
                initYearBalanceFormulaButton();
            }
        });

        btnAddYearBalanceOperation.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                Object rawFormula = txtYearBalanceFormula.getClientProperty("YearBalanceFormula");
                String formula = "";
                if (rawFormula instanceof String) {
                    formula = (String) rawFormula;
                }
                formula = formula + cbYearBalanceArithmeticOperation.getSelectedItem();
                txtYearBalanceFormula.setText(parent.getCategoryIDAndNameByID(formula));
                txtYearBalanceFormula.putClientProperty("YearBalanceFormula", formula);
                initYearBalanceFormulaButton();
            }
        });

        btnAddYearBalanceAccount.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                String amountType = cbYearBalanceAmountType.getSelectedItem().toString();
                String account = txtYearBalanceAccount.getText();
                String glMonth = cbYearBalanceGLmonth.getSelectedItem().toString();
                if (account.isEmpty()) {
                    return;
                }
                String text = amountType + "." + "<" + account + ">";
                if (!"".equals(glMonth)) {
                    text += "." + glMonth;
                }
                Object rawFormula = txtYearBalanceFormula.getClientProperty("YearBalanceFormula");
                String formula = "";
                if (rawFormula instanceof String) {
                    formula = (String) rawFormula;
                }
                formula = formula + text;
                txtYearBalanceFormula.setText(parent.getCategoryIDAndNameByID(formula));
                txtYearBalanceFormula.putClientProperty("YearBalanceFormula", formula);
                initYearBalanceFormulaButton();
            }
        });

        pane.add(new JLabel(" "));
        pane.add(cbVisibleInReport);

        // Focus is requested on a later event-queue turn, after construction has returned, rather
        // than during setup.
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                txtName.requestFocus();
            }
        });

        add(pane);
        add(buttonPane, BorderLayout.SOUTH);

        // Only the OK button is wired here; the standard pane built by ButtonPaneFactory provides
        // the other buttons.
        buttonPane.getOkButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                okAction();
            }
        });
    }

    /**
     * Enables the operand controls (category and account) when the raw formula is null-like per
     * ClientUtil.isNullObject or ends with an operator; the operator controls get the opposite
     * state. For "(3)" only the operator is enabled; for "(3)+" only the operands are.
     */
    private void initFormulaButton() {
        String formula = (String) txtFormula.getClientProperty("Formula");
        btnAddCategory.setEnabled(ClientUtil.isNullObject(formula) || formula.endsWith("+") || formula.endsWith("-"));
        cbCategory.setEnabled(btnAddCategory.isEnabled());
        btnAddOperation.setEnabled(!btnAddCategory.isEnabled());
        cbArithmeticOperation.setEnabled(btnAddOperation.isEnabled());
        btnAddAccount.setEnabled(btnAddCategory.isEnabled());
    }

    /**
     * Same alternation rule as initFormulaButton, applied to the year-balance formula and its
     * controls.
     */
    private void initYearBalanceFormulaButton() {
        String formula = (String) txtYearBalanceFormula.getClientProperty("YearBalanceFormula");
        btnAddYearBalanceCategory.setEnabled(ClientUtil.isNullObject(formula) || formula.endsWith("+") || formula.endsWith("-"));
        cbYearBalanceCategory.setEnabled(btnAddYearBalanceCategory.isEnabled());
        btnAddYearBalanceOperation.setEnabled(!btnAddYearBalanceCategory.isEnabled());
        cbYearBalanceArithmeticOperation.setEnabled(btnAddYearBalanceOperation.isEnabled());
        btnAddYearBalanceAccount.setEnabled(btnAddYearBalanceCategory.isEnabled());
    }

    private void okAction() {
        ClientUtil.trimWindowTextFields(this);
        // A name that is empty after trimming stops the save and leaves the dialog open.
        if (ClientUtil.isNullString(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.CategoryName"), this.txtName, this)) {
            return;
        }

        // These fields are copied before result is overwritten so the catch block can restore them
        // when the server call fails.
        AccountsChartCategoryVO backup = new AccountsChartCategoryVO();
        backup.setCategoryName(result.getCategoryName());
        backup.setFormula(result.getFormula());
        backup.setYearBalanceFormula(result.getYearBalanceFormula());
        backup.setVisibleInReport(result.isVisibleInReport());
        backup.setParentCategory(result.getParentCategory());
        result.setCategoryName(txtName.getText());
        Object rawFormula = txtFormula.getClientProperty("Formula");
        String formula = "";
        if (rawFormula instanceof String) {
            formula = (String) rawFormula;
        }
        // Drops a single trailing operator, so "(3)+(5)-" is saved as "(3)+(5)".
        if (formula.endsWith("+") || formula.endsWith("-")) {
            formula = formula.substring(0, formula.length() - 1);
        }
        result.setFormula(formula);

        Object rawYearBalanceFormula = txtYearBalanceFormula.getClientProperty("YearBalanceFormula");
        String yearBalanceFormula = "";
        if (rawYearBalanceFormula instanceof String) {
            yearBalanceFormula = (String) rawYearBalanceFormula;
        }
        if (yearBalanceFormula.endsWith("+") || yearBalanceFormula.endsWith("-")) {
            yearBalanceFormula = yearBalanceFormula.substring(0, yearBalanceFormula.length() - 1);
        }
        result.setYearBalanceFormula(yearBalanceFormula);
        result.setVisibleInReport(cbVisibleInReport.isSelected());

        // The parent is read from the combo, so the user may move an edited category under another
        // parent or to the root.
        AccountsChartCategoryVO parentVO = cbParent.getSelectedAccountsChartCategory();
        boolean needResetIndex = true;
        if (add) {
            needResetIndex = true;
        } else {
            needResetIndex = (parentVO != null && parentVO.getIi() != result.getParentCategory())
                    || (parentVO == null && result.getParentCategory() != null);
        }
        // No selected parent stores a null parent category, which makes the category top level.
        if (parentVO != null) {
            result.setParentCategory(parentVO.getIi());
        } else {
            result.setParentCategory(null);
        }

        try {
            if (add) {
                // Additions go to the balance-sheet call only for report type "BS"; every other
                // type is added as profit/loss.
                if (categoryReportType.equalsIgnoreCase("BS")) {
                    AccountingServerActionManager.getInstance().addAccountsChartCategoryForBalanceSheet(result);
                } else {
                    AccountingServerActionManager.getInstance().addAccountsChartCategoryForProfitLoss(result);
                }
            } else {
                if (categoryReportType.equalsIgnoreCase("BS")) {
                    // For a balance-sheet edit, each account named in the main formula is linked
                    // to this category. For example, "B.<1001>+(5)-DA.<2002>" splits into "B.",
                    // "1001", "+(5)-DA." and "2002", and only 1001 and 2002 are treated as
                    // accounts. The year-balance formula is not scanned.
                    if (!"".equals(formula)) {
                        // account numbers sit between '<' and '>'; parts containing '.' are amount types or months
                        String[] accNumbers = formula.split("<|>");
                        AccountsChartVO vo = null;
                        for (String acc : accNumbers) {
                            // Pieces holding a dot or a parenthesis are amount types, months,
                            // operators or category references, not account numbers.
                            if (acc.indexOf(".") >= 0 || acc.indexOf("(") >= 0) {
                                continue;
                            }
                            vo = AccountingServerActionManager.getInstance().getAccountsChartByPk(acc);
                            // Each matched account gets this category's Ii as its category id and
                            // is saved back through the server.
                            vo.setCategoryId(result.getIi());
                            AccountingServerActionManager.getInstance().updateAccountsChart(vo);
                        }
                    }
                    AccountingServerActionManager.getInstance().updateAccountsChartCategoryForBalanceSheet(result);
                } else {
                    AccountingServerActionManager.getInstance().updateAccountsChartCategoryForProfitLoss(result);
                }
            }
            // The owning view is refreshed before the dialog closes, so it shows the saved state.
            parent.refreshData();
            dispose();
        } catch (ServerActionException ex) {
            // The fields are restored from the backup so the shared object doesn't keep unsaved
            // values; the dialog stays open after the error is shown.
            result.setCategoryName(backup.getCategoryName());
            result.setFormula(backup.getFormula());
            result.setYearBalanceFormula(backup.getYearBalanceFormula());
            result.setVisibleInReport(backup.isVisibleInReport());
            result.setParentCategory(backup.getParentCategory());
            ClientUtil.showException(this, ex);
        }
    }

    /**
     * Amount-type choices for formula account tokens; the add-account handlers use the selected
     * item's string form as the token's prefix.
     */
    public static class AmountTypeComboBox extends MultiLanguageComboBox {

        protected Map<String, String> getMap() {
            // LinkedHashMap keeps the twelve entries in insertion order; each maps a code to a
            // localized label that ends with the same code.
            LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
            map.put("B", AccountingUtil.getString("AmountTypeComboBox.Balance") + " " + "B");
            map.put("BB", AccountingUtil.getString("AmountTypeComboBox.BeginPeriodBalance") + " " + "BB");
            map.put("BDB", AccountingUtil.getString("AmountTypeComboBox.DebitBeginPeriodBalance") + " " + "BDB");
            map.put("BCB", AccountingUtil.getString("AmountTypeComboBox.CreditBeginPeriodBalance") + " " + "BCB");
            map.put("DA", AccountingUtil.getString("AmountTypeComboBox.DebitAmount") + " " + "DA");
            map.put("CA", AccountingUtil.getString("AmountTypeComboBox.CreditAmount") + " " + "CA");
            map.put("ADA", AccountingUtil.getString("AmountTypeComboBox.DebitAllAmount") + " " + "ADA");
            map.put("ACA", AccountingUtil.getString("AmountTypeComboBox.CreditAllAmount") + " " + "ACA");
            map.put("DB", AccountingUtil.getString("AmountTypeComboBox.DebitEndPeriodBalance") + " " + "DB");
            map.put("CB", AccountingUtil.getString("AmountTypeComboBox.CreditEndPeriodBalance") + " " + "CB");
            map.put("PLA", AccountingUtil.getString("AmountTypeComboBox.PLActualAmount") + " " + "PLA");
            map.put("PLB", AccountingUtil.getString("AmountTypeComboBox.PLActualAllAmount") + " " + "PLB");
            return map;
        }
    }
}
