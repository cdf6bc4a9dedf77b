/*
 * A paged list of every standard-cost worksheet, with no filter, under a localized header title.
 * The count and each page query go to the accounting server, the page query with the firstIndex
 * and maxLength it receives. The table shows each worksheet's number, creation, item count,
 * variance amount, commit details, general-ledger transaction, comments and status. Row actions
 * are handled by a worksheet action manager bound to this list.
 */
package bb.gui.ware.inventory.changestdcost;

import bb.common.ChangeStdCostWorkSheetVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.ChangeStdCostRenderer;
import bb.gui.swing.renderer.GeneralLedgerRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class ChangeStdCostListUI extends AbstractListUI {

    /**
     * Calls the base constructor with false, as the item list does.
     */
    public ChangeStdCostListUI() {
        super(false);
    }

    @Override
    protected AbstractActionManager createActionManager() {
        return new ChangeStdCostActionManager(this);
    }

    @Override
    public int getTotalCount() throws ServerActionException {
        // Counts all worksheets, since the query takes no worksheet or filter argument.
        return AccountingServerActionManager.getInstance().getChangeStdCostWorkSheetCount();
    }

    @Override
    protected Class getVOClass() {
        // Each row holds one ChangeStdCostWorkSheetVO.
        return ChangeStdCostWorkSheetVO.class;
    }

    @Override
    public Collection queryFromServer(final int firstIndex, final int maxLength) throws ServerActionException {
        // Returns one page of worksheets, starting at firstIndex and holding up to maxLength rows.
        return AccountingServerActionManager.getInstance().findChangeStdCostWorkSheet(firstIndex, maxLength);
    }

    @Override
    public String getHeaderTitle() {
        return WareHouseUtil.getString("ChangeStdCostListUI.Title");
    }

    @Override
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // The "ii" property is shown as the worksheet number, as the print generator also uses it.
        attributes.add(HyperElementTable.createClientProperty("bb2.ii", WareHouseUtil.getString("ChangeStdCostWorkSheetVO.WorkSheet"), false,
                new ChangeStdCostRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.createdBy", WareHouseUtil.getString("ChangeStdCostWorkSheetVO.CreatedBy")));
        attributes.add(HyperElementTable.createClientProperty("bb2.createdDate", WareHouseUtil.getString("ChangeStdCostWorkSheetVO.CreatedDate"), false,
                new DateRenderer()));
        // Item count and variance amount both use NumberRenderer.
        attributes.add(HyperElementTable.createClientProperty("bb2.itemCount", WareHouseUtil.getString("ChangeStdCostWorkSheetVO.ItemCount"), false,
                new NumberRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.varianceAmount", WareHouseUtil.getString("ChangeStdCostWorkSheetVO.VarianceAmount"), false,
                new NumberRenderer()));
        // Commit date and committer sit next to each other, after the totals.
        attributes.add(HyperElementTable.createClientProperty("bb2.committedDate", WareHouseUtil.getString("ChangeStdCostWorkSheetVO.CommittedDate"), false,
                new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.committedBy", WareHouseUtil.getString("ChangeStdCostWorkSheetVO.CommittedBy")));
        // The transaction number appears under the general-ledger header with its own renderer.
        attributes.add(HyperElementTable.createClientProperty("bb2.transactionNumber", WareHouseUtil.getString("ChangeStdCostWorkSheetVO.GLNumber"), false,
                new GeneralLedgerRenderer()));
        // Comments pass true where other columns pass a renderer, as the description column in the
        // item list does.
        attributes.add(HyperElementTable.createClientProperty("bb2.comments", WareHouseUtil.getString("ChangeStdCostWorkSheetVO.Comments"), false, true));
        attributes.add(HyperElementTable.createClientProperty("bb2.status", WareHouseUtil.getString("ChangeStdCostWorkSheetVO.Status"), false,
                new StatusRenderer()));

        // Registers the columns for BB2Node elements, then sets up the extended column.
        table.registerElementClassAttributes(BB2Node.class, attributes);
        table.initExtendColumn();

        return table;
    }
}
