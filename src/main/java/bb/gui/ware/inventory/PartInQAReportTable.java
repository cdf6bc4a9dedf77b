/*
 * A table of parts in QA whose column set depends on the constructor's isAudit flag. Both modes
 * show part, part source and in-QA quantity. The non-audit mode adds the quantity, NCR number and
 * NCR status, giving six columns. The audit mode uses total quantity in place of quantity and ends
 * with a detail column, giving five columns. The columns are registered for BB2Node elements once
 * the list is complete.
 */
package bb.gui.ware.inventory;

import bb.gui.base.BB2Node;
import bb.gui.base.PartFromRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.InQADetailListRenderer;
import bb.gui.swing.renderer.InQaRenderer;
import bb.gui.swing.renderer.NCRRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class PartInQAReportTable extends HyperElementTable {
    public PartInQAReportTable(boolean isAudit) {
        ArrayList<ElementAttribute> attributes;
        attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.PartPK:partNumber+partType", WareHouseUtil.getString("PartInQAReportTable.Part"), false, new PartRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.partFrom", WareHouseUtil.getString("PartInQAReportTable.PartFrom"), false, new PartFromRenderer()));
        // The third column is quantity for the non-audit mode and total quantity for the audit
        // mode, so column positions match up to the in-QA column.
        if (!isAudit) {
            attributes.add(HyperElementTable.createClientProperty("bb2.quantity", WareHouseUtil.getString("PartInQAReportTable.Qty"), false, new NumberRenderer()));
        } else {
            attributes.add(HyperElementTable.createClientProperty("bb2.totalQty", WareHouseUtil.getString("PartInQAReportTable.TotalQty"), false, new NumberRenderer()));
        }
        attributes.add(HyperElementTable.createClientProperty("bb2.inQAQty", WareHouseUtil.getString("PartInQAReportTable.InQA"), false, new InQaRenderer()));
        // The NCR columns appear only outside audit mode.
        if (!isAudit) {
            attributes.add(HyperElementTable.createClientProperty("bb2.ncrNumber", WareHouseUtil.getString("PartInQAReportTable.NCR"), false, new NCRRenderer()));
            attributes.add(HyperElementTable.createClientProperty("bb2.ncrStatus", WareHouseUtil.getString("PartInQAReportTable.NCRStatus"), false, new StatusRenderer()));
        }
        // The detail column appears only in audit mode and is keyed as text rather than a property
        // path.
        if (isAudit) {
            attributes.add(HyperElementTable.createClientProperty("bb2.text: Detail", WareHouseUtil.getString("PartInQAReportTable.Detail"), false, new InQADetailListRenderer()));
        }
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
    }
}
