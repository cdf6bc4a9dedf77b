/*
 * Shows and edits a work order's item lines in a table inside a shared item-operation pane, and
 * adds two batch actions: updating ship dates and copying one selected item several times. The
 * anonymous AbstractItemOperatePane subclass supplies the work-order rules. It builds
 * server-initialized items for parts and tools, hands out next item numbers and opens the edit
 * pane. It also refuses to remove items whose reference documents are linked to existing orders.
 * Totals are recomputed from the table's cost and quantity columns into one total pane that the
 * operate pane also shows. When the user leaves, the table's items and freight are written back
 * into the WorkOrderVO and checked against the order saved on the server before leaving is
 * allowed.
 */
package bb.gui.wo.workorder;

import bb.common.PartPK;
import bb.common.RefdocVO;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AbstractBomEditUI;
import bb.gui.swing.AbstractItemOperatePane;
import bb.gui.swing.AbstractPartEditUI;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DefaultUIUpdateItemPane;
import bb.gui.swing.ItemTotalObject;
import bb.gui.swing.OrderUtil;
import bb.gui.swing.SingleFiledLayout;
import bb.gui.swing.TotalCalculate;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;

public class UWWorkOrderItemPane extends DefaultUIUpdateItemPane
{

	/**
	 * The order being edited; getPartItemEditUI and beforeLeave overwrite its item set from the
	 * pane, and batchCopy reads its status.
	 */
	WorkOrderVO vo=null;
	AbstractItemOperatePane mainPane;
	WorkOrderItemsTable table=null;
	JButton btnBatchUpdate;
	JButton btnBatchCopy;
	public UWWorkOrderItemPane(final WorkOrderVO vo)
	{
		this.btnBatchUpdate = new BB2UIButton(WorkOrderUtil.getString("UWWorkOrderItemPane.BatchUpdate"));
		this.btnBatchCopy = new BB2UIButton(WorkOrderUtil.getString("UWWorkOrderItemPane.BatchCopy"));
		this.vo=vo;
		this.table=new WorkOrderItemsTable(true,false);
		// Declared final so the same instance is returned by getTotalPane and filled by the
		// TotalCalculate below; beforeLeave later reads freight back from it through
		// mainPane.getTotalPane().
		final WOItemUpdateTotalPane totalPane = new WOItemUpdateTotalPane();
		this.mainPane=new AbstractItemOperatePane(vo,vo.getWorkOrderItem(),this.table,true,true){
			@Override
			public AbstractBomEditUI getBomEditUI() {
				return new AbstractBomEditUI()
				{
					@Override
		              public Object getSinalItemFromTree(Object obj, PartPK pk, BigDecimal qty)
		              {    
		            	WorkOrderVO vo = (WorkOrderVO)obj;
		            	WorkOrderItemVO item = null;
		                try
		                {
		                	// Tool mode picks the tool initializer; both ask the server to build
		                	// the item under the next free item number. On a server error the
		                	// message is shown and item stays null for the two lines below.
		                	if(!isTool())
		                		item = WorkOrderServerActionManager.getInstance().initWorkOrderItemForPart(vo.getWorkOrderNumber(),getNextItemNumber(),pk,qty);
		                	else
		                		item = WorkOrderServerActionManager.getInstance().initWorkOrderItemForTool(vo.getWorkOrderNumber(),getNextItemNumber(),pk,qty);
		                }
		                catch (ServerActionException e)
		                {
							ClientUtil.showException(UWWorkOrderItemPane.this,e);
		                }
		                OrderUtil.restItemPartDescription(vo,item);
		                return item;
		              }
				};
			}
			@Override
			public AbstractPartEditUI getPartItemEditUI() {
				  // Pushes the table's current items into the order first so the edit pane works
				  // on what is on screen, then opens it for the most recently selected row.
				  vo.setWorkOrderItem(UWWorkOrderItemPane.this.mainPane.getItems());
				  WOPartEditPane editUI = new WOPartEditPane(UWWorkOrderItemPane.this, UWWorkOrderItemPane.this.table.getDataBox().getSelectionModel().lastElement());
				  return editUI;
			}
			public JPanel getTotalPane(Object vo)
			{
				totalPane.setDate(vo);
				return totalPane;
			}
			public String getNextItemNumber()
			{
				// Numbering is delegated to the table, which works from the existing
				// pk.workOrderItemNumber values.
				return this.getTable().getNextItemNumber("pk.workOrderItemNumber",3);
			}
			protected void doItemRemove()
			{
				//check if the ref doc is linked to order.
				if(((WorkOrderItemVO)UWWorkOrderItemPane.this.table.getSelectedObject()).getRefDocTwoes()!=null&&((WorkOrderItemVO)UWWorkOrderItemPane.this.table.getSelectedObject()).getRefDocTwoes().size()!=0)
				{
					//Check if related order exist in system.
					String relatedOrders="";
					// Only the RefDocTwoes are checked here; the RefDocOnes branch below runs only
					// when this set is null or empty. Each document whose order still exists adds
					// its TorderNumber, space-separated, to the list.
					Iterator it=((WorkOrderItemVO)UWWorkOrderItemPane.this.table.getSelectedObject()).getRefDocTwoes().iterator();
					while(it.hasNext())
					{
						RefdocVO vo=(RefdocVO)it.next();
						boolean refDocExist=false;
						try
						{
							// A server error is shown and removal is abandoned.
							refDocExist=ClientUtil.isRefDocLinkedToExistOrder(vo);
						}
						catch (ServerActionException e)
						{
							ClientUtil.showException(e);
							return;
						}
						if(refDocExist)
						{
							relatedOrders+=vo.getTorderNumber()+" ";
						}
					}
					// Any collected number means the item is still referenced, so the warning
					// lists them and no row is removed.
					if(!relatedOrders.equalsIgnoreCase(""))
					{
						CommonUI.showWarning(UWWorkOrderItemPane.this, PurchasingUtil.getString("UWPurchaseOrderItemPane.ItemLinkedCannotDelete", relatedOrders));
						return;
					}
					UWWorkOrderItemPane.this.table.getTableModel().removeSelectedRows();
				}
				else if(((WorkOrderItemVO)UWWorkOrderItemPane.this.table.getSelectedObject()).getRefDocOnes()!=null&&((WorkOrderItemVO)UWWorkOrderItemPane.this.table.getSelectedObject()).getRefDocOnes().size()!=0)
				{
					//Check if related order exist in system.
					String relatedOrders="";
					// Same check as above, but over RefDocOnes and collecting each linked
					// document's ForderNumber.
					Iterator it=((WorkOrderItemVO)UWWorkOrderItemPane.this.table.getSelectedObject()).getRefDocOnes().iterator();
					while(it.hasNext())
					{
						RefdocVO vo=(RefdocVO)it.next();
						boolean refDocExist=false;
						try
						{
							refDocExist=ClientUtil.isRefDocLinkedToExistOrder(vo);
						}
						catch (ServerActionException e)
						{
							ClientUtil.showException(e);
							return;
						}
						if(refDocExist)
						{
							relatedOrders+=vo.getForderNumber()+" ";
						}
					}
					if(!relatedOrders.equalsIgnoreCase(""))
					{
						CommonUI.showWarning(UWWorkOrderItemPane.this, PurchasingUtil.getString("UWPurchaseOrderItemPane.ItemLinkedCannotDelete", relatedOrders));
						return;
					}
					UWWorkOrderItemPane.this.table.getTableModel().removeSelectedRows();
				}
				else
					UWWorkOrderItemPane.this.table.getTableModel().removeSelectedRows();
			}
		};
		this.setLayout(new BorderLayout());
		// Both buttons go into the operate pane's batch update area rather than directly into this
		// panel.
		this.mainPane.getBatchUpdatePane().add(this.btnBatchUpdate);
		this.btnBatchUpdate.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				batchUpdate();
			}});
		
		this.mainPane.getBatchUpdatePane().add(this.btnBatchCopy);
		this.btnBatchCopy.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				batchCopy();
			}});

		add(this.mainPane);
		// Constructed only for its effect of watching the table; totals use CostPerUnit as the
		// price and Quantity as the amount, and each result goes to the shared total pane.
		new TotalCalculate(this.table,"WO")
		{
			public void doSetTotal(ItemTotalObject iItemTotal)
			{
				totalPane.setDynamicDate(iItemTotal);
			}
			
			public String getPricePerUnitProperty()
			{
				return "CostPerUnit";
			}
			
			public String getQuantityOrdered()
			{
				return "Quantity";
			}
		};
		// Sets the initial state before any selection event; the listener below keeps it current
		// after that.
		updateBatchCopyButtonEnabled();
		this.table.getDataBox().getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {
			public void selectionChanged(DataBoxSelectionEvent e) {
				updateBatchCopyButtonEnabled();
			}});
	}
	
	private void updateBatchCopyButtonEnabled(){
		boolean enableCopyButton = false;
		// Batch copy needs exactly one source row, because batchCopy takes the last selected
		// element; zero or several selected rows disable the button.
		if(table.getDataBox().getSelectionModel().size() == 1){
			enableCopyButton = true;
		}
		this.btnBatchCopy.setEnabled(enableCopyButton);
		
	}
	
	private void batchUpdate(){
		// Hands this pane to the ship-date batch dialog and shows it at once.
		new BatchUpdateWOShipDateDialog(this).setVisible(true);
	}
	
	private void batchCopy(){
		String inputMessageString= WorkOrderUtil.getString("UWWorkOrderItemPane.InputCopyNumber");
		// Cancel or blank input ends the copy, and a non-integer shows the invalid-input message.
		// A zero or negative count passes parsing but adds nothing below.
		String input=CommonUI.getInputText(this.mainPane, inputMessageString,"1");
		if(input==null || input.trim().isEmpty()){
			return;
		}
		int copyCount=1;
		
		try{
			copyCount=Integer.valueOf(input);	
		}
		catch(NumberFormatException ex)
		{
			JOptionPane.showMessageDialog(this.mainPane, WorkOrderUtil.getString("UWWorkOrderItemPane.InvalidInput"));
			return;
		}
		
		// With change approval on, the options dialog is skipped and all four optional fields are
		// cleared on every copy.
		boolean orderChangeApproveEnabled = CompanySettingsUtil.isUseChangedApproval(this);
		
		//Add Options panel
		JPanel pane = new JPanel(new SingleFiledLayout(0,2,2));
			JCheckBox cbRelatedDoc = new JCheckBox(WorkOrderUtil.getString("UWWorkOrderItemPane.CopyRelatedDoc"));
			pane.add(cbRelatedDoc);
			
			JCheckBox cbRefDocTwo = new JCheckBox(WorkOrderUtil.getString("UWWorkOrderItemPane.CopyRefDocTwo"));
			pane.add(cbRefDocTwo);

			
			JCheckBox cbComments = new JCheckBox(WorkOrderUtil.getString("UWWorkOrderItemPane.CopyComments"));
			pane.add(cbComments);

			JCheckBox cbPrivateNotes = new JCheckBox(WorkOrderUtil.getString("UWWorkOrderItemPane.CopyPrivateNotes"));
			pane.add(cbPrivateNotes);
			
			String copyOptionConfirmTitle = WorkOrderUtil.getString("UWWorkOrderItemPane.CopyOptionConfirmTitle");
			if(!orderChangeApproveEnabled){
				int answer = JOptionPane.showConfirmDialog(this, pane, copyOptionConfirmTitle,JOptionPane.OK_CANCEL_OPTION);
				
				if(answer!=JOptionPane.OK_OPTION){
					return;
				}
			}
			
		if(copyCount>0){
			Element element =this.table.getDataBox().getSelectionModel().lastElement();
			// The source is read before the selection is cleared, so that only the new copies,
			// each marked selected, end up selected.
			this.table.getDataBox().getSelectionModel().clearSelection();
			
			WorkOrderItemVO sourceItem=(WorkOrderItemVO)element.getUserObject();
			WorkOrderItemVO ifNewAdditem=null;
			
			WorkOrderServerActionManager server=WorkOrderServerActionManager.getInstance();
			String sourceWoNumber = sourceItem.getPk().getWorkOrderNumber();
			String nextItemNumber = this.mainPane.getNextItemNumber();
			PartPK sourceParkPK = new PartPK(sourceItem.getPartNumber(),sourceItem.getPartType());
			BigDecimal sourceQty = sourceItem.getQuantity();
			try{
				// The template item is chosen by source kind: part number NA, anything not from
				// TOOL ROOM as a part, otherwise as a tool. It is built once, under the first next
				// number, and only some of its fields are used for the copies.
				if(sourceItem.getPartNumber().equalsIgnoreCase("NA"))
				{
					ifNewAdditem = server.initWorkOrderItemForNA(sourceWoNumber, nextItemNumber, "", sourceQty);
				}
				else if(!sourceItem.getPartFrom().equalsIgnoreCase("TOOL ROOM"))
				{
					ifNewAdditem=server.initWorkOrderItemForPart(sourceWoNumber, nextItemNumber, sourceParkPK,sourceQty);
				}
				else
				{
					ifNewAdditem=server.initWorkOrderItemForTool(sourceWoNumber, nextItemNumber, sourceParkPK,sourceQty);
				}
			}catch(ServerActionException ex){
				ClientUtil.showException(this.mainPane, ex);
				return;
			}catch(Exception ex){
				JOptionPane.showMessageDialog(this.mainPane, WorkOrderUtil.getString("UWWorkOrderItemPane.InvalidInput"));
				return;
			}
		    
			for(int i=0;i<copyCount;i++){
				BB2Node copiedElement = new BB2Node();
				WorkOrderItemVO newItemVO = new WorkOrderItemVO();
     		    // Each copy starts from the source's values; the lines below replace the key,
     		    // description, revision, drawing, unit and costs with the template's, and reset
     		    // the assembly quantity and master flag.
     		    ClientUtil.copyVO(sourceItem, newItemVO);//attribute details copy from source element
				
				// Re-read on every pass, after the previous copy has been added to the box; the
				// first pass gets the same number the template was built with.
				nextItemNumber=this.mainPane.getNextItemNumber();
				WorkOrderItemPK newItemPK = new WorkOrderItemPK(sourceItem.getPk().getWorkOrderNumber(),nextItemNumber);
				newItemVO.setPk(newItemPK);
				
				newItemVO.setDescription(ifNewAdditem.getDescription());
				newItemVO.setRevision(ifNewAdditem.getRevision());
				newItemVO.setDwg(ifNewAdditem.getDwg());
				
				newItemVO.setUnit(ifNewAdditem.getUnit());
				newItemVO.setCostPerUnit(ifNewAdditem.getCostPerUnit());
				newItemVO.setStdCostPerUnit(ifNewAdditem.getStdCostPerUnit());
				newItemVO.setRefDocOnes(null);
				newItemVO.setQuantityAsm(BigDecimal.ZERO);
				newItemVO.setMasterWorkOrder(false);
				if(orderChangeApproveEnabled){
					newItemVO.setRelatedDoc(null);
					newItemVO.setRefDocTwoes(new HashSet());
					newItemVO.setWorkOrderItemComments(null);
					newItemVO.setWorkOrderItemPrivateNotes(null);
				}
				
				//copy optional atttributes based on the check box value
				if(!orderChangeApproveEnabled){
					if(!cbRelatedDoc.isSelected()){
						newItemVO.setRelatedDoc(ifNewAdditem.getRelatedDoc());
					}
					if(!cbRefDocTwo.isSelected()){
						newItemVO.setRefDocTwoes(ifNewAdditem.getRefDocTwoes());
					}
					if(!cbComments.isSelected()){
						newItemVO.setWorkOrderItemComments(ifNewAdditem.getWorkOrderItemComments());
					}
					if(!cbPrivateNotes.isSelected()){
						newItemVO.setWorkOrderItemPrivateNotes(ifNewAdditem.getWorkOrderItemPrivateNotes());
					}
				}
				
				// Copies start as NOT SETUP for manufacturing and take NOT APPROVED from the order
				// when it has that status, otherwise OPEN.
				newItemVO.setMfgStatus("NOT SETUP");
				if(this.vo.getStatus().equalsIgnoreCase("NOT APPROVED")) newItemVO.setStatus("NOT APPROVED");
				else
					newItemVO.setStatus("OPEN");
				copiedElement.setUserObject((Object) newItemVO);
				copiedElement.setSelected(true);
				this.table.getDataBox().addElement(copiedElement);
			}
			// Columns and rows are re-fitted once, after all copies have been added.
			this.table.packColumns();
			this.table.packAllRows();
			
		}
		
	}
	
	
	public void afterActive()
	{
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
	public boolean beforeLeave()
	{
		// Text fields are trimmed before their values are copied into the order below.
		ClientUtil.trimWindowTextFields(this);
		
		if(vo!=null)
		{
			// Freight comes from the total pane, which getTotalPane supplies as a
			// WOItemUpdateTotalPane.
			vo.setTotalFreight(((WOItemUpdateTotalPane)this.mainPane.getTotalPane()).getFreightValue());
			vo.setWorkOrderItem(this.mainPane.getItems());	
			// With no order, leaving is always allowed; otherwise the server-side check decides.
			return showMessage();
		}
		else
			return true;
	}

	/**
	 * Returns false when refdoc-two quantities exceed an item's quantity or the saved order cannot
	 * be loaded; the quantity-change notice is advisory and still allows leaving.
	 */
	private boolean showMessage() {
		try {
			// The saved order is fetched so each edited item can be compared with its stored
			// version; a server error lands in the catch and returns false.
			WorkOrderVO oldVo = WorkOrderServerActionManager.getInstance().getWorkOrderByWo(vo.getWorkOrderNumber());
			Set<WorkOrderItemVO> newItems = vo.getWorkOrderItem();
			Set<WorkOrderItemVO> oldItems = oldVo.getWorkOrderItem();
			boolean quantityNoticeShown = false;
			
			for(WorkOrderItemVO newItem: newItems) {
				BigDecimal qty = newItem.getQuantity();
				BigDecimal refQty = BigDecimal.ZERO;
				Set<RefdocVO> set = newItem.getRefDocTwoes();
				if(set != null && !set.isEmpty()) {
					
					// Null entries are skipped. For example, quantity 5 with refdoc-two quantities
					// 3 and 4 sums to 7, which is above 5, so leaving is refused at the first such
					// item.
					for(RefdocVO ref : set) {
						if(ref != null)
							refQty = refQty.add(ref.getQty());
					}
					
					if(refQty.compareTo(qty) > 0) {
						CommonUI.showMessage(this, WorkOrderUtil.getString("WOPartEditPane.Thetotalofallrefdoc2isbiggerthanquantityordered"));
						return false;
					}
					
				}
				// Every saved item is compared; only one matching the key and part fields can
				// trigger the notice.
				for(WorkOrderItemVO oldItem:oldItems) {
					if(!quantityNoticeShown && isQuanlityChange(oldItem,newItem)) {
						CommonUI.showMessage(this,WorkOrderUtil.getString("UWWorkOrderItemPane.QuantityHasBeenChangedMaybeYouNeedChangeThePartDetail"));
						// The notice is shown once at most; the refdoc check still runs for
						// later items.
						quantityNoticeShown = true;
					}
				}
				
			}
			
			
			return true;
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		return false;
		
	}

	private boolean isQuanlityChange(WorkOrderItemVO oldItem,
			WorkOrderItemVO newItem) {
		// Counts as a change only for items whose mfg status is SETUP and whose key, source, part
		// number and part type match, with partFrom compared exactly and the rest ignoring case.
		// compareTo ignores scale, so 2.0 against 2.00 is no change, while 2 against 3 is.
		if(newItem.getMfgStatus().equalsIgnoreCase("SETUP")&&oldItem.getPk().equals(newItem.getPk())&&oldItem.getPartFrom().equals(newItem.getPartFrom())
				&&oldItem.getPartNumber().equalsIgnoreCase(newItem.getPartNumber())&&oldItem.getPartType().equalsIgnoreCase(newItem.getPartType())&&
				oldItem.getQuantity().compareTo(newItem.getQuantity())!=0) {
			return true;
		}
		
		return false;
	}

}
