package bb.gui.swing.renderer;

import bb.gui.pur.rfq.RfqActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

/**
 * The renderer is for rendering the rfq message number.
 * 
 */
public class RfqMessageRenderer extends CenteredHyperRenderer implements ActionRenderer {

    /**
     * The whole cell text is passed as the message number, with no split on a dot.
     */
    public void actionPerformed(Component parent, Object value) {
        RfqActionManager.showRfqMessageByMessageNumber(parent, value.toString());
    }

}
