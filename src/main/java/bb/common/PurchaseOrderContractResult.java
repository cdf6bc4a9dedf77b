/*
 * Holds one row of a purchase order contract report: the order and request numbers, the contract
 * with its date, period and amount, the budget, the vendor and vendor sales order, buyer,
 * requester, project, purchase method and content, submit, arrival and storage dates, arrival
 * status, two storage amounts, a type and a raw HashMap. Every method is a getter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;

public class PurchaseOrderContractResult implements Serializable {

	/**
	 * Each date sits beside a related status or amount but is stored on its own. Any of them may
	 * be null.
	 */
	private Date arrivalDate;
	private String arrivalStatus;
	private BigDecimal budgetAmount;
	private String buyer;
	private String contract;
	private BigDecimal contractAmount;
	private Date contractDate;
	private String contractPeriod;
	/**
	 * A raw HashMap that stays null until assigned. Callers must check for null and cast both keys
	 * and values.
	 */
	private HashMap map;
	/**
	 * noStorageAmount and yearStorageAmount are separate BigDecimals. Neither is computed from
	 * contractAmount or budgetAmount in this class.
	 */
	private BigDecimal noStorageAmount;
	private String projectNumber;
	private String purchaseContent;
	private String purchaseMethod;
	private String purchaseOrderNumber;
	private String purchaseRequestNumber;
	private String requester;
	private Date storageDate;
	private Date submitDate;
	private String type;
	private String vendor;
	private String vendorSO;
	private BigDecimal yearStorageAmount;

	public Date getArrivalDate() {
		return arrivalDate;
	}

	public String getArrivalStatus() {
		return arrivalStatus;
	}

	public BigDecimal getBudgetAmount() {
		return budgetAmount;
	}

	public String getBuyer() {
		return buyer;
	}

	public String getContract() {
		return contract;
	}

	public BigDecimal getContractAmount() {
		return contractAmount;
	}

	public Date getContractDate() {
		return contractDate;
	}

	public String getContractPeriod() {
		return contractPeriod;
	}

	public HashMap getMap() {
		return map;
	}

	public BigDecimal getNoStorageAmount() {
		return noStorageAmount;
	}

	public String getProjectNumber() {
		return projectNumber;
	}

	public String getPurchaseContent() {
		return purchaseContent;
	}

	public String getPurchaseMethod() {
		return purchaseMethod;
	}

	public String getPurchaseOrderNumber() {
		return purchaseOrderNumber;
	}

	public String getPurchaseRequestNumber() {
		return purchaseRequestNumber;
	}

	public String getRequester() {
		return requester;
	}

	public Date getStorageDate() {
		return storageDate;
	}

	public Date getSubmitDate() {
		return submitDate;
	}

	public String getType() {
		return type;
	}

	public String getVendor() {
		return vendor;
	}

	public String getVendorSO() {
		return vendorSO;
	}

	public BigDecimal getYearStorageAmount() {
		return yearStorageAmount;
	}
}
