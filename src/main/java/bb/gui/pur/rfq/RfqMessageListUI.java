/*
 * Lists every RFQ message as RfqMessageListResult rows. The total comes from a server count and
 * the rows from a single server call, and the header and quick-search titles come from the
 * purchasing bundle.
 */
package bb.gui.pur.rfq;

import bb.common.RfqMessageListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;

import java.util.Collection;

/**
 * This class is for all the RFQ message Alerts 
 * 
 *  
 */
public class RfqMessageListUI extends AbstractListUI {

    /**
     * Constructor 
     */
    public RfqMessageListUI() {
    }
    
    /**
     * @see bb.gui.base.AbstractListUI#getTotalCount()
     */
    public int getTotalCount() throws ServerActionException {
        return PurchasingServerActionManager
        .getInstance().getAllRfqMessageCount();
    }

    /**
     * @see bb.gui.base.AbstractListUI#getVOClass()
     */
    protected Class getVOClass() {
        return RfqMessageListResult.class;
    }

    /**
     * @see bb.gui.base.AbstractListUI#queryFromServer()
     */
    public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        // firstIndex and length are not passed on, so each call asks the server for all messages
        // at once.
        return PurchasingServerActionManager.getInstance()
        .findAllRfqMessages();
    }

    /**
     * @see bb.gui.base.AbstractListUI#getQuickSearchTitle(java.lang.String)
     */
    public String getQuickSearchTitle(String searchText) {
        // The label is followed directly by the search text and a closing double quote, with no
        // space added.
        return PurchasingUtil
                .getString("RfqHomePage.RFQMessagesforRFQ")
                + searchText + "\"";
    }

    /**
     * @see bb.gui.base.AbstractListUI#getHeaderTitle()
     */
    public String getHeaderTitle() {
        return PurchasingUtil.getString("RfqHomePage.RFQMessages");
    }

}
