/*
 * Gives each template node a type string; BarCodeNode, PropertyNode and TextNode return "Barcode",
 * "Property" and "Label".
 */
package bb.gui.print.template.node;

public interface LabelTemplateNode {
	public String getLabelTemplateItemType();
}
