/*
 * Centered hyperlink renderer for part cells that opens a single-part MRP view on click; a row is
 * linkable when the first part value in it carries a usable part number.
 */
package bb.gui.swing.renderer;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.pur.mrp.MrpActionCenter;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

import javax.swing.JTable;

public class MRPRenderer extends CenteredHyperRenderer implements MRPActionRenderer {

    /**
     * Accepts either a part key or a full part; any other value does nothing.
     */
    public void actionPerformed(Component parent, Object value) {
        if (value instanceof PartPK) {
            MrpActionCenter.showSingleMrpUI((PartPK) value, parent);
        } else if (value instanceof BB2Part) {
            BB2Part part = (BB2Part) value;
            MrpActionCenter.showSingleMrpUI(part, parent);
        }
    }

    /**
     * Scans the row left to right and uses the first cell holding a PartPK or BB2Part. For
     * example, a row whose part number is na, empty or absent gives false.
     */
    public boolean isHyperLinkable(JTable table, int row, int column) {
        String partNumber = null;
        for (int i = 0; i < table.getColumnCount(); i++) {
            Object value = table.getValueAt(row, i);
            if (value instanceof PartPK) {
                partNumber = ((PartPK) value).getPartNumber();
                break;
            } else if (value instanceof BB2Part) {
                partNumber = ((BB2Part) value).getPartNumber();
                break;
            }

        }

        return !(partNumber == null || "".equals(partNumber) || "NA".equalsIgnoreCase(partNumber));
    }
}
