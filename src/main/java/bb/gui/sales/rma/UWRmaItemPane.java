/*
 * Builds the RMA line-item editor. It wraps an AbstractItemOperatePane around the RMA's item list
 * and an RmaItemsTable, and overrides its hooks for creating items from the BOM tree, editing
 * parts, numbering, removal and totals. A TotalCalculate on the same table recomputes subtotal,
 * tax and grand total into the shared totalPane, while a listener on the table reverts discounts
 * outside 0 to 100. beforeLeave copies the freight and the current item list back into the RMA.
 */
package bb.gui.sales.rma;

import bb.common.PartPK;
import bb.common.ReturnMaterialAuthorizationItemVO;
import bb.common.ReturnMaterialAuthorizationVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.base.TotalNumbersPane;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AbstractBomEditUI;
import bb.gui.swing.AbstractItemOperatePane;
import bb.gui.swing.AbstractPartEditUI;
import bb.gui.swing.DefaultUIUpdateItemPane;
import bb.gui.swing.ItemTotalObject;
import bb.gui.swing.TotalCalculate;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import twaver.TWaverUtil;

public class UWRmaItemPane extends DefaultUIUpdateItemPane{
	ReturnMaterialAuthorizationVO vo;
	AbstractItemOperatePane mainPane;

	/**
	 * Shared by two writers: getTotalPane seeds it from the RMA's stored totals, and doSetTotal
	 * overwrites it with recalculated figures.
	 */
	TotalNumbersPane totalPane = new TotalNumbersPane(true, false, 1);
	
	public UWRmaItemPane(ReturnMaterialAuthorizationVO vo) {
		this.vo = vo;
		RmaItemsTable table = new RmaItemsTable();
		
		mainPane = new AbstractItemOperatePane(vo, vo.getRmaItem(),
               table, true, false) {
			public AbstractBomEditUI getBomEditUI() {
				return new AbstractBomEditUI() {
					public Object getSinalItemFromTree(Object vo, PartPK pPk,
							BigDecimal qty) {
						ReturnMaterialAuthorizationVO ownerVO = (ReturnMaterialAuthorizationVO) vo;
						ReturnMaterialAuthorizationItemVO item = null;
						// If initRmaItem throws, the error is shown and item stays null, so null
						// is returned and no item number is assigned.
						try {
							item = SalesServerActionManager.getInstance()
									.initRmaItem(ownerVO, pPk, qty, isTool(),ClientUtil.isPos());
							// The RMA item number is chosen on the client from the rows already in
							// the table, not by the server call.
							item.getPk().setRmaItemNumber(getNextItemNumber());
						} catch (ServerActionException e) {
							ClientUtil.showException(UWRmaItemPane.this, e);
						}
						return item;
					}
				};
			}

			public AbstractPartEditUI getPartItemEditUI() {
				return new RmaPartEditPane(UWRmaItemPane.this);
			}

			public JPanel getTotalPane(Object vo) {
				ReturnMaterialAuthorizationVO v = (ReturnMaterialAuthorizationVO) vo;
				totalPane.setFreight(v.getTotalFreight().toString());
				totalPane.setTax(v.getTotalTax().toString());
				totalPane.setGrantTotal(v.getGrantTotal().toString());
				totalPane.setSubTotal(v.getSubTotal().toString());
				return totalPane;
			}
			public String getNextItemNumber() {
				// The next number is computed from the existing rows' pk.rmaItemNumber values.
				return getTable().getNextItemNumber("pk.rmaItemNumber", 3);
			}
			
			public void doItemRemove() {
				List result = getTable().getDataBox().getSelectionModel().getAllSelectedElement();
				if(result == null || result.isEmpty()){
					CommonUI.showMessage(this, SalesUtil.getString("UWSalesOrderItemPane.NoSelectedrows"));
					return;
				}
				int option = CommonUI.showWarningConfirm(this, SalesUtil.getString("UWSalesOrderItemPane.Selecteditemswillberemovedareyousure"), JOptionPane.YES_NO_OPTION);
				// Only Yes removes rows; any other answer leaves the table unchanged.
				if(option != JOptionPane.YES_OPTION){
					return;
				}else {
					for(Object o : result){
						BB2Node node = (BB2Node)o;
						ReturnMaterialAuthorizationItemVO item = (ReturnMaterialAuthorizationItemVO)node.getUserObject();
						// A row with any received quantity is kept and reported by its item
						// number, and the loop goes on to the next row. For example, selecting
						// rows with received 0 and 2 removes only the first.
						if(item.getReceivedQuantity().compareTo(BigDecimal.ZERO) > 0){
							CommonUI.showMessage(this, 
									SalesUtil.getString("UWRmaItemPane.ItemshadbeenReceived", item.getPk().getRmaItemNumber()));
							continue;
						}
						getTable().getDataBox().removeElement(node);
					}
				}
			}
			
		};

		
		new TotalCalculate(table, "RMA") {

			// Totals are formatted to two decimals; freight is not part of ItemTotalObject, so the
			// pane recalculates it itself.
			public void doSetTotal(ItemTotalObject total) {
				totalPane.setGrantTotal(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()));
				totalPane.setTax(ClientUtil.getNumberStringWithTwoDigits(total.getTaxTotal()));
				totalPane.setSubTotal(ClientUtil.getNumberStringWithTwoDigits(total.getSubTotal()));
				totalPane.reCalculateFreight();
			}
			
			// The calculation reads unit price from costPerUnit and quantity from quantity on each
			// row.
			public String getPricePerUnitProperty() {
				return "costPerUnit";
			}

			public String getQuantityOrdered() {
				return "quantity";
			}

		};
		setLayout(new BorderLayout());
		add(mainPane);
		
		
		table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener(){

			public void propertyChange(PropertyChangeEvent evt) {
				// Guard against re-entry: the putClientProperty revert below changes the same
				// property, and the flag makes that nested event return at once.
				if(isUpdate){
					return;
				}
				isUpdate = true;
				String property = TWaverUtil.getPropertyName(evt);
				if(property.equals("bb2.discount")){
					BigDecimal value = (BigDecimal)evt.getNewValue();
					// Accepts 0 to 100 inclusive. A value of 105 or -1 shows a message and the old
					// value is restored.
					if(value.compareTo(BigDecimal.ZERO)<0||value.compareTo(new BigDecimal(100))>0){
						BB2Node node = (BB2Node)evt.getSource();
						CommonUI.showMessage(UWRmaItemPane.this,
								GeneralUtil.getString("DiscountTextField.Needtoinputdiscountnumber"));
						node.putClientProperty("bb2.discount", evt.getOldValue());
					}
				}
				isUpdate = false;
			}
		});
	}

	/**
	 * Although declared after the constructor, this initializer runs before the constructor body,
	 * so the listener sees false at first.
	 */
	private boolean isUpdate = false;
	
	public boolean beforeLeave() {
		ClientUtil.trimWindowTextFields(this);
		if (vo != null) {
			// Freight comes from the total pane rather than the table, because TotalCalculate
			// produces no freight figure. This step always allows leaving.
			vo.setTotalFreight(totalPane.getFreight());
			vo.setRmaItem(mainPane.getItems());
		}
		return true;
	}

}
