/*
 * A combo box of the units a part can be measured in. The part's own unit comes first, followed by
 * each alternate unit in the set's iteration order, and the part's own unit starts selected.
 */
package bb.gui.swing;

import bb.common.PartUnitVO;
import bb.common.PartVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class MfrUnitComboBox extends JComboBox {

    public MfrUnitComboBox(PartVO part) {
        Set<PartUnitVO> units = part.getUnits();
        List<String> pus = new ArrayList<String>();
        pus.add(part.getPartUnit());
        for (PartUnitVO unitVo : units) {
            // Duplicates are not removed, so an alternate unit equal to the part's own unit is
            // listed twice.
            pus.add(unitVo.getPk().getUnit());
        }
        setModel(new DefaultComboBoxModel(pus.toArray()));
        setSelectedItem(part.getPartUnit());
    }
}
