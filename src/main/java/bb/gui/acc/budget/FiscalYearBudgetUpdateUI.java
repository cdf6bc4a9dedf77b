/*
 * Shows an editable tree table of one company unit's per-month budgets for a fiscal year and saves
 * the edits. The constructor fetches the year's months, the accounts that have children, and the
 * revenue and expense budget rows. It turns the rows into tree nodes in two passes, first adding
 * every node and then linking each to its parent. A property-change listener on the table's data
 * box turns each edited cell into a GlFiscalYearBudgetVO and keeps it in a set. The OK button
 * sends that set to the server, asks for a roll-up, fetches the budgets again and opens them in a
 * new FiscalYearBudgetUI tab.
 */
package bb.gui.acc.budget;

import bb.common.AccountMonthPK;
import bb.common.AllBudgetResult;
import bb.common.BudgetListResult;
import bb.common.CompanyUnitVO;
import bb.common.FiscalYearSettingsVO;
import bb.common.GlFiscalYearBudgetVO;
import bb.common.GlMonthVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientConst;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.conf.node.BudgetListResultNode;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;
import bb.gui.swing.NumberwithTwoRenderer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class FiscalYearBudgetUpdateUI extends ClientUI {

    private ButtonPane windowButtonPane = ButtonPaneFactory.
                                          createStandardEditUIButtonPane();

    /**
     * The table overrides editing and rendering so that only rows for accounts without children
     * take input.
     */
    private FiscalYearUpdateTreeTable table = new FiscalYearUpdateTreeTable() {

        // Accounts with child can not edit.
        public boolean isCellEditable(int row, int column) {
            // A cell is editable only if the base table allows it, the node's isEmpty() is true,
            // and the account is not in accountsWithChild; a null list skips that last check.
            boolean editable = super.isCellEditable(row, column);
            if (!editable) {
                return false;
            } else {
                BudgetListResultNode element = (BudgetListResultNode) table.
                                               getElementByRowIndex(row);
                // The check reads accountsWithChild when it is called, so it uses the list loaded
                // later in the constructor, or null if that load failed.
                return element.isEmpty() ? ( (accountsWithChild == null) ? true :
                                            !accountsWithChild.contains(element.getVO().
                        getAccountNumber())) : false;
            }
        }

        public Component prepareRenderer(TableCellRenderer renderer, int row,
                                         int col) {
           // For a row whose node has children, the copy-to button renderer is swapped for a plain
           // number renderer, so parent rows show figures and no button.
           int cildrenSize=this.getElementByRowIndex(row).childrenSize();
           if ((renderer instanceof FiscalYearUpdateTreeTable.CopyToButtonRenderer)&&(cildrenSize>0))
                renderer=new NumberwithTwoRenderer();
          return super.prepareRenderer(renderer, row, col);
        }
    };

    private JPanel mainPane = new JPanel(new BorderLayout());

    //Record the changed data.
    private HashSet<GlFiscalYearBudgetVO> changedData = new
            HashSet<GlFiscalYearBudgetVO> ();

    // Collect the changed budget cells.
    private PropertyChangeListener listener = new PropertyChangeListener() {
        // Handles each property change fired by a node in the table's data box.
        public void propertyChange(PropertyChangeEvent evt) {
            // indexOf greater than zero matches only names where "budget@" appears after at least
            // one leading character; a name that starts with it is ignored.
            if (evt.getPropertyName().indexOf("budget@") > 0) { // Just handle the cell changed.

                // The month key is whatever follows the first "@", e.g. "budget@Jan07" yields
                // "Jan07"; this key is used both in the record's primary key and to look up the
                // edited value.
                String month = evt.getPropertyName().
                                  substring(evt.getPropertyName().indexOf("@") + 1);

                GlFiscalYearBudgetVO budgetVo = getGlFiscalYearBudgetVO(evt, month,
                        companyUnitVO.getId());

                // HashSet.add keeps an element that is already present and equal, so removing it
                // first makes the newly built object, with the latest budget, the one that is
                // stored.
                changedData.remove(budgetVo);
                changedData.add(budgetVo);
            }

        }
    };

    /**
     * Fiscal year code from the settings, used both to load and to roll up the budgets.
     */
    private String fiscalYear;

    private FiscalYearSettingsVO fiscalYearSettingsVO;

    private CompanyUnitVO companyUnitVO;

    // The months of the fiscal year.
    private Collection month;

    /**
     * Account numbers that have children; null when the server call fails, and then no row is
     * locked for that reason.
     */
    private Collection<String> accountsWithChild =null;

  /**
   * The table columns must be built from the months before any node is added, and the tree must be
   * linked before it is expanded and the headers are grouped.
   */
  public FiscalYearBudgetUpdateUI(CompanyUnitVO companyUnitVO,
                               FiscalYearSettingsVO vo) {

    this.companyUnitVO = companyUnitVO;
    this.fiscalYearSettingsVO = vo;
    this.fiscalYear = vo.getFy();

    changedData.clear(); // clear older changes

    try {
    // If this call fails, the error is shown and month falls back to an empty collection.
    month = AccountingServerActionManager.getInstance().
        getYearMonths(vo.getStartDate(),vo.getEndDate());
     }catch (ServerActionException e1) {
          ClientUtil.showException(this, e1);
          month = new ArrayList();
     }

    // If the month lookup failed, the columns are built from an empty collection.
    table.initTable(month);
    table.setEditable(true);
    table.getDataBox().addElementPropertyChangeListener(listener);

    //get all accounts with child.
     try {
           // On failure the error is shown and accountsWithChild stays null.
           accountsWithChild = CompanySettingServerActionManager.
                          getInstance().
                          getCompanyUnitAccountWithChild(
                        companyUnitVO.getId());
      } catch (ServerActionException e) {
         ClientUtil.showException(this, e);
      }

      try {
        // Revenue and expense rows come back as separate lists and each is loaded the same way; a
        // null or empty list adds nothing.
        AllBudgetResult resultVO= AccountingServerActionManager.getInstance().findFiscalYearBudget(fiscalYear,
            companyUnitVO.getId(), true);
        Collection result=resultVO.getBudgetForRevenueListResult();
        if (result != null && result.size() > 0) {

          // First pass: every row becomes a node, so that any parent can be found by its account
          // number in the second pass.
          for (Iterator it = result.iterator(); it.hasNext();  ) {
            BudgetListResult item = (BudgetListResult) it.next();
            BudgetListResultNode node = new BudgetListResultNode(item);
            table.getDataBox().addElement(node);
          }

          // Do this second time, because all the nodes must be constructed first.
          for (Iterator it = result.iterator(); it.hasNext();  ) {
            BudgetListResult item = (BudgetListResult) it.next();
            if (! item.getLevel().equalsIgnoreCase("1")) { // Do not handle level 1
               BudgetListResultNode parentNode = (BudgetListResultNode) table.getDataBox().
                 getElementByID(item.getUpLevelAccount());
              if (parentNode != null) { // Orphan accounts may exist, so must consider this.
                ( (BudgetListResultNode) table.getDataBox().
                 getElementByID(item.getAccountNumber())).
                    setParent(parentNode);
              }
            }
          }
        }

        // Expense rows go into the same data box after the revenue rows, and they are linked only
        // against nodes that are already in it.
        result=resultVO.getBudgetForExpenseListResult();
        if (result != null && result.size() > 0) {

          for (Iterator it = result.iterator(); it.hasNext();  ) {
            BudgetListResult item = (BudgetListResult) it.next();
            BudgetListResultNode node = new BudgetListResultNode(item);
            table.getDataBox().addElement(node);
          }

          // Do this second time, because all the nodes must be constructed first.
          for (Iterator it = result.iterator(); it.hasNext();  ) {
            BudgetListResult item = (BudgetListResult) it.next();
            if (! item.getLevel().equalsIgnoreCase("1")) { // Do not handle level 1
               BudgetListResultNode parentNode = (BudgetListResultNode) table.getDataBox().
                 getElementByID(item.getUpLevelAccount());
              if (parentNode != null) { // Orphan accounts may exist, so must consider this.
                ( (BudgetListResultNode) table.getDataBox().
                 getElementByID(item.getAccountNumber())).
                    setParent(parentNode);
              }
            }
          }
        }
    } catch (ServerActionException e) {
       // A failed budget fetch is only reported; the window still opens with whatever nodes were
       // added before the failure.
       ClientUtil.showException(e);
    }

    // Expanding runs only after all parents are set, so every level is open.
    table.getTree().expandAll();

    init(vo);

    // Column groups are added only when the year has at least twelve months.
    if(month.size()>=12)    createTableGroup();

    ClientUtil.setupWindow(this);
    ClientUtil.setUpdateHighlightBorder(this);
  }

  /**
   * Copies the existing columns into a groupable model and puts each accounting period's three
   * columns under one two-row header titled with the previous-year month and the current month.
   */
  private void createTableGroup(){
       GroupableTableColumnModel newModel=new GroupableTableColumnModel();
       TableColumnModel oldModel = table.getColumnModel();
       for (int i = 0; i < oldModel.getColumnCount(); i++) {
           newModel.addColumn(oldModel.getColumn(i));
        }
       table.setColumnModel(newModel);
       table.getTableHeader().setUI(new GroupableTableHeaderUI());

       int month = 1;
       int column = 3;//表头分几个小格，
       // Columns 0 and 1 stay ungrouped; the first period takes columns 2 to 4, the second 5 to 7,
       // and so on, with index moving forward by three per period.
       int index = 2;
       Set acctPeriod=fiscalYearSettingsVO.getAcctPeriod();
       String lastMonthTitle = "";
       String nowMonthTitle = ""; //记录当前月的表头
       // Groups are assigned in the iteration order of the period set, so that order decides which
       // columns each title lands on.
       for (Iterator iter = acctPeriod.iterator(); iter.hasNext(); ) {

          GlMonthVO vo = (GlMonthVO) iter.next();

          // The Chinese locale shows the month as a number string, and any other locale shows the
          // three-letter month text; both use the last two characters as the year.
          if(ClientContext.getLanguageCode().equalsIgnoreCase(ClientConst.CHINESE_LOCALE.toString())){ //中文

              lastMonthTitle = GeneralUtil.getString("General.YearMonth",new String[]{
                  ClientUtil.getNumberStringMonth(vo.
                  getMonthYear().substring(0,3)),getLastYearByMonth(vo.getMonthYear()).substring(vo.getMonthYear().length()-2,vo.getMonthYear().length())});
              nowMonthTitle = GeneralUtil.getString("General.YearMonth",new String[]{
                  ClientUtil.getNumberStringMonth(vo.
                  getMonthYear().substring(0,3)),vo.getMonthYear().substring(vo.getMonthYear().length()-2,vo.getMonthYear().length())});

          }else{ //英文

              lastMonthTitle = GeneralUtil.getString("General.YearMonth",new String[]{
                  vo.getMonthYear().substring(0,3),getLastYearByMonth(vo.getMonthYear()).substring(vo.getMonthYear().length()-2,vo.getMonthYear().length())});
              nowMonthTitle = GeneralUtil.getString("General.YearMonth",new String[]{
                  vo.getMonthYear().substring(0,3),vo.getMonthYear().substring(vo.getMonthYear().length()-2,vo.getMonthYear().length())});
          }
          // E.g. a period "Jan07" gives the titles for Jan06 and Jan07, joined with "&".
          String title = lastMonthTitle + "&" + nowMonthTitle;
          addTableColumnGroup(index,title,column,newModel);
          month++;
          index=index+column;
      }

  }

    /**
     * Adds up to `column` consecutive columns starting at `index` into one named group and
     * registers that group on the model.
     */
    private void addTableColumnGroup(int index, String title, int column,
                                 GroupableTableColumnModel newModel) {

    ColumnGroup group = new ColumnGroup(title);

    for (int i=0;i<column;i++) {
          try {
            group.add(newModel.getColumn(index));
            index++;
          }catch (ArrayIndexOutOfBoundsException e) {
          }
    }
    newModel.addColumnGroup(group);
 }


  /**
   * Places the button pane at the bottom and the scrolled table in the centre, and makes the OK
   * button save the changes.
   */
  private void init(FiscalYearSettingsVO vo) {
    setTitle(AccountingUtil.getString("FiscalYeaBudgetPane.UpdateFiscalYearBudget"));

    add(windowButtonPane, BorderLayout.SOUTH);
    add(mainPane);

    mainPane.add(new JScrollPane(table));

    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

    windowButtonPane.setUpdateBackground();

    windowButtonPane.getOkButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        updateVO();
      }
    });
  }

  /**
   * Saves, rolls up, fetches again and shows the result; each step runs only if the one before it
   * returned without an exception.
   */
  private void updateVO() {
    try {
      // Only cells the listener recorded are sent, passed as a list copy of the set; an empty set
      // sends an empty list.
      AccountingServerActionManager.getInstance().
          updateGlfiscalYearBudget(companyUnitVO.getId(),new ArrayList<GlFiscalYearBudgetVO>(changedData));

      // The roll-up is requested only after the update call has returned.
      AccountingServerActionManager.getInstance().
           rollUpFiscalYearBudget(this.fiscalYear,this.companyUnitVO.getId());

      FiscalYearBudgetUI ui = new FiscalYearBudgetUI();
      AllBudgetResult updateResult =
          AccountingServerActionManager.getInstance().findFiscalYearBudget(
              fiscalYear,
              companyUnitVO.getId(), true);

      // The fresh result is wrapped with empty strings for the second and third arguments and the
      // same month collection, so the new tab covers the same months.
      CashflowDataVO vo = new CashflowDataVO(this.companyUnitVO,
                                             "",
                                             "",
                                             this.month,
                                             updateResult);
      vo.setFiscalYearSettingsVO(fiscalYearSettingsVO);
      ui.setVO(vo);
      AbstractMainUI.getInstance().showTab(ui);
    } catch (ServerActionException ex) {
      ClientUtil.showException(ex);
    }

  }

  /**
   * Builds the record for one edited cell: the event source is the node, its user object supplies
   * the account type and number, and the budget value is read from the row's month map with the
   * same key.
   */
  private GlFiscalYearBudgetVO getGlFiscalYearBudgetVO(
    PropertyChangeEvent evt, String month, String companyUnitId) {

  BudgetListResultNode node=(BudgetListResultNode)evt.getSource();
  BudgetListResult vo=(BudgetListResult)node.getUserObject();
  GlFiscalYearBudgetVO budgetVo=new GlFiscalYearBudgetVO();

 AccountMonthPK pk = new AccountMonthPK();

 budgetVo.setAccountType(vo.getAccountType());
 pk.setAccountNumber(vo.getAccountNumber());
 pk.setMonth(month);
 pk.setCompanyUnitId(companyUnitId);
 budgetVo.setPk(pk);
 // E.g. month "Jan07" stores getBudget().get("Jan07"); a missing key gives a null budget.
 budgetVo.setBudget((BigDecimal)vo.getBudget().get(month));

  return budgetVo;

}

/**
 * Treats the first three characters as the month and the rest as a year number, then subtracts one
 * year.
 */
private String getLastYearByMonth(String str){
    String oldYear = str.substring(0,3);
    String yearNumber = str.substring(3,str.length());
    String yearStr = "";

    // E.g. "Jan07" gives 6, which becomes "Jan06"; "Jan00" gives -1, which becomes "Jan99"; a
    // non-numeric year throws NumberFormatException.
    int yearInt = Integer.valueOf(yearNumber).intValue();
    --yearInt;

    // Years below ten are padded with a leading zero so that the result keeps two digits.
    if(yearInt<10){
        yearStr = (yearInt<0)?"99":("0"+yearInt);
    }else{
        yearStr = (yearInt<0)?"99":(""+yearInt);
    }
    return (oldYear + yearStr);
}


}
