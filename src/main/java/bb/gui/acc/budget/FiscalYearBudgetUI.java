/*
 * Shows a fiscal year budget as a tree table of revenue and expense accounts with monthly columns,
 * followed by a blank row and a total row. setVO fills the table from a CashflowDataVO, and
 * retrieveVO reloads that data for the company unit chosen in the combo box. The result is fed
 * back through setVO, so the fiscal year settings stored earlier must still be present. The update
 * button opens FiscalYearBudgetUpdateUI for the current company unit and settings. The copy button
 * asks for confirmation and then asks the server to update the cash flow budget from this fiscal
 * year. Printing hands the current VO to the fiscal-year print pane and generator.
 */
package bb.gui.acc.budget;

import bb.common.AllBudgetResult;
import bb.common.BudgetListResult;
import bb.common.CompanyUnitVO;
import bb.common.FiscalYearSettingsVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.conf.node.BudgetListResultNode;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class FiscalYearBudgetUI extends ClientUI implements DetailUI, PrintableDetailUI {
    private ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPaneWithoutAddButton(this);
    private FiscalYearTreeTable table = new FiscalYearTreeTable();
    private JPanel mainPane = new JPanel(new BorderLayout());
    /**
     * These are the month keys given by the last setVO; they serve both as the table columns and
     * as the keys summed by getBudgetTotal.
     */
    public Collection month;
    private BB2UIButton btnCopyToCashFlowBudget = new BB2UIButton();
    private CashflowDataVO cashflowDataVO;
    private String fiscalYear;

    /**
     * This stays null until setVO supplies it, and while it is null the update button and
     * retrieveVO do nothing.
     */
    private FiscalYearSettingsVO fiscalYearSettingsVO;

    private CompanyUnitComboBox cbCompanyUnit = new CompanyUnitComboBox(false);

    /**
     * The row holding the per-month signed totals, rebuilt on each setVO call.
     */
    public BudgetListResultNode totalNode;

    public FiscalYearBudgetUI() {
        init();
        ClientUtil.setupWindow(this);
    }

    private void init() {
        setTitle(AccountingUtil.getString("FiscalYearBudgetUI.FiscalYearBudget"));

        btnCopyToCashFlowBudget.setText(AccountingUtil.getString("FiscalYeaBudgetPane.2CopytoCashFlowBudget"));

        add(windowButtonPane, BorderLayout.SOUTH);
        add(mainPane);
        mainPane.add(new JScrollPane(table));
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        // update
        windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The update window needs fiscal year settings, so a VO loaded without them leaves
                // this button inert.
                if (!ClientUtil.isNullObject(fiscalYearSettingsVO)) {
                    FiscalYearBudgetUpdateUI updateUI = new FiscalYearBudgetUpdateUI(
                            cashflowDataVO.getCompanyUnit(), fiscalYearSettingsVO);
                    updateUI.setTitle(AccountingUtil.getString("FiscalYearBudgetUI.FiscalYearBudget", fiscalYearSettingsVO
                            .getFy()));
                    AbstractMainUI.getInstance().showTab(updateUI);
                }
            }
        });

        windowButtonPane.getLeftButtonPane().add(btnCopyToCashFlowBudget);

        btnCopyToCashFlowBudget.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int result = CommonUI.showWarningConfirm(FiscalYearBudgetUI.this,
                        AccountingUtil.getString("FiscalYeaBudgetPane.Areyousureyouwanttocopytocashflowbudget"),
                        JOptionPane.YES_NO_OPTION);
                if (result != JOptionPane.YES_OPTION) {
                    return;
                }
                try {
                    // Only the fiscal year code is sent; the company unit selected in this window
                    // is not passed.
                    AccountingServerActionManager.getInstance().updateCashFlowFromFiscalYearBudget(
                            fiscalYearSettingsVO.getFy());
                    CommonUI.showSuccess(FiscalYearBudgetUI.this);
                } catch (ServerActionException ex) {
                    ClientUtil.showException(ex);
                }
            }
        });

        windowButtonPane.getLeftButtonPane().add(cbCompanyUnit);
        // The combo box is sized to the print button's height so it lines up with the other
        // buttons in the pane.
        ClientUtil.setPreferredHeight(cbCompanyUnit, windowButtonPane.getPrintButton().getPreferredSize().height);

        // The lookup text is hidden because getLookUpPK ignores it and takes the company unit from
        // the combo box instead.
        windowButtonPane.getLookUpPane().getTextField().setVisible(false);
    }

    public void setVO(CashflowDataVO vo) {
        this.cashflowDataVO = vo;
        // A VO without a fiscal year, such as one built by retrieveVO, keeps the year already
        // shown.
        this.fiscalYear = vo.getFiscalYear() != null ? vo.getFiscalYear() : this.fiscalYear;
        this.fiscalYearSettingsVO = vo.getFiscalYearSettingsVO();
        month = vo.getMonths();

        // The columns are built from the month list before any row is added, so every row is laid
        // out against the same months.
        table.initTable(month);

        cbCompanyUnit.setSelectedCompanyUnitID(vo.getCompanyUnit().getId());

        Collection result = vo.getResult().getBudgetForRevenueListResult();
        Iterator it = null;
        Iterator it1 = null;
        if (result != null && result.size() > 0) {
            // All revenue nodes are added before any parent is linked, so a child listed before
            // its parent still finds it. Nodes are then looked up by account number and by
            // up-level account.
            it = result.iterator();
            while (it.hasNext()) {
                BudgetListResult item = (BudgetListResult) it.next();
                BudgetListResultNode node = new BudgetListResultNode(item);
                table.getDataBox().addElement(node);
            }
            it1 = result.iterator();
            while (it1.hasNext()) {
                BudgetListResult item = (BudgetListResult) it1.next();
                // Level "1" rows stay at the top, and a row whose up-level account has no node
                // also stays at the top rather than failing.
                if (!item.getLevel().equalsIgnoreCase("1")) {
                    BudgetListResultNode parentNode = (BudgetListResultNode) table.getDataBox().getElementByID(
                            item.getUpLevelAccount());
                    if (parentNode != null) {
                        table.getDataBox().getElementByID(item.getAccountNumber()).setParent(parentNode);
                    }
                }

            }
        }
        
        // Expense rows are added and linked the same way, after the revenue rows, so an expense
        // row can also attach to a revenue parent with the same number.
        result = vo.getResult().getBudgetForExpenseListResult();
        if (result != null && result.size() > 0) {
            it = result.iterator();
            while (it.hasNext()) {
                BudgetListResult item = (BudgetListResult) it.next();
                BudgetListResultNode node = new BudgetListResultNode(item);
                table.getDataBox().addElement(node);
            }
            it1 = result.iterator();
            while (it1.hasNext()) {
                BudgetListResult item = (BudgetListResult) it1.next();
                if (!item.getLevel().equalsIgnoreCase("1")) {
                    BudgetListResultNode parentNode = (BudgetListResultNode) table.getDataBox().getElementByID(
                            item.getUpLevelAccount());
                    if (parentNode != null) {
                        table.getDataBox().getElementByID(item.getAccountNumber()).setParent(parentNode);
                    }
                }

            }
        }
        

        // This is an active spacer row with no account data, placed between the account rows and
        // the total.
        BudgetListResult blankResult = new BudgetListResult();
        blankResult.setActive(true);
        BudgetListResultNode blankNode = new BudgetListResultNode(blankResult);
        blankNode.setDisplayName("total");
        table.getDataBox().addElement(blankNode);
        
        // total
        BudgetListResult totalResult = new BudgetListResult();
        totalResult.setActive(true);
        // The leading spaces push the total label to the right within the account-number column.
        totalResult.setAccountNumber("               " + AccountingUtil.getString("FiscalYearTreeTable.TableTotal"));
        // The totals are computed after the spacer row is added but before the total node, so the
        // total row is never summed into itself.
        totalResult.setBudget(getBudgetTotal(month));
        totalNode = new BudgetListResultNode(totalResult);
        totalNode.setDisplayName("total");
        table.getDataBox().addElement(totalNode);

        table.getTree().expandAll();
    }

    /**
     * For each table row and each month key, this adds the row's value when its account type
     * starts with "R" and subtracts it otherwise. The running sum is kept per key in returnMap.
     * For example, a revenue row with 100 and an expense row with 30 for the same month give 70. A
     * null value counts as 0, and a month that no row contains gets no entry.
     */
    public Map getBudgetTotal(Collection month) {
        Map returnMap = new HashMap();
        for (int i = 0; i < table.getRowCount(); i++) {
            BudgetListResult budgetResult = (BudgetListResult) table.getElementByRowIndex(i).getUserObject();
            Map budgetMap = budgetResult.getBudget();

            Iterator it = month.iterator();
            Object key;
            BigDecimal number = BigDecimal.ZERO;
            while (it.hasNext()) {
                key = it.next();
                if (budgetMap.containsKey(key)) {
                    // The running total is re-read from the map through its string form so that
                    // each month keeps its own sum across rows.
                    number = new BigDecimal(returnMap.get(key) == null ? "0" : returnMap.get(key).toString());
                    if (budgetResult.getAccountType().startsWith("R")) {
                        number = number.add(new BigDecimal(budgetMap.get(key) == null ? "0" : budgetMap.get(key)
                                .toString()));
                    } else {
                        number = number.subtract(new BigDecimal(budgetMap.get(key) == null ? "0" : budgetMap.get(key)
                                .toString()));
                    }
                    returnMap.put(key, number);
                }
            }

        }
        return returnMap;
    }

    /*
     * (non-Javadoc)
     * 
     * @see bb.gui.print.PrintableDetailUI#getConcretSettingPane()
     */
    public PrintSettingPane getConcretSettingPane() {
        return new FiscalYearPrintSettingPane(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see bb.gui.print.PrintableDetailUI#getConcretGenerator()
     */
    public TemplateGenerator getConcretGenerator() {
        return new FiscalYearPrintGenerator(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see bb.gui.base.DetailUI#getLookUpPK(java.lang.String)
     */
    public Object getLookUpPK(String pk) {
        // The pk argument is ignored; the lookup key is always the selected company unit.
        return cbCompanyUnit.getSelectedCompanyUnitVO();
    }

    public CashflowDataVO getCashflowDataVO() {
        return cashflowDataVO;
    }

    public FiscalYearTreeTable getFiscalYearTreeTable() {
        return table;
    }

    public String getFiscalYear() {
        return fiscalYear;
    }

    /*
     * (non-Javadoc)
     * 
     * @see bb.gui.base.DetailUI#retrieveVO(java.lang.Object)
     */
    public Object retrieveVO(Object value) throws ServerActionException {
        CompanyUnitVO companyUnitVO = (CompanyUnitVO) value;
        // Without a passed value, the selection in the combo box is used instead.
        if (companyUnitVO == null) {
            companyUnitVO = cbCompanyUnit.getSelectedCompanyUnitVO();
            cbCompanyUnit.getSelectedCompanyUnitVO();
        }
        // With no company unit available, the refresh button is re-enabled and nothing is loaded.
        if (companyUnitVO == null) {
            windowButtonPane.getRefreshButton().setEnabled(true);
            return null;
        }
        // A reload needs the fiscal year settings that setVO stored, and returns null if none were
        // stored.
        if (!ClientUtil.isNullObject(fiscalYearSettingsVO)) {
            Collection month = AccountingServerActionManager.getInstance().getYearMonths(
                    fiscalYearSettingsVO.getStartDate(), fiscalYearSettingsVO.getEndDate());
            AllBudgetResult result = AccountingServerActionManager.getInstance().findFiscalYearBudget(
                    fiscalYearSettingsVO.getFy(), companyUnitVO.getId(), true);
            // A reloaded VO keeps the settings but has no fiscal year string, so setVO keeps the
            // fiscal year already shown.
            CashflowDataVO vo = new CashflowDataVO(companyUnitVO, "", "", month, result);
            vo.setFiscalYearSettingsVO(fiscalYearSettingsVO);
            return vo;
        }
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see bb.gui.print.PrintableDetailUI#getTemplatePrintData()
     */
    public Object[] getTemplatePrintData() {
        // Print templates get the VO currently on display as the only element of the array.
        return new Object[] { cashflowDataVO };
    }
}
