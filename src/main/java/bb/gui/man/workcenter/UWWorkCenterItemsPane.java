/*
 * A wizard step that edits the member work centers of a work center group. The table is filled
 * from the group's items at construction. The add button looks up the number typed in the picker,
 * links the found work center to the group and appends it as a row. Delete removes the selected
 * row. Changes stay in the table until beforeLeave writes all rows back into the group's VO.
 */
package bb.gui.man.workcenter;

import bb.common.Constant;
import bb.common.WorkCenterVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.WorkCenterPickPane;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * UWWorkCenterItemsPane workcenter item management pane.
 */
public class UWWorkCenterItemsPane extends JPanel implements UpdateStep {
	WorkCenterItemsTable itemsTable = new WorkCenterItemsTable();
	JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

	/**
	 * The group being edited. addItem and beforeLeave read its fields, so they expect a non-null
	 * group to have been passed to the constructor.
	 */
	WorkCenterVO vo = null;
	WorkCenterPickPane txtWorkCenter = new WorkCenterPickPane(
			Constant.WorkCenterSearchType.WithoutParentAndNotGroup);
	AddButton btnAdd = new AddButton();
	DeleteButton btnDelete = new DeleteButton();

	public UWWorkCenterItemsPane(WorkCenterVO vo) {
		setLayout(new BorderLayout());
		add(new JScrollPane(itemsTable));
		add(buttonPane, BorderLayout.SOUTH);
		buttonPane
				.add(new JLabel(ManufacturingUtil
						.getString("EquipmentUIGeneralPane.WorkCenter")));
		buttonPane.add(txtWorkCenter);
		buttonPane.add(btnAdd);
		buttonPane.add(btnDelete);

		if (vo != null) {
			this.vo = vo;
			itemsTable.installTableData(vo.getWorkCenterItems());
		}

		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addItem();
			}
		});
		btnDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteItem();
			}
		});
	}

	/**
	 * Add Item .
	 */
	private void addItem() {
		try {
			String wcNumber = txtWorkCenter.getText();
			WorkCenterVO vo = ManServerActionManager.getInstance()
					.getWorkCenterById(wcNumber, false);
			if (vo != null) {
				// Compared case-insensitively, so typing "wc1" while editing "WC1" is refused as
				// adding the group to itself.
				if (vo.getWorkCenterId()
						.equalsIgnoreCase(this.vo.getWorkCenterId())) {
					CommonUI.showMessage(
							this,
							ManufacturingUtil
									.getString("UWWorkCenterItemsPane.Cannotaddself"));
					return;
				}
				// The row's VO is linked to this group both as parent object and by group id.
				// Nothing is sent to the server at this point.
				vo.setParentWorkCenter(this.vo);
				vo.setWorkCenterGroupId(this.vo.getWorkCenterId());
				BB2Node node = new BB2Node();
				node.setUserObject(vo);
				itemsTable.getDataBox().addElement(node);
			} else {
				// A null lookup result means no work center matched the typed number, so no row is
				// added.
				CommonUI.showNoData(this);
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * delete item.
	 */
	private void deleteItem() {
		itemsTable.deleteSelectedRow();
	}

	public WorkCenterItemsTable getItemsTable() {
		return itemsTable;
	}

	public void afterActive() {

	}

	public boolean beforeFinish() {
		return true;
	}

	public boolean beforeLeave() {
		// Replaces the group's item list with every row now in the table, so additions and
		// deletions made in this step are carried on the VO.
		vo.setWorkCenterItems(itemsTable.getAllObject());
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
}
