/*
 * One line of a BOM standard-cost roll-up worksheet: a bill key, its description, its standard,
 * average and rolled-up costs, its quantity on hand and an int level.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class RollUpBomStdCostWorkSheetItemVO extends VO implements Serializable {

	/**
	 * Not used by equals or hashCode, unlike pk.
	 */
	private Long ii;
	private BillPK pk;
	private String description;
	private BigDecimal stdCost;
	private BigDecimal avgCost;
	private BigDecimal rollUpCost;
	private BigDecimal onHand;
	private int level;

	public Long getIi() {
		return ii;
	}

	public BillPK getPk() {
		return pk;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public BigDecimal getRollUpCost() {
		return rollUpCost;
	}

	public BigDecimal getOnHand() {
		return onHand;
	}

	public int getLevel() {
		return level;
	}

	/**
	 * Lines compare by bill key alone, so two lines with the same key but different levels or
	 * costs count as one in a hash set.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof RollUpBomStdCostWorkSheetItemVO) ) return false;
		RollUpBomStdCostWorkSheetItemVO castOther = (RollUpBomStdCostWorkSheetItemVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
