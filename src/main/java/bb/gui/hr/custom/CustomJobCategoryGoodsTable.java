/*
 * Table of a job category's goods lines with two columns, goods id and frequency, each bound to a
 * property path under a shared prefix.
 */
package bb.gui.hr.custom;

import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class CustomJobCategoryGoodsTable extends HyperElementTable {
    public CustomJobCategoryGoodsTable() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";
        // "pk.goodsId" reads the goods id through the line's key object.
        attributes.add(HyperElementTable.createClientProperty(prefix + "pk.goodsId", HumanResourceUtil.getString("CustomJobCategoryGoodsTable.GoodsId"), true));
        // Frequency is drawn with a number renderer.
        attributes.add(HyperElementTable.createClientProperty(prefix + "frequency", HumanResourceUtil.getString("CustomJobCategoryGoodsTable.Frequency"), true, new NumberRenderer()));
        this.registerElementClassAttributes(attributes);
        this.initExtendColumn();
    }
}
