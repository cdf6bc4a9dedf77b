package bb.gui.wo.workorder;

import bb.common.WOItemPartDetailNotIssue;
import bb.gui.base.AbstractListUI;

/**
 * list work order item parts not yet issued
 *
 */
abstract public class WorkOrderItemNotIssuedPartsListUI extends AbstractListUI {

    public WorkOrderItemNotIssuedPartsListUI() {
        super(false);
    }

    @Override
    protected Class getVOClass() {
        return WOItemPartDetailNotIssue.class;
    }
}
