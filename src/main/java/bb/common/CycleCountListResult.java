package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class CycleCountListResult implements Serializable {

    private BigDecimal diffcount;
    private BigDecimal avgCost;
    private String partNumber;
    private String partType;
    private String newLocation;
    private BigDecimal newOnhand;
    private CycleCountPK pk;
    private String location;

    public BigDecimal getDiffcount() {
        return diffcount;
    }

    public BigDecimal getAvgCost() {
        return avgCost;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getPartType() {
        return partType;
    }

    public String getNewLocation() {
        return newLocation;
    }

    public BigDecimal getNewOnhand() {
        return newOnhand;
    }

    public CycleCountPK getPk() {
        return pk;
    }

    public String getLocation() {
        return location;
    }
}
