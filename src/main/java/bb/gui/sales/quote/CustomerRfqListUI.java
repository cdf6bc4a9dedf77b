/*
 * Base list view for customer request-for-quote rows of type SGCustRequestForQuoteListResult, with
 * the quick search pane removed and its actions handled by CRfqActionManager.
 */
package bb.gui.sales.quote;

import bb.common.SGCustRequestForQuoteListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

public abstract class CustomerRfqListUI extends AbstractListUI {

    public CustomerRfqListUI() {
        getOperationPane().deleteQuickSearchPane();
    }

    protected AbstractActionManager createActionManager() {
        return new CRfqActionManager(this);
    }

    protected Class getVOClass() {
        return SGCustRequestForQuoteListResult.class;
    }

}
