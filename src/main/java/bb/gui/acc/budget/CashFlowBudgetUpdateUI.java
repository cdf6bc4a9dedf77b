/*
 * Edits a company unit's cash-flow budget in a tree table and saves it. The constructor fills the
 * table from the expense and revenue rows of a CashflowDataVO and links child accounts under their
 * parents. It then starts listening to node property changes. Each budget edit or check-box toggle
 * becomes a GlCashFlowBudgetVO keyed by account, month and company unit, and is held in a pending
 * set. Pressing OK sends that set to the server and rolls the budget up over the start-to-thru
 * month range. It then closes this window and opens a new CashFlowBudgetUI tab built from reloaded
 * data.
 */
package bb.gui.acc.budget;

import bb.common.AccountMonthPK;
import bb.common.AllBudgetResult;
import bb.common.BudgetListResult;
import bb.common.CashFlowByMonthReportResult;
import bb.common.CashFlowMonthTotalResult;
import bb.common.CompanyUnitVO;
import bb.common.GlCashFlowBudgetVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.conf.node.BudgetListResultNode;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CashFlowBudgetUpdateUI extends ClientUI {
    private ButtonPane windowButtonPane = ButtonPaneFactory.createStandardEditUIButtonPane();
    private CashFlowBudgetTreeTable table = new CashFlowBudgetTreeTable(true, false) {
        public boolean isCellEditable(int row, int column) {
            boolean editable = super.isCellEditable(row, column);
            if (editable) {
                // only rows without children whose account has no child accounts can be edited
                BudgetListResultNode element = (BudgetListResultNode) CashFlowBudgetUpdateUI.this.
                        table.getElementByRowIndex(row);
                // If the child-account lookup in the constructor failed, accountsWithChild stays
                // null and only the no-children test applies. Otherwise an account listed there is
                // locked even when it has no child row in this table.
                return element.isEmpty() && (CashFlowBudgetUpdateUI.this.accountsWithChild == null ||
                        !CashFlowBudgetUpdateUI.this.accountsWithChild.contains(element.getVO().getAccountNumber()));
            } else {
                return editable;
            }
        }
    };

    private JPanel mainPane = new JPanel(new BorderLayout());
    /**
     * Month keys shown as columns, taken from the data object. The listener walks them to queue
     * one row per month when a check box changes, and update() passes them on to the reopened
     * screen.
     */
    private Collection month;
    /**
     * Scratch list rebuilt from the pending set each time OK is pressed. It is the collection sent
     * to the server.
     */
    private ArrayList<GlCashFlowBudgetVO> result = new ArrayList<GlCashFlowBudgetVO>();
    /**
     * Pending changes not yet saved. The listener fills it and update() drains it into result.
     */
    private HashSet<GlCashFlowBudgetVO> set = new HashSet<GlCashFlowBudgetVO>();

    private JLabel lbChecked = new JLabel();
    private CashflowDataVO dataVO = null;
    /**
     * Account numbers the server reports as having child accounts. It is null until loaded, and
     * stays null if loading failed.
     */
    private Collection<String> accountsWithChild = null;

    public CashFlowBudgetUpdateUI(CashflowDataVO vo) {
        // The unit name with its spaces removed forms a resource key. For example, a unit named
        // "North Side" looks up "CompanyUnitRenderer.NorthSide".
        String companyUnitName = CompanySettingsUtil.getString("CompanyUnitRenderer." +
                                                vo.getCompanyUnit().getName().replace(" ", ""));
        setTitle(AccountingUtil.getString("CashFlowBudgetUpdateUI.UpdateCashFlowBudget", companyUnitName));
        dataVO = vo;
        month = vo.getMonths();
        table.initTable(month);
        try {
            // A failed lookup is shown to the user but does not stop the window from opening.
            // Editing then falls back to the rule that only rows without children are editable.
            accountsWithChild = CompanySettingServerActionManager.getInstance().getCompanyUnitAccountWithChild(vo.getCompanyUnit().getId());
        } catch (ServerActionException ex) {
            ClientUtil.showException(this, ex);
        }
        Collection result = vo.getResult().getBudgetForExpenseListResult();
        if (result != null && result.size() > 0) {
            // The first pass adds every expense row as a node, so all possible parents exist
            // before any link is made. Each node's check box starts from the row's checked flag.
            for (Iterator it = result.iterator(); it.hasNext();) {
                BudgetListResult item = (BudgetListResult) it.next();
                BudgetListResultNode node = new BudgetListResultNode(item);
                node.setSelected(item.isChecked());
                table.getDataBox().addElement(node);
            }


            // The second pass links each row whose level is not "1" to the node found under its
            // up-level account number. A row whose parent is not in the data box stays at the top.
            for (Iterator it = result.iterator(); it.hasNext();) {
                BudgetListResult item = (BudgetListResult) it.next();
                if (!item.getLevel().equalsIgnoreCase("1")) {
                    BudgetListResultNode parentNode = (BudgetListResultNode) table.getDataBox().getElementByID(item.getUpLevelAccount());
                    if (parentNode != null) {
                        BudgetListResultNode node2 = (BudgetListResultNode) table.getDataBox().getElementByID(item.getAccountNumber());
                        node2.setParent(parentNode);
                    }
                }

            }
        }

        // Revenue rows go through the same two passes into the same data box, after the expense
        // rows.
        result = vo.getResult().getBudgetForRevenueListResult();
        if (result != null && result.size() > 0) {
            for (Iterator it = result.iterator(); it.hasNext();) {
                BudgetListResult item = (BudgetListResult) it.next();
                BudgetListResultNode node = new BudgetListResultNode(item);
                node.setSelected(item.isChecked());
                table.getDataBox().addElement(node);
            }
            for (Iterator it = result.iterator(); it.hasNext();) {
                BudgetListResult item = (BudgetListResult) it.next();
                if (!item.getLevel().equalsIgnoreCase("1")) {
                    BudgetListResultNode parentNode = (BudgetListResultNode) table.getDataBox().getElementByID(item.getUpLevelAccount());
                    if (parentNode != null) {
                        BudgetListResultNode node2 = (BudgetListResultNode) table.getDataBox().getElementByID(item.getAccountNumber());
                        node2.setParent(parentNode);
                    }
                }

            }
        }


        table.getTree().expandAll();
        set.clear();
        this.result.clear();
        table.setEditable(true);
        // The listener field's initializer runs before this constructor body, so it is not null
        // here. Because it is attached only after loading, building the nodes above queues
        // nothing.
        table.getDataBox().addElementPropertyChangeListener(listener);
        init();
        ClientUtil.setupWindow(this);
        ClientUtil.setUpdateHighlightBorder(this);
    }

    private void init() {
        lbChecked.setText(AccountingUtil.getString("CashFlowBudgetUpdateUI.CheckedItemShowsupin12MonthCashFlow"));

        add(windowButtonPane, BorderLayout.SOUTH);
        add(mainPane);
        mainPane.add(new JScrollPane(table));
        mainPane.add(lbChecked, BorderLayout.SOUTH);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        windowButtonPane.setUpdateBackground();
        // The OK handler is the only caller of update(), so nothing is saved any other way.
        windowButtonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                update();
            }
        });
    }

    private PropertyChangeListener listener = new PropertyChangeListener() {
        public void propertyChange(PropertyChangeEvent evt) {
            // An edited budget cell reports a property name containing "budget@" followed by the
            // month. The text after the first '@' becomes the month of the queued row.
            if(evt.getPropertyName().indexOf("budget@") > 0) {
                String month = evt.getPropertyName().substring(evt.getPropertyName().indexOf('@') + 1);
                GlCashFlowBudgetVO budgetVo = getGlCashFlowBudgetVO(evt, month, dataVO.getCompanyUnit().getId());
                // replace any earlier pending change for the same key
                set.remove(budgetVo);
                // HashSet.add leaves an already present equal element in place, so the remove
                // first is what lets the newest values win when two changes hit the same key.
                set.add(budgetVo);
            } else if("selected".equalsIgnoreCase(evt.getPropertyName())) {
                // Toggling a node's check box stores "X" or an empty string as the row's checked
                // item. getGlCashFlowBudgetVO then copies that into the cf field.
                BudgetListResult result = (BudgetListResult) ((BudgetListResultNode) evt.getSource()).getUserObject();
                if(Boolean.TRUE.equals(evt.getNewValue())) {
                    result.setCheckedItem("X");
                } else {
                    result.setCheckedItem("");
                }
                // The check mark applies to the account as a whole, so one row is queued for every
                // month in the range. For example, three months queue three rows for that account.
                for(Iterator it = month.iterator(); it.hasNext();) {
                    String month = (String)it.next();
                    GlCashFlowBudgetVO budgetVo = getGlCashFlowBudgetVO(evt, month, dataVO.getCompanyUnit().getId());
                    set.remove(budgetVo);
                    set.add(budgetVo);
                }
            }
        }

    };

    /**
     * Builds the row to save from the event's source node. The key is account number, month and
     * company unit id. The budget is the node's stored amount for that month, checked is the
     * node's selection, and cf is the row's checked item. A month with no stored amount is saved
     * as zero, and a null checked item becomes an empty string.
     */
    private static GlCashFlowBudgetVO getGlCashFlowBudgetVO(PropertyChangeEvent evt, String month, String companyUnitId) {
        BudgetListResultNode node = (BudgetListResultNode) evt.getSource();
        BudgetListResult vo = (BudgetListResult) node.getUserObject();
        GlCashFlowBudgetVO budgetVo = new GlCashFlowBudgetVO();
        AccountMonthPK pk = new AccountMonthPK();
        budgetVo.setAccountType(vo.getAccountType());
        pk.setAccountNumber(vo.getAccountNumber());
        pk.setMonth(month);
        pk.setCompanyUnitId(companyUnitId);
        budgetVo.setPk(pk);
        budgetVo.setChecked(node.isSelected());
        budgetVo.setBudget((BigDecimal) vo.getBudget().get(month));
        budgetVo.setCf( vo.getCheckedItem() == null ? "" : vo.getCheckedItem());
        if(budgetVo.getBudget() == null) {
                budgetVo.setBudget(BigDecimal.ZERO);
            }
        return budgetVo;
    }

    /**
     * Sends all pending rows, then asks the server to roll the budget up over the same
     * start-to-thru range.
     */
    private void update() {
        result.clear();
        for (Iterator<GlCashFlowBudgetVO> it = set.iterator(); it.hasNext();) {
            // result is cleared above, so each attempt sends every pending row once.
            result.add(it.next());

        }
        // If saving or rolling up throws, the error is shown and the method returns. This window
        // stays open and the pending set is kept, so OK can be pressed again.
        try {
            AccountingServerActionManager.getInstance().updateGlCashFlowBudget(dataVO.getCompanyUnit().getId(), result);
            AccountingServerActionManager.getInstance().rollUpCashFlowBudget(dataVO.getStartMonth(), dataVO.getThruMonth(), dataVO.getCompanyUnit().getId());
            // The editor closes only after both server calls have returned without error.
            dispose();

        } catch (ServerActionException e1) {
            ClientUtil.showException(this, e1);
            return;
        }

        // After closing, the budget, month totals and month report are reloaded for the same unit
        // and range and shown in a new CashFlowBudgetUI tab. The months collection is reused as
        // is.
        try {
            CompanyUnitVO companyUnitVO = dataVO.getCompanyUnit();


            CashFlowBudgetUI ui = new CashFlowBudgetUI();
            // This local result shadows the field of the same name and holds the reloaded budget.
            AllBudgetResult result = AccountingServerActionManager.getInstance()
                    .findCashFlowBudget(companyUnitVO.getId(),
                    dataVO.getStartMonth(),
                    dataVO.getThruMonth(),
                    true);
            Collection<CashFlowMonthTotalResult> totals = AccountingServerActionManager.getInstance().
                    findCashFlowMonthTotalBudget(companyUnitVO.getId(),
                    dataVO.getStartMonth(),
                    dataVO.getThruMonth());
            CashFlowByMonthReportResult monthReportResult = AccountingServerActionManager.getInstance().
                    findCashFlowByMonthReport(companyUnitVO.getId(),
                    dataVO.getStartMonth(),
                    dataVO.getThruMonth());

            ui.setVO(new CashflowDataVO(companyUnitVO,
                    dataVO.getStartMonth(),
                    dataVO.getThruMonth(),
                    month,
                    result,
                    totals,
                    monthReportResult));
            AbstractMainUI.getInstance().showTab(ui);

        } catch (ServerActionException ex) {
            // A failure here does not undo the save and roll-up already done; only the new tab is
            // not opened.
            ClientUtil.showException(this, ex);
        }
    }
}
