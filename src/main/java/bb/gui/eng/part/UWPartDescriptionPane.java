/*
 * One step of an update wizard that edits a part's multilingual descriptions. The constructor
 * loads the PartVO's descriptions into a table. Edit and Add open PartMultiDescriptionEditUI with
 * this pane. Delete removes one selected row after confirmation, but it refuses the company's
 * system language. Delete All clears every row after one confirmation. Changes stay in the table
 * until the wizard leaves the step: beforeLeave then writes the table's rows back into the PartVO.
 * The remaining wizard callbacks accept finishing and cancelling without checks.
 */
package bb.gui.eng.part;

import bb.common.PartDescriptionVO;
import bb.common.PartVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * <p>
 * Description: Update Wzd/ Describtion pane.
 * </p>
 */
public class UWPartDescriptionPane extends JPanel implements UpdateStep {

	BorderLayout layout = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	PartUIMultilingualDescriptionTable multiDescTable = new PartUIMultilingualDescriptionTable();
	JPanel jPanel10 = new JPanel();
	JLabel jLabel11 = new JLabel();
	BorderLayout borderLayout9 = new BorderLayout();
	JScrollPane jScrollPane3 = new JScrollPane();
	JPanel jPanel3 = new JPanel();
	JButton btnDelete = new BB2UIButton(IconStore.DELETE_ICON);
	JButton btnAdd = new BB2UIButton(IconStore.NEW_ICON);
	FlowLayout flowLayout1 = new FlowLayout();
	JButton btnDeleteAll = new BB2UIButton(IconStore.DELETEALL_ICON);
	JButton btnEdit = new BB2UIButton(IconStore.UPDATE_ICON);
	/**
	 * The part being updated. It is read in the constructor, so it must not be null there.
	 */
	PartVO vo = null;
	BorderLayout borderLayout1 = new BorderLayout();

	public UWPartDescriptionPane(PartVO vo) {
		this.vo = vo;
		init();
		multiDescTable.installTableData(vo.getMultiLanguage());
	}

	private void init() {
		this.setLayout(layout);
		jPanel2.setLayout(borderLayout1);
		jPanel10.setLayout(borderLayout9);
		jLabel11.setText(EngineeringUtil
				.getString("UWPartDescriptionPane.Multilingual_Descriptions")); //$NON-NLS-1$
		btnDelete.setText(EngineeringUtil
				.getString("UWPartDescriptionPane.Delete")); //$NON-NLS-1$
		btnDelete.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnDelete_actionPerformed(e);
			}
		});
		btnAdd.setText(EngineeringUtil
				.getString("UWPartDescriptionPane.Add")); //$NON-NLS-1$
		btnAdd.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnAdd_actionPerformed(e);
			}
		});
		jPanel3.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		flowLayout1.setHgap(0);
		flowLayout1.setVgap(0);
		btnDeleteAll.setText(EngineeringUtil
				.getString("UWPartDescriptionPane.Delete_All")); //$NON-NLS-1$
		btnDeleteAll.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnDeleteAll_actionPerformed(e);
			}
		});
		btnEdit.setText(EngineeringUtil
				.getString("UWPartDescriptionPane.Edit")); //$NON-NLS-1$
		btnEdit.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnEdit_actionPerformed(e);
			}
		});
		jPanel3.add(btnEdit, null);
		jPanel10.add(jScrollPane3, BorderLayout.CENTER);
		jPanel10.add(jLabel11, BorderLayout.NORTH);
		jPanel10.add(jPanel3, java.awt.BorderLayout.SOUTH);
		jScrollPane3.getViewport().add(multiDescTable, null);
		jPanel3.add(btnAdd, null);
		jPanel3.add(btnDelete, null);
		jPanel3.add(btnDeleteAll, null);
		jPanel2.add(jPanel10, java.awt.BorderLayout.CENTER);
		this.add(jPanel2, java.awt.BorderLayout.CENTER);
		multiDescTable.setUpdateButton(btnEdit);
		multiDescTable.setDeleteButton(btnDelete);
	}

	// --------------------------------------------------------------------------
	// implement UpdateStep
	// --------------------------------------------------------------------------
	public void afterActive() {
	}

	/**
	 * Finishing is never blocked here, and the descriptions are written back in beforeLeave, not
	 * here.
	 */
	public boolean beforeFinish() {
		return true;
	}

	public void doHelp() {
	}

	/**
	 * Cancelling and finishing are both always allowed from this step.
	 */
	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}

	public boolean beforeLeave() {
		// Without this copy, every add, edit and delete made in the table would be lost when the
		// step changes.
		vo.setMultiLanguage(multiDescTable.getAllObject());
		return true;
	}

	// --------------------------------------------------------------------------
	// end implement UpdateStep
	// --------------------------------------------------------------------------

	public void btnEdit_actionPerformed(ActionEvent e) {
		// Editing needs exactly one selected row; with none or several nothing opens. The dialog
		// gets false here, where Add passes true.
		if (multiDescTable.getSelectedRowCount() == 1) {
			PartMultiDescriptionEditUI ui = new PartMultiDescriptionEditUI(
					this, false);
			ui.setVisible(true);
		}
	}

	public void btnAdd_actionPerformed(ActionEvent e) {
		PartMultiDescriptionEditUI ui = new PartMultiDescriptionEditUI(this,
				true);
		ui.setVisible(true);
	}

	public void btnDelete_actionPerformed(ActionEvent e) {
		// The same single-row rule applies, and a selected row with no object returns silently.
		if (multiDescTable.getSelectedRowCount() == 1) {
			PartDescriptionVO desc = (PartDescriptionVO) multiDescTable
					.getSelectedObject();
			if (desc == null) {
				return;
			}
			// Checked before the confirm dialog, so a protected row never prompts. A server error
			// also ends here without deleting.
			if (isSystemLanguage(desc)) {
				return;
			}
			// The question names the language by its locale display name, worked out from the
			// row's language code.
			int result = JOptionPane.showConfirmDialog(
					this,
					EngineeringUtil
							.getString(
									"UWPartDescriptionPane.Areyousuretodeletedescriptionof0",
									ClientUtil
											.getLocaleDisplayNameByCode(desc.getPk().getLanguageCode())), //$NON-NLS-1$
					EngineeringUtil
							.getString("UWPartDescriptionPane.ConfirmDialog"), //$NON-NLS-1$
					JOptionPane.YES_NO_OPTION);
			// Only Yes deletes; No or closing the dialog leaves the row.
			if (result == JOptionPane.YES_OPTION) {
				multiDescTable.deleteSelectedRow();
			}
		}
	}

	public void btnDeleteAll_actionPerformed(ActionEvent e) {
		int result = JOptionPane
				.showConfirmDialog(
						this,
						EngineeringUtil
								.getString("UWPartDescriptionPane.Areyousuretodeleteall"), //$NON-NLS-1$
						EngineeringUtil
								.getString("UWPartDescriptionPane.ConfirmDialog"), //$NON-NLS-1$
						JOptionPane.YES_NO_OPTION);
		if (result == JOptionPane.YES_OPTION) {
			// Removes every row at once; isSystemLanguage is not consulted on this path.
			multiDescTable.getDataBox().clear();
		}
	}

	/**
	 * The company settings are fetched from the server on every call. A server error is shown to
	 * the user and the description is treated as not deletable.
	 */
	private boolean isSystemLanguage(PartDescriptionVO desc) {
		String systemLanguage = null;
		try {
			systemLanguage = CompanySettingServerActionManager.getInstance()
					.getCompanySettings().getSystemLanguage();
		} catch (ServerActionException e1) {
			ClientUtil.showException(e1);
			return true;
		}
		// The codes must match exactly as strings for the row to count as the system language.
		if (systemLanguage.equals(desc.getPk().getLanguageCode())) {
			CommonUI.showMessage(
					this,
					EngineeringUtil
							.getString("UWPartDescriptionPane.isSystemLanguage")); //$NON-NLS-1$
			return true;
		}
		return false;
	}

}
