/*
 * Lists a part's or tool's on-hand stock per location, with an average-cost column, as a table of
 * BB2Node rows. The constructor picks the columns from two company settings and the user's cost
 * permission. In branch-warehouse mode, beforeRowAdded gives each row its warehouse object and its
 * location without the prefix, and the editor and editability overrides treat the warehouse column
 * specially. isLocationExist checks a combined value of warehouse prefix and location against the
 * other rows.
 */
package bb.gui.ware.inventory;

import bb.common.PartOnhandWithAverageCostResult;
import bb.common.ToolOnhandWithAverageCostResult;
import bb.common.WarehouseVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2BigDecimalEditor;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.editor.ControlledDecimalEditor;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.warehouse.brwhs.WarehouseTransferEditor;
import bb.gui.ware.warehouse.brwhs.WarehouseVORenderer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.regex.Pattern;

import javax.swing.table.TableCellEditor;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.table.renderer.StringRenderer;

public class InventoryAdjustmentUIElementTable extends HyperElementTable {
	/**
	 * Client property keys under which each row keeps its warehouse object and its location
	 * without the prefix; in branch mode they are also the first two column keys, which makes the
	 * warehouse column 0.
	 */
	public static final String BRANCH_WAREHOUSE = "branchWarehouse";
	public static final String WAREHOUSE_LOCATION = "warehouseLocation";

	private boolean isInventory = true;

	public InventoryAdjustmentUIElementTable(boolean isInventory) {
		this.isInventory = isInventory;
		// Columns end up as location (or warehouse then location), then on hand, then exactly one
		// average-cost column: the cost from the on-hand record when costs are kept per warehouse,
		// otherwise the shared bb2.averageCost column added after the branch.
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
			attributes.add(createClientProperty(BRANCH_WAREHOUSE, WareHouseUtil
					.getString("InventoryAdjustmentUITable.BranchWarehouse"),
					true, new WarehouseVORenderer()));
			attributes.add(createClientProperty(WAREHOUSE_LOCATION, WareHouseUtil
					.getString("InventoryAdjustmentUITable.Locations"), true, new StringRenderer()));
		}
		if (isInventory) {
			if (!CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
				attributes.add(createClientProperty("bb2.partOnhandVo.pk.location", WareHouseUtil
						.getString("InventoryAdjustmentUITable.Locations"), true, new StringRenderer()));
			}
			attributes.add(createClientProperty("bb2.partOnhandVo.onHandQuantity", WareHouseUtil
					.getString("InventoryAdjustmentUITable.Onhand"), true, BigDecimal.class, new NumberRenderer(),
					BB2BigDecimalEditor.class.getName() + "@false"));
			if (CompanySettingServerActionManager.getInstance().isSeparateCostBetweenWarehouse()) {
				// Without cost permission the column is added with false and with no editor class.
				if (PermissionPanel.haveCostPermission()) {
					attributes.add(createClientProperty("bb2.partOnhandVo.averageCost", WareHouseUtil
							.getString("InventoryAdjustmentUITable.AvgCost"), true, BigDecimal.class,
							new CostControlledDecimalRenderer(), ControlledDecimalEditor.class.getName()));
				} else {
					attributes.add(createClientProperty("bb2.partOnhandVo.averageCost", WareHouseUtil
							.getString("InventoryAdjustmentUITable.AvgCost"), false, BigDecimal.class,
							new CostControlledDecimalRenderer()));
				}
			}
		} else {
			if (!CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
				attributes.add(createClientProperty("bb2.toolOnhandVo.pk.location", WareHouseUtil
						.getString("InventoryAdjustmentUITable.Locations"), true, new StringRenderer()));
			}
			attributes.add(createClientProperty("bb2.toolOnhandVo.onHandQuantity", WareHouseUtil
					.getString("InventoryAdjustmentUITable.Onhand"), true, BigDecimal.class, new NumberRenderer(),
					BB2BigDecimalEditor.class.getName() + "@false"));
			if (CompanySettingServerActionManager.getInstance().isSeparateCostBetweenWarehouse()) {
				if (PermissionPanel.haveCostPermission()) {
					attributes.add(createClientProperty("bb2.toolOnhandVo.averageCost", WareHouseUtil
							.getString("InventoryAdjustmentUITable.AvgCost"), true, BigDecimal.class,
							new CostControlledDecimalRenderer(), ControlledDecimalEditor.class.getName()));
				} else {
					attributes.add(createClientProperty("bb2.toolOnhandVo.averageCost", WareHouseUtil
							.getString("InventoryAdjustmentUITable.AvgCost"), false, BigDecimal.class,
							new CostControlledDecimalRenderer()));
				}
			}
		}
		if (!CompanySettingServerActionManager.getInstance().isSeparateCostBetweenWarehouse()) {
			if (PermissionPanel.haveCostPermission()) {
				attributes.add(createClientProperty("bb2.averageCost", WareHouseUtil
						.getString("InventoryAdjustmentUITable.AvgCost"), true, BigDecimal.class,
						new CostControlledDecimalRenderer(), ControlledDecimalEditor.class.getName()));
			} else {
				attributes.add(createClientProperty("bb2.averageCost", WareHouseUtil
						.getString("InventoryAdjustmentUITable.AvgCost"), false, BigDecimal.class,
						new CostControlledDecimalRenderer()));
			}
		}

		// Attributes are registered for BB2Node before initExtendColumn runs, and the table is
		// then made editable; callers can turn editing off afterwards.
		registerElementClassAttributes(BB2Node.class, attributes);
		initExtendColumn();
		this.setEditable(true);
	}

	/**
	 * Compares without case against each other row's warehouse prefix followed directly by its
	 * location, skipping sourceNode; with prefix B1 and location A01 a row matches B1A01. A row
	 * with no warehouse adds an empty prefix.
	 */
	public boolean isLocationExist(String value, BB2Node sourceNode) {
		for (Object node : getDataBox().getAllElements()) {
			if (sourceNode == node) {
				continue;
			}
			WarehouseVO vo = (WarehouseVO)((Element)node).getClientProperty(BRANCH_WAREHOUSE);
			Object tempValue = (vo == null ? "" : vo.getWarehousePrefix()) + ((Element)node).getClientProperty(WAREHOUSE_LOCATION);
			if (value.equalsIgnoreCase((String)tempValue)) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void beforeRowAdded(BB2Node node) {
		// Only branch-warehouse mode needs these properties; otherwise the location columns read
		// the on-hand record directly.
		if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
			if (node.getUserObject() instanceof PartOnhandWithAverageCostResult) {
				PartOnhandWithAverageCostResult item = (PartOnhandWithAverageCostResult) node.getUserObject();
				// Example: prefix B1, split char - and location B1-A01 leave A01 in the location
				// property.
				String location = item.getPartOnhandVo().getPk().getLocation();
				String warehousePrefix = item.getPartOnhandVo().getWarehouse();
				// If the server lookup fails, the error is shown and the row keeps this empty
				// WarehouseVO rather than null.
				WarehouseVO warehouse = new WarehouseVO();
				// Strips the leading "prefix + split char" from the location, matched literally.
				node.putClientProperty("warehouseLocation", location.replaceFirst(Pattern.quote(warehousePrefix + CompanySettingsUtil.getWarehouseLocationSplitChar()), ""));
				// An empty prefix is stored as a null warehouse, so isLocationExist adds no prefix
				// for it and isCellEditable keeps its warehouse cell read-only.
				if (!"".equalsIgnoreCase(warehousePrefix)) {
					try {
						WarehouseVO temp = WarehouseServerActionManager.getInstance().getWarehouseByPK(warehousePrefix);
						warehouse = temp;
					} catch (ServerActionException e) {
						CommonUI.showException(this, e);
					}
				} else {
					warehouse = null;
				}
				node.putClientProperty(BRANCH_WAREHOUSE, warehouse);
			}

			// Tool rows go through the same steps, reading the tool on-hand record instead.
			if (node.getUserObject() instanceof ToolOnhandWithAverageCostResult) {
				ToolOnhandWithAverageCostResult item = (ToolOnhandWithAverageCostResult) node.getUserObject();
				String location = item.getToolOnhandVo().getPk().getLocation();
				String warehousePrefix = item.getToolOnhandVo().getWarehouse();
				WarehouseVO warehouse = new WarehouseVO();
				node.putClientProperty(WAREHOUSE_LOCATION, location.replaceFirst(Pattern.quote(warehousePrefix + CompanySettingsUtil.getWarehouseLocationSplitChar()), ""));
				if (!"".equalsIgnoreCase(warehousePrefix)) {
					try {
						WarehouseVO temp = WarehouseServerActionManager.getInstance().getWarehouseByPK(warehousePrefix);
						warehouse = temp;
					} catch (ServerActionException e) {
						CommonUI.showException(this, e);
					}
				} else {
					warehouse = null;
				}
				node.putClientProperty(BRANCH_WAREHOUSE, warehouse);
			}

		}
	}

	@Override
	public TableCellEditor getCellEditor(int row, int column) {
		// In branch mode column 0 is the warehouse column, and each call returns a new transfer
		// editor for it.
		if (column == 0 && CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
			return new WarehouseTransferEditor();
		}
		return super.getCellEditor(row, column);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		// A warehouse cell that is null or holds only whitespace stays read-only; filled warehouse
		// cells and all other cells follow the base rule.
		if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse() && column == 0) {
			if (getValueAt(row, column) == null || getValueAt(row, column).toString().trim().isEmpty()) {
				return false;
			}
		}
		return super.isCellEditable(row, column);
	}
}
