/*
 * Centred cell that shows the translated display text for one of three IR type constants.
 */
package bb.gui.swing.renderer;

import bb.common.Constant;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.CenteredRenderer;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;

/**
 * This class renders the IR type as its translated display text.
 */
public class IRTypeRenderer extends CenteredRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // The map is rebuilt on every paint, so translations are read fresh each time a cell is
        // drawn.
        Map<String, String> map = new HashMap<String, String>();
        map.put(Constant.IRType.AllExamines, GeneralUtil.getString("General.Allexamines"));
        map.put(Constant.IRType.Spotcheck, GeneralUtil.getString("General.Spotcheck"));
        map.put(Constant.IRType.ExemptingFromInspection, GeneralUtil.getString("General.Exemptingfrominspection"));
        // Any value that is not one of the three constants, null included, gives null text, which
        // the label shows as empty.
        this.setText(map.get(value));
        return this;
    }
}
