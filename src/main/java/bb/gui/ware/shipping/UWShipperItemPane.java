/*
 * Shows and edits the item lines of one shipper as one step of a multi-pane shipper editor. setVO
 * loads the totals, the sales order number and the item rows from a ShipperVO. Edit, delete and
 * split change the table rows, and delete and split set needUpdate. beforeLeave writes the freight
 * and all table rows back into that ShipperVO, and addAction relies on the three related panes
 * given by setRelationPane, so that method must be called before the sales order button is used.
 */
package bb.gui.ware.shipping;

import bb.common.BB2Util;
import bb.common.ShipperItemManufacturerVO;
import bb.common.ShipperItemPK;
import bb.common.ShipperItemVO;
import bb.common.ShipperVO;
import bb.common.ShippingResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.TotalNumbersPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.ItemTotalObject;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.TotalCalculate;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUI;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class UWShipperItemPane extends JPanel implements UpdateStep {
	ShipperItemTable table = new ShipperItemTable(false);
	// The shipper being edited; beforeLeave writes the items and freight into it and addAction
	// sends it to the server when any pane reports a change.
	ShipperVO vo = null;
	JButton btnEdit = new BB2UIButton(IconStore.UPDATE_ICON);
	DeleteButton btnDelete = new DeleteButton();
	TotalNumbersPane numberPane = new TotalNumbersPane(true,false,1);
	DisplayTextField txtSONumber = new DisplayTextField();
	BB2UIButton btnAdd = new BB2UIButton(StringUtil.removeLastColon(WareHouseUtil.getString("UWShipperItemPane.2GoToSO")),null);
	// Set by delete and split, and by beforeLeave when ClientUtil.isChanged finds an edit; cleared
	// by setVO.
	boolean needUpdate = false;
	// These three sibling panes are null until setRelationPane runs, and addAction calls
	// beforeLeave and isNeedUpdate on each of them.
	private UWShipperOverviewPane overPane;
	private UWShipperGeneralPane generalPane;
	private UWShipperDescriptionPane descPane;
	BB2UIButton btnSplitItem = new BB2UIButton();
	
	public UWShipperItemPane(ShipperVO vo)
	{
		init();
		setVO(vo);
		ClientUtil.addChangeLisetener(this);
	}
	public void setRelationPane(UWShipperOverviewPane overPane, UWShipperGeneralPane generalPane, UWShipperDescriptionPane descPane)
	{
		this.overPane = overPane;
		this.generalPane = generalPane;
		this.descPane = descPane;
	}
	// Null amounts show as "0.000". A null vo leaves the previous display in place but still
	// clears needUpdate.
	public void setVO(ShipperVO vo)
	{
		this.vo=vo;
		needUpdate = false;
		if (vo!=null)
		{
			numberPane.setSubTotal(vo.getArSub()==null?"0.000":vo.getArSub().toString());
			numberPane.setTax(vo.getArTax()==null?"0.000":vo.getArTax().toString());
			numberPane.setFreight(vo.getArFreight()==null?"0.000":vo.getArFreight().toString());
			numberPane.setGrantTotal(vo.getArTotal()==null?"0.000":vo.getArTotal().toString());
			txtSONumber.setText(vo.getSalesOrderNumber());
			table.installTableData(vo.getShipperItems());
		}
	}

	private void init()
	{
		this.setLayout(new BorderLayout());
		btnEdit.setText(WareHouseUtil.getString("UWShipperItemPane.Edit"));
		btnEdit.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				btnEdit_actionPerformed(e);
			}
		});
		btnDelete.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				deleteAction();
			}
		});
		btnSplitItem.setText(WareHouseUtil.getString("UWReceiverItemPane.SplitItem"));
		btnSplitItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				splitItem();
			}
		});
		numberPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		JPanel mainPane = new JPanel(new BorderLayout());
		JPanel tablePane = new JPanel(new BorderLayout());
		JPanel addPane = new JPanel(new GridLayout(1,2,10,0));
		JPanel southPane = new JPanel(new BorderLayout(5,0));
		this.add(mainPane,BorderLayout.CENTER);		
		JTabbedPane tab = new JTabbedPane();
		mainPane.add(tab,BorderLayout.CENTER);
		tab.add(tablePane,WareHouseUtil.getString("UWShipperItemPane.Items")); 
		tablePane.add(new JScrollPane(table),BorderLayout.CENTER);
		tablePane.add(southPane,BorderLayout.SOUTH);
		JPanel operationPane = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));
		operationPane.add(btnEdit,null);
		operationPane.add(btnDelete,null);
		operationPane.add(btnSplitItem,null);
		southPane.add(numberPane,BorderLayout.CENTER);
		southPane.add(operationPane,BorderLayout.EAST);		
		table.setUpdateButton(btnEdit);
		table.setDeleteButton(btnDelete);
		this.add(addPane,BorderLayout.SOUTH);		
		// One row of three cells: the label at 0,0, the sales order number at 1,0 and the go
		// button at 2,0.
		JPanel addSOPane = new JPanel(new TableLayoutEx(
				new double[]{-2.0,-1.0,-2.0},
				new double[]{-2.0},5,5));
		addSOPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("UWShipperItemPane.2AddItemsfromSO"), new Insets(0,0,0,0)));
		addSOPane.add(new JLabel(WareHouseUtil.getString("UWShipperItemPane.2GoToSO")),"0,0");
		addSOPane.add(txtSONumber,"1,0");
		addSOPane.add(btnAdd,"2,0");
		addPane.add(addSOPane,null);		
		btnAdd.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				addAction();
			} 
		});

		// Split starts disabled. The listener below enables it only when exactly one row is
		// selected and its item is neither CLOSED (in any letter case) nor carries a non-empty
		// invoice number.
		btnSplitItem.setEnabled(false);
		table.getDataBox().getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener(){
			public void selectionChanged(DataBoxSelectionEvent event) {
				if(table.getSelectedRowCount() != 1){
					btnSplitItem.setEnabled(false);
				}else{
					BB2Node node =(BB2Node) table.getDataBox().getSelectionModel().lastElement();
					if(node != null){
						ShipperItemVO item = (ShipperItemVO)node.getUserObject();
						if("CLOSED".equalsIgnoreCase(item.getStatus())){
							btnSplitItem.setEnabled(false);
						}else if(item.getInvoiceNumber() != null && !item.getInvoiceNumber().isEmpty()){
							btnSplitItem.setEnabled(false);
						}else{
							btnSplitItem.setEnabled(true);
						}
							
					}
				}
			}
		});
		// The calculator bound to this table pushes the subtotal, discount, tax and grand total
		// into the number pane, then has it recalculate freight. It reads the unit price from the
		// listPrice property and the quantity from bb2SoShippedQty.
		new TotalCalculate(table,"SH")
		{
			@Override
			public void doSetTotal(ItemTotalObject total)
			{
				numberPane.setSubTotal(total.getSubTotal().toString());
				numberPane.setDiscount(total.getDiscount().toString());
				numberPane.setGrantTotal(total.getGrandTotal().toString());
				numberPane.setTax(total.getTaxTotal().toString());
				numberPane.reCalculateFreight();
			}
			@Override
			public String getPricePerUnitProperty() {
				return "listPrice";
			}
			@Override
			public String getQuantityOrdered() {
				return "bb2SoShippedQty";
			}
		};
		
	}
	// Moves part of the selected item's shipped quantity onto a new row. For example, an item
	// shipping 10 with an entry of 4 keeps 6, and a new row holds 4. Its locations and trackings
	// are shared out by ClientUtil.splitMapDataByRate at 4 out of 10.
	private void splitItem(){
		if(table.getSelectedRowCount()<0) return;
		BB2Node node =(BB2Node) table.getDataBox().getSelectionModel().lastElement();
		ShipperItemVO item = (ShipperItemVO)node.getUserObject();
		// Repeats the enable checks of the split button, so a closed or invoiced item is left
		// untouched.
		if("CLOSED".equalsIgnoreCase(item.getStatus())) return;
		if(item.getInvoiceNumber()!= null && !item.getInvoiceNumber().isEmpty()) return;
		BigDecimal qtyShip = item.getQuantityShip();		
		String qtyStr =CommonUI.getInputText(this,
				WareHouseUtil.getString("UWReceiverItemPane.InputSplitItemQtyShipCantbebiggerthan",qtyShip+""),"0" );
		BigDecimal qty = ClientUtil.getStringBigDeciaml(qtyStr);
		// Cancelling the dialog gives null and ends the split. Otherwise the text must be a
		// number, nonzero and below qtyShip, so the original row keeps a quantity above zero.
		if (qtyStr==null) return;
		//验证qty值
		if (qtyStr.isEmpty() || !ClientUtil.isDoubleDigit(qtyStr,false)
				|| qty.compareTo(qtyShip)>=0
				|| qty.compareTo(BigDecimal.ZERO)==0) {
			CommonUI.showMessage(this,GeneralUtil.getString("General.InvalidInput"));
			return;
		}
		
		String itemNumber = item.getPk().getShipperItemNumber();
		
		ShipperItemVO newItem = new ShipperItemVO();
		newItem = BB2Util.duplicateVO(item);
		// The new item gets fresh empty maps, which the next two calls fill from the original's
		// maps.
		newItem.setLocations(new HashMap<>());
		newItem.setTrackings(new HashMap<>());
		// Both calls read the original shipped quantity as the total, so they must stay before
		// that quantity is reduced below.
		ClientUtil.splitMapDataByRate(item.getLocations(), newItem.getLocations(), qty, item.getQuantityShip());
		ClientUtil.splitMapDataByRate(item.getTrackings(), newItem.getTrackings(), qty, item.getQuantityShip());
		item.setQuantityShip(item.getQuantityShip().subtract(qty));
		newItem.setQuantityShip(qty);
		BB2Node newNode = new BB2Node();
		newNode.setUserObject(newItem);
		// The new key keeps the shipper number and takes the next free split suffix. Each
		// manufacturer row's salesOrderItemNumber is then set to the new item number.
		newItem.setPk(new ShipperItemPK());
		newItem.getPk().setShipperNumber(item.getPk().getShipperNumber());
		newItem.getPk().setShipperItemNumber(getSplitItem(itemNumber));
		if(newItem.getShipperItemManufacturer() !=null){
			for(ShipperItemManufacturerVO m: newItem.getShipperItemManufacturer()){
				m.getPk().setSalesOrderItemNumber(newItem.getPk().getShipperItemNumber());
			}
		}
		
		// The new row is added and the original node refreshed to show its reduced quantity.
		// needUpdate makes addAction save the change.
		table.getDataBox().addElement(newNode);
		node.updateUI();
		needUpdate = true;
	}
	// Builds the next split suffix for the base item number (the text before "_"). It scans
	// existing rows that start with the base and "_" and takes one past the highest suffix letter,
	// starting from 'A'. For example, with rows 3_A and 3_B the result is 3_C. Only the first
	// character after "_" is compared.
	private String getSplitItem(String itemNumber){
		char c='A';
		if(itemNumber.contains("_")){
			itemNumber = itemNumber.substring(0, itemNumber.indexOf("_"));
		}
		for(Iterator it = table.getDataBox().getAllElementsReverse().iterator();it.hasNext();)
		{
			BB2Node node = (BB2Node) it.next();
			ShipperItemVO item = (ShipperItemVO)node.getUserObject();
			String itemNum = item.getPk().getShipperItemNumber();
			// The unsplit row itself, such as 3, does not match, because the prefix includes "_".
			if (itemNum.startsWith(itemNumber+"_")) {
				char ch = itemNum.charAt(itemNum.indexOf("_")+1);
				ch++;
				if(ch>c) c=ch;
			}
		}
		return itemNumber +"_"+ c;
	}
	// Runs the beforeLeave checks of the four panes in a fixed order and stops at the first that
	// refuses. If any pane reports a change, it saves the shipper first. Then it opens a shipping
	// tab for vo's sales order and disposes this editor's window. With no shipping result, a
	// no-data message appears and the editor stays open. A server error is shown and ends the
	// action.
	private void addAction()
	{
		
		if (!overPane.beforeLeave()) return;
		if (!generalPane.beforeLeave()) return;
		if (!beforeLeave()) return;
		if (!descPane.beforeLeave()) return;
		try {
			if (overPane.isNeedUpdate() || generalPane.isNeedUpdate() ||
					this.isNeedUpdate() || descPane.isNeedUpdate()) {   
				WarehouseServerActionManager.getInstance().updateShipper(vo);
			}
			
			ShippingResult result = WarehouseServerActionManager.getInstance().getSalesOrderShippingResult(vo.getSalesOrderNumber());
			if (result!=null) {
				SalesOrderShipUI ui = new SalesOrderShipUI();
				ui.setVO(result);
				ui.setShipperNumber(vo.getShipperNumber());
				AbstractMainUI.getInstance().showTab(ui);
				ClientUI updateUi = ClientUtil.getClientUIForComponent(this);
				if (updateUi!=null){
					if (updateUi instanceof UpdateUI) {
						((UpdateUI)updateUi).setNormalClose(true);
					}
					updateUi.dispose();
				}
			}
			else {
				CommonUI.showNoData(this);
			}
					
		}
		catch (ServerActionException e) {
			ClientUtil.showException(this, e);
			return;
		}
	}
	// Opens UpdateShipperItemUI in its own tab for the last selected node and passes this pane to
	// it.
	void btnEdit_actionPerformed(ActionEvent e)
	{
		if (table.getSelectedRow()<0) return;
		ClientUI ui = new UpdateShipperItemUI(table.getDataBox().getSelectionModel().lastElement(),this);
		AbstractMainUI.getInstance().showTab(ui);
	}
	// Deletes only when exactly one row is selected and the user confirms with Yes.
	private void deleteAction()
	{
		if(table.getSelectedRowCount()==1 && JOptionPane.YES_OPTION==CommonUI.showWarningConfirm(this, WareHouseUtil.getString("UWShipperItemPane.DeleteShippedItem"), JOptionPane.YES_NO_OPTION)){
			table.getDataBox().removeSelectedElements();
			needUpdate = true;
		}
	} 
	@Override
	public void afterActive()
	{
	}
	@Override
	public boolean beforeFinish()
	{
		return true;
	}
	// vo must be non-null here.
	public String getDescription()
	{
		return WareHouseUtil.getString("UWShipperItemPane.Description",vo.getShipperNumber());
	}
	public String getTitle() {
		return WareHouseUtil.getString("UWShipperItemPane.Title");
	}
	@Override
	public void doHelp() {		
	}
	@Override
	public boolean isCancelable()
	{
		return true;
	}
	@Override
	public boolean isFinishable()
	{
		return true;
	}		
	// needUpdate stays set once a delete or split has set it, and any field change found by
	// ClientUtil.isChanged is added to it. When the number pane rejects its input, this returns
	// false before freight or rows are copied into vo. Without a vo, it only trims text fields and
	// returns true.
	@Override
	public boolean beforeLeave()
	{
		needUpdate = needUpdate || ClientUtil.isChanged(this);
		ClientUtil.trimWindowTextFields(this);
		if (vo!=null)			
		{
			if (!numberPane.checkInput()) return false;

			vo.setArFreight(numberPane.getFreight());
			// Rows are stored in the order getAllObjectReverse returns them.
			vo.setShipperItems(table.getAllObjectReverse());
		}
		return true;
	}
	public boolean isNeedUpdate()
	{
		return needUpdate;
	}

}
