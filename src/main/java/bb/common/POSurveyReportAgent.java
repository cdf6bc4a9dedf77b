/*
 * Write-only carrier for survey report header data and its items: each field has a setter and no
 * getter, so the class only accepts values.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class POSurveyReportAgent implements Serializable {

	private String contractNumber;
	private String poNumber;
	/**
	 * Starts as an empty typed set; the setter stores the given set itself rather than a copy, and
	 * passing null leaves the field null.
	 */
	private Set<POSurveyReportItemVO> poSurveyReportItem = new HashSet<POSurveyReportItemVO>();
	private String projectName;
	private String vendorId;
	private String vendorName;
	private String vendorSalesOrder;

	public void setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
	}

	public void setPoNumber(String poNumber) {
		this.poNumber = poNumber;
	}

	public void setPoSurveyReportItem(Set<POSurveyReportItemVO> poSurveyReportItem) {
		this.poSurveyReportItem = poSurveyReportItem;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	public void setVendorSalesOrder(String vendorSalesOrder) {
		this.vendorSalesOrder = vendorSalesOrder;
	}
}
