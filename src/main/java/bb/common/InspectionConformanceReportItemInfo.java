/*
 * Bundles an InspectionConformanceReportItemVO with vendor, order and last-change-user strings.
 * Only item can be set here, so the other strings stay null within this class.
 */
package bb.common;

import java.io.Serializable;

public class InspectionConformanceReportItemInfo implements Serializable {

	private InspectionConformanceReportItemVO item;
	private String lastChangeUser;
	private String purchaseOrder;
	private String vendorId;
	private String vendorName;
	private String workOrder;

	public InspectionConformanceReportItemVO getItem() {
		return item;
	}

	public void setItem(InspectionConformanceReportItemVO item) {
		this.item = item;
	}

	public String getLastChangeUser() {
		return lastChangeUser;
	}

	public String getPurchaseOrder() {
		return purchaseOrder;
	}

	public String getVendorId() {
		return vendorId;
	}

	public String getVendorName() {
		return vendorName;
	}

	public String getWorkOrder() {
		return workOrder;
	}
}
