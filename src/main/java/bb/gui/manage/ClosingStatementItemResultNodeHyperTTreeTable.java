/*
 * Shows closing-statement items as a sortable tree table whose rows are
 * ClosingStatementItemResultNode elements held in one TDataBox, which is shared with the
 * superclass and kept in the box field. Callers load rows with setVO or setOneNode. Both read a
 * List of ClosingStatementItemResult from a ClosingStatementResult bean property named by the
 * caller, add one node per item, then link each node to its parent found by up-level account
 * number. addSingleElement appends a total row afterwards. The four add...Filter methods toggle
 * VisibleFilter instances on the tree to hide inactive accounts or deeper levels; each removes its
 * filter before optionally re-adding it, so repeated calls never stack copies.
 */
package bb.gui.manage;

import bb.common.ClosingStatementItemResult;
import bb.common.ClosingStatementResult;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.ReflectUtil;
import bb.gui.conf.node.ClosingStatementItemResultNode;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.RegexUtil;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import twaver.Element;
import twaver.TDataBox;
import twaver.VisibleFilter;

public class ClosingStatementItemResultNodeHyperTTreeTable extends HyperTTreeTable
{
    private TDataBox box;

    /**
     * Balance-sheet filter: a row stays visible only when its balance is set and not zero;
     * compareTo ignores scale, so 0.00 counts as zero and is hidden.
     */
    private VisibleFilter inactiveAccountFilterForBS = new VisibleFilter()
    {
        public boolean isVisible(Element element)
        {
            ClosingStatementItemResult vo = ((ClosingStatementItemResultNode) element).getVo();
            if(vo.getBalance() != null && vo.getBalance().compareTo(BigDecimal.ZERO) != 0)
                return true;
            else
                return false;
        }

    };

    /**
     * Keeps a row if neither month-to-date nor year-to-date is set, or if either is non-zero; for
     * example month 0 with year 150 shows, while month 0 with year null is hidden.
     */
    private VisibleFilter inactiveAccountFilterForYTDExpenseAndRevenue = new VisibleFilter()
    {
        public boolean isVisible(Element element)
        {
            ClosingStatementItemResult vo = ((ClosingStatementItemResultNode) element).getVo();
            if((vo.getYearToDate() == null && vo.getMonthToDate() == null)
                    || (vo.getYearToDate() != null && vo.getYearToDate().compareTo(BigDecimal.ZERO) != 0)
                    || (vo.getMonthToDate() != null && vo.getMonthToDate().compareTo(BigDecimal.ZERO) != 0))
                return true;
            else
                return false;
        }

    };

    /**
     * GL filter: visible when debit or credit is non-zero; a row with both null, both zero, or one
     * null and the other zero is hidden.
     */
    private VisibleFilter inactiveAccountFilterForGL = new VisibleFilter()
    {
        public boolean isVisible(Element element)
        {
            ClosingStatementItemResult vo = ((ClosingStatementItemResultNode) element).getVo();
            BigDecimal debit = vo.getDebit();
            BigDecimal credit = vo.getCredit();
            if((debit != null && debit.compareTo(BigDecimal.ZERO) != 0) || (credit != null && credit.compareTo(BigDecimal.ZERO) != 0))
                return true;
            else
                return false;
        }

    };

    /**
     * Hides rows whose level is 2 or higher; rows with no level, and levels below 2, stay visible.
     */
    private VisibleFilter subLevelFilter = new VisibleFilter()
    {
        public boolean isVisible(Element element)
        {
            ClosingStatementItemResult vo = ((ClosingStatementItemResultNode) element).getVo();
            if(vo.getLevel() != null && Byte.valueOf(vo.getLevel()).byteValue() >= 2)
                return false;
            else
                return true;
        }

    };

    /**
     * Default view hides the month-to-date, year-to-date, account-type, debit and credit columns.
     */
    public ClosingStatementItemResultNodeHyperTTreeTable(TDataBox box)
    {
        this(box, new String[] { "monthToDate", "yearToDate", "accountType", "debit", "credit" });
    }

    /**
     * @param columnName hide these columns
     */
    public ClosingStatementItemResultNodeHyperTTreeTable(TDataBox box, String[] columnName)
    {
        super(box);
        this.box = box;
        setElementClass(ClosingStatementItemResultNode.class);
        registerElementClassXML(ClosingStatementItemResultNode.class, "/bb/gui/conf/resource/ClosingStatementItemResultNode.xml");
        initExtendColumn();

        // Each name in columnName is looked up with getColumnByName and has setVisible called on
        // the result, so every name must match a column.
        setColumnDisvisable(columnName);
        
        // The first column is widened to 300 and given the localized account label; the second is
        // narrowed to 30.
        getColumnByIndex(0).setPreferredWidth(300);
        getColumnByIndex(1).setPreferredWidth(30);
        getColumnByIndex(0).setDisplayName(ManagementUtil.getString("ClosingStatementItemResultNodeHyperTTreeTable.Account"));
        // Every column, hidden ones included, is made sortable.
        for(int i = 0; i < getColumnCount(); i++)
        {
            getColumnByIndex(i).setSortable(true);
        }
    }

    /**
     * In the detail column, found by comparing the column name case-insensitively with a localized
     * string, rows whose element name is numeric keep the normally rendered component. Any other
     * node row gets a fresh, empty DefaultTableCellRenderer, so its cell draws blank. Other
     * columns are returned unchanged.
     */
    public Component prepareRenderer(TableCellRenderer renderer, int row, int col)
    {
        Component c = super.prepareRenderer(renderer, row, col);
        if(ManagementUtil.getString("ClosingStatementItemResultNodeHyperTTreeTable.Detail").equalsIgnoreCase(getColumnByIndex(col).getName()))
        {
            Element e = getElementByRowIndex(row);
            if(e instanceof ClosingStatementItemResultNode){
                ClosingStatementItemResultNode item = (ClosingStatementItemResultNode) e;
                if(RegexUtil.isNumber(item.getName()))
                    return c;
                else
                    return new DefaultTableCellRenderer();
            }
        }

        return c;
    }

    /**
     * Fills the box from the list in the named bean property of result. A failed read is reported
     * and, like a null property, leaves the table untouched. Items with no up-level number, or
     * whose parent is not found, stay at the top level.
     */
    public void setVO(ClosingStatementResult result, String field)
    {
        List list = null;
        try
        {
            list = (List)ReflectUtil.getObjectBeanValue(result, field);
        }
        catch(Exception e)
        {
            ClientUtil.showException(e);
        }
        
        if(list == null) return;

        // All nodes are added before any linking, so a parent listed after its child is still
        // found in the second pass.
        Iterator it = list.iterator();
        while(it.hasNext())
        {
            ClosingStatementItemResult item = (ClosingStatementItemResult)it.next();
            box.addElement(new ClosingStatementItemResultNode(item));
        }
        it = list.iterator();
        while(it.hasNext())
        {
            ClosingStatementItemResult item = (ClosingStatementItemResult)it.next();
            if(item.getUpLevelAccountNumber() != null && !"".equalsIgnoreCase(item.getUpLevelAccountNumber()))
            {
                // Parents are looked up by name using the up-level account number, and the child
                // by its own account number, so this linking relies on node names equalling
                // account numbers.
                Element parent = box.getElementByName(item.getUpLevelAccountNumber());
                if(parent != null)
                    box.getElementByName(item.getAccountNumber()).setParent(parent);
            }
        }
        installTableData(null);
    }
    
    /**
     * Same as the three-argument form, but tags the top node with pos first.
     */
    public void setOneNode(ClosingStatementResult result, String field, ClosingStatementItemResult topNode, String pos)
    {
        ClosingStatementItemResultNode nodeOne = new ClosingStatementItemResultNode(topNode);
        nodeOne.setPos(pos);
        setOneNode(result, field, nodeOne);
    }
    
    public void setOneNode(ClosingStatementResult result, String field, ClosingStatementItemResult topNode)
    {
        ClosingStatementItemResultNode nodeOne = new ClosingStatementItemResultNode(topNode);
        setOneNode(result, field, nodeOne);
    }

    /**
     * Builds a tree under nodeOne: rows with no parent number hang from nodeOne, the rest from
     * their named parent. A null list from a failed read leaves nodeOne with no children.
     */
    private void setOneNode(ClosingStatementResult result, String field, ClosingStatementItemResultNode nodeOne)
    {
        nodeOne.putClientProperty("element.tree.icon", IconStore.FOLDER_ICON);
        // The top node goes into the box before the items, so items that lack a parent number can
        // be attached to it.
        box.addElement(nodeOne);
        List list = null;
        try
        {
            list = (List)ReflectUtil.getObjectBeanValue(result, field);
        }
        catch(Exception e)
        {
            ClientUtil.showException(e);
        }
        // With an empty list the method still installs the table and expands it, showing just the
        // top node.
        if(list == null) list = Collections.EMPTY_LIST;
        Iterator it = list.iterator();
        while(it.hasNext())
        {
            ClosingStatementItemResult item = (ClosingStatementItemResult)it.next();
            box.addElement(new ClosingStatementItemResultNode(item));
        }
        it = list.iterator();
        while(it.hasNext())
        {
            ClosingStatementItemResult item = (ClosingStatementItemResult)it.next();
            if(item.getUpLevelAccountNumber() != null && !"".equalsIgnoreCase(item.getUpLevelAccountNumber()))
            {
                Element parent = box.getElementByName(item.getUpLevelAccountNumber());
                // An item whose named parent is missing is not moved under nodeOne; it stays at
                // the top level.
                if(parent != null)
                    box.getElementByName(item.getAccountNumber()).setParent(parent);
            }
            else
            {
                box.getElementByName(item.getAccountNumber()).setParent(nodeOne);
            }
        }
        installTableData(null);
        // Expanding after installTableData opens every level of the freshly built tree.
        getTree().expandAll();
    }

    /**
     * Appends a total row. A null item becomes an empty one, and its account number is overwritten
     * with accountName, so that label identifies the row; GeneralLeaderPane, for example, passes
     * the trial-balance title with the summed debit and credit.
     */
    public void addSingleElement(ClosingStatementItemResult e, String accountName)
    {
        if(e == null)
        {
            e = new ClosingStatementItemResult();
        }
        e.setAccountNumber(accountName);
        ClosingStatementItemResultNode node = new ClosingStatementItemResultNode(e);
        node.putClientProperty("element.tree.icon", IconStore.TOTAL_ICON);
        box.addElement(node);
        getTree().expandAll();
        // An unnamed box gets its root hidden; a named box leaves root visibility as it was.
        if(ClientUtil.stringIsEmpty(box.getName()))
        {
            getTree().setRootVisible(false);
        }
        installTableData(null);
    }

    /**
     * Hides each named column in turn; an empty array changes nothing.
     */
    public void setColumnDisvisable(String[] strs)
    {
        for(int i = 0; i < strs.length; i++)
        {
            getColumnByName(strs[i]).setVisible(false);
        }
    }

    /**
     * Relabels the column named table.column.tree; only its display name changes.
     */
    public void setFirstColumnName(String name)
    {
        getColumnByName("table.column.tree").setDisplayName(name);
    }

    /**
     * Add filter for inactive account or empty account in Balance Sheet
     * @param showInactiveAccount true - remove filter; false - add filter.
     */
    public void addInactiveAccountFilterForBS(boolean showInactiveAccount)
    {
        getTree().removeVisibleFilter(inactiveAccountFilterForBS);
        if(!showInactiveAccount)
            getTree().addVisibleFilter(inactiveAccountFilterForBS);
        // The tree is re-expanded after the filter set changes.
        getTree().expandAll();
    }

    /**
     * Add filter for inactive account or empty account in Year To Date Expense or Year To Date Revenue
     * @param showInactiveAccount true - remove filter; false - add filter.
     */
    public void addInactiveAccountFilterForYTDExpenseAndRevenue(boolean showInactiveAccount)
    {
        getTree().removeVisibleFilter(inactiveAccountFilterForYTDExpenseAndRevenue);
        if(!showInactiveAccount)
            getTree().addVisibleFilter(inactiveAccountFilterForYTDExpenseAndRevenue);
        getTree().expandAll();
    }

    /**
     * Add filter for inactive account or empty account in GL Tree
     * @param showInactiveAccount true - remove filter; false - add filter.
     */
    public void addInactiveAccountFilterForGL(boolean showInactiveAccount)
    {
        getTree().removeVisibleFilter(inactiveAccountFilterForGL);
        if(!showInactiveAccount)
            getTree().addVisibleFilter(inactiveAccountFilterForGL);
        getTree().expandAll();
    }

    public void addSubLevelFilter(boolean showSubLevel)
    {
        // Removing first keeps at most one copy of the filter. When showSubLevel is false, levels
        // 2 and deeper disappear, and expandAll re-opens what is left.
        getTree().removeVisibleFilter(subLevelFilter);
        if(!showSubLevel)
            getTree().addVisibleFilter(subLevelFilter);
        getTree().expandAll();        
    }
}
