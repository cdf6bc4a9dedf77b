/*
 * Gives each node type the item-type string used for its template items.
 */
package bb.gui.ware.label.format;

public interface LabelTemplateNode {

    String getLabelTemplateItemType();

}
