/*
 * Hyperlink cell for parts that shows a PartPK's part type as the link text. A click opens the
 * part through PartActionManager, resolved by reflection under the running UI's main package. A
 * plain String value is taken as a part number with type "P/A".
 */
package bb.gui.swing.renderer;

import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.DefaultHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

import javax.swing.JTable;

public class PartOnlyWithPARenderer extends DefaultHyperRenderer implements ActionRenderer {

    public void actionPerformed(Component parent, Object value) {
        PartPK pk = null;
        if (value instanceof PartPK) {
            pk = (PartPK) value;
        }
        if (value instanceof String) {
            pk = new PartPK((String) value, "P/A");
        }
        // A missing, empty or "NA" part number (any case), or a value of another type, ends the
        // click silently.
        if (pk == null || pk.getPartNumber() == null || pk.getPartNumber().equalsIgnoreCase("NA") || pk.getPartNumber().equalsIgnoreCase("")) {
            return;
        }
        String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".eng.part.PartActionManager";
        try {
            Class clazz = Class.forName(className);
            Method m = clazz.getMethod("showPart", new Class[]{Component.class, PartPK.class});
            m.invoke(clazz, new Object[]{parent, pk});
        } catch (Exception e) {
            ClientUtil.showException(e);
        }

    }

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (value instanceof PartPK) {
            PartPK pk = (PartPK) value;
            String partNumber = pk.getPartNumber();
            String text = pk.getPartType();
            // For the same missing or "NA" numbers the type is shown as plain text. Otherwise it
            // is wrapped in hyperlink HTML, which depends on selection, and non-PartPK values keep
            // the superclass rendering.
            if (partNumber == null || "".equalsIgnoreCase(partNumber) || "NA".equalsIgnoreCase(partNumber)) {
                setText(text);
            } else {
                setText(getRendererHtmlText(text, isSelected));
            }
        }
        return this;
    }
}
