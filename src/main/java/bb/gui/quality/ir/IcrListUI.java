/*
 * Provides the base for list screens of inspection conformance reports. It defines the row value
 * class and the action manager, and builds a read-only table with nine columns. Report, purchase
 * order, work order and vendor columns each use their own renderer. Two vendor-related columns
 * share one group header. Subclasses are left to fill in whatever AbstractListUI still requires.
 */
package bb.gui.quality.ir;

import bb.common.IcrListResult;
import bb.gui.ClientUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.IRRenderer;
import bb.gui.swing.renderer.PoRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.swing.renderer.WORenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class IcrListUI extends AbstractListUI {
	protected Class getVOClass() {
		return IcrListResult.class;
	}

	@Override
	protected AbstractActionManager createActionManager() {
		return new IcrActionManager(this);
	}

	/**
	 * Every column is created read-only, so this list is only for browsing and for following the
	 * renderer links.
	 */
	@Override
	protected TTable createTable() {

		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		attributes.add(HyperElementTable.createClientProperty(prefix + "icrNumber", getI18NString("IcrNumber"), false, new IRRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix + "icrDate", getI18NString("IcrDate"), false, new DateRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix + "purchaseOrder", getI18NString("PurchaseOrder"), false, new PoRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix + "workOrder", getI18NString("WorkOrder"), false, new WORenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix + "vendorId", getI18NString("VendorId"), false, new VendorRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix + "vendorName", getI18NString("VendorName"), false, new LeftRenderer(), true));
		attributes.add(HyperElementTable.createClientProperty(prefix + "status", getI18NString("Status"), false, new StatusRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix + "closedOutDate", getI18NString("ClosedOutDate"), false, new DateRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix + "comments", getI18NString("Comments"), false, new CenteredRenderer(), true));

		table.registerElementClassAttributes(attributes);
		table.initExtendColumn();
		// Places the columns at indices 4 and 5 under one Vendor header. The indices are
		// positional, so adding or reordering attributes above changes which columns get grouped.
		ClientUtil.setGroupColumnForTable(table, new int[] { 4, 5 }, QualityUtil.getString("IcrListUI.Vendor"));
		return table;
	}

	/**
	 * All column titles come from the resource bundle under the IcrListUI. key prefix.
	 */
	private String getI18NString(String key) {
		return QualityUtil.getString("IcrListUI." + key);
	}
}
