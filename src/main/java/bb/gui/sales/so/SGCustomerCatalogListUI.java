/*
 * Defines the list view for SGPartCatalogResult rows under the localized customer catalog title.
 * Its table comes from the static createTableforCatalog, which also serves callers who pass true
 * to drop the customer ID column. Here getTotalCount returns zero and queryFromServer returns
 * null.
 */
package bb.gui.sales.so;

import bb.common.SGPartCatalogResult;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BOMRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.PartRenderer;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class SGCustomerCatalogListUI extends AbstractListUI {
    /**
     * Read by createTable. With the default false, the customer ID column is included.
     */
    boolean partCatalog = false;

    public int getTotalCount() throws ServerActionException {
        return 0;
    }

    protected Class getVOClass() {
        return SGPartCatalogResult.class;
    }

    public Collection queryFromServer(int firstRow, int maxRows) throws ServerActionException {
        return null;
    }

    public String getHeaderTitle() {
        return SalesUtil.getString("SGCustomerSalesItemActionManager.SGCustomerCatalog");
    }

    protected TTable createTable() {
        return createTableforCatalog(partCatalog);
    }

    /**
     * Builds attributes in a fixed order: catalog, optional customer ID, part, name, commodity
     * code, revision, drawing, picture flag, BOM, weight, unit, description and comments. With
     * partCatalog false the list has 13 entries. With true it has 12, and the customer column is
     * missing between catalog and part.
     */
    public static TTable createTableforCatalog(boolean partCatalog) {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attribute = new ArrayList<ElementAttribute>();

        attribute.add(HyperElementTable.createClientProperty("bb2.catalog", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogTable.Catalog")), false, new CatalogRenderer()));

        if(!partCatalog)
            attribute.add(HyperElementTable.createClientProperty("bb2.custID", StringUtil.removeLastColon(SalesUtil.getString("UWSgCustomerSalesItemUI.CustomerID")), false, new CVAddressRenderer()));

        // Unlike the plain single-field keys elsewhere, this key names a class and two fields
        // joined by "+". The weight column below uses the same form with a constructor signature.
        attribute.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.PartPK:partNumber+partType", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Part")), false, new PartRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.name", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Name")), false));
        attribute.add(HyperElementTable.createClientProperty("bb2.commodityCode", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.CommodityCode")), false, new LeftRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.revision", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Revision")), false, new CenteredRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.drawing", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Drawing")), false, new BooleanRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.havePicture", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.HavePicture")), false, new BooleanRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.bill", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.BOM")), false, new BOMRenderer()));
        // The key lists WeightUnit with a (Float, String) signature and the fields weight and
        // weightUnit. Changing either field name in the row object means changing this string too.
        attribute.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.WeightUnit(java.lang.Float,java.lang.String):weight+weightUnit", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Weight")), false, new RightRenderer()));
        attribute.add(HyperElementTable.createClientProperty("bb2.unit", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Unit")), false, new CenteredRenderer()));
        // Description and comments use the overload with a null renderer and the flags true,
        // false, unlike the renderer-based columns above.
        attribute.add(HyperElementTable.createClientProperty("bb2.description", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Description")), false, null, true, false));
        attribute.add(HyperElementTable.createClientProperty("bb2.comments", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Comment")), false, null, true, false));

        // Attributes are registered against BB2Node.class before initExtendColumn runs on the same
        // table.
        table.registerElementClassAttributes(BB2Node.class, attribute);
        table.initExtendColumn();
        return table;
    }
}
