package bb.gui.swing;

import bb.common.AssetVO;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.picker.PickerTarget;
import bb.gui.swing.picker.PickerUI;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;

/**
 * A picker source for finding assets by asset number. The picker shows an asset number column and
 * a description column. It pages through matching assets from the accounting server and returns
 * the chosen asset's number.
 */
public class AssetTarget implements PickerTarget {
    public ArrayList<ElementAttribute> getColumns() {
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";
        att.add(PickerUI.createColumn(prefix + "assetNumber", BB2Translator.getString("AssetTarget.Asset"), false));
        att.add(PickerUI.createColumn(prefix + "description", BB2Translator.getString("AssetTarget.Description"), true));
        return att;
    }

    public Collection getObjects(String input, int pageCount, int pageSize) throws Exception {
        // Converts a page index to a row offset. Page 2 with 20 rows per page starts at row 40 and
        // fetches 20 rows.
        return AccountingServerActionManager.getInstance().findAssetsByAssetNumber(input,
                pageCount * pageSize, pageSize);
    }

    public int getObjectsCount(String input) throws Exception {
        return AccountingServerActionManager.getInstance().getAssetsCountByAssetNumber(input);
    }

    public Object getResult(Object selectedObject) {
        // Expects the picker to pass an AssetVO, one of the objects returned by getObjects.
        AssetVO vo = (AssetVO) selectedObject;
        return vo.getAssetNumber();
    }

    public String getWindowTitle() {
        return BB2Translator.getString("AssetTarget.FindAsset");
    }

    public void setupComponent(PickerUI ui) {
        // Starts again from the first page and reloads, so the list reflects the current input
        // when the picker opens.
        ui.getMap().get(this).resetPageCount();
        ui.getMap().get(this).updateData();
    }
}
