package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class GLApprovalListResult implements Serializable {

	private String glNumber;
	private BigDecimal totalCredit;

	public String getGlNumber() {
		return glNumber;
	}

	public BigDecimal getTotalCredit() {
		return totalCredit;
	}
}
