/*
 * Offers the cached operating instructions types as a drop-down, optionally led by an "all" entry
 * whose id is null. The items come from OperatingInstructionsTypeActionManager.getTypeCache in map
 * order, and the box keeps the map it was built from. When the component hierarchy changes and the
 * shared cache no longer equals that map, the model is rebuilt from the current cache and the
 * previous selection is set again.
 */
package bb.gui.man.oi.type;

import bb.common.OperatingInstructionsTypeVO;
import bb.gui.AbstractMainUI;
import bb.gui.man.ManufacturingUtil;

import java.awt.Component;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.util.Map;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import twaver.swing.TComboBox;

public class OperatingInstructionsTypeComboBox extends TComboBox {

    /**
     * The map the current model was built from; it is compared against the shared cache to detect
     * reloads.
     */
    private Map<Integer, OperatingInstructionsTypeVO> cache = null;

    public OperatingInstructionsTypeComboBox() {
        this(true);
    }

    public OperatingInstructionsTypeComboBox(final boolean withAll) {
        cache = OperatingInstructionsTypeActionManager.getTypeCache();
        // The values are copied into a Vector, so later changes to the shared map do not change
        // the items.
        setModel(new DefaultComboBoxModel<OperatingInstructionsTypeVO>(new Vector<OperatingInstructionsTypeVO>(cache.values())));
        if (withAll) {
            // The "all" entry is marked by a null id, which the renderer and setSelectedType both
            // rely on.
            OperatingInstructionsTypeVO emptyVo = new OperatingInstructionsTypeVO();
            emptyVo.setIi(null);
            emptyVo.setDescription("");
            insertItemAt(emptyVo, 0);
            setSelectedIndex(0);
        }
        setRenderer(new DefaultListCellRenderer() {

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value instanceof OperatingInstructionsTypeVO) {
                    OperatingInstructionsTypeVO operatingInstructionsType = (OperatingInstructionsTypeVO) value;
                    String text = operatingInstructionsType.getDescription();
                    // A null id means the "all" entry, so its empty description is replaced by the
                    // localized text.
                    if (operatingInstructionsType.getIi() == null) {
                        text = ManufacturingUtil.getString("OperatingInstructionsTypeComboBox.ALL");
                    }
                    setText(text);
                    setToolTipText(text);
                }
                return this;
            }
        });
        addHierarchyListener(new HierarchyListener() {

            @Override
            public void hierarchyChanged(HierarchyEvent e) {
                // getTypeCache reloads from the server if clearCache has run, and Map.equals then
                // compares the old and new maps entry by entry.
                if (AbstractMainUI.isInstanced() && !cache.equals(OperatingInstructionsTypeActionManager.getTypeCache())) {
                    cache = OperatingInstructionsTypeActionManager.getTypeCache();
                    // Read before setModel, which replaces the items the selection came from.
                    OperatingInstructionsTypeVO oldSelectedObject = getSelectedType();
                    setModel(new DefaultComboBoxModel<OperatingInstructionsTypeVO>(new Vector<OperatingInstructionsTypeVO>(cache.values())));
                    if (withAll) {
                        OperatingInstructionsTypeVO emptyVo = new OperatingInstructionsTypeVO();
                        emptyVo.setIi(null);
                        emptyVo.setDescription("");
                        insertItemAt(emptyVo, 0);
                    }
                    setSelectedItem(oldSelectedObject);
                }
            }
        });
    }

    public OperatingInstructionsTypeVO getSelectedType() {
        return (OperatingInstructionsTypeVO) getSelectedItem();
    }

    public void setSelectedType(Integer ii) {
        // A null id leaves the selection unchanged, so this method cannot select the "all" entry.
        if (ii == null) {
            return;
        }
        for (int i = 0; i < getItemCount(); i++) {
            OperatingInstructionsTypeVO type = (OperatingInstructionsTypeVO) getItemAt(i);
            // The "all" entry never matches because a non-null id never equals null; the first
            // matching index wins.
            if (ii.equals(type.getIi())) {
                setSelectedIndex(i);
                break;
            }
        }
    }
}
