/*
 * Defines the columns of a paged, checkable table of parts. A check column comes first, followed
 * by part fields read from "bb2."-prefixed client properties, several of them with dedicated
 * renderers.
 */
package bb.gui.sales.so;

import bb.gui.eng.EngineeringUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.PagingCheckHyperElementTable;
import bb.gui.swing.renderer.BOMRenderer;
import bb.gui.swing.renderer.BuyerCodeRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.swing.renderer.RevRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class AvailablePartsForCatalogTable extends PagingCheckHyperElementTable {

    @Override
    public ArrayList<ElementAttribute> getElementAttribute() {
        // The selectable check column is created first so that it is the leftmost column.
        ArrayList<ElementAttribute> att = getSelectableAttributes("Check", true, false);
        String prefix = "bb2.";
        // Each key is "bb2." plus a field name, for example "bb2.partPk". Headers come from sales
        // resources, except the BOM header, which comes from engineering resources.
        att.add(HyperElementTable.createClientProperty(prefix + "partPk", SalesUtil.getString("AvailablePartsForCatalogTable.Part"), false, new PartRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "revision", SalesUtil.getString("AvailablePartsForCatalogTable.Rev"), false, new RevRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "bill", EngineeringUtil.getString("PartBasicInfo.BOM"), false, new BOMRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "drawing", SalesUtil.getString("AvailablePartsForCatalogTable.Drawing"), false, new BooleanRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "commodityCode", SalesUtil.getString("AvailablePartsForCatalogTable.CommodityCode"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "productCode", SalesUtil.getString("PartCatalogAddPane.ProductCode"), false, new LeftRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "modelNumber", SalesUtil.getString("AvailablePartsForCatalogTable.Model"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "buyerCode", SalesUtil.getString("AvailablePartsForCatalogTable.BuyerCode"), false, new BuyerCodeRenderer()));
        // Description is the last column and, unlike the others, also passes a String value class
        // and a true flag.
        att.add(HyperElementTable.createClientProperty(prefix + "description", SalesUtil.getString("AvailablePartsForCatalogTable.Description"), false, String.class, true));
        return att;
    }
}
