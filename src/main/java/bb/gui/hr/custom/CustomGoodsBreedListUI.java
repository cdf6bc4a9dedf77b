/*
 * Supplies the goods-breed list screen's pieces to AbstractListUI: the value-object class, an
 * action manager bound to this list, and a four-column table. The class is abstract, so a subclass
 * completes it.
 */
package bb.gui.hr.custom;

import bb.common.CustomGoodsBreedVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class CustomGoodsBreedListUI extends AbstractListUI {
	protected Class getVOClass() {
		return CustomGoodsBreedVO.class;
	}

	protected AbstractActionManager createActionManager() {
		return new CustomGoodsBreedActionManager(this);
	}

	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// Each column's property key is this prefix plus the field name, for example "bb2.id".
		String prefix = "bb2.";
		// The id column uses CustomGoodsBreedRenderer, so acting on an id cell opens that breed's
		// detail window.
		attributes.add(HyperElementTable.createClientProperty(prefix + "id",
				HumanResourceUtil.getString("CustomGoodsBreedListUI.Id"), false,
				new CustomGoodsBreedRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix + "name",
				HumanResourceUtil.getString("CustomGoodsBreedListUI.Name"), false,
				true));
		attributes.add(HyperElementTable.createClientProperty(prefix + "unit",
				HumanResourceUtil.getString("CustomGoodsBreedListUI.Unit"), false));
		attributes.add(HyperElementTable.createClientProperty(prefix + "comments",
				HumanResourceUtil.getString("CustomGoodsBreedListUI.Comments"), false,
				true));
		// CustomGoodsBreedTarget builds the same four columns, with the same keys and renderer,
		// for the picker.
		table.registerElementClassAttributes(attributes);
		table.initExtendColumn();
		return table;
	}
}
