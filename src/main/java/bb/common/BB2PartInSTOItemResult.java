package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class BB2PartInSTOItemResult implements Serializable {

    private BigDecimal qty;

    public BigDecimal getQty() {
        return qty;
    }
}
