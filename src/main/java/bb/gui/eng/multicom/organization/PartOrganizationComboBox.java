/*
 * A combo box whose items are the group ids from the shared group map, each rendered as the id
 * followed by the group name. Whenever its position in the component hierarchy changes while the
 * main window exists, it compares its own copy of the map with the current one. If they differ, it
 * rebuilds its items and tries to keep the selected id.
 */
package bb.gui.eng.multicom.organization;

import bb.common.EngGroupVO;
import bb.gui.AbstractMainUI;

import java.awt.Component;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class PartOrganizationComboBox extends JComboBox
{

    /**
     * This is the map the items were built from. The renderer reads names from it, so it has to be
     * replaced together with the model.
     */
    Map<String, EngGroupVO> engGroups = null;

    public PartOrganizationComboBox()
    {
        engGroups = PartOrganizationActionManger.getEngGroups();

        setModel(new DefaultComboBoxModel(engGroups.keySet().toArray(new String[0])));

        setRenderer(new DefaultListCellRenderer()
        {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
            {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

                if (value != null)
                {
                    String organization = value.toString();
                    EngGroupVO vo = engGroups.get(organization);
                    // For example, id "A.B" whose group is named "Lab" shows as "A.B Lab", while
                    // an id with no matching group shows the id alone.
                    String text = organization + ((vo == null) ? "" : (" " + vo.getName()));
                    setText(text);
                    setToolTipText(text);
                }
                return this;
            }
        });

        // reload the items when the cached groups have changed, keeping the selection
        addHierarchyListener(new HierarchyListener()
        {
            public void hierarchyChanged(HierarchyEvent e)
            {
                if (AbstractMainUI.isInstanced())
                {
                    // This call reloads from the server if the cache was cleared. Map equality
                    // compares contents, so a reload that returns identical groups leaves the
                    // model untouched.
                    if (!engGroups.equals(PartOrganizationActionManger.getEngGroups()))
                    {
                        engGroups = PartOrganizationActionManger.getEngGroups();

                        String oldPartOrganization = (String) (getSelectedItem());
                        setModel(new DefaultComboBoxModel(engGroups.keySet().toArray(new String[0])));
                        // If the old id is no longer in the list, the non-editable combo keeps the
                        // new model's first item selected.
                        setSelectedItem(oldPartOrganization);
                    }
                }
            }
        });
    }

}
