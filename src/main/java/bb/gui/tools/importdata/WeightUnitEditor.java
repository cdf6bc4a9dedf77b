/*
 * Supplies a table cell editor whose drop-down lists the weight unit names, fetched from the
 * server once when the editor is built.
 */
package bb.gui.tools.importdata;

import bb.common.WeightUnitVO;
import bb.gui.ClientUtil;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

/**
 * The cell editor of weight unit value
 */
public class WeightUnitEditor extends DefaultCellEditor {

    public WeightUnitEditor() {
        super(new JComboBox(getWeightUnits()));
    }

    /**
     * Base on database to get all weight units
     * @return Weight units at database
     */
    public static String[] getWeightUnits() {
        try {
            // Asks for rows 0 through Integer.MAX_VALUE so the whole list comes back; a null or
            // empty result, or any exception (shown to the user first), yields an empty array and
            // so an empty combo box.
            Collection<WeightUnitVO> c = CompanySettingServerActionManager.getInstance().findAllWeightUnit(0, Integer.MAX_VALUE);
            if (c == null || c.size() == 0) {
                return new String[0];
            }
            String[] texts = new String[c.size()];
            Iterator it = c.iterator();
            for (int i = 0; it.hasNext(); i++) {
                WeightUnitVO vo = (WeightUnitVO) it.next();
                texts[i] = vo.getWeightUnitName();
            }
            return texts;
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
        return new String[0];
    }
}
