/*
 * Feeds the generic employee picker. It supplies two columns (ID and name) that share the list
 * screen's "bb2." keys and ID renderer. It fetches one page of matches for the typed text from
 * HRServerActionManager and counts all matches with the same filter. The chosen object is returned
 * unchanged as the result.
 */
package bb.gui.hr.custom;

import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.picker.PickerTarget;
import bb.gui.swing.picker.PickerUI;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;

public class CustomEmployeeTarget implements PickerTarget {
    public ArrayList<ElementAttribute> getColumns() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        String prefix = "bb2.";
        // The key and renderer match the ID column of CustomEmployeeListUI.
        attributes.add(HyperElementTable.createClientProperty(prefix + "id",
                HumanResourceUtil.getString("CustomEmployeeListUI.Id"), false,
                new CustomEmployeeIDRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "name",
                HumanResourceUtil.getString("CustomEmployeeListUI.Name"), false));

        return attributes;
    }

    /**
     * The offset is pageCount times pageSize; for example, 2 and 20 fetch 20 rows starting at
     * offset 40. Only the typed input is used as a filter; every other criterion is passed as an
     * empty string or zero.
     */
    public Collection getObjects(String input, int pageCount, int pageSize) throws Exception {
        int SIZE = pageSize;
        return HRServerActionManager.getInstance()
                .findCustomEmployeeByCondition(input,"", 0, "", "", "", "", "", "",0, "", "", pageCount * SIZE, SIZE);
    }

    /**
     * The arguments match the first twelve passed by getObjects, so the count covers the same set
     * of matches that the paged query goes through.
     */
    public int getObjectsCount(String input) throws Exception {
        return HRServerActionManager.getInstance()
                .getCustomEmployeeByCondition(input,"", 0, "", "", "", "", "", "",0, "", "");
    }

    public Object getResult(Object selectedObject) {
        return selectedObject;
    }

    public String getWindowTitle() {
        return HumanResourceUtil.getString("CustomEmployeeTarget.PickEmployeeTarget");
    }

    /**
     * The picker dialog is left with its default setup.
     */
    public void setupComponent(PickerUI ui) {
    }
}
