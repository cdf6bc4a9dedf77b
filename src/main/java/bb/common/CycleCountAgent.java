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

    /**
     * Agents for the same count (pk) are equal: a window keeps one agent for each count edited.
     */
    public boolean equals(Object other) {
        return other instanceof CycleCountAgent && pk != null && pk.equals(((CycleCountAgent) other).pk);
    }

    public int hashCode() {
        return pk == null ? 0 : pk.hashCode();
    }
}
