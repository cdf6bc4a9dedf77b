/*
 * Centered renderer that shows a cell's make/buy code as its localized label.
 */
package bb.gui.swing.renderer;

import bb.gui.base.GeneralUtil;
import bb.gui.swing.CenteredRenderer;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;

public class MakeBuyRenderer extends CenteredRenderer {

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // The labels and the map are fetched and built on every call; a value other than MAKE, BUY
        // or X looks up null text.
        String make = GeneralUtil.getString("MakeBuyComboBox.MAKE");
        String buy = GeneralUtil.getString("MakeBuyComboBox.BUY");
        String other = GeneralUtil.getString("MakeBuyComboBox.X");

        Map<String, String> map = new HashMap<String, String>();
        map.put("MAKE", make);
        map.put("BUY", buy);
        map.put("X", other);


        this.setText(map.get(value));
        return this;
    }
}
