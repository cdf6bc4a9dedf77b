/*
 * Edits the items of a transfer order as one step of a multi-step editor: a table of items, a
 * freight field, edit and delete buttons, and two panes for adding parts. Part items are created
 * by the warehouse server action manager and opened in an item-edit tab that receives this pane.
 * BOM items are created the same way but added straight to the table. The table is the working
 * copy; beforeLeave replaces the order's item list and freight with what the table and field hold.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.PartPK;
import bb.common.TransferOrderItemVO;
import bb.common.TransferOrderVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.sales.AddBomItemPane;
import bb.gui.sales.AddPartItemPane;
import bb.gui.sales.SalesUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.DefaultUIUpdateItemPane;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditButton;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class UWTransferOrderItemPane extends DefaultUIUpdateItemPane implements UpdateStep{

	TransferOrderVO vo = null;
	/**
	 * Holds the working list of items; adds, edits and deletes act on it, and the order sees them
	 * only when the step is left.
	 */
	TransferOrderItemsTable table = new TransferOrderItemsTable();
	private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	private EditButton btnEdit = new EditButton();
	private DeleteButton btnDelete = new DeleteButton();
	NumberTextField txtFreight = new NumberTextField(12);
	
	/**
	 * Assigned in the constructor; the anonymous subclasses read their own selections through
	 * these fields and the pane's order field.
	 */
	AddPartItemPane addPartItem = null;
	AddBomItemPane addBomItem = null;
	
	JPanel southPane = new JPanel(new BorderLayout());
	
	
	public UWTransferOrderItemPane(TransferOrderVO vo){
		
		this.setLayout(new BorderLayout());
		
		add(new JScrollPane(table));
		add(southPane,BorderLayout.SOUTH);
		southPane.add(buttonPane,BorderLayout.NORTH);
		buttonPane.add(new JLabel(WareHouseUtil.getString("UWTransferOrderItemPane.Freight")));
		buttonPane.add(txtFreight);
		
		buttonPane.add(btnEdit);
		buttonPane.add(btnDelete);
		
		JPanel addPane = new JPanel(new GridLayout(1,2));
		southPane.add(addPane,BorderLayout.CENTER);
		
		btnEdit.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				
				editTransferOrderItem();
			}
			
		});
		
		this.btnDelete.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				deleteTransferOrderItem();
			}
			
		});
		
		// Adding a single part does not insert it here: the server builds the item for the chosen
		// part, quantity and tool flag, and the user finishes it in an edit tab.
		addPartItem = new AddPartItemPane(this, false, true, false, true) {

			@Override
			public void operationAfterCheck() throws Exception {
				TransferOrderItemVO item;
				item = WarehouseServerActionManager.getInstance().initTransferOrderItem(vo, addPartItem.getPartPK(),addPartItem.getQuantity(),addPartItem.isTool());
				if (item != null) {
					
					// Generate transferOrderItemNumber
					item.getPk().setTransferOrderItemNumber(table.getNextItemNumber("pk.transferOrderItemNumber", 3));
					// When the order's stored item list is reported empty by
					// ClientUtil.isNullObject but the table already has rows, the new item copies
					// delay days and delivery date from the last row.
					if(ClientUtil.isNullObject(vo.getTransferOrderItems()) && table.getRowCount() > 0){
						TransferOrderItemVO last = (TransferOrderItemVO)table.getElementByRowIndex(table.getRowCount()-1).getUserObject();
						item.setDelayDays(last.getDelayDays());
						item.setDeliveryDate(last.getDeliveryDate());
					}
					BB2Node node = new BB2Node();
					node.setUserObject(item);
					UpdateTransferOrderItemUI editUI = new UpdateTransferOrderItemUI(node, UWTransferOrderItemPane.this, true);
					AbstractMainUI.getInstance().showTab(editUI);
				} else {
					// A null item from the server means nothing could be built for that part, and
					// the user is told there is no data.
					CommonUI.showNoData(this);
				}
			}
		};
		
		addBomItem = new AddBomItemPane(this) {

			@Override
			public void operationAfterCheck() throws Exception {
				// The map keys are PartPK and the values BigDecimal quantities; each entry becomes
				// one item added directly to the table.
				Map map = getSelectedItem();
				Iterator it = map.keySet().iterator();
				try{
					while (it.hasNext()) {
						PartPK pk = (PartPK) it.next();
						BigDecimal qty = (BigDecimal) map.get(pk);

						TransferOrderItemVO item = WarehouseServerActionManager.getInstance().initTransferOrderItem(vo, pk, qty,isTool());
						if (item == null)
							continue;
						// A number already set on the server-built item is kept; only a null or
						// empty one is generated here.
						if (item.getPk().getTransferOrderItemNumber() == null
								|| item.getPk().getTransferOrderItemNumber().equals("")) {
							// Generate transferOrderItemNumber
							item.getPk().setTransferOrderItemNumber(table.getNextItemNumber("pk.transferOrderItemNumber", 3));
						}

						table.addElement(item);
					}
				}catch(ServerActionException ex){
					ClientUtil.showException(UWTransferOrderItemPane.this, ex);
				}
			}
		};
		addPane.add(addPartItem);
		addPane.add(addBomItem);

		// Without an order the table and freight start empty and beforeLeave writes nothing.
		if(vo != null){
			this.vo = vo;
			table.installTableData(vo.getTransferOrderItems());
			txtFreight.setText(vo.getFreight());
		}
		
		
		table.setUpdateButton(btnEdit);
		table.setDeleteButton(btnDelete, true);
		
	}

	@Override
	public boolean beforeFinish() {

		return true;
	}

	@Override
	public boolean beforeLeave() {

		if(vo != null){
			// Replaces the order's whole item list with the table contents, so deletions made in
			// the table take effect here.
			vo.setTransferOrderItems(table.getAllObject());
			vo.setFreight(txtFreight.getTextNumberZero());
		}
		return true;
	}

	private void editTransferOrderItem(){
		int [] rows = table.getSelectedRows();
		// With nothing selected a message is shown; with several rows selected, only the last
		// selected element is opened.
		if(rows.length == 0){
			CommonUI.showMessage(this, SalesUtil.getString("UWSalesOrderItemPane.NoSelectedrows"));
			return;
		}
		
		BB2Node node = (BB2Node)table.getDataBox().getLastSelectedElement();
		AbstractMainUI.getInstance().showTab(new UpdateTransferOrderItemUI(node,this,false));
	}

	private void deleteTransferOrderItem(){
		
		// Removes rows from the table only; the order's list changes when beforeLeave runs.
		table.deleteSelectedRow();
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

	@Override
	public void afterActive() {
		
	}

}
