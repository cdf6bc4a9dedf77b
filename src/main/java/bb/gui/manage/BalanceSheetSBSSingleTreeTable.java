package bb.gui.manage;

import bb.common.BalanceSheetSideBySideItemResult;
import bb.common.BalanceSheetSideBySideResult;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.ReflectUtil;
import bb.gui.swing.HyperTTreeTable;

import java.util.Iterator;
import java.util.List;

import twaver.Element;
import twaver.TDataBox;
import twaver.VisibleFilter;

/**
 * Tree table of one balance sheet section, holding BalanceSheetSideBySideItemResultNode rows named
 * by account number so children can find their parents.
 */
public class BalanceSheetSBSSingleTreeTable extends HyperTTreeTable {

    private String one = "1"; // level string of rows that are never nested under a parent

    public BalanceSheetSBSSingleTreeTable(TDataBox box) {
        super(box);
        // The XML registration must come before setElementClass so the columns come from that
        // definition.
        registerElementClassXML(BalanceSheetSideBySideItemResultNode.class, "/bb/gui/conf/resource/BalanceSheetSideBySideItemResultNode.xml");
        setElementClass(BalanceSheetSideBySideItemResultNode.class);
        this.initExtendColumn();
    }

    /**
     * Setting up a dataset and building a table
     */
    public void setVO(BalanceSheetSideBySideResult result, String field) {
        List list = null;
        try {
            list = (List) ReflectUtil.getObjectBeanValue(result, field); // Gets array list depending on its description
        } catch (final Exception e) {
            ClientUtil.showException(e);
        }
        // If the reflective read failed or the field is null, list stays null and this throws
        // after the error was shown.
        Iterator it = list.iterator();
        while (it.hasNext()) { // Installing individual objects
            BalanceSheetSideBySideItemResult item = (BalanceSheetSideBySideItemResult) it.next();
            box.addElement(new BalanceSheetSideBySideItemResultNode(item));
        }
        it = list.iterator();
        while (it.hasNext()) {
            BalanceSheetSideBySideItemResult item = (BalanceSheetSideBySideItemResult) it.next();
            // Rows whose level is "1", and rows whose parent account is absent from this list,
            // stay at the top.
            if (!one.equals(item.getLevel())) { // All except level "1"
                if (box.contains(box.getElementByName(item.getUpLevelAccountNumber()))) // Checking if parent exists in list
                {
                    box.getElementByName(item.getAccountNumber()).setParent(box.getElementByName(
                            item.getUpLevelAccountNumber()));
                }
            }
        }
        // Expanding after linking makes every nested row visible at once.
        this.getTree().expandAll();
    }

    /**
     * Add a single row for total
     */
    public void addSingleElement(BalanceSheetSideBySideItemResult e, String accountName) {
        if (e == null) // if this row is empty we create it manually
        {
            e = new BalanceSheetSideBySideItemResult();
        }
        e.setAccountNumber(accountName);
        BalanceSheetSideBySideItemResultNode node = new BalanceSheetSideBySideItemResultNode(e);
        node.putClientProperty("element.tree.icon", IconStore.TOTAL_ICON);
        box.addElement(node);
        installTableData(null); // Refreshing table data
    }

    /**
     * Filter for inactive data
     */
    VisibleFilter filter = new VisibleFilter() {

        @Override
        public boolean isVisible(Element e) {
            // Rows with a null balance or percentage stay visible; otherwise both starting with
            // "0.00" hides the row, so "0.001" is hidden too.
            BalanceSheetSideBySideItemResultNode element = (BalanceSheetSideBySideItemResultNode) e;
            String balance = element.getBalance();
            String perAge = element.getPercentage();
            if (ClientUtil.isNullObject(new Object[]{balance, perAge})) {
                return true;
            } else {
                String zero = "0.00";
                if (balance.startsWith(zero) && perAge.startsWith(zero)) {
                    return false;

                }
            }
            return true;
        }
    };

    /**
     * Passing true hides inactive rows and false shows them again; the tree is re-expanded after
     * each change.
     */
    public void addTreeTableInactiveFilter(boolean add) {
        if (add) // hide nonActive data
        {
            addVisibleFilter(filter);
        } else {
            removeVisibleFilter(filter);
        }
        getTree().expandAll();
    }

    VisibleFilter expenseFilter = new VisibleFilter() {

        @Override
        public boolean isVisible(Element element) {
            BalanceSheetSideBySideItemResult result = ((BalanceSheetSideBySideItemResultNode) element).getVo();
            String level = result.getLevel(); // Level string
            if (ClientUtil.stringIsEmpty(level)) {
                return true; // just show this data, because it is not concerning this filter
            }
            // Byte.valueOf throws on a non-numeric level or one above 127.
            byte levelInt = Byte.valueOf(level);
            // Levels 0 and 1 stay visible; everything deeper is hidden.
            if (levelInt > 1) { // Hide rows deeper than level 1
                return false;
            }
            return true;
        }
    };

    /**
     * Application of the filter to the TreeTable to show just two outer levels
     */
    public void expandTwo() {
        getTree().addVisibleFilter(this.expenseFilter);
    }

    /**
     * Remove filter to show full statement
     */
    public void expandAll() {
        getTree().removeVisibleFilter(this.expenseFilter);
        getTree().expandAll();
    }
}
