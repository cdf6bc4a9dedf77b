package bb.common;

import java.io.Serializable;
import java.util.Date;

/**
 * A row of the RTV shipper lists (RtvShipperListResultListUI): the RTV shipper, its RTV, PO and
 * vendor, the day shipped and who shipped it.
 */
public class RtvShipperListResult implements Serializable {

	private Date dateShipped;
	private String poNumber;
	private String rtvNumber;
	private String rtvShipperNumber;
	private String shippedBy;
	private String vendorId;

	public Date getDateShipped() {
		return dateShipped;
	}

	public String getPoNumber() {
		return poNumber;
	}

	public String getRtvNumber() {
		return rtvNumber;
	}

	public String getRtvShipperNumber() {
		return rtvShipperNumber;
	}

	public String getShippedBy() {
		return shippedBy;
	}

	public String getVendorId() {
		return vendorId;
	}
}
