/*
 * Search pane that lists the open sales order items for one address, filtered by a ship-via text
 * the user types. The address id is fixed at construction. getSearchResultUI returns a paged
 * SalesOrderItemListUI whose count and page queries go to the sales server with that address id
 * and ship-via.
 */
package bb.gui.sales.so;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.SearchActionPane;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.VerticalLayout;

import java.awt.Dimension;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class SalesOrderSearchOpenSoByShipViaPane extends SearchActionPane {

    private String addressId = null;
    VerticalLayout layout = new VerticalLayout(3);
    JLabel lbShipVia = new JLabel(SalesUtil.getString("SalesOrderSearchOpenSoByShipViaPane.ShipVia"));
    JTextField txtShipVia = new JTextField("");

    SalesOrderSearchOpenSoByShipViaPane(String addressId) {
        this.addressId = addressId;
        init();
    }

    public void init() {
        setLayout(layout);
        txtShipVia.setPreferredSize(new Dimension(120, 22));
        add(lbShipVia, null);
        add(txtShipVia, null);
    }

    @Override
    public ClientUI getSearchResultUI() {
        // Read and trimmed once into a final local, so every later count and page query of the
        // returned list uses this value even if the text field changes afterwards.
        final String shipVia = txtShipVia.getText().trim();
        SalesOrderItemListUI ui = new SalesOrderItemListUI() {

            @Override
            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance().getAllOpenSoItemsCountByAddressIdandShipVia(SalesOrderSearchOpenSoByShipViaPane.this.addressId, shipVia);
            }

            @Override
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                // firstIndex and length come from the list UI's paging and are passed through
                // unchanged.
                return SalesServerActionManager.getInstance().findAllOpenSoItemsByAddressIdandShipVia(SalesOrderSearchOpenSoByShipViaPane.this.addressId, shipVia, firstIndex, length);
            }
        };
        // The title and header use the same message, filled with the address id first and then the
        // ship-via.
        ui.setTitle(SalesUtil.getString("SalesOrderSearchOpenSoByShipViaPane.ShipViatitle", new String[]{addressId, shipVia}));
        ui.setHeaderTitle(SalesUtil.getString("SalesOrderSearchOpenSoByShipViaPane.ShipViatitle", new String[]{addressId, shipVia}));
        return ui;
    }

    @Override
    public String getHelpKey() {
        return ClientUtil.getClassNameWithoutPackage(this);
    }
}
