/*
 * Holds qtyInSip for a part, with the PackingBoxItemPK of the packing box item it refers to.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class BB2PartInSipItemResult implements Serializable {

    private BigDecimal qtyInSip;
    private PackingBoxItemPK packBoxItemPk;

    public BigDecimal getQtyInSip() {
        return qtyInSip;
    }

    public PackingBoxItemPK getPackBoxItemPk() {
        return packBoxItemPk;
    }
}
