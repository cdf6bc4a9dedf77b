/*
 * Editable combo box that lists project ids fetched from the sales server, starts blank, and can
 * produce a copy of itself with the same selection.
 */
package bb.gui.base;

import bb.common.ProjectVO;
import bb.gui.ClientUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.CloneableComonent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * Project ComboBox
 */
public class  ProjectComboBox extends JComboBox implements CloneableComonent {
    public ProjectComboBox() {
        super(getComboBoxData().toArray());
        setEditable(true);
        // Starts with empty text, not the first project; because it is editable, it accepts ids
        // that are not in the list.
        setSelectedItem("");
    }

    /**
     * Must be static because it runs inside the super(...) call, before the instance exists.
     * Collects the id of each returned ProjectVO; on any exception it shows the error and returns
     * an empty list, so the box is built with no entries.
     */
    private static ArrayList getComboBoxData() {
        try {
            Collection<ProjectVO> vos = SalesServerActionManager.getInstance()
                    .findProjectById("", 0, Integer.MAX_VALUE);
            ArrayList<String> ids = new ArrayList<String>();
            Iterator<ProjectVO> it = vos.iterator();
            while (it.hasNext()) {
                String id = it.next().getId();
                ids.add(id);
            }
            return ids;
        } catch (Exception e) {
            ClientUtil.showException(e);
            return new ArrayList<String>();
        }
    }

    /**
     * The clone runs its own server query, then copies the current selection, including any typed
     * text.
     */
    public JComponent cloneComponent() throws Exception {
        ProjectComboBox clone = new ProjectComboBox();
        clone.setSelectedItem(getSelectedItem());
        return clone;
    }
}
