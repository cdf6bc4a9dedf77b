/*
 * Describes goods breeds to the generic picker: the columns to show, a paged fetch and a matching
 * count from the HR server manager, the window title, and the result to hand back. The picker
 * supplies the search conditions and paging values, and the selected row object is returned
 * unchanged.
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

public class CustomGoodsBreedTarget implements PickerTarget {
	public ArrayList<ElementAttribute> getColumns() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// The same column set as the breed list table, so the picker and the list show breeds
		// alike.
		String prefix = "bb2.";
		attributes.add(HyperElementTable.createClientProperty(prefix + "id",
				HumanResourceUtil.getString("CustomGoodsBreedListUI.Id"), false,
				new CustomGoodsBreedRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix + "name",
				HumanResourceUtil.getString("CustomGoodsBreedListUI.Name"), false,
				true));
		attributes.add(HyperElementTable.createClientProperty(prefix + "unit",
				HumanResourceUtil.getString("CustomGoodsBreedListUI.Unit"), false));
		attributes.add(HyperElementTable.createClientProperty(prefix + "comments",
				HumanResourceUtil.getString("CustomGoodsBreedListUI.Comments"), false,
				true));
        
        return attributes;
    }

    public Collection getObjects(String conditions, int pageOffset,
        int rowsPerPage) throws Exception {
        final int SIZE = rowsPerPage;

        // pageOffset is a page index, turned into a row offset: page 2 with 20 rows per page asks
        // for 20 rows starting at row 40.
        return HRServerActionManager.getInstance().findCustomGoodsBreedById(
        		conditions, "", pageOffset * SIZE, SIZE);
    }

    public int getObjectsCount(String conditions) throws Exception {
        // Takes the same conditions as getObjects, so the count matches the rows the paged fetch
        // can return.
        return HRServerActionManager.getInstance()
                                    .getCustomGoodsBreedByIdCount(conditions, "");
    }

    public Object getResult(Object object) {
        // The picked row itself is the result, which is why CustomGoodsBreedPickPane casts it to
        // CustomGoodsBreedVO.
        return object;
    }

    public String getWindowTitle() {
        return HumanResourceUtil.getString("CustomGoodsBreedTarget.PickGoodsBreed");
    }

    /**
     * The picker window needs no extra setup for breeds.
     */
    public void setupComponent(PickerUI pickerUI) {
    }
}
