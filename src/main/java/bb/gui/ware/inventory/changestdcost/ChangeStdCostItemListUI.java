/*
 * A paged list of the items in one standard-cost worksheet. The count and each page query both go
 * to the accounting server with the worksheet number held here. The page query passes the
 * firstIndex and maxLength it receives. setWorkSheetNumber therefore has to be called before the
 * list is loaded. The table columns mirror the fields of the item form: part, description, the
 * three costs, variance, on hand and make/buy.
 */
package bb.gui.ware.inventory.changestdcost;

import bb.common.ChangeStdCostWorkSheetItemVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.MakeBuyRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class ChangeStdCostItemListUI extends AbstractListUI {
    /**
     * Stays null until setWorkSheetNumber; both server calls pass it as given.
     */
    private Long workSheetNumber;
    ChangeStdCostUI parent = null;

    /**
     * Keeps the owning worksheet window, which it receives directly.
     */
    public ChangeStdCostItemListUI(ChangeStdCostUI parent) {
        super(false);
        this.parent = parent;
    }

    @Override
    protected AbstractActionManager createActionManager() {
        // Row actions are handled by an item action manager bound to this list.
        return new ChangeStdCostItemActionManager(this);
    }

    @Override
    protected Class getVOClass() {
        // Each row holds one ChangeStdCostWorkSheetItemVO.
        return ChangeStdCostWorkSheetItemVO.class;
    }

    @Override
    public int getTotalCount() throws ServerActionException {
        // Counts only the items of the current worksheet.
        return AccountingServerActionManager.getInstance().getChangeStdCostWorkSheetItemCount(workSheetNumber);
    }

    @Override
    public Collection queryFromServer(final int firstIndex, final int maxLength) throws ServerActionException {
        // Returns one page of that worksheet's items, starting at firstIndex and holding up to
        // maxLength rows.
        return AccountingServerActionManager.getInstance().findChangeStdCostWorkSheetItem(workSheetNumber, firstIndex, maxLength);
    }

    @Override
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        // Each column binds a "bb2." property of the row to a localized header; the part column
        // combines the key's part number and part type and draws them with PartRenderer.
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.PartPK:pk.partNumber+pk.partType",
                WareHouseUtil.getString("ChangeStdCostWorkSheetItemVO.PartNumber"), false, new PartRenderer()));
        // This column passes true where the others pass a renderer.
        attributes
                .add(HyperElementTable.createClientProperty("bb2.description", WareHouseUtil.getString("ChangeStdCostWorkSheetItemVO.Description"), false, true));
        // All three cost columns use ControlledDecimalRenderer, like the cost fields of the item
        // form.
        attributes.add(HyperElementTable.createClientProperty("bb2.avgCost", WareHouseUtil.getString("ChangeStdCostWorkSheetItemVO.AvgCost"), false,
                new ControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.stdCost", WareHouseUtil.getString("ChangeStdCostWorkSheetItemVO.StdCost"), false,
                new ControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.newStdCost", WareHouseUtil.getString("ChangeStdCostWorkSheetItemVO.NewStdCost"), false,
                new ControlledDecimalRenderer()));
        // Variance uses a two-decimal renderer, matching the two decimals of the form's display.
        attributes.add(HyperElementTable.createClientProperty("bb2.variancePercent", WareHouseUtil.getString("ChangeStdCostWorkSheetItemVO.VariancePercent"),
                false, new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.onHand", WareHouseUtil.getString("ChangeStdCostWorkSheetItemVO.OnHand"), false,
                new NumberRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.makeBuy", WareHouseUtil.getString("ChangeStdCostWorkSheetItemVO.MakeBuy"), false,
                new MakeBuyRenderer()));

        // Attributes are registered for BB2Node elements, the node type the table shows.
        table.registerElementClassAttributes(BB2Node.class, attributes);
        table.initExtendColumn();

        return table;
    }

    public void setWorkSheetNumber(Long workSheetNumber) {
        this.workSheetNumber = workSheetNumber;
    }

    public Long getWorkSheetNumber() {
        return workSheetNumber;
    }
}
