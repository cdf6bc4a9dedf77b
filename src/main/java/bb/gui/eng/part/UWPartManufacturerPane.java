/*
 * Shows the manufacturer records of a part in a table as one wizard step. The table is filled from
 * the vo at construction, and the Edit, Add, Delete and Delete All buttons change the table's rows
 * through a dialog or the table's data box. beforeLeave() then replaces the vo's manufacturer list
 * with all rows in the table, so edits reach the vo only when the step is left.
 */
package bb.gui.eng.part;

import bb.common.PartManufacturerVO;
import bb.common.PartVO;
import bb.gui.IconStore;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Wizard step listing the manufacturers of a part, with Edit, Add, Delete
 * and Delete All buttons.
 */
public class UWPartManufacturerPane extends JPanel implements UpdateStep {

	BorderLayout layout = new BorderLayout();
	JPanel buttonpane = new JPanel();
	JPanel manufacturerTablePane = new JPanel();
	JButton btnDelete = new BB2UIButton(IconStore.DELETE_ICON);
	FlowLayout buttonPaneLayout = new FlowLayout();
	JButton btnDeleteAll = new BB2UIButton(IconStore.DELETEALL_ICON);
	/**
	 * Edit and Delete are registered with this table in init().
	 */
	PartManufacturerTable table = new PartManufacturerTable(true, false);
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane manufacturerTableScroll = new JScrollPane();
	JButton btnAdd = new BB2UIButton(IconStore.NEW_ICON);
	JButton btnEdit = new BB2UIButton(IconStore.UPDATE_ICON);
	PartVO vo = null;

	public UWPartManufacturerPane(PartVO vo) {
		// The vo is stored before init() and installTableData(), so both the buttons and the table
		// data refer to the same part.
		this.vo = vo;
		init();
		table.installTableData(vo);
	}

	private void init() {
		this.setLayout(layout);
		this.buttonpane.setLayout(buttonPaneLayout);
		this.buttonpane.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
		this.manufacturerTablePane.setLayout(borderLayout2);
		this.btnDelete.setText(EngineeringUtil.getString("UWPartManufacturerPane.Delete"));
		this.btnDelete.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnDelete_actionPerformed(e);
			}
		});
		// Right alignment with zero gaps keeps the four buttons flush together at the bottom
		// right.
		this.buttonPaneLayout.setAlignment(FlowLayout.RIGHT);
		this.buttonPaneLayout.setHgap(0);
		this.buttonPaneLayout.setVgap(0);
		this.btnDeleteAll.setText(EngineeringUtil.getString("UWPartManufacturerPane.Delete_All"));
		this.btnDeleteAll.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnDeleteAll_actionPerformed(e);
			}
		});
		this.btnAdd.setText(EngineeringUtil.getString("UWPartManufacturerPane.Add"));
		this.btnAdd.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnAdd_actionPerformed(e);
			}
		});
		this.btnEdit.setText(EngineeringUtil.getString("UWPartManufacturerPane.Edit"));
		this.btnEdit.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnEdit_actionPerformed(e);
			}
		});
		this.add(manufacturerTablePane, BorderLayout.CENTER);
		this.manufacturerTablePane.add(manufacturerTableScroll, BorderLayout.CENTER);
		this.manufacturerTablePane.add(buttonpane, BorderLayout.SOUTH);
		// Placing the table in the scroll pane's viewport lets long manufacturer lists scroll
		// inside the step.
		this.manufacturerTableScroll.getViewport().add(table, null);

		buttonpane.add(btnEdit, null);
		buttonpane.add(btnAdd, null);
		buttonpane.add(btnDelete, null);
		buttonpane.add(btnDeleteAll, null);
		table.setUpdateButton(btnEdit);
		table.setDeleteButton(btnDelete);
	}

	public void afterActive() {
	}

	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		return EngineeringUtil.getString("UWPartManufacturerPane.Manufacturer_Information", new String[] { vo.getPk().getPartNumber() });
	}

	public String getTitle() {
		return EngineeringUtil.getString("UWPartManufacturerPane.Title");
	}

	public void doHelp() {
	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}

	public boolean beforeLeave() {
		// Leaving succeeds only when the vo and its key exist; the vo's manufacturer list is then
		// replaced with every row currently in the table.
		if (vo != null && vo.getPk() != null) {
			vo.setManufacturers(table.getAllObject());
			return true;
		}
		return false;
	}

	public void btnEdit_actionPerformed(ActionEvent e) {
		// Acts only when exactly one row is selected; with none or several selected the click does
		// nothing.
		if (table.getSelectedRowCount() == 1) {
			PartManufacturerEditUI ui = new PartManufacturerEditUI(this, EngineeringUtil.getString("UWPartManufacturerPane.EditPartManufacturers"), table, false);
			ui.setVisible(true);
		}
	}

	public void btnAdd_actionPerformed(ActionEvent e) {
		// The dialog is made visible only when addMfr() returns true.
		PartManufacturerEditUI ui = new PartManufacturerEditUI(this, EngineeringUtil.getString("UWPartManufacturerPane.AddPartManufacturers"), table, true);
		if (ui.addMfr()) {
			ui.setVisible(true);
		}
	}

	public void btnDelete_actionPerformed(ActionEvent e) {
		// Needs exactly one selected row, so the manufacturer ID shown in the confirmation names
		// the row that will be removed.
		if (table.getSelectedRowCount() != 1)
			return;
		PartManufacturerVO manufacturer = (PartManufacturerVO) table.getDataBox().getSelectionModel().lastElement().getUserObject();
		String manufID = manufacturer.getManufacturerId();
		int result = JOptionPane.showConfirmDialog(this, EngineeringUtil.getString("UWPartManufacturerPane.Areyousuretodelete0", manufID), EngineeringUtil.getString("UWPartManufacturerPane.ConfirmDialog"), JOptionPane.YES_NO_OPTION);
		// Any answer other than Yes, including closing the dialog, keeps the row.
		if (result == JOptionPane.YES_OPTION) {
			table.getDataBox().removeSelectedElements();
		}
	}

	public void btnDeleteAll_actionPerformed(ActionEvent e) {
		int result = JOptionPane.showConfirmDialog(this, EngineeringUtil.getString("UWPartManufacturerPane.Areyousuretodeleteall"), EngineeringUtil.getString("UWPartManufacturerPane.ConfirmDialog"), JOptionPane.YES_NO_OPTION);
		if (result == JOptionPane.YES_OPTION) {
			// Clears every row regardless of selection once Yes is chosen.
			table.getDataBox().clear();
		}
	}
}
