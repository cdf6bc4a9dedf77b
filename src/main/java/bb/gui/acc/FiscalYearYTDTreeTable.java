/*
 * A read-only tree table of budget rows with a single set of year-to-date totals: budget, actual,
 * variance amount and variance percentage, next to a description. The constructor sets the title
 * from the company name and adds a filter that shows only active rows. initTable must be called
 * afterwards to register the columns. It then rebuilds the header so that every column sits under
 * one "YTD" column group.
 */
package bb.gui.acc;

import bb.common.BudgetListResult;
import bb.common.CompanyVO;
import bb.gui.ServerActionException;
import bb.gui.conf.node.BudgetListResultNode;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.NumberwithTwoRenderer;

import java.util.ArrayList;

import javax.swing.table.TableColumnModel;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.VisibleFilter;

public class FiscalYearYTDTreeTable extends HyperTTreeTable {
    
    public FiscalYearYTDTreeTable() {
        // Stays empty if the settings call throws, so the title is then built without a company
        // name.
        String companyName = "";
        try {
            CompanyVO companyVO = CompanySettingServerActionManager.getInstance().getCompanySettings();
            companyName = companyVO.getCompanyName().toUpperCase();
        } catch (ServerActionException ex) {
            ex.printStackTrace();
        }
        getDataBox().setName(AccountingUtil.getString("FiscalYearTreeTable.FiscalYearBudget", companyName));
        getColumnByName("table.column.tree").setDisplayName(AccountingUtil.getString("FiscalYearBudgetUI.Account"));
        setEditable(false);
        // Every element must carry a BudgetListResult user object, since it is cast without a
        // check; only active results are shown.
        addVisibleFilter(new VisibleFilter() {

            public boolean isVisible(Element e) {
                BudgetListResult result = (BudgetListResult) e.getUserObject();
                return result.isActive();
            }
        });
    }

    public void initTable() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.description", AccountingUtil.getString("FiscalYearBudgetUI.Description"), false, String.class, true));
        attributes.add(HyperElementTable.createClientProperty("bb2.budgetTotal", AccountingUtil.getString("FiscalYearYTDTreeTable.Budget"), false, NumberwithTwoRenderer.class.getName() + "@true"));
        attributes.add(HyperElementTable.createClientProperty("bb2.actualTotal", AccountingUtil.getString("FiscalYearYTDTreeTable.Actual"), false, NumberwithTwoRenderer.class.getName() + "@true"));
        // The renderer is given as a class name plus a suffix string; the variance amount and
        // percentage columns differ only in that suffix.
        attributes.add(HyperElementTable.createClientProperty("bb2.varianceAMTTotal", AccountingUtil.getString("FiscalYearYTDTreeTable.BudgetVariance"), false, NumberwithTwoRenderer.class.getName() + "@true|$|left"));
        attributes.add(HyperElementTable.createClientProperty("bb2.variancePercentageTotal", AccountingUtil.getString("FiscalYearYTDTreeTable.Variance"), false, NumberwithTwoRenderer.class.getName() + "@true|%|right"));
        registerElementClassAttributes(BudgetListResultNode.class, attributes);
        setElementClass(BudgetListResultNode.class);
        initExtendColumn();
        getTree().setRootVisible(false);
        
        // The old header contents are removed before the grouped header is installed.
        getTableHeader().removeAll();
        createTableGroup();
    }
    
    /**
     * Copies each column of the current model, in order, into a GroupableTableColumnModel,
     * installs it with the groupable header UI, then adds every column to one "YTD" group. The
     * second loop can use the old model's count because all columns were copied.
     */
    private void createTableGroup(){
        GroupableTableColumnModel newModel = new GroupableTableColumnModel();
        TableColumnModel oldModel = this.getColumnModel();
        int i=0;
        for (i=0; i<oldModel.getColumnCount(); i++){
            newModel.addColumn(oldModel.getColumn(i));
        }
        this.setColumnModel(newModel);
        this.getTableHeader().setUI(new GroupableTableHeaderUI());

        ColumnGroup g_name = new ColumnGroup("YTD");
        for (i=0; i<oldModel.getColumnCount(); i++){
            g_name.add(newModel.getColumn(i));
        }
        newModel.addColumnGroup(g_name);
    }
}
