/*
 * Supplies the goods-record list screen's pieces to AbstractListUI: the value-object class, an
 * action manager bound to this list, and a three-column table. The class is abstract and left for
 * a subclass to complete.
 */
package bb.gui.hr.custom;

import bb.common.CustomGoodsRecordVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class CustomGoodsRecordListUI extends AbstractListUI {
	protected Class getVOClass() {
		return CustomGoodsRecordVO.class;
	}

	protected AbstractActionManager createActionManager() {
		return new CustomGoodsRecordActionManager(this);
	}

	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		// Keys follow the same "bb2." plus field-name pattern; the employee id column gets
		// CustomEmployeeIDRenderer.
		attributes.add(HyperElementTable.createClientProperty(prefix
				+ "employeeId", HumanResourceUtil
				.getString("CustomGoodsRecordListUI.EmployeeId"), false,
				new CustomEmployeeIDRenderer()));
		// The goods column reuses CustomGoodsBreedRenderer, so acting on a goods id opens that
		// breed's detail window.
		attributes.add(HyperElementTable.createClientProperty(prefix
				+ "goodsId", HumanResourceUtil
				.getString("CustomGoodsRecordListUI.GoodsId"), false,
				new CustomGoodsBreedRenderer()));
		// The put date column is drawn by DateRenderer.
		attributes.add(HyperElementTable.createClientProperty(prefix
				+ "putDate", HumanResourceUtil
				.getString("CustomGoodsRecordListUI.PutDate"), false,
				new DateRenderer()));
		table.registerElementClassAttributes(attributes);
		table.initExtendColumn();
		return table;
	}
}
