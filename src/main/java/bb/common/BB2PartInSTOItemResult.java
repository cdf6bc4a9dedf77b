/*
 * Describes a part on an STO item: the TransferShipperItemPK key, quantity, to-address id, ship
 * date and status. All are read through getters and are null when unset.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class BB2PartInSTOItemResult implements Serializable {

    private TransferShipperItemPK pk;
    private BigDecimal qty;
    private String toAddressId;
    private Date shipDate;
    private String status;

    public TransferShipperItemPK getPk() {
        return pk;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public String getToAddressId() {
        return toAddressId;
    }

    public Date getShipDate() {
        return shipDate;
    }

    public String getStatus() {
        return status;
    }
}
