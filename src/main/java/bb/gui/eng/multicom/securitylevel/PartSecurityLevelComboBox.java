/*
 * Combo box of part security level ids taken from the shared cache, with the blank "" entry first.
 * Each item shows its id followed by the level description. Whenever the component's hierarchy
 * changes, and the main window exists, the combo box compares its map with the current cache. If
 * they differ, it rebuilds the items and keeps the old selection where that id still exists.
 */
package bb.gui.eng.multicom.securitylevel;

import bb.common.PartSecurityLevelVO;
import bb.gui.AbstractMainUI;

import java.awt.Component;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class PartSecurityLevelComboBox extends JComboBox {

    /**
     * The renderer reads descriptions from this map, and the hierarchy listener replaces it when
     * the cache changes.
     */
    Map<String, PartSecurityLevelVO> securityLevels = null;

    public PartSecurityLevelComboBox() {
        securityLevels = PartSecurityLevelActionManger.getPartSecurityLevels();
        // Key order follows the LinkedHashMap, so the blank "" key is item 0 and server order
        // follows.
        setModel(new DefaultComboBoxModel<String>(securityLevels.keySet().toArray(new String[0])));
        setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                                                          boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value != null) {
                    String securityLevel = value.toString();
                    PartSecurityLevelVO vo = securityLevels.get(securityLevel);
                    // For id "A" with description "Top", both the text and the tooltip read "A
                    // Top". For an id missing from the map, only the id is shown.
                    String text = securityLevel + (vo == null ? "" : " " + vo.getLevelDescription());
                    setText(text);
                    setToolTipText(text);
                }
                return this;
            }
        });
        addHierarchyListener(new HierarchyListener() {
            public void hierarchyChanged(HierarchyEvent e) {
                // Calling getPartSecurityLevels here reloads from the server if the cache was
                // cleared. The map equals() check compares contents, so a reload with the same
                // levels causes no rebuild.
                if (AbstractMainUI.isInstanced()
                        && !securityLevels.equals(PartSecurityLevelActionManger.getPartSecurityLevels())) {
                    securityLevels = PartSecurityLevelActionManger.getPartSecurityLevels();
                    String oldPartSecurityLevel = (String) getSelectedItem();
                    setModel(new DefaultComboBoxModel<String>(securityLevels.keySet().toArray(new String[0])));
                    // For a non-editable combo, JComboBox ignores an item that is not in the
                    // model. If the old id is gone, the new model's default first item, the blank
                    // entry, stays selected.
                    setSelectedItem(oldPartSecurityLevel);
                }
            }
        });
    }
}
