/*
 * Paged, read-only list of the items in one cost roll-up worksheet, showing BOM number,
 * description, standard, average and roll-up cost, on-hand quantity and level per row. setIi must
 * be called with the worksheet key before the list loads, because both the item count and every
 * page query pass that key to the accounting server. Table columns are bound to client properties
 * of BB2Node elements.
 */
package bb.gui.ware.inventory.rollupcost;

import bb.common.RollUpBomStdCostWorkSheetItemVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.renderer.BOMRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class RollUpBomStdCostItemListUI extends AbstractListUI {

    /**
     * Worksheet key; null until setIi is called.
     */
    private Long ii;

    public RollUpBomStdCostItemListUI() {
        super(false);
    }

    @Override
    public int getTotalCount() throws ServerActionException {
        return AccountingServerActionManager.getInstance().getRollUpBomStdCostWorkSheetItemCount(ii);
    }

    @Override
    protected Class getVOClass() {
        return RollUpBomStdCostWorkSheetItemVO.class;
    }

    @Override
    public Collection queryFromServer(int index, int pageSize) throws ServerActionException {
        // index and pageSize come from the base class paging; the worksheet key limits the query
        // to one worksheet's items.
        return AccountingServerActionManager.getInstance().findRollUpBomStdCostWorkSheetItem(ii, index, pageSize);
    }

    @Override
    protected TTable createTable() {
        HyperElementTable bbTable = new HyperElementTable();

        ArrayList<ElementAttribute> eleAttrs = new ArrayList<ElementAttribute>();
        // The BOM column reads bill number and bill type from the part key through a composite
        // property path and draws them with BOMRenderer.
        eleAttrs.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.PartPK:pk.billNumber+pk.billType", WareHouseUtil.getString("RollUpBomStdCostWorkSheetVO.BOMNumber"), false, new BOMRenderer()));
        eleAttrs.add(HyperElementTable.createClientProperty("bb2.description", WareHouseUtil.getString("RollUpBomStdCostWorkSheetVO.Description"), false, true));
        // Cost columns use ControlledDecimalRenderer, while on-hand and level use NumberRenderer.
        eleAttrs.add(HyperElementTable.createClientProperty("bb2.stdCost", WareHouseUtil.getString("RollUpBomStdCostWorkSheetVO.StdCost"), false, new ControlledDecimalRenderer()));
        eleAttrs.add(HyperElementTable.createClientProperty("bb2.avgCost", WareHouseUtil.getString("RollUpBomStdCostWorkSheetVO.AvgCost"), false, new ControlledDecimalRenderer()));
        eleAttrs.add(HyperElementTable.createClientProperty("bb2.rollUpCost", WareHouseUtil.getString("RollUpBomStdCostWorkSheetVO.RollUpCost"), false, new ControlledDecimalRenderer()));
        eleAttrs.add(HyperElementTable.createClientProperty("bb2.onHand", WareHouseUtil.getString("RollUpBomStdCostWorkSheetVO.OnHand"), false, new NumberRenderer()));
        eleAttrs.add(HyperElementTable.createClientProperty("bb2.level", WareHouseUtil.getString("RollUpBomStdCostWorkSheetVO.Level"), false, new NumberRenderer()));
        // Attributes are registered for BB2Node, so rows must be BB2Node elements to show these
        // columns.
        bbTable.registerElementClassAttributes(BB2Node.class, eleAttrs);
        bbTable.initExtendColumn();
        return bbTable;
    }

    public void setIi(Long ii) {
        this.ii = ii;
    }
}
