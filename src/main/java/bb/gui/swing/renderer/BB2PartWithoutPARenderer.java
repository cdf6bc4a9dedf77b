/*
 * Shows a part cell as its part number alone, without the type, after the parent renderer has set
 * up colours and state. Part numbers that are null, empty or "NA" appear as plain text, and any
 * other number is wrapped as link HTML. A value that is not a BB2Part, or has no pk, keeps the
 * text the parent set.
 */
package bb.gui.swing.renderer;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.swing.ActionRenderer;

import java.awt.Component;

import javax.swing.JTable;

public class BB2PartWithoutPARenderer extends BB2PartRenderer implements ActionRenderer {
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (value instanceof BB2Part) {
            BB2Part part = (BB2Part) value;
            if (part.getPartPk() != null) {
                PartPK pk = part.getPartPk();
                String partNumber = pk.getPartNumber();

                String text = pk.getPartNumber();

                if (partNumber == null || "".equalsIgnoreCase(partNumber) || "NA".equalsIgnoreCase(partNumber)) {
                    setText(text);
                } else {
                	setText(getRendererHtmlText(text, isSelected));
                }
            }
        }
        // Returns the renderer itself, relying on the parent call having configured it as the cell
        // component.
        return this;
    }
}
