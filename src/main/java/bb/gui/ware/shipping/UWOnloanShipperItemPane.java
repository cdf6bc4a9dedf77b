/*
 * Shows an on-loan shipper's item lines as one wizard step: a single tab holds an item table, a
 * totals strip with subtotal, tax, freight and grand total, and Edit and Remove buttons. The
 * constructor builds the layout first and then fills the totals and the table from the value
 * object. Edit opens a separate update screen in the main window for the selected item, and Remove
 * deletes selected rows from the table. The table holds the working list of items, and beforeLeave
 * writes that list back into the value object.
 */
package bb.gui.ware.shipping;

import bb.common.OnloanShipperVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.ClientUI;
import bb.gui.base.TotalNumbersPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * 
 * Description: For updating shippers
 */

public class UWOnloanShipperItemPane extends JPanel implements UpdateStep
{	
	JPanel mainPane = new JPanel(new BorderLayout());
	JTabbedPane tab = new JTabbedPane();
	
	JPanel southPane = new JPanel(new BorderLayout(5,0));
	JPanel tablePane = new JPanel(new BorderLayout());
	JScrollPane scroll = new JScrollPane();
	
	OnLoanShipperItemTable table = new OnLoanShipperItemTable(false);
	
	JButton btnEdit = new BB2UIButton(WareHouseUtil.getString("UWShipperItemPane.Edit"),IconStore.UPDATE_ICON);
	JButton btnRemove = new BB2UIButton(WareHouseUtil.getString("UWShipperItemPane.Remove"),IconStore.DELETE_ICON);
	JPanel operationPane = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));
	TotalNumbersPane numberPane = new TotalNumbersPane(
			true,false,0);
	/**
	 * May be null; then the totals and the table keep their initial contents and beforeLeave
	 * writes nothing back.
	 */
	OnloanShipperVO vo = null;
	
	public UWOnloanShipperItemPane(OnloanShipperVO vo){
		// Runs before the fields are filled so that the totals pane and the table already exist
		// when the value object's data is pushed into them.
		init();
		this.vo = vo;
		if(vo!=null){
			// Each amount is formatted to two decimals before display; the grand total setter
			// keeps its own spelling.
			numberPane.setSubTotal(
					ClientUtil.getNumberStringWithTwoDigits(vo.getArSub()));
			numberPane.setTax(
					ClientUtil.getNumberStringWithTwoDigits(vo.getArTax()));
			numberPane.setFreight(
					ClientUtil.getNumberStringWithTwoDigits(vo.getArFreight()));
			numberPane.setGrantTotal(
					ClientUtil.getNumberStringWithTwoDigits(vo.getArTotal()));
			table.installTableData(vo.getOnloanShipperItems());
		}
		
	}
	
	private void init(){
		this.setLayout(new BorderLayout(0,10));
		this.add(mainPane,BorderLayout.CENTER);
		mainPane.add(tab,BorderLayout.CENTER);
		tab.add(tablePane,WareHouseUtil.getString(
				"UWShipperItemPane.Items")); //$NON-NLS-1$
		tablePane.add(scroll,BorderLayout.CENTER);
		tablePane.add(southPane,BorderLayout.SOUTH);
		
		scroll.setPreferredSize(new Dimension(600,300));
		scroll.getViewport().add(table,null);
		
		southPane.add(numberPane, BorderLayout.CENTER);
		southPane.add(operationPane,BorderLayout.EAST);
		operationPane.add(btnEdit,null);
		operationPane.add(btnRemove,null);
		
		
		btnEdit.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				editItem();
			}

			
		});
		
		btnRemove.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				removeItem();
			}

			
		});
		table.setUpdateButton(btnEdit);
		table.setDeleteButton(btnRemove);
	}

	void removeItem() {
		table.deleteSelectedRow();
	}

	void editItem() {
		// A negative index means no row is selected, so Edit does nothing.
		if (table.getSelectedRow() < 0) {
			return;
		}
		// The last element of the selection model is edited, so with several rows selected only
		// the most recent one opens. This pane is passed along with it.
		ClientUI ui = new UpdateOnloanShipperItemUI(table
				.getDataBox().getSelectionModel().lastElement(), this);
		// The editor opens as a tab in the shared main window instead of a dialog.
		AbstractMainUI.getInstance().showTab(ui);
	}

	public void afterActive() {
	
	}

	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		return WareHouseUtil.getString(
		"UWShipperItemPane.Description",vo.getLnShipperNumber());
	}

	public String getTitle() {
		return WareHouseUtil.getString("UWShipperItemPane.Title");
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
		// Trims the text fields first, so both the validation and the saved items see values
		// without surrounding spaces.
		ClientUtil.trimWindowTextFields( this ) ;
		if( vo != null ){
			// Invalid totals return false and keep the user on this step; the totals are only
			// checked here and never copied into vo.
			if( !numberPane.checkInput() )
				return false ;
			// Replaces the shipper's item list with every row now in the table, including any
			// edits and removals.
			vo.setOnloanShipperItems(table.getAllObject());
		}
		return true;
	}
}
