/*
 * Offers a single selectable property name, location, for location labels.
 */
package bb.gui.print.template.editor;

public class LocationLabelEditor extends LabelNameEditor {

	public LocationLabelEditor() {
		super(new String[] {"location"});
	}
}
