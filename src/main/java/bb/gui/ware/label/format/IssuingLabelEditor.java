/*
 * Passes a fixed list of nine issue-related field names, in this order, to LabelNameEditor.
 */
package bb.gui.ware.label.format;

import bb.gui.print.template.editor.LabelNameEditor;

public class IssuingLabelEditor extends LabelNameEditor {
    public IssuingLabelEditor() {
        super(new String[] {
            "workOrderNumber",
            "project",
            "relatedDoc",
            "partNumber",
            "description",
            "qtyIssued",
            "unit",
            "date",
            "operator"
        });
    }
}
