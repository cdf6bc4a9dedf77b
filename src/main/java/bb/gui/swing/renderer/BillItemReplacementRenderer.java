/*
 * Renders a table cell that holds a collection of bill item replacements. The label shows only the
 * first entry, as replacement part number, then a dot, the type, a colon and the ratio. The
 * tooltip lists every entry on its own line. A null cell is cleared of both its text and its
 * tooltip.
 */
package bb.gui.swing.renderer;

import bb.common.BillItemReplacementVO;
import bb.gui.ClientUtil;

import java.awt.Component;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class BillItemReplacementRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The default renderer sets the colours, border and value.toString() text; that text stays
        // for any value that is neither null nor a Collection.
        JLabel lb = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (value == null) {
            lb.setText("");
            lb.setToolTipText(null);
            return lb;
        }
        if (value instanceof Collection) {
            String toolTip = "";
            Iterator it = ((Collection) value).iterator();
            if (it.hasNext()) {
                BillItemReplacementVO vo = (BillItemReplacementVO) it.next();
                lb.setText(vo.getReplacePartNumber() + "." + vo.getReplacePartType() + ":" + ClientUtil.getNumberStringWithoutEndZero(vo.getRatio()));
            } else {
                lb.setText("");
            }
            // A fresh iterator walks the collection again from its start, so the first entry also
            // appears in the tooltip.
            it = ((Collection) value).iterator();
            while (it.hasNext()) {
                BillItemReplacementVO vo = (BillItemReplacementVO) it.next();
                // The first entry opens the HTML tooltip and each later one is appended after a
                // <br>, so two entries A and B give <html>A<br>B.
                if ("".equals(toolTip)) {
                    toolTip = "<html>" + vo.getReplacePartNumber() + "." + vo.getReplacePartType() + ":" + ClientUtil.getNumberStringWithoutEndZero(vo.getRatio());
                } else {
                    toolTip += "<br>" + vo.getReplacePartNumber() + "." + vo.getReplacePartType() + ":" + ClientUtil.getNumberStringWithoutEndZero(vo.getRatio());
                }
            }
            lb.setToolTipText(toolTip);
        }
        return lb;
    }

}
