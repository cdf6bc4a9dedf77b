/*
 * Defines a customer address table whose columns map properties of BB2Node elements to localized
 * headings. Each column key is "bb2." plus a property name, and each heading comes from the
 * address bundle through I18NStr. The column list is registered for BB2Node before
 * initExtendColumn is called.
 */
package bb.gui.sales.so;

import bb.gui.addr.AddressUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.CVAddressRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class SalesCodeCustomerTable extends HyperElementTable {

	public SalesCodeCustomerTable() {
		ArrayList<ElementAttribute> list = new ArrayList<ElementAttribute>();
		String packNMName = "bb2.";
		// The ID column alone uses the address renderer; name and comments use the boolean
		// overload, and every other column is centred.
		list.add(createClientProperty(packNMName + "id", I18NStr("ID"), false, new CVAddressRenderer()));
		list.add(createClientProperty(packNMName + "name", I18NStr("Name"), false, true));
		list.add(createClientProperty(packNMName + "city", I18NStr("City"), false, new CenteredRenderer()));
		list.add(createClientProperty(packNMName + "state", I18NStr("State"), false, new CenteredRenderer()));
		list.add(createClientProperty(packNMName + "zip", I18NStr("Zip"), false, new CenteredRenderer()));
		list.add(createClientProperty(packNMName + "country", I18NStr("Country"), false, new CenteredRenderer()));
		list.add(createClientProperty(packNMName + "address", I18NStr("Address"), false, new CenteredRenderer()));
		list.add(createClientProperty(packNMName + "address2", I18NStr("Address2"), false, new CenteredRenderer()));
		list.add(createClientProperty(packNMName + "phone", I18NStr("Phone"), false, new CenteredRenderer()));
		list.add(createClientProperty(packNMName + "fax", I18NStr("Fax"), false, new CenteredRenderer()));
		list.add(createClientProperty(packNMName + "comments", I18NStr("Comments"), false, true));
		// Registration has to happen first, so that initExtendColumn runs against the finished
		// attribute list.
		registerElementClassAttributes(BB2Node.class, list);
		initExtendColumn();
	}

	public static String I18NStr(String key) {
		// Keys are prefixed with the address VO name, for example I18NStr("City") looks up
		// "CustomerVendorAddressInfoVO.City".
		return AddressUtil.getString("CustomerVendorAddressInfoVO." + key);
	}

}
