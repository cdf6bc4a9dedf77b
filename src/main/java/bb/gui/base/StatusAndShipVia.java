/*
 * Pairs an order status with a ship-via value; toString renders both as a three-line centred HTML
 * label.
 */
package bb.gui.base;

import bb.gui.StringUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.sales.SalesUtil;

public class StatusAndShipVia {
    private String status;

    private String shipVia;

    public StatusAndShipVia(String status, String shipVia) {
        this.status = status;
        this.shipVia = shipVia;
    }

    public String getShipVia() {
        return shipVia;
    }

    public void setShipVia(String shipVia) {
        this.shipVia = shipVia;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String toString() {
        // The status becomes a translation key with its spaces and slashes removed, e.g. "On
        // Hold/Open" gives "GeneralStatusComboBox.OnHoldOpen". The middle line is the ship-via
        // caption with its last colon removed.
        String t = "GeneralStatusComboBox." + status.replaceAll(" ", "").replaceAll("/", "");
        return "<html><center>"+BB2Translator.getString(t)+"<br>"+StringUtil.removeLastColon(SalesUtil.getString("UWQuoteGeneralPane.ShipVia"))+"<br>"+shipVia;
    }
}
