/*
 * A packing box item table whose columns come from an XML resource. A read-only table hides its
 * Edit and Delete columns, but their button listeners are still registered.
 */
package bb.gui.ware.invoice;

import bb.common.PackingBoxItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.HyperElementTable;

public class PackingBoxItemTable extends HyperElementTable {
    /**
     * Only stored and returned here.
     */
    String shipToId;
	
    public PackingBoxItemTable(boolean isEditable) {
        super("/bb/gui/conf/resource/PackingBoxItemVO.xml");
        if (!isEditable) {
        	getColumnByName("Edit").setVisible(false);
        	getColumnByName("Delete").setVisible(false);
        }
        String edit = BB2Translator.getString("EditButton.Update");
        String delete = BB2Translator.getString("DeleteButton.Delete");
        addInitDataBoxListener("Edit", edit, false);
        addInitDataBoxListener("Delete", delete, false);
    }
    
    public String getShipToId() {
		return shipToId;
	}

	public void setShipToId(String shipToId) {
		this.shipToId = shipToId;
	}

	/**
	 * Copies extra data into each new row's node only when the table is editable; a failure is
	 * shown and not rethrown.
	 */
	protected void beforeRowAdded(BB2Node node) {
		if (!isEditable())
			return;
		try {
			ClientUtil.copyAndPutLocAndTraToNode(node, PackingBoxItemVO.class);
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}   
}
