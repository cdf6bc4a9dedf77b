/*
 * Editable combo box whose choices are the unit names fetched from the server once, at
 * construction; the static getUnits fetches the unit records, flattens them into a name array and
 * reports server errors itself.
 */
package bb.gui.base;

import bb.common.PartPK;
import bb.common.UnitVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.EngServerActionManager;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class PartNumberUnitComboBox extends JComboBox {

    PartPK pk = null;


    public PartNumberUnitComboBox(PartPK pk) {
        init();
    }

    private void init() {
        String[] options = getUnits();
        DefaultComboBoxModel model = new DefaultComboBoxModel(options);
        setModel(model);
        // Editable, so a unit that is not on the server list can still be typed in.
        setEditable(true);
    }

    /**
     * Gets the names of all units known to the server.
     */
    public static String[] getUnits() {
        // Stays empty when the server returns null or an empty collection, or when the call fails,
        // so callers get an array rather than null.
        String[] result = new String[0];
        try {
            Collection unitVOs = EngServerActionManager.getInstance().findUnit("", 0, Integer.MAX_VALUE);
            if (unitVOs != null && !unitVOs.isEmpty()) {
                result = new String[unitVOs.size()];
                int i = 0;
                for (Iterator it = unitVOs.iterator(); it.hasNext();) {
                    UnitVO vo = (UnitVO) it.next();
                    result[i] = vo.getUnitName();
                    i++;
                }
            }
        } catch (ServerActionException se) {
            ClientUtil.showException(se);
        }
        return result;
    }
}
