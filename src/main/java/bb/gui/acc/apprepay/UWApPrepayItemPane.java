/*
 * Lists the items of an AP prepay record in a table and lets the user add, edit and remove them.
 * The constructor loads the record's items into the table and places it in a tab above a
 * right-aligned button row. It then wires each button to its action. Add and edit open an item
 * dialog owned by this pane and keyed by the record's prepay number. beforeLeave writes the
 * table's full contents back into the record as its item list.
 */
package bb.gui.acc.apprepay;

import bb.common.ApPrepayItemVO;
import bb.common.ApPrepayVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.WindowUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditButton;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class UWApPrepayItemPane extends JPanel implements UpdateStep{
	
	ApPrepayItemTable table = new ApPrepayItemTable(true);
	private JPanel buttonPane = new JPanel();
	private AddButton btnAdd = new AddButton();
	private DeleteButton btnRemove = new DeleteButton();
	private EditButton btnEdit = new EditButton();
	private JTabbedPane tab = new JTabbedPane();
	
	private JPanel mainPane = new JPanel();
	
	private JScrollPane scroll = new JScrollPane(table);
	ApPrepayVO vo = null;
	
	public UWApPrepayItemPane(ApPrepayVO vo){
		this.vo = vo;
		
		if(!ClientUtil.isNullObject(vo)){
			table.installTableData(vo.getApPrepayItem());
		}
		
		setLayout(new BorderLayout());
		
		mainPane.setLayout(new BorderLayout());
		mainPane.add(scroll);
		tab.add(mainPane,AccountingUtil.getString("UWApPrepayItemPane.Items"));
		add(tab,BorderLayout.CENTER);
		add(buttonPane,BorderLayout.SOUTH);
		
		buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT,0,0));
		buttonPane.add(btnAdd);
		buttonPane.add(btnEdit);
		buttonPane.add(btnRemove);
		
		table.setUpdateButton(btnEdit);
		table.setDeleteButton(btnRemove);
		

		btnAdd.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				addItemAction();
			}
		});
		
		btnEdit.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				editItemAction();
			}
		});
		
		btnRemove.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				removeItemAction();
			}
		});
		
	}
	
	
	private void addItemAction(){
		ApPrepayItemAddUI ui = new ApPrepayItemAddUI(this,AccountingUtil.getString("UWApPrepayItemPane.AddAPPrepayItem"),true,vo.getApPrepayNumber());
		ui.setVisible(true);
	}
	
	private void editItemAction(){
		// Edit opens the dialog only when exactly one row is selected; zero or several selections
		// do nothing. The dialog gets false here and true for add.
		if(table.getSelectedRowCount()==1){
			ApPrepayItemAddUI ui = new ApPrepayItemAddUI(this,AccountingUtil.getString("UWApPrepayItemPane.EditAPPrepayItem"),false,vo.getApPrepayNumber());
			ui.setVisible(true);
			return;
		} 
	}
	
	/**
	 * Checks every selected item, and removes the selected elements only when none of them is paid.
	 */
	private void removeItemAction(){
		// Example: selecting items with prepay GL amounts 0 and 50 shows the already-paid message
		// and removes neither, because the check returns before any removal.
		for(Iterator it = table.getSelectedObjects().iterator(); it.hasNext();){
			ApPrepayItemVO apitem = (ApPrepayItemVO)it.next();
			if(apitem.getAppiPrepayGl().compareTo(BigDecimal.ZERO)!=0){
				CommonUI.showMessage(this,AccountingUtil.getString("UWApPrepayItemPane.Prepayitemalreadybeenpaid"));
				return;
			}
		}
		table.getDataBox().removeSelectedElements();
	}

	
	public void afterActive() {
		
	}

	public boolean beforeFinish() {
		return true;
	}

	public boolean beforeLeave() {
		// Replaces the record's items with every table row, including rows added or removed on
		// this pane.
		vo.setApPrepayItem(table.getAllObject());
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
	
	public void scrollToBottom(){
		// The local variable shadows the scroll field, so the pane scrolled is whatever
		// JScrollPane WindowUtil finds for this component. If none is found, nothing happens.
		JScrollPane scroll = (JScrollPane)WindowUtil.findComponentInParent(this,JScrollPane.class);
		if(scroll!=null){
			ClientUtil.scrollToBottom(scroll);
		}
	}
}
