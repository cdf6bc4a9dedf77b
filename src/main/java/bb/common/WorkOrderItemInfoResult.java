/*
 * Basic facts about one work order item: the order and item numbers, the part number and type, its
 * description, a related document reference, and the ordered and assembled quantities.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class WorkOrderItemInfoResult implements Serializable {

	private String partNumber;
	private String partType;
	/**
	 * relatedDoc is a single string, not a set of document entries.
	 */
	private String relatedDoc;
	private String workOrderItemNumber;
	private String workOrderNumber;
	/**
	 * quantity and quantityAsm can only be read here, and neither is derived from the other.
	 */
	private BigDecimal quantity;
	private BigDecimal quantityAsm;
	private String description;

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

	public String getRelatedDoc() {
		return relatedDoc;
	}

	public void setRelatedDoc(String relatedDoc) {
		this.relatedDoc = relatedDoc;
	}

	public String getWorkOrderItemNumber() {
		return workOrderItemNumber;
	}

	public String getWorkOrderNumber() {
		return workOrderNumber;
	}

	public void setWorkOrderNumber(String workOrderNumber) {
		this.workOrderNumber = workOrderNumber;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getQuantityAsm() {
		return quantityAsm;
	}

	public String getDescription() {
		return description;
	}
}
