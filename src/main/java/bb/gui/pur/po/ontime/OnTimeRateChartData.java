/*
 * Carries one chart load between OnTimeRateActionManager, retrieveVO and setVO. It holds the
 * month-keyed results, the address info, and the lookup settings that produced them. The shorter
 * constructors leave the sales filters as empty strings, and the first one also leaves both day
 * counts at 0. The constructors store the map reference they are given rather than a copy, and
 * every field stays changeable through its setter.
 */
package bb.gui.pur.po.ontime;

import bb.common.CustomerVendorAddressInfoVO;
import bb.common.OntimeDeliveryRateResult;

import java.util.Date;
import java.util.LinkedHashMap;

public class OnTimeRateChartData {

	/**
	 * Keyed by month date; setVO sorts the keys itself, so the insertion order is not relied upon.
	 */
	private LinkedHashMap<Date, OntimeDeliveryRateResult> vo = null;
	private CustomerVendorAddressInfoVO vendorAddressInfo = null;
	private String dateType = null;
	private int overDueDays = 0;
	private int advanceDays = 0;
	/**
	 * Because these default to empty strings, setVO writes blank text into the sales fields when a
	 * shorter constructor was used.
	 */
	private String salesman = "";
	private String partNumber = "";
	private String partType = "";
	private String incoterm = "";
	
	/**
	 * Leaves overDueDays and advanceDays at 0, and the sales filters at "".
	 */
	public OnTimeRateChartData(LinkedHashMap<Date, OntimeDeliveryRateResult> vo, CustomerVendorAddressInfoVO vendorAddressInfo, String dateType) {
		super();
		this.vo = vo;
		this.vendorAddressInfo = vendorAddressInfo;
		this.dateType = dateType;
	}
	
	public OnTimeRateChartData(LinkedHashMap<Date, OntimeDeliveryRateResult> vo, 
			CustomerVendorAddressInfoVO vendorAddressInfo, String dateType, 
			int overDueDays, int advanceDays) {
		super();
		this.vo = vo;
		this.vendorAddressInfo = vendorAddressInfo;
		this.dateType = dateType;
		this.overDueDays = overDueDays;
		this.advanceDays = advanceDays;
	}
	
	/**
	 * The only constructor that sets the sales filters; sales charts and retrieveVO use it.
	 */
	public OnTimeRateChartData(LinkedHashMap<Date, OntimeDeliveryRateResult> vo, 
			CustomerVendorAddressInfoVO vendorAddressInfo, String dateType, 
			int overDueDays, int advanceDays,String salesman,String partNumber,
			String partType, String incoterm) {
		super();
		this.vo = vo;
		this.vendorAddressInfo = vendorAddressInfo;
		this.dateType = dateType;
		this.overDueDays = overDueDays;
		this.advanceDays = advanceDays;
		this.salesman = salesman;
		this.partNumber = partNumber;
		this.partType = partType;
		this.incoterm = incoterm;
	}

	public CustomerVendorAddressInfoVO getVendorAddressInfo() {
		return vendorAddressInfo;
	}

	public void setVendorAddressInfo(CustomerVendorAddressInfoVO vendorAddressInfo) {
		this.vendorAddressInfo = vendorAddressInfo;
	}

	public LinkedHashMap<Date, OntimeDeliveryRateResult> getVo() {
		return vo;
	}

	public void setVo(LinkedHashMap<Date, OntimeDeliveryRateResult> vo) {
		this.vo = vo;
	}

	public String getDateType() {
		return dateType;
	}

	public void setDateType(String dateType) {
		this.dateType = dateType;
	}	
	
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
