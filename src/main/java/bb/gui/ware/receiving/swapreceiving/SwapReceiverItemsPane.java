/*
 * Tabbed panel for a swap receiver's items, with optional comment and private note tabs. The
 * constructor adds only the items tab; setVO loads the item table and appends the other two tabs
 * just when the VO carries non-empty text for them.
 */
package bb.gui.ware.receiving.swapreceiving;

import bb.common.SwapReceiverVO;
import bb.gui.base.GeneralUtil;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public class SwapReceiverItemsPane extends JPanel {

    /**
     * Package-private, so other classes in this package can reach the table and text areas
     * directly.
     */
    SwapReceiverItemsTable itemsTable = new SwapReceiverItemsTable();
    JTabbedPane tab = new JTabbedPane();
    JTextArea txtComments = new JTextArea();
    JTextArea txtPrivateNotes = new JTextArea();

    public SwapReceiverItemsPane() {
        setLayout(new BorderLayout());
        add(tab);
        tab.addTab(GeneralUtil.getString("General.Items"), new JScrollPane(itemsTable));
        // Five pixels of empty space on the left and right, none above or below.
        setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));

        // Both text areas are display-only; their text comes from setVO.
        txtComments.setEditable(false);
        txtPrivateNotes.setEditable(false);
    }

    /**
     * A null VO leaves the table and tabs untouched.
     */
    public void setVO(SwapReceiverVO vo) {
        if (vo != null) {
            // The item list of the VO is handed straight to the table, which builds its rows from
            // it.
            itemsTable.installTableData(vo.getSwapReceiverItems());
            // comment and note tabs are only shown when there is text for them
            if (vo.getComments() != null && !vo.getComments().isEmpty()) {
                tab.addTab(GeneralUtil.getString("General.Comments"), new JScrollPane(txtComments));
                txtComments.setText(vo.getComments());
            }
            if (vo.getNotes() != null && !vo.getNotes().isEmpty() ) {
                tab.addTab(GeneralUtil.getString("General.PrivateNotes"), new JScrollPane(txtPrivateNotes));
                txtPrivateNotes.setText(vo.getNotes());
            }
        }
    }
}
