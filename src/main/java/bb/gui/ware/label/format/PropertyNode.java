/*
 * Property node 20 high at label position 12, reporting item type "Property".
 */
package bb.gui.ware.label.format;

public class PropertyNode extends AbstractPropertyNode{
	public PropertyNode(){
		super();
		setHeightSize(20);
		putLabelPosition(12);
	}

	@Override
	public String getLabelTemplateItemType() {
		return "Property";
	}
}
