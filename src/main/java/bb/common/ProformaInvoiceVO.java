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
 * A proforma invoice header holding customer, shipping, accounts-receivable and payment fields,
 * plus its item lines and packing boxes. Identity is the invoice number alone, as equals, hashCode
 * and uniqueStr show.
 */
public class  ProformaInvoiceVO extends VO  implements Serializable {

		 private String pfInvoiceNumber = "";
		 /**
		  * Defaults to 1 and is kept apart from packingBoxes, so this count is not tied to the
		  * size of that set.
		  */
		 private int packingBoxNumbers = 1;
		 private String customerId = "";
		 private String shipFromId ="";
		 private String customerPO = "";
		 private String billTo = "";
		 private String customerEmail = "";
		 private String contact = "";
		 private String lastChangeUser = "";
		 /**
		  * Each date defaulted this way is read separately when the object is created, so related
		  * defaults such as dateShipped and dateInvoiced may differ by a few milliseconds.
		  */
		 private Date lastChangeDate = BB2TimeFactory.getBB2Time();
		 private Date adate = BB2TimeFactory.getBB2Time();//收件日期
		 private String origin = "";
		 private BigDecimal arSub = BigDecimal.ZERO;
		 private BigDecimal arShip = BigDecimal.ZERO;
		 private BigDecimal arOpen = BigDecimal.ZERO;
		 private BigDecimal arDisc = BigDecimal.ZERO;
		 private BigDecimal arNet = BigDecimal.ZERO;
		 private BigDecimal arTax = BigDecimal.ZERO;
		 private BigDecimal arFreight = BigDecimal.ZERO;
		 private BigDecimal arTotal = BigDecimal.ZERO;
		 private BigDecimal arPaid = BigDecimal.ZERO;
		 private BigDecimal arPaidInv = BigDecimal.ZERO;
		 private BigDecimal arPaidGl = BigDecimal.ZERO;
		 private BigDecimal arGl1Recorded = BigDecimal.ZERO;
		 private BigDecimal arGl2Paid = BigDecimal.ZERO;
		 private String changeOrder ="";
		 private String status = "";
		 private String salesman = "";
		 /**
		  * shipped and invoicedDate are the only dates left null by default; callers must check
		  * them for null before use.
		  */
		 private java.util.Date shipped;
		 private String shippedBy ="";
		 private java.util.Date invoicedDate;
		 private String invoicedBy = "";
		 private String shipTo = "";
		 private String remitId = "";
		 private String shipVia = "";
		 private Date estimatedArrival = BB2TimeFactory.getBB2Time();
		 private String carrier = "";
		 private String carrierAccount = "";
		 private String tracking = "";
		 private String billOfLading = "";
		 private String containerNumber = "";
		 private String containerSealNumber = "";
		 private String shippingMark = "";
		 private String incoterm ="";
		 private String incotermPlacePort = "";
		 private Date dateShipped = BB2TimeFactory.getBB2Time();
		 private Date dateInvoiced = BB2TimeFactory.getBB2Time();
		 private String freightBill = "";
		 private String currency ="";
		 /**
		  * Starts as "en_US" here, but both full constructors overwrite it with whatever is passed
		  * in, including null.
		  */
		 private String language = "en_US";
		 private String terms = "";
		 private String reldoc = "";
		 private String cacct1 = ""; 
		 private String bp = "";
		 private String comments = "";
		 private String notes ="";
		 private BigDecimal due = BigDecimal.ZERO;
		 private Date paydate = BB2TimeFactory.getBB2Time();
		 private Date datePaid = BB2TimeFactory.getBB2Time();
		 private String checkNo = "";
		 private BigDecimal paid = BigDecimal.ZERO;
		 private String otran = "";
		 private String rtran = "";
		 /**
		  * Starts at 0 and is set only through the longest constructor or its setter. The shorter
		  * constructor leaves it at 0.
		  */
		 private int lastChangeTimes=0;
		 
		 private CustomerVendorAddressInfoVO customerAddressInfo;
		 private CustomerVendorAddressInfoVO shipFromAddressInfo;
		 private CustomerVendorAddressInfoVO shipToAddressInfo;
		 private CustomerVendorAddressInfoVO billToAddressInfo;
		 /**
		  * The item and box sets start empty, but the constructors and setters store the caller's
		  * reference. They may therefore become null or shared with the caller, and later edits
		  * through either side show in both.
		  */
		 private Set proformaInvoiceItems = new HashSet();
		 //packingboxes
		 private Set packingBoxes = new HashSet();

		/**
		 * Assigns every field except shipFromId and shipFromAddressInfo. Those two keep their
		 * defaults, the empty string and null, unless their setters are used. Any null argument
		 * replaces that field's non-null default.
		 */
		public ProformaInvoiceVO(String pfInvoiceNumber, int packingBoxNumbers,
				                  String customerId, String customerPO, String billTo,
				                  String customerEmail, String contact, String lastChangeUser,
				                  Date lastChangeDate, Date adate, String origin,
				                  BigDecimal arSub, BigDecimal arShip, BigDecimal arOpen,
				                  BigDecimal arDisc, BigDecimal arNet, BigDecimal arTax,
				                  BigDecimal arFreight, BigDecimal arTotal, BigDecimal arPaid,
				                  BigDecimal arPaidInv, BigDecimal arPaidGl,
				                  BigDecimal arGl1Recorded, BigDecimal arGl2Paid,
				                  String changeOrder, String status, String salesman,
				                  java.util.Date shipped, String shippedBy,
				                  java.util.Date invoicedDate, String invoicedBy,
				                  String shipTo, String remitId, String shipVia,
				                  Date estimatedArrival, String carrier,
				                  String carrierAccount, String tracking, String billOfLading,
				                  String containerNumber, String containerSealNumber,
				                  String shippingMark, String incoterm,
				                  String incotermPlacePort, Date dateShipped,
				                  Date dateInvoiced, String freightBill, String currency,
				                  String language, String terms, String reldoc, String cacct1,
				                  String bp, String comments, String notes, BigDecimal due,
				                  Date paydate, Date datePaid, String checkNo, BigDecimal paid,
				                  String otran, String rtran, int lastChangeTimes
                             	  , CustomerVendorAddressInfoVO customerAddressInfo
                                  , CustomerVendorAddressInfoVO shipToAddressInfo
                                  , CustomerVendorAddressInfoVO billToAddressInfo
                          		 , Set proformaInvoiceItems
                          		 ,Set packingBoxes
				)
				{
			
			
		super(); 
		this.pfInvoiceNumber = pfInvoiceNumber;
		this.packingBoxNumbers = packingBoxNumbers;
		this.customerId = customerId;
		this.customerPO = customerPO;
		this.billTo = billTo;
		this.customerEmail = customerEmail;
		this.contact = contact;
		this.lastChangeUser = lastChangeUser;
		this.lastChangeDate = lastChangeDate;
		this.adate = adate;
		this.origin = origin;
		this.arSub = arSub;
		this.arShip = arShip;
		this.arOpen = arOpen;
		this.arDisc = arDisc;
		this.arNet = arNet;
		this.arTax = arTax;
		this.arFreight = arFreight;
		this.arTotal = arTotal;
		this.arPaid = arPaid;
		this.arPaidInv = arPaidInv;
		this.arPaidGl = arPaidGl;
		this.arGl1Recorded = arGl1Recorded;
		this.arGl2Paid = arGl2Paid;
		this.changeOrder = changeOrder;
		this.status = status;
		this.salesman = salesman;
		this.shipped = shipped;
		this.shippedBy = shippedBy;
		this.invoicedDate = invoicedDate;
		this.invoicedBy = invoicedBy;
		this.shipTo = shipTo;
		this.remitId = remitId;
		this.shipVia = shipVia;
		this.estimatedArrival = estimatedArrival;
		this.carrier = carrier;
		this.carrierAccount = carrierAccount;
		this.tracking = tracking;
		this.billOfLading = billOfLading;
		this.containerNumber = containerNumber;
		this.containerSealNumber = containerSealNumber;
		this.shippingMark = shippingMark;
		this.incoterm = incoterm;
		this.incotermPlacePort = incotermPlacePort;
		this.dateShipped = dateShipped;
		this.dateInvoiced = dateInvoiced;
		this.freightBill = freightBill;
		this.currency = currency;
		this.language = language;
		this.terms = terms;
		this.reldoc = reldoc;
		this.cacct1 = cacct1;
		this.bp = bp;
		this.comments = comments;
		this.notes = notes;
		this.due = due;
		this.paydate = paydate;
		this.datePaid = datePaid;
		this.checkNo = checkNo;
		this.paid = paid;
		this.otran = otran;
		this.rtran = rtran;
		this.lastChangeTimes = lastChangeTimes;
		this.customerAddressInfo = customerAddressInfo;
		this.shipToAddressInfo = shipToAddressInfo;
		this.billToAddressInfo = billToAddressInfo;
		this.proformaInvoiceItems = proformaInvoiceItems;
		this.packingBoxes = packingBoxes;
	 
	}

		/**
		 * Leaves every field at its declared default. The number is empty, so all such instances
		 * compare equal until setPfInvoiceNumber is called.
		 */
		public ProformaInvoiceVO() {	}
	
		/**
		 * This shorter form takes no lastChangeDate, adate, shipped, invoicedDate, comments,
		 * notes, lastChangeTimes or address objects. Those fields keep their declared defaults, so
		 * shipped, invoicedDate and all address objects stay null.
		 */
		public ProformaInvoiceVO(String pfInvoiceNumber, int packingBoxNumbers,
				String customerId, String customerPO, String billTo,
				String customerEmail, String contact, String lastChangeUser, 
				String origin,BigDecimal arSub, BigDecimal arShip, BigDecimal arOpen,
				BigDecimal arDisc, BigDecimal arNet, BigDecimal arTax,
				BigDecimal arFreight, BigDecimal arTotal, BigDecimal arPaid,
				BigDecimal arPaidInv, BigDecimal arPaidGl,
				BigDecimal arGl1Recorded, BigDecimal arGl2Paid,
				String changeOrder, String status, String salesman,
				String shippedBy,
				String invoicedBy, String shipTo, String remitId, String shipVia,
				Date estimatedArrival, String carrier,
				String carrierAccount, String tracking, String billOfLading,
				String containerNumber, String containerSealNumber,
				String shippingMark, String incoterm,String incotermPlacePort,
				Date dateShipped, Date dateInvoiced, String freightBill,
				String currency, String language, String terms, 
				String reldoc, String cacct1, String bp, 
				BigDecimal due, Date paydate, Date datePaid,
				String checkNo, BigDecimal paid, String otran, String rtran, 
				Set proformaInvoiceItems
		 		 ,Set packingBoxes
				
	) {
		super();
		this.pfInvoiceNumber = pfInvoiceNumber;
		this.packingBoxNumbers = packingBoxNumbers;
		this.customerId = customerId;
		this.customerPO = customerPO;
		this.billTo = billTo;
		this.customerEmail = customerEmail;
		this.contact = contact;
		this.lastChangeUser = lastChangeUser;
		this.origin = origin;
		this.arSub = arSub;
		this.arShip = arShip;
		this.arOpen = arOpen;
		this.arDisc = arDisc;
		this.arNet = arNet;
		this.arTax = arTax;
		this.arFreight = arFreight;
		this.arTotal = arTotal;
		this.arPaid = arPaid;
		this.arPaidInv = arPaidInv;
		this.arPaidGl = arPaidGl;
		this.arGl1Recorded = arGl1Recorded;
		this.arGl2Paid = arGl2Paid;
		this.changeOrder = changeOrder;
		this.status = status;
		this.salesman = salesman;
		this.shippedBy = shippedBy;
		this.invoicedBy = invoicedBy;
		this.shipTo = shipTo;
		this.remitId = remitId;
		this.shipVia = shipVia;
		this.estimatedArrival = estimatedArrival;
		this.carrier = carrier;
		this.carrierAccount = carrierAccount;
		this.tracking = tracking;
		this.billOfLading = billOfLading;
		this.containerNumber = containerNumber;
		this.containerSealNumber = containerSealNumber;
		this.shippingMark = shippingMark;
		this.incoterm = incoterm;
		this.incotermPlacePort = incotermPlacePort;
		this.dateShipped = dateShipped;
		this.dateInvoiced = dateInvoiced;
		this.freightBill = freightBill;
		this.currency = currency;
		this.language = language;
		this.terms = terms;
		this.reldoc = reldoc;
		this.cacct1 = cacct1;
		this.bp = bp;
		this.due = due;
		this.paydate = paydate;
		this.datePaid = datePaid;
		this.checkNo = checkNo;
		this.paid = paid;
		this.otran = otran;
		this.rtran = rtran;
		this.proformaInvoiceItems = proformaInvoiceItems;
		this.packingBoxes = packingBoxes;
	}

		 
	 /**
	 * @return Returns the pfInvoiceNumber.
	 */
	public String getPfInvoiceNumber() {
		return pfInvoiceNumber;
	}
	/**
	 * @param pfInvoiceNumber The pfInvoiceNumber to set.
	 */
	public void setPfInvoiceNumber(String pfInvoiceNumber) {
		// Changing the number changes equality, hashCode and uniqueStr. Do not call this while the
		// object is held in a hash-based collection.
		this.pfInvoiceNumber = pfInvoiceNumber;
	}
	/**
	 * @return Returns the packingBoxNumbers.
	 */
	public int getPackingBoxNumbers() {
		return packingBoxNumbers;
	}
	/**
	 * @param packingBoxNumbers The packingBoxNumbers to set.
	 */
	public void setPackingBoxNumbers(int packingBoxNumbers) {
		// No range check is made here, so zero or negative counts are stored as given.
		this.packingBoxNumbers = packingBoxNumbers;
	}
	/**
	 * @return Returns the customerId.
	 */
	public String getCustomerId() {
		return customerId;
	}
	/**
	 * @param customerId The customerId to set.
	 */
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	/**
	 * @return Returns the customerPO.
	 */
	public String getCustomerPO() {
		return customerPO;
	}
	/**
	 * @param customerPO The customerPO to set.
	 */
	public void setCustomerPO(String customerPO) {
		this.customerPO = customerPO;
	}
	/**
	 * @return Returns the billTo.
	 */
	public String getBillTo() {
		return billTo;
	}
	/**
	 * @param billTo The billTo to set.
	 */
	public void setBillTo(String billTo) {
		this.billTo = billTo;
	}
	/**
	 * @return Returns the customerEmail.
	 */
	public String getCustomerEmail() {
		return customerEmail;
	}
	/**
	 * @param customerEmail The customerEmail to set.
	 */
	public void setCustomerEmail(String customerEmail) {
		this.customerEmail = customerEmail;
	}
	/**
	 * @return Returns the contact.
	 */
	public String getContact() {
		return contact;
	}
	/**
	 * @param contact The contact to set.
	 */
	public void setContact(String contact) {
		this.contact = contact;
	}
	/**
	 * @return Returns the lastChangeUser.
	 */
	public String getLastChangeUser() {
		return lastChangeUser;
	}
	/**
	 * @param lastChangeUser The lastChangeUser to set.
	 */
	public void setLastChangeUser(String lastChangeUser) {
		this.lastChangeUser = lastChangeUser;
	}
	/**
	 * @return Returns the lastChangeDate.
	 */
	public Date getLastChangeDate() {
		return lastChangeDate;
	}
	/**
	 * @param lastChangeDate The lastChangeDate to set.
	 */
	public void setLastChangeDate(Date lastChangeDate) {
		// Stored as passed. A null replaces the construction-time default.
		this.lastChangeDate = lastChangeDate;
	}
	/**
	 * @return Returns the adate.
	 */
	public Date getAdate() {
		return adate;
	}
	/**
	 * @param adate The adate to set.
	 */
	public void setAdate(Date adate) {
		this.adate = adate;
	}
	/**
	 * @return Returns the origin.
	 */
	public String getOrigin() {
		return origin;
	}
	/**
	 * @param origin The origin to set.
	 */
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	/**
	 * @return Returns the arSub.
	 */
	public BigDecimal getArSub() {
		return arSub;
	}
	/**
	 * @param arSub The arSub to set.
	 */
	public void setArSub(BigDecimal arSub) {
		// The amounts are stored as given. No setter recomputes totals, so keeping arSub, arNet,
		// arTotal and the rest consistent with each other is up to the caller.
		this.arSub = arSub;
	}
	/**
	 * @return Returns the arShip.
	 */
	public BigDecimal getArShip() {
		return arShip;
	}
	/**
	 * @param arShip The arShip to set.
	 */
	public void setArShip(BigDecimal arShip) {
		this.arShip = arShip;
	}
	/**
	 * @return Returns the arOpen.
	 */
	public BigDecimal getArOpen() {
		return arOpen;
	}
	/**
	 * @param arOpen The arOpen to set.
	 */
	public void setArOpen(BigDecimal arOpen) {
		this.arOpen = arOpen;
	}
	/**
	 * @return Returns the arDisc.
	 */
	public BigDecimal getArDisc() {
		return arDisc;
	}
	/**
	 * @param arDisc The arDisc to set.
	 */
	public void setArDisc(BigDecimal arDisc) {
		this.arDisc = arDisc;
	}
	/**
	 * @return Returns the arNet.
	 */
	public BigDecimal getArNet() {
		return arNet;
	}
	/**
	 * @param arNet The arNet to set.
	 */
	public void setArNet(BigDecimal arNet) {
		this.arNet = arNet;
	}
	/**
	 * @return Returns the arTax.
	 */
	public BigDecimal getArTax() {
		return arTax;
	}
	/**
	 * @param arTax The arTax to set.
	 */
	public void setArTax(BigDecimal arTax) {
		this.arTax = arTax;
	}
	/**
	 * @return Returns the arFreight.
	 */
	public BigDecimal getArFreight() {
		return arFreight;
	}
	/**
	 * @param arFreight The arFreight to set.
	 */
	public void setArFreight(BigDecimal arFreight) {
		this.arFreight = arFreight;
	}
	/**
	 * @return Returns the arTotal.
	 */
	public BigDecimal getArTotal() {
		return arTotal;
	}
	/**
	 * @param arTotal The arTotal to set.
	 */
	public void setArTotal(BigDecimal arTotal) {
		this.arTotal = arTotal;
	}
	/**
	 * @return Returns the arPaid.
	 */
	public BigDecimal getArPaid() {
		return arPaid;
	}
	/**
	 * @param arPaid The arPaid to set.
	 */
	public void setArPaid(BigDecimal arPaid) {
		this.arPaid = arPaid;
	}
	/**
	 * @return Returns the arPaidInv.
	 */
	public BigDecimal getArPaidInv() {
		return arPaidInv;
	}
	/**
	 * @param arPaidInv The arPaidInv to set.
	 */
	public void setArPaidInv(BigDecimal arPaidInv) {
		this.arPaidInv = arPaidInv;
	}
	/**
	 * @return Returns the arPaidGl.
	 */
	public BigDecimal getArPaidGl() {
		return arPaidGl;
	}
	/**
	 * @param arPaidGl The arPaidGl to set.
	 */
	public void setArPaidGl(BigDecimal arPaidGl) {
		this.arPaidGl = arPaidGl;
	}
	/**
	 * @return Returns the arGl1Recorded.
	 */
	public BigDecimal getArGl1Recorded() {
		return arGl1Recorded;
	}
	/**
	 * @param arGl1Recorded The arGl1Recorded to set.
	 */
	public void setArGl1Recorded(BigDecimal arGl1Recorded) {
		this.arGl1Recorded = arGl1Recorded;
	}
	/**
	 * @return Returns the arGl2Paid.
	 */
	public BigDecimal getArGl2Paid() {
		return arGl2Paid;
	}
	/**
	 * @param arGl2Paid The arGl2Paid to set.
	 */
	public void setArGl2Paid(BigDecimal arGl2Paid) {
		this.arGl2Paid = arGl2Paid;
	}
	/**
	 * @return Returns the changeOrder.
	 */
	public String getChangeOrder() {
		return changeOrder;
	}
	/**
	 * @param changeOrder The changeOrder to set.
	 */
	public void setChangeOrder(String changeOrder) {
		this.changeOrder = changeOrder;
	}
	/**
	 * @return Returns the status.
	 */
	public String getStatus() {
		return status;
	}
	/**
	 * @param status The status to set.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * @return Returns the salesman.
	 */
	public String getSalesman() {
		return salesman;
	}
	/**
	 * @param salesman The salesman to set.
	 */
	public void setSalesman(String salesman) {
		this.salesman = salesman;
	}
	/**
	 * @return Returns the shipped.
	 */
	public java.util.Date getShipped() {
		return shipped;
	}
	/**
	 * @param shipped The shipped to set.
	 */
	public void setShipped(java.util.Date shipped) {
		this.shipped = shipped;
	}
	/**
	 * @return Returns the shippedBy.
	 */
	public String getShippedBy() {
		return shippedBy;
	}
	/**
	 * @param shippedBy The shippedBy to set.
	 */
	public void setShippedBy(String shippedBy) {
		this.shippedBy = shippedBy;
	}
	/**
	 * @return Returns the invoicedDate.
	 */
	public java.util.Date getInvoicedDate() {
		return invoicedDate;
	}
	/**
	 * @param invoicedDate The invoicedDate to set.
	 */
	public void setInvoicedDate(java.util.Date invoicedDate) {
		this.invoicedDate = invoicedDate;
	}
	/**
	 * @return Returns the invoicedBy.
	 */
	public String getInvoicedBy() {
		return invoicedBy;
	}
	/**
	 * @param invoicedBy The invoicedBy to set.
	 */
	public void setInvoicedBy(String invoicedBy) {
		this.invoicedBy = invoicedBy;
	}
	/**
	 * @return Returns the shipTo.
	 */
	public String getShipTo() {
		return shipTo;
	}
	/**
	 * @param shipTo The shipTo to set.
	 */
	public void setShipTo(String shipTo) {
		this.shipTo = shipTo;
	}
	/**
	 * @return Returns the remitId.
	 */
	public String getRemitId() {
		return remitId;
	}
	/**
	 * @param remitId The remitId to set.
	 */
	public void setRemitId(String remitId) {
		this.remitId = remitId;
	}
	/**
	 * @return Returns the shipVia.
	 */
	public String getShipVia() {
		return shipVia;
	}
	/**
	 * @param shipVia The shipVia to set.
	 */
	public void setShipVia(String shipVia) {
		this.shipVia = shipVia;
	}
	/**
	 * @return Returns the estimatedArrival.
	 */
	public Date getEstimatedArrival() {
		return estimatedArrival;
	}
	/**
	 * @param estimatedArrival The estimatedArrival to set.
	 */
	public void setEstimatedArrival(Date estimatedArrival) {
		this.estimatedArrival = estimatedArrival;
	}
	/**
	 * @return Returns the carrier.
	 */
	public String getCarrier() {
		return carrier;
	}
	/**
	 * @param carrier The carrier to set.
	 */
	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}
	/**
	 * @return Returns the carrierAccount.
	 */
	public String getCarrierAccount() {
		return carrierAccount;
	}
	/**
	 * @param carrierAccount The carrierAccount to set.
	 */
	public void setCarrierAccount(String carrierAccount) {
		this.carrierAccount = carrierAccount;
	}
	/**
	 * @return Returns the tracking.
	 */
	public String getTracking() {
		return tracking;
	}
	/**
	 * @param tracking The tracking to set.
	 */
	public void setTracking(String tracking) {
		this.tracking = tracking;
	}
	/**
	 * @return Returns the billOfLading.
	 */
	public String getBillOfLading() {
		return billOfLading;
	}
	/**
	 * @param billOfLading The billOfLading to set.
	 */
	public void setBillOfLading(String billOfLading) {
		this.billOfLading = billOfLading;
	}
	/**
	 * @return Returns the containerNumber.
	 */
	public String getContainerNumber() {
		return containerNumber;
	}
	/**
	 * @param containerNumber The containerNumber to set.
	 */
	public void setContainerNumber(String containerNumber) {
		this.containerNumber = containerNumber;
	}
	/**
	 * @return Returns the containerSealNumber.
	 */
	public String getContainerSealNumber() {
		return containerSealNumber;
	}
	/**
	 * @param containerSealNumber The containerSealNumber to set.
	 */
	public void setContainerSealNumber(String containerSealNumber) {
		this.containerSealNumber = containerSealNumber;
	}
	/**
	 * @return Returns the shippingMark.
	 */
	public String getShippingMark() {
		return shippingMark;
	}
	/**
	 * @param shippingMark The shippingMark to set.
	 */
	public void setShippingMark(String shippingMark) {
		this.shippingMark = shippingMark;
	}
	/**
	 * @return Returns the incoterm.
	 */
	public String getIncoterm() {
		return incoterm;
	}
	/**
	 * @param incoterm The incoterm to set.
	 */
	public void setIncoterm(String incoterm) {
		this.incoterm = incoterm;
	}
	
	/**
	 * @return Returns the incotermPlacePort.
	 */
	public String getIncotermPlacePort() {
		return incotermPlacePort;
	}
	/**
	 * @param incotermPlacePort The incotermPlacePort to set.
	 */
	public void setIncotermPlacePort(String incotermPlacePort) {
		this.incotermPlacePort = incotermPlacePort;
	}
	/**
	 * @return Returns the dateShipped.
	 */
	public Date getDateShipped() {
		return dateShipped;
	}
	/**
	 * @param dateShipped The dateShipped to set.
	 */
	public void setDateShipped(Date dateShipped) {
		this.dateShipped = dateShipped;
	}
	/**
	 * @return Returns the dateInvoiced.
	 */
	public Date getDateInvoiced() {
		return dateInvoiced;
	}
	/**
	 * @param dateInvoiced The dateInvoiced to set.
	 */
	public void setDateInvoiced(Date dateInvoiced) {
		this.dateInvoiced = dateInvoiced;
	}
	/**
	 * @return Returns the freightBill.
	 */
	public String getFreightBill() {
		return freightBill;
	}
	/**
	 * @param freightBill The freightBill to set.
	 */
	public void setFreightBill(String freightBill) {
		this.freightBill = freightBill;
	}
	/**
	 * @return Returns the currency.
	 */
	public String getCurrency() {
		return currency;
	}
	/**
	 * @param currency The currency to set.
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	/**
	 * @return Returns the language.
	 */
	public String getLanguage() {
		return language;
	}
	/**
	 * @param language The language to set.
	 */
	public void setLanguage(String language) {
		this.language = language;
	}
	/**
	 * @return Returns the terms.
	 */
	public String getTerms() {
		return terms;
	}
	/**
	 * @param terms The terms to set.
	 */
	public void setTerms(String terms) {
		this.terms = terms;
	}
	/**
	 * @return Returns the reldoc.
	 */
	public String getReldoc() {
		return reldoc;
	}
	/**
	 * @param reldoc The reldoc to set.
	 */
	public void setReldoc(String reldoc) {
		this.reldoc = reldoc;
	}
	/**
	 * @return Returns the cacct1.
	 */
	public String getCacct1() {
		return cacct1;
	}
	/**
	 * @param cacct1 The cacct1 to set.
	 */
	public void setCacct1(String cacct1) {
		this.cacct1 = cacct1;
	}
	/**
	 * @return Returns the bp.
	 */
	public String getBp() {
		return bp;
	}
	/**
	 * @param bp The bp to set.
	 */
	public void setBp(String bp) {
		this.bp = bp;
	}
	/**
	 * @return Returns the comments.
	 */
	public String getComments() {
		return comments;
	}
	/**
	 * @param comments The comments to set.
	 */
	public void setComments(String comments) {
		this.comments = comments;
	}
	/**
	 * @return Returns the notes.
	 */
	public String getNotes() {
		return notes;
	}
	/**
	 * @param notes The notes to set.
	 */
	public void setNotes(String notes) {
		this.notes = notes;
	}
	/**
	 * @return Returns the due.
	 */
	public BigDecimal getDue() {
		return due;
	}
	/**
	 * @param due The due to set.
	 */
	public void setDue(BigDecimal due) {
		this.due = due;
	}
	/**
	 * @return Returns the paydate.
	 */
	public Date getPaydate() {
		return paydate;
	}
	/**
	 * @param paydate The paydate to set.
	 */
	public void setPaydate(Date paydate) {
		this.paydate = paydate;
	}
	/**
	 * @return Returns the datePaid.
	 */
	public Date getDatePaid() {
		return datePaid;
	}
	/**
	 * @param datePaid The datePaid to set.
	 */
	public void setDatePaid(Date datePaid) {
		this.datePaid = datePaid;
	}
	/**
	 * @return Returns the checkNo.
	 */
	public String getCheckNo() {
		return checkNo;
	}
	/**
	 * @param checkNo The checkNo to set.
	 */
	public void setCheckNo(String checkNo) {
		this.checkNo = checkNo;
	}
	/**
	 * @return Returns the paid.
	 */
	public BigDecimal getPaid() {
		return paid;
	}
	/**
	 * @param paid The paid to set.
	 */
	public void setPaid(BigDecimal paid) {
		// Stored independently of arPaid and due. Nothing here keeps those related amounts in
		// step.
		this.paid = paid;
	}
	/**
	 * @return Returns the otran.
	 */
	public String getOtran() {
		return otran;
	}
	/**
	 * @param otran The otran to set.
	 */
	public void setOtran(String otran) {
		this.otran = otran;
	}
	/**
	 * @return Returns the rtran.
	 */
	public String getRtran() {
		return rtran;
	}
	/**
	 * @param rtran The rtran to set.
	 */
	public void setRtran(String rtran) {
		this.rtran = rtran;
	}
	/**
	 * @return Returns the lastChangeTimes.
	 */
	public int getLastChangeTimes() {
		return lastChangeTimes;
	}
	/**
	 * @param lastChangeTimes The lastChangeTimes to set.
	 */
	public void setLastChangeTimes(int lastChangeTimes) {
		// The stored value is taken as given. Nothing here increments it on change.
		this.lastChangeTimes = lastChangeTimes;
	}
	/**
	 * @return Returns the customerAddressInfo.
	 */
	public CustomerVendorAddressInfoVO getCustomerAddressInfo() {
		return customerAddressInfo;
	}
	/**
	 * @param customerAddressInfo The customerAddressInfo to set.
	 */
	public void setCustomerAddressInfo(
			CustomerVendorAddressInfoVO customerAddressInfo) {
		// Each address setter stores the caller's object by reference, not a copy.
		this.customerAddressInfo = customerAddressInfo;
	}
	/**
	 * @return Returns the shipToAddressInfo.
	 */
	public CustomerVendorAddressInfoVO getShipToAddressInfo() {
		return shipToAddressInfo;
	}
	/**
	 * @param shipToAddressInfo The shipToAddressInfo to set.
	 */
	public void setShipToAddressInfo(
			CustomerVendorAddressInfoVO shipToAddressInfo) {
		this.shipToAddressInfo = shipToAddressInfo;
	}
	/**
	 * @return Returns the billToAddressInfo.
	 */
	public CustomerVendorAddressInfoVO getBillToAddressInfo() {
		return billToAddressInfo;
	}
	/**
	 * @param billToAddressInfo The billToAddressInfo to set.
	 */
	public void setBillToAddressInfo(
			CustomerVendorAddressInfoVO billToAddressInfo) {
		this.billToAddressInfo = billToAddressInfo;
	}
	/**
	 * @return Returns the proformaInvoiceItems.
	 */
	public Set getProformaInvoiceItems() {
		return proformaInvoiceItems;
	}
	/**
	 * @param proformaInvoiceItems The proformaInvoiceItems to set.
	 */
	public void setProformaInvoiceItems(Set proformaInvoiceItems) {
		// The given set is stored by reference, not copied. Callers that change it afterwards
		// change this invoice's items too.
		this.proformaInvoiceItems = proformaInvoiceItems;
	}
	
	  /**
	 * @return Returns the packingBoxes.
	 */
	public Set getPackingBoxes() {
		return packingBoxes;
	}

	/**
	 * @param packingBoxes The packingBoxes to set.
	 */
	public void setPackingBoxes(Set packingBoxes) {
		// Stored by reference like the item set. It does not update packingBoxNumbers, so the
		// count and the set can disagree.
		this.packingBoxes = packingBoxes;
	}

	/**
	 * Only the invoice number is printed, so logs do not expand the item and box sets or the
	 * address objects.
	 */
	@Override
		public String toString() {
	      return new ToStringBuilder(this)
	        .append("pfInvoiceNumber", getPfInvoiceNumber())
	        .toString();
	}

	/**
	 * Equality depends only on pfInvoiceNumber, so two instances with different amounts, dates or
	 * items but the same number are equal. Two freshly built default instances are also equal to
	 * each other, because both start with the empty-string number.
	 */
	@Override
		public boolean equals(Object other) {
	if ( this == other ) return true;
	    if ( !(other instanceof ProformaInvoiceVO) ) return false;
	    ProformaInvoiceVO castOther = (ProformaInvoiceVO) other;
	    return new EqualsBuilder()
	        .append(this.getPfInvoiceNumber(), castOther.getPfInvoiceNumber())
	        .isEquals();
	}

	/**
	 * The hash uses only pfInvoiceNumber, matching equals. Changing the number while the object
	 * sits in a HashSet or HashMap leaves it in the wrong bucket, so lookups and removals then
	 * miss it.
	 */
	@Override
	public int hashCode() {
	    return new HashCodeBuilder()
	        .append(getPfInvoiceNumber())
	        .toHashCode();
	}

	/**
	 * The key is the runtime class name, then "#", then the invoice number. A subclass instance
	 * with the same number therefore gets a different key, even though equals can still report the
	 * two as equal.
	 */
	@Override
	public String uniqueStr() {
		return getClass().getName() + "#" + getPfInvoiceNumber();
	}

	/**
	 * The ship-from address is set only through this setter, never by a constructor, so it is null
	 * until assigned.
	 */
	public CustomerVendorAddressInfoVO getShipFromAddressInfo() {
		return shipFromAddressInfo;
	}

	public void setShipFromAddressInfo(
			CustomerVendorAddressInfoVO shipFromAddressInfo) {
		this.shipFromAddressInfo = shipFromAddressInfo;
	}

	public String getShipFromId() {
		return shipFromId;
	}

	/**
	 * Set only here. No constructor takes it, so it stays the empty string unless assigned.
	 */
	public void setShipFromId(String shipFromId) {
		this.shipFromId = shipFromId;
	}

}
