/*
 * Base list of misc-document log entries, shown as a table whose columns read properties of
 * BB2Node elements. Subclasses supply the server query, the count and the header, as the
 * date-search pane does. This class fixes the row type and the column set.
 */
package bb.gui.doc.miscdoc;

import bb.common.LogMiscDocumentVO;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.MiscDocTypeRenderer;
import bb.gui.doc.DocumentUtil;
import bb.gui.swing.DocumentActionRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.OrderRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class MiscDocumentLogListUI extends AbstractListUI  {
    /**
     * Names LogMiscDocumentVO as the value object type for rows of this list.
     */
    protected Class getVOClass() {
        return LogMiscDocumentVO.class;
    }

    /**
     * Builds fifteen columns. Each one is created from a prefixed property key, a localized header
     * and a false flag, and some also get a renderer.
     */
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        // Every column key starts with this prefix, so a change here renames every key at once.
        String prefix = "bb2.";


        att.add(HyperElementTable.createClientProperty(prefix + "docType", DocumentUtil.getString("MiscDocumentLogListUI.DocType"), false, new MiscDocTypeRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "orderNumber", DocumentUtil.getString("MiscDocumentLogListUI.Order"), false, new OrderRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "orderItemNumber", DocumentUtil.getString("MiscDocumentLogListUI.OrderItem"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "controlNumber", DocumentUtil.getString("MiscDocumentLogListUI.Control"), false));
        // This key names a class and joins three property names with +, unlike the single-property
        // keys around it. The file-name column below uses the same form.
        att.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.BB2Part:partNumber+partType+partFrom", DocumentUtil.getString("MiscDocumentLogListUI.Part"), false, new BB2PartRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "rv", DocumentUtil.getString("MiscDocumentLogListUI.Revision"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "action", DocumentUtil.getString("MiscDocumentLogListUI.Action"), false, new DocumentActionRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "lastChangeUser", DocumentUtil.getString("MiscDocumentLogListUI.LastBy"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "lastchangeDate", DocumentUtil.getString("MiscDocumentLogListUI.LastDate"), false, new TimeWithoutTimeZoneRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "lanIp", DocumentUtil.getString("MiscDocumentLogListUI.LanIp"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "wanIp", DocumentUtil.getString("MiscDocumentLogListUI.WanIp"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "macAddress", DocumentUtil.getString("MiscDocumentLogListUI.MacAddress"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "Object:bb.gui.base.FileNameAndExtension:docFileName+extension", DocumentUtil.getString("MiscDocumentLogListUI.FileName"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "docLength", DocumentUtil.getString("MiscDocumentLogListUI.DocLength"), false, new NumberRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "description", DocumentUtil.getString("MiscDocumentLogListUI.Description"), false));
        // The attributes are registered for elements of class BB2Node, and initExtendColumn is
        // called only once the full list has been registered.
        table.registerElementClassAttributes(BB2Node.class, att);
        table.initExtendColumn();
        return table;

    }

}
