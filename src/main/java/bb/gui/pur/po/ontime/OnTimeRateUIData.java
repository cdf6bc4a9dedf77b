/*
 * Mutable holder for one on-time result plus its address ID and the same lookup settings that
 * OnTimeRateChartData carries. It has only the default constructor, so every value comes through a
 * setter.
 */
package bb.gui.pur.po.ontime;

import bb.common.OntimeDeliveryRateResult;

public class OnTimeRateUIData {

	/**
	 * Holds a single result, unlike the month-keyed map in OnTimeRateChartData.
	 */
	private OntimeDeliveryRateResult vo = null;
	private String addressID = null;
	private String dateType = null;
	/**
	 * Unset values keep their defaults: 0 for both day counts, "" for the four sales filters, and
	 * null for vo, addressID and dateType.
	 */
	private int overDueDays = 0;
	private int advanceDays = 0;
	private String salesman = "";
	private String partNumber = "";
	private String partType = "";
	private String incoterm = "";
	
	public int getAdvanceDays() {
		return advanceDays;
	}

	public void setAdvanceDays(int advanceDays) {
		this.advanceDays = advanceDays;
	}

	public int getOverDueDays() {
		return overDueDays;
	}

	public void setOverDueDays(int overDueDays) {
		this.overDueDays = overDueDays;
	}

	public String getAddressID() {
		return addressID;
	}

	public void setAddressID(String addressID) {
		this.addressID = addressID;
	}

	public OntimeDeliveryRateResult getVo() {
		return vo;
	}

	public void setVo(OntimeDeliveryRateResult vo) {
		this.vo = vo;
	}

	public String getDateType() {
		return dateType;
	}

	public void setDateType(String dateType) {
		this.dateType = dateType;
	}	
	
	public String getIncoterm() {
		return incoterm;
	}

	public void setIncoterm(String incoterm) {
		this.incoterm = incoterm;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}
	
	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public String getSalesman() {
		return salesman;
	}

	public void setSalesman(String salesman) {
		this.salesman = salesman;
	}


}
