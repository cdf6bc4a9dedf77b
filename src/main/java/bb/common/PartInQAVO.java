/*
 * Serializable value object, extending VO, that holds one received part's record. It carries the
 * part identity, quantity and cost as BigDecimal, who received it, where it came from, the date, a
 * reference document, serial and NCR numbers, and comments. The class declares getters only, so
 * none of these fields can be set through it.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PartInQAVO extends VO implements Serializable {

	private String comments;
	private BigDecimal cost;
	private String ii;
	private String ncrNumber;
	private String partFrom;
	private String partNumber;
	private String partType;
	private BigDecimal quantity;
	private String receivedBy;
	private Date receivedDate;
	private String receivedFrom;
	private String refDoc;
	private String serialNo;

	public String getComments() {
		return comments;
	}

	public BigDecimal getCost() {
		return cost;
	}

	public String getIi() {
		return ii;
	}

	public String getNcrNumber() {
		return ncrNumber;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public String getReceivedBy() {
		return receivedBy;
	}

	public Date getReceivedDate() {
		return receivedDate;
	}

	public String getReceivedFrom() {
		return receivedFrom;
	}

	public String getRefDoc() {
		return refDoc;
	}

	public String getSerialNo() {
		return serialNo;
	}
}
