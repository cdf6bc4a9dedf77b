/*
 * Supplies LabelNameEditor with the property names an issuing label can show, such as
 * workOrderNumber and qtyIssued.
 */
package bb.gui.print.template.editor;

public class IssuingLabelEditor extends LabelNameEditor {

	public IssuingLabelEditor() {
		super(new String[] { "workOrderNumber", "project", "partNumber",
				"description", "qtyIssued", "unit", "date", "operator" });
	}

}
