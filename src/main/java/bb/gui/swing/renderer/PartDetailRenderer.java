/*
 * Button-panel cell for DisassembleWorkOrderItemVO rows. Each render reads the row item from the
 * HyperElementTable and shows one part-detail button, whose enabled state and lock icon follow the
 * item's status and hold. A click reads the item again and opens its part detail UI only when it
 * has no hold.
 */
package bb.gui.swing.renderer;

import bb.common.DisassembleWorkOrderItemVO;
import bb.gui.IconStore;
import bb.gui.swing.HyperElementTable;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.disassembleworkorder.DisassembleWorkOrderActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTable;

public class PartDetailRenderer extends PanelRenderer {

    private static final String PART_DETAIL = "PartDetail";

    protected Collection<JComponent> getComponents(JTable table, Object value, final int row, final int column) {
        // The table must be a HyperElementTable whose row user objects are
        // DisassembleWorkOrderItemVO.
        final DisassembleWorkOrderItemVO item = (DisassembleWorkOrderItemVO) ((HyperElementTable) table).getElementByRowIndex(row).getUserObject();
        Vector<JComponent> buttons = new Vector<JComponent>();
        JButton button = null;
        if (item.isCostAlarm()) {
            button = createButton(table, WorkOrderUtil.getString("WorkOrderItemsTable.PartDetail"), row, column);
        } else {
            button = createButton(table, WorkOrderUtil.getString("WorkOrderItemsTable.PartDetail"), row, column);
        }
        button.setName(PART_DETAIL);
        // Enabling takes two steps. "NOT APPROVED" disables the button, and "OPEN" is then
        // overridden so a non-empty hold disables and no hold enables. Other statuses stay
        // enabled.
        button.setEnabled(!item.getStatus().equals("NOT APPROVED"));
        buttons.addElement(button);
        if (item.getStatus().equals("OPEN")) {
            button.setEnabled(item.getHold() == null || item.getHold().isEmpty());
        }
        // A non-empty hold swaps the arrow icon for the lock icon, whatever the status.
        if (item.getHold() != null && !item.getHold().isEmpty()){
            button.setIcon(IconStore.LOCK_ICON);
        }

        return buttons;
    }

    protected void installActionListener(final JTable table, final JButton button, final int row, final int column) {
        button.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                HyperElementTable hyperTable = (HyperElementTable) table;
                // The hold check repeats at click time, so a held item never opens its detail UI
                // even if the button was enabled.
                DisassembleWorkOrderItemVO item = (DisassembleWorkOrderItemVO) hyperTable.getElementByRowIndex(row).getUserObject();
                if (button.getName() == PART_DETAIL && (item.getHold() == null || item.getHold().isEmpty())) {
                    DisassembleWorkOrderActionManager.showDisassembleWorkOrderItemPartDetailUI(PartDetailRenderer.this, item.getPk());
                }

            }
        });
    }
}
