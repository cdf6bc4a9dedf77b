/*
 * One row of issue statistics for a part within a project: the total issued, material share and
 * subtotal amounts, plus a map of further values.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

public class WorkOrderIssueStatisticsResult implements Serializable {

	/**
	 * A raw HashMap is created empty for each row and returned as the same instance, so callers
	 * fill it directly; its key and value types are not fixed here.
	 */
	private HashMap map = new HashMap();
	private String project;
	private String partNumber;
	private String partType;
	private String partFrom;
	private String description;
	private BigDecimal totalIssue;
	private BigDecimal materialShare;
	private BigDecimal subTotal;

	public HashMap getMap() {
		return map;
	}

	public String getProject() {
		return project;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getTotalIssue() {
		return totalIssue;
	}

	public BigDecimal getMaterialShare() {
		return materialShare;
	}

	public BigDecimal getSubTotal() {
		return subTotal;
	}
}
