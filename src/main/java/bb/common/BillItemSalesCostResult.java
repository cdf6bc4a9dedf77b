/*
 * Holds one bill item's sales and cost figures: its key, quantity, spare-part marker, unit list
 * price, average and standard costs, the part's manufacturers and three total fields. Every
 * numeric field starts at zero and the manufacturer list starts empty, so a new object reads as
 * zero-valued rather than null. No method here computes the totals from the quantity and unit
 * values, so whoever fills the object must set them.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BillItemSalesCostResult extends PartBasicInfo implements Serializable{
	
	private BillItemPK billItemPk;
	
	/**
	 * Starts as an empty string, so getSalesable returns "" rather than null until a value is set.
	 */
	private String salesable = "";
	
	private BigDecimal qty = BigDecimal.ZERO;
		
	private String sparePart;
	
	private BigDecimal listPrice = BigDecimal.ZERO;
	
	private BigDecimal averageCost = BigDecimal.ZERO;
	
	private BigDecimal standardCost = BigDecimal.ZERO;
	
	/**
	 * The setter stores the given list itself and the getter returns that same list, so changes a
	 * caller makes to it show up in this object.
	 */
	private List<PartManufacturerVO> partManufacturer = new ArrayList<PartManufacturerVO>();
	
	/**
	 * The totals are not derived from qty or the unit prices anywhere in this class; they stay
	 * zero until their setters are called.
	 */
	private BigDecimal totalListPrice = BigDecimal.ZERO;
	
	private BigDecimal totalStdCost = BigDecimal.ZERO;
	
	private BigDecimal totalAvgCost = BigDecimal.ZERO;
	
	/**
	 * @return the sparePart
	 */
	public String getSparePart() {
		return sparePart;
	}
	/**
	 * @param sparePart the sparePart to set
	 */
	public void setSparePart(String sparePart) {
		this.sparePart = sparePart;
	}
	public void setSalesable(String salesable) {
		this.salesable = salesable;
	}
	public void setBillItemPk(BillItemPK billItemPk) {
		this.billItemPk = billItemPk;
	}
	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}
	/**
	 * hold, bill and description are not declared in this class, so these accessors read and write
	 * fields inherited from PartBasicInfo.
	 */
	public void setHold(String hold) {
		this.hold = hold;
	}
	public void setBill(String bill) {
		this.bill = bill;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getSalesable() {
		return salesable;
	}		
	public BillItemPK getBillItemPk() {
		return billItemPk;
	}
	public BigDecimal getQty() {
		return qty;
	}
	public String getHold() {
		return hold;
	}
	public String getBill() {
		return bill;
	}
	public String getDescription() {
		return description;
	}
	
	/**
	 * @return the averageCost
	 */
	public BigDecimal getAverageCost() {
		return averageCost;
	}
	/**
	 * @param averageCost the averageCost to set
	 */
	public void setAverageCost(BigDecimal averageCost) {
		this.averageCost = averageCost;
	}
	/**
	 * @return the listPrice
	 */
	public BigDecimal getListPrice() {
		return listPrice;
	}
	/**
	 * @param listPrice the listPrice to set
	 */
	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}
	/**
	 * @return the standardCost
	 */
	public BigDecimal getStandardCost() {
		return standardCost;
	}
	/**
	 * @param standardCost the standardCost to set
	 */
	public void setStandardCost(BigDecimal standardCost) {
		this.standardCost = standardCost;
	}
	/**
	 * @return the partManufacturer
	 */
	public List<PartManufacturerVO> getPartManufacturer() {
		return partManufacturer;
	}
	/**
	 * @param partManufacturer the partManufacturer to set
	 */
	public void setPartManufacturer(List<PartManufacturerVO> partManufacturer) {
		this.partManufacturer = partManufacturer;
	}
	public BigDecimal getTotalListPrice() {
		return totalListPrice;
	}
	public void setTotalListPrice(BigDecimal totalListPrice) {
		this.totalListPrice = totalListPrice;
	}
	public BigDecimal getTotalStdCost() {
		return totalStdCost;
	}
	public void setTotalStdCost(BigDecimal totalStdCost) {
		this.totalStdCost = totalStdCost;
	}
	public BigDecimal getTotalAvgCost() {
		return totalAvgCost;
	}
	public void setTotalAvgCost(BigDecimal totalAvgCost) {
		this.totalAvgCost = totalAvgCost;
	}	
	
}
