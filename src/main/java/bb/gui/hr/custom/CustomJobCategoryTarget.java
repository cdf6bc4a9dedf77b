/*
 * Supplies a picker with custom job categories. getColumns describes the id, name and comments
 * columns. getObjects and getObjectsCount page through server results for a search term. getResult
 * passes on a chosen row only when it is a CustomJobCategoryVO. The window title comes from the
 * resource bundle, and setupComponent adds nothing to the picker UI.
 */
package bb.gui.hr.custom;

import bb.common.CustomJobCategoryVO;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.picker.PickerTarget;
import bb.gui.swing.picker.PickerUI;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;

public class CustomJobCategoryTarget implements PickerTarget{

	@Override
	public ArrayList<ElementAttribute> getColumns() {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		// Column keys are "bb2." plus a property name, so this column reads "bb2.id"; it is the
		// only column here with a custom renderer.
		attributes.add(HyperElementTable.createClientProperty(prefix + "id",HumanResourceUtil.getString("CustomJobCategoryListUI.Id"),false,new CustomJobCategoryRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix + "name",HumanResourceUtil.getString("CustomJobCategoryListUI.Name"),false));
		attributes.add(HyperElementTable.createClientProperty(prefix + "comments",HumanResourceUtil.getString("CustomJobCategoryListUI.Comments"),false,true));
		return attributes;
	}

	@Override
	public Collection getObjects(String searchTerm, int index, int max)throws Exception {
		// The page index becomes a row offset: with max 20 and index 2 the server is asked for 20
		// rows starting at row 40.
		return HRServerActionManager.getInstance().findCustomJobCategoryById(searchTerm, "", max * index, max);
	}

	@Override
	public int getObjectsCount(String searchTerm) throws Exception {
		return HRServerActionManager.getInstance().getCustomJobCategoryByIdCount(searchTerm, "");
	}

	@Override
	public Object getResult(Object obj) {
		// Any other object, including null, yields null.
		if(obj instanceof CustomJobCategoryVO)
		return obj;
		return null;
	}

	@Override
	public String getWindowTitle() {
		return HumanResourceUtil.getString("CustomJobCategoryTarget.PickCustomJobcategory");
	}

	@Override
	public void setupComponent(PickerUI parent) {
		
	}

}
