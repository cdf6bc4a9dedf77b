/*
 * Common base joining a resizable node with the item-type method that label template nodes must
 * provide.
 */
package bb.gui.print.template.node;

import twaver.ResizableNode;

public abstract class LabelNode extends ResizableNode implements LabelTemplateNode {
}
