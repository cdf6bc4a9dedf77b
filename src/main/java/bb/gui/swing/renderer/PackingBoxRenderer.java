/*
 * Centred hyperlink cell that opens a packing box from four kinds of row object. Each is reduced
 * to a PackingBoxPK of PF invoice number and packing box number, then handed to
 * PackingBoxActionManager.showPackingBox.
 */
package bb.gui.swing.renderer;

import bb.common.BB2PartInSipItemResult;
import bb.common.PackingBoxItemListResult;
import bb.common.PackingBoxItemPK;
import bb.common.PackingBoxPK;
import bb.common.PackingBoxVO;
import bb.common.PackingBoxesResult;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.ware.invoice.PackingBoxActionManager;

import java.awt.Component;

public class PackingBoxRenderer extends CenteredHyperRenderer implements CustomRenderer {

    @Override
    public void actionPerformed(Component parent, Object value) {
        // Both item-level result types carry a PackingBoxItemPK; only its invoice number and box
        // number are copied into the box key. Values of any type other than the four listed are
        // ignored without feedback.
        if (value instanceof BB2PartInSipItemResult) {
            PackingBoxItemPK itempk = ((BB2PartInSipItemResult) value).getPackBoxItemPk();
            PackingBoxPK pk = new PackingBoxPK(itempk.getPfInvoiceNumber(), itempk.getPackingBoxNumber());
            PackingBoxActionManager.showPackingBox(parent, pk);
        } else if (value instanceof PackingBoxItemListResult) {
            PackingBoxItemPK item = ((PackingBoxItemListResult) value).getPackingBoxItemPk();
            PackingBoxPK pk = new PackingBoxPK(item.getPfInvoiceNumber(), item.getPackingBoxNumber());
            PackingBoxActionManager.showPackingBox(parent, pk);
        } else if (value instanceof PackingBoxVO) {
            // PackingBoxVO already holds its own PackingBoxPK, which is passed on unchanged.
            PackingBoxActionManager.showPackingBox(parent, ((PackingBoxVO) value).getPk());
        } else if (value instanceof PackingBoxesResult) {
            PackingBoxesResult result = (PackingBoxesResult) value;
            PackingBoxPK pk = new PackingBoxPK(result.getPfInvoiceNumber(), result.getPackingBoxNumber());
            PackingBoxActionManager.showPackingBox(parent, pk);
        }
    }
}
