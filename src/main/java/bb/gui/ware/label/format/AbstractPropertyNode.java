/*
 * Empty abstract layer between LabelNode and property nodes such as BarCodeNode; it adds no
 * members.
 */
package bb.gui.ware.label.format;

public abstract class AbstractPropertyNode extends LabelNode {

}
