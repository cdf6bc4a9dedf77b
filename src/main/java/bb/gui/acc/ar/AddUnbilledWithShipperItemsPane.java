/*
 * Unbilled variant of the shipper-item pane. Its constructor switches on unbilled mode, so no
 * prepayment lookup runs, and findShippers() queries findShipperWithItemsWithOutUnbilled with the
 * same captured filters.
 */
package bb.gui.acc.ar;

import bb.common.ShipperVO;
import bb.gui.acc.AccountingUtil;
import bb.gui.server.AccountingServerActionManager;

import java.util.Collection;

public class AddUnbilledWithShipperItemsPane extends AddARWithShipperItemsPane {

    /**
     * constructor
     */
    public AddUnbilledWithShipperItemsPane() {
        super(true);
    }

    /**
     * <Method>  findShippers
     * @return Collection
     * @throws Exception
     */
    @Override
    protected Collection<ShipperVO> findShippers() throws Exception {
        // This server query takes no empty-string argument; the remaining arguments are the same
        // as in the parent pane.
        return AccountingServerActionManager.getInstance().findShipperWithItemsWithOutUnbilled(id, shippedBy, salesMan, currency,
                dateFrom, dateTo, 0, Integer.MAX_VALUE);

    }


    /**
     * getAddTitle
     * @return String
     */
    public static String getAddTitle() {
        return AccountingUtil.getString("AddARWithShipperItemsPane.AddUnbilledWithShipperItems");
    }

}
