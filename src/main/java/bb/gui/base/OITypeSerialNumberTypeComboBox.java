/*
 * A MultiLanguageComboBox whose items are the three OITypeSerialNumberType constants, each shown
 * with its ManufacturingUtil resource text.
 */
package bb.gui.base;

import bb.common.Constant;
import bb.gui.man.ManufacturingUtil;

import java.util.HashMap;
import java.util.Map;

public class OITypeSerialNumberTypeComboBox extends MultiLanguageComboBox {

    @Override
    protected Map<String, String> getMap() {
        final String zero = ManufacturingUtil.getString("OITypeSerialNumberTypeComboBox.Zero");
        final String single = ManufacturingUtil.getString("OITypeSerialNumberTypeComboBox.Single");
        final String multiple = ManufacturingUtil
                .getString("OITypeSerialNumberTypeComboBox.Multiple");
        // getMap runs from the superclass constructor and uses no fields, so it works there.
        // Because this is a HashMap, the items appear in hash order, not in the order zero,
        // single, multiple.
        final Map<String, String> map = new HashMap<String, String>();
        map.put(Constant.OITypeSerialNumberType.ZERO, zero);
        map.put(Constant.OITypeSerialNumberType.SINGLE, single);
        map.put(Constant.OITypeSerialNumberType.MULTIPLE, multiple);
        return map;
    }
}
