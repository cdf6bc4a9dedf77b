/*
 * Attachment table for the purchase order e-mail window, with a checkbox per row. Each BB2Node row
 * carries its file name, extension, size and raw bytes as client properties. Clicking the document
 * cell writes those bytes to a local file and opens it.
 */
package bb.gui.pur.po;

import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.DownloadRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.NumberRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class POSendMailTable extends HyperElementTable {
    public POSendMailTable() {
    	ArrayList<ElementAttribute> attributes = getSelectableAttributes(PurchasingUtil.getString("POSendMailTable.Checked"), true, true);
        attributes.add(HyperElementTable.createClientProperty("name", PurchasingUtil.getString("POSendMailTable.FileName"), false)); 
        attributes.add(HyperElementTable.createClientProperty("extension", PurchasingUtil.getString("POSendMailTable.Extension"), false)); 
        // Size is declared as Long, so nodes must store a Long here; POMessageUI.sendMail uses
        // Long.valueOf.
        attributes.add(HyperElementTable.createClientProperty("size", PurchasingUtil.getString("POSendMailTable.Size"), false, Long.class, new NumberRenderer())); 
        attributes.add(HyperElementTable.createClientProperty("drawing", PurchasingUtil.getString("POSendMailTable.Document"), false, new DownloadRenderer()));
        
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
        // The click handler reads the same property keys from the row's node, so any code adding
        // rows must set name, extension and drawing under exactly these names.
        setHyperAction("drawing", new HyperLinkAction() {
            public void hyperLinkClicked(int row, int column, Object value) {
                BB2Node node = (BB2Node)getElementByRowIndex(row);
                String fileName = (String) node.getClientProperty("name");
                String extension = (String) node.getClientProperty("extension");
                byte[] content = (byte[])node.getClientProperty("drawing");
                ClientUtil.createAndOpenFile(POSendMailTable.this, fileName, extension, content);
            }
        });
    }
}
