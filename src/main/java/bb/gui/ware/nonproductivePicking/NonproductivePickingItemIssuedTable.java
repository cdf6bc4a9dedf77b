/*
 * Defines the columns of an editable table of issued parts for nonproductive pickings, with rows
 * bound to BB2Node elements. The constructor registers the attribute list from getAttributes for
 * BB2Node, sets up the extend column and turns on editing. Each column is a client property under
 * the "bb2." prefix, paired with a localized header and usually a renderer for links, dates or
 * costs.
 */
package bb.gui.ware.nonproductivePicking;

import bb.gui.base.BB2Node;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.editor.MapEditor;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.DepartmentRenderer;
import bb.gui.swing.renderer.GeneralLedgerRenderer;
import bb.gui.swing.renderer.MapRenderer;
import bb.gui.swing.renderer.NonproductivePickingRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import java.util.ArrayList;
import java.util.List;

import twaver.ElementAttribute;

public class NonproductivePickingItemIssuedTable extends HyperElementTable {
    /**
     * getAttributes is protected and called from the constructor. A subclass that overrides it
     * runs before the subclass's own fields are initialized, so an override must not depend on
     * those fields.
     */
    public NonproductivePickingItemIssuedTable() {
        registerElementClassAttributes(BB2Node.class, getAttributes());
        initExtendColumn();
        setEditable(true);
    }

    /**
     * A new list is built on every call, and column order follows the order of the add calls.
     */
    protected List<ElementAttribute> getAttributes() {
        List<ElementAttribute> attrs = new ArrayList<ElementAttribute>();
        final String prefix = "bb2.";

        attrs.add(HyperElementTable.createClientProperty(prefix + "orderNumber", WareHouseUtil.getString("PartIssuedListUI.OrderNumber"), false, new DateRenderer()));
        attrs.add(HyperElementTable.createClientProperty(prefix + "itemNumber", WareHouseUtil.getString("PartIssuedListUI.Item"), false, new DateRenderer()));

        // The key names the class NonproductivePickingItemPK and the two properties joined by '+',
        // pickingNumber and pickingItemNumber, which the NonproductivePickingRenderer then
        // displays as one column.
        attrs.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.NonproductivePickingItemPK:pickingNumber+pickingItemNumber", WareHouseUtil.getString("NonproductivePickingItemIssuedTable.NonproductivePicking"), false, new NonproductivePickingRenderer()));
        attrs.add(HyperElementTable.createClientProperty(prefix + "departmentId", WareHouseUtil.getString("NonproductivePickingItemIssuedTable.DepartmentId"), false, new DepartmentRenderer()));
        // Here the part is keyed by partNumber, partType and partFrom together, the same
        // three-property key that NonproductivePickingItemListUI uses for its part column.
        attrs.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.BB2Part:partNumber+partType+partFrom", WareHouseUtil.getString("PartIssuedListUI.Part"), false, new BB2PartRenderer()));
        attrs.add(HyperElementTable.createClientProperty(prefix + "partDesc", WareHouseUtil.getString("PartIssuedListUI.Description")));
        attrs.add(HyperElementTable.createClientProperty(prefix + "dateIssue", WareHouseUtil.getString("PartIssuedListUI.DateIssued"), false, new DateRenderer()));

        attrs.add(HyperElementTable.createClientProperty(prefix + "issuedQty", WareHouseUtil.getString("PartIssuedListUI.QtyIssued")));
        // issuedAvgCost, avgCost, avgTotalAmount, stdCost and stdTotalAmount all go through
        // CostControlledDecimalRenderer, unlike issuedQty, which has no renderer.
        attrs.add(HyperElementTable.createClientProperty(prefix + "issuedAvgCost", WareHouseUtil.getString("PartIssuedListUI.issuedAvgCost"), false, new CostControlledDecimalRenderer()));
        attrs.add(HyperElementTable.createClientProperty(prefix + "unit", WareHouseUtil.getString("PartIssuedListUI.Unit"), false, new DateRenderer()));
        attrs.add(HyperElementTable.createClientProperty(prefix + "picker", WareHouseUtil.getString("PartIssuedListUI.Picker")));

        attrs.add(HyperElementTable.createClientProperty(prefix + "project", WareHouseUtil.getString("PartIssuedVO.Project")));

        attrs.add(HyperElementTable.createClientProperty(prefix + "avgCost", WorkOrderUtil.getString("WOPartDetail.IssuedCostPerUnit"), false, new CostControlledDecimalRenderer()));
        attrs.add(HyperElementTable.createClientProperty(prefix + "avgTotalAmount", WorkOrderUtil.getString("WOPartDetail.IssuedTotalCost"), false, new CostControlledDecimalRenderer()));

        // locations and trackings are the only attributes built with true as the third argument
        // and given renderer and editor class names (MapRenderer, MapEditor) instead of a renderer
        // instance. They are the columns that setEditable(true) in the constructor can act on
        // through an editor.
        attrs.add(HyperElementTable.createClientProperty(prefix + "locations", WareHouseUtil.getString("PartIssuedListUI.Location"), true, null, MapRenderer.class.getName(), MapEditor.class.getName()));
        attrs.add(HyperElementTable.createClientProperty(prefix + "trackings", WareHouseUtil.getString("OnLoanShipUI.Tracking"), true, null, MapRenderer.class.getName(), MapEditor.class.getName()));

        attrs.add(HyperElementTable.createClientProperty(prefix + "stdCost", WareHouseUtil.getString("PartIssuedVO.StdCost"), false, new CostControlledDecimalRenderer()));
        attrs.add(HyperElementTable.createClientProperty(prefix + "stdTotalAmount", WareHouseUtil.getString("PartIssuedVO.StdCostSubTotal"), false, new CostControlledDecimalRenderer()));

        attrs.add(HyperElementTable.createClientProperty(prefix + "operator", WareHouseUtil.getString("PartIssuedListUI.Operator")));
        // The transaction number is shown through GeneralLedgerRenderer rather than as plain text.
        attrs.add(HyperElementTable.createClientProperty(prefix + "transactionNumber", WareHouseUtil.getString("PartIssuedListUI.TransactionNumber"), false, new GeneralLedgerRenderer()));

        return attrs;
    }
}
