/*
 * Abstract list screen of parts without a location, using PartWithoutLocateResult rows and no
 * quick search. createTable builds one HyperElementTable with eleven columns, each mapped to a
 * bb2.-prefixed property of BB2Node elements. The columns cover the part, revision, drawing and
 * BOM flags, make or buy, model, commodity code, saleable flag, on-hand quantity, unit and
 * description.
 */
package bb.gui.ware.inventory;

import bb.common.PartWithoutLocateResult;
import bb.gui.StringUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.MakeBuyRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class PartswithoutLocationListUI extends AbstractListUI {

    public PartswithoutLocationListUI() {
        super(false);
    }

    @Override
    protected Class getVOClass() {
        return PartWithoutLocateResult.class;
    }

    @Override
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        // All eleven property keys are built from this prefix, giving names such as bb2.partPk and
        // bb2.onhand.
        String prefix = "bb2.";
        // The part header reuses a home-page label with its trailing colon stripped by
        // StringUtil.removeLastColon.
        att.add(HyperElementTable.createClientProperty(prefix + "partPk",
                StringUtil.removeLastColon(WareHouseUtil.getString("InventoryHomePagePartsWithoutLocationPane.Part")),
                false, new PartRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "revision", WareHouseUtil.getString("PartswithoutLocationListUI.Rev") , false));
        // Drawing, BOM and saleable use BooleanRenderer, while revision, model and commodity code
        // are added with no renderer.
        att.add(HyperElementTable.createClientProperty(prefix + "drawing", WareHouseUtil.getString("PartswithoutLocationListUI.Drawing"), false,
                new BooleanRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "bill",WareHouseUtil.getString("PartswithoutLocationListUI.BOM"), false,
                new BooleanRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "makeBuy", WareHouseUtil.getString("PartswithoutLocationListUI.MakeBuy") , false,
                new MakeBuyRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "modelNumber", WareHouseUtil.getString("PartswithoutLocationListUI.Model"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "commodityCode", WareHouseUtil.getString("PartswithoutLocationListUI.CommodityCode"), false));
        att.add(HyperElementTable.createClientProperty(prefix + "saleable", WareHouseUtil.getString("PartswithoutLocationListUI.Saleable"), false,
                new BooleanRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "onhand",WareHouseUtil.getString("PartswithoutLocationListUI.Onhand"), false,
                new OnHandRenderer()));
        // The unit header comes from EngineeringUtil's strings rather than WareHouseUtil's, and
        // its values are drawn centred.
        att.add(HyperElementTable.createClientProperty(prefix + "partUnit", EngineeringUtil.getString("PartBasicInfo.Unit"), false,
                new CenteredRenderer()));
        att.add(HyperElementTable.createClientProperty(prefix + "description", WareHouseUtil.getString("PartswithoutLocationListUI.Description"), false,
                true));
        // The attributes are registered only after the whole list is built, and initExtendColumn
        // then runs on the fully configured table.
        table.registerElementClassAttributes(BB2Node.class, att);
        table.initExtendColumn();
        return table;
    }

}
