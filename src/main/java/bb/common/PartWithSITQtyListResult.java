/*
 * Carries one listing row of a part's on-hand and in-SIT quantities, costs and list price, plus
 * the RefdocVO records attached to it. The ORDER_BY constants give sort expressions over the
 * aliases ps and pt; quantity sorting uses pt.shipInProcessQty. Every field except refDocDetails
 * starts null. Accessors store and return values unchanged.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class PartWithSITQtyListResult implements Serializable
{
	/**
	 * Sorts part numbers through ps and description through ps, while the quantities, costs and
	 * price sort through pt.
	 */
	public static final String ORDER_BY_PARTPK = "ps.pk.partNumber";
	public static final String ORDER_BY_ONHAND = "pt.onhand";
	public static final String ORDER_BY_SHIPINPROCESSQTY = "pt.shipInProcessQty";
	public static final String ORDER_BY_AVGCOST = "pt.averageCost";
	public static final String ORDER_BY_STDCOST = "pt.standardCost";
	public static final String ORDER_BY_LISTPRICE = "pt.listPrice";
	public static final String ORDER_BY_DESCRIPTION = "ps.description";

	private PartPK partPk;
	private String description;
	private BigDecimal onHand;
	/**
	 * Filled only through setInSITQty. No ORDER_BY constant names this field; the quantity sort
	 * key is pt.shipInProcessQty.
	 */
	private BigDecimal inSITQty;
	private BigDecimal avgCost;
	private BigDecimal stdCost;
	private BigDecimal listPrice;
	private String partFrom;
	/**
	 * Starts as an empty set, so a row with no documents iterates safely. The setter swaps in the
	 * caller's reference and may store null.
	 */
	private Set<RefdocVO> refDocDetails = new HashSet<RefdocVO>();

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setAvgCost(BigDecimal avgCost)
	{
		this.avgCost = avgCost;
	}

	public void setPartFrom(String partFrom)
	{
		this.partFrom = partFrom;
	}

	public void setRefDocDetails(Set<RefdocVO> refDocDetails)
	{
		this.refDocDetails = refDocDetails;
	}

	public String getDescription()
	{
		return description;
	}

	public BigDecimal getAvgCost()
	{
		return avgCost;
	}

	public String getPartFrom()
	{
		return partFrom;
	}

	public Set<RefdocVO> getRefDocDetails()
	{
		return refDocDetails;
	}

	public BigDecimal getOnHand()
	{
		return onHand;
	}

	public void setOnHand(BigDecimal onHand)
	{
		this.onHand = onHand;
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

	public BigDecimal getListPrice()
	{
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice)
	{
		this.listPrice = listPrice;
	}

	public BigDecimal getInSITQty()
	{
		return inSITQty;
	}

	public void setInSITQty(BigDecimal inSITQty)
	{
		this.inSITQty = inSITQty;
	}

}
