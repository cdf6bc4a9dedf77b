/*
 * Bundles what an inventory adjustment detail shows: basic info and inventory info for a part and
 * for a tool, the part's source, the total on hand, and a list of average-cost results. All fields
 * have getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class InventoryAdjustmentDetailResult implements Serializable {

	/**
	 * As a raw ArrayList its element type is not fixed here.
	 */
	private ArrayList averageCostResultList;
	private String partFrom;
	private PartBasicInfo partInfo;
	private PartInventoryVO partInventoryInfo;
	private PartBasicInfo toolInfo;
	private PartInventoryVO toolInventoryInfo;
	private BigDecimal totalOnhand;

	public ArrayList getAverageCostResultList() {
		return averageCostResultList;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public PartBasicInfo getPartInfo() {
		return partInfo;
	}

	public PartInventoryVO getPartInventoryInfo() {
		return partInventoryInfo;
	}

	public PartBasicInfo getToolInfo() {
		return toolInfo;
	}

	public PartInventoryVO getToolInventoryInfo() {
		return toolInventoryInfo;
	}

	public BigDecimal getTotalOnhand() {
		return totalOnhand;
	}
}
