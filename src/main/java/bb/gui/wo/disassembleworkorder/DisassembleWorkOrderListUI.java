/*
 * Defines the shared list screen for disassemble work orders: it supplies the action manager, the
 * result class the list holds, and the table of columns for each order. Subclasses inherit this
 * setup.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.DisassembleWorkOrderListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.DWORenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class DisassembleWorkOrderListUI extends AbstractListUI {

	protected AbstractActionManager createActionManager() {
		return new DisassembleWorkOrderActionManager(this);
	}

	/**
	 * Rows of this list are expected to be DisassembleWorkOrderListResult objects.
	 */
	protected Class getVOClass() {
		return DisassembleWorkOrderListResult.class;
	}

	public TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> atts = new ArrayList<ElementAttribute>();
		// Columns appear in the order they are added; none of them is editable.
		atts.add(HyperElementTable.createClientProperty("bb2.dwoNumber", WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.DWO"), false, new DWORenderer())); //$NON-NLS-1$
		atts.add(HyperElementTable.createClientProperty("bb2.dwoDate", WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.DWODate"), false, new DateRenderer())); //$NON-NLS-1$
		// The vendor id and name headers switch between department and customer/vendor wording,
		// depending on whether the company setting for separate addresses is on.
		atts.add(HyperElementTable.createClientProperty("bb2.vendorId", WorkOrderUtil.getString(CompanySettingsUtil.isSeparateCVAddress(null)?"WorkOrderItemList.DepartmentVendorId":"WorkOrderItemList.CustomerVendorId"), false, new CVAddressRenderer())); //$NON-NLS-1$ //$NON-NLS-2$
		atts.add(HyperElementTable.createClientProperty("bb2.vendorName", WorkOrderUtil.getString(CompanySettingsUtil.isSeparateCVAddress(null)?"WorkOrderItemList.DepartmentVendorName":"WorkOrderItemList.CustomerVendorName"), false)); //$NON-NLS-1$ //$NON-NLS-2$
		atts.add(HyperElementTable.createClientProperty("bb2.project", WorkOrderUtil.getString("WorkOrderItemListResult.Project"), false)); //$NON-NLS-1$
		atts.add(HyperElementTable.createClientProperty("bb2.originator", WorkOrderUtil.getString("WorkOrderItemListResult.Originator"), false)); //$NON-NLS-1$
		ElementAttribute elementAttribute = HyperElementTable.createClientProperty("bb2.disassembleWorkOrderPrivateNotes", WareHouseUtil.getString("ReceiverItemTable.privateNotes"), false);
		// The notes and comments columns are marked to take extra width.
		elementAttribute.setExtraWidthAssignable(true);
		atts.add(elementAttribute);
		elementAttribute = HyperElementTable.createClientProperty("bb2.disassembleWorkOrderComments", WorkOrderUtil.getString("WorkOrderCheckListConf.Comments"), false);
		elementAttribute.setExtraWidthAssignable(true);
		atts.add(elementAttribute);
		atts.add(HyperElementTable.createClientProperty("bb2.status", WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.Status"), false, new StatusRenderer())); //$NON-NLS-1$
		// Attributes are registered before initExtendColumn is called, the same order the items
		// table uses.
		table.registerElementClassAttributes(atts);
		table.initExtendColumn();
		return table;
	}
}
