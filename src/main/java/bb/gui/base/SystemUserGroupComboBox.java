/*
 * Combo box for system user groups that keeps the raw value as the item but shows a translated
 * label. getLabelString does the translation and is shared with SystemUserGroupTextField.
 */
package bb.gui.base;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.ClassGenerateComboBox;

import java.awt.Component;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class SystemUserGroupComboBox extends ClassGenerateComboBox {

    public SystemUserGroupComboBox() {
        this.setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, 
                    int index, boolean isSelected, boolean cellHasFocus) {

                super.getListCellRendererComponent(list, value, index,
                        isSelected, cellHasFocus);
                
                // Empty or null values keep the default rendering and are not looked up.
                if (value!=null && !"".equals(value.toString())) {

                    setText(SystemUserGroupComboBox.getLabelString(value.toString()));
                }
                return this;
            }
        });

    }
    
    protected Class getClazz() {
        return Constant.SystemUserGroup.class;
    }
    
    /**
     * Values absent from the static field map of Constant.SystemUserGroup come back unchanged; if
     * reflection fails, the error is shown and the lookup continues. Otherwise underscores are
     * dropped and a prefix is added, e.g. "SALES_REP" becomes "SystemUserGroupComboBox.SALESREP".
     * A result equal to that key means there is no translation, and the raw value is returned.
     */
    public static String getLabelString(String value) {
        try {
            Map<String, Object> map = ReflectUtil.getAllStaticFieldValueMap(Constant.SystemUserGroup.class);
            if (!map.keySet().contains(value)) {
                return value;
            }
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
        if (null == value) return "";
        String text = value.toString();
        text = text.replaceAll("_", "");
        text = "SystemUserGroupComboBox." + text;
        String returnText = CompanySettingsUtil.getString(text);
        if (returnText.equals(text)) {
            return value.toString();
        }
        return returnText;
    }
}
