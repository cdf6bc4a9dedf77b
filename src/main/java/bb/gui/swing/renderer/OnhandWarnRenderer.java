/*
 * Right-aligned quantity renderer that paints negative numbers on a red background and formats
 * numeric values with ClientUtil.getNumberStringWithTwoZero. Null-like values show "0.00" with
 * alternating row shading. Non-null, non-numeric values keep what DefaultTableCellRenderer set.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.swing.CustomBackground;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * show red color if number < 0 .
 */
public class OnhandWarnRenderer extends DefaultTableCellRenderer implements CustomBackground {

    private static final Color HIGHLIGHT_COLOR = Color.red;

    public OnhandWarnRenderer() {
        super();
        this.setHorizontalAlignment(RIGHT);
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column) {
        // The superclass call sets text and selection colours first, so backColor starts from its
        // choice and the branches below only override it.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        Color backColor = getBackground();
        if (!ClientUtil.isNullObject(value)) {
            if (value instanceof Number) {
                // Only a Number check precedes this cast, so numeric cells are expected to hold
                // BigDecimal.
                BigDecimal data = (BigDecimal) value;
                if (data.compareTo(BigDecimal.ZERO) < 0) {
                    backColor = HIGHLIGHT_COLOR;
                } else if (!isSelected) {
                    backColor = Color.WHITE;
                }
                String text = ClientUtil.getNumberStringWithTwoZero(data);
                this.setText(text);
                this.setToolTipText(text);
                this.setBackground(backColor);
            }
        } else {
            this.setText("0.00");
            this.setToolTipText("0.00");
            if (!isSelected) {
                if (row % 2 == 0) {
                    this.setBackground(new Color(238, 238, 238));//新皮肤：表格单数行灰色
                } else {
                    this.setBackground(Color.WHITE);
                }
                return this;
            }
        }
        return this;
    }
}
