/*
 * Abstract base for quote item lists: rows are QuoteItemListResult, actions are handled by
 * QuoteItemActionManager, and subclasses supply the server queries.
 */
package bb.gui.sales.quote;

import bb.common.QuoteItemListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

public abstract class QuoteItemListUI extends AbstractListUI {

    protected AbstractActionManager createActionManager() {
        return new QuoteItemActionManager(this);
    }

    protected Class getVOClass() {
        return QuoteItemListResult.class;
    }
}
