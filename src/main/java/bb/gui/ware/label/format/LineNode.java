/*
 * Node named "Text" with label position 12 and an empty item type.
 */
package bb.gui.ware.label.format;

public class LineNode extends LabelNode{
	public LineNode(){
		super();
		setName("Text");
		putLabelPosition(12);
	}
	@Override
	public String getLabelTemplateItemType() {
		return "";
	}
}
