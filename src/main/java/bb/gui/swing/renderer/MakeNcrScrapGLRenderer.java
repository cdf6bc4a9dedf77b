/*
 * Hyperlink renderer for NCR scrap list rows that opens a scrap dialog for the clicked row.
 */
package bb.gui.swing.renderer;

import bb.common.NcrNeedToScrapListResult;
import bb.gui.quality.ncr.NcrScrapDialog;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.math.BigDecimal;

public class MakeNcrScrapGLRenderer extends CenteredHyperRenderer implements CustomRenderer {

    public void actionPerformed(Component parent, Object value) {
        if (value instanceof NcrNeedToScrapListResult) {
            NcrNeedToScrapListResult item = (NcrNeedToScrapListResult) value;
            // compareTo is used rather than equals, so zero at any scale, such as 0.00, counts as
            // nothing to scrap and no dialog opens.
            if (item.getQtyNeedtoScrap().compareTo(BigDecimal.ZERO) != 0) {
                NcrScrapDialog scrapDialog = new NcrScrapDialog(parent, item);
                scrapDialog.setVisible(true);
            }
        }
    }
    
}
