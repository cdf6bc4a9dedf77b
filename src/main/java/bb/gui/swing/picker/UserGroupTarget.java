/*
 * Lets the picker list user groups page by page from the company-settings server. The typed input
 * is ignored by both the fetch and the count, and no extra input controls are added. A selected
 * row comes back as the UserGroupVO itself, and any other object gives null.
 */
package bb.gui.swing.picker;

import bb.common.UserGroupVO;
import bb.gui.company.UserGroupListUI;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;

public class UserGroupTarget implements PickerTarget {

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
		return "Pick User Group";
	}

	public void setupComponent(PickerUI ui) {
	}

}
