/*
 * Shows a transfer shipper's item lines in a tabbed panel. The Items tab, holding a
 * TransferShipperItemsTable, exists from construction. setVO loads the item rows and adds Comments
 * and Private Notes tabs only when the VO carries non-empty text for them. Both text areas are
 * made read-only in the constructor.
 */
package bb.gui.ware.shipping.transfershipper;

import bb.common.TransferShipperVO;
import bb.gui.base.GeneralUtil;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public class TransferShipperItemsPane extends JPanel {

    TransferShipperItemsTable itemsTable = new TransferShipperItemsTable();
    JTabbedPane tab = new JTabbedPane();
    JTextArea txtComments = new JTextArea();//备注
    JTextArea txtPrivateNotes = new JTextArea();//私有备注

    public TransferShipperItemsPane() {
        setLayout(new BorderLayout());
        // With BorderLayout and no constraint, the tabbed pane goes to the center and fills the
        // panel apart from the side borders.
        add(tab);
        tab.addTab(GeneralUtil.getString("General.Items"), new JScrollPane(itemsTable));
        this.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
        //让输入框不是编辑的状态
        txtComments.setEditable(false);
        txtPrivateNotes.setEditable(false);

    }

    public void setVO(TransferShipperVO vo) {
        if (vo != null) {
            itemsTable.installTableData(vo.getTransferShipperItems());
            // Null and empty strings both skip the tab, so a shipper without comments shows only
            // the tabs it has text for.
            if (vo.getShipperComments() != null && !vo.getShipperComments().isEmpty()) {
                tab.addTab(GeneralUtil.getString("General.Comments"), new JScrollPane(txtComments));
                txtComments.setText(vo.getShipperComments());
            }
            if (vo.getShipperPrivateNotes() != null && !vo.getShipperPrivateNotes().isEmpty()) {
                tab.addTab(GeneralUtil.getString("General.PrivateNotes"), new JScrollPane(txtPrivateNotes));
                txtPrivateNotes.setText(vo.getShipperPrivateNotes());
            }
        }
    }
}
