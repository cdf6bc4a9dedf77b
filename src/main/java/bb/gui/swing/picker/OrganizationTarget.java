/*
 * Backs a picker for engineering groups and keeps no state. It pages group lists by ID from the
 * engineering server, shows ID, parent ID and name, and returns only the chosen group's ID. It
 * adds nothing to the picker's input pane.
 */
package bb.gui.swing.picker;

import bb.common.EngGroupVO;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;

public class OrganizationTarget implements PickerTarget{

	public Collection getObjects(String input, int pageCount, int pageSize) throws Exception {
		// Rows start at pageCount * pageSize; for example, page 1 with 50 rows per page starts at
		// row 50.
		return EngServerActionManager.getInstance().findEngGroupListById(input, pageCount * pageSize, pageSize);
	}

	public int getObjectsCount(String input) throws Exception {
		return EngServerActionManager.getInstance().getEngGroupListCount(input);
	}

	public String getWindowTitle() {
		return EngineeringUtil.getString("OrganizationTarget.PickOrganization");
	}

	public ArrayList<ElementAttribute> getColumns() {
		ArrayList<ElementAttribute> columns = new ArrayList<ElementAttribute>();
		columns.add(PickerUI.createColumn("bb2.id", EngineeringUtil.getString("OrganizationVO.ID"), false));
		columns.add(PickerUI.createColumn("bb2.parentId", EngineeringUtil.getString("OrganizationVO.ParentID"), false));
		columns.add(PickerUI.createColumn("bb2.name", EngineeringUtil.getString("OrganizationVO.Name"), true));
        return columns;
	}

	public Object getResult(Object selectedObject) {
		if(selectedObject instanceof EngGroupVO){
			// Any object that is not an EngGroupVO yields null.
			return ((EngGroupVO)selectedObject).getId();
		}else{
			return null;
		}

	}

	public void setupComponent(PickerUI ui) {

	}

}
