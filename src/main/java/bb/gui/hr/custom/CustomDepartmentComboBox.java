/*
 * A combo box of custom departments, loaded once from the server when it is constructed. Its model
 * items are department id strings, and the map behind them turns an id back into its
 * CustomDepartmentVO for both rendering and getCustomDepartment.
 */
package bb.gui.hr.custom;

import bb.common.CustomDepartmentVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.HRServerActionManager;

import java.awt.Component;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import twaver.swing.TComboBox;

public class CustomDepartmentComboBox extends TComboBox {
    /**
     * Keyed by department id and filled by getDateModel during construction.
     */
    private HashMap<String, CustomDepartmentVO> map = new HashMap<String, CustomDepartmentVO>();

    public CustomDepartmentComboBox() {
        // If loading failed getDateModel returns no items and the combo box starts empty.
        DefaultComboBoxModel model = new DefaultComboBoxModel(getDateModel());
        this.setModel(model);
        this.setRenderer(new DefaultListCellRenderer() {

            public Component getListCellRendererComponent(JList list,
                                                          Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value instanceof String) {
                    String dep = (String) value;
                    CustomDepartmentVO dp = map.get(dep);
                    if (dp != null) {
                        // Id and name are joined without a separator, e.g. id D01 and name Sales
                        // render as D01Sales.
                        setText(dp.getId() + dp.getName());
                    } else {
                        // Items loaded from the map always match a key, so an empty string shows
                        // as 全部 only if it was added to the model some other way.
                        if ("".equals(dep)){
                            setText("全部");
                        }
                    }
                }
                return this;
            }
        });
    }

    private Object[] getDateModel() {
        try {
            // A later department with a repeated id replaces the earlier one in the map.
            Collection<CustomDepartmentVO> cs = HRServerActionManager.getInstance().findAllCustomDepartment(0, Integer.MAX_VALUE);
            Iterator<CustomDepartmentVO> it = cs.iterator();
            while (it.hasNext()) {
                CustomDepartmentVO dp = it.next();
                map.put(dp.getId(), dp);
            }
            // Items follow HashMap key order, not the server's order or any sort.
            return map.keySet().toArray();

        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        return new Object[0];
    }

    public CustomDepartmentVO getCustomDepartment() {
        // With no selection the lookup key is the empty string, which gives null unless a
        // department has that id.
        String key = getSelectedItem() == null ? "" : getSelectedItem().toString();
        return map.get(key);
    }
}
