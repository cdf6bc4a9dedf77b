/*
 * Multi-language text field whose code-to-label map covers the make/buy codes MAKE, BUY and X,
 * with the same labels MakeBuyRenderer uses.
 */
package bb.gui.swing.renderer;

import bb.gui.base.GeneralUtil;
import bb.gui.base.MultiLanguageTextField;
import bb.gui.swing.CloneableComonent;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

public class MakeBuyTextField extends MultiLanguageTextField implements CloneableComonent {

    /**
     * Builds a new map from the current localized strings on each call.
     */
    @Override
    protected Map<String, String> getMap() {

        String make = GeneralUtil.getString("MakeBuyComboBox.MAKE");
        String buy = GeneralUtil.getString("MakeBuyComboBox.BUY");
        String other = GeneralUtil.getString("MakeBuyComboBox.X");

        Map<String, String> map = new HashMap<String, String>();
        map.put("MAKE", make);
        map.put("BUY", buy);
        map.put("X", other);
        return map;
    }

    /**
     * The clone is a fresh instance built with the no-argument constructor; no text or state of
     * this field is copied.
     */
    public JComponent cloneComponent() throws Exception {
        return new MakeBuyTextField();
    }
}
