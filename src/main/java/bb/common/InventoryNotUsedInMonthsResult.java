/*
 * Holds one inventory row for a part, pairing its text fields with quantity, cost and date values.
 * No method computes anything; each getter returns its field as stored, so every value comes from
 * whoever fills the object.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class InventoryNotUsedInMonthsResult implements Serializable {

	private BigDecimal avgCost;
	private String bill;
	private String description;
	private String dwg;
	/**
	 * extAvgCost and extStdCost are stored apart from avgCost, stdCost and onhand, so setting any
	 * of those leaves both unchanged; they have to be set again whenever those inputs change.
	 */
	private BigDecimal extAvgCost;
	private BigDecimal extStdCost;
	/**
	 * The three dates have getters only, so they read null on a new instance; each getter returns
	 * the stored Date itself, and because Date is mutable a caller's edit changes this row.
	 */
	private Date lastInDate;
	private Date lastOutDate;
	private Date lastUsedDate;
	private String locate;
	private BigDecimal onhand;
	private BB2Part part;
	private String rev;
	private BigDecimal stdCost;

	public BigDecimal getAvgCost() {
		return avgCost;
	}

	public void setAvgCost(BigDecimal avgCost) {
		this.avgCost = avgCost;
	}

	public String getBill() {
		return bill;
	}

	public String getDescription() {
		return description;
	}

	public String getDwg() {
		return dwg;
	}

	public BigDecimal getExtAvgCost() {
		return extAvgCost;
	}

	public void setExtAvgCost(BigDecimal extAvgCost) {
		this.extAvgCost = extAvgCost;
	}

	public BigDecimal getExtStdCost() {
		return extStdCost;
	}

	public void setExtStdCost(BigDecimal extStdCost) {
		this.extStdCost = extStdCost;
	}

	public Date getLastInDate() {
		return lastInDate;
	}

	public Date getLastOutDate() {
		return lastOutDate;
	}

	public Date getLastUsedDate() {
		return lastUsedDate;
	}

	public String getLocate() {
		return locate;
	}

	public void setLocate(String locate) {
		this.locate = locate;
	}

	public BigDecimal getOnhand() {
		return onhand;
	}

	public void setOnhand(BigDecimal onhand) {
		this.onhand = onhand;
	}

	public BB2Part getPart() {
		return part;
	}

	public String getRev() {
		return rev;
	}

	public BigDecimal getStdCost() {
		return stdCost;
	}

	public void setStdCost(BigDecimal stdCost) {
		this.stdCost = stdCost;
	}
}
