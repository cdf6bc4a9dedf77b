/*
 * Provides the base paged list for tracking log records. It fixes LogTrackingVO as the row type
 * and builds the column layout, while subclasses supply the count, the page query and the title.
 * createTable registers eleven columns for BB2Node elements, each bound to a client property key
 * and a localized header, with a renderer chosen per column.
 */
package bb.gui.quality.tracking;

import bb.common.LogTrackingVO;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.renderer.PartWithoutPARenderer;
import bb.gui.swing.renderer.SingleRefDocRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class TrackingListUI extends AbstractListUI {

    public TrackingListUI() {
        super(false);
    }

    protected Class getVOClass() {
        return LogTrackingVO.class;
    }

    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.trackingNumber",
                QualityUtil.getString("TrackingListUI.TrackingNumber"),
                false));
        // The key names a PartPK formed from the partNumber and partType properties, displayed by
        // PartWithoutPARenderer; part type also gets its own centered column next.
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.Object:bb.common.PartPK:partNumber+partType",
                QualityUtil.getString("TrackingListUI.PartNumber"),
                false, new PartWithoutPARenderer()));
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.partType",
                QualityUtil.getString("TrackingListUI.PartType"),
                false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.refDoc1",
                QualityUtil.getString("TrackingListUI.RefDoc1"),
                false, new SingleRefDocRenderer()));
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.refDoc2",
                QualityUtil.getString("TrackingListUI.RefDoc2"),
                false, new SingleRefDocRenderer()));
        // Description uses the overload that takes a boolean flag as its last argument instead of
        // a renderer.
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.description",
                QualityUtil.getString("TrackingListUI.Description"),
                false, true));
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.lastChangeDate",
                QualityUtil.getString("TrackingListUI.LastChangeDate"),
                false, new TimeWithoutTimeZoneRenderer()));
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.lastChangeUser",
                QualityUtil.getString("TrackingListUI.LastChangeUser"),
                false));
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.inQty",
                QualityUtil.getString("TrackingListUI.InQty"),
                false, new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.outQty",
                QualityUtil.getString("TrackingListUI.OutQty"),
                false, new RightRenderer()));
        // The Detail column's key embeds the localized Detail string itself and is drawn by
        // TrackingRenderer. The two trailing flags select a different createClientProperty
        // overload from the other columns.
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.text:" + QualityUtil.getString("TrackingListUI.Detail"),
                QualityUtil.getString("TrackingListUI.Detail"),
                false, new TrackingRenderer(), false, true));
        // The column set applies only to elements of class BB2Node. initExtendColumn is called
        // only after all eleven attributes are registered.
        table.registerElementClassAttributes(BB2Node.class, attributes);
        table.initExtendColumn();
        return table;
    }

}
