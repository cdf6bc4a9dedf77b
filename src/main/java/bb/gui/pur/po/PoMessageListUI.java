/*
 * Lists PO messages, using POMessageActionManager for its actions. The count and the rows both
 * come from PurchasingServerActionManager, and titles are built from localized strings.
 */
package bb.gui.pur.po;

import bb.common.PoMessageListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;

import java.util.Collection;

public class PoMessageListUI extends AbstractListUI {
	
    @Override
    protected AbstractActionManager createActionManager() {
        // The list's actions are handled by POMessageActionManager, which receives this list.
        return new POMessageActionManager(this);
    }
    
    public int getTotalCount() throws ServerActionException {
        return PurchasingServerActionManager.getInstance().getAllPoMessageCount();
    }

    @Override
    protected Class getVOClass() {
        return PoMessageListResult.class;
    }

    public Collection queryFromServer(int firstIndex, int length)
            throws ServerActionException {
        return PurchasingServerActionManager.getInstance().findAllPoMessages();
    }
    
    public String getQuickSearchTitle(String searchText){
    	// Appends the search text and a closing double quote to the localized prefix. For example,
    	// searchText 123 yields the prefix followed by 123".
    	return PurchasingUtil.getString("PurchaseOrderHomePage.PurchaseOrderMessagesforPO")+searchText+"\"";
    }
    
    public String getHeaderTitle(){
    	return PurchasingUtil.getString("PurchaseOrderHomePage.AllPurchaseOrderMessages");
    }

}
