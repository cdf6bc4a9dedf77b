package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class CycleCountAgent implements Serializable {

    private BigDecimal physicalCount;
    private String location;
    private CycleCountPK pk;

    public void setPhysicalCount(BigDecimal physicalCount) {
        this.physicalCount = physicalCount;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPk(CycleCountPK pk) {
        this.pk = pk;
    }
}
