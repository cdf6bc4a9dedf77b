/*
 * Lets a picker search part security levels by the typed id, paging results from the server and
 * returning the chosen level's id.
 */
package bb.gui.swing.picker;

import bb.common.PartSecurityLevelVO;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;

public class SecurityLevelTarget implements PickerTarget {

	@Override
	public Collection getObjects(String input, int page, int sizePerPage) throws Exception {
		// The offset is page times page size, so page 1 at 20 per page starts at row 20.
		return EngServerActionManager.getInstance().findPartSecurityLevelById(input, page * sizePerPage,
				sizePerPage);
	}

	@Override
	public int getObjectsCount(String input) throws Exception {
		return EngServerActionManager.getInstance().getPartSecurityLevelByIdCount(input);
	}

	@Override
	public String getWindowTitle() {
		return EngineeringUtil.getString("SecurityLevelTarget.PickSecurityLevel");
	}

	@Override
	public ArrayList<ElementAttribute> getColumns() {
		ArrayList<ElementAttribute> col = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		col.add(PickerUI.createColumn(prefix + "levelId", CompanySettingsUtil
				.getString("SecurityLevelListUI.ID"), false));
		col.add(PickerUI.createColumn(prefix + "levelDescription", CompanySettingsUtil
				.getString("SecurityLevelListUI.Description"), true));
		return col;
	}

	@Override
	public Object getResult(Object obj) {
		if (obj instanceof PartSecurityLevelVO) {
			// Only the level id goes back to the caller, not the whole object; anything other than
			// a PartSecurityLevelVO yields null.
			return ((PartSecurityLevelVO) obj).getLevelId();
		} else {
			return null;
		}
	}

	@Override
	public void setupComponent(PickerUI pickerUI) {
	}

}
