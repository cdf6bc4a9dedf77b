/*
 * Abstract list view of reject statistics per non-conformance code, with NCQRejectResult as its
 * value class. Its table has four columns, in this order: code, description, reject quantity and
 * reject rate. Each column has its own renderer, and the two numeric columns share the number
 * renderer. Because the class is abstract, a concrete subclass is needed to show it.
 */
package bb.gui.quality.nc;

import bb.common.NCQRejectResult;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.renderer.NCRCodeDescriptionRenderer;
import bb.gui.swing.renderer.NcCodeRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class NCCodeRejectRateListUI extends AbstractListUI {
    public NCCodeRejectRateListUI() {
        super(false);
    }

    protected Class getVOClass() {
        return NCQRejectResult.class;
    }

    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        // Three columns use property names with the "bb2." prefix; the description column uses
        // "text" without it and passes an extra true argument.
        String prefix = "bb2.";
        
        // first col
        att.add(HyperElementTable.createClientProperty(prefix + "nonConformanceCode",
                QualityUtil.getString("NCCodeRejectRateListUI.nonConformanceCode"),
            false, new NcCodeRenderer()));
        att.add(HyperElementTable.createClientProperty("text", QualityUtil.getString("NCCodeRejectRateListUI.Discription"),
                false, new NCRCodeDescriptionRenderer(), true));
        att.add(HyperElementTable.createClientProperty(prefix + "rejectQuantity", QualityUtil
                .getString("NCCodeRejectRateListUI.RejectQuantity"), false, new NumberRenderer()));
        
        att.add(HyperElementTable.createClientProperty(prefix + "rejectPercent", QualityUtil
                .getString("NCCodeRejectRateListUI.RejectRate"), false, new NumberRenderer()));
        
        // The column list is registered for BB2Node elements, so rows must be of that node type to
        // show these columns; the extended columns are set up only after registration.
        table.registerElementClassAttributes(BB2Node.class, att);
        table.initExtendColumn();
        return table;
    }
}
