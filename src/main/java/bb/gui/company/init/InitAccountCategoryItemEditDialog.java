/*
 * Provides a modal dialog that adds or edits one chart-of-accounts report category: its name,
 * parent, visibility and a formula that lists category references, "+" or "-" operators and
 * account terms. The constructor either prepares a fresh category or loads the one selected in the
 * parent tree table, then builds the form. The formula string itself lives in a client property on
 * the formula field, and the field shows a readable version of it built by the parent UI. On OK
 * the values are written into the category object and sent to the balance-sheet or profit-and-loss
 * server action. In balance-sheet edits, accounts are also linked to or unlinked from the
 * category.
 */
package bb.gui.company.init;

import bb.common.AccountsChartCategoryVO;
import bb.common.AccountsChartVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.category.AccountCategoryComboBox;
import bb.gui.acc.gl.category.AccountCategoryUI;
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

public class InitAccountCategoryItemEditDialog extends JDialog {

    /**
     * Set once by the constructor; "BS" (any case) selects the balance-sheet server calls in
     * okAction, and any other value selects the profit-and-loss calls.
     */
    private String categoryReportType = "";

    private JTextField txtName = new JTextField();
    private JTextField txtIndex = new JTextField();
    /**
     * Shows the readable formula only; the raw formula is kept in this field's "Formula" client
     * property, and every button and okAction read and write that property.
     */
    private DisplayTextField txtFormula = new DisplayTextField();
    private DisplayTextField txtYearBalanceFormula = new DisplayTextField();
    
    private ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
    private JButton btnAddCategory = new BB2UIButton(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.AddCategory"),null);
    private JButton btnAddOperation = new BB2UIButton(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.AddArithmeticOperation"),null);
    private JButton btnAddYearBalanceOperation = new BB2UIButton(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.AddArithmeticOperation"),null);
    private JButton btnAddYearBalanceCategory = new BB2UIButton(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.AddCategory"),null);
    private BB2UIButton btnAddAccount = new BB2UIButton(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.2AddAccount"),null);
    private BB2UIButton btnAddYearBalanceAccount = new BB2UIButton(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.2AddAccount"),null);
    
    
    private JComboBox cbArithmeticOperation = new JComboBox(new String[]{"+","-"});
    private JComboBox cbYearBalanceArithmeticOperation = new JComboBox(new String[]{"+","-"});
    private JCheckBox cbVisibleInReport = new JCheckBox(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.ShowthisCategoryinBalanceSheet") ,true);
    
    /**
     * These three combos need the parent's data, so they are created in the constructor instead of
     * at declaration.
     */
    private AccountCategoryComboBox cbParent = null;
    private AccountCategoryComboBox cbCategory = null;
    private AccountCategoryComboBox cbYearBalanceCategory = null;
    private AmountTypeComboBox cbAmountType = new AmountTypeComboBox();
    private AmountTypeComboBox cbYearBalanceAmountType = new AmountTypeComboBox();
    private AccountCategoryUI parent = null;
    /**
     * In add mode this is a new object; in edit mode it is the same object as the selected tree
     * element's user object, so okAction changes that element in place.
     */
    private AccountsChartCategoryVO result = null;
    private GLMonthWithEmptyComboBox cbGLmonth = new GLMonthWithEmptyComboBox();
    private GLMonthWithEmptyComboBox cbYearBalanceGLmonth = new GLMonthWithEmptyComboBox();
    private AccountPickPane txtAccount = new AccountPickPane(null,"BS");
    private AccountPickPane txtYearBalanceAccount = new AccountPickPane();
    
    private JPanel mainPane;
    private JPanel formulaOprationPane;
    
    /**
     * True for a new category; chooses both how the form is filled and which server call okAction
     * makes.
     */
    private boolean add = true;

    public InitAccountCategoryItemEditDialog(AccountCategoryUI parent, boolean add, boolean addRoot,String categoryReportType) {
        super(ClientUtil.getWindowForComponent(parent));
        setModal(true);
        this.parent = parent;
        this.add = add;
        this.categoryReportType = categoryReportType;
        
        cbParent = new AccountCategoryComboBox(parent.data,true);
        cbCategory = new AccountCategoryComboBox(parent.data,false);
        cbYearBalanceCategory = new AccountCategoryComboBox(parent.data,false);
        if (add) {
            this.setTitle(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.AddCategory"));
            // The parent is preselected only for a non-root add with exactly one row selected;
            // with zero or several rows, or for a root add, the parent combo is left empty.
            if (!addRoot&&parent.treeTable.getDataBox().getSelectionModel().size()==1) {
                Element selectedElement = parent.treeTable.getDataBox().getSelectionModel().lastElement();
                AccountsChartCategoryVO selectedParent = (AccountsChartCategoryVO)selectedElement.getUserObject();
                cbParent.setSelectedAccountsChartCategory(selectedParent);
            }else 
            {
                cbParent.setSelectedAccountsChartCategory(null);
            }
            // A new category gets the dialog's report type and is marked as not predefined before
            // the user edits anything.
            result = new AccountsChartCategoryVO();
            result.setReportType(this.categoryReportType);
            result.setPredefined(false);
        } else {
            this.setTitle(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.EditCategory"));
            // Edit mode reads the last selected element and does not check for one, so the caller
            // must open it with a row selected.
            Element selectedElement = parent.treeTable.getDataBox().getSelectionModel().lastElement();
            AccountsChartCategoryVO vo = (AccountsChartCategoryVO) selectedElement.getUserObject();
            Element parentElement = selectedElement.getParent();
            // A top-level category has no parent element, and the parent combo then stays
            // unselected.
            if (parentElement!=null)
            {
                AccountsChartCategoryVO parentVO = (AccountsChartCategoryVO)parentElement.getUserObject();
                cbParent.setSelectedAccountsChartCategory(parentVO);
            }
            cbVisibleInReport.setSelected(vo.isVisibleInReport());
            txtName.setText(vo.getCategoryName());
            // A null index is shown as an empty field and not as the text "null".
            txtIndex.setText(vo.getIndex()==null?"":vo.getIndex()+"");
            txtFormula.setText(parent.getCategoryIDAndNameByID(vo.getFormula()));
            // The raw formula goes into the client property, because the field text is only the
            // display form returned by getCategoryIDAndNameByID.
            txtFormula.putClientProperty("Formula", vo.getFormula());
            txtYearBalanceFormula.setText(parent.getCategoryIDAndNameByID(vo.getYearBalanceFormula()));
            txtYearBalanceFormula.putClientProperty("YearBalanceFormula", vo.getYearBalanceFormula());
            result = vo;
            // Removing the edited category from both pickers keeps its own formula from referring
            // to itself.
            cbCategory.remove(vo);
            cbYearBalanceCategory.remove(vo);
        }
        // Both enable-state methods read the client properties, so they must run after the formula
        // properties are set above.
        initFormulaButton();
        initYearBalanceFormulaButton();
        init();
        pack();
        ClientUtil.setupWindow(this);
    }

    /**
     * Builds the label/value form. The formula area has a clear button and rows for an operator
     * picker and an account term (amount type, account, GL month), each with its own add button.
     */
    private void init() {
        mainPane = new JPanel(new LabelValueLayout(10, 5, false));
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        mainPane.add(new JLabel(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.ParentCategory")));
        mainPane.add(cbParent);

        mainPane.add(new JLabel(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.CategoryName")));
        mainPane.add(txtName);
        mainPane.add(new JLabel(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.Formula")));
        JButton btnClear = new DeleteButton();
        btnClear.setText("");
        JPanel formulaPane = new JPanel(new BorderLayout());
        mainPane.add(formulaPane);
        formulaPane.add(txtFormula);
        formulaPane.add(btnClear,"East");
        // Clearing stores "" as well as empty text, so the next add starts a new formula and the
        // operand inputs become enabled again.
        btnClear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                    txtFormula.setText("");
                    txtFormula.putClientProperty("Formula", "");
                    initFormulaButton();
            }
        });
        mainPane.add(new JLabel(" "));
        formulaOprationPane = new JPanel(new TableLayoutEx(new double[]{-1,-2,-2,-2},new double[]{-2,-2},5,5));
        mainPane.add(formulaOprationPane);
        formulaOprationPane.add(cbArithmeticOperation, "0,0,2,0");
        formulaOprationPane.add(btnAddOperation, "3,0");
        
        formulaOprationPane.add(cbAmountType, "0,1");
        // The account field is read-only, so the account can be set only through the pick pane.
        txtAccount.getTextField().setEditable(false);
        formulaOprationPane.add(txtAccount, "1,1");
        formulaOprationPane.add(cbGLmonth, "2,1");
        formulaOprationPane.add(btnAddAccount, "3,1");
        
        // Appends a category reference such as "(7)", using the chosen category's Ii; with nothing
        // chosen it does nothing.
        btnAddCategory.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (cbCategory.getSelectedAccountsChartCategory() == null) {
                    return;
                }
                // A missing or non-String property is treated as an empty formula; the same
                // pattern appears in each handler and in okAction.
                Object rawFormula = txtFormula.getClientProperty("Formula");
                String formula = "";
                if (rawFormula instanceof String) {
                    formula = (String) rawFormula;
                }
                formula += "(" + cbCategory.getSelectedAccountsChartCategory().getIi() + ")";
                // After each change both the display text and the raw property are updated, then
                // the enable state is recomputed so operands and operators alternate.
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
                // Adds the selected "+" or "-". Example: "(7)" becomes "(7)+", which enables the
                // operand inputs again.
                formula += cbArithmeticOperation.getSelectedItem();
                txtFormula.setText(parent.getCategoryIDAndNameByID(formula));
                txtFormula.putClientProperty("Formula", formula);
                initFormulaButton();
            }
        });
        
        // Appends an account term made of the amount type, the account in angle brackets, and the
        // GL month if one is chosen.
        btnAddAccount.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                String amountType = cbAmountType.getSelectedItem().toString();
                String account = txtAccount.getText();
                String glMonth = cbGLmonth.getSelectedItem().toString();
                
                // Without an account no term is added, so the amount type and month alone never
                // reach the formula.
                if (account.isEmpty()) {
                    return;
                }
                // Example: amount type "B", account "1122" and no month give "B.<1122>"; the same
                // choice on formula "(7)+" gives "(7)+B.<1122>".
                String text = amountType+"."+"<"+account+">";
                // The month combo can hold an empty entry; only a non-empty month adds a "." and
                // the month after the account.
                if (!"".equals(glMonth))
                {
                    text+="."+glMonth;
                }
                Object rawFormula = txtFormula.getClientProperty("Formula");
                String formula = "";
                if (rawFormula instanceof String) {
                    formula = (String) rawFormula;
                }
                formula = formula+text;
                txtFormula.setText(parent.getCategoryIDAndNameByID(formula));
                txtFormula.putClientProperty("Formula", formula);
                initFormulaButton();
            }
        });
        
        mainPane.add(new JLabel(" "));

        mainPane.add(cbVisibleInReport);
        // The focus request is queued on the event thread so that it runs after the constructor
        // returns and the dialog is set up.
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                txtName.requestFocus();
            }
        });

        add(mainPane);
        add(buttonPane, BorderLayout.SOUTH);
        // Only OK is wired here; the dialog closes itself only after a save succeeds in okAction.
        buttonPane.getOkButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                okAction();
            }
        });

    }

    /**
     * Enforces alternation. When the formula is empty or ends with an operator, the category and
     * account inputs are enabled and the operator inputs are disabled; after an operand it is the
     * reverse. Example: "(7)" disables the add-category and add-account buttons and enables
     * "+"/"-".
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
     * The same alternation rule, applied to the year-balance formula and its own set of controls
     * and property.
     */
    private void initYearBalanceFormulaButton() {
        String formula = (String) txtYearBalanceFormula.getClientProperty("YearBalanceFormula");
        btnAddYearBalanceCategory.setEnabled(ClientUtil.isNullObject(formula) || formula.endsWith("+") || formula.endsWith("-"));
        cbYearBalanceCategory.setEnabled(btnAddYearBalanceCategory.isEnabled());
        btnAddYearBalanceOperation.setEnabled(!btnAddYearBalanceCategory.isEnabled());
        cbYearBalanceArithmeticOperation.setEnabled(btnAddYearBalanceOperation.isEnabled());
        btnAddYearBalanceAccount.setEnabled(btnAddYearBalanceCategory.isEnabled());
    }

    /**
     * Writes the form into result, saves it on the server, and on success refreshes the parent,
     * hands it the saved category and closes. On a ServerActionException the edited fields are put
     * back and the error is shown.
     */
    private void okAction() {
        // Fields are trimmed first, so a name made only of spaces counts as empty in the check
        // below.
        ClientUtil.trimWindowTextFields(this);
        if (ClientUtil.isNullString(AccountingUtil.getString("BalanceSheetAccountCategoryItemEditDialog.CategoryName"),txtName, this)) {
            return;
        }
        // The backup holds the five fields changed below, so a failed save does not leave the
        // shared tree object half-edited.
        AccountsChartCategoryVO backup = new AccountsChartCategoryVO();
        backup.setCategoryName(result.getCategoryName());
        backup.setFormula(result.getFormula());
        backup.setYearBalanceFormula(result.getYearBalanceFormula());
        backup.setVisibleInReport(result.isVisibleInReport());
        backup.setParentCategory(result.getParentCategory());
        result.setCategoryName(txtName.getText());
        Object rawFormula = txtFormula.getClientProperty("Formula");
        String formula = "";
        // The old formula is captured before it is overwritten; it is needed later to find
        // accounts that were removed from the formula.
        String originFormula = result.getFormula();
        if (rawFormula instanceof String) {
            formula = (String) rawFormula;
        }
        // One trailing operator is dropped so the saved formula never ends in "+" or "-". Example:
        // "(7)+" is saved as "(7)".
        if (formula.endsWith("+") || formula.endsWith("-")) {
            formula = formula.substring(0,formula.length()-1);
        }
        result.setFormula(formula);
        
        //------处理年结余额--------------
        Object rawYearBalanceFormula = txtYearBalanceFormula.getClientProperty("YearBalanceFormula");
        // The year-balance formula follows the same read-and-trim steps as the main formula.
        String yearBalanceFormula = "";
        if (rawYearBalanceFormula instanceof String) {
            yearBalanceFormula = (String) rawYearBalanceFormula;
        }
        if (yearBalanceFormula.endsWith("+") || yearBalanceFormula.endsWith("-")) {
            yearBalanceFormula = yearBalanceFormula.substring(0,yearBalanceFormula.length()-1);
        }
        result.setYearBalanceFormula(yearBalanceFormula);
        
        result.setVisibleInReport(cbVisibleInReport.isSelected());
        AccountsChartCategoryVO parentVO = cbParent.getSelectedAccountsChartCategory();
        boolean needResetIndex = true;
        if (add)
        {
            needResetIndex = true;
        }else 
        {
            needResetIndex = ((parentVO!=null&&parentVO.getIi()!=result.getParentCategory())||(parentVO==null&&result.getParentCategory()!=null))?true:false;
        }
        // With no parent chosen the category is saved as top-level, with a null parent.
        if (parentVO != null) {
            result.setParentCategory(parentVO.getIi());
        } else {
            result.setParentCategory(null);
        }
        try {
            if (add) {
                // The add calls return the saved category, which replaces result. The update calls
                // below keep the local object.
                if (categoryReportType.equalsIgnoreCase("BS")){
                    result = AccountingServerActionManager.getInstance().addAccountsChartCategoryForBalanceSheet(result);
                }else{
                    result = AccountingServerActionManager.getInstance().addAccountsChartCategoryForProfitLoss(result);
                }
            } else {
                
                if (categoryReportType.equalsIgnoreCase("BS")){
                    if (!"".equals(formula))
                    {
                        // Splitting on either angle bracket leaves account numbers as separate
                        // pieces. Example: "(7)+B.<1122>.5" gives "(7)+B.", "1122" and ".5"; only
                        // "1122" has no dot and no parenthesis, and that account is pointed at
                        // this category.
                        String[] accNumbers = formula.split("<|>");
                        for(String acc:accNumbers)
                        {
                            // A piece without a dot or a parenthesis is taken as an account key;
                            // category references like "(7)" are skipped. A bare "+" still has
                            // neither and reaches getAccountsChartByPk, so any formula change here
                            // must keep the pieces between brackets free of dots or this test must
                            // change with it.
                            if (acc.indexOf(".")<0 && acc.indexOf("(")<0)
                            {
                                AccountsChartVO vo = AccountingServerActionManager.getInstance().getAccountsChartByPk(acc);
                                vo.setCategoryId(result.getIi());
                                AccountingServerActionManager.getInstance().updateAccountsChart(vo);
                            }
                        }
                    }
                    // Accounts in the old formula whose "<number>" no longer appears in the new
                    // one get their category cleared. Accounts still present keep the link set by
                    // the loop above.
                    if (originFormula!=null&&!"".equals(originFormula))
                    {
                        //取消关联科目
                        String[] accNumbers = originFormula.split("<|>");
                        for(String acc:accNumbers)
                        {
                            if (acc.indexOf(".")<0 && acc.indexOf("(")<0 && formula.indexOf("<"+acc+">")<0)
                            {
                                AccountsChartVO vo = AccountingServerActionManager.getInstance().getAccountsChartByPk(acc);
                                vo.setCategoryId(null);
                                AccountingServerActionManager.getInstance().updateAccountsChart(vo);
                            }
                        }
                    }
                
                
                    
                    // Account links are updated before the category itself in balance-sheet edits;
                    // profit-and-loss edits skip the account handling.
                    AccountingServerActionManager.getInstance().updateAccountsChartCategoryForBalanceSheet(result);
                }else{
                    AccountingServerActionManager.getInstance().updateAccountsChartCategoryForProfitLoss(result);
                }
            }
            // Refresh, result hand-off and dispose run only when every server call above
            // succeeded.
            parent.refreshData();
            parent.setResult(result);
            dispose();
        } catch (ServerActionException ex) {
            // In add mode this restores a fresh object, and in edit mode it undoes the changes to
            // the tree's own category object.
            result.setCategoryName(backup.getCategoryName());
            result.setFormula(backup.getFormula());
            result.setYearBalanceFormula(backup.getYearBalanceFormula());
            result.setVisibleInReport(backup.isVisibleInReport());
            result.setParentCategory(backup.getParentCategory());
            ClientUtil.showException(this, ex);
        }
    }

    /**
     * Amount-type picker for account terms; each entry's label is followed by its code, for
     * example the translated balance label then " B".
     */
    public static class AmountTypeComboBox extends MultiLanguageComboBox 
    {
        /**
         * Keys are the amount-type codes and values are display labels. A LinkedHashMap keeps the
         * listed order, with the ten balance and amount types first and the two profit-and-loss
         * types last.
         */
        protected  Map<String, String> getMap() 
        {
            LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
            //标准格式：数据 值【StringBuilder】
            map.put("B", new StringBuilder().append(AccountingUtil.getString("AmountTypeComboBox.Balance")).append(" ").append("B").toString());
            map.put("BB", new StringBuilder().append(AccountingUtil.getString("AmountTypeComboBox.BeginPeriodBalance")).append(" ").append("BB").toString());
            map.put("BDB", new StringBuilder().append(AccountingUtil.getString("AmountTypeComboBox.DebitBeginPeriodBalance")).append(" ").append("BDB").toString());
            map.put("BCB", new StringBuilder().append(AccountingUtil.getString("AmountTypeComboBox.CreditBeginPeriodBalance")).append(" ").append("BCB").toString());
            map.put("DA", new StringBuilder().append(AccountingUtil.getString("AmountTypeComboBox.DebitAmount")).append(" ").append("DA").toString());
            map.put("CA", new StringBuilder().append(AccountingUtil.getString("AmountTypeComboBox.CreditAmount")).append(" ").append("CA").toString());
            map.put("ADA", new StringBuilder().append(AccountingUtil.getString("AmountTypeComboBox.DebitAllAmount")).append(" ").append("ADA").toString());
            map.put("ACA", new StringBuilder().append(AccountingUtil.getString("AmountTypeComboBox.CreditAllAmount")).append(" ").append("ACA").toString());
            map.put("DB", new StringBuilder().append(AccountingUtil.getString("AmountTypeComboBox.DebitEndPeriodBalance")).append(" ").append("DB").toString());
            map.put("CB", new StringBuilder().append(AccountingUtil.getString("AmountTypeComboBox.CreditEndPeriodBalance")).append(" ").append("CB").toString());
            
            map.put("PLA", new StringBuilder().append(AccountingUtil.getString("AmountTypeComboBox.PLActualAmount")).append(" ").append("PLA").toString());
            map.put("PLB", new StringBuilder().append(AccountingUtil.getString("AmountTypeComboBox.PLActualAllAmount")).append(" ").append("PLB").toString());
            
            return map;
        }
    }

}
