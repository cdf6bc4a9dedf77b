/*
 * Hyperlink cell renderer that, when activated on a QuoteItemVO value, opens that item in a new
 * QuoteItemUI tab. Any other value is ignored.
 */
package bb.gui.sales.quote;

import bb.common.QuoteItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.renderer.CustomRenderer;

import java.awt.Component;

public class QuoteItemDetailRenderer extends CenteredHyperRenderer implements CustomRenderer {
    @Override
    public void actionPerformed(Component parent, Object value) {
        if (value instanceof QuoteItemVO) {
            QuoteItemVO item = (QuoteItemVO) value;
            QuoteItemUI ui = new QuoteItemUI();
            ui.setVO(item);
            AbstractMainUI.getInstance().showTab(ui);
        }
    }
}
