/*
 * Groups six totals for a cycle count list: on-hand quantity and cost for the system, new and
 * variance figures. The class offers getters only; each total is a BigDecimal that reads null
 * until assigned.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class CycleCountListTotalResult implements Serializable {

    private BigDecimal totSystemOnhand;
    private BigDecimal totSystemCost;
    private BigDecimal totNewOnhand;
    private BigDecimal totNewCost;
    private BigDecimal totVarOnhand;
    private BigDecimal totVarCost;

    public BigDecimal getTotSystemOnhand() {
        return totSystemOnhand;
    }

    public BigDecimal getTotSystemCost() {
        return totSystemCost;
    }

    public BigDecimal getTotNewOnhand() {
        return totNewOnhand;
    }

    public BigDecimal getTotNewCost() {
        return totNewCost;
    }

    public BigDecimal getTotVarOnhand() {
        return totVarOnhand;
    }

    public BigDecimal getTotVarCost() {
        return totVarCost;
    }
}
