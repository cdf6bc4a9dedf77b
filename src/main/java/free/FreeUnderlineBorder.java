package free;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * Border of a text field that draws only a line under it.
 * FreeUnderlineBorder
 *
 */
public class FreeUnderlineBorder extends AbstractBorder {

    public static final FreeUnderlineBorder INSTANCE = new FreeUnderlineBorder();

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        g.setColor(FreeUtil.TABLE_HEADER_BORDER_DARK_COLOR);
        g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
    }

    public Insets getBorderInsets(Component c) {
        return new Insets(1, 2, 1, 2);
    }
}
