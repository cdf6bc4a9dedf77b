/*
 * Shows a swap receiver's items in a table with a freight field and edit and delete buttons, as
 * one step of an UpdateStep flow. The constructor copies the items and freight out of the given
 * SwapReceiverVO. After that, edits live only in the table and the field until beforeLeave writes
 * them back into the same vo. Edit opens an UpdateSwapReceiverItemUI tab for the selected row's
 * node and passes this pane, so that window can refresh the table afterwards.
 */
package bb.gui.ware.receiving.swapreceiving;

import bb.common.SwapReceiverVO;
import bb.gui.AbstractMainUI;
import bb.gui.base.ClientUI;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditButton;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class UWSwapReceiverItemsPane extends JPanel implements UpdateStep {
    /**
     * Stays null when the constructor gets null, and then beforeLeave writes nothing back.
     */
    SwapReceiverVO vo = null;
    SwapReceiverItemsTable table = new SwapReceiverItemsTable();

    private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private EditButton btnEdit = new EditButton();
    private DeleteButton btnDelete = new DeleteButton();
    NumberTextField txtFreight = new NumberTextField(12);

    public UWSwapReceiverItemsPane(SwapReceiverVO vo) {
        setLayout(new BorderLayout());
        add(new JScrollPane(table));
        add(buttonPane, BorderLayout.SOUTH);
        buttonPane.add(new JLabel(WareHouseUtil.getString("UWTransferOrderItemPane.Freight")));
        buttonPane.add(txtFreight);
        buttonPane.add(btnEdit);
        buttonPane.add(btnDelete);
        btnEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                editTransferReceiverItem();
            }
        });
        btnDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                deleteTransferReceiverItem();
            }
        });
        // With a null vo the table and freight field start empty and the pane keeps no vo to write
        // into.
        if (vo != null) {
            this.vo = vo;
            table.installTableData(vo.getSwapReceiverItems());
            txtFreight.setText(vo.getFreight());
        }
    }

    /**
     * 用于把table里的临时变化写到vo中；
     */
    public boolean beforeLeave() {
        if (vo != null) {
            vo.setSwapReceiverItems(table.getAllObject());
            vo.setFreight(txtFreight.getTextNumberZero());
        }
        return true;
    }

    private void editTransferReceiverItem() {
        // With no selection the row index is below zero, and the button does nothing.
        if (table.getSelectedRow() < 0)
            return;
        // When several rows are selected, only the last element of the selection model is opened
        // for editing.
        ClientUI ui = new UpdateSwapReceiverItemUI(table.getDataBox()
                .getSelectionModel().lastElement(), this);
        AbstractMainUI.getInstance().showTab(ui);
    }

    private void deleteTransferReceiverItem() {
        // Removes the row from the table only; the vo loses it when beforeLeave copies the table's
        // objects back.
        table.deleteSelectedRow();
    }

    public boolean beforeFinish() {
        return true;
    }

    public void afterActive() {

    }

    public void doHelp() {

    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }
}
