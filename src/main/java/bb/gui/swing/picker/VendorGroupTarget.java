/*
 * Lets the picker list groups under the fixed title "Pick Vendor Group", using the same server
 * calls and columns as the user-group list. The typed input is ignored, and the paging offset is
 * pageCount times pageSize. A selected UserGroupVO is returned unchanged, while any other object
 * gives null.
 */
package bb.gui.swing.picker;

import bb.common.UserGroupVO;
import bb.gui.company.UserGroupListUI;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;

public class VendorGroupTarget implements PickerTarget {

	public ArrayList<ElementAttribute> getColumns() {
		return UserGroupListUI.getAttribute();
	}

	public Collection getObjects(String input, int pageCount, int pageSize) throws Exception {
		return CompanySettingServerActionManager.getInstance().findGroupsBySelf(pageCount * pageSize, pageSize);
	}

	public int getObjectsCount(String input) throws Exception {
		return CompanySettingServerActionManager.getInstance().getGroupCountBySelf();
	}

	public Object getResult(Object selectedObject) {
		if (selectedObject instanceof UserGroupVO) {
			return (UserGroupVO)selectedObject;
		}
		return null;
	}

	public String getWindowTitle() {
		return "Pick Vendor Group";
	}

	public void setupComponent(PickerUI ui) {
	}

}
