/*
 * Carries one row of an excess-inventory listing, together with sort expressions for the query
 * that produces these rows. The ORDER_BY constants are query expressions over the aliases pt and
 * ps. The three computed sorts treat excess as onhand plus onOrderQty minus onDemandQty, and the
 * two total-cost sorts multiply a cost by that excess. The object never derives its own values:
 * excessiveQty and the two totals are stored exactly as set, and every field is null until
 * assigned.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PartWithExcessiveInventoryListResult implements Serializable
{

	/**
	 * Unlike the two other list results below, which sort part numbers through ps, this one sorts
	 * through the pt alias.
	 */
	public static final String ORDER_BY_PARTPK = "pt.pk.partNumber";
	public static final String ORDER_BY_ONHAND = "pt.onhand";
	public static final String ORDER_BY_ONORDER = "pt.onOrderQty";
	public static final String ORDER_BY_ONDEMAND = "pt.onDemandQty";
	public static final String ORDER_BY_MINQTY = "pt.minQty";
	public static final String ORDER_BY_MAXQTY = "pt.maxQty";
	public static final String ORDER_BY_YRQTY = "pt.yearUsage";
	public static final String ORDER_BY_QRQTY = "pt.quarterUsage";
	public static final String ORDER_BY_AVGCOST = "pt.averageCost";
	public static final String ORDER_BY_STDCOST = "pt.standardCost";
	public static final String ORDER_BY_DESCRIPTION = "ps.description";
	/**
	 * Example: onhand 10, onOrderQty 5 and onDemandQty 8 give an excess of 7. With an averageCost
	 * of 2.50, the row sorts by 17.50. A negative excess makes the product negative, so shortage
	 * rows sort below rows with no excess.
	 */
	public static final String ORDER_BY_EXCESSIVETOTALAVGCOST = "pt.averageCost*(pt.onhand+pt.onOrderQty-pt.onDemandQty)";
	public static final String ORDER_BY_EXCESSIVETOTALSTDCOST = "pt.standardCost*(pt.onhand+pt.onOrderQty-pt.onDemandQty)";
	/**
	 * The same difference used inside the two total-cost expressions, without the cost factor.
	 */
	public static final String ORDER_BY_EXCESSIVEQTY = "pt.onhand+pt.onOrderQty-pt.onDemandQty";

	private PartPK partPk;
	private String partFrom;
	private String description;
	private BigDecimal onHand;
	private BigDecimal onOrder;
	private BigDecimal onDemand;
	private BigDecimal excessiveQty;
	private BigDecimal minQty;
	private BigDecimal maxQty;
	private BigDecimal yrQty;
	private BigDecimal qrQty;
	private BigDecimal avgCost;
	private BigDecimal stdCost;
	private BigDecimal excessiveTotalAvgCost;
	private BigDecimal excessiveTotalStdCost;
	
	

	/**
	 * The explicit super() only reaches Object; the new object starts with every field null.
	 */
	public PartWithExcessiveInventoryListResult()
	{
		super();

	}


	public String getPartFrom()
	{
		return partFrom;
	}






	public String getDescription()
	{
		return description;
	}






	/**
	 * Returns the stored value as set. It is not recomputed from onHand, onOrder and onDemand, so
	 * it can disagree with them if the caller sets inconsistent numbers.
	 */
	public BigDecimal getExcessiveQty()
	{
		return excessiveQty;
	}






	public BigDecimal getMinQty()
	{
		return minQty;
	}






	public BigDecimal getYrQty()
	{
		return yrQty;
	}






	public BigDecimal getQrQty()
	{
		return qrQty;
	}






	public BigDecimal getAvgCost()
	{
		return avgCost;
	}






	public void setPartFrom(String partFrom)
	{
		this.partFrom = partFrom;
	}






	public void setDescription(String description)
	{
		this.description = description;
	}






	public BigDecimal getOnDemand()
	{
		return onDemand;
	}






	public void setOnDemand(BigDecimal onDemand)
	{
		this.onDemand = onDemand;
	}






	public BigDecimal getOnHand()
	{
		return onHand;
	}






	public void setOnHand(BigDecimal onHand)
	{
		this.onHand = onHand;
	}






	public BigDecimal getOnOrder()
	{
		return onOrder;
	}






	public void setOnOrder(BigDecimal onOrder)
	{
		this.onOrder = onOrder;
	}






	public void setExcessiveQty(BigDecimal excessiveQty)
	{
		this.excessiveQty = excessiveQty;
	}






	public void setMinQty(BigDecimal minQty)
	{
		this.minQty = minQty;
	}






	public void setYrQty(BigDecimal yrQty)
	{
		this.yrQty = yrQty;
	}






	public void setQrQty(BigDecimal qrQty)
	{
		this.qrQty = qrQty;
	}






	public void setAvgCost(BigDecimal avgCost)
	{
		this.avgCost = avgCost;
	}


	/**
	 * Stored as set, not calculated from avgCost and excessiveQty inside this class.
	 */
	public BigDecimal getExcessiveTotalAvgCost()
	{
		return excessiveTotalAvgCost;
	}

	public void setExcessiveTotalAvgCost(BigDecimal excessiveTotalAvgCost)
	{
		this.excessiveTotalAvgCost = excessiveTotalAvgCost;
	}

	public BigDecimal getExcessiveTotalStdCost()
	{
		return excessiveTotalStdCost;
	}

	public void setExcessiveTotalStdCost(BigDecimal excessiveTotalStdCost)
	{
		this.excessiveTotalStdCost = excessiveTotalStdCost;
	}

	public PartPK getPartPk()
	{
		return partPk;
	}

	public void setPartPk(PartPK partPk)
	{
		this.partPk = partPk;
	}

	public BigDecimal getStdCost()
	{
		return stdCost;
	}

	public void setStdCost(BigDecimal stdCost)
	{
		this.stdCost = stdCost;
	}

	public BigDecimal getMaxQty()
	{
		return maxQty;
	}

	/**
	 * Assigns without a this prefix, since the parameter name differs from the field.
	 */
	public void setMaxQty(BigDecimal bigDecimal)
	{
		maxQty = bigDecimal;
	}

}
