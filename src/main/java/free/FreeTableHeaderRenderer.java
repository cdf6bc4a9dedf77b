/*
 * Renders header cells centred on the header color, with a dividing line on the right and bottom,
 * and bold text in a 12-point font of the current family.
 */
package free;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Header cell of a list table: the column's name, centred, on the header color.
 * FreeTableHeaderRenderer
 *
 */
public class FreeTableHeaderRenderer extends DefaultTableCellRenderer {

    private JTable table;

    public FreeTableHeaderRenderer(JTable table) {
        this.table = table;
        setHorizontalAlignment(SwingConstants.CENTER);
        setOpaque(true);
        setBackground(FreeUtil.TABLE_HEADER_BACKGROUND_COLOR);
        setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, FreeUtil.TABLE_HEADER_BORDER_DARK_COLOR));
    }

    public Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Uses the table given at construction and passes false for selection and focus, so a
        // header cell never takes the selected or focused look.
        JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, false, false, row, column);
        label.setBackground(FreeUtil.TABLE_HEADER_BACKGROUND_COLOR);
        label.setFont(FreeUtil.getFont12Plain().deriveFont(java.awt.Font.BOLD));
        return label;
    }
}
