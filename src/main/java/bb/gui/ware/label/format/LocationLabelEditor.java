package bb.gui.ware.label.format;

/**
 * Name editor that offers only the "location" field.
 */
public class LocationLabelEditor extends LabelNameEditor{
	public LocationLabelEditor() {
		super(new String[]{"location"});
	}
}
