/*
 * Shows the vendors of one ToolVO as an UpdateStep, with a title row, a scrolled PartVendorTable
 * and Edit, Add, Delete and Delete All buttons. With the vo constructor the table is filled from
 * the tool's vendors. ToolVendorEditUI dialogs and the delete buttons change only the table, and
 * beforeLeave writes the table's HashSet of ToolVendorVO back into the vo. Unlike the manufacturer
 * pane, it also asks for confirmation before a cancel.
 */
package bb.gui.man.toolroom;

import bb.common.ToolVO;
import bb.common.ToolVendorVO;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.eng.part.PartVendorTable;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class UWToolVendorPane extends JPanel implements UpdateStep
{
	BorderLayout layout = new BorderLayout();
	JPanel buttonpane = new JPanel();
	JPanel vendorTablePane = new JPanel();
	JButton btnDelete = new BB2UIButton(IconStore.DELETE_ICON);
	FlowLayout buttonPaneLayout = new FlowLayout();
	JButton btnDeleteAll = new BB2UIButton(IconStore.DELETEALL_ICON);
	PartVendorTable table = new PartVendorTable(true, false, false, true);
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane vendorTableScroll = new JScrollPane();
	JButton btnAdd = new BB2UIButton(IconStore.NEW_ICON);
	JButton btnEdit = new BB2UIButton(IconStore.UPDATE_ICON);
	/**
	 * Stays null with the no-argument constructor; the table then starts empty and beforeLeave
	 * returns false without saving.
	 */
	ToolVO vo = null;
	JPanel panel2 = new JPanel();
	JLabel label = new JLabel();
	FlowLayout lanyou2 = new FlowLayout();

	/**
	 * The vo must be non-null because its vendors are read at once to fill the table.
	 */
	public UWToolVendorPane(ToolVO vo){
		super();
		this.vo = vo;
		table.installTableData(vo.getVendors());		
		init();
	}

	public UWToolVendorPane() {
		super();
		init();
	}

	/**
	 * Builds the same arrangement as the manufacturer pane: a left-aligned title on top, the table
	 * in the centre and right-aligned buttons in the south, each wired to its public handler.
	 */
	private void init()
	{
		panel2.setLayout(lanyou2);
		label.setText(ManufacturingUtil.getString("UWToolVendorPane.Vendor"));
		lanyou2.setAlignment(FlowLayout.LEFT);
		lanyou2.setHgap(0);
		lanyou2.setVgap(0);
		this.setLayout(layout);
		buttonpane.setLayout(buttonPaneLayout);
		buttonpane.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
		vendorTablePane.setLayout(borderLayout2);
		btnDelete.setText(ManufacturingUtil.getString("UWToolVendorPane.Delete"));
		btnDelete.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnDelete_actionPerformed(e);
			}
		});
		buttonPaneLayout.setAlignment(FlowLayout.RIGHT);
		buttonPaneLayout.setHgap(0);
		buttonPaneLayout.setVgap(0);
		btnDeleteAll.setText(ManufacturingUtil.getString("UWToolVendorPane.DeleteAll"));
		btnDeleteAll.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnDeleteAll_actionPerformed(e);
			}
		});
		btnAdd.setText(ManufacturingUtil.getString("UWToolVendorPane.Add"));
		btnAdd.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnAdd_actionPerformed(e);
			}
		});
		btnEdit.setText(ManufacturingUtil.getString("UWToolVendorPane.Edit"));
		btnEdit.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnEdit_actionPerformed(e);
			}
		});
		this.add(panel2, BorderLayout.NORTH);
		panel2.add(label);
		this.add(vendorTablePane, BorderLayout.CENTER);
		vendorTablePane.add(vendorTableScroll, BorderLayout.CENTER);
		vendorTablePane.add(buttonpane, BorderLayout.SOUTH);
		vendorTableScroll.getViewport().add(table);
		buttonpane.add(btnEdit, null);
		buttonpane.add(btnAdd, null);
		buttonpane.add(btnDelete, null);
		buttonpane.add(btnDeleteAll, null);
	}

	public void afterActive()
	{

	}

	/**
	 * Returns true, letting the cancel go ahead, only when the shared cancel warning is answered
	 * YES.
	 */
	public boolean beforeCancel()
	{
		int answer = CommonUI.showCancelWarningMessage(this);
		return ((answer == JOptionPane.YES_OPTION)?true:false);
		}

	public boolean beforeFinish()
	{
		return true;
	}

	/**
	 * Needs both the vo and its key, since the text is formatted with the key's part number.
	 */
	public String getDescription()
	{
		return ManufacturingUtil.getString("UWToolVendorPane.ReturnText", vo.getPk().getPartNumber());
	}

	public String getTitle()
	{
		return ManufacturingUtil.getString("UWToolVendorPane.Title");
	}

	public void doHelp()
	{

	}

	public boolean isCancelable()
	{
		return true;
	}

	public boolean isFinishable()
	{
		return true;
	}

	/**
	 * Refuses to leave when there is no vo or no key. Otherwise it replaces the vo's vendors with
	 * the set of all table objects, the only point where table edits reach the vo.
	 */
	public boolean beforeLeave() {
		if (this.vo == null)
			return false;
		if (null == vo.getPk())
			return false;
		HashSet<ToolVendorVO> result = this.table.getAllObject();
		vo.setVendors(result);
		return true;
	}

	public void btnEdit_actionPerformed(ActionEvent e)
	{
		// Runs only with exactly one row selected; zero or several rows make the click do nothing.
		if (this.table.getSelectedRowCount() != 1)
		{
			return;
		}

		// The dialog gets this panel as parent and the table itself, with false here where the add
		// handler passes true.
		ToolVendorEditUI ui = new ToolVendorEditUI(this, ManufacturingUtil.getString("UWToolVendorPane.EditToolVendors"), table, false);
		ui.setVisible(true);
	}

	public void btnAdd_actionPerformed(ActionEvent e)
	{
		ToolVendorEditUI ui = new ToolVendorEditUI(this, ManufacturingUtil.getString("UWToolVendorPane.AddToolVendors"), table, true);
		// The dialog is made visible only when addVendor() returns true; otherwise the click ends
		// with nothing shown.
		if (ui.addVendor()) {
			ui.setVisible(true);
		}
	}

	public void btnDelete_actionPerformed(ActionEvent e)
	{
		if (this.table.getSelectedRowCount() != 1)
		{
			return;
		}

		// The vendor ID for the warning comes from the user object of the last element in the data
		// box's selection model, and that object must be a ToolVendorVO.
		ToolVendorVO item = (ToolVendorVO) this.table.getDataBox().getSelectionModel().lastElement().getUserObject();
		String vendorID = item.getVendorId();
		int result = javax.swing.JOptionPane.showConfirmDialog(this, ManufacturingUtil.getString("UWToolVendorPane.DeleteWarningMessage", vendorID), ManufacturingUtil.getString("UWToolVendorPane.ConfirmDialog1"), javax.swing.JOptionPane.YES_NO_OPTION);
		if (result == javax.swing.JOptionPane.YES_OPTION)
		{
			// Deletes only on YES, and goes through the table rather than its data box, unlike
			// Delete All.
			table.deleteSelectedRow();
		}
	}

	public void btnDeleteAll_actionPerformed(ActionEvent e)
	{
		int result = javax.swing.JOptionPane.showConfirmDialog(this, ManufacturingUtil.getString("UWToolVendorPane.DeleteAllWarningMessage"), ManufacturingUtil.getString("UWToolVendorPane.ConfirmDialog2"), javax.swing.JOptionPane.YES_NO_OPTION);
		if (result == javax.swing.JOptionPane.YES_OPTION)
		{
			// Clears all rows on YES; no selection is needed, and the prompt appears even for an
			// empty table.
			this.table.getDataBox().clear();
		}
	}
}
