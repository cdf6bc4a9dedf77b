/*
 * Bundles a worksheet item with its part's basic info, inventory record, manufacturers as one
 * string and vendors as a set, all read through getters.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class PurchaseWorkSheetItemWithRelatedInfoResult implements Serializable {

	private PartBasicInfo partBasicInfo;
	private PartInventoryVO partInventoryVO;
	private String partManufacturers;
	/**
	 * This starts as an empty raw HashSet, and getPartVendors hands out the live set itself. The
	 * raw type leaves its elements unchecked.
	 */
	private Set partVendors = new HashSet();
	private PurchaseWorkSheetItemVO workSheetItem;

	public PartBasicInfo getPartBasicInfo() {
		return partBasicInfo;
	}

	public PartInventoryVO getPartInventoryVO() {
		return partInventoryVO;
	}

	public String getPartManufacturers() {
		return partManufacturers;
	}

	public Set getPartVendors() {
		return partVendors;
	}

	public PurchaseWorkSheetItemVO getWorkSheetItem() {
		return workSheetItem;
	}
}
