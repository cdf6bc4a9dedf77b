package bb.gui.acc.gl.category;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a category formula with the name of each category after its id, as the category screen
 * that holds the table spells it; outside such a screen the raw formula is shown.
 */
public class AccountCategoryFormulaRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        String formula = value == null ? "" : value.toString();
        AccountCategoryUI ui = (AccountCategoryUI) SwingUtilities.getAncestorOfClass(AccountCategoryUI.class, table);
        String text = ui == null ? formula : ui.getCategoryIDAndNameByID(formula);
        setText(text);
        setToolTipText(text.length() == 0 ? null : text);
        return this;
    }
}
