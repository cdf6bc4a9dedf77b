/*
 * Combo box offering four TNetwork layout codes, shown to the user as localized names. Each action
 * event lays out the network with the chosen code. The element that was last selected before the
 * layout is then reselected, scrolled into view and centred, and the view is optionally fitted to
 * the content.
 */
package bb.gui.swing.topo;

import bb.gui.base.GeneralUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

import twaver.Element;
import twaver.network.TNetwork;

public class AutoLayoutComboBox extends JComboBox {

    /**
     * Insertion order fixes the display order: Circular (1), Hierarchic (7), Symmetric (4), Tree
     * (2).
     */
    private LinkedHashMap<Integer, String> layouts = new LinkedHashMap<Integer, String>();

    private TNetwork network = null;

    private boolean animation = false;

    private boolean fitToContent = false;

    public AutoLayoutComboBox(TNetwork network, boolean animation, boolean fitToContent, int selectedLayout) {
        // keys are the layout types passed to TNetwork.doLayout
        layouts.put(1, GeneralUtil.getString("AutoLayoutComboBox.Circular"));
        layouts.put(7, GeneralUtil.getString("AutoLayoutComboBox.Hierarchic"));
        layouts.put(4, GeneralUtil.getString("AutoLayoutComboBox.Symmetric"));
        layouts.put(2, GeneralUtil.getString("AutoLayoutComboBox.Tree"));
        // The model holds the Integer codes, not the names; the renderer below turns each code
        // into its name.
        setModel(new DefaultComboBoxModel(layouts.keySet().toArray()));
        // If selectedLayout is not one of 1, 7, 4 or 2, JComboBox leaves the selection unchanged,
        // so code 1, the model's first item, stays selected. This runs before network is assigned
        // and before the action listener is added, so it starts no layout.
        setSelectedItem(selectedLayout);
        this.network = network;
        this.animation = animation;
        this.fitToContent = fitToContent;

        setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                // The guard skips values that are not Integer, such as a null when nothing is
                // selected, leaving the default rendering.
                if (value instanceof Integer) {
                    String name = layouts.get((Integer)value).toString();
                    setText(name);
                }
                return this;
            }
        });

        addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                layoutNetwork();
            }
        });
    }

    /**
     * Keeps the last selected element before clearing the selection. The Runnable is handed to
     * doLayout and, when it runs, selects that element again, makes it visible and centres the
     * view on it. When fitToContent is set it also calls layoutToOverview, even if no element was
     * selected.
     */
    public void layoutNetwork() {
        final Element selectedElement = network.getDataBox().getSelectionModel().lastElement();
        network.getDataBox().getSelectionModel().clearSelection();
        Runnable runnable = new Runnable() {
            public void run() {
                if (selectedElement != null) {
                    selectedElement.setSelected(true);

                    // Ensures a selected element visible
                    network.ensureVisible(selectedElement);

                    // Sets it to be the center of the screen
                    network.setLogicalCenterPoint(selectedElement.getLocation());
                }
                // Fits to content
                if (fitToContent)
                    network.layoutToOverview();
            }
        };
        doLayoutNetwork(runnable);
    }

    /**
     * Protected hook where a subclass can change how the layout is started. By default it passes
     * the selected code, the animation flag and the follow-up Runnable to TNetwork.doLayout.
     */
    protected void doLayoutNetwork(Runnable runnable) {
        network.doLayout(getSelectedLayout(), animation, runnable);
    }

    /**
     * The model holds only Integer codes, so the cast matches whatever was set at construction.
     */
    public int getSelectedLayout() {
        return (Integer) getSelectedItem();
    }
}
