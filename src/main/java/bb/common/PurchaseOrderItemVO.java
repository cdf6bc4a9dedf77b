/*
 * Holds one purchase-order line as a mutable bean: money totals, quantities, dates, part and
 * manufacturer details, and three collections. Each value has a plain getter and setter with no
 * validation and no derived values. Identity rests on the pk object alone. The equals, hashCode,
 * toString and uniqueStr methods all read it through getPk, so every other field can change
 * without affecting how the item compares or is keyed. Defaults come from field initializers, so a
 * new item already carries zeros, empty strings, fixed status codes and dates from BB2TimeFactory.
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
 * No field is marked transient, so Java serialization writes every field, including the three sets
 * and whatever they hold.
 */
public class PurchaseOrderItemVO extends VO implements Serializable {

	/**
	 * The sole basis of equality and hashing. It starts null and the no-argument constructor
	 * leaves it null, so two freshly built items compare equal, because EqualsBuilder treats two
	 * nulls as equal, until each is given a pk.
	 */
	private PurchaseOrderItemPK pk;
	/**
	 * Money amounts start at BigDecimal.ZERO rather than null, so arithmetic on a new item's
	 * totals needs no null check. The setters do not re-check this, so passing null to one of them
	 * undoes it.
	 */
	private BigDecimal itemSubTotal = BigDecimal.ZERO;
	private BigDecimal  itemTotalDiscount = BigDecimal.ZERO;
	private BigDecimal  apNet = BigDecimal.ZERO;
	private BigDecimal  apReceived = BigDecimal.ZERO;
	private BigDecimal  apOpen  = BigDecimal.ZERO;
	private BigDecimal itemTotalTax  = BigDecimal.ZERO;
	private BigDecimal apTotal = BigDecimal.ZERO;
	private String referenceDoc1 = ""; 
	private String referenceDoc2 = "";
	/**
	 * Defaults to the two-character text "00" rather than to an empty string.
	 */
	private String changeOrder = "00"; 
	private String qr = "";
	/**
	 * A new item starts with the text "NOT APPROVED". setStatus stores any string without checking
	 * it against a fixed set of values.
	 */
	private String status = "NOT APPROVED";
	private String shippingStatus = "";
	/**
	 * Stays null until set, unlike dateRequired, arriveDate and original, which are filled at
	 * construction.
	 */
	private Date acceptedDate;
	private String acceptedBy = "";
	/**
	 * Each new instance calls BB2TimeFactory.getBB2Time() separately for dateRequired, arriveDate
	 * and original while its fields are initialized. These three dates therefore never start null,
	 * and they may differ slightly from each other.
	 */
	private Date dateRequired = BB2TimeFactory.getBB2Time();
	/**
	 * Stored as given. Nothing in this class computes it from dateRequired or arriveDate.
	 */
	private int delayDays = 0;
	private Date arriveDate = BB2TimeFactory.getBB2Time();
	private String priority = "";
	private Date original = BB2TimeFactory.getBB2Time();
	/**
	 * Explicitly null, so a caller can tell an item whose actual date was never recorded from one
	 * that has a date.
	 */
	private Date actual = null;
	private String locate = "";
	private String shipVia = ""; 
	private String partNumber = "" ;
	/**
	 * A new item defaults to partType "P/A" and partFrom "INVENTORY" instead of empty strings.
	 */
	private String partType = "P/A";
	private String partFrom = "INVENTORY";
	private String modelNumber = "";
	private String revision = "";
	private String dwg = ""; 
	private String traceable = "";
	/**
	 * A boxed Byte, so null (never set) stays distinct from a level of zero.
	 */
	private Byte traceableLevel = null;
	private BigDecimal quantityOrdered = BigDecimal.ZERO;
	private BigDecimal sitQty = BigDecimal.ZERO;
	private BigDecimal quantityShipped = BigDecimal.ZERO;
	private BigDecimal quantityReceived = BigDecimal.ZERO;
	private BigDecimal hqa = BigDecimal.ZERO;
	private BigDecimal costPerUnit = BigDecimal.ZERO;
	/**
	 * Kept separately from costPerUnit. This class never derives one from the other using taxRate
	 * or usePriceWithTax, so a caller that changes one must update the other itself.
	 */
	private BigDecimal costPerUnitWithTax = BigDecimal.ZERO;
	private String unit = "";
	private String poUnit = "";
	/**
	 * The only amount that starts at one instead of zero.
	 */
	private BigDecimal poUnitRate = BigDecimal.ONE;
	private BigDecimal poUnitQty = BigDecimal.ZERO;
	private BigDecimal discount = BigDecimal.ZERO;
	private BigDecimal taxRate = BigDecimal.ZERO;
 	private String description = ""; 
    /**
     * Defaults to the one-letter text "N".
     */
    private String changeMfg ="N";
    private String mfg = "";
    private String mpn ="";
    private String itemComments = "";
    private String itemPrivateNotes = "";
    private boolean usePriceWithTax = false;
    /**
     * The three sets are raw types and start as empty HashSets, so no element type is enforced at
     * compile time.
     */
    private Set purchaseOrderItemManufacturer = new HashSet();
    private Set refDocOnes = new HashSet();
    private Set refDocTwoes = new HashSet();
    private String productCode = "";
    private String commodityCode = "";
    /**
     * Left null rather than zero, so null marks a lead time that was never set.
     */
    private BigDecimal leadTime = null;
    /**
     * The only boolean field that defaults to true. usePriceWithTax and usePoUnit start false.
     */
    private boolean icrRequiredWhenReceiverNa = true; 
    private boolean usePoUnit = false; 
	/**
	 * default constructor
	 */
	public PurchaseOrderItemVO() {
	}
	
	public PurchaseOrderItemPK getPk() {
        return this.pk;
    }

    public void setPk(PurchaseOrderItemPK pk) {
        this.pk = pk;
    }

    public BigDecimal getItemSubTotal() {
		return this.itemSubTotal;
	}

	public void setItemSubTotal(BigDecimal itemSubTotal) {
		this.itemSubTotal = itemSubTotal;
	}

	public BigDecimal getItemTotalDiscount() {
		return this.itemTotalDiscount;
	}

	public void setItemTotalDiscount(BigDecimal itemTotalDiscount) {
		this.itemTotalDiscount = itemTotalDiscount;
	}

	public BigDecimal getApNet() {
		return this.apNet;
	}

	public void setApNet(BigDecimal apNet) {
		this.apNet = apNet;
	}

	public BigDecimal getApReceived() {
		return this.apReceived;
	}

	public void setApReceived(BigDecimal apReceived) {
		this.apReceived = apReceived;
	}

	public BigDecimal getApOpen() {
		return this.apOpen;
	}

	public void setApOpen(BigDecimal apOpen) {
		this.apOpen = apOpen;
	}

	public BigDecimal getItemTotalTax() {
		return this.itemTotalTax;
	}

	public void setItemTotalTax(BigDecimal itemTotalTax) {
		this.itemTotalTax = itemTotalTax;
	}

	public BigDecimal getApTotal() {
		return this.apTotal;
	}

	public void setApTotal(BigDecimal apTotal) {
		this.apTotal = apTotal;
	}

	public String getReferenceDoc1() {
		return this.referenceDoc1;
	}

	public void setReferenceDoc1(String referenceDoc1) {
		this.referenceDoc1 = referenceDoc1;
	}

	public String getReferenceDoc2() {
		return this.referenceDoc2;
	}

	public void setReferenceDoc2(String referenceDoc2) {
		this.referenceDoc2 = referenceDoc2;
	}

	public String getChangeOrder() {
		return this.changeOrder;
	}

	public void setChangeOrder(String changeOrder) {
		this.changeOrder = changeOrder;
	}

	public String getQr() {
		return this.qr;
	}

	public void setQr(String qr) {
		this.qr = qr;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getAcceptedDate() {
		return this.acceptedDate;
	}

	public void setAcceptedDate(Date acceptedDate) {
		this.acceptedDate = acceptedDate;
	}

	public String getAcceptedBy() {
		return this.acceptedBy;
	}

	public void setAcceptedBy(String acceptedBy) {
		this.acceptedBy = acceptedBy;
	}

	public Date getDateRequired() {
		return this.dateRequired;
	}

	public void setDateRequired(Date dateRequired) {
		this.dateRequired = dateRequired;
	}

	public int getDelayDays() {
		return this.delayDays;
	}

	public void setDelayDays(int delayDays) {
		this.delayDays = delayDays;
	}

	public String getPriority() {
		return this.priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public Date getOriginal() {
		return this.original;
	}

	public void setOriginal(Date original) {
		this.original = original;
	}

	public Date getActual() {
		return this.actual;
	}

	public void setActual(Date actual) {
		this.actual = actual;
	}

	public String getLocate() {
	    return this.locate;
	}

	public void setLocate(String locate) {
	    this.locate = locate;
	}

	public String getShipVia() {
		return this.shipVia;
	}

	public void setShipVia(String shipVia) {
		this.shipVia = shipVia;
	}

	public String getPartNumber() {
		return this.partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getPartType() {
		return this.partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public String getPartFrom() {
		return this.partFrom;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public String getModelNumber() {
		return this.modelNumber;
	}

	public void setModelNumber(String modelNumber) {
		this.modelNumber = modelNumber;
	}

	public String getRevision() {
		return this.revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public String getDwg() {
		return this.dwg;
	}

	public void setDwg(String dwg) {
		this.dwg = dwg;
	}

	public BigDecimal getQuantityOrdered() {
		return this.quantityOrdered;
	}

	public void setQuantityOrdered(BigDecimal quantityOrdered) {
		this.quantityOrdered = quantityOrdered;
	}

	public BigDecimal getSitQty() {
		return this.sitQty;
	}

	public void setSitQty(BigDecimal sitQty) {
		this.sitQty = sitQty;
	}

	public BigDecimal getQuantityShipped() {
		return this.quantityShipped;
	}

	public void setQuantityShipped(BigDecimal quantityShipped) {
		this.quantityShipped = quantityShipped;
	}

	public BigDecimal getQuantityReceived() {
		return this.quantityReceived;
	}

	public void setQuantityReceived(BigDecimal quantityReceived) {
		this.quantityReceived = quantityReceived;
	}

	public BigDecimal getHqa() {
		return this.hqa;
	}

	public void setHqa(BigDecimal hqa) {
		this.hqa = hqa;
	}

	public BigDecimal getCostPerUnit() {
		return this.costPerUnit;
	}

	public void setCostPerUnit(BigDecimal costPerUnit) {
		this.costPerUnit = costPerUnit;
	}

	public String getUnit() {
		return this.unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public BigDecimal getDiscount() {
		return this.discount;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public BigDecimal getTaxRate() {
		return this.taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public String getDescription() {
		return this.description;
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

    /**
     * Returns the live set, not a copy. Elements added or removed through the returned set change
     * this item directly.
     */
    public Set getPurchaseOrderItemManufacturer() {
        return purchaseOrderItemManufacturer;
    }

    public Set getRefDocOnes() {
        return refDocOnes;
    }
    public String getShippingStatus() {
        return shippingStatus;
    }
    /**
     * Stores the caller's set reference as is, so later changes to that set show up here. Null is
     * accepted, and the getter then returns null instead of an empty set.
     */
    public void setPurchaseOrderItemManufacturer(
            Set purchaseOrderItemManufacturer) {
        this.purchaseOrderItemManufacturer = purchaseOrderItemManufacturer;
    }
    public void setRefDocOnes(Set refDocOnes) {
        this.refDocOnes = refDocOnes;
    }

    public Set getRefDocTwoes() {
        return refDocTwoes;
    }

    public void setRefDocTwoes(Set refDocTwoes) {
        this.refDocTwoes = refDocTwoes;
    }
    public void setShippingStatus(String shippingStatus) {
        this.shippingStatus = shippingStatus;
    }
    
    /**
     * Only the pk appears in the output, so two items with different quantities or amounts but the
     * same pk print identically.
     */
    public String toString() {
        return new ToStringBuilder(this)
            .append("pk", getPk())
            .toString();
    }
    /**
     * The instanceof test returns false for null and for unrelated types. It lets a subclass
     * instance with an equal pk count as equal. Only the pk is compared, so amounts, dates and
     * sets are ignored.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof PurchaseOrderItemVO) ) return false;
        PurchaseOrderItemVO castOther = (PurchaseOrderItemVO) other;
        return new EqualsBuilder()
            .append(getPk(), castOther.getPk())
            .isEquals();
    }
    /**
     * Hashes only the pk to stay consistent with equals. If the pk is changed while the item sits
     * in a HashSet or serves as a HashMap key, the item stays filed under its old hash and lookups
     * for it can fail.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(getPk())
            .toHashCode();
    }

    /**
     * Joins the runtime class name, a "#" and the pk's text. A plain instance gives
     * "bb.common.PurchaseOrderItemVO#" followed by the pk text, or by "null" when no pk is set. A
     * subclass instance would show the subclass name instead.
     */
    public String uniqueStr() {

        return this.getClass().getName() + "#" + this.getPk();
    }

    public Date getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(Date arriveDate) {
        this.arriveDate = arriveDate;
    }
    public String getTraceable() {
        return traceable;
    }

    public void setTraceable(String traceable) {
        this.traceable = traceable;
    }

    public Byte getTraceableLevel() {
        return traceableLevel;
    }

    /**
     * Accepts null, which returns the level to its unset state.
     */
    public void setTraceableLevel(Byte traceableLevel) {
        this.traceableLevel = traceableLevel;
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
    public BigDecimal getPoUnitRate() {
        return poUnitRate;
    }
    /**
     * Any value is stored, including zero or null. No check guards the rate that starts at one.
     */
    public void setPoUnitRate(BigDecimal poUnitRate) {
        this.poUnitRate = poUnitRate;
    }
    public BigDecimal getCostPerUnitWithTax() {
        return costPerUnitWithTax;
    }
    public void setCostPerUnitWithTax(BigDecimal costPerUnitWithTax) {
        this.costPerUnitWithTax = costPerUnitWithTax;
    }
    public String getProductCode() {
        return productCode;
    }
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
    public boolean isUsePriceWithTax() {
        return usePriceWithTax;
    }
    public void setUsePriceWithTax(boolean usePriceWithTax) {
        this.usePriceWithTax = usePriceWithTax;
    }
    public String getCommodityCode() {
        return commodityCode;
    }
    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }
    public BigDecimal getLeadTime() {
        return leadTime;
    }
    public void setLeadTime(BigDecimal leadTime) {
        this.leadTime = leadTime;
    }
    public boolean isIcrRequiredWhenReceiverNa() {
        return icrRequiredWhenReceiverNa;
    }
    public void setIcrRequiredWhenReceiverNa(boolean icrRequiredWhenReceiverNa) {
        this.icrRequiredWhenReceiverNa = icrRequiredWhenReceiverNa;
    }

    public boolean isUsePoUnit() {
        return usePoUnit;
    }

    /**
     * Only stores the flag. Nothing in this class switches between unit and poUnit, or between
     * quantityOrdered and poUnitQty, based on it.
     */
    public void setUsePoUnit(boolean usePoUnit) {
        this.usePoUnit = usePoUnit;
    }

   
}
