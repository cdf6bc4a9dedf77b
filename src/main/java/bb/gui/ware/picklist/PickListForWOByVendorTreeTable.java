/*
 * Shows work order pick-list results as a two-level tree table. setRoot adds one top node per work
 * order item that has pick-list items, names it "workOrderNumber.itemNumber" and keeps the whole
 * result under the OriginalData client property. The lazy loader installed in init treats any node
 * holding that property as a parent, and on its first expand adds one child node per pick-list
 * item from the stored result. The columns come from getAttributes and are registered for BB2Node
 * before init configures the tree.
 */
package bb.gui.ware.picklist;

import bb.common.WoItemPickListItemResult;
import bb.common.WoItemPickListResult;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.tree.LazyLoader;

public class PickListForWOByVendorTreeTable extends HyperTTreeTable {
    /**
     * Key under which setRoot stores the source result on a top node; its presence is what
     * isParent tests, and child nodes never get it.
     */
    private static String OriginalData = "OriginalData";

    public PickListForWOByVendorTreeTable() {
        registerElementClassAttributes(BB2Node.class, getAttributes());
        init();
    }

    /**
     * Nodes are added to the existing data box without clearing it, so each call appends. For
     * example, results for 100.1 with two items and 100.2 with none give one top node, named
     * "100.1".
     */
    public void setRoot(Collection<WoItemPickListResult> items) {
        for (Iterator<WoItemPickListResult> iterator = items.iterator(); iterator.hasNext(); ) {
            WoItemPickListResult woItemPickListResult = iterator.next();
            // A result with a null or empty item set is skipped, so no top node can expand to
            // nothing.
            if(woItemPickListResult.getItems() == null || woItemPickListResult.getItems().isEmpty()){
                continue;
            }
            // The top row's user object is a freshly built item result rather than data from this
            // work order item, so its columns show that object's values.
            WoItemPickListItemResult itemResult = new WoItemPickListItemResult();
            BB2Node node = new BB2Node();
            node.setUserObject(itemResult);
            node.setName(woItemPickListResult.getWoItemPk().getWorkOrderNumber() + "." +
                    woItemPickListResult.getWoItemPk().getWorkOrderItemNumber());

            // This property makes the node a parent for isParent and supplies the items that
            // addChildNode reads on expand.
            node.putClientProperty(OriginalData, woItemPickListResult);
            getDataBox().addElement(node);
        }
    }

    private void init() {
        // With the root hidden, the top nodes show as the first visible level.
        getTree().setRootVisible(false);
        setElementIconGenerator();
        setElementClass(BB2Node.class);
        setRowHeight(20);
        initExtendColumn();
        //change the name
        getColumnByName("table.column.tree").setDisplayName(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.PickList"));

        // Child nodes are created only when a top node is first expanded, not when setRoot runs.
        getTree().setLazyLoader(new LazyLoader() {
            public void load(Element parent) {
                // The "isLoaded" flag is set on every node, on a top node before its children are
                // added, so later expands do not load them again.
                parent.putClientProperty("isLoaded", true);
                // Child nodes have no OriginalData, so loading one only sets its flag and adds
                // nothing.
                boolean isParent = isParent(parent);
                if (isParent) {
                    WoItemPickListResult vendorVO = ((WoItemPickListResult) parent.getClientProperty(OriginalData));
                    addChildNode(vendorVO,parent);
                }

            }

            // Any value under "isLoaded" counts, so a node loads at most once.
            public boolean isLoaded(Element parent) {
                return parent.getClientProperty("isLoaded") != null;
            }

            @Override
            public boolean isLeaf(Element parent) {
                // Only nodes with OriginalData are non-leaves, so top nodes show an expand handle
                // before their children exist.
                return !isParent(parent);
            }
        });
    }

    private boolean isParent(Element parent) {
        return parent.getClientProperty(OriginalData) != null;
    }

    /**
     * Each child takes its item result as user object and repeats the parent's "workOrder.item"
     * name. Rows follow the iteration order of the item set.
     */
    private void addChildNode(WoItemPickListResult vendorVO, Element parent) {
        Set<WoItemPickListItemResult> items = vendorVO.getItems();
        if(items == null || items.isEmpty()){
            return;
        }
        for (Iterator<WoItemPickListItemResult> iterator = items.iterator(); iterator.hasNext(); ) {
            WoItemPickListItemResult woItemPickListItemResult = iterator.next();
            BB2Node node = new BB2Node();
            node.setUserObject(woItemPickListItemResult);
            node.setName(vendorVO.getWoItemPk().getWorkOrderNumber()
                + "." + vendorVO.getWoItemPk().getWorkOrderItemNumber());
            parent.addChild(node);
            getDataBox().addElement(node);
            // Runs once per added child, expanding the parent again after each one.
            getTree().expandAll(parent);
        }
    }

    /**
     * Columns appear in the order they are added here.
     */
    public static ArrayList<ElementAttribute> getAttributes() {
        ArrayList<ElementAttribute> attrs = new ArrayList<ElementAttribute>(); // Column order

        attrs.add(HyperElementTable.createClientProperty("bb2.woItemIssuePk.itemNumber", WorkOrderUtil.getString("WOPartDetail.itemNumber"),
                false, new CenteredRenderer()));
        attrs.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partPk+partFrom", WareHouseUtil.getString("WoItemPickListItemResult.Part"),
                false, new BB2PartWithoutPARenderer()));
        attrs.add(HyperElementTable.createClientProperty("bb2.partPk.partType",
                EngineeringUtil.getString("BomTreeTableModel.Column.PartType"), false, new CenteredRenderer()));
        attrs.add(HyperElementTable.createClientProperty("bb2.revision",
                EngineeringUtil.getString("BomTreeTableModel.Column.Revision"), false, new RevRenderer()));
        attrs.add(HyperElementTable.createClientProperty("bb2.description", WareHouseUtil.getString("WoItemPickListItemResult.Description"),
                false, true));
        attrs.add(HyperElementTable.createClientProperty("bb2.quantity", WareHouseUtil.getString("WoItemPickListItemResult.WOQty"),
                false, new RightRenderer()));
        attrs.add(HyperElementTable.createClientProperty("bb2.lastDate", WorkOrderUtil.getString("WOPartDetail.LastDate"),
                false, new TimeWithoutTimeZoneRenderer()));
        attrs.add(HyperElementTable.createClientProperty("bb2.qtyIssued", WareHouseUtil.getString("WoItemPickListItemResult.Issued"),
                false, new RightRenderer()));
        attrs.add(HyperElementTable.createClientProperty("bb2.onhand", WareHouseUtil.getString("WoItemPickListItemResult.OnHand"),
                false, new OnHandRenderer()));
        attrs.add(HyperElementTable.createClientProperty("bb2.location",
                WareHouseUtil.getString("WoItemPickListItemResult.Location"), false));
        attrs.add(HyperElementTable.createClientProperty("bb2.qtyRequired", WareHouseUtil.getString("WoItemPickListItemResult.QtyRequired"),
                false, new RightRenderer()));
        attrs.add(HyperElementTable.createClientProperty("qtyPicked", WareHouseUtil.getString("WoItemPickListItemResult.QtyPicked"),
                false));

        return attrs;
    }

}
