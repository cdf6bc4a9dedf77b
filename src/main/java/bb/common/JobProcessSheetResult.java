/*
 * Collects one job process sheet: work order and item numbers, part, quantity, due date, comments
 * and a set of sequences. Only dueDate, qty, woItemNumber and woNumber can be set; the rest have
 * getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class JobProcessSheetResult implements Serializable {

	private String description;
	private Date dueDate;
	private String itemComments;
	private String partFrom;
	private PartPK partPK;
	private BigDecimal qty;
	/**
	 * seqs starts as an empty raw Set and getSeqs returns it directly; with no setter the set is
	 * never replaced, so entries are added to the returned set in place.
	 */
	private Set seqs = new HashSet();
	private String setId;
	/**
	 * woComments and itemComments are separate texts; nothing here merges them.
	 */
	private String woComments;
	private String woItemNumber;
	private String woNumber;

	public String getDescription() {
		return description;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public String getItemComments() {
		return itemComments;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public PartPK getPartPK() {
		return partPK;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public Set getSeqs() {
		return seqs;
	}

	public String getSetId() {
		return setId;
	}

	public String getWoComments() {
		return woComments;
	}

	public String getWoItemNumber() {
		return woItemNumber;
	}

	public void setWoItemNumber(String woItemNumber) {
		this.woItemNumber = woItemNumber;
	}

	public String getWoNumber() {
		return woNumber;
	}

	public void setWoNumber(String woNumber) {
		this.woNumber = woNumber;
	}
}
