/*
 * Holds the depreciation screen's filter values and the records fetched with them. The text
 * filters start as empty strings, while the month and the record list start as null. The window
 * writes the filters from its form, and the server query reads them back and stores its result
 * here.
 */
package bb.gui.acc.asset;

import bb.common.AssetDepreciateVO;

import java.util.Collection;

public class DepreciationVO {

	/**
	 * Stays null until set; DepreciationPostUI.setVO formats it and selects it in the month combo
	 * box.
	 */
	private String month = null;
	private String assetNumber = "";
	private String assetType = "";
	private String depreciationType = "";
	private String location = "";
	private String departmentID = "";
	private String amortizationExpenseAccount = "";
	private String usingStatus = "";

	/**
	 * Stays null until a retrieval stores records; setVO skips reloading the table while it is
	 * null.
	 */
	private Collection<AssetDepreciateVO> assetDepreciates = null;

	public Collection<AssetDepreciateVO> getAssetDepreciates() {
		return assetDepreciates;
	}

	public String getMonth() {
		return month;
	}

	public String getAmortizationExpenseAccount() {
		return amortizationExpenseAccount;
	}

	public String getAssetNumber() {
		return assetNumber;
	}

	public String getAssetType() {
		return assetType;
	}

	public String getDepartmentID() {
		return departmentID;
	}

	public String getDepreciationType() {
		return depreciationType;
	}

	public String getLocation() {
		return location;
	}

	public String getUsingStatus() {
		return usingStatus;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	/**
	 * Takes a raw Collection, so its element type is not checked at compile time.
	 */
	public void setAssetDepreciates(Collection assetDepreciates) {
		this.assetDepreciates = assetDepreciates;
	}

	public void setUsingStatus(String usingStatus) {
		this.usingStatus = usingStatus;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setDepreciationType(String depreciationType) {
		this.depreciationType = depreciationType;
	}

	public void setDepartmentID(String departmentID) {
		this.departmentID = departmentID;
	}

	public void setAssetType(String assetType) {
		this.assetType = assetType;
	}

	public void setAssetNumber(String assetNumber) {
		this.assetNumber = assetNumber;
	}

	public void setAmortizationExpenseAccount(String amortizationExpenseAccount) {
		this.amortizationExpenseAccount = amortizationExpenseAccount;
	}
}
