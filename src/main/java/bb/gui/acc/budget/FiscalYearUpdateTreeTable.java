/*
 * Builds a fiscal-year budget tree table of general ledger accounts. For each month key given to
 * initTable it adds three columns: a read-only actual column labelled with the prior year, a
 * copy-button column, and an editable two-decimal budget column. The constructor titles the data
 * box with the upper-cased company name and hides every element whose BudgetListResult is null or
 * inactive. initTable must run before the table has its month columns. The copy renderer (one row)
 * and actionSonMethod (a run of rows) both copy the value left of a button column into the cell
 * right of it, writing zero when that value is null.
 */
package bb.gui.acc.budget;

import bb.common.BudgetListResult;
import bb.common.CompanyVO;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.conf.node.BudgetListResultNode;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.editor.TwoDigitBigDecimalEditor;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.VisibleFilter;

public class FiscalYearUpdateTreeTable extends HyperTTreeTable {
    public FiscalYearUpdateTreeTable() {

        // Registers the node class with no attributes; initTable registers it again with the month
        // columns.
        registerElementClassAttributes(BudgetListResultNode.class, new ArrayList());
        String companyName = "";
        // If the settings call throws ServerActionException, the stack trace is printed and the
        // title is built with an empty company name.
        try {
            CompanyVO companyVO =
                    CompanySettingServerActionManager.getInstance().getCompanySettings();
            companyName = companyVO.getCompanyName().toUpperCase();
        } catch (ServerActionException e) {
            e.printStackTrace();
        }
        getDataBox().setName(AccountingUtil.getString("FiscalYearTreeTable.FiscalYearBudget",
                companyName));

        getColumnByName("table.column.tree").setDisplayName(GeneralUtil.getString("General.GLAccount"));
        setEditable(false);
        addVisibleFilter(new VisibleFilter() {
            public boolean isVisible(Element e) {
                BudgetListResult result = (BudgetListResult) e.getUserObject();
                if (result == null) {
                    return false;
                }
                return result.isActive();
            }
        });


    }

    /**
     * Each element of month must be a String key whose first three characters name the month and
     * whose remainder is a two-digit year. Columns follow the collection's iteration order.
     */
    public void initTable(Collection month) {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.description",
                AccountingUtil.getString("FiscalYearBudgetUI.Description"), false, String.class, true));
        Iterator it = month.iterator();
        // Grows by one space per month, so the copy columns get distinct property names:
        // "bb2.text: " for the first month, "bb2.text:  " for the second, and so on.
        String nameCount = " ";

        while (it.hasNext()) {
            String key = (String) it.next();
            String lastYearName = getI18N(key, true);
            ElementAttribute att = HyperElementTable.createClientProperty("bb2.actual@" + key,
                    AccountingUtil.getString("FiscalYearYTDTreeTable.Actual") + " " + lastYearName, false,
                    NumberwithTwoRenderer.class.getName() + "@true");
            attributes.add(att);
            // The copy cell uses a forward-icon renderer with no bounds, and its minimum pack
            // width keeps the icon visible.
            att = HyperElementTable.createClientProperty("bb2.text:" + nameCount, " ", false,
                    new CopyToButtonRenderer(), false, true);
            att.setMinPackWidth(20);
            attributes.add(att);
            String yearName = getI18N(key, false);
            att = HyperElementTable.createClientProperty("bb2.budget@" + key,
                    AccountingUtil.getString("FiscalYearYTDTreeTable.Budget") + " " + yearName, true,
                    BigDecimal.class, NumberwithTwoRenderer.class.getName() + "@true",
                    TwoDigitBigDecimalEditor.class.getName());
            attributes.add(att);
            nameCount += " ";
        }

        registerElementClassAttributes(BudgetListResultNode.class, attributes);
        setElementClass(BudgetListResultNode.class);
        initExtendColumn();

        getTree().setRootVisible(false);
        getTableHeader().removeAll();

        // Counting the tree column as 0 and the description as 1, month i occupies 2+3i to 4+3i,
        // so its copy column is at 3+3i (3, 6, 9 for three months). Those headers get the bordered
        // copy-icon renderer.
        int count = 3;
        for (int i = 0; i < month.size(); i++) {
            getColumnModel().getColumn(count).setHeaderRenderer(new CopyToButtonRenderer(true));
            count = count + 3;
        }
    }

    /**
     * monthKey的前3位是月份，其后是2位的年份。lastYear为true时年份减1，结果补足两位，小于0时为99。
     * @param monthKey month key: 3-character month followed by a 2-digit year
     * @return localized month label with the year
     */
    private String getI18N(String monthKey, boolean lastYear) {
        String yearStr = monthKey.substring(3);
        // Worked values: "JAN24" with lastYear gives "23", "JAN05" gives "04", "JAN00" gives -1
        // and so "99". A non-numeric year makes Integer.valueOf throw NumberFormatException.
        if (lastYear) {
            int yearInt = Integer.valueOf(yearStr);
            yearInt--;
            if (yearInt < 10) {
                yearStr = (yearInt < 0) ? "99" : ("0" + yearInt);
            } else {
                yearStr = (yearInt < 0) ? "99" : ("" + yearInt);
            }
        }

        // The three-letter month selects the message key and the year string fills its argument.
        return AccountingUtil.getString("Accounting." + monthKey.substring(0, 3), yearStr);

    }

    /**
     * One class serves as both cell renderer and click action. With showBounds false it draws a
     * forward icon in body cells; with true it draws a copy icon and a gray bottom border for
     * headers.
     */
    public static class CopyToButtonRenderer extends CenteredHyperRenderer
            implements ActionRenderer {

        /**
         * Stays null until the first render into a HyperTTreeTable, so a click before any
         * rendering does nothing.
         */
        private HyperTTreeTable treeTable;
        private boolean showBounds = false;

        public CopyToButtonRenderer() {
            this(false);
        }

        public CopyToButtonRenderer(boolean showBounds) {
            this.showBounds = showBounds;
        }

        /**
         * Copies the focused row's value from the column left of the button into the column right
         * of it, normally actual into budget. It only does this when the row's element has no
         * children, so parent rows are left alone.
         */
        public void actionPerformed(Component parent, Object value) {
            if (treeTable != null) {
                int row = treeTable.getFocusRow();
                int column = treeTable.getFocusColumn();
                if (treeTable.getElementByRowIndex(row).getChildren().size() == 0) {
                    treeTable.setValueAt(
                            treeTable.getValueAt(row, column - 1) == null ? BigDecimal.ZERO
                                    : treeTable.getValueAt(row, column - 1), row, column + 1);
                }
            }
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            // Only the first HyperTTreeTable rendered is kept, and later table arguments are
            // ignored.
            if (table instanceof HyperTTreeTable && treeTable == null) {
                treeTable = (HyperTTreeTable) table;
            }

            if (treeTable != null) {
                if (showBounds) {
                    setIcon(IconStore.COPY_ICON);
                    setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.GRAY.brighter()));
                } else {
                    setIcon(IconStore.FORWARD_ICON);
                }
            }
            // The cell value is never shown; only the icon and the "copy" tooltip remain.
            setText("");
            setToolTipText("copy");
            return this;
        }

    }

    /**
     * Starts one row above the focus row and writes getRowCount() rows. For example, with focus
     * row 1 and 3 rows, row becomes -1 and rows 0, 1 and 2 are written. Unlike the cell action it
     * does not skip rows with children, and it writes zero where the source cell is null.
     */
    public void actionSonMethod(MouseEvent e, TableCellRenderer renderer) {
        int row = getFocusRow();
        int column = getFocusColumn();
        row -= 2;
        for (int i = 1; i <= getRowCount(); i++) {
            setValueAt(getValueAt(row + i, column - 1) == null ? BigDecimal.ZERO
                    : getValueAt(row + i, column - 1), row + i, column + 1);
        }
    }


}
