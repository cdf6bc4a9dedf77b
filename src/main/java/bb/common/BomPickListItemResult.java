package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class BomPickListItemResult implements Serializable {

    private PartPK partPk;
    private String partFrom;
    private BigDecimal qtyRequested;
    private String bom;

    public PartPK getPartPk() {
        return partPk;
    }

    public String getPartFrom() {
        return partFrom;
    }

    public BigDecimal getQtyRequested() {
        return qtyRequested;
    }

    public String getBom() {
        return bom;
    }
}
