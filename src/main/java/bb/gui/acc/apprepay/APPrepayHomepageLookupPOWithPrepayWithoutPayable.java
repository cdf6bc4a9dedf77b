/*
 * Checks a typed purchase order number and, if it qualifies, opens the form for making a
 * prepayment against it. Every path returns null, so no result list is ever shown. A null input,
 * or one equal to the bare P year prefix, gets a prompt to enter a number. Otherwise the order
 * must exist, must not be NOT APPROVED or CANCELLED, and must not be CLOSED with a non-blank APP
 * number.
 */
package bb.gui.acc.apprepay;

import bb.common.PurchaseOrderVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.awt.Component;

/**
 * 搜索P单，查找是否有付款水单
 * 见HomePageSingleTextFieldSearchPane
 */
public class APPrepayHomepageLookupPOWithPrepayWithoutPayable extends HomePageSingleTextFieldSearchPane {
	public APPrepayHomepageLookupPOWithPrepayWithoutPayable(){
		super(AccountingUtil.getString("APHomepageLookupPOWithPrepayWithoutPayable.PrepayforPO"),true);
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("P"));
	}
	
	@Override
	protected ClientUI getSearchResultUI(String input) throws ServerActionException {		
		// The prefix comparison ignores case, so a prefix typed in any letter case counts as
		// nothing entered.
		if (input != null && !(input.equalsIgnoreCase(ClientUtil.getSearchPrefixWithYear("P")))) {
			boolean exist=PurchasingServerActionManager.getInstance().isPurchaseOrderExistent(input);			
			if(!exist) {				
				CommonUI.showMessage(this, AccountingUtil.getString("APHomepageLookupPOWithPrepayWithoutPayable.PurchaseOrderdoesnotexist")); 				
				return null;
			}
			else {
				PurchaseOrderVO vo = PurchasingServerActionManager.getInstance().getPurchaseOrderByPoNumber(input); 
				// For example, status OPEN reaches the form, while CLOSED reaches it only when the
				// order's APP number is null or blank.
				if(!"NOT APPROVED".equalsIgnoreCase(vo.getStatus())&&(!"CANCELLED".equalsIgnoreCase(vo.getStatus()))){				
					if("CLOSED".equalsIgnoreCase(vo.getStatus())&&vo.getAppNumber() !=null&&!("").equals(vo.getAppNumber().trim())){
						// This message is filled from the field's current text, not from the input
						// argument.
						CommonUI.showMessage(this, AccountingUtil.getString("APPrepayHomepageLookupPOWithPrepayWithoutPayable.PurchaseOrderSHaveApp",getTextField().getText()));						
						return null;
					}		
					else{	
						// The target is resolved by class and method name at run time and receives
						// this pane as the parent component plus the order number.
						AbstractMainUI.getInstance().invokeMethod("pur.po.PurchaseOrderActionManager", "showMakePurchaseOrderPrepayUI",
								new Class[] { Component.class,String.class}, new Object[] { this, input});					
						return null;
					}
				}
				else {		
						CommonUI.showMessage(this, AccountingUtil.getString("APPrepayHomepageLookupPOWithPrepayWithoutPayable.PurchaseOrderStatusShouldbeOpenorClose")); 				
						return null;				
				}
			}
		}
		else{
			CommonUI.showMessage(this, AccountingUtil.getString("APHomepageLookupPOWithPrepayWithoutPayable.inputPONumber"));
			return null;
		}
	}	
}
