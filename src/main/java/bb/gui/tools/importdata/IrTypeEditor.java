/*
 * A table cell editor that edits an IR-type value through a combo box, offering three
 * Constant.IRType keys, each paired with a localized label from GeneralUtil.
 */
package bb.gui.tools.importdata;

import bb.common.Constant;
import bb.gui.base.GeneralUtil;
import bb.gui.base.MultiLanguageComboBox;

import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultCellEditor;

public class IrTypeEditor extends DefaultCellEditor {
    public IrTypeEditor(){
        super(new IrTypeComBox());
    }
    
     public static class IrTypeComBox extends MultiLanguageComboBox {

        /**
         * Builds a new key-to-label map on each call; a HashMap sets no order for the entries.
         */
        protected Map<String, String> getMap() {
            Map<String, String> map = new HashMap<String, String>();
            map.put(Constant.IRType.AllExamines, GeneralUtil.getString("General.Allexamines"));
            map.put(Constant.IRType.Spotcheck, GeneralUtil.getString("General.Spotcheck"));
            map.put(Constant.IRType.ExemptingFromInspection, GeneralUtil.getString("General.Exemptingfrominspection"));
            return map;
        }
    }
}
