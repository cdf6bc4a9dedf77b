/*
 * Serves a picker address search results one page at a time. The type fixed at construction
 * decides whether each count and page query goes to the department lookups or to the customer and
 * vendor lookups of the address server manager. The same type also picks the window title key. The
 * row the user picks is handed back as it is.
 */
package bb.gui.swing;

import bb.common.Constant;
import bb.gui.addr.AddressUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.picker.PickerTarget;
import bb.gui.swing.picker.PickerUI;
import bb.gui.wo.WorkOrderUtil;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;

/**
 * Picker tab that finds addresses by the id typed: departments for the department type, customers
 * and vendors for the others. The picked address object is the result.
 */
public class CVAddressTarget implements PickerTarget {

	/**
	 * Set only by the constructors; any value other than the department type falls through to the
	 * customer and vendor queries.
	 */
	private String type;

	/**
	 * Customers and vendors.
	 */
	public CVAddressTarget() {
		this(Constant.CVAddressType.ALL);
	}

	public CVAddressTarget(String type) {
		this.type = type;
	}

	private boolean isDepartment() {
		return Constant.CVAddressType.DEPARTMENT.equals(type);
	}

	public void setupComponent(PickerUI ui) {
	}

	public Collection getObjects(String input, int pageCount, int pageSize) throws Exception {
		if (isDepartment()) {
			// The row offset is pageCount times pageSize, e.g. pageCount 2 with pageSize 20 skips
			// the first 40 rows and returns up to 20.
			return AddressServerActionManager.getInstance().findDepartmentsById(input, pageCount * pageSize, pageSize);
		}
		return AddressServerActionManager.getInstance().findCustomerVendorAddressesById(input, pageCount * pageSize, pageSize);
	}

	public int getObjectsCount(String input) throws Exception {
		if (isDepartment()) {
			return AddressServerActionManager.getInstance().getDepartmentsCountById(input);
		}
		return AddressServerActionManager.getInstance().getCustomerVendorsCountById(input);
	}

	public String getWindowTitle() {
		return AddressUtil.getString("CVAddressTarget." + type);
	}

	public ArrayList<ElementAttribute> getColumns() {
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		att.add(PickerUI.createColumn(prefix + "id", WorkOrderUtil.getString("ButtonAddressChoose.ID"), false));
		att.add(PickerUI.createColumn(prefix + "name", WorkOrderUtil.getString("ButtonAddressChoose.Name"), true));
		return att;
	}

	public Object getResult(Object selectedObject) {
		return selectedObject;
	}
}
