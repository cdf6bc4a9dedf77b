/*
 * Read-only bundle that pairs a work sheet item with its part basic info, inventory,
 * manufacturers, vendors and tool info, exposed only through getters.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class WorkOrderWorkSheetItemWithRelatedInfoResult implements Serializable {

	private PartBasicInfo partBasicInfo;
	private PartInventoryVO partInventoryVO;
	/**
	 * Both raw sets start empty rather than null, and no setter replaces them. The declaration
	 * does not fix the element type.
	 */
	private Set partManufacturers = new HashSet();
	private Set partVendors = new HashSet();
	private ToolBasicInfo toolBasicInfo;
	private WorkOrderWorkSheetItemVO workSheetItem;

	public PartBasicInfo getPartBasicInfo() {
		return partBasicInfo;
	}

	public PartInventoryVO getPartInventoryVO() {
		return partInventoryVO;
	}

	public Set getPartManufacturers() {
		return partManufacturers;
	}

	public Set getPartVendors() {
		return partVendors;
	}

	public ToolBasicInfo getToolBasicInfo() {
		return toolBasicInfo;
	}

	public WorkOrderWorkSheetItemVO getWorkSheetItem() {
		return workSheetItem;
	}
}
