/*
 * Label node shown as a barcode: it is 40 high with a visible caption at position 3 (Bottom), is
 * painted by BarCodeNodeUI, and reports the template item type "Barcode".
 */
package bb.gui.ware.label.format;

public class BarCodeNode extends AbstractPropertyNode {

    public BarCodeNode() {
        setHeightSize(40);
        putLabelPosition(3); // bottom
        putLabelVisible(true);
    }

    public String getUIClassID() {
        return BarCodeNodeUI.class.getName();
    }

    @Override
    public String getLabelTemplateItemType() {
        return "Barcode";
    }

}
