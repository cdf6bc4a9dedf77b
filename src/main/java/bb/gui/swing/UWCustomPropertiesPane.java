/*
 * Shows an editor with a label for each custom property of a VO, and writes the edited values back
 * into that VO when the step is left. The constructor matches each property key to its column
 * definition to get a display name and data type. It asks the factory for a matching editor, fills
 * the editor with the current value and records it in componentMap under the key. beforeLeave
 * copies each recorded editor's value back into the VO's property map. The other step callbacks do
 * nothing or return true.
 */
package bb.gui.swing;

import bb.common.AppColumnVO;
import bb.common.VO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.CustomPropertyComponentFacatory;
import bb.gui.base.GeneralUtil;

import custom.CustomPropertyUI;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class UWCustomPropertiesPane extends JPanel implements UpdateStep {
    /**
     * Stays null when the constructor gets null; then nothing is built and componentMap stays
     * empty.
     */
    VO vo = null;
    /**
     * Holds only the properties that got an editor, and its keys drive the write-back in
     * beforeLeave.
     */
    Map<String, JComponent> componentMap = new HashMap<String, JComponent>();

    public UWCustomPropertiesPane(VO vo) {
        try {
            if (vo != null) {
                this.vo = vo;
                Map<String, AppColumnVO> columnMap =
                    CustomPropertyUtil.getAppColumnMapByVO(vo);
                // The label and its editor are added in pairs, label first.
                setLayout(new TableLayout(5, 5));
                Map map = vo.getCustomProperties();
                Iterator<String> it = map.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    // Keys with this prefix are neither shown nor written back, because they never
                    // enter componentMap.
                    if (key.startsWith(CustomPropertyUI.appDefault)) {
                        continue;
                    }
                    Object value = map.get(key);
                    AppColumnVO column = columnMap.get(key);
                    if (column != null) {
                        String dispayName = column.getDisplayName();
                        String dataType = column.getType();
                        CustomPropertyComponentFacatory.CustomPropertyComponent component1 =
                            CustomPropertyComponentFacatory.createComponent(dataType,
                                                                            true);
                        // The factory returns null for an unknown data type, and such a
                        // property is skipped.
                        if (component1 == null) {
                            continue;
                        }
                        add(new JLabel(dispayName + GeneralUtil.getColon()));
                        componentMap.put(key, (JComponent)component1);
                        component1.setCustomPropertyValue(value);
                        add((JComponent)component1);
                    } else {
                        // A key with no column definition is printed to standard output and gets
                        // no editor.
                        System.out.println(key);
                    }
                }
            }
        } catch (ServerActionException e) {
            // Whatever was added to the panel before the exception stays there.
            ClientUtil.showException(e);
        }
    }
    public void afterActive() {
    }

    public boolean beforeFinish() {
        return true;
    }

    public void doHelp() {
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }

    /**
     * Overwrites each recorded key in the VO's map with its editor's current value and always
     * returns true. With a null vo the map is empty and the loop does not run.
     */
    public boolean beforeLeave() {
        Iterator<String> it = componentMap.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            CustomPropertyComponentFacatory.CustomPropertyComponent component =
                (CustomPropertyComponentFacatory.CustomPropertyComponent)componentMap.get(key);
            vo.getCustomProperties().put(key,
                                         component.getCustomPropertyValue());
        }
        return true;
    }
}
