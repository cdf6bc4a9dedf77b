package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Result row for a part on order against a work order item. All fields start null or zero, so
 * readers must check for null.
 */
public class WorkOrderOnOrderResult implements Serializable {

	private PartPK partPk;
	private WorkOrderItemPK workOrderItemPk;
	private String description;
	private String refDoc1;
	private String refDoc2;
	/**
	 * The three quantities start null rather than zero, so arithmetic on them needs a null check.
	 */
	private BigDecimal quantityOrdered;
	private BigDecimal quantityAsm;
	private BigDecimal quantityOnOrder;
	private String id;
	private String shipToId;
	private Date deliveryDate;
	private Date arriveDate;
	private String partFrom;

	/**
	 * Starts at zero; the class itself never computes it from the dates.
	 */
	private int delayDays;

	/**
	 * Raw map for extra per-client data; its keys and values are untyped.
	 */
	private Map clientMap = new HashMap();

	/**
	 * @return the partPk
	 */
	public PartPK getPartPk() {
		return partPk;
	}

	/**
	 * @param partPk
	 *            the partPk to set
	 */
	public void setPartPk(PartPK partPk) {
		this.partPk = partPk;
	}

	/**
	 * @return the workOrderItemPk
	 */
	public WorkOrderItemPK getWorkOrderItemPk() {
		return workOrderItemPk;
	}

	/**
	 * @param workOrderItemPk
	 *            the workOrderItemPk to set
	 */
	public void setWorkOrderItemPk(WorkOrderItemPK workOrderItemPk) {
		this.workOrderItemPk = workOrderItemPk;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the refDoc1
	 */
	public String getRefDoc1() {
		return refDoc1;
	}

	/**
	 * @param refDoc1
	 *            the refDoc1 to set
	 */
	public void setRefDoc1(String refDoc1) {
		this.refDoc1 = refDoc1;
	}

	/**
	 * @return the refDoc2
	 */
	public String getRefDoc2() {
		return refDoc2;
	}

	/**
	 * @param refDoc2
	 *            the refDoc2 to set
	 */
	public void setRefDoc2(String refDoc2) {
		this.refDoc2 = refDoc2;
	}

	/**
	 * @return the quantityOrdered
	 */
	public BigDecimal getQuantityOrdered() {
		return quantityOrdered;
	}

	/**
	 * @param quantityOrdered
	 *            the quantityOrdered to set
	 */
	public void setQuantityOrdered(BigDecimal quantityOrdered) {
		this.quantityOrdered = quantityOrdered;
	}

	/**
	 * @return the quantityAsm
	 */
	public BigDecimal getQuantityAsm() {
		return quantityAsm;
	}

	/**
	 * @param quantityAsm
	 *            the quantityAsm to set
	 */
	public void setQuantityAsm(BigDecimal quantityAsm) {
		this.quantityAsm = quantityAsm;
	}

	/**
	 * @return the quantityOnOrder
	 */
	public BigDecimal getQuantityOnOrder() {
		return quantityOnOrder;
	}

	/**
	 * @param quantityOnOrder
	 *            the quantityOnOrder to set
	 */
	public void setQuantityOnOrder(BigDecimal quantityOnOrder) {
		this.quantityOnOrder = quantityOnOrder;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return the deliveryDate
	 */
	public Date getDeliveryDate() {
		return deliveryDate;
	}

	/**
	 * @param deliveryDate
	 *            the deliveryDate to set
	 */
	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	/**
	 * @return the partFrom
	 */
	public String getPartFrom() {
		return partFrom;
	}

	/**
	 * @param partFrom
	 *            the partFrom to set
	 */
	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	/**
	 * @return the delayDays
	 */
	public int getDelayDays() {
		return delayDays;
	}

	/**
	 * @param delayDays
	 *            the delayDays to set
	 */
	public void setDelayDays(int delayDays) {
		this.delayDays = delayDays;
	}

	/**
	 * @return the shipToId
	 */
	public String getShipToId() {
		return shipToId;
	}

	/**
	 * @param shipToId
	 *            the shipToId to set
	 */
	public void setShipToId(String shipToId) {
		this.shipToId = shipToId;
	}

	/**
	 * @return the arriveDate
	 */
	public Date getArriveDate() {
		return arriveDate;
	}

	/**
	 * @param arriveDate
	 *            the arriveDate to set
	 */
	public void setArriveDate(Date arriveDate) {
		this.arriveDate = arriveDate;
	}

	/**
	 * @return the clientMap, created empty if it was null
	 */
	public Map getClientMap() {
		// Lazily recreates the map when setClientMap stored null, so this getter never returns
		// null and callers can put into it directly.
		if (clientMap == null) {
			this.clientMap = new HashMap();
		}
		return clientMap;
	}

	/**
	 * @param clientMap
	 *            the clientMap to set
	 */
	public void setClientMap(Map clientMap) {
		// Stores null as given; the next getClientMap call then replaces it with a new empty map.
		this.clientMap = clientMap;
	}

}
