/*
 * Formats the amount columns of the category report tree table from client properties stored on
 * the row's element rather than from the cell value. Leaf rows show their own month or
 * year-to-date balance, total rows show their parent's rolled-up sum in bold, and the
 * liability-and-equity row shows both section sums and their total. The checks run in sequence, so
 * a later matching rule replaces the text set by an earlier one.
 */
package bb.gui.manage;

import bb.gui.ClientUtil;
import bb.gui.swing.NumberwithTwoRenderer;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;

import twaver.Element;

public class BalanceSheetCategoryAmountRenderer extends NumberwithTwoRenderer {
    /**
     * Selects the year-to-date balance instead of the month balance; one renderer instance serves
     * one column.
     */
    boolean yearAmount = false;

    public BalanceSheetCategoryAmountRenderer() {

    }

    /**
     * Any argument other than exactly "yearAmount" selects the month balance, and a null argument
     * throws NullPointerException.
     */
    public BalanceSheetCategoryAmountRenderer(String yearAmount) {
        this.yearAmount = yearAmount.equals("yearAmount");
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // The superclass call sets colours and selection state; the text it sets is replaced
        // below.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (table instanceof BalanceSheetReportTreeTable) {
            BalanceSheetReportTreeTable treeTable = (BalanceSheetReportTreeTable) table;
            Element element = treeTable.getElementByRowIndex(row);
            // Only leaves (elements with no children) that carry an amount show it; parent nodes
            // are cleared here and filled only if they are marked as a total row.
            if (element.getClientProperty("amount") != null && element.isEmpty()) {
                if (yearAmount) {
                    BigDecimal yearAmount = (BigDecimal) element.getClientProperty("yearAmount");
                    String text = ClientUtil.getNumberString(yearAmount, 2);
                    setText(text);
                    setToolTipText(text);
                } else {
                    BigDecimal amount = (BigDecimal) element.getClientProperty("amount");
                    String text = ClientUtil.getNumberString(amount, 2);
                    setText(text);
                    setToolTipText(text);
                }
            } else {
                setText(null);
                setToolTipText(null);
            }
            // A total row displays the sum that setVO stored on its parent, so the parent's
            // children need to be rolled up before rendering.
            if (element.getClientProperty("totalNode") == Boolean.TRUE) {
                if (yearAmount) {
                    BigDecimal yearAmount = (BigDecimal) element.getParent().getClientProperty(
                            "yearAmount");
                    String text = ClientUtil.getNumberString(yearAmount, 2);
                    setText(getBoldString(text));
                    setToolTipText(text);
                } else {
                    BigDecimal amount = (BigDecimal) element.getParent()
                            .getClientProperty("amount");
                    String text = ClientUtil.getNumberString(amount, 2);
                    setText(getBoldString(text));
                    setToolTipText(text);
                }
            }
            // Builds text such as "100.00 + 50.00 = 150.00" from the liability and equity category
            // nodes' month amounts.
            if (element.getClientProperty("liabilityAndEquityTotalNode") == Boolean.TRUE) {
                BigDecimal liabilityAmount = (BigDecimal) treeTable.getLiabilityCategoryNode()
                        .getClientProperty("amount");
                String liabilityText = ClientUtil.getNumberString(liabilityAmount, 2);
                // Each part is formatted before a null is turned into zero, so a missing amount
                // still counts as zero in the sum.
                liabilityAmount = liabilityAmount == null ? BigDecimal.ZERO : liabilityAmount;

                BigDecimal equityAmount = (BigDecimal) treeTable.getEquityCategoryNode()
                        .getClientProperty("amount");
                String equityText = ClientUtil.getNumberString(equityAmount, 2);
                equityAmount = equityAmount == null ? BigDecimal.ZERO : equityAmount;

                BigDecimal total = liabilityAmount.add(equityAmount);
                String totalText = ClientUtil.getNumberString(total, 2);

                String text = liabilityText + " + " + equityText + " = " + totalText;

                setText(getBoldString(text));
                setToolTipText(text);
            }
            // Blank spacer rows lose their text but keep the tooltip set above.
            if (element.getClientProperty("blankNode") == Boolean.TRUE) {
                setText("");
            }
        } else {
            // In any other table the renderer shows nothing.
            setText(null);
            setToolTipText(null);
        }
        return this;
    }

    private String getBoldString(String text) {
        return "<html><b>" + text + "</b></html>";
    }

}
