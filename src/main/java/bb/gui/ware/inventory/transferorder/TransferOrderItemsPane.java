/*
 * Tabbed panel showing a transfer order's items. The shipper and receiver tabs are loaded from the
 * server only the first time each is selected. setVO keeps the order, fills the items table at
 * once, adds a tab for comments or private notes only when the text is non-empty, and registers a
 * tab change listener. Whether each lazy tab has been loaded is recorded as the client property
 * "tsInit" or "trInit" on the tabbed pane.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.TransferOrderVO;
import bb.common.TransferReceiverItemListResult;
import bb.common.TransferShipperListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TransferOrderItemsPane extends JPanel {

    private TransferOrderItemsTable itemsTable = new TransferOrderItemsTable();
    TransferOrderTsItemsTable tsItemTable = new TransferOrderTsItemsTable();
    TransferOrderTrItemsTable trItemTable = new TransferOrderTrItemsTable();
    private JTabbedPane tab = new JTabbedPane();
    JTextArea txtComments = new JTextArea();
    JTextArea txtPrivateNotes = new JTextArea();
    /**
     * Set by setVO. The change listener uses the order passed to setVO to look up shipper and
     * receiver rows by transfer order number.
     */
    TransferOrderVO vo = null;
    private boolean shInit = false;
    private boolean trInit = false;

    /**
     * The three fixed tabs are added in index order: 0 items, 1 shipper, 2 receiver. The change
     * listener relies on indices 1 and 2.
     */
    public TransferOrderItemsPane() {
        this.setLayout(new BorderLayout());
        this.add(tab);
        tab.addTab(GeneralUtil.getString("General.Items"), new JScrollPane(itemsTable));
        tab.addTab(WareHouseUtil.getString("TransferOrderItemsPane.TransferShipper"), new JScrollPane(tsItemTable));
        tab.addTab(WareHouseUtil.getString("TransferOrderItemsPane.TransferReceiver"), new JScrollPane(trItemTable));
        this.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
        // Both text areas are read-only displays of the order's text.
        txtComments.setEditable(false);
        txtPrivateNotes.setEditable(false);
    }

    public void setVO(TransferOrderVO vo) {
        // A null order is ignored, and the panel keeps whatever it already showed.
        if (vo != null) {
            this.vo = vo;
            itemsTable.installTableData(vo.getTransferOrderItems());
            // Optional tabs are appended after the three fixed tabs, so they never shift indices 1
            // and 2.
            if (vo.getComments() != null && !vo.getComments().isEmpty()) {
                tab.addTab(GeneralUtil.getString("General.Comments"), new JScrollPane(txtComments));
                txtComments.setText(vo.getComments());
            }
            if (vo.getPrivateNotes() != null && !vo.getPrivateNotes().isEmpty()) {
                tab.addTab(GeneralUtil.getString("General.PrivateNotes"), new JScrollPane(txtPrivateNotes));
                txtPrivateNotes.setText(vo.getPrivateNotes());
            }
            // The listener reacts to every tab switch, but the client-property flags limit each
            // server call to the first selection of that tab.
            tab.addChangeListener(new ChangeListener() {

                @Override
                public void stateChanged(ChangeEvent e) { 
                    Collection<TransferShipperListResult> tsItems;
                    Collection<TransferReceiverItemListResult> trItems;
                    try {
                        // Index 1 is the shipper tab.
                        if (tab.getSelectedIndex() == 1) {
                            // A missing property means this tab has not loaded yet. The flag is
                            // set only after installTableData succeeds, so a failed call leaves it
                            // unset and the next selection retries.
                            Boolean b = (Boolean) tab.getClientProperty("tsInit");
                            if (b == null) {
                                tsItems = WarehouseServerActionManager.getInstance().findTransferShipperItems(vo.getTransferOrderNumber());
                                tsItemTable.installTableData(tsItems);
                                tab.putClientProperty("tsInit", true);
                            }
                        } else if(tab.getSelectedIndex() == 2) {
                            Boolean b = (Boolean) tab.getClientProperty("trInit");
                            if (b == null) {
                                trItems = WarehouseServerActionManager.getInstance().findTransferReceiverItems(vo.getTransferOrderNumber());
                                trItemTable.installTableData(trItems);
                                tab.putClientProperty("trInit", true);
                            }
                        }
                    } catch (final ServerActionException ex) {
                        // The error is shown and the flag stays unset, so reselecting the tab
                        // tries the server again.
                        ClientUtil.showException(ex);
                    }
                }
            });
        }
    }

}
