/*
 * Narrows the position choices to codes 3 and 2, which the position renderers show as Bottom and
 * Top.
 */
package bb.gui.ware.label.format;

public class BarCodeLabelPositionEditor extends LabelPositionEditor {
    public BarCodeLabelPositionEditor() {
        // bottom, top
        super(new Object[] {Integer.valueOf(3), Integer.valueOf(2)});
    }
}
