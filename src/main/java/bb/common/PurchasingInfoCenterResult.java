/*
 * Holds purchasing summary figures as twenty-nine BigDecimal values read through getters. Four
 * periods (current month, last month, fiscal year, fiscal-year average) each carry six measures:
 * POs added, PO items added, purchase account, receiver account, receiver count and receiver item
 * count. The remaining five cover due purchases (account, count and an original-promise account),
 * open purchase account and purchases with a part on hold.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PurchasingInfoCenterResult implements Serializable {

	/**
	 * Counts are BigDecimal as well, so averages can hold fractions. Any figure not filled reads
	 * as null, not zero, so code that adds or compares these must guard against null.
	 */
	private BigDecimal avgFyPoAddedCount;
	private BigDecimal avgFyPoiAddedCount;
	/**
	 * The fiscal-year groups spell this "Purchaser" (avgFyPurchaserAccount, fyPurchaserAccount),
	 * while the month groups spell it "Purchase". Binding by property name must follow each
	 * spelling.
	 */
	private BigDecimal avgFyPurchaserAccount;
	private BigDecimal avgFyReceiverAccount;
	private BigDecimal avgFyReceiverCount;
	private BigDecimal avgFyReceiverItemCount;
	private BigDecimal currentMonthPoAddedCount;
	private BigDecimal currentMonthPoiAddedCount;
	private BigDecimal currentMonthPurchaseAccount;
	private BigDecimal currentMonthReceiverAccount;
	private BigDecimal currentMonthReceiverCount;
	private BigDecimal currentMonthReceiverItemCount;
	/**
	 * The due figures and the two fields after them belong to no period.
	 * dueOriginalPromisePurchaseAccount and duePurchaseAccount are separate values, and neither is
	 * derived from the other here.
	 */
	private BigDecimal dueOriginalPromisePurchaseAccount;
	private BigDecimal duePurchaseAccount;
	private BigDecimal duePurchaseCount;
	private BigDecimal fyPoAddedCount;
	private BigDecimal fyPoiAddedCount;
	private BigDecimal fyPurchaserAccount;
	private BigDecimal fyReceiverAccount;
	private BigDecimal fyReceiverCount;
	private BigDecimal fyReceiverItemCount;
	private BigDecimal lastMonthPoAddedCount;
	private BigDecimal lastMonthPoiAddedCount;
	private BigDecimal lastMonthPurchaseAccount;
	private BigDecimal lastMonthReceiverAccount;
	private BigDecimal lastMonthReceiverCount;
	private BigDecimal lastMonthReceiverItemCount;
	private BigDecimal openPurchaseAccount;
	private BigDecimal purchaseWithPartOnHoldCount;

	public BigDecimal getAvgFyPoAddedCount() {
		return avgFyPoAddedCount;
	}

	public BigDecimal getAvgFyPoiAddedCount() {
		return avgFyPoiAddedCount;
	}

	public BigDecimal getAvgFyPurchaserAccount() {
		return avgFyPurchaserAccount;
	}

	public BigDecimal getAvgFyReceiverAccount() {
		return avgFyReceiverAccount;
	}

	public BigDecimal getAvgFyReceiverCount() {
		return avgFyReceiverCount;
	}

	public BigDecimal getAvgFyReceiverItemCount() {
		return avgFyReceiverItemCount;
	}

	public BigDecimal getCurrentMonthPoAddedCount() {
		return currentMonthPoAddedCount;
	}

	public BigDecimal getCurrentMonthPoiAddedCount() {
		return currentMonthPoiAddedCount;
	}

	public BigDecimal getCurrentMonthPurchaseAccount() {
		return currentMonthPurchaseAccount;
	}

	public BigDecimal getCurrentMonthReceiverAccount() {
		return currentMonthReceiverAccount;
	}

	public BigDecimal getCurrentMonthReceiverCount() {
		return currentMonthReceiverCount;
	}

	public BigDecimal getCurrentMonthReceiverItemCount() {
		return currentMonthReceiverItemCount;
	}

	public BigDecimal getDueOriginalPromisePurchaseAccount() {
		return dueOriginalPromisePurchaseAccount;
	}

	public BigDecimal getDuePurchaseAccount() {
		return duePurchaseAccount;
	}

	public BigDecimal getDuePurchaseCount() {
		return duePurchaseCount;
	}

	public BigDecimal getFyPoAddedCount() {
		return fyPoAddedCount;
	}

	public BigDecimal getFyPoiAddedCount() {
		return fyPoiAddedCount;
	}

	public BigDecimal getFyPurchaserAccount() {
		return fyPurchaserAccount;
	}

	public BigDecimal getFyReceiverAccount() {
		return fyReceiverAccount;
	}

	public BigDecimal getFyReceiverCount() {
		return fyReceiverCount;
	}

	public BigDecimal getFyReceiverItemCount() {
		return fyReceiverItemCount;
	}

	public BigDecimal getLastMonthPoAddedCount() {
		return lastMonthPoAddedCount;
	}

	public BigDecimal getLastMonthPoiAddedCount() {
		return lastMonthPoiAddedCount;
	}

	public BigDecimal getLastMonthPurchaseAccount() {
		return lastMonthPurchaseAccount;
	}

	public BigDecimal getLastMonthReceiverAccount() {
		return lastMonthReceiverAccount;
	}

	public BigDecimal getLastMonthReceiverCount() {
		return lastMonthReceiverCount;
	}

	public BigDecimal getLastMonthReceiverItemCount() {
		return lastMonthReceiverItemCount;
	}

	public BigDecimal getOpenPurchaseAccount() {
		return openPurchaseAccount;
	}

	public BigDecimal getPurchaseWithPartOnHoldCount() {
		return purchaseWithPartOnHoldCount;
	}
}
