/*
 * A read-only tree table of budget rows, each a BudgetListResultNode, showing budget, actual and
 * variance figures per month plus year-to-date columns. The constructor titles the data box with
 * the company name and registers an empty attribute list. It also adds two visibility filters and
 * installs an icon generator for the tree column. initTable must be called afterwards with the
 * month keys to build the real columns. Two settings are read every time the filters run: the
 * showLeaf flag and the "includeInActive" client property.
 */
package bb.gui.acc;

import bb.common.BudgetListResult;
import bb.common.CompanyVO;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.conf.node.BudgetListResultNode;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BigDecimalwithTwoRenderer;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.renderer.ColorRenderer;
import bb.gui.swing.renderer.FiscalYearReportTreeTableBudgetRenderer;

import java.awt.Color;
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

public class FiscalYearReportTreeTable extends HyperTTreeTable {
    
    /**
     * When false, the first filter hides every element that has a parent, so only top-level rows
     * remain; the flag is read on each isVisible call.
     */
    private boolean showLeaf = true;
    
    public FiscalYearReportTreeTable(){
        
        // Starts with no extra attributes for the node class; initTable registers the full column
        // list later.
        registerElementClassAttributes(BudgetListResultNode.class, new ArrayList<ElementAttribute>());
        // Stays empty if the settings call throws, so the title is then built with an empty
        // company name.
        String companyName = "";
        try {
            CompanyVO companyVO = CompanySettingServerActionManager.getInstance().getCompanySettings();
            companyName = companyVO.getCompanyName().toUpperCase();
        } catch (ServerActionException ex) {
            ex.printStackTrace();
        }
        getDataBox().setName(AccountingUtil.getString("FiscalYearTreeTable.FiscalYearBudget",companyName));
        // The tree column is relabelled as the GL account column.
        getColumnByName("table.column.tree").setDisplayName(GeneralUtil.getString("General.GLAccount"));
        setEditable(false);
        getTree().putClientProperty("JTree.lineStyle", "None");
        setShowVerticalLines(false);
        setShowHorizontalLines(false);
        addVisibleFilter(new VisibleFilter(){
            public boolean isVisible(Element e){
                // Leaf hiding is checked first, so a child row is hidden whatever its active
                // state.
                if (showLeaf == false) {
                    if (e.getParent() != null) return false;
                }
                // Read from this table's client properties on every call; a missing value counts
                // as false, so inactive rows are hidden by default. For example, isActive() false
                // and the property unset hides the row, while setting it to Boolean.TRUE shows it.
                Boolean includeInActive = (Boolean)getClientProperty("includeInActive");
                includeInActive = (includeInActive==null)?Boolean.FALSE:includeInActive;
                if (e.getUserObject() instanceof BudgetListResult){
                    BudgetListResult result = (BudgetListResult) e.getUserObject();
                    if (null == result) return false;
                    return result.isActive() || includeInActive;
                }
                // Elements whose user object is not a BudgetListResult are not hidden by this
                // filter.
                return true;
            }
        });
        // Second filter: only elements carrying a BudgetListResult user object pass; any other
        // element returns false here.
        addVisibleFilter(new VisibleFilter(){
            public boolean isVisible(Element e){
                if (e.getUserObject() instanceof BudgetListResult){
                    BudgetListResult result = (BudgetListResult) e.getUserObject();
                    if (null == result) return false;
                    return true;
                }
                return false;
            }
        });
        getTree().setElementIconGenerator(new Generator() {
            public Object generate(Object object) {
                final Element node = (Element) object;
                // Summary rows whose display name is "total" or "null", ignoring case, get no icon
                // at all.
                if (node instanceof BudgetListResultNode) {
                    BudgetListResultNode result = (BudgetListResultNode) node;
                    if (result.getDisplayName() != null) {
                        String displayName = result.getDisplayName();
                        if (displayName.equalsIgnoreCase("total")||displayName.equalsIgnoreCase("null")) {
                            return null;
                        }
                    }
                }
                TTreeCellIcon icon = new TTreeCellIcon(node, getTree()) {
                    protected Icon getElementIcon() {
                        String url;
                        // Without a lazy loader a node is a leaf when it has no children; with
                        // one, the loader decides. Non-leaves get the open or closed icon by
                        // expansion state.
                        if (tree.getLazyLoader() == null) {
                            if (element.childrenSize() == 0) {
                                url = "leafIcon";
                            } else if (tree.isExpanded(element)) {
                                url = "openIcon";
                            } else {
                                url = "closedIcon";
                            }
                        } else {
                            if (tree.getLazyLoader().isLeaf(element)) {
                                url = "leafIcon";
                            } else if (tree.isExpanded(element)) {
                                url = "openIcon";
                            } else {
                                url = "closedIcon";
                            }
                        }
                        // The icon image is tinted with the element's body colour from the UI
                        // manager.
                        Color color = (Color) TUIManager.getElementBodyColorGenerator().generate(element);
                        return TWaverUtil.getImageIcon(url, color);
                    }
                };
                return icon;
            }
        });
    }
    
    /**
     * Same as initTable(month, false), so there is no description column.
     */
    public void initTable(Collection month){
        initTable(month, false);
    }
    
    /**
     * Builds the column list and installs it; every entry in month must be a String key, or the
     * cast fails. For keys "Jan" and "Feb" this gives the active column plus eight columns per
     * key, 17 in all, or 18 with a description.
     */
    public void initTable(Collection month, boolean withDescription){
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // The optional description column is added ahead of the active column.
        if (withDescription) {
            attributes.add(HyperElementTable.createClientProperty("bb2.description",AccountingUtil.getString("FiscalYearBudgetUI.Description"),false));
        }
        attributes.add(HyperElementTable.createClientProperty("bb2.active",AccountingUtil.getString("AccountsChartNode.Active"),false, Boolean.class, new BooleanRenderer()));
        ElementAttribute att;
        Iterator it= month.iterator();
        while (it.hasNext()){
            String key = (String)it.next();
            // Each month key is appended after "@" to the property name, so the same figure for
            // different months gets distinct column names, e.g. "bb2.budget@Jan".
            att = HyperElementTable.createClientProperty("bb2.budget@"+key,AccountingUtil.getString("FiscalYearYTDTreeTable.Budget"), true, new BigDecimalwithTwoRenderer());
            attributes.add(att);
            att = HyperElementTable.createClientProperty("bb2.actual@"+key,AccountingUtil.getString("FiscalYearYTDTreeTable.Actual"),true, new BigDecimalwithTwoRenderer());
            attributes.add(att);
            attributes.add(HyperElementTable.createClientProperty("bb2.varianceAMT@"+key,AccountingUtil.getString("FiscalYearYTDTreeTable.BudgetVariance"),false,new BigDecimalwithTwoRenderer()));
            attributes.add(HyperElementTable.createClientProperty("bb2.variancePercentage@"+key,AccountingUtil.getString("FiscalYearYTDTreeTable.Variance"), false,new FiscalYearReportTreeTableBudgetRenderer()));
            
            // The YTD columns name their renderer by class name with an "@green" suffix instead of
            // passing a renderer instance.
            attributes.add(HyperElementTable.createClientProperty("bb2.budgetYTD@"+key,AccountingUtil.getString("FiscalYearYTDTreeTable.BudgetYTD"), false,ColorRenderer.class.getName()+"@green"));
            attributes.add(HyperElementTable.createClientProperty("bb2.actualYTD@"+key,AccountingUtil.getString("FiscalYearYTDTreeTable.ActualYTD"), false,ColorRenderer.class.getName()+"@green"));
            attributes.add(HyperElementTable.createClientProperty("bb2.varianceAMTYTD@"+key,AccountingUtil.getString("FiscalYearYTDTreeTable.BudgetVarianceYTD"), false,ColorRenderer.class.getName()+"@green"));
            attributes.add(HyperElementTable.createClientProperty("bb2.variancePercentageYTD@"+key,AccountingUtil.getString("FiscalYearYTDTreeTable.VarianceYTD"), false,FiscalYearReportTreeTableBudgetRenderer.class.getName()+"@green"));
        }
        // Registration, setting the element class and initExtendColumn run in this order after the
        // list is complete; the root is hidden so top-level accounts appear as the first level.
        registerElementClassAttributes(BudgetListResultNode.class, attributes);
        setElementClass(BudgetListResultNode.class);
        initExtendColumn();
        getTree().setRootVisible(false);
    }

    public boolean isShowLeaf() {
        return showLeaf;
    }

    /**
     * Only stores the flag; nothing is repainted or refiltered here.
     */
    public void setShowLeaf(boolean showLeaf) {
        this.showLeaf = showLeaf;
    }
}
