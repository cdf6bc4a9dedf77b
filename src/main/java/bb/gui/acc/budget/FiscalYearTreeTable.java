/*
 * Tree table for fiscal year budgets, with a description column, one BigDecimal column per month
 * and a total column. The constructor names the data box after the company, hides every row except
 * active budget results and blank rows, and picks tree icons. Month columns are only added when
 * `initTable` is called with the month keys.
 */
package bb.gui.acc.budget;

import bb.common.BudgetListResult;
import bb.common.CompanyVO;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.conf.node.BudgetListResultNode;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.editor.TwoDigitBigDecimalEditor;
import bb.gui.swing.renderer.TableBigDecimalTotalRenderer;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.Icon;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.Generator;
import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.VisibleFilter;
import twaver.tree.TTreeCellIcon;

/**
 * Fiscal year budget tree table
 */
public class FiscalYearTreeTable extends HyperTTreeTable {
    
    /**
     * length of the month prefix in a month key
     */
    private int subCount = 3;
    
    private boolean showLeaf = true;

    /**
     * Constructor
     */
    public FiscalYearTreeTable() { 

        ArrayList attributes = new ArrayList();
        registerElementClassAttributes(BudgetListResultNode.class, attributes);

        String companyName = "";
        try {
            // If the company settings call fails, the stack trace is printed and the table title
            // is built with an empty company name.
            CompanyVO companyVO = CompanySettingServerActionManager.getInstance().getCompanySettings();
            companyName = companyVO.getCompanyName().toUpperCase();
        } catch (ServerActionException e) {
            e.printStackTrace();
        }

        this.getDataBox().setName(AccountingUtil.getString("FiscalYearTreeTable.FiscalYearBudget", companyName));
        getColumnByName("table.column.tree").setDisplayName(GeneralUtil.getString("General.GLAccount"));
        setEditable(false);
        
        //filter
        addVisibleFilter(new VisibleFilter() {
            // Rows whose user object is a BudgetListResult are shown only while it is active, and
            // BlankRowNode rows are always shown. Any other user object, including null, hides the
            // row.
            public boolean isVisible(Element e) {
                if(e.getUserObject() instanceof BudgetListResult){
                    BudgetListResult result = (BudgetListResult)e.getUserObject();
                    if (null == result) return false;
                    return result.isActive();
                }else if(e.getUserObject() instanceof BlankRowNode){
                    return true;
                }
                return false;
            }
        });

        getTree().setElementIconGenerator(new Generator() {
            public Object generate(Object object) {
                final Element node = (Element)object;

                if(node instanceof BudgetListResultNode){
                    BudgetListResultNode rowNode = (BudgetListResultNode)node; 
                    // Nodes whose display name is "total", in any case, get no icon at all.
                    if(rowNode.getDisplayName()!=null && rowNode.getDisplayName().equalsIgnoreCase("total")) return null;
                }
                TTreeCellIcon icon = new TTreeCellIcon(node, getTree()) {
                    @SuppressWarnings("unchecked")
                    protected Icon getElementIcon() {
                        String url;
                        // Without a lazy loader, a node with no children is a leaf. With a lazy
                        // loader, the loader decides which nodes are leaves. Non-leaf nodes show
                        // an open or a closed icon depending on whether they are expanded.
                        if (tree.getLazyLoader() == null) {
                            if (element.childrenSize() == 0) {
                                url = "leafIcon";
                            } else if(tree.isExpanded(element)) {
                                url="openIcon";
                            }else{
                                url = "closedIcon";
                            }
                        } else {
                            if (tree.getLazyLoader().isLeaf(element)) {
                                url = "leafIcon";
                            }else if(tree.isExpanded(element)) {
                                url="openIcon";
                            }else{
                                url = "closedIcon";
                            }
                        }
                        Color color = (Color) TUIManager.getElementBodyColorGenerator().generate(element);
                        return TWaverUtil.getImageIcon(url, color);
                    }
                };
                return icon;
            }
        });
    }

    /**
     * Add budget attribute into table.
     * 
     * @param month -
     *            Collection of budget month
     */
    public void initTable(Collection month) {
        // Column order is the description first, then one column per month in the collection's
        // iteration order, then the total column.
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        attributes.add(HyperElementTable.createClientProperty("bb2.description", AccountingUtil
            .getString("FiscalYearBudgetUI.Description"), false, String.class, true));

        Iterator it = month.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            String name = getI18N(key);
            // The property name "bb2.budget@" plus the month key ties each column to that month's
            // value. Values use a two-decimal renderer and editor, and each column is at least 75
            // wide when packed.
            ElementAttribute att = HyperElementTable.createClientProperty("bb2.budget@" + key, name, true,
                BigDecimal.class, new NumberwithTwoRenderer(), TwoDigitBigDecimalEditor.class.getName());
            att.setMinPackWidth(75);
            attributes.add(att);
        }

        // The total column has an empty property name and shows its value through the total
        // renderer.
        attributes.add(HyperElementTable.createClientProperty("", AccountingUtil
            .getString("FiscalYearTreeTable.TableTotal"), false,  new TableBigDecimalTotalRenderer()));

        this.registerElementClassAttributes(BudgetListResultNode.class, attributes);
        this.setElementClass(BudgetListResultNode.class);
        this.initExtendColumn();
        this.getTree().setRootVisible(false);

    }

    private String getI18N(String monthKey) {
        // Unlike the print generator, the year text after the three-character month prefix is
        // passed through unchanged, without a century prefix.
        return AccountingUtil.getString("Accounting." + monthKey.substring(0, subCount), monthKey.substring(subCount));
    }

    public boolean isShowLeaf() {
        return showLeaf;
    }

    public void setShowLeaf(boolean showLeaf) {
        this.showLeaf = showLeaf;
    }

}
