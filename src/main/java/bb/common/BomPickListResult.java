package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

public class BomPickListResult implements Serializable {

    private Collection items;
    private BillPK billPk;
    private BigDecimal quantity;
    private String description;

    public Collection getItems() {
        return items;
    }

    public BillPK getBillPk() {
        return billPk;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public String getDescription() {
        return description;
    }
}
