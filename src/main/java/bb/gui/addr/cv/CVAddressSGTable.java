/*
 * A read-only column layout for part rows tied to an address. It registers eleven columns on
 * BB2Node elements: catalog, part, name, BOM, commodity code, revision, unit, picture, drawing,
 * description and comments. Catalog, part, BOM, picture and drawing use their own renderers, while
 * the rest are plain text.
 */
package bb.gui.addr.cv;

import bb.gui.addr.AddressUtil;
import bb.gui.base.BB2Node;
import bb.gui.sales.so.CatalogRenderer;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.BOMRenderer;
import bb.gui.swing.renderer.PartWithoutPARenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class CVAddressSGTable extends HyperElementTable {

    public CVAddressSGTable() {
        ArrayList<ElementAttribute> att = new ArrayList<>();
        att.add(HyperElementTable.createClientProperty("bb2.catalog", AddressUtil.getString("CVAddressSGTable.Catalog"), false, new CatalogRenderer()));
        // This column's property path refers to bb.common.PartPK with partNumber and partType, and
        // PartWithoutPARenderer draws the value.
        att.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.PartPK:partNumber+partType", AddressUtil.getString("CVAddressSGTable.Part"), false, new PartWithoutPARenderer()));
        att.add(HyperElementTable.createClientProperty("bb2.name", AddressUtil.getString("CVAddressSGTable.Name"), false, false));
        att.add(HyperElementTable.createClientProperty("bb2.bill", AddressUtil.getString("CVAddressSGTable.BOM"), false, new BOMRenderer()));
        att.add(HyperElementTable.createClientProperty("bb2.commodityCode", AddressUtil.getString("CVAddressSGTable.CommodityCode"), false, false));
        att.add(HyperElementTable.createClientProperty("bb2.revision", AddressUtil.getString("CVAddressSGTable.Rev"), false, false));
        att.add(HyperElementTable.createClientProperty("bb2.unit", AddressUtil.getString("CVAddressSGTable.UOM"), false, false));
        // Picture and drawing are shown as boolean cells through BooleanRenderer.
        att.add(HyperElementTable.createClientProperty("bb2.havePicture", AddressUtil.getString("CVAddressSGTable.Picture"), false, new BooleanRenderer()));
        att.add(HyperElementTable.createClientProperty("bb2.drawing", AddressUtil.getString("CVAddressSGTable.Drawing"), false, new BooleanRenderer()));
        att.add(HyperElementTable.createClientProperty("bb2.description", AddressUtil.getString("CVAddressSGTable.Description"), false, false));
        att.add(HyperElementTable.createClientProperty("bb2.comments", AddressUtil.getString("CVAddressSGTable.Comments"), false, false));

        // The attributes are registered for BB2Node before initExtendColumn is called.
        registerElementClassAttributes(BB2Node.class, att);
        initExtendColumn();
    }
}
