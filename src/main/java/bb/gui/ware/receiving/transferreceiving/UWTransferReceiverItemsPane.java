/*
 * Lists a transfer receiver's items in a table, with a freight field and edit and delete buttons
 * below it. Edit opens a separate update tab for the selected row, and delete removes the row from
 * the table only. beforeLeave writes the table rows and freight into the value object.
 * beforeFinish then compares those rows with the receiver reloaded from the server. For each
 * stored item the server flags through isMakeNcr, the check refuses a deletion or an HQA change,
 * and it asks before a received-quantity change. The finish check sees only what the last
 * beforeLeave copied in.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.common.BB2Part;
import bb.common.TransferReceiverItemPK;
import bb.common.TransferReceiverItemVO;
import bb.common.TransferReceiverVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditButton;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class UWTransferReceiverItemsPane extends JPanel implements UpdateStep {

	TransferReceiverVO vo = null;
	/**
	 * The editable item rows; they are the source that beforeLeave copies into vo.
	 */
	TransferReceiverItemsTable table = new TransferReceiverItemsTable();
	private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	private EditButton btnEdit = new EditButton();
	private DeleteButton btnDelete = new DeleteButton();
	NumberTextField txtFreight = new NumberTextField(12);

	public UWTransferReceiverItemsPane(TransferReceiverVO vo) {
		this.setLayout(new BorderLayout());
		this.add(new JScrollPane(table));
		this.add(buttonPane, BorderLayout.SOUTH);

		buttonPane.add(
				new JLabel(WareHouseUtil.getString("UWTransferOrderItemPane.Freight")));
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

		if (vo != null) {
			this.vo = vo;
			table.installTableData(vo.getTransferReceiverItems());
			txtFreight.setText(vo.getArFreight());
		}
	}

	@Override
	public boolean beforeLeave() {
		if (vo != null) {

			vo.setTransferReceiverItems(table.getAllObject());
			vo.setArFreight(txtFreight.getTextNumberZero());
		}
		return true;

	}

	private void editTransferReceiverItem() {

		// With no row selected the index is -1, so the edit button does nothing.
		if (table.getSelectedRow() < 0)
			return;

		// Passes the last entry of the table's data-box selection model and this pane to the
		// update UI.
		ClientUI ui = new UpdateTransferReceiverItemUI(
				(table.getDataBox().getSelectionModel()
						.lastElement()),
				this);
		// Opens as a tab in the main window and returns at once, without waiting for the edit to
		// end.
		AbstractMainUI.getInstance().showTab(ui);
	}

	private void deleteTransferReceiverItem() {
		// The removal reaches vo only when beforeLeave copies the table back, and isCreateNCR can
		// still refuse it at finish.
		table.deleteSelectedRow();
	}

	@Override
	public boolean beforeFinish() {
		// Finishing depends on the NCR comparison, while every other hook here accepts without
		// checks.
		return isCreateNCR();
	}

	@Override
	public void afterActive() {
	}

	@Override
	public void doHelp() {
	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Override
	public boolean isFinishable() {
		return true;
	}

	// Compares the stored items with the edited ones and blocks or confirms
	// changes to items for which NCRs have already been created.
	private boolean isCreateNCR() {
		try {
			// Needs vo to be non-null, because the receiver number is read from it. The stored
			// copy is fetched so edits can be compared against it.
			TransferReceiverVO oldVO = WarehouseServerActionManager.getInstance()
					.getTransferReceiverById(vo.getTransferReceiverNumber());
			Set<TransferReceiverItemVO> oldItems = oldVO.getTransferReceiverItems();
			Set<TransferReceiverItemVO> newItems = vo.getTransferReceiverItems();

			// Both versions are keyed by item primary key, so items match by identity regardless
			// of set order. A duplicate key would keep only the last item.
			HashMap<TransferReceiverItemPK, TransferReceiverItemVO> oldMap = new HashMap<TransferReceiverItemPK, TransferReceiverItemVO>();
			HashMap<TransferReceiverItemPK, TransferReceiverItemVO> newMap = new HashMap<TransferReceiverItemPK, TransferReceiverItemVO>();
			for (TransferReceiverItemVO item : oldItems) {
				oldMap.put(item.getPk(), item);
			}
			for (TransferReceiverItemVO item : newItems) {
				newMap.put(item.getPk(), item);
			}

			// Only the stored items are walked, so items added during the edit are never checked.
			Set keys = oldMap.keySet();
			Iterator<TransferReceiverItemPK> iter = keys.iterator();
			while (iter.hasNext()) {
				TransferReceiverItemPK key = iter.next();
				TransferReceiverItemVO oldItem = oldMap.get(key);
				// Asks the server once per stored item, passing the part triple and a
				// "receiver.item" reference. For example, receiver "TR100" with item "3" is sent
				// as "TR100.3".
				boolean isNcr = WarehouseServerActionManager.getInstance().isMakeNcr(
						new BB2Part(oldItem.getPartNumber(), oldItem.getPartType(),
								oldItem.getPartFrom()),
						oldItem.getPk().getTransferReceiverNumber() + "."
								+ oldItem.getPk().getTransferReceiverItemNumber());
				if (isNcr) {
					// A flagged item missing from the new rows was deleted in the table, and that
					// refuses the finish.
					if (!newMap.containsKey(key)) {
						ClientUtil
								.showMessage(
										this,
										WareHouseUtil.getString(
												"UWRMAReceiverItemPane.DonotDelete"));
						return false;
					} else {
						TransferReceiverItemVO newItem = newMap.get(key);

						// Any HQA difference on a flagged item refuses the finish outright, with
						// no confirmation offered.
						if (oldItem.getHqa().compareTo(newItem.getHqa()) != 0) {
							ClientUtil
									.showMessage(this,
											WareHouseUtil.getString(
													"UWRMAReceiverItemPane.RelatedNCRsHaveBeenCreated"));
							return false;
						} else if (oldItem.getReceivedQty()
								.compareTo(newItem.getReceivedQty()) != 0) {
							// The No answer cancels the finish; any other answer lets the check go on
							// to the remaining items.
							if (JOptionPane.NO_OPTION == JOptionPane.showConfirmDialog(
									ClientUtil.getClientUIForComponent(this),
									WareHouseUtil
											.getString("UWRMAReceiverItemPane.HasCreatedNCR"),
									WareHouseUtil.getString(
											"UWRMAReceiverItemPane.UpdateRMAReceiver"),
									JOptionPane.YES_NO_OPTION)) {
								return false;
							} else {
								continue;
							}
						}
					}
				}
			}

			// Reached when every flagged item is still present, has the same HQA, and has either
			// an unchanged received quantity or a confirmed change.
			return true;

		} catch (ServerActionException e) {
			// A server failure shows the exception but still returns true, so the finish goes
			// ahead without the comparison.
			ClientUtil.showException(this, e);
			return true;
		}
	}

}
