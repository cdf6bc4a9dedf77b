/*
 * Square 40 by 40 property node with a visible label at position 3, reporting item type
 * "QRBarcode".
 */
package bb.gui.ware.label.format;

public class QRBarCodeNode extends AbstractPropertyNode{
	public QRBarCodeNode(){
		super();
		
		setHeightSize(40);
		setWidthSize(40);
		putLabelPosition(3);
		putLabelVisible(true);
	}
	/**
	 * Ties this node to QRBarCodeNodeUI, which paints it.
	 */
	public String getUIClassID() {
		return QRBarCodeNodeUI.class.getName();
	}
	@Override
	public String getLabelTemplateItemType() {
		return "QRBarcode";
	}
}
