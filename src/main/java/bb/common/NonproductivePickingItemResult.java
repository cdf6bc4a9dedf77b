/*
 * Read-only row for a nonproductive picking line: picking and item numbers, requester, project,
 * order type, status, revision, dates, and requested versus issued quantity. It has only getters
 * and no constructor, so its fields are filled by reflection or deserialization and otherwise stay
 * null.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class NonproductivePickingItemResult implements Serializable {

	private Date aDate;
	private Date deliveryDate;
	private String description;
	private String id;
	private BigDecimal issuedQuantity;
	private String orderType;
	private String pickingItemNumber;
	private String pickingNumber;
	private String project;
	private BigDecimal quantity;
	private String requester;
	private String revision;
	private String status;

	/**
	 * getADate maps to the bean property ADate, not aDate, under the JavaBeans rule that keeps a
	 * name whose first two letters are capitals.
	 */
	public Date getADate() {
		return aDate;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public String getDescription() {
		return description;
	}

	public String getId() {
		return id;
	}

	public BigDecimal getIssuedQuantity() {
		return issuedQuantity;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getPickingItemNumber() {
		return pickingItemNumber;
	}

	public String getPickingNumber() {
		return pickingNumber;
	}

	public String getProject() {
		return project;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public String getRequester() {
		return requester;
	}

	public String getRevision() {
		return revision;
	}

	public String getStatus() {
		return status;
	}
}
