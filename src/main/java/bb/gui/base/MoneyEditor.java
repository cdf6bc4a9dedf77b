/*
 * A table cell editor that starts on a single click. It edits in a borderless, transparent,
 * right-aligned text field that selects all its text on focus, so typing replaces the old amount.
 * Each time the field paints, a LinePainter first draws in red behind the text.
 */
package bb.gui.base;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class MoneyEditor extends DefaultCellEditor {

    public MoneyEditor() {
        super(new MoneyTextField());
        setClickCountToStart(1);
    }

    private static class MoneyTextField extends JTextField {

        private LinePainter painter = new LinePainter();

        public MoneyTextField() {
            setBorder(null);
            setMargin(new Insets(0, 0, 0, 0));
            setOpaque(false);
            setHorizontalAlignment(SwingConstants.RIGHT);
            addFocusListener(new FocusAdapter() {
                @Override
                public void focusGained(FocusEvent e) {
                    selectAll();
                }
            });
        }

        @Override
        public Insets getInsets() {
            // The insets are always zero, whatever the border or margin says, so the text lines up
            // with the cell edges.
            return new Insets(0, 0, 0, 0);
        }

        @Override
        public void paint(Graphics g) {
            final Graphics2D g2d = (Graphics2D) g;
            // The painter runs before super.paint, and the field is not opaque, so the text is
            // drawn over the red line.
            painter.paint(this, g2d, Color.red);
            super.paint(g);
        }

    }

}
