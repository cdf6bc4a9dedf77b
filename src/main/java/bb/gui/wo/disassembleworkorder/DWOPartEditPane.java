/*
 * Provides the dialog that edits one disassemble work order item or adds a new one. setUIEditData
 * loads an existing item, while setUIAddData has the server initialise a new one. Both rebuild a
 * DWOItemGeneralPane, fill it from the item and load the part table for the item's part. On
 * confirm, doChick runs isCanLeave, then getItemFromUI, which writes the form back into the same
 * item object. The item is then appended to the parent's table or stored in the element given to
 * the constructor. One of the two set methods must run first, because isCanLeave and getItemFromUI
 * read both generalPane and item.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.BB2Part;
import bb.common.DisassembleWorkOrderItemVO;
import bb.common.DisassembleWorkOrderVO;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AbstractItemOperatePane;
import bb.gui.swing.AbstractPartEditUI;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.OrderUtil;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.workorder.WOItemMfgTable;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JLabel;

import twaver.Element;
import twaver.table.TTableAdapter;
import twaver.table.TTableModelEvent;

@SuppressWarnings("rawtypes")
public class DWOPartEditPane extends AbstractPartEditUI{

	/**
	 * The VO being edited. It is assigned by setUIEditData or setUIAddData and changed in place by
	 * getItemFromUI, so the object returned there is this same instance.
	 */
	private DisassembleWorkOrderItemVO	item;
	/**
	 * Rebuilt on every load, and the previous instance is first removed from the main pane so only
	 * one form is shown at a time.
	 */
	private DWOItemGeneralPane	generalPane;
	
	UWDisassembleWorkOrderItemPane parent;
	JLabel lbNote = new JLabel(GeneralUtil.getString("OrderItemPane.onlychangehighligthneedtoapprove"));
	
	/**
	 * Table element given at construction. In edit mode doChick replaces its user object with the
	 * edited item.
	 */
	Element element = null;
	public DWOPartEditPane(UWDisassembleWorkOrderItemPane parent , Element element ){
		// The new WOItemMfgTable becomes the table returned by getTable(), which the part field
		// binds to and setTable fills.
		super(parent, new WOItemMfgTable());
		 this.element = element;
		setTitle(WorkOrderUtil.getString("DWOPartEditPane.updatetitle"));
		this.parent = parent;
		
	}

	@Override
	public void setUIEditData(Object obj, Object item)
	{
		  DisassembleWorkOrderVO workorder = (DisassembleWorkOrderVO)obj;
		
		    // The old form is removed before the null check, so a null work order leaves the pane
		    // with no form and no item change.
		    if(generalPane!=null)
		    {
		    	removeComponentToMainPane(generalPane);
		    }
		    if(workorder ==null)
		    {
		    	return ;
		    }
		    generalPane= new DWOItemGeneralPane(parent, workorder.getStatus());
		    
		    generalPane.txtPart.bindMfgTable(getTable());
		    
		    generalPane.txtPart.setLanguageCode(workorder.getLanguage());
		    
		    addComponentToMainPane(generalPane);
		    
		    // add a note so the user knows which options he can change
		    if(CompanySettingServerActionManager.getInstance().isUseOrderChangeApproval())
			{
				addNoteToMainPane(lbNote);
			}
			
			// The status is compared ignoring case. "open" keeps the note visible, while "CLOSED"
			// or any other status hides it.
			if(workorder != null && !workorder.getStatus().equalsIgnoreCase("OPEN"))
			{
				lbNote.setVisible(false);
			}
		    
		    
			getTable().getTableModel().addTableListener(new TTableAdapter(){

				@Override
				public void tableDataChanged(TTableModelEvent event) {
					
					Object value =event.getNewValue();
					if(value instanceof Boolean) {
						if ((Boolean) value) {
							Vector dataVector =event .getRowData();
							dataVector.get(8);
							dataVector.get(9);
							dataVector.get(10);
						}
					}
				}});
		    item = (DisassembleWorkOrderItemVO)item;
		    // generalPane.setData below fills the form from this stored item, and setTable uses
		    // its part number, type and source.
		    this.item = (DisassembleWorkOrderItemVO) item;
		    generalPane.setData((DisassembleWorkOrderItemVO)item , workorder);
		    
		    this.setTable(new BB2Part(this.item.getPartNumber() , this.item.getPartType() , this.item.getPartFrom()), this.item);
	}
	
	/**
	 * Runs on confirm and does nothing unless isAdd() is true and every isCanLeave check passes.
	 * The dialog is disposed before the parent's table is updated.
	 */
	@Override
	protected void doChick() {
		if (!isAdd()) {
			return;
		}
		if(!isCanLeave()) {
			return;
		}
		dispose();
		HyperElementTable childTable = getFather().getTable();
		// In add mode the item becomes a new element at the end of the parent's table. Otherwise
		// the constructor's element takes the item as its user object, and updateUI refreshes its
		// display.
		if (isAddPane()){
			childTable.addElement(getItemFromUI());
		} else {
			element.setUserObject(getItemFromUI());
			element.updateUI();
		}
		
		ClientUtil.scrollToLastEditRow(childTable);
	}

	/**
	 * Prepares the form for a new line and returns false if the work order is null or the server
	 * call throws. Otherwise it returns true once the new item is built, given defaults and shown.
	 */
	@Override
	public boolean setUIAddData(Object obj, PartPK pk, String quant, String partFrom)
	{
		 if(generalPane!=null)
		    {
		    	removeComponentToMainPane(generalPane);
		    }
		DisassembleWorkOrderVO workorder = (DisassembleWorkOrderVO)obj;
		
		if(workorder ==null)
		{
			return false;
		}
		
		generalPane= new DWOItemGeneralPane(parent, workorder.getStatus());
		  addComponentToMainPane(generalPane);
		  
		  // add a note so the user knows which options he can change
		  if(CompanySettingServerActionManager.getInstance().isUseOrderChangeApproval())
			{
				addNoteToMainPane(lbNote);
			}
			
			if(workorder != null && !workorder.getStatus().equalsIgnoreCase("OPEN"))
			{
				lbNote.setVisible(false);
			}	
		  
		    getTable().getTableModel().addTableListener(new TTableAdapter(){

				@Override
				public void tableDataChanged(TTableModelEvent event) {
					
					Object value =event.getNewValue();
					if(value instanceof Boolean) {
						if ((Boolean) value) {
							Vector dataVector =event .getRowData();
							dataVector.get(8);
							dataVector.get(9);
							dataVector.get(10);
						}
					}
				}});
		 
		  // The quantity goes through Double and then BigDecimal.valueOf, so "2" becomes 2.0. A
		  // non-numeric string throws NumberFormatException, which this method does not catch.
		  BigDecimal quanties = BigDecimal.valueOf(Double.valueOf(quant).doubleValue());
		  // This local hides the parent field for the rest of the method and refers to the item
		  // pane from getFather().
		  AbstractItemOperatePane parent = getFather();
		  try
		  {
			  // Three cases choose what the server receives. Part number "NA", in any case, sends
			  // a null part key and an empty source. A partFrom of "TOOL ROOM" sends "TOOL ROOM",
			  // and any other partFrom sends "INVENTORY". Each case asks the parent table for the
			  // next value of pk.disassembleWorkOrderItemNumber.
			  if(pk.getPartNumber().equalsIgnoreCase("NA")){
				  item  = WorkOrderServerActionManager.getInstance().initDisassembleWorkOrderItem(workorder.getDisassembleWorkOrderNumber(), parent.getTable().getNextItemNumber("pk.disassembleWorkOrderItemNumber", 3) ,null, quanties , "" , "");
			  }else{
				 if(!partFrom.equalsIgnoreCase("TOOL ROOM")){
					 item  = WorkOrderServerActionManager.getInstance().initDisassembleWorkOrderItem(workorder.getDisassembleWorkOrderNumber(), parent.getTable().getNextItemNumber("pk.disassembleWorkOrderItemNumber", 3), pk , quanties , "INVENTORY" , "");
				 }else{
					 item  = WorkOrderServerActionManager.getInstance().initDisassembleWorkOrderItem(workorder.getDisassembleWorkOrderNumber(), parent.getTable().getNextItemNumber("pk.disassembleWorkOrderItemNumber", 3), pk , quanties , "TOOL ROOM" , "");
				 }
			  }
		  }
		  catch (ServerActionException e)
		  {
		  	ClientUtil.showException(this, e);
		  	return false;
		  }
		  
		  // Header values from the parent are copied only when non-null. The required date at the
		  // end is copied even when it is null.
		  if(!ClientUtil.isNullObject(parent.getTax()))
		  {
		  	item.setTaxRate(parent.getTax());
		  }
		  if(!ClientUtil.isNullObject(parent.getDiscount()))
		  {
		  	item.setDiscount(parent.getDiscount());
		  }
		  if(!ClientUtil.isNullObject(parent.getShipVia()))
		  {
		  	item.setShipVia(parent.getShipVia());
		  }
		  
		  if(!ClientUtil.isNullObject(parent.getDelayDays()))
		  {
		  	item.setDelayDays(parent.getDelayDays().intValue());
		  }
		  item.setDateRequired(parent.getShipDate());
		  
		  HyperElementTable table= parent.getTable();
		  // When the parent table already has rows, the last row's tax, discount, ship via,
		  // required date and delay days overwrite the header defaults set above. A new line
		  // therefore repeats the previous line's values.
		  if(table!=null&&table.getRowCount()>0)
		  {
		  	DisassembleWorkOrderItemVO itemVO = (DisassembleWorkOrderItemVO)table.getElementByRowIndex(table.getRowCount()-1).getUserObject();
		  	item.setTaxRate(itemVO.getTaxRate());
		  	item.setDiscount(itemVO.getDiscount());
		  	item.setShipVia(itemVO.getShipVia());
		  	item.setDateRequired(itemVO.getDateRequired());
		  	item.setDelayDays(itemVO.getDelayDays());
		  }
		  OrderUtil.restItemPartDescription(workorder, item);
		  generalPane.setData(item, workorder );
		  setTable(new BB2Part(item.getPartNumber() , item.getPartType(),item.getPartFrom()), item);
		  return true;
		
	}
	
	/**
	 * Checks run in order and stop at the first failure, each showing its own message. Ship date
	 * and start date must be set. Quantity, average cost, standard cost, discount and tax must be
	 * numeric. Quantity must be at least zero and at least the quantity already shipped.
	 */
	@Override
	public boolean isCanLeave() {
		if(generalPane.txtShipDate.getSelectedDate()==null)
		{
			CommonUI.showMessage(this, SalesUtil.getString("UpdateSalesOrderItemGeneralPane.ShipDatecanbeempty"));
			generalPane.txtShipDate.requestFocus();
			return false;
		}
		if(ClientUtil.isNullDate(WorkOrderUtil.getString("WOItemGeneralPane.StartDate"),generalPane.combstartDate,this))return false;
		if(!ClientUtil.isDoubleDigit(WorkOrderUtil.getString("UpdateWorkOrderItemUI.QtyOrdered"),generalPane.txtQuantity,this,true))return false;
		if(!ClientUtil.isDoubleDigit(WorkOrderUtil.getString("UpdateWorkOrderItemUI.AvgCostPerUnit"),generalPane.txtCost,this))return false;
		if(!ClientUtil.isDoubleDigit(WorkOrderUtil.getString("UpdateWorkOrderItemUI.StdCostPerUnit"),generalPane.txtStdCost,this))return false;
		// The discount bounds are zero and TEN times TEN, which is 100. A value of 120 is
		// rejected.
		if(!ClientUtil.isDoubleDigit(WorkOrderUtil.getString("WOItemGeneralPane.Discount"),generalPane.txtDiscount,this,false,true,BigDecimal.ZERO,BigDecimal.TEN.multiply(BigDecimal.TEN)))return false;
		if(!ClientUtil.isDoubleDigit(WorkOrderUtil.getString("WOItemGeneralPane.Tax"),generalPane.txtTaxRate,this))return false;
		// The numeric checks above run first, so this parse only sees text that already passed
		// isDoubleDigit.
		BigDecimal qty = new BigDecimal(ClientUtil.getStringNumber(generalPane.txtQuantity.getText()));
		if(qty.compareTo(BigDecimal.ZERO)<0)
		{
			CommonUI.showMessage(this, WorkOrderUtil.getString("WOPartEditPane.QtyCanNotBeLessThanZero"));
			return false;
		}
		// The comparison uses the stored item's shipped quantity, not the form field. With 5
		// shipped, entering 3 is rejected and 5 is accepted.
		if(qty.compareTo(item.getQuantityShip())<0)
		{
			CommonUI.showMessage(this, WorkOrderUtil.getString("DWOPartEditPane.QualityCannotLessThanIssuedQuality"));
			return false;
		}
		
		
		return true;
	}

	/**
	 * Copies every form field into the stored item and returns that same object, so the caller
	 * gets the instance loaded by setUIEditData or setUIAddData.
	 */
	@Override
	public Object getItemFromUI() {
		ClientUtil.trimWindowTextFields(generalPane);
		item.setPartFrom(generalPane.txtPart.getPartFrom());
		item.setPartNumber(generalPane.txtPart.getPartNumber());
		item.setPartType(generalPane.txtPart.getPartType());
		// The item number is written into the primary key object, so editing it in the form
		// changes the item's key.
		item.getPk().setDisassembleWorkOrderItemNumber(generalPane.txtItemNumber.getText());
		item.setRevision(generalPane.txtRevision.getText());
		item.setDwg(generalPane.txtDwg.getText());
			item.setDescription(generalPane.txtDescription.getText());
		item.setDateRequired(generalPane.txtShipDate.getSelectedDate());
		item.setStatus(generalPane.txtStatus.getSelectedItem().toString());
		item.setDisassembleWorkOrderItemComments(generalPane.txtComments.getText());
		item.setQuantity(new BigDecimal(ClientUtil.getStringNumber(generalPane.txtQuantity.getText())));
		item.setUnit(generalPane.txtUnit.getText());
		item.setCostPerUnit(new BigDecimal(ClientUtil.getStringNumber(generalPane.txtCost.getText())));
		item.setStdCostPerUnit(new BigDecimal(ClientUtil.getStringNumber(generalPane.txtStdCost.getText())));
		item.setDiscount(generalPane.txtDiscount.getDiscount());
		item.setExtendPrice(new BigDecimal(ClientUtil.getStringNumber(generalPane.txtExtPrice.getText())));
		item.setStartDate(generalPane.combstartDate.getSelectedDate());
		item.setRelatedDoc(generalPane.txtRelateDoc.getText());
		// When the item has a reference-document list, it is emptied here rather than replaced.
		if(item.getRefDocOnes()!=null) item.getRefDocOnes().clear();
		item.setQuantityShip(new BigDecimal(ClientUtil.getStringNumber(generalPane.txtQtyShipped.getText())));
		item.setTaxRate(new BigDecimal(ClientUtil.getStringNumber(generalPane.txtTaxRate.getText())));
		item.setDisassembleWorkOrderItemPrivateNotes(generalPane.txtPrivateNotes.getText());
		int c = getTable().getRowCount();
		for (int i = 0;i < c;++i){
			if ((Boolean)getTable().getValueAt(i, 0)){}
		}
		return item;
	}

	boolean costIsZero(){
		return false;
	}
}
