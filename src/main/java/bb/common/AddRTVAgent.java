/*
 * Carries a return-to-vendor request made of a value, a by-vendor flag and the purchase order item
 * keys, all set through setters only.
 */
package bb.common;

import java.io.Serializable;
import java.util.List;

public class AddRTVAgent implements Serializable {

    private String value;
    private boolean byVendor;
    private List<PurchaseOrderItemPK> poItemPk;

    public void setValue(String value) {
        this.value = value;
    }

    public void setByVendor(boolean byVendor) {
        this.byVendor = byVendor;
    }

    /**
     * Keeps the given list itself, so later edits by the caller show here.
     */
    public void setPoItemPk(List<PurchaseOrderItemPK> poItemPk) {
        this.poItemPk = poItemPk;
    }
}
