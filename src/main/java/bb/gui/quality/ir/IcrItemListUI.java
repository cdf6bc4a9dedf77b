/*
 * Defines the base list screen for report items. It removes the quick-search pane, declares
 * IcrItemListResult as the row class and routes actions to IcrItemActionManager. It builds a
 * HyperElementTable with seventeen columns, each pairing a bb2-prefixed property with a header
 * string and a renderer. The item-number column uses the nested IRItemRenderer, which opens the
 * detail view for the clicked item.
 */
package bb.gui.quality.ir;

import bb.common.IcrItemListResult;
import bb.common.InspectionConformanceReportItemPK;
import bb.gui.ClientUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.IRRenderer;
import bb.gui.swing.renderer.PoRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.swing.renderer.WORenderer;

import java.awt.Component;
import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class IcrItemListUI extends AbstractListUI {

    /**
     * Removes the quick-search area from the operation pane inherited from AbstractListUI, so this
     * list shows no quick search.
     */
    public IcrItemListUI() {
        this.getOperationPane().deleteQuickSearchPane();
    }

    @Override
    protected Class getVOClass() {
        // IRItemRenderer casts the value it receives to this same class, so changing the row class
        // here means changing that cast too.
        return IcrItemListResult.class;
    }

    @Override
    protected AbstractActionManager createActionManager() {
        return new IcrItemActionManager(this);
    }

    @Override
    protected TTable createTable() {

        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // Every column key is this prefix plus a property name: "bb2." + "icrNumber" gives
        // "bb2.icrNumber".
        String prefix = "bb2.";
        // The order of the adds sets the column order, counting from 0 at this report-number
        // column, and the grouping call below depends on those positions.
        attributes.add(HyperElementTable.createClientProperty(prefix + "icrNumber", getI18NString("IcrNumber"), false, new IRRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "icrItemNumber", getI18NString("IcrItemNumber"),
                false, new IRItemRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "icrDate", getI18NString("IcrDate"), false, new TimeWithoutTimeZoneRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "purchaseOrder", getI18NString("PurchaseOrder"), false, new PoRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "workOrder", getI18NString("WorkOrder"), false, new WORenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "vendorId", getI18NString("VendorId"), false, new VendorRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "vendorName", getI18NString("VendorName"), false, new LeftRenderer(), true));
        // This key names the BB2Part class and three fields joined by "+" instead of one plain
        // property, and BB2PartRenderer draws the resulting column.
        attributes.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.BB2Part:partNumber+partType+partFrom",
                getI18NString("PartNumber"), false, new BB2PartRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "partRevision", getI18NString("PartRevision"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "partDescription", getI18NString("PartDescription"), false, new CenteredRenderer(), true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "qtyCheck", getI18NString("QtyCheck"), false, new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "qtyQualified", getI18NString("QtyQualified"), false, new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "inspector", getI18NString("Inspector"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "dateCheck", getI18NString("DateCheck"), false, new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "closedOutDate", getI18NString("CloseOutDate"), false, new TimeWithoutTimeZoneRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "status", getI18NString("Status"), false, new StatusRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "comments", getI18NString("Comments"), false, new CenteredRenderer(), true));
        table.registerElementClassAttributes(attributes);
        table.initExtendColumn();

        // Indices 5 and 6 are vendorId and vendorName in the add order above, and they are grouped
        // under the IcrListUI.Vendor header. Adding or removing a column before them shifts both
        // indices. The label is looked up directly rather than through getI18NString, so it uses
        // the IcrListUI key prefix.
        ClientUtil.setGroupColumnForTable(table, new int[]{5, 6}, QualityUtil.getString("IcrListUI.Vendor"));
        return table;
    }

    /**
     * Prefixes every header key with "IcrItemListUI.", so "Status" is looked up as
     * "IcrItemListUI.Status".
     */
    private String getI18NString(String key) {
        return QualityUtil.getString("IcrItemListUI." + key);
    }

    public static class IRItemRenderer extends CenteredHyperRenderer implements CustomRenderer {

        @Override
        public void actionPerformed(Component parent, Object value) {

            // The value must be an IcrItemListResult or the cast throws ClassCastException. Its
            // report and item numbers form the primary key that IcrActionManager uses to open the
            // item detail view.
            IcrItemListResult item = (IcrItemListResult) value;
            IcrActionManager.showItemDetailUI(parent, new InspectionConformanceReportItemPK(item.getIcrNumber(), item.getIcrItemNumber()));
        }
    }
}
