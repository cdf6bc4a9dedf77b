/*
 * Shows a cash flow budget as a tree table for one company unit over a range of months, and lets
 * the user reload it, print it or open an editing tab for it. setVO fills the table in a fixed
 * order: expense account rows linked into trees, two blank separator rows, revenue account rows,
 * six open-document rows (SO, PO, AP, AR and the two prepay rows), and then the top and bottom
 * month-total rows. The six open-document rows are summed per month into topTotal. updateTotal
 * adds topTotal to the top row or subtracts it, following the cbShowPastDue checkbox. retrieveVO
 * and update read the stored vo and months, so setVO must run first; they query the server for the
 * company unit now chosen in the combo box but keep the stored month range.
 */
package bb.gui.acc.budget;

import bb.common.AllBudgetResult;
import bb.common.BudgetListResult;
import bb.common.CashFlowByMonthReportResult;
import bb.common.CashFlowMonthTotalResult;
import bb.common.CompanyUnitVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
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
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.Element;
import twaver.VisibleFilter;

public class CashFlowBudgetUI extends ClientUI implements DetailUI, PrintableDetailUI{
	/**
	 * Its update button opens the editing tab through update(), and its print button's height is
	 * used to size the company unit combo box.
	 */
	ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPaneWithoutAddButton(this);
	/**
	 * Holds the account rows plus the fixed top, bottom and open-document nodes whose VOs setVO
	 * fills in.
	 */
	CashFlowBudgetTreeTable table = new CashFlowBudgetTreeTable(false,true);
	JPanel mainPane = new JPanel(new BorderLayout());
    CompanyUnitComboBox cbCompanyUnit = new CompanyUnitComboBox(false);
    /**
     * Month keys from the last setVO, in display order; every row's budget map is keyed by these,
     * and retrieveVO and update pass them back unchanged.
     */
    Collection months;
    CashflowDataVO vo;
    JCheckBox cbShowPastDue = new JCheckBox(AccountingUtil.getString("CashFlowBudgetUI.ShowTop"));
    /**
     * Per month, the sum of the SO, PO, AP, AR and both prepay rows, computed in setVO;
     * updateTotal adds it to the top row or subtracts it.
     */
    Map<String,BigDecimal> topTotal = new HashMap<String,BigDecimal>();
    /**
     * init builds and wires every component before setupWindow is called on the window.
     */
    public CashFlowBudgetUI(){
        init();
        ClientUtil.setupWindow(this);
    }
    private void init(){
        this.setTitle(AccountingUtil.getString("CashFlowBudgetPane.CashFlowBudget"));
        add(windowButtonPane,BorderLayout.SOUTH);
        add(mainPane);
        mainPane.add(new JLabel(AccountingUtil.getString("CashFlowBudgetPane.RowsDescription")),BorderLayout.SOUTH);
        mainPane.add(new JScrollPane(table),BorderLayout.CENTER);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
        windowButtonPane.getUpdateButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                update();
            }});
        table.getTree().setTTreeSelectionMode(0);
        windowButtonPane.getLeftButtonPane().add(cbCompanyUnit);
        // The lookup text field is hidden, and getLookUpPK returns null for any text.
        windowButtonPane.getLookUpPane().getTextField().setVisible(false);
        // Gives the combo box the print button's height so the left button row lines up.
        ClientUtil.setPreferredHeight(cbCompanyUnit, this.windowButtonPane.getPrintButton().getPreferredSize().height);
        windowButtonPane.getLeftButtonPane().add(cbShowPastDue);
        // Hides the six open-document rows while the checkbox is cleared; the top and bottom total
        // rows and the account rows stay visible.
        table.addVisibleFilter(new VisibleFilter(){
            public boolean isVisible(Element element) {
                if(!cbShowPastDue.isSelected()&&(element==table.getSoNode()||element==table.getPoNode()||element==table.getAPNode()||element==table.getARNode()||element==table.getAPPrepayNode()||element==table.getARPrepayNode())){
                    return false;
                }else{
                    return true;
                }
            }});
        // Order matters: the top row's totals are adjusted first, then the view is refreshed, so
        // the newly shown or hidden rows and the changed totals appear together.
        cbShowPastDue.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                updateTotal();
                table.updateTViewUI();
            }});
        // Setting the state from code does not fire ActionListeners, so updateTotal does not run
        // here, before setVO has filled the table and topTotal.
        cbShowPastDue.setSelected(true);
    }
    /**
     * Adds or subtracts topTotal in the top row for every month after the first. Example with
     * months Jan, Feb, Mar, start totals 100, 200, 300 and topTotal Feb=50, Mar=-20: when checked,
     * the row becomes 100, 250, 280; clearing the box then gives 100, 200, 300 again. The top row
     * includes topTotal exactly when the box is checked, as long as each toggle runs this method
     * once.
     */
    private void updateTotal(){
        BudgetListResult result = table.getTopNode().getVO();
        Map budget = result.getBudget();
        Iterator<String> it = budget.keySet().iterator();
        int i = 0;
        while(it.hasNext()){
            String key = it.next();
            i++;
            // The first key is the first month only because setVO builds the top row's map as a
            // LinkedHashMap in months order.
            if(i==1){continue;}
            BigDecimal balance = (BigDecimal) budget.get(key);
            // Each month after the first must have an entry in topTotal; setVO fills one for every
            // key of the SO row's map.
            BigDecimal top = this.topTotal.get(key);
            if(!cbShowPastDue.isSelected()){
                top = top.negate();
            }
            balance = balance.add(top);
            budget.put(key, balance);
        }
        result.setBudget(budget);
        table.getTopNode().updateUI();
    }
    /**
     * Rebuilds the whole table from vo: it clears the data box, recreates the month columns, loads
     * the account trees and summary rows, then recomputes topTotal and, if the box is checked,
     * adds it to the top row.
     */
    public void setVO(CashflowDataVO vo){
        this.vo = vo;
        this.months = vo.getMonths();
        table.getDataBox().clear();
        // The data box is cleared before initTable, so rows from the previous VO never remain.
        table.initTable(months);
        AllBudgetResult result = vo.getResult();
        cbCompanyUnit.setSelectedCompanyUnitID(vo.getCompanyUnit().getId());
        //set data for expense account list.
        Collection<BudgetListResult> expenseResult = result.getBudgetForExpenseListResult();
        if(expenseResult!=null&&expenseResult.size()>0){
            // The first pass adds every node; the second links each node to its parent. Parents
            // can therefore appear in any position in the list.
            Iterator<BudgetListResult> it = expenseResult.iterator();
            while(it.hasNext()){
                BudgetListResult item = it.next();
                BudgetListResultNode node = new BudgetListResultNode(item);
                table.getDataBox().addElement(node);
            }
            it = expenseResult.iterator();
            while(it.hasNext()){
                BudgetListResult item = it.next();
                // Level "1" accounts are roots; every other level is looked up by its up-level
                // account number.
                if(!item.getLevel().equalsIgnoreCase("1")){
                    BudgetListResultNode parentNode = (BudgetListResultNode)this.table.getDataBox().getElementByID(item.getUpLevelAccount());
                    // If the parent account is not in the list, the node stays at the top level
                    // and is not dropped.
                    if(parentNode!=null){
                        table.getDataBox().getElementByID(item.getAccountNumber()).setParent(parentNode);
                    }
                }
            }
        }
        // Two blank rows separate the expense tree from the revenue tree.
        table.getDataBox().addElement(new BlankRowNode());
        table.getDataBox().addElement(new BlankRowNode());
        //set data for revenue account list.
        Collection<BudgetListResult> revenueResult = result.getBudgetForRevenueListResult();
        if(revenueResult!=null&&revenueResult.size()>0){
            Iterator<BudgetListResult> it = revenueResult.iterator();
            while(it.hasNext()){
                BudgetListResult item = it.next();
                BudgetListResultNode node = new BudgetListResultNode(item);
                table.getDataBox().addElement(node);
            }
            it = revenueResult.iterator();
            while(it.hasNext()){
                BudgetListResult item = it.next();
                if(!item.getLevel().equalsIgnoreCase("1")){
                    BudgetListResultNode parentNode = (BudgetListResultNode)this.table.getDataBox().getElementByID(item.getUpLevelAccount());
                    if(parentNode!=null){
                        table.getDataBox().getElementByID(item.getAccountNumber()).setParent(parentNode);
                    }
                }
            }
        }
        //set totals for top row and bottom row.
        Collection<CashFlowMonthTotalResult> totals = vo.getTotals();
        // Keyed by month string; if a month appears twice in totals, the later entry wins.
        Hashtable<String,CashFlowMonthTotalResult> allTotal = new Hashtable<String,CashFlowMonthTotalResult>();
        if(totals!=null){
            Iterator<CashFlowMonthTotalResult> it = totals.iterator();
            while(it.hasNext()){
                CashFlowMonthTotalResult thisVO = it.next();
                allTotal.put(thisVO.getMonth(), thisVO);
            }
        }
        BudgetListResult top = table.getTopNode().getVO();
        BudgetListResult bottom = table.getBottomNode().getVO();
        BudgetListResult soRow = table.getSoNode().getVO();
        BudgetListResult poRow = table.getPoNode().getVO();
        BudgetListResult apRow = table.getAPNode().getVO();
        BudgetListResult arRow = table.getARNode().getVO();
        BudgetListResult arPrepayRow = table.getARPrepayNode().getVO();
        BudgetListResult apPrePayRow = table.getAPPrepayNode().getVO();
        // A LinkedHashMap keeps months in display order, which updateTotal relies on to skip the
        // first month; the bottom row's order is never used, so a Hashtable is enough there.
        Map topTotals = new LinkedHashMap();
        Hashtable bottomTotals = new Hashtable();
        Iterator<String> it = months.iterator();
        while(it.hasNext()){
            String month = it.next();
            CashFlowMonthTotalResult thisVO = allTotal.get(month);
            // A month with no total from the server shows zero at both the start and the end.
            BigDecimal startTotal = thisVO==null?BigDecimal.ZERO:thisVO.getStartMonthBudget();
            BigDecimal endTotal = thisVO==null?BigDecimal.ZERO:thisVO.getEndMonthBudget();
            topTotals.put(month, startTotal);
            bottomTotals.put(month, endTotal);
        }
        // Each of the six rows takes its per-month amounts from the month report; its description
        // shows the localized past-due text with the amount, or is empty when the past-due value
        // is null.
        soRow.setBudget(vo.getMonthReportResult().getOpenSo());
        if(!ClientUtil.isNullObject(vo.getMonthReportResult().getSoPastDue())){
            soRow.setDescription(AccountingUtil.getString("CashFlowBudgetPane.PastDue",vo.getMonthReportResult().getSoPastDue().toString()));
        }else{
            soRow.setDescription("");
        }
        poRow.setBudget(vo.getMonthReportResult().getOpenPo());
        if(!ClientUtil.isNullObject(vo.getMonthReportResult().getPoPastDue())){
            poRow.setDescription(AccountingUtil.getString("CashFlowBudgetPane.PastDue",vo.getMonthReportResult().getPoPastDue().toString()));
        }else{
            poRow.setDescription("");
        }
        arRow.setBudget(vo.getMonthReportResult().getAr());
        if(!ClientUtil.isNullObject(vo.getMonthReportResult().getArPastDue())){
            arRow.setDescription(AccountingUtil.getString("CashFlowBudgetPane.PastDue",vo.getMonthReportResult().getArPastDue().toString()));
        }else{
            arRow.setDescription("");
        }
        apRow.setBudget(vo.getMonthReportResult().getAp());
        if(!ClientUtil.isNullObject(vo.getMonthReportResult().getApPastDue())){
            apRow.setDescription(AccountingUtil.getString("CashFlowBudgetPane.PastDue",vo.getMonthReportResult().getApPastDue().toString()));
        }else{
            apRow.setDescription("");
        }
        arPrepayRow.setBudget(vo.getMonthReportResult().getArPrepay());
        if(!ClientUtil.isNullObject(vo.getMonthReportResult().getArPrepayPastDue())){
            arPrepayRow.setDescription(AccountingUtil.getString("CashFlowBudgetPane.PastDue",vo.getMonthReportResult().getArPrepayPastDue().toString()));
        }else{
            arPrepayRow.setDescription("");
        }
        apPrePayRow.setBudget(vo.getMonthReportResult().getApPrepay());
        if(!ClientUtil.isNullObject(vo.getMonthReportResult().getApPrepayPastDue())){
            apPrePayRow.setDescription(AccountingUtil.getString("CashFlowBudgetPane.PastDue",vo.getMonthReportResult().getApPrepayPastDue().toString()));
        }else{
            apPrePayRow.setDescription("");
        }
        top.setBudget(topTotals);
        bottom.setBudget(bottomTotals);
        // re-add the summary rows so they are placed after the account rows
        table.getDataBox().removeElement(table.getBottomNode());
        table.getDataBox().addElement(table.getBottomNode());
        table.getDataBox().removeElement(table.getSoNode());
        table.getDataBox().addElement(table.getSoNode());
        table.getDataBox().removeElement(table.getPoNode());
        table.getDataBox().addElement(table.getPoNode());
        table.getDataBox().removeElement(table.getAPNode());
        table.getDataBox().addElement(table.getAPNode());
        table.getDataBox().removeElement(table.getARPrepayNode());
        table.getDataBox().addElement(table.getARPrepayNode());
        table.getDataBox().removeElement(table.getARNode());
        table.getDataBox().addElement(table.getARNode());
        table.getDataBox().removeElement(table.getAPPrepayNode());
        table.getDataBox().addElement(table.getAPPrepayNode());
        table.getDataBox().removeElement(table.getTopNode());
        table.getDataBox().addElement(table.getTopNode());
        // The bottom node is moved to the end a second time, so the final order is SO, PO, AP, AR
        // prepay, AR, AP prepay, top, bottom.
        table.getDataBox().removeElement(table.getBottomNode());
        table.getDataBox().addElement(table.getBottomNode());
        // Uses the SO row's months as keys and expects every one of the six rows to hold a
        // BigDecimal for each of those months. This must run before updateTotal below, which reads
        // topTotal.
        Iterator<String> itt = table.getSoNode().getVO().getBudget().keySet().iterator();
        while(itt.hasNext()){
            String month = itt.next();
            BigDecimal total = BigDecimal.ZERO;
            total = total.add((BigDecimal) table.getSoNode().getVO().getBudget().get(month));
            total = total.add((BigDecimal) table.getPoNode().getVO().getBudget().get(month));
            total = total.add((BigDecimal) table.getAPNode().getVO().getBudget().get(month));
            total = total.add((BigDecimal) table.getARNode().getVO().getBudget().get(month));
            total = total.add((BigDecimal) table.getAPPrepayNode().getVO().getBudget().get(month));
            total = total.add((BigDecimal) table.getARPrepayNode().getVO().getBudget().get(month));
            this.topTotal.put(month, total);
        }
        // When the checkbox is selected, the summary sum is added to every month except the first.
        if(cbShowPastDue.isSelected()){
            updateTotal();
        }
    }
    /**
     * A new settings pane and a new generator are built on each call, both bound to this window.
     */
    public PrintSettingPane getConcretSettingPane(){
    	return new CashFlowPrintSettingPane(this);
    }
    public TemplateGenerator getConcretGenerator(){
        return new CashFlowPrintGenerator(this);
    }
    public Object getLookUpPK(String text) {
        return null;
    }
    /**
     * Reloads for the company unit chosen now, using the stored start and thru months and months;
     * the key is ignored. It passes true to findCashFlowBudget where update passes false. It
     * replaces the vo field and returns the new value.
     */
    public Object retrieveVO(Object key) throws ServerActionException {
        CompanyUnitVO companyUnitVO = cbCompanyUnit.getSelectedCompanyUnitVO();
        AllBudgetResult result = AccountingServerActionManager.getInstance().findCashFlowBudget(companyUnitVO.getId(), vo.getStartMonth(), vo.getThruMonth(),true);
        // Three separate server calls supply the account budgets, the month start and end totals,
        // and the open-document report; a failure in any of them ends the method with
        // ServerActionException.
        Collection<CashFlowMonthTotalResult> totals = AccountingServerActionManager.getInstance().findCashFlowMonthTotalBudget(companyUnitVO.getId(), vo.getStartMonth(), vo.getThruMonth());
        CashFlowByMonthReportResult monthReportResult = AccountingServerActionManager.getInstance().findCashFlowByMonthReport(companyUnitVO.getId(), vo.getStartMonth(), vo.getThruMonth());
        vo = new CashflowDataVO(companyUnitVO, vo.getStartMonth(), vo.getThruMonth(), months, result,totals,monthReportResult);
        return vo;
    }
    /**
     * Builds a VO holding only account budgets, with no totals or month report, and opens it in a
     * CashFlowBudgetUpdateUI tab of the main window.
     */
    private void update(){
        try{
            CompanyUnitVO companyUnitVO = cbCompanyUnit.getSelectedCompanyUnitVO();
            AllBudgetResult result = AccountingServerActionManager.getInstance().findCashFlowBudget(companyUnitVO.getId(), vo.getStartMonth(), vo.getThruMonth(), false);
            CashflowDataVO tempVo = new CashflowDataVO(companyUnitVO,vo.getStartMonth(), vo.getThruMonth(), months, result);
            CashFlowBudgetUpdateUI ui = new CashFlowBudgetUpdateUI(tempVo);
            AbstractMainUI.getInstance().showTab(ui);
        }catch(ServerActionException e){
            ClientUtil.showException(this, e);
        }
    }
    /**
     * Printing gets a single-element array holding the current vo, which is null until setVO has
     * run.
     */
    public Object[] getTemplatePrintData() {
         return new Object[]{vo};
    }
}
