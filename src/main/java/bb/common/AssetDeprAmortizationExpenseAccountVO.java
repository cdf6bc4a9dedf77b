/*
 * Pairs an amortization expense account with a primitive double percent, which reads as 0 when
 * never assigned.
 */
package bb.common;

import java.io.Serializable;

public class AssetDeprAmortizationExpenseAccountVO extends VO implements Serializable {

    private String amortizationExpenseAccount;
    private double percent;

    public String getAmortizationExpenseAccount() {
        return amortizationExpenseAccount;
    }

    public double getPercent() {
        return percent;
    }
}
