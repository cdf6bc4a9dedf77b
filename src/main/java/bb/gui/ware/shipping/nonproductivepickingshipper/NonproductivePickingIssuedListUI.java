package bb.gui.ware.shipping.nonproductivepickingshipper;

import bb.common.NonproductivePickingItemIssuedListResult;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.ware.inventory.PartsIssuedListUIInfoPane;

/**
 * List view of the parts issued to nonproductive pickings, with the issue totals beneath the
 * table and no quick search. The subclasses supply the query.
 */
public abstract class NonproductivePickingIssuedListUI extends AbstractListUI {

    public NonproductivePickingIssuedListUI() {
        super(false);
    }

    @Override
    public ListUIInfoPane getInfoPane() {
        return new PartsIssuedListUIInfoPane();
    }

    @Override
    protected boolean hasInfoPane() {
        return true;
    }

    @Override
    protected Class getVOClass() {
        return NonproductivePickingItemIssuedListResult.class;
    }
}
