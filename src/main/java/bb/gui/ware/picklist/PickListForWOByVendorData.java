package bb.gui.ware.picklist;

import java.util.Collection;
import java.util.Date;

/**
 * The search of a work order pick list by vendor together with the items it found, so the
 * window can show them and search again with the same filters.
 */
public class PickListForWOByVendorData {

	private String dateType;

	private Date fromDate;

	private Date toDate;

	private String partNumber;

	private String partType;

	private String vendorId;

	private Collection items;

	public PickListForWOByVendorData(String dateType, Date fromDate, Date toDate,
			String partNumber, String partType, String vendorId, Collection items) {
		this.dateType = dateType;
		this.fromDate = fromDate;
		this.toDate = toDate;
		this.partNumber = partNumber;
		this.partType = partType;
		this.vendorId = vendorId;
		this.items = items;
	}

	public String getDateType() {
		return dateType;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public String getVendorId() {
		return vendorId;
	}

	public Collection getItems() {
		return items;
	}
}
