/*
 * Shows a receiver's items in a tabbed panel. An Items tab holding a TransferReceiverItemsTable is
 * created in the constructor, and setVO loads the item rows into it. setVO adds a Comments tab or
 * a Private Notes tab only when the VO carries non-empty text for it.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.common.TransferReceiverVO;
import bb.gui.base.GeneralUtil;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public class TransferReceiverItemsPane extends JPanel {
    TransferReceiverItemsTable itemsTable = new TransferReceiverItemsTable();
    JTabbedPane tab = new JTabbedPane();
    JTextArea txtComments = new JTextArea();
    JTextArea txtPrivateNotes = new JTextArea();

    public TransferReceiverItemsPane() {
        setLayout(new BorderLayout());
        add(tab);
        tab.addTab(GeneralUtil.getString("General.Items"), new JScrollPane(itemsTable));
        setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
        // Both text areas are read-only views of the VO text.
        txtComments.setEditable(false);
        txtPrivateNotes.setEditable(false);
    }

    public void setVO(TransferReceiverVO vo) {
        if (vo == null) {
            return;
        }
        itemsTable.installTableData(vo.getTransferReceiverItems());
        // A null or empty string skips the tab, so a receiver with no comments shows only the tabs
        // that have content.
        if (vo.getReceiverComments() != null && !vo.getReceiverComments().isEmpty()) {
            tab.addTab(GeneralUtil.getString("General.Comments"), new JScrollPane(txtComments));
            txtComments.setText(vo.getReceiverComments());
        }
        if (vo.getReceiverPrivateNotes() != null && !vo.getReceiverPrivateNotes().isEmpty()) {
            tab.addTab(GeneralUtil.getString("General.PrivateNotes"), new JScrollPane(txtPrivateNotes));
            txtPrivateNotes.setText(vo.getReceiverPrivateNotes());
        }
    }
}
