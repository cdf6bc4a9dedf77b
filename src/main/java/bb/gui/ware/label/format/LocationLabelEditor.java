/*
 * Label name editor offering the single field name "location".
 */
package bb.gui.ware.label.format;

import bb.gui.print.template.editor.LabelNameEditor;

public class LocationLabelEditor extends LabelNameEditor{
	public LocationLabelEditor() {
		super(new String[]{"location"});
	}
}
