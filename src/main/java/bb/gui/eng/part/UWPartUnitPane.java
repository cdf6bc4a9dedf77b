/*
 * Shows a part's units in a table with add, edit and delete buttons, and copies the table rows
 * back into the PartVO only when the step is left. The constructor lays out the pane and wires the
 * buttons before loading the units of the given VO. Add and edit both open a
 * PartUnitAddOrEditDialog owned by this pane: add passes null, and edit passes the node of the
 * selected row. Delete removes the selected row from the table alone, so vo sees every change only
 * through beforeLeave.
 */
package bb.gui.eng.part;

import bb.common.PartVO;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditButton;
import bb.gui.swing.UpdateStepPane;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class UWPartUnitPane extends UpdateStepPane {

	private AddButton		btnAdd		= new AddButton();
	private DeleteButton	btnDelete	= new DeleteButton();
	private EditButton		btnEdit		= new EditButton();
	private JPanel 			buttonPane	= new JPanel(new FlowLayout(FlowLayout.RIGHT,5,5));
	PartUnitTable			table		= new PartUnitTable();
	/**
	 * Stays null when the pane is built with a null PartVO, and the table is then left without
	 * data.
	 */
	PartVO					vo			= null;

	public UWPartUnitPane(PartVO signal) {
		init();
		setVO(signal);
	}

	private void init() {
		setLayout(new BorderLayout());
		JLabel lbTitle =
				new JLabel(EngineeringUtil.getString("PartUI.PartUnit"));
		add(lbTitle, BorderLayout.NORTH);
		// With no constraint, BorderLayout puts the scroll pane in the center, between the title
		// and the buttons.
		add(new JScrollPane(table));
		add(buttonPane, BorderLayout.SOUTH);
		buttonPane.add(btnAdd);
		buttonPane.add(btnEdit);
		buttonPane.add(btnDelete);

		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addPartUnit();
			}
		});

		btnEdit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updatePartUnit();
			}
		});
		
		btnDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deletePartUnit();
			}
		});

		table.setUpdateButton(btnEdit);
		// How the table uses these buttons, and the extra true flag, is decided inside
		// PartUnitTable.
		table.setDeleteButton(btnDelete,true);
	}

	private void setVO(PartVO signal) {
		if (signal != null) {
			vo = signal;
			table.installTableData(vo.getUnits());
		}
	}

	private void addPartUnit() {
		PartUnitAddOrEditDialog dlg =
				new PartUnitAddOrEditDialog(this, null);
		dlg.setVisible(true);
	}

	private void updatePartUnit() {
		// The edit dialog opens only when exactly one row is selected; with none or several, the
		// click does nothing.
		if (table.getSelectedRowCount() == 1) {
			// The last element of the data box's selection model is taken as the node of the
			// single selected row.
			BB2Node vbox = (BB2Node) table.getDataBox().
					 getSelectionModel().lastElement();
			PartUnitAddOrEditDialog dlg =
					new PartUnitAddOrEditDialog(this, vbox);
			dlg.setVisible(true);
		}
	}
	
	private void deletePartUnit() {
		table.deleteSelectedRow();
	}

	/**
	 * Writes the table rows back into vo; vo is still null when the pane was built with a null
	 * PartVO, so this call returns false in that case.
	 */
	public boolean beforeLeave() {
		if (vo == null) {
			return false;
		}
		vo.setUnits(table.getAllObject());
		return true;
	}
}
