/*
 * A serializable read-only row of nine fields, each returned unchanged by its getter, with no
 * setters.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class GLApprovalListResult implements Serializable {

	private String approvedBy;
	/**
	 * glCategory, categorySequence and glNumber match the types and order of GLCatAndSequence's
	 * constructor arguments; passed there, a category GJ with sequence 3 shows as GJ-3, and a
	 * blank category shows nothing.
	 */
	private Integer categorySequence;
	private String description;
	private String glCategory;
	private String glNumber;
	private String origin;
	private BigDecimal totalCredit;
	private BigDecimal totalDebit;
	private Date transactionDate;

	public String getApprovedBy() {
		return approvedBy;
	}

	public Integer getCategorySequence() {
		return categorySequence;
	}

	public String getDescription() {
		return description;
	}

	public String getGlCategory() {
		return glCategory;
	}

	public String getGlNumber() {
		return glNumber;
	}

	public String getOrigin() {
		return origin;
	}

	public BigDecimal getTotalCredit() {
		return totalCredit;
	}

	public BigDecimal getTotalDebit() {
		return totalDebit;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}
}
