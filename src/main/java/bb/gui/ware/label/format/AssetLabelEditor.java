/*
 * Passes a fixed list of seven asset field names, in this order, to LabelNameEditor.
 */
package bb.gui.ware.label.format;

import bb.gui.print.template.editor.LabelNameEditor;

public class AssetLabelEditor extends LabelNameEditor {
    public AssetLabelEditor() {
        super(new String[] {
            "assetNumber",
            "assetType",
            "assetType2",
            "description",
            "location",
            "departmentID",
            "checkDate"
        });
    }
}
