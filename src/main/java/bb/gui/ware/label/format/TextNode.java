/*
 * Label template node named Text, twenty high, reporting item type Label.
 */
package bb.gui.ware.label.format;

public class TextNode extends LabelNode {
	
	public TextNode() {
		this.setName("Text");
		this.setHeightSize(20);
		this.putLabelPosition(12);
	}

  @Override
  public String getLabelTemplateItemType() {
    return "Label";
  }
}
