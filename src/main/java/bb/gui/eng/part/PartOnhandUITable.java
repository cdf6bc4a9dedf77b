/*
 * Lists the on-hand stock rows of a part or tool in a table, one node per location, with columns
 * that depend on two company settings. init registers the columns once. installTableData hands the
 * location list to the base table. beforeRowAdded then fills extra client properties on each node
 * before it is shown: in branch-warehouse mode it stores the location text with the warehouse
 * prefix removed, the split character, and the resolved warehouse object. isLocationExist and
 * getTotalOnhand scan the rows already in the data box.
 */
package bb.gui.eng.part;

import bb.common.PartOnhandVO;
import bb.common.PartWithOnhandsVO;
import bb.common.ToolOnhandVO;
import bb.common.ToolWithOnhandsVO;
import bb.common.WarehouseVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2BigDecimalEditor;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.DeleteRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.warehouse.brwhs.WarehouseVORenderer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import twaver.ElementAttribute;
import twaver.table.renderer.StringRenderer;

public class PartOnhandUITable extends HyperElementTable {
	public static final String BRANCH_WAREHOUSE = "branchWarehouse";
	public static final String WAREHOUSE_LOCATION = "warehouseLocation";
	public static final String SPLIT_CHAR = "splitChar";
	
	/**
	 * Set once by the constructor before init runs; it controls both table editability and whether
	 * a Delete column exists.
	 */
	private boolean isEdit = false;
	public PartOnhandUITable(boolean isEdit) {
		this.isEdit = isEdit;
		init();
	}

	/**
	 * Builds the column list in display order: location column(s), on-hand quantity, an optional
	 * average cost column and an optional Delete column. It then registers the list for BB2Node
	 * rows.
	 */
	private void init() {
		setEditable(isEdit);
		ArrayList<ElementAttribute> atts = new ArrayList<ElementAttribute>();
		ElementAttribute att = null;

		// In branch-warehouse mode the single location column is replaced by two columns: the
		// warehouse, and the location inside it. The values for both come from the client
		// properties set in beforeRowAdded.
		if (CompanySettingServerActionManager.getInstance()
				.isUseBranchWarehouse()) {
			atts.add(HyperElementTable.createClientProperty(BRANCH_WAREHOUSE,
					WareHouseUtil
							.getString("InventoryAdjustmentUITable.BranchWarehouse"),
					false, new WarehouseVORenderer()));
			
			atts.add(HyperElementTable.createClientProperty(WAREHOUSE_LOCATION,
					WareHouseUtil.getString("InventoryAdjustmentUITable.Locations"),
					true, new StringRenderer(), true));
		} else {
			att = HyperElementTable
					.createClientProperty(
							"bb2.pk.location",
							EngineeringUtil
									.getString("PartOnhandUITable.Locations"),
							true, true);
			atts.add(att);
		}
		// The quantity column is the one that takes spare width when the table is wider than its
		// columns.
		att = HyperElementTable.createClientProperty(
				"bb2.onHandQuantity",
				EngineeringUtil.getString("PartOnhandUITable.OnHand"), true,
				BigDecimal.class,
				new RightRenderer(),
				BB2BigDecimalEditor.class.getName() + "@false");
		att.setExtraWidthAssignable(true);
		
		atts.add(att);
		// Average cost is shown only when the company keeps separate costs per warehouse.
		if (CompanySettingServerActionManager.getInstance()
				.isSeparateCostBetweenWarehouse()) {
			att = HyperElementTable
					.createClientProperty(
							"bb2.averageCost",
							EngineeringUtil
									.getString("PartOnhandUITable.AverageCost"),
							false, BigDecimal.class, new CostControlledDecimalRenderer(),
							true);
			atts.add(att);
		}
		if (isEdit) {
			atts.add(HyperElementTable
					.createClientProperty(
							"bb2.text:Delete",
							EngineeringUtil.getString("PartOnhandUITable.Delete"),
							false, new DeleteRenderer()));
		}
		registerElementClassAttributes(BB2Node.class, atts);
		setElementClass(BB2Node.class);
		initExtendColumn();
	}

	protected boolean expandable() {
		return false;
	}

	/**
	 * Runs per row and does anything only in branch-warehouse mode; the part and tool branches do
	 * the same work on their own VO types. Example: location "W1-A3", warehouse "W1" and split
	 * char "-" give WAREHOUSE_LOCATION "A3". Pattern.quote keeps a split char such as "." literal,
	 * and replaceFirst removes only the first match.
	 */
	public void beforeRowAdded(BB2Node node) {
		if (CompanySettingServerActionManager.getInstance()
				.isUseBranchWarehouse()) {
			if (node.getUserObject() instanceof PartOnhandVO) {
				PartOnhandVO pOh = (PartOnhandVO) node.getUserObject();
				String location = pOh.getPk().getLocation();
				WarehouseVO warehouse = new WarehouseVO();
				warehouse.setWarehousePrefix(pOh.getWarehouse());

				// 从单库房库位信息中截取除库房前缀部分之外的其他信息
				node.putClientProperty(
						WAREHOUSE_LOCATION,
						location.replaceFirst(
								Pattern.quote(pOh.getWarehouse()
										+ CompanySettingsUtil
												.getWarehouseLocationSplitChar()),
								""));
				// 获取操作库房-库位分隔符
				node.putClientProperty(
						SPLIT_CHAR,
						CompanySettingsUtil.getWarehouseLocationSplitChar());

				// The server lookup is skipped for an empty prefix. If the lookup returns null or
				// throws, the exception (when there is one) is shown, and the row keeps a
				// WarehouseVO that holds only the prefix.
				if (!"".equalsIgnoreCase(warehouse.getWarehousePrefix())) {
					try {
						WarehouseVO temp = WarehouseServerActionManager
								.getInstance().getWarehouseByPK(
										warehouse.getWarehousePrefix());
						if (temp != null) {
							warehouse = temp;
						}
					} catch (ServerActionException e) {
						CommonUI.showException(PartOnhandUITable.this, e);
					}
				}
				node.putClientProperty(BRANCH_WAREHOUSE,
						warehouse);
			}
			if (node.getUserObject() instanceof ToolOnhandVO) {
				ToolOnhandVO tOn = (ToolOnhandVO) node.getUserObject();
				String location = tOn.getPk().getLocation();
				WarehouseVO warehouse = new WarehouseVO();
				warehouse.setWarehousePrefix(tOn.getWarehouse());

				// 从单库房库位信息中截取除库房前缀部分之外的其他信息
				node.putClientProperty(
						WAREHOUSE_LOCATION,
						location.replaceFirst(
								Pattern.quote(tOn.getWarehouse()
										+ CompanySettingsUtil
												.getWarehouseLocationSplitChar()),
								""));
				// 获取操作库房-库位分隔符
				node.putClientProperty(
						SPLIT_CHAR,
						CompanySettingsUtil.getWarehouseLocationSplitChar());
				
				if (!"".equalsIgnoreCase(warehouse.getWarehousePrefix())) {
					try {
						WarehouseVO temp = WarehouseServerActionManager
								.getInstance().getWarehouseByPK(
										warehouse.getWarehousePrefix());
						if (temp != null) {
							warehouse = temp;
						}
					} catch (ServerActionException e) {
						CommonUI.showException(PartOnhandUITable.this, e);
					}
				}
				node.putClientProperty(BRANCH_WAREHOUSE,
						warehouse);
			}
		}

	}

	/**
	 * Only PartWithOnhandsVO and ToolWithOnhandsVO are handled. Any other object is ignored and
	 * nothing is passed to the base table.
	 */
	public void installTableData(Object data) {
		if (data instanceof PartWithOnhandsVO) {
			PartWithOnhandsVO partVo = (PartWithOnhandsVO) data;
			super.installTableData(partVo.getOnHandLocations());
		}
		if (data instanceof ToolWithOnhandsVO) {
			ToolWithOnhandsVO vo = (ToolWithOnhandsVO) data;
			super.installTableData(vo.getOnHandLocations());
		}
	}

	/**
	 * Compares the location text case-insensitively against the "bb2.pk.location" property of each
	 * row. A null argument throws NullPointerException once a row exists.
	 */
	public boolean isLocationExist(String location) {
		Iterator it = getDataBox().iterator();
		while (it.hasNext()) {
			BB2Node node = (BB2Node) it.next();
			String tempLocation = (String) node
					.getClientProperty("bb2.pk.location");
			if (location.equalsIgnoreCase(tempLocation)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns zero for an empty table. A row whose quantity property is null makes add throw
	 * NullPointerException.
	 */
	public BigDecimal getTotalOnhand() {
		BigDecimal result = BigDecimal.ZERO;
		Iterator it = getDataBox().iterator();
		while (it.hasNext()) {
			BB2Node node = (BB2Node) it.next();
			BigDecimal temOnhand = (BigDecimal) node
					.getClientProperty("bb2.onHandQuantity");
			result = result.add(temOnhand);
		}
		return result;
	}
	
	public boolean isCellEditable(int row, int column) {
		return super.isCellEditable(row, column);
	}
}
