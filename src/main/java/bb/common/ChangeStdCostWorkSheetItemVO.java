/*
 * Holds one part's line on a standard-cost change worksheet: its composite key, current standard
 * cost, average cost, proposed new standard cost, on-hand amount, variance percent, make-or-buy
 * flag and description. Every field has a getter and a setter, and nothing is derived here. As a
 * result, variancePercent is not recomputed when stdCost or newStdCost changes, and whoever sets
 * the costs must set it as well.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class ChangeStdCostWorkSheetItemVO extends VO implements Serializable {

    /**
     * Identity of the line; two keys match by value through ChangeStdCostWorkSheetItemPK.equals.
     */
    private ChangeStdCostWorkSheetItemPK pk;
    private BigDecimal stdCost;
    /**
     * Kept as a free string, with no allowed values enforced here.
     */
    private String makeBuy;
    private String description;
    private BigDecimal avgCost;
    private BigDecimal newStdCost;
    private BigDecimal onHand;
    private BigDecimal variancePercent;

    public ChangeStdCostWorkSheetItemPK getPk() {
        return pk;
    }

    public void setPk(ChangeStdCostWorkSheetItemPK pk) {
        this.pk = pk;
    }

    public BigDecimal getStdCost() {
        return stdCost;
    }

    public void setStdCost(BigDecimal stdCost) {
        this.stdCost = stdCost;
    }

    public String getMakeBuy() {
        return makeBuy;
    }

    public void setMakeBuy(String makeBuy) {
        this.makeBuy = makeBuy;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getAvgCost() {
        return avgCost;
    }

    public void setAvgCost(BigDecimal avgCost) {
        this.avgCost = avgCost;
    }

    public BigDecimal getNewStdCost() {
        return newStdCost;
    }

    public void setNewStdCost(BigDecimal newStdCost) {
        this.newStdCost = newStdCost;
    }

    public BigDecimal getOnHand() {
        return onHand;
    }

    public void setOnHand(BigDecimal onHand) {
        this.onHand = onHand;
    }

    public BigDecimal getVariancePercent() {
        return variancePercent;
    }

    public void setVariancePercent(BigDecimal variancePercent) {
        this.variancePercent = variancePercent;
    }
}
