/*
 * Shows the manufacturers of one ToolVO as an UpdateStep, with a title row on top, a scrolled
 * ToolManufacturerTable in the centre and Edit, Add, Delete and Delete All buttons below it. The
 * constructor loads the tool's manufacturer list into the table. After that, the buttons and the
 * ToolManufacturerEditUI dialogs work only on the table, and beforeLeave copies the table's rows
 * back into the ToolVO.
 */
package bb.gui.man.toolroom;

import bb.common.ToolVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class UWToolManufacturerPane extends JPanel implements UpdateStep {	
	BorderLayout layout = new BorderLayout();
	JPanel buttonpane = new JPanel();
	JPanel manufacturerTablePane = new JPanel();
	JButton btnDelete = new BB2UIButton(IconStore.DELETE_ICON);
	FlowLayout buttonPaneLayout = new FlowLayout();
	JButton btnDeleteAll = new BB2UIButton(IconStore.DELETEALL_ICON);
	ToolManufacturerTable manufacturerTable = new ToolManufacturerTable();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane manufacturerTableScroll = new JScrollPane();
	JButton btnAdd = new BB2UIButton(IconStore.NEW_ICON);
	JButton btnEdit = new BB2UIButton(IconStore.UPDATE_ICON);
	/**
	 * Tool being edited; the constructor sets it once, and getDescription and beforeLeave read it.
	 */
	private ToolVO vo = null;	
	JPanel panel2 = new JPanel();
	FlowLayout layout3 = new FlowLayout();
	JLabel titl = new JLabel();

	/**
	 * The vo must be non-null, since its manufacturers are read at once; the table also keeps the
	 * vo through setToolVO.
	 */
	public UWToolManufacturerPane(ToolVO vo) {
		this.vo = vo;		
		manufacturerTable.installTableData(vo.getManufacturers());
		manufacturerTable.setToolVO(vo);
		init();
	}

	/**
	 * Sets layouts, localized texts and listeners, then nests the panels; each button forwards its
	 * event to the matching public handler below.
	 */
	private void init() {
		panel2.setLayout(layout3);
		titl.setText(ManufacturingUtil.getString("UWToolManufacturerPane.Manufacturer"));
		setLayout(layout);
		buttonpane.setLayout(buttonPaneLayout);
		buttonpane.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
		manufacturerTablePane.setLayout(borderLayout2);
		btnDelete.setText(ManufacturingUtil.getString("UWToolManufacturerPane.Delete"));
		btnDelete.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnDelete_actionPerformed(e);
			}
		});
		layout3.setAlignment(FlowLayout.LEFT);
		layout3.setHgap(0);
		layout3.setVgap(0);
		buttonPaneLayout.setAlignment(FlowLayout.RIGHT);
		buttonPaneLayout.setHgap(0);
		buttonPaneLayout.setVgap(0);
		btnDeleteAll.setText(ManufacturingUtil.getString("UWToolManufacturerPane.DeleteAll"));
		btnDeleteAll.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnDeleteAll_actionPerformed(e);
			}
		});
		btnAdd.setText(ManufacturingUtil.getString("UWToolManufacturerPane.Add"));
		btnAdd.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnAdd_actionPerformed(e);
			}
		});
		btnEdit.setText(ManufacturingUtil.getString("UWToolManufacturerPane.Edit"));
		btnEdit.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnEdit_actionPerformed(e);
			}
		});
		this.add(panel2, BorderLayout.NORTH);
		panel2.add(titl);
		this.add(manufacturerTablePane, BorderLayout.CENTER);
		manufacturerTablePane.add(manufacturerTableScroll, BorderLayout.CENTER);
		manufacturerTablePane.add(buttonpane, BorderLayout.SOUTH);
		manufacturerTableScroll.getViewport().add(manufacturerTable);
		// Buttons are added in this order and right-aligned by buttonPaneLayout, so Edit is
		// leftmost in the group.
		buttonpane.add(btnEdit, null);
		buttonpane.add(btnAdd, null);
		buttonpane.add(btnDelete, null);
		buttonpane.add(btnDeleteAll, null);		
	}

	public void afterActive() {

	}

	public boolean beforeFinish() {

		return true;
	}
	/**
	 * Formats the localized text with the part number of the tool's key, so both the vo and its
	 * key must be set.
	 */
	public String getDescription() {

		return ManufacturingUtil.getString("UWToolManufacturerPane.ReturnText", vo.getPk()
				.getPartNumber());
	}

	public String getTitle() {

		return ManufacturingUtil.getString("UWToolManufacturerPane.Title");
	}

	public void doHelp() {

	}

	public boolean isCancelable() {

		return true;
	}

	public boolean isFinishable() {

		return true;
	}

	/**
	 * Returns false and leaves the vo untouched when there is no vo or no key. Otherwise it
	 * replaces the vo's manufacturers with every object now in the table, so table edits reach the
	 * vo only here.
	 */
	public boolean beforeLeave() {
		if (this.vo == null) {
			return false;
		}
		if (null == vo.getPk()) {
			return false;
		}
		vo.setManufacturers(this.manufacturerTable.getAllObject());
		return true;
	}

	public void btnEdit_actionPerformed(ActionEvent e) {
		// Editing needs exactly one selected row; with zero or several rows the click does
		// nothing.
		if(this.manufacturerTable.getSelectedRowCount()!=1){
			return;
		}
		Frame frame = (Frame)ClientUtil.getWindowForComponent(this);
		// The dialog receives the table itself rather than a row; its last argument is false here
		// and true in btnAdd_actionPerformed.
		ToolManufacturerEditUI ui = new ToolManufacturerEditUI(frame,ManufacturingUtil.getString("UWToolManufacturerPane.EditToolManufacturers"),
				manufacturerTable,false);
		ui.setVisible(true);
	}

	public void btnAdd_actionPerformed(ActionEvent e) {
		// Adding needs no selection; whatever window holds this panel becomes the dialog's owner.
		Window frame = ClientUtil.getWindowForComponent(this);
		ToolManufacturerEditUI ui = new ToolManufacturerEditUI(frame,ManufacturingUtil.getString("UWToolManufacturerPane.AddToolManufacturers"),
				manufacturerTable,true);
		ui.setVisible(true);		
		
		
	}

	public void btnDelete_actionPerformed(ActionEvent e) {  
		if(this.manufacturerTable.getSelectedRowCount()!=1){
			return;
		}
		// 获得当前选中行的制造商ID，若为空，返回
		 int row=manufacturerTable.getSelectedRow(); 
		 // Column 0 of the selected row supplies the text shown in the warning; a null cell ends
		 // the handler with no prompt and no deletion.
		 Object obj = manufacturerTable.getValueAt(row, 0);
		 if (obj == null)
			return;
		 String manufID = obj.toString();
		//弹出确认对话框
		int result = javax.swing.JOptionPane.showConfirmDialog(this,
				ManufacturingUtil.getString("UWToolManufacturerPane.DeleteWarningMessage",manufID),
				ManufacturingUtil.getString("UWToolManufacturerPane.ConfirmDialog1"), 
				javax.swing.JOptionPane.YES_NO_OPTION);		
		// Only YES deletes; NO or closing the dialog keeps the row. Removal works on the data
		// box's selection, which the check above limits to one row.
		if(result == javax.swing.JOptionPane.YES_OPTION){				
			this.manufacturerTable.getDataBox().removeSelectedElements();  //此处是将所选删除的代码	
		}		
		
		
	}

	public void btnDeleteAll_actionPerformed(ActionEvent e) {
		//弹出确认对话框
		int result = javax.swing.JOptionPane.showConfirmDialog(this, 
				ManufacturingUtil.getString("UWToolManufacturerPane.DeleteAllWarningMessage"),
				ManufacturingUtil.getString("UWToolManufacturerPane.ConfirmDialog2"), 
				javax.swing.JOptionPane.YES_NO_OPTION);		
		if(result == javax.swing.JOptionPane.YES_OPTION){			
			// Clears every row after YES and needs no selection; the prompt appears even when the
			// table is already empty.
			this.manufacturerTable.getDataBox().clear();
		}
		
	}

}
