/*
 * Holds one line of a return to a vendor: the part and its identity fields, quantities, unit cost,
 * discount and tax rates, the ap money breakdown, dates, status, notes and a set of related
 * manufacturer entries. It only stores values, and every amount is set from outside. Identity
 * rests on pk alone: equals, hashCode, toString and uniqueStr all read it, so two items with
 * different field values but the same pk count as equal. Defaults are empty strings, zero amounts,
 * "NOT APPROVED", "00", and whatever BB2TimeFactory.getBB2Time() returns when the instance is
 * built.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Serializable, so every field's value must be serializable too; the String, BigDecimal, Date and
 * HashSet fields are, and the set's elements must be as well.
 */
public class ReturnToVendorItemVO extends VO implements Serializable {

	/**
	 * This is the only field used by equals, hashCode, toString and uniqueStr. It stays null until
	 * setPk is called, and two items whose pk is null compare equal because EqualsBuilder treats
	 * two nulls as equal.
	 */
	private ReturnToVendorItemPK pk;
	
	// Vendor P/I
	private String pi = ""; 
	
	/**
	 * None of the ap amounts is derived here; each setter stores whatever it is given. So apSub
	 * minus apDisc matching apNet (for example 30 minus 3 giving 27) holds only if the caller
	 * keeps it so.
	 */
	private BigDecimal apSub = BigDecimal.ZERO ; // same as item total price before Discount and Tax
	private BigDecimal apDisc = BigDecimal.ZERO; // Discount amount
	private BigDecimal apNet = BigDecimal.ZERO; // item total price after Discount
	private BigDecimal apRcvd = BigDecimal.ZERO; // Usually set to 0.00
	private BigDecimal apOpen = BigDecimal.ZERO; // See table "PO Invoice Detail (POID)"
	private BigDecimal apTax = BigDecimal.ZERO; // Item VAT amount
	private BigDecimal apTotal = BigDecimal.ZERO; // item total price with VAT
	
	// Ref Doc. #1   
	private String refDoc1 = ""; 
	
	// Ref Doc. #2  
	private String refDoc2 = ""; 
	
	// NCR#    
	private String ncrNumber = ""; 
	
	
	
	//Change Order
	private String changeOrder="00";
	//QR#    
	private String qr = ""; 
	//Status
	private String status = "NOT APPROVED"; 
	//Accepted
	private Date accepted = BB2TimeFactory.getBB2Time(); 
	//Accepted By
	private String acceptedBy = ""; 
	//Delivery
	private Date delivery = BB2TimeFactory.getBB2Time(); 
	//Del(ay)
	private int delay = 0; 
	//Priority
	private String priority = "";
	//Original
	private Date original = BB2TimeFactory.getBB2Time(); 
	//Actual
	private Date actual = BB2TimeFactory.getBB2Time(); 
	//Locate 
	private String locate = "";
	//Ship Via
	private String shipVia = "";
	//Part #		
	private String partNumber = ""; 
	//Part Type
	private String partType = ""; 
	//From
	private String partFrom = ""; 
	//Model #
	private String modelNumber = ""; 
	//Revision
	private String revision = ""; 
	//Dwg. #
	private String dwg = ""; 
	//Quantity
	private BigDecimal quantity = BigDecimal.ZERO; 
	//Ship Qty
	private BigDecimal ship = BigDecimal.ZERO; 
	//Received Qty
	private BigDecimal receivedQty = BigDecimal.ZERO; 
	//HQA
	private BigDecimal hqa = BigDecimal.ZERO;
	//Cost per unit
	private BigDecimal costPerUnit = BigDecimal.ZERO ; 
	//Unit 
	private String unit = ""; 
	//Disc. %
	private BigDecimal discount = BigDecimal.ZERO; //10.00% -> 10
	//Tax %
	private BigDecimal taxRate = BigDecimal.ZERO; //10.00% -> 10
	//Part Desc.
	private String description = ""; 
	//Mfg.
	private String changeMfg="";
	/**
	 * Stored apart from changeMfg; the two setters are independent, so updating one leaves the
	 * other unchanged.
	 */
	private String mfg = ""; 
	//MPN 
	private String mpn = "";
	//SO Item Comments   
	private String itemComments = "";
	//SO Item Private Notes    
	private String itemPrivateNotes = ""; 
	
	/**
	 * poUnit and poUnitQty sit beside unit and quantity with no conversion between the two pairs,
	 * so a caller that changes one pair must update the other itself.
	 */
	private String poUnit = ""; 
	private BigDecimal poUnitQty = BigDecimal.ZERO; 
	
	/**
	 * A raw Set: any object can be added, and readers must cast what they take out. It starts as
	 * an empty HashSet, but its setter stores whatever it is given, including null.
	 */
	private Set returnToVendorItemManufacturer = new HashSet();
	
	/**
	 * Kept beside apTotal with no rule here linking the two values.
	 */
	private BigDecimal itemGrandTotal=BigDecimal.ZERO;

	public ReturnToVendorItemPK getPk() {
		return pk;
	}

	/**
	 * Set the key before storing the item in a HashSet or using it as a HashMap key. Changing pk
	 * afterwards changes hashCode, so the collection would no longer find the item.
	 */
	public void setPk(ReturnToVendorItemPK pk) {
		this.pk = pk;
	}

	public String getPi() {
		return pi;
	}

	public void setPi(String pi) {
		this.pi = pi;
	}

	public BigDecimal getApSub() {
		return apSub;
	}

	public void setApSub(BigDecimal apSub) {
		this.apSub = apSub;
	}
	public BigDecimal getApDisc() {
		return apDisc;
	}

	public void setApDisc(BigDecimal apDisc) {
		this.apDisc = apDisc;
	}
	public BigDecimal getApNet() {
		return apNet;
	}

	public void setApNet(BigDecimal apNet) {
		this.apNet = apNet;
	}
	
	public BigDecimal getApRcvd() {
		return apRcvd;
	}

	public void setApRcvd(BigDecimal apRcvd) {
		this.apRcvd = apRcvd;
	}
	
	public BigDecimal getApOpen() {
		return apOpen;
	}

	public void setApOpen(BigDecimal apOpen) {
		this.apOpen = apOpen;
	}

	public BigDecimal getApTax() {
		return apTax;
	}

	public void setApTax(BigDecimal apTax) {
		this.apTax = apTax;
	}

	public BigDecimal getApTotal() {
		return apTotal;
	}

	public void setApTotal(BigDecimal apTotal) {
		this.apTotal = apTotal;
	}
	
	public String getRefDoc1() {
		return refDoc1;
	}

	public void setRefDoc1(String refDoc1) {
		this.refDoc1 = refDoc1;
	}

	public String getRefDoc2() {
		return refDoc2;
	}

	public void setRefDoc2(String refDoc2) {
		this.refDoc2 = refDoc2;
	}

	public String getChangeOrder() {
		return changeOrder;
	}

	public void setChangeOrder(String changeOrder) {
		this.changeOrder = changeOrder;
	}

	public String getQr() {
		return qr;
	}

	public void setQr(String qr) {
		this.qr = qr;
	}
	public String getStatus() {
		return status;
	}

	/**
	 * Accepts any string; nothing checks it against the starting "NOT APPROVED" or any other
	 * value.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Date is mutable and is returned by reference, so a caller that changes the returned object
	 * changes this item's date too. The same holds for delivery, original and actual.
	 */
	public Date getAccepted() {
		return accepted;
	}

	public void setAccepted(Date accepted) {
		this.accepted = accepted;
	}

	public String getAcceptedBy() {
		return acceptedBy;
	}

	public void setAcceptedBy(String acceptedBy) {
		this.acceptedBy = acceptedBy;
	}

	public Date getDelivery() {
		return delivery;
	}

	public void setDelivery(Date delivery) {
		this.delivery = delivery;
	}

	public int getDelay() {
		return delay;
	}

	/**
	 * Plain int, starting at 0; it is not computed from delivery, original or actual here.
	 */
	public void setDelay(int delay) {
		this.delay = delay;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public Date getOriginal() {
		return original;
	}

	public void setOriginal(Date original) {
		this.original = original;
	}

	public Date getActual() {
		return actual;
	}

	public void setActual(Date actual) {
		this.actual = actual;
	}

	public String getLocate() {
		return locate;
	}

	public void setLocate(String locate) {
		this.locate = locate;
	}

	public String getShipVia() {
		return shipVia;
	}

	public void setShipVia(String shipVia) {
		this.shipVia = shipVia;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public String getModelNumber() {
		return modelNumber;
	}

	public void setModelNumber(String modelNumber) {
		this.modelNumber = modelNumber;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public String getDwg() {
		return dwg;
	}

	public void setDwg(String dwg) {
		this.dwg = dwg;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getShip() {
		return ship;
	}

	public void setShip(BigDecimal ship) {
		this.ship = ship;
	}

	public BigDecimal getReceivedQty() {
		return receivedQty;
	}

	public void setReceivedQty(BigDecimal receivedQty) {
		this.receivedQty = receivedQty;
	}

	public BigDecimal getHqa() {
		return hqa;
	}

	public void setHqa(BigDecimal hqa) {
		this.hqa = hqa;
	}
	
	public BigDecimal getCostPerUnit() {
		return costPerUnit;
	}

	public void setCostPerUnit(BigDecimal costPerUnit) {
		this.costPerUnit = costPerUnit;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	/**
	 * Per the field's note, a percent is held as a whole number: 12.5 means 12.5%, not 0.125.
	 */
	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	/**
	 * Same scale as discount: 10 stands for 10%.
	 */
	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getChangeMfg() {
		return changeMfg;
	}

	public void setChangeMfg(String changeMfg) {
		this.changeMfg = changeMfg;
	}
	
	public String getMfg() {
		return mfg;
	}

	public void setMfg(String mfg) {
		this.mfg = mfg;
	}

	public String getMpn() {
		return mpn;
	}

	public void setMpn(String mpn) {
		this.mpn = mpn;
	}

	public String getItemComments() {
		return itemComments;
	}

	public void setItemComments(String itemComments) {
		this.itemComments = itemComments;
	}

	public String getItemPrivateNotes() {
		return itemPrivateNotes;
	}

	public void setItemPrivateNotes(String itemPrivateNotes) {
		this.itemPrivateNotes = itemPrivateNotes;
	}

	public String getNcrNumber() {
		return ncrNumber;
	}

	public void setNcrNumber(String ncrNumber) {
		this.ncrNumber = ncrNumber;
	}

	/**
	 * Render as String for log message
	 */
	@Override
	public String toString() {
		// Only pk is printed, so two items that share a key print the same text even when other
		// fields differ.
		return new ToStringBuilder(this).append("pk", getPk()).toString();
	}

	/**
	 * Verify equivalency for VO
	 * 
	 * @param other
	 *            is being compared
	 * 
	 * @return True if the primary keys are equal
	 */
	@Override
	public boolean equals(Object other) {
		// The instanceof test also returns false for null, so no separate null check is needed. An
		// instance of a subclass also passes this test.
		if (!(other instanceof ReturnToVendorItemVO)) {
			return false;
		}
		ReturnToVendorItemVO castOther = (ReturnToVendorItemVO) other;
		// Uses the pk's own equals; no other field is compared.
		return new EqualsBuilder().append(this.getPk(), castOther.getPk())
				.isEquals();
	}

	/**
	 * Generate hash code for VO
	 * 
	 * @return hash code
	 */
	@Override
	public int hashCode() {
		// Built from pk alone, which keeps it consistent with equals. A null pk still gives a
		// fixed hash value.
		return new HashCodeBuilder().append(getPk()).toHashCode();
	}

	@Override
	public String uniqueStr() {
		// Yields the class name, "#" and the pk's text. With a null pk this is
		// "bb.common.ReturnToVendorItemVO#null", because string concatenation turns null into
		// "null".
		return getClass().getName() + "#" + getPk();
	}

	
	public String getPoUnit() {
		return poUnit;
	}

	public void setPoUnit(String poUnit) {
		this.poUnit = poUnit;
	}

	public BigDecimal getPoUnitQty() {
		return poUnitQty;
	}

	public void setPoUnitQty(BigDecimal poUnitQty) {
		this.poUnitQty = poUnitQty;
	}

	/**
	 * Returns the live set, not a copy, so adding to or removing from it changes this item
	 * directly.
	 */
	public Set getReturnToVendorItemManufacturer() {
		return returnToVendorItemManufacturer;
	}

	public void setReturnToVendorItemManufacturer(
			Set returnToVendorItemManufacturer) {
		this.returnToVendorItemManufacturer = returnToVendorItemManufacturer;
	}

	public BigDecimal getItemGrandTotal() {
		return itemGrandTotal;
	}

	public void setItemGrandTotal(BigDecimal itemGrandTotal) {
		this.itemGrandTotal = itemGrandTotal;
	}


	
}
