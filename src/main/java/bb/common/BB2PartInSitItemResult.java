/*
 * Holds only the PrPackingBoxItemPK key of a packing box item.
 */
package bb.common;

import java.io.Serializable;

public class BB2PartInSitItemResult implements Serializable {

    private PrPackingBoxItemPK packBoxItemPk;

    public PrPackingBoxItemPK getPackBoxItemPk() {
        return packBoxItemPk;
    }
}
