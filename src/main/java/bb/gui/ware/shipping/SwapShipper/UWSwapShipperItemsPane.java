/*
 * A wizard step that lists a swap shipper's items in a SwapShipperitemTable, with a freight field
 * and Edit and Delete buttons in a right-aligned bar. The constructor loads the items and the
 * freight from the record. beforeLeave stores the table's current rows and the freight back onto
 * that record. Edit opens an item editor tab for the selected row, passing this pane along. Delete
 * removes rows from the table only, so the record changes when beforeLeave runs.
 */
package bb.gui.ware.shipping.SwapShipper;

import bb.common.SwapShipperVO;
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

public class UWSwapShipperItemsPane extends JPanel implements UpdateStep {
	private SwapShipperVO vo = null;
	SwapShipperitemTable table = new SwapShipperitemTable();
	private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	private EditButton btnEdit = new EditButton();
	private DeleteButton btnDelete = new DeleteButton();
	NumberTextField txtFreight = new NumberTextField(12);

	public UWSwapShipperItemsPane(SwapShipperVO vo) {
		this.setLayout(new BorderLayout(5, 5));
		this.add(new JScrollPane(table));
		this.add(buttonPane, BorderLayout.SOUTH);
		buttonPane.add(new JLabel(WareHouseUtil.getString("UWTransferOrderItemPane.Freight")));
		buttonPane.add(txtFreight);
		buttonPane.add(btnEdit);
		buttonPane.add(btnDelete);
		btnEdit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editTransferShipperItem();
			}
		});
		btnDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteTransferShipperItem();
			}
		});

		if (vo != null) {
			this.vo = vo;
			table.installTableData(vo.getSwapShipperItems());
			txtFreight.setText(vo.getFreight());
		}
		// Hands both buttons to the table, which is given the Edit button as its update button and
		// the Delete button as its delete button.
		table.setUpdateButton(btnEdit);
		table.setDeleteButton(btnDelete, true);
	}

	
	public boolean beforeLeave() {
		if (vo != null) {
			// Replaces the record's item list with every row now in the table, so deletions and
			// additions made in this step take effect here.
			vo.setSwapShipperItems(table.getAllObject());
			vo.setFreight(txtFreight.getTextNumberZero());
		}
		return true;
	}

	private void editTransferShipperItem() {
		// With no row selected, Edit does nothing.
		if (table.getSelectedRow() < 0) {
			return;
		}
		// Opens the editor for the last element in the data box's selection model, so with several
		// rows selected only that one is edited.
		ClientUI ui = new UpdateSwapShipperItemUI(table.getDataBox().getSelectionModel().lastElement(), this);
		AbstractMainUI.getInstance().showTab(ui);
	}

	private void deleteTransferShipperItem() {
		// Removes the selected rows from the table only; the record loses them when beforeLeave
		// stores the table's rows.
		table.deleteSelectedRow();
	}

	
	public boolean beforeFinish() {
		return true;
	}

	
	public void afterActive() {
	}

	
	public void doHelp() {
	}

	
	/**
	 * Both isCancelable and isFinishable return true, so this step never blocks cancelling or
	 * finishing the wizard.
	 */
	public boolean isCancelable() {
		return true;
	}

	
	public boolean isFinishable() {
		return true;
	}
}
