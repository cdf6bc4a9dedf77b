/*
 * Models one non-conformance report as a serializable value object extending VO: identity, dates,
 * part and document references, disposition flags and quantities, approvals, stock movements,
 * close-out data and two sets of related items. Fields are filled either through the long
 * constructor or one by one through setters, and none of the accessors validates or derives
 * anything. Identity rests only on ncrNumber, which drives equals, hashCode, toString and
 * uniqueStr alike, so two reports with the same number count as the same report whatever their
 * other contents. Three dates are stamped from BB2TimeFactory when the object is built, and
 * status, partType and partFrom start with fixed default texts.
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

public class NonConformanceReportVO extends VO implements Serializable
{
  /**
   * Sort keys whose texts match the names of the ncrNumber, vendorId, partNumber, dueDate and
   * ncrDate properties; this class does not read them itself.
   */
  public static final String ORDER_BY_NCRNUMBER = "ncrNumber";
  public static final String ORDER_BY_VENDORID = "vendorId";
  public static final String ORDER_BY_PARTNUMBER = "partNumber";
  public static final String ORDER_BY_DUEDATE = "dueDate";
  public static final String ORDER_BY_NCRDATE = "ncrDate";

  /**
   * Stays null until set or passed to the constructor; since hashCode depends on it, changing it
   * while the report sits in a HashSet or serves as a HashMap key leaves the entry filed under its
   * old hash.
   */
  private String ncrNumber;
  /**
   * Starts null, unlike ncrDate, so a report has no due date until one is given; ORDER_BY_DUEDATE
   * names this property.
   */
  private Date dueDate = null;
  private String lastChangeUser = "";
  /**
   * lastChangeDate, adate and ncrDate each call BB2TimeFactory.getBB2Time() separately at
   * creation; the long constructor replaces ncrDate but leaves the other two as stamped here.
   */
  private Date lastChangeDate = BB2TimeFactory.getBB2Time();
  private Date adate = BB2TimeFactory.getBB2Time();

  private String origin = "";
  private Date ncrDate = BB2TimeFactory.getBB2Time();
  private String enteredBy = "";
  private String responsibility = "";

  /**
   * Starts as "OPEN"; like the other defaults set by the long constructor, it is overwritten even
   * when that constructor is passed null.
   */
  private String status = "OPEN";
  private String vendorId = "";
  /**
   * Starts at BigDecimal.ZERO, as do all the quantity fields, so arithmetic on an untouched report
   * meets no null unless a caller sets one.
   */
  private BigDecimal inspectedQty = BigDecimal.ZERO;
  private String partNumber = "";
  /**
   * Defaults to "P/A"; the long constructor overwrites it with whatever it is given.
   */
  private String partType = "P/A";
  private String modelNumber = "";
  private String drawing = "";
  private String partRevision = "";
  private String partDescription = "";
  private String partSerialNumber = "";

  private String purchaseOrderNumber = "";
  private String qr = "";
  private String receiverNumber = "";
  private String workOrderNumber = "";
  private String salesOrderNumber = "";
  private String rtvNumber = "";
  private String rmaNumber = "";
  private String refDoc1 = "";
  private String refDoc2 = "";
  private String refAcct = "";

  private String problemDescription = "";
  /**
   * Five text flags, one per disposition kind, paired with the qtyRework to qtyScrap amounts
   * further down; nothing here checks that a flag and its quantity agree.
   */
  private String xrework = "";
  private String xwaiver = "";
  private String xregrade = "";
  private String xreject = "";
  private String xscrap = "";
  /**
   * dispositionDate starts null while problemDisposition starts empty; the long constructor sets
   * the date but not problemDisposition.
   */
  private Date dispositionDate = null;
  private String problemDisposition = "";
  private String dispositionApprovedQa = "";
  private String dispositionApprovedEng = "";
  private String dispositionApprovedMfg = "";

  /**
   * Stock movement amounts start at zero while their dates start null, so a zero amount with a
   * null date is the untouched state.
   */
  private BigDecimal partsPulledFromStock = BigDecimal.ZERO;
  private Date partsPulledFromStockDate = null;
  private BigDecimal partPutBackToStock = BigDecimal.ZERO;
  private Date partPutBackToStockDate = null;

  private String qc = "";
  private String closedOutApproval = "";
  private Date closedOutDate = null;
  private String closedOutPrivateNotes = "";

  private BigDecimal qtyRework = BigDecimal.ZERO;
  private BigDecimal qtyWaiver = BigDecimal.ZERO;
  private BigDecimal qtyRegrade = BigDecimal.ZERO;
  private BigDecimal qtyReject = BigDecimal.ZERO;
  private BigDecimal qtyScrap = BigDecimal.ZERO;

  /**
   * Null until setVersion is called; the long constructor does not touch it.
   */
  private Integer version = null;

  private Date dateApprovedQa = null;
  private Date dateApprovedEng = null;
  private Date dateApprovedMfg = null;

  /**
   * Both sets start empty rather than null, and the getters hand out these same set objects, so
   * adding to or clearing a returned set changes this report. The long constructor replaces
   * nonConformanceQuantity with the caller's set but leaves ncrPictures empty.
   */
  private Set nonConformanceQuantity = new HashSet();
  private Set ncrPictures = new HashSet();

  /**
   * Defaults to "INVENTORY" and is not among the constructor's parameters, so only setPartFrom
   * changes it.
   */
  private String partFrom = "INVENTORY";

  private String buyer = "";
  /**
   * The three approval opinions have no initializer and so start null, unlike most text fields
   * here, which start as empty strings.
   */
  private String approvedOpinionQa;
  private String approvedOpinionEng;
  private String approvedOpinionMfg;

  private String swapOrderNumber = "";

  public NonConformanceReportVO()
  {
  }

  /**
   * Copies each argument into the field of the same name with no checks, and null arguments
   * replace the defaults. Fields it skips keep their initializers: lastChangeDate, adate, drawing,
   * problemDisposition, responsibility, buyer, partFrom, swapOrderNumber, version, ncrPictures,
   * the three approval dates and the three approval opinions.
   */
  public NonConformanceReportVO(String ncrNumber, Date dueDate, String lastChangeUser, String origin, Date ncrDate, String enteredBy, String status, String vendorId, BigDecimal inspectedQty, String partNumber, String partType, String modelNumber, String partRevision, String partDescription, String partSerialNumber, String purchaseOrderNumber, String qr, String receiverNumber, String workOrderNumber, String salesOrderNumber, String rtvNumber, String rmaNumber, String refDoc1, String refDoc2, String refAcct, String problemDescription, String xrework, String xwaiver, String xregrade, String xreject, String xscrap, Date dispositionDate, String dispositionApprovedQa, String dispositionApprovedEng, String dispositionApprovedMfg, BigDecimal partsPulledFromStock, Date partsPulledFromStockDate, BigDecimal partPutBackToStock, Date partPutBackToStockDate, String qc, String closedOutApproval, Date closedOutDate, String closedOutPrivateNotes, BigDecimal qtyRework, BigDecimal qtyWaiver, BigDecimal qtyRegrade, BigDecimal qtyReject, BigDecimal qtyScrap, Set nonConformanceQuantity)
  {
    this.ncrNumber = ncrNumber;
    this.dueDate = dueDate;
    this.lastChangeUser = lastChangeUser;
    this.origin = origin;
    this.ncrDate = ncrDate;
    this.enteredBy = enteredBy;
    this.status = status;
    this.vendorId = vendorId;
    this.inspectedQty = inspectedQty;
    this.partNumber = partNumber;
    this.partType = partType;
    this.modelNumber = modelNumber;
    this.partRevision = partRevision;
    this.partDescription = partDescription;
    this.partSerialNumber = partSerialNumber;
    this.purchaseOrderNumber = purchaseOrderNumber;
    this.qr = qr;
    this.receiverNumber = receiverNumber;
    this.workOrderNumber = workOrderNumber;
    this.salesOrderNumber = salesOrderNumber;
    this.rtvNumber = rtvNumber;
    this.rmaNumber = rmaNumber;
    this.refDoc1 = refDoc1;
    this.refDoc2 = refDoc2;
    this.refAcct = refAcct;
    this.problemDescription = problemDescription;
    this.xrework = xrework;
    this.xwaiver = xwaiver;
    this.xregrade = xregrade;
    this.xreject = xreject;
    this.xscrap = xscrap;
    this.dispositionDate = dispositionDate;
    this.dispositionApprovedQa = dispositionApprovedQa;
    this.dispositionApprovedEng = dispositionApprovedEng;
    this.dispositionApprovedMfg = dispositionApprovedMfg;
    this.partsPulledFromStock = partsPulledFromStock;
    this.partsPulledFromStockDate = partsPulledFromStockDate;
    this.partPutBackToStock = partPutBackToStock;
    this.partPutBackToStockDate = partPutBackToStockDate;
    this.qc = qc;
    this.closedOutApproval = closedOutApproval;
    this.closedOutDate = closedOutDate;
    this.closedOutPrivateNotes = closedOutPrivateNotes;
    this.qtyRework = qtyRework;
    this.qtyWaiver = qtyWaiver;
    this.qtyRegrade = qtyRegrade;
    this.qtyReject = qtyReject;
    this.qtyScrap = qtyScrap;
    this.nonConformanceQuantity = nonConformanceQuantity;
  }

  public String getNcrNumber()
  {
    return ncrNumber;
  }

  /**
   * Changes the report's identity: afterwards equals, hashCode, toString and uniqueStr all follow
   * the new number.
   */
  public void setNcrNumber(String ncrNumber)
  {
    this.ncrNumber = ncrNumber;
  }

  public Date getDueDate()
  {
    return dueDate;
  }

  public void setDueDate(Date dueDate)
  {
    this.dueDate = dueDate;
  }

  public String getLastChangeUser()
  {
    return lastChangeUser;
  }

  public void setLastChangeUser(String lastChangeUser)
  {
    this.lastChangeUser = lastChangeUser;
  }

  public Date getLastChangeDate()
  {
    return lastChangeDate;
  }

  public void setLastChangeDate(Date lastChangeDate)
  {
    this.lastChangeDate = lastChangeDate;
  }

  public Date getAdate()
  {
    return adate;
  }

  public void setAdate(Date adate)
  {
    this.adate = adate;
  }

  public String getOrigin()
  {
    return origin;
  }

  public void setOrigin(String origin)
  {
    this.origin = origin;
  }

  public Date getNcrDate()
  {
    return ncrDate;
  }

  public void setNcrDate(Date ncrDate)
  {
    this.ncrDate = ncrDate;
  }

  public String getEnteredBy()
  {
    return enteredBy;
  }

  public void setEnteredBy(String enteredBy)
  {
    this.enteredBy = enteredBy;
  }

  public String getStatus()
  {
    return status;
  }

  public void setStatus(String status)
  {
    this.status = status;
  }

  public String getVendorId()
  {
    return vendorId;
  }

  public void setVendorId(String vendorId)
  {
    this.vendorId = vendorId;
  }

  public BigDecimal getInspectedQty()
  {
    return inspectedQty;
  }

  public void setInspectedQty(BigDecimal inspectedQty)
  {
    this.inspectedQty = inspectedQty;
  }

  public String getPartNumber()
  {
    return partNumber;
  }

  public void setPartNumber(String partNumber)
  {
    this.partNumber = partNumber;
  }

  public String getPartType()
  {
    return partType;
  }

  public void setPartType(String partType)
  {
    this.partType = partType;
  }

  public String getModelNumber()
  {
    return modelNumber;
  }

  public void setModelNumber(String modelNumber)
  {
    this.modelNumber = modelNumber;
  }

  public String getPartRevision()
  {
    return partRevision;
  }

  public void setPartRevision(String partRevision)
  {
    this.partRevision = partRevision;
  }

  public String getPartDescription()
  {
    return partDescription;
  }

  public void setPartDescription(String partDescription)
  {
    this.partDescription = partDescription;
  }

  public String getPartSerialNumber()
  {
    return partSerialNumber;
  }

  public void setPartSerialNumber(String partSerialNumber)
  {
    this.partSerialNumber = partSerialNumber;
  }

  public String getPurchaseOrderNumber()
  {
    return purchaseOrderNumber;
  }

  public void setPurchaseOrderNumber(String purchaseOrderNumber)
  {
    this.purchaseOrderNumber = purchaseOrderNumber;
  }

  public String getQr()
  {
    return qr;
  }

  public void setQr(String qr)
  {
    this.qr = qr;
  }

  public String getReceiverNumber()
  {
    return receiverNumber;
  }

  public void setReceiverNumber(String receiverNumber)
  {
    this.receiverNumber = receiverNumber;
  }

  public String getWorkOrderNumber()
  {
    return workOrderNumber;
  }

  public void setWorkOrderNumber(String workOrderNumber)
  {
    this.workOrderNumber = workOrderNumber;
  }

  public String getSalesOrderNumber()
  {
    return salesOrderNumber;
  }

  public void setSalesOrderNumber(String salesOrderNumber)
  {
    this.salesOrderNumber = salesOrderNumber;
  }

  public String getRefDoc1()
  {
    return refDoc1;
  }

  public void setRefDoc1(String refDoc1)
  {
    this.refDoc1 = refDoc1;
  }

  public String getRefDoc2()
  {
    return refDoc2;
  }

  public void setRefDoc2(String refDoc2)
  {
    this.refDoc2 = refDoc2;
  }

  public String getRefAcct()
  {
    return refAcct;
  }

  public void setRefAcct(String refAcct)
  {
    this.refAcct = refAcct;
  }

  public String getProblemDescription()
  {
    return problemDescription;
  }

  public void setProblemDescription(String problemDescription)
  {
    this.problemDescription = problemDescription;
  }

  public String getXrework()
  {
    return xrework;
  }

  public void setXrework(String xrework)
  {
    this.xrework = xrework;
  }

  public String getXwaiver()
  {
    return xwaiver;
  }

  public void setXwaiver(String xwaiver)
  {
    this.xwaiver = xwaiver;
  }

  public String getXregrade()
  {
    return xregrade;
  }

  public void setXregrade(String xregrade)
  {
    this.xregrade = xregrade;
  }

  public String getXreject()
  {
    return xreject;
  }

  public void setXreject(String xreject)
  {
    this.xreject = xreject;
  }

  public String getXscrap()
  {
    return xscrap;
  }

  public void setXscrap(String xscrap)
  {
    this.xscrap = xscrap;
  }

  public Date getDispositionDate()
  {
    return dispositionDate;
  }

  public void setDispositionDate(Date dispositionDate)
  {
    this.dispositionDate = dispositionDate;
  }

  public String getProblemDisposition()
  {
    return problemDisposition;
  }

  public void setProblemDisposition(String problemDisposition)
  {
    this.problemDisposition = problemDisposition;
  }

  public String getDispositionApprovedQa()
  {
    return dispositionApprovedQa;
  }

  public void setDispositionApprovedQa(String dispositionApprovedQa)
  {
    this.dispositionApprovedQa = dispositionApprovedQa;
  }

  public String getDispositionApprovedEng()
  {
    return dispositionApprovedEng;
  }

  public void setDispositionApprovedEng(String dispositionApprovedEng)
  {
    this.dispositionApprovedEng = dispositionApprovedEng;
  }

  public String getDispositionApprovedMfg()
  {
    return dispositionApprovedMfg;
  }

  public void setDispositionApprovedMfg(String dispositionApprovedMfg)
  {
    this.dispositionApprovedMfg = dispositionApprovedMfg;
  }

  public BigDecimal getPartsPulledFromStock()
  {
    return partsPulledFromStock;
  }

  public void setPartsPulledFromStock(BigDecimal partsPulledFromStock)
  {
    this.partsPulledFromStock = partsPulledFromStock;
  }

  public Date getPartsPulledFromStockDate()
  {
    return partsPulledFromStockDate;
  }

  public void setPartsPulledFromStockDate(Date partsPulledFromStockDate)
  {
    this.partsPulledFromStockDate = partsPulledFromStockDate;
  }

  public BigDecimal getPartPutBackToStock()
  {
    return partPutBackToStock;
  }

  public void setPartPutBackToStock(BigDecimal partPutBackToStock)
  {
    this.partPutBackToStock = partPutBackToStock;
  }

  public Date getPartPutBackToStockDate()
  {
    return partPutBackToStockDate;
  }

  public void setPartPutBackToStockDate(Date partPutBackToStockDate)
  {
    this.partPutBackToStockDate = partPutBackToStockDate;
  }

  public String getQc()
  {
    return qc;
  }

  public void setQc(String qc)
  {
    this.qc = qc;
  }

  public String getClosedOutApproval()
  {
    return closedOutApproval;
  }

  public void setClosedOutApproval(String closedOutApproval)
  {
    this.closedOutApproval = closedOutApproval;
  }

  public Date getClosedOutDate()
  {
    return closedOutDate;
  }

  public void setClosedOutDate(Date closedOutDate)
  {
    this.closedOutDate = closedOutDate;
  }

  public String getClosedOutPrivateNotes()
  {
    return closedOutPrivateNotes;
  }

  public void setClosedOutPrivateNotes(String closedOutPrivateNotes)
  {
    this.closedOutPrivateNotes = closedOutPrivateNotes;
  }

  public BigDecimal getQtyRework()
  {
    return qtyRework;
  }

  public void setQtyRework(BigDecimal qtyRework)
  {
    this.qtyRework = qtyRework;
  }

  public BigDecimal getQtyWaiver()
  {
    return qtyWaiver;
  }

  public void setQtyWaiver(BigDecimal qtyWaiver)
  {
    this.qtyWaiver = qtyWaiver;
  }

  public BigDecimal getQtyRegrade()
  {
    return qtyRegrade;
  }

  public void setQtyRegrade(BigDecimal qtyRegrade)
  {
    this.qtyRegrade = qtyRegrade;
  }

  public BigDecimal getQtyReject()
  {
    return qtyReject;
  }

  public void setQtyReject(BigDecimal qtyReject)
  {
    this.qtyReject = qtyReject;
  }

  public BigDecimal getQtyScrap()
  {
    return qtyScrap;
  }

  public void setQtyScrap(BigDecimal qtyScrap)
  {
    this.qtyScrap = qtyScrap;
  }

  public Set getNonConformanceQuantity()
  {
    return nonConformanceQuantity;
  }

  public String getPartFrom()
  {
    return partFrom;
  }

  public Integer getVersion()
  {
    return version;
  }

  public String getDrawing()
  {
    return drawing;
  }

  /**
   * Replaces the set reference; a set obtained earlier from the getter is no longer this report's
   * set.
   */
  public void setNonConformanceQuantity(Set nonConformanceQuantity)
  {
    this.nonConformanceQuantity = nonConformanceQuantity;
  }

  public void setPartFrom(String partFrom)
  {
    this.partFrom = partFrom;
  }

  public void setVersion(Integer version)
  {
    this.version = version;
  }

  public void setDrawing(String drawing)
  {
    this.drawing = drawing;
  }

  /**
   * Prints only ncrNumber in ToStringBuilder's default style, the class name, an identity hash and
   * [ncrNumber=...], so no other field appears in text built from it.
   */
  public String toString()
  {
    return new ToStringBuilder(this).append("ncrNumber", getNcrNumber()).toString();
  }

  /**
   * Two reports are equal exactly when their ncrNumbers are equal; EqualsBuilder treats two null
   * numbers as equal, so two unnumbered reports compare equal. A null argument fails the
   * instanceof test and returns false, while a subclass instance with the same number passes.
   */
  public boolean equals(Object other)
  {
    if (!(other instanceof NonConformanceReportVO))
    {
      return false;
    }
    NonConformanceReportVO castOther = (NonConformanceReportVO) other;
    return new EqualsBuilder().
        append(getNcrNumber(), castOther.getNcrNumber()).
        isEquals();
  }

  /**
   * Mirrors equals by hashing only ncrNumber with HashCodeBuilder's defaults of 17 and 37: a null
   * number gives 17 * 37 = 629, and a number s gives 629 + s.hashCode(), so equal reports always
   * share a hash.
   */
  public int hashCode()
  {
    return new HashCodeBuilder().
        append(getNcrNumber()).
        toHashCode();
  }

  /**
   * Builds a key from the runtime class name and the number, e.g. number N100 gives
   * "bb.common.NonConformanceReportVO#N100"; a subclass puts its own class name first, and a null
   * number yields the text "null" after the #.
   */
  public String uniqueStr()
  {
    return getClass().getName() + "#" + getNcrNumber();
  }

  public String getResponsibility()
  {
    return this.responsibility;
  }

  public void setResponsibility(String responsibility)
  {
    this.responsibility = responsibility;
  }

  /**
   * Returns the live set; setNcrPictures swaps in a new set object rather than copying into the
   * existing one, so references taken earlier stop reflecting the report.
   */
  public Set getNcrPictures()
  {
    return ncrPictures;
  }

  public void setNcrPictures(Set ncrPictures)
  {
    this.ncrPictures = ncrPictures;
  }

  /**
   * The approval dates start null and change only through their own setters; nothing links them to
   * the matching dispositionApproved texts or approval opinions.
   */
  public Date getDateApprovedEng()
  {
    return dateApprovedEng;
  }

  public void setDateApprovedEng(Date dateApprovedEng)
  {
    this.dateApprovedEng = dateApprovedEng;
  }

  public Date getDateApprovedMfg()
  {
    return dateApprovedMfg;
  }

  public void setDateApprovedMfg(Date dateApprovedMfg)
  {
    this.dateApprovedMfg = dateApprovedMfg;
  }

  public Date getDateApprovedQa()
  {
    return dateApprovedQa;
  }

  public void setDateApprovedQa(Date dateApprovedQa)
  {
    this.dateApprovedQa = dateApprovedQa;
  }

  public String getRmaNumber()
  {
    return this.rmaNumber;
  }

  public void setRmaNumber(String rmaNumber)
  {
    this.rmaNumber = rmaNumber;
  }

  public String getRtvNumber()
  {
    return this.rtvNumber;
  }

  public void setRtvNumber(String rtvNumber)
  {
    this.rtvNumber = rtvNumber;
  }

  public String getBuyer()
  {
    return this.buyer;
  }

  public void setBuyer(String buyer)
  {
    this.buyer = buyer;
  }

  public String getApprovedOpinionQa()
  {
    return approvedOpinionQa;
  }

  public void setApprovedOpinionQa(String approvedOpinionQa)
  {
    this.approvedOpinionQa = approvedOpinionQa;
  }

  public String getApprovedOpinionEng()
  {
    return approvedOpinionEng;
  }

  public void setApprovedOpinionEng(String approvedOpinionEng)
  {
    this.approvedOpinionEng = approvedOpinionEng;
  }

  public String getApprovedOpinionMfg()
  {
    return approvedOpinionMfg;
  }

  public void setApprovedOpinionMfg(String approvedOpinionMfg)
  {
    this.approvedOpinionMfg = approvedOpinionMfg;
  }

  public String getSwapOrderNumber() {
    return this.swapOrderNumber;
  }

  /**
   * Stores its argument, named rcvrNum, into swapOrderNumber; no receiver field is touched.
   */
  public void setSwapOrderNumber(String rcvrNum) {
    this.swapOrderNumber = rcvrNum;
  }
}
