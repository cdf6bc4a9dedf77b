/*
 * Lets the picker search zip codes by the typed text, fetching each page from the company-settings
 * server with offset pageCount times pageSize and a matching count from the same input.
 */
package bb.gui.swing.picker;

import bb.common.ZipCodeVO;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;

public class ZipCodeTarget implements PickerTarget {

	public Collection getObjects(String input, int pageCount, int pageSize) throws Exception {
		return CompanySettingServerActionManager.getInstance().findAllZipCode(input, pageCount * pageSize, pageSize);
	}

	public int getObjectsCount(String input) throws Exception {
		return CompanySettingServerActionManager.getInstance().getAllZipCodeCount(input);
	}

	public String getWindowTitle() {
		return BB2Translator.getString("ZipCodeTarget.PickZipCode");
	}

	public ArrayList<ElementAttribute> getColumns() {
		ArrayList<ElementAttribute> columns = new ArrayList<ElementAttribute>();
		columns.add(PickerUI.createColumn("bb2.zipId", BB2Translator.getString("ZipCodeTarget.ZipID"), false));
		columns.add(PickerUI.createColumn("bb2.zipName", BB2Translator.getString("ZipCodeTarget.ZipName"), true));
		return columns;
	}

	public Object getResult(Object selectedObject) {
		if (selectedObject instanceof ZipCodeVO) {
			// A chosen row gives only its zip ID, and objects that are not ZipCodeVO give null;
			// setupComponent adds no controls, so the plain input field is the only filter.
			return ((ZipCodeVO)selectedObject).getZipId();
		}
		return null;
	}

	public void setupComponent(PickerUI ui) {
	}

}
