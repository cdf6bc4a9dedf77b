/*
 * Handles the actions of the purchase order list screens and offers static helpers that open
 * purchase orders, PO messages and AP prepayments as main-window tabs. Several lookups pick a
 * server manager by the order number's prefix: numbers starting with mp in any case go to
 * ManServerActionManager and the rest go to PurchasingServerActionManager. Update screens are
 * built as an ordered list of step panes plus a finish action. The finish action saves the object,
 * reloads it by the number the server returns and hands that result back. Where a
 * ServerActionException is caught, it is shown to the user and the method returns null, false or
 * nothing.
 */
package bb.gui.pur.po;

import bb.common.ApPrepayVO;
import bb.common.BizboxUserVO;
import bb.common.OrderApprovalVO;
import bb.common.PoMessageVO;
import bb.common.PrepayAgent;
import bb.common.PurchaseOrderApprovalVO;
import bb.common.PurchaseOrderCheckListResult;
import bb.common.PurchaseOrderListResult;
import bb.common.PurchaseOrderVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.apprepay.ApPrepayUI;
import bb.gui.acc.apprepay.UWApPrepayGeneralPane;
import bb.gui.acc.apprepay.UWApPrepayItemPane;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.RefreshAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

/**
 * Each instance serves the one list UI passed to the superclass, and every instance method reads
 * it back through getListUI.
 */
public class PurchaseOrderActionManager extends AbstractActionManager{
	
	/**
	 * Built once in the constructor and returned by getApproveAction, so every caller receives the
	 * same listener.
	 */
	private ActionListener approveAction = null;
	
	public PurchaseOrderActionManager(AbstractListUI listUI) {
		super(listUI);
		approveAction = new ActionListener(){
			public void actionPerformed(ActionEvent e) {
                AbstractListUI ui = getListUI();
                // Acts only when exactly one row is selected; with no rows or several rows
                // selected, the click does nothing.
                if(ui.getTable().getSelectedRowCount() == 1){
                    try {
                        // Declining the confirmation returns before any server call is made.
                        if(!CommonUI.showYesNoConfirm(
                                null,
                                PurchasingUtil.getString("PurchaseOrderActionManager.ApprovalConfirm"))){
                            return;
                        }
                        
                        // Looks up an approval record for the logged-in user's employee reference.
                        // A null result means the user may not approve, and a message is shown
                        // instead.
                        PurchaseOrderApprovalVO approvalVo = PurchasingServerActionManager.
                        								getInstance().getPurchaseOrderApprovalByEmployeeId(
                        										SecurityServerActionManager.getInstance().getUserBySelf().getRefId());
                        if(approvalVo != null){
	                        Vector currentRow = (Vector)getListUI().getTable().getTableModel().getSelectedRows().get(0);
		                    // The cast needs the last cell of the selected row to hold the
		                    // PurchaseOrderCheckListResult object itself rather than a displayed
		                    // value.
		                    Object o = currentRow.get(currentRow.size()-1);
		                    PurchaseOrderCheckListResult result = (PurchaseOrderCheckListResult)o;
		                    
		                    // The order is reloaded from the purchasing server by its number, so
		                    // the approval is sent with the server's copy rather than the row
		                    // data.
		                    PurchaseOrderVO vo = PurchasingServerActionManager.getInstance().getPurchaseOrderByPoNumber(result.getPoNumber());
		                    PurchasingServerActionManager.getInstance().approvePurchaseOrder(vo);
		                    
		                    // Runs the refresh directly, with a null event, so the list shows the
		                    // order's state after approval.
		                    getRefreshAction().actionPerformed(null);
                        }else{
                        	CommonUI.showMessage(getListUI(), PurchasingUtil.getString("PurchaseOrderListUI.YouhavenorighttoapprovePO"));
                        }
                    } catch(ServerActionException ex) {
                        ClientUtil.showException(ex);
                    }
                }
			}
		};
	}

	protected ClientUI getAddUI() {
		// Stays false when the list UI is neither of the two purchase order list types.
		boolean mpo = false;
		
		if(getListUI() instanceof PurchaseOrderListUI){
			mpo = ((PurchaseOrderListUI)getListUI()).isMpo();
		}else if(getListUI() instanceof PurchaseOrderCheckListUI){
			mpo = ((PurchaseOrderCheckListUI)getListUI()).isMpo();
		}
		
		return getAddUI(mpo);
	}
	
	/**
	 * Used by the instance method above and by outside callers. The mpo flag sets both the add
	 * pane's mode and which resource key gives the dialog title.
	 */
	public static ClientUI getAddUI(boolean mpo){
		return AddUI.createAddDialog(
                new PurchaseOrderAddPane(mpo),
                mpo? ManufacturingUtil.getString("MPurchasingHomePage.AddMPO") : PurchasingUtil.getString("PurchaseOrderActionManager.AddPO"));
	}

	/**
	 * Accepts either list result type. Any other object, or a result whose number is null, yields
	 * null and opens no screen.
	 */
	protected ClientUI getDetailUI(Object o) throws ServerActionException {
        String poNumber = null;
        if(o instanceof PurchaseOrderListResult){
            poNumber = ((PurchaseOrderListResult)o).getPoNumber();
        }else if(o instanceof PurchaseOrderCheckListResult){
            poNumber = ((PurchaseOrderCheckListResult)o).getPoNumber();
        }
        
        if(poNumber == null){
            return null;
        }
		
		PurchaseOrderVO vo;
		
		// The prefix test ignores case, so MP1001 and mp1001 both load from
		// ManServerActionManager, while PO1001 loads from PurchasingServerActionManager.
		if(poNumber.toLowerCase().startsWith("mp")){
			vo = ManServerActionManager.getInstance().getPurchaseOrderByPoNumber(poNumber);
		}else{
			vo = PurchasingServerActionManager
	            .getInstance().getPurchaseOrderByPoNumber(poNumber);
		}

		// A number the server does not return an order for shows the no-data notice instead of
		// opening an empty screen.
		if(vo == null) {
			CommonUI.showNoData(getListUI());
			return null;
		}

		// The UI is chosen from the number stored in the loaded order and is then filled with that
		// order.
		PurchaseOrderUI ui = PurchasingUtil.getPurchaseOrderUI(vo.getPurchaseOrderNumber());
		ui.setVO(vo);
		return ui;
	}
	
    /**
     * Extracts the number the same way as getDetailUI, but leaves all server loading to
     * createUpdateUI.
     */
    protected ClientUI getEditUI(Object o) throws ServerActionException {
        String poNumber = null;
        if(o instanceof PurchaseOrderListResult){
            poNumber = ((PurchaseOrderListResult)o).getPoNumber();
        }else if(o instanceof PurchaseOrderCheckListResult){
            poNumber = ((PurchaseOrderCheckListResult)o).getPoNumber();
        }
        
        if(poNumber == null){
            return null;
        }        
        return createUpdateUI(getListUI(),poNumber);
    }
    
    public ActionListener getApproveAction(){
        return approveAction;
    }
    
	/**
	 * Opens the order as a tab and returns its UI. It returns null when the cleaned number is null
	 * or unknown, or when the server fails; the last two cases also notify the user.
	 */
	public static PurchaseOrderUI showPurchaseOrder(Component parentComp, String poNumber) {
		PurchaseOrderUI ui;
        // The null check below applies to the value returned by StringUtil.removeVOID, not to the
        // argument as passed.
        poNumber = StringUtil.removeVOID(poNumber);
		if(poNumber != null) {
			try {
				PurchaseOrderVO vo = null;
				if(poNumber.toUpperCase().startsWith("MP")) {
					vo = ManServerActionManager.getInstance().
                        getPurchaseOrderByPoNumber(poNumber);
				} else {
					vo = PurchasingServerActionManager.getInstance().
                        getPurchaseOrderByPoNumber(poNumber);
				}
                if(vo == null) {
					CommonUI.showNoData(parentComp);
					return null;
				}
				ui = PurchasingUtil.getPurchaseOrderUI(vo.getPurchaseOrderNumber());
				ui.setVO(vo);
				AbstractMainUI.getInstance().showTab(ui);
				return ui;
			} catch (ServerActionException re) {
				ClientUtil.showException(parentComp, re);
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Uses the same case-insensitive mp routing as above, and a server failure is shown and
	 * reported as not existing. The number must not be null because it is lowercased first.
	 */
	public static boolean isPurchaseOrderExistent(String purchaseOrderNumber) {
		try {
			if(purchaseOrderNumber.toLowerCase().startsWith("mp")){
				return ManServerActionManager.getInstance().isPurchaseOrderExistent(purchaseOrderNumber);
			}else{
				return PurchasingServerActionManager.getInstance().isPurchaseOrderExistent(purchaseOrderNumber);
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			return false;
		}
	}
    
	/**
	 * Shows the open-order search result for the given id as a tab. Its title and header are the
	 * resource text followed by the id and a closing double quote.
	 */
	public static void showAllOpenPO(final String id) {
		try{
	    	PurchaseOrderHomePageOpeneByIDAndShipVia listUI = new PurchaseOrderHomePageOpeneByIDAndShipVia() ;
            AbstractListUI ui = (AbstractListUI)listUI.getSearchResultUI(id);
            ui.setTitle(PurchasingUtil.getString("PurchaseOrderListUI.PurchaseOrderOpenofID") + id + "\"");
            ui.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderListUI.PurchaseOrderOpenofID") + id + "\"");
	    	AbstractMainUI.getInstance().showTab(ui);
		}catch(ServerActionException rse){
	    	ClientUtil.showException(rse);
	    } 
	}
	
	/**
	 * Shows every purchase order item for an id in an anonymous list UI. All of its queries and
	 * counts go to the purchasing server with an empty string as the first argument.
	 */
	public static void showAllPO(final String id) {
		PurchaseOrderItemListUI ui = new PurchaseOrderItemListUI(false) {
			
			protected String getConfFileName() {
				return "PurchaseOrderItemListResultAllByID.xml";
			}

    		public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
    			// firstIndex and maxLength are passed straight to the server, so the paging window
    			// is applied there.
    			return PurchasingServerActionManager.getInstance().findAllPurchaseOrderItemsByAddressId("",id,firstIndex,maxLength);
    		}
    		
    		public int getTotalCount() throws ServerActionException {
    			return PurchasingServerActionManager.getInstance().getAllPurchaseOrderItemsCountByAddressId("",id);
    		}
    		
    		// Quick search sends the typed text in the same position as the id, so it runs the
    		// same address-id lookup with the text in place of the id.
    		public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
    			return PurchasingServerActionManager.getInstance().findAllPurchaseOrderItemsByAddressId("",searchText,firstIndex,length);
    		}
    		
    		public int getCountOnQuickSearch(String searchText) throws ServerActionException {
    			return PurchasingServerActionManager.getInstance().getAllPurchaseOrderItemsCountByAddressId("",searchText);
    		}
    		
    		
    		public String getQuickSearchTitle(String searchText) {
    			return PurchasingUtil.getString("PurchaseOrderActionManager.AllPOHeaderTitle", searchText);
    		}
    	};
        ui.setTitle(PurchasingUtil.getString("PurchaseOrderActionManager.AllPOTitle", id));
        ui.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderActionManager.AllPOHeaderTitle", id));
    	AbstractMainUI.getInstance().showTab(ui);
	}
	
/**
 * Works like showAllOpenPO, but for past-due orders and with its own title key.
 */
public static void showAllDuePO(final String id) {
	    PurchaseOrderHomePagePastDueByIDAndShipVia listUI;
        try {
            listUI = new PurchaseOrderHomePagePastDueByIDAndShipVia();
            AbstractListUI ui = (AbstractListUI)listUI.getSearchResultUI(id);
            ui.setTitle(PurchasingUtil.getString("PurchaseOrderListUI.PurchaseOrderDueofID") + id + "\"");
            ui.setHeaderTitle(PurchasingUtil.getString("PurchaseOrderListUI.PurchaseOrderDueofID") + id + "\"");
            AbstractMainUI.getInstance().showTab(ui);
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        
	}
    
    
    
    
    /**
     * Loads the order, builds the update steps and the finish action, and returns the update UI.
     * If any server call fails, it shows the error and returns null.
     */
    public static ClientUI createUpdateUI(Component parent, final String poNumber) {

    	PurchaseOrderVO vo = null;
        
        try{
            // An order approval record for this number takes priority over the prefix. The order
            // is then loaded through getPurchaseOrderWithOrderApplyByID using the record's getIi
            // value.
            OrderApprovalVO oaVO = WorkOrderServerActionManager.getInstance().
                    getOrderApprovalByOrder(poNumber);
            if(oaVO != null){
                vo = ManServerActionManager.getInstance().getPurchaseOrderWithOrderApplyByID((oaVO).getIi());
            }else{
            	if(poNumber.toLowerCase().startsWith("mp")){
            		vo = ManServerActionManager.getInstance().getPurchaseOrderByPoNumber(poNumber);
            	}else{
            		vo = PurchasingServerActionManager.getInstance().getPurchaseOrderByPoNumber(poNumber);
            	}
            }
            
			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			
			// Only an upper-case MP prefix selects this branch. Each of its four panes gets its
			// own title and description text.
			if(poNumber.startsWith("MP")){
				UWPurchaseOrderOverviewPane pane1 = new UWPurchaseOrderOverviewPane(vo);
				pane1.setTitle(PurchasingUtil.getString("PurchaseOrderListUI.ManufacturingPurchaseOrderOverview"));
				pane1.setDescriptionKey(PurchasingUtil.getString("UWPurchaseOrderOverviewPane.MDesc"));
				
				UWPurchaseOrderGeneralPane pane2 = new UWPurchaseOrderGeneralPane(vo);
				pane2.setTitle(PurchasingUtil.getString("UWPurchaseOrderOverviewPane.ManufacturingPurchaseOrderGeneral"));
				pane2.setDescriptionKey(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.MDesc"));
				
				UWPurchaseOrderItemPane pane3 = new UWPurchaseOrderItemPane(vo,false);
				pane3.setTitle(PurchasingUtil.getString("UWPurchaseOrderGeneralPane.ManufacturingPurchaseOrderItems"));
				pane3.setDescriptionKey(PurchasingUtil.getString("UWPurchaseOrderItemPane.MDesc"));
				
				UWPurchaseOrderDescriptionPane pane4 = new UWPurchaseOrderDescriptionPane(vo,false);
				pane4.setTitle(PurchasingUtil.getString("UWPurchaseOrderItemPane.ManufacturingPurchaseOrderDescriptionInfo"));
				pane4.setDescriptionKey(PurchasingUtil.getString("UWPurchaseOrderDescriptionPane.MDescription"));
				
				// Steps run in the order they are added: overview, general, items, then
				// description.
				steps.add(pane1);
				steps.add(pane2);
				steps.add(pane3);
				steps.add(pane4);
			}else{
			
			    steps.add(new UWPurchaseOrderOverviewPane(vo));	
				steps.add(new UWPurchaseOrderGeneralPane(vo));	
	
				// The description pane is created first so that the item pane can be given a
				// reference to it. It is still added after the item pane, as the last step.
				UWPurchaseOrderDescriptionPane descriptionPane = new UWPurchaseOrderDescriptionPane(vo);
				
				steps.add(new UWPurchaseOrderItemPane(vo,true,descriptionPane));	
				steps.add(descriptionPane);
			}
            
            // finish action
            UpdateFinishAction finishAction = new AbstractFinishAction(vo,parent) {
                // Saves through the server that matches the prefix and returns the order reloaded
                // by the number the update returns. A number that starts with neither P nor MP, in
                // any case, saves nothing and returns null. Inside the P branch, a local poNumber
                // shadows the captured one.
                public Object submitToServer() throws ServerActionException {
                	if (poNumber.toUpperCase().startsWith("P")) {
	                    String poNumber = PurchasingServerActionManager.getInstance()
	                                            .updatePurchaseOrder((PurchaseOrderVO) this.vo);
	                   
	                    PurchaseOrderVO vo2 = PurchasingServerActionManager.getInstance().getPurchaseOrderByPoNumber(poNumber);
	                    
	                    return vo2;
                	} else if(poNumber.toUpperCase().startsWith("MP")){
                		
                		String mpoNumber = ManServerActionManager.getInstance().updatePurchaseOrder((PurchaseOrderVO)this.vo);
                		
                		return ManServerActionManager.getInstance().getPurchaseOrderByPoNumber(mpoNumber);
                	}
                	return null;
                }
                
                // Uses the outer poNumber captured when the update UI was built, not the number
                // returned by the save.
                public ClientUI getDetailUI() throws Exception {
                	return PurchasingUtil.getPurchaseOrderUI(poNumber);
                }
            };
            
            // Only the title key differs between the two cases; both titles include the loaded
            // order's number.
            if(poNumber.toUpperCase().startsWith("MP")){
            	return UpdateUIFactory.createUpdateUI(PurchasingUtil.getString("UWPurchaseOrderDescriptionPane.UpdateManufacturingPurchaseOrder",vo.getPurchaseOrderNumber()),
            			steps,finishAction);
            } else {
            	return UpdateUIFactory.createUpdateUI(PurchasingUtil.getString("UWPurchaseOrderDescriptionPane.UpdatePurchaseOrder",vo.getPurchaseOrderNumber()),
            			steps,finishAction);
            }
        }
        catch(ServerActionException se){
            se.printStackTrace();
            CommonUI.showException(parent, se);
            return null;
        }
    }
    
    /**
     * Loads a PO message by its number and opens it as a tab. A missing message shows the no-data
     * notice and returns null.
     */
    public static POMessageUI showPoMessageByMessageNumber(Component parent , String messageNumber)
    {
        try{
            PoMessageVO vo = PurchasingServerActionManager.getInstance().getPoMessage(messageNumber);
            if(vo == null){
                CommonUI.showNoData(parent);
                return null;
            }
            POMessageUI ui = new POMessageUI(parent);
            ui.setVO(vo);
            AbstractMainUI.getInstance().showTab(ui);
            return ui;
            
        }
        catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Asks for confirmation, has the accounting server create a prepayment number for the order,
     * then opens that prepayment's update screen as a tab. parent must be a JComponent, because it
     * is cast for the refresh call.
     */
    @SuppressWarnings("unchecked")
	public static void showMakePurchaseOrderPrepayUI(final Component parent , String poNumber)
    {
    	// Any answer other than Yes cancels, including closing the dialog.
    	if(JOptionPane.YES_OPTION != CommonUI.showWarningConfirm(parent, PurchasingUtil.getString("PurchaseOrderUI.SureCreateAPPrepayOrderForPO"), JOptionPane.YES_NO_OPTION))
    		return;
        try {
            PurchaseOrderVO vo = PurchasingServerActionManager.getInstance().getPurchaseOrderByPoNumber(poNumber);
			
			// These fields from the freshly loaded order make up the whole prepayment request sent
			// to the accounting server; the total is the order's grand total.
			PrepayAgent agent = new PrepayAgent();
			agent.setOrderNumber(vo.getPurchaseOrderNumber());
			agent.setChangeOrder(vo.getChangeOrder());
			agent.setCurrency(vo.getCurrency());
			agent.setTotal(vo.getGrantTotal());
			agent.setVendorId(vo.getVendorId());
			agent.setVendorName(vo.getVendorAddressInfo().getName());
			
			final String prepayNumber = AccountingServerActionManager.getInstance().makePurchaseOrderPrepayNumber(agent);
			// When ClientUtil.isNullObject accepts the returned number, no screen opens and a
			// message says no prepayment is needed.
			if(ClientUtil.isNullObject(prepayNumber)){
				CommonUI.showMessage(parent, AccountingUtil.getString("PurchaseOrderPrepayUI.Noneedtoprepay"));
				return;
			}
			// The tab is opened from a RefreshAction run through ClientUtil.invokeRefresh on the
			// parent, rather than being shown directly here.
			ClientUtil.invokeRefresh((JComponent) parent, new RefreshAction(){
				@Override
				public void actionPerformed() {
					AbstractMainUI.getInstance().showTab(showPrepayUpdateUI(parent,prepayNumber));
					
				}});
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
    	
    }
    
    /**
     * Builds a two-step update screen, general then items, for an existing AP prepayment. If
     * loading fails, it shows the error and returns null.
     */
    public static ClientUI showPrepayUpdateUI(Component parent,final String prepayNumber){
    	
    	try {
    		final ApPrepayVO vo = AccountingServerActionManager.getInstance().getApPrepayByPK(prepayNumber);
			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			
			steps.add(new UWApPrepayGeneralPane(vo));
			steps.add(new UWApPrepayItemPane(vo));
			
			UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
				public Object submitToServer() throws ServerActionException {
					// Saves using the current user's record, then reloads the prepayment by the
					// key the update returns.
					BizboxUserVO user = SecurityServerActionManager.getInstance().getUserBySelf();
					
                    String app =  AccountingServerActionManager.getInstance().updateApPrepay((ApPrepayVO)this.vo,user);
                    return AccountingServerActionManager.getInstance().getApPrepayByPK(app);
				}
				
				// Returns a new ApPrepayUI without setting a VO on it.
				public ClientUI getDetailUI() throws Exception {
					return new ApPrepayUI();
				}
			};
			
			return UpdateUIFactory.createUpdateUI(AccountingUtil.getString("ApPrepayEditUI.UpdateApPrepay")+" "+prepayNumber,steps,finishAction);
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
			return null;
		}
    }
    
    
    /**
     * Opens an AP prepayment by its key as a tab. A server error is shown without a parent
     * component.
     */
    public static void showApPrepayUI(Component parent,final String appNumber){
    	try{
            ApPrepayVO prepay = AccountingServerActionManager.getInstance().
                getApPrepayByPK(appNumber);
            ApPrepayUI prepayUI = new ApPrepayUI();
            prepayUI.setVO(prepay);
            AbstractMainUI.getInstance().showTab(prepayUI);
        }catch(ServerActionException rse){
            ClientUtil.showException(rse);
        }
    }
}
