/*
 * A contact picker target built on CVAddressTarget. It shows ID, name and email columns, and it
 * hands back the whole selected contact record rather than one field of it.
 */
package bb.gui.swing;

import bb.common.CustomerVendorContactVO;
import bb.gui.swing.picker.PickerUI;
import bb.gui.wo.WorkOrderUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class MailAddressTarget extends CVAddressTarget {

	@Override
	public ArrayList<ElementAttribute> getColumns() {
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";

		att.add(PickerUI.createColumn(prefix + "id", WorkOrderUtil.getString("ButtonAddressChoose.ID"), false));
		att.add(PickerUI.createColumn(prefix + "name", WorkOrderUtil.getString("ButtonAddressChoose.Name"), true));
		att.add(PickerUI.createColumn(prefix + "email", WorkOrderUtil.getString("ButtonAddressChoose.Email"), true));

		return att;
	}
	
	@Override
	public Object getResult(Object selectedObject) {
		// The selection must be a CustomerVendorContactVO; it is returned uncast so callers get
		// every contact field.
		CustomerVendorContactVO vo = (CustomerVendorContactVO) selectedObject;
		return vo;
	}

}
