/*
 * Value object for a work-order work sheet: the company unit, debit account, description, due
 * date, sharing flags and the set of its item lines. Equality rests on the PurchaseWorkSheetPK
 * alone.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class WorkOrderWorkSheetVO extends VO implements Serializable {

	private String companyUnitId;
	private String debitAccount;
	private String description;
	private Date dueDate;
	private PurchaseWorkSheetPK pk;
	/**
	 * Both sharing flags are primitive booleans and read false until set.
	 */
	private boolean publicToEvery;
	private String publicToUser;
	private boolean publicWorkSheet;
	/**
	 * Built from a raw HashSet, which compiles with an unchecked warning. The set deduplicates
	 * items by their own pk, so two lines with the same PurchaseWorkSheetItemPK collapse to one.
	 */
	private Set<WorkOrderWorkSheetItemVO> workOrderWorkSheetItem = new HashSet();

	public String getCompanyUnitId() {
		return companyUnitId;
	}

	public void setCompanyUnitId(String companyUnitId) {
		this.companyUnitId = companyUnitId;
	}

	public String getDebitAccount() {
		return debitAccount;
	}

	public void setDebitAccount(String debitAccount) {
		this.debitAccount = debitAccount;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public PurchaseWorkSheetPK getPk() {
		return pk;
	}

	public boolean isPublicToEvery() {
		return publicToEvery;
	}

	public void setPublicToEvery(boolean publicToEvery) {
		this.publicToEvery = publicToEvery;
	}

	public String getPublicToUser() {
		return publicToUser;
	}

	public void setPublicToUser(String publicToUser) {
		this.publicToUser = publicToUser;
	}

	public boolean isPublicWorkSheet() {
		return publicWorkSheet;
	}

	public void setPublicWorkSheet(boolean publicWorkSheet) {
		this.publicWorkSheet = publicWorkSheet;
	}

	public Set<WorkOrderWorkSheetItemVO> getWorkOrderWorkSheetItem() {
		return workOrderWorkSheetItem;
	}

	/**
	 * Assigns the given set reference rather than copying its items into the existing set.
	 */
	public void setWorkOrderWorkSheetItem(Set<WorkOrderWorkSheetItemVO> workOrderWorkSheetItem) {
		this.workOrderWorkSheetItem = workOrderWorkSheetItem;
	}

	/**
	 * Items, dates and flags take no part, so two sheets with the same pk are equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof WorkOrderWorkSheetVO) ) return false;
		WorkOrderWorkSheetVO castOther = (WorkOrderWorkSheetVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
