/*
 * Hyper renderer that shows its content right-aligned in a single foreground colour fixed at
 * construction.
 */
package bb.gui.swing;

import java.awt.Color;

import javax.swing.SwingConstants;

public class ColorNumberHyperRenderer extends DefaultHyperRenderer {

    public ColorNumberHyperRenderer(Color color) {
        setForeground(color);
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

}
