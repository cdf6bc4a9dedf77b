/*
 * Table columns for backflush department locations, one row node per record. Without branch
 * warehouses it shows the stored location and the department id. With them it shows a warehouse
 * column and the location without its prefix. beforeRowAdded works these out for each row by
 * splitting the stored location and looking up the warehouse on the server.
 */
package bb.gui.ware.inventory.departLocation;

import bb.common.DepartmentLocationForBackflushVO;
import bb.common.WarehouseVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.warehouse.brwhs.WarehouseVORenderer;

import java.util.ArrayList;
import java.util.regex.Pattern;

import twaver.ElementAttribute;
import twaver.table.renderer.StringRenderer;

/**
 * Show fields of DepartmentLocationForBackflushVO
 */
public class DepartmentLocationTable extends HyperElementTable
{

	/**
	 * Keys for values that beforeRowAdded stores on each row node.
	 */
	public final static String BRANCH_WAREHOUSE = "branchWarehouse";
	public final static String WAREHOUSE_LOCATION = "warehouseLocation";
	public final static String SPLIT_CHAR = "splitChar";

	public DepartmentLocationTable()
	{
		init();
	}

	private void init()
	{
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		ElementAttribute attribute = null;

		// The location and id columns are named with this prefix, unlike the plain keys used for
		// the branch-warehouse columns.
		String prefix = "bb2.";

		// Read when the table is built, while beforeRowAdded asks again for each row; both checks
		// must agree for the branch columns to be filled.
		if (CompanySettingServerActionManager.getInstance()
				.isUseBranchWarehouse())
		{
			attributes
					.add(HyperElementTable.createClientProperty(BRANCH_WAREHOUSE,
							WareHouseUtil
									.getString("InventoryAdjustmentUITable.BranchWarehouse"),
							false, new WarehouseVORenderer()));
			attributes.add(HyperElementTable.createClientProperty(
					WAREHOUSE_LOCATION, WareHouseUtil
							.getString("InventoryAdjustmentUITable.Locations"),
					false, new StringRenderer(), true));
		} else
		{
			attribute = HyperElementTable.createClientProperty(prefix
					+ "location", EngineeringUtil
					.getString("PartOnhandUITable.Locations"), false, true);
			attributes.add(attribute);
		}

		attribute = HyperElementTable.createClientProperty(prefix + "id",
				WareHouseUtil.getString("DepartmentLocationTable.Department"),
				false, true);
		attributes.add(attribute);
		registerElementClassAttributes(BB2Node.class, attributes);
		setElementClass(BB2Node.class);
		initExtendColumn();
	}

	/**
	 * Acts only with branch warehouses and a DepartmentLocationForBackflushVO row. With split
	 * character '-' and location 'A-B12' it stores 'B12' as the location, '-' as the split
	 * character and a warehouse for 'A'. Pattern.quote makes the regular expression match the
	 * prefix and split character literally, so characters such as '.' or '|' remove only
	 * themselves.
	 */
	public void beforeRowAdded(BB2Node node)
	{
		if (CompanySettingServerActionManager.getInstance()
				.isUseBranchWarehouse()
				&& node.getUserObject() instanceof DepartmentLocationForBackflushVO)
		{
			DepartmentLocationForBackflushVO dl = (DepartmentLocationForBackflushVO) node
					.getUserObject();
			String location = dl.getLocation();
			WarehouseVO warehouse = new WarehouseVO();

			String splitChar = CompanySettingsUtil
					.getWarehouseLocationSplitChar();

			String warehouseID = "";
			if (location.indexOf(splitChar) >= 0)
			{
				warehouseID = location.substring(0, location.indexOf(splitChar));
				node.putClientProperty(WAREHOUSE_LOCATION, location.replaceFirst(
						Pattern.quote(warehouseID + splitChar), ""));
				node.putClientProperty(SPLIT_CHAR, splitChar);

			} else
			{
				node.putClientProperty(WAREHOUSE_LOCATION, location);
				node.putClientProperty(SPLIT_CHAR, "");
			}

			// A location without the split character leaves the prefix empty, so the server lookup
			// is skipped and the row gets a warehouse with a blank prefix.
			warehouse.setWarehousePrefix(warehouseID);

			if (!"".equalsIgnoreCase(warehouse.getWarehousePrefix()))
			{
				try
				{
					// When the server finds no warehouse or fails, the row keeps the object that
					// carries only the prefix; a failure is also shown to the user.
					WarehouseVO temp = WarehouseServerActionManager
							.getInstance().getWarehouseByPK(
									warehouse.getWarehousePrefix());
					if (temp != null)
						warehouse = temp;
				} catch (ServerActionException e)
				{
					CommonUI.showException(this, e);
				}
			}

			node.putClientProperty(BRANCH_WAREHOUSE, warehouse);
		}
	}

}
