/*
 * Lists the property names a part label can show; this editor is also used for any label type
 * UWLabelTemplatePane does not match.
 */
package bb.gui.print.template.editor;

public class PartLabelEditor extends LabelNameEditor {

	public PartLabelEditor() {
		super(new String[] { "partNumber", "description", "relatedDoc",
				"addressName", "qtyReceivedOrShipped", "date", "operator",
				"unit", "addressID", "location" });
	}

}
