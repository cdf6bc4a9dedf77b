/*
 * Table listener that enables a single action button only while exactly one row is selected, and
 * disables it whenever the table data changes. When a row is chosen, it locates that row's backing
 * object in different ways for the two table kinds it supports.
 */
package bb.gui.base;

import bb.gui.swing.HyperElementTable;

import java.util.List;
import java.util.Vector;

import javax.swing.JButton;

import twaver.table.TTableAdapter;
import twaver.table.TTableModelEvent;

public class CVAddressListUITableAdapter extends TTableAdapter {
    private AbstractListUI ui = null;
    private JButton InAcitveOrActive;

    public CVAddressListUITableAdapter(AbstractListUI ui, JButton InAcitveOrActive) {
        super();
        this.ui = ui;
        this.InAcitveOrActive = InAcitveOrActive;
    }

    public void tableDataChanged(TTableModelEvent e) {
        InAcitveOrActive.setEnabled(false);
    }

    public void rowSelectionChanged(List selectedRows, boolean isSelectionAdjusting) {
        // Intermediate selection events during a drag are ignored; only the settled selection
        // changes the button.
        if (isSelectionAdjusting) {
            return;
        }
        if (selectedRows != null && !selectedRows.isEmpty()) {
            if (selectedRows.size() == 1) {
                InAcitveOrActive.setEnabled(true);
                Object o = null;
                if (ui.getTable() instanceof BaseListTable) {
                    // For a BaseListTable, each row is a Vector whose last element is the row's
                    // backing object.
                    Vector rowData = (Vector) selectedRows.get(0);
                    o = rowData.get(rowData.size() - 1);
                } else if (ui.getTable() instanceof HyperElementTable) {
                    // With no selected element in the data box, it returns early after the button
                    // has already been enabled.
                    if (((HyperElementTable) ui.getTable()).getDataBox().getSelectionModel().lastElement() == null) {
                        return;
                    }
                    o = ((HyperElementTable) ui.getTable()).getDataBox().getSelectionModel().lastElement().getUserObject();
                }
            } else {
                InAcitveOrActive.setEnabled(false);
            }
        } else {
            InAcitveOrActive.setEnabled(false);
        }
    }
}
