package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * The standard and rolled-up costs of every part in a bill's tree, by part key.
 */
public class BOMTreeRollUPMap implements Serializable {

    private LinkedHashMap<PartPK, BigDecimal> stdCosts = new LinkedHashMap<PartPK, BigDecimal>();

    private LinkedHashMap<PartPK, BigDecimal> rollUPCosts = new LinkedHashMap<PartPK, BigDecimal>();

    /**
     * The parts of the tree, in the order they were added.
     */
    public Iterator<PartPK> getPartPKs() {
        return stdCosts.keySet().iterator();
    }

    public BigDecimal getStdCost(PartPK partPK) {
        return stdCosts.get(partPK);
    }

    public BigDecimal getRollUPCost(PartPK partPK) {
        return rollUPCosts.get(partPK);
    }
}
