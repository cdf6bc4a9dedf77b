/*
 * Gives the physical inventory worksheet list its detail, edit and add actions, and builds the
 * tables that show worksheet rows. The static show methods query WarehouseServerActionManager for
 * one page (or one part's rows), the page count and, for the cost view, page and worksheet totals.
 * They wrap the results in a PhysicalInventoryWorkSheetVO and open it as a tab in the main window.
 * Server errors are reported against the given parent component, and no tab is opened. The two
 * table builders register column attributes for BB2Node elements, and NewLocationEditor lets a
 * user compose a new location from a warehouse prefix and a location code.
 */
package bb.gui.ware.physicalInventory;

import bb.common.PhysicalInventoryListTotalResult;
import bb.common.PhysicalInventoryStatusVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.renderer.InventoryLogRenderer;
import bb.gui.swing.renderer.PartPrintPartTypeRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.warehouse.brwhs.WarehouseComboBox;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.ElementAttribute;
import twaver.table.editor.ButtonEditor;

public class PhysicalInventoryActionManager extends AbstractActionManager {

	public PhysicalInventoryActionManager(AbstractListUI ui) {
		super(ui);

	}

	protected ClientUI getDetailUI(Object vo) throws ServerActionException {
		PhysicalInventoryStatusVO wsVO = (PhysicalInventoryStatusVO) vo;

		// A worksheet opened from the list starts on page 1 of the quantity view. Passing byCost
		// as false means the average cost view is never chosen from here.
		showPhysicalInventoryDetailUI(getListUI(), wsVO.getWorkSheetNumber().intValue(), 1, false);

		// The helper has already opened the tab itself, so no UI object is handed back.
		return null;
	}

	protected ClientUI getEditUI(Object vo) throws ServerActionException {
		PhysicalInventoryStatusVO wsVO = (PhysicalInventoryStatusVO) vo;

		showPhysicalInventoryUpdateUI(getListUI(), wsVO.getWorkSheetNumber().intValue(), 1);

		return null;
	}

	protected ClientUI getAddUI() {

		return AddUI.createAddDialog(new PhysicalInventoryAddPane(),
				WareHouseUtil.getString("PhysicalInventoryActionManager.AddInventoryAuditWorkSheet"));
	}

	public static void showPhysicalInventoryDetailUI(Component parent, int wsNumber, int pgNumber, boolean byCost) {
		// The empty part number and isLookUp set to true select the page lookup, not the part
		// search.
		showPhysicalInventoryDetailUI(parent, wsNumber, pgNumber, byCost, "", true);
	}

	/**
	 * Opens a worksheet tab in one of three modes. With byCost, it shows the cost view of a page.
	 * Otherwise it shows either a page (isLookUp) or the rows matching partNumber. The byCost
	 * branch ignores partNumber and isLookUp.
	 */
	public static void showPhysicalInventoryDetailUI(Component parent, int wsNumber, int pgNumber, boolean byCost,
			String partNumber, boolean isLookUp) {
		try {
			if (byCost) {
				PhysicalInventoryWorkSheetByCostUI ui = new PhysicalInventoryWorkSheetByCostUI();

				// This 0, Integer.MAX_VALUE pair is passed by every list query in this class.
				ArrayList vo = (ArrayList) WarehouseServerActionManager.getInstance()
						.findPhysicalInventoryListResultsWithAvgCost(wsNumber, pgNumber, 0, Integer.MAX_VALUE);

				int pageCounts = WarehouseServerActionManager.getInstance()
						.getPhysicalWorkSheetTotalPagesNumber(wsNumber);

				// The totals here are for the requested page only, as pgNumber is passed. The next
				// call takes only wsNumber and gives the whole worksheet's totals, so the view can
				// show both.
				PhysicalInventoryListTotalResult result = WarehouseServerActionManager.getInstance()
						.getPhysicalInventoryListTotalResultWithAvgCost(wsNumber, pgNumber);

				PhysicalInventoryListTotalResult totalPageResult = WarehouseServerActionManager.getInstance()
						.getPhysicalInventoryTotalResultWithAvgCost(wsNumber);

				ui.setVO(new PhysicalInventoryWorkSheetVO(vo, wsNumber, pgNumber, pageCounts, result, totalPageResult));

				AbstractMainUI.getInstance().showTab(ui);
			} else {
				PhysicalInventoryWorkSheetUI ui = new PhysicalInventoryWorkSheetUI();
				ArrayList result;
				// In part mode the query does not use pgNumber, but the value is still stored in
				// the VO with partNumber and isLookUp.
				if (isLookUp) {
					result = (ArrayList) WarehouseServerActionManager.getInstance()
							.findPhysicalInventoryListResults(wsNumber, pgNumber, 0, Integer.MAX_VALUE);
				} else {
					result = (ArrayList) WarehouseServerActionManager.getInstance()
							.findPhysicalInventoryListByPartNumber(wsNumber, partNumber, "", "", 0,
									Integer.MAX_VALUE);
				}
				int pageCounts = WarehouseServerActionManager.getInstance()
						.getPhysicalWorkSheetTotalPagesNumber(wsNumber);

				ui.setVO(new PhysicalInventoryWorkSheetVO(result, wsNumber, pgNumber, pageCounts, partNumber,
						isLookUp));
				AbstractMainUI.getInstance().showTab(ui);
			}
		} catch (ServerActionException e) {
			// Any failing server call aborts before showTab, so the user sees the error and no
			// half-filled tab.
			ClientUtil.showException(parent, e);
		}
	}

	public static void showPhysicalInventoryUpdateUI(Component parent, int wsNumber, int pgNumber) {
		showPhysicalInventoryUpdateUI(parent, wsNumber, pgNumber, "", true);
	}

	/**
	 * Follows the same lookup and part-search choice as the quantity detail view, but opens the
	 * update UI. The page count is fetched before the rows here.
	 */
	public static void showPhysicalInventoryUpdateUI(Component parent, int wsNumber, int pgNumber, String partNumber,
			boolean isLookUp) {
		try {
			PhysicalInventoryWorkSheetUpdateUI ui = new PhysicalInventoryWorkSheetUpdateUI();

			int pageCounts = WarehouseServerActionManager.getInstance().getPhysicalWorkSheetTotalPagesNumber(wsNumber);

			ArrayList result;
			if (isLookUp) {
				result = (ArrayList) WarehouseServerActionManager.getInstance()
						.findPhysicalInventoryListResults(wsNumber, pgNumber, 0, Integer.MAX_VALUE);
			} else {
				result = (ArrayList) WarehouseServerActionManager.getInstance()
						.findPhysicalInventoryListByPartNumber(wsNumber, partNumber, "", "", 0, Integer.MAX_VALUE);
			}
			ui.setVO(new PhysicalInventoryWorkSheetVO(result, wsNumber, pgNumber, pageCounts, partNumber, isLookUp));
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
	}

	public static void initCommitTable(HyperElementTable table, boolean editable, boolean isPrint) {
		initCommitTableWithAvgCost(table, editable, isPrint, false);
	}

	/**
	 * Defines the columns of the commit table in display order. With showAvgCost, the average cost
	 * column goes between Tag and Old Location. With isPrint, the Log column is left out, so a
	 * print and a screen table differ by one column.
	 */
	public static void initCommitTableWithAvgCost(HyperElementTable table, boolean editable, boolean isPrint,
			boolean showAvgCost) {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

		attributes.add(HyperElementTable.createClientProperty("bb2.pk.pageNumber", WareHouseUtil
				.getString("PhysicalInventoryActionManager.Page"), false, new CenteredRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.pk.rowNumber", WareHouseUtil
				.getString("PhysicalInventoryActionManager.Item"), false, new CenteredRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.startDate", WareHouseUtil
				.getString("PhysicalInventoryActionManager.StartDate"), false, new DateRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.PartPK:partNumber+partType",
				WareHouseUtil.getString("PhysicalInventoryActionManager.Part"), false, new PartRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.description", WareHouseUtil
				.getString("PhysicalInventoryActionManager.Description"), false, true));

		attributes.add(HyperElementTable.createClientProperty("bb2.unit", WareHouseUtil
				.getString("PhysicalInventoryActionManager.Unit"), false, new CenteredRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.tagNumber", WareHouseUtil
				.getString("PhysicalInventoryActionManager.Tag"), true, new CenteredRenderer()));

		if (showAvgCost) {
			attributes.add(HyperElementTable.createClientProperty("bb2.avgCost",
					WareHouseUtil.getString("PhysicalInventoryActionManager.AvgCost"), false,
					new ControlledDecimalRenderer()));
		}

		attributes.add(HyperElementTable.createClientProperty("bb2.location", WareHouseUtil
				.getString("PhysicalInventoryActionManager.OldLocation"), false, new CenteredRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.newLocation", WareHouseUtil
				.getString("PhysicalInventoryActionManager.NewLocation"), true, new CenteredRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.systemOnhand", WareHouseUtil
				.getString("PhysicalInventoryActionManager.SystemOnHand"), false, new RightRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.newOnhand", WareHouseUtil
				.getString("PhysicalInventoryActionManager.NewOnHand"), true, BigDecimal.class, new RightRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.diffcount", WareHouseUtil
				.getString("PhysicalInventoryActionManager.Variance"), false, BigDecimal.class, new RightRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.committed", WareHouseUtil
				.getString("PhysicalInventoryActionManager.committed"), false, Boolean.class, new BooleanRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.countedDate", WareHouseUtil
				.getString("PhysicalInventoryActionManager.CountedDate"), false, new DateRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.countedBy", WareHouseUtil
				.getString("PhysicalInventoryActionManager.CountedBy"), false, new CenteredRenderer()));

		if (!isPrint) {
			attributes.add(HyperElementTable.createClientProperty(
					"bb2.I18n:warehouse:PhysicalInventoryActionManager.Log", WareHouseUtil
							.getString("PhysicalInventoryActionManager.Log"), false, new InventoryLogRenderer()));
		}

		// Columns must all be registered before initExtendColumn builds them. They apply to
		// BB2Node elements only.
		table.registerElementClassAttributes(BB2Node.class, attributes);

		table.initExtendColumn();

		// Only turns editing on. When editable is false, the table keeps whatever editable state
		// it already had, unlike the worksheet table below.
		if (editable) {
			table.setEditable(true);
		}
	}

	/**
	 * Builds a new worksheet table whose columns depend on three flags. When showNewCount is
	 * false, the count and new location columns read the unprefixed "newOnhand" and "newLocation"
	 * properties, and the Variance and Committed columns are left out. When it is true, they read
	 * "bb2.newOnhand" and "bb2.newLocation". showOnhand adds the system, WIP and QA quantity
	 * columns, and showAvgCost appends an average cost column after the count.
	 */
	public static HyperElementTable initPhysicalInventoryWorkSheetTable(boolean editable, boolean showNewCount,
			boolean showAvgCost, boolean showOnhand) {
		String newOnhandKey = "newOnhand";
		String newLocation = "newLocation";
		HyperElementTable table = new HyperElementTable();

		// For example, with showNewCount true the count column key becomes "bb2.newOnhand"; with
		// it false it stays "newOnhand".
		if (showNewCount) {
			newOnhandKey = "bb2." + newOnhandKey;
			newLocation = "bb2.newLocation";
		}

		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

		attributes.add(HyperElementTable.createClientProperty("bb2.pk.pageNumber", WareHouseUtil
				.getString("PhysicalInventoryActionManager.Page"), false, Integer.class, new CenteredRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.pk.rowNumber", WareHouseUtil
				.getString("PhysicalInventoryActionManager.Item"), false, Integer.class, new CenteredRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.startDate", WareHouseUtil
				.getString("PhysicalInventoryActionManager.StartDate"), false, new DateRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.PartPK:partNumber+partType",
				WareHouseUtil.getString("PhysicalInventoryActionManager.Part"), false, new PartPrintPartTypeRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.description", WareHouseUtil
				.getString("PhysicalInventoryActionManager.Description"), false, true));

		attributes.add(HyperElementTable.createClientProperty("bb2.unit", WareHouseUtil
				.getString("PhysicalInventoryActionManager.Unit"), false, new CenteredRenderer()));

		// tag
		attributes.add(HyperElementTable.createClientProperty("bb2.tagNumber", WareHouseUtil
				.getString("PhysicalInventoryActionManager.Tag"), true, new CenteredRenderer()));

		// old location
		ElementAttribute attribute = HyperElementTable.createClientProperty("bb2.location",
				WareHouseUtil.getString("PhysicalInventoryActionManager.OldLocation"), false, new CenteredRenderer());
		attributes.add(attribute);

		// new location; edited with a warehouse chooser when branch warehouses are used
		attribute = HyperElementTable.createClientProperty(newLocation,
				WareHouseUtil.getString("PhysicalInventoryActionManager.NewLocation"), true,
				new PhysicalInventoryNewLocationRenderer());
		attributes.add(attribute);

		// The company setting is read once, when the table is built. A table that already exists
		// keeps the editor it was given.
		if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
			attribute.setEditorClass(NewLocationEditor.class.getName());
		}

		if (showOnhand) {

			// system onhand
			attributes.add(HyperElementTable.createClientProperty("bb2.systemOnhand",
					WareHouseUtil.getString("PhysicalInventoryActionManager.SystemOnHand"), false, new RightRenderer()));

			// workInProcessQty
			attributes
					.add(HyperElementTable.createClientProperty("bb2.workInProcessQty", WareHouseUtil
							.getString("PhysicalInventoryActionManager.InWIP"), false, new RightRenderer()));

			// inQualityCheckingQty
			attributes.add(HyperElementTable.createClientProperty("bb2.inQualityCheckingQty",
					WareHouseUtil.getString("PhysicalInventoryActionManager.InQA"), false, new RightRenderer()));
		}

		// new count
		attributes.add(HyperElementTable.createClientProperty(newOnhandKey, WareHouseUtil
				.getString("PhysicalInventoryActionManager.PhysicalInventoryCount"), true, BigDecimal.class,
				new RightRenderer()));

		if (showNewCount) {
			// diffcount
			attributes.add(HyperElementTable.createClientProperty("bb2.diffcount",
					WareHouseUtil.getString("PhysicalInventoryActionManager.Variance"), false, BigDecimal.class,
					new PhysicalInventoryVarianceRenderer()));

			// committed
			attributes.add(HyperElementTable.createClientProperty("bb2.committed", WareHouseUtil
					.getString("PhysicalInventoryActionManager.committed"), false, Boolean.class, new BooleanRenderer()));
		}

		if (showAvgCost) {

			// avgCost
			attributes.add(HyperElementTable.createClientProperty("bb2.avgCost", WareHouseUtil
					.getString("PhysicalInventoryActionManager.AvgCost"), false, new ControlledDecimalRenderer()));
		}

		// row number, copied from the bb2 property when a node is added
		attributes.add(HyperElementTable.createClientProperty("pk.rowNumber", WareHouseUtil
				.getString("PhysicalInventoryActionManager.Item"), false, new CenteredRenderer()));

		// page number, copied from the bb2 property when a node is added
		attributes.add(HyperElementTable.createClientProperty("pk.pageNumber", WareHouseUtil
				.getString("PhysicalInventoryActionManager.Page"), false, new CenteredRenderer()));

		table.registerElementClassAttributes(BB2Node.class, attributes);

		// The copy happens only when an element is added. Later changes to bb2.pk.rowNumber or
		// bb2.pk.pageNumber on a node are not mirrored into pk.rowNumber or pk.pageNumber. Any
		// added element that is not a BB2Node makes the cast throw ClassCastException.
		table.getDataBox().addDataBoxListener(new DataBoxAdapter() {
			public void elementAdded(DataBoxEvent e) {
				BB2Node node = (BB2Node) e.getElement();
				node.putClientProperty("pk.rowNumber", node.getClientProperty("bb2.pk.rowNumber"));
				node.putClientProperty("pk.pageNumber", node.getClientProperty("bb2.pk.pageNumber"));
			}
		});

		table.initExtendColumn();

		// Sets the editable state in both directions, so a false argument turns editing off.
		table.setEditable(editable);
		return table;
	}

	/**
	 * A button cell editor for the new location column. Clicking it opens a dialog, and the
	 * composed "prefix, split char, LOCATION" string becomes the cell value shown on the button.
	 * The JTable recorded when editing starts serves as the parent for the dialog and its
	 * messages.
	 */
	public static class NewLocationEditor extends ButtonEditor {

		/**
		 * Holds the table from the latest getTableCellEditorComponent call. It stays null until
		 * editing first starts.
		 */
		private JTable table = null;

		public void cancelPerformed() {

		}

		public void editPerformed() {
			// value only changes when a non-empty location was chosen, and the button always shows
			// value, so a cancelled or rejected entry keeps showing the cell's old value.
			String location = selectLocation((String) value);
			if (location != null && !"".equals(location)) {
				value = location;
			}

			button.setText((String) value);

		}

		public void okPerformed() {

		}

		/**
		 * Remembers which table is editing before delegating, so selectLocation has a parent
		 * component for its dialogs.
		 */
		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
			this.table = table;
			return super.getTableCellEditorComponent(table, value, isSelected, row, column);
		}

		/**
		 * Returns the composed location, or null if the dialog was cancelled or the input was
		 * rejected. For a warehouse prefix "W1" and a typed location " b-3 ", the result is "W1",
		 * then the split char, then "B-3". The location text is trimmed and upper-cased, but the
		 * prefix is used as stored.
		 */
		private String selectLocation(String value) {
			// Four columns in one row hold the Warehouse label, the warehouse combo, the Location
			// label and the text field. The "col,row" constraints below place them.
			JPanel pane = new JPanel(new TableLayoutEx(new double[] { -2.0, -2.0, -2.0, -2.0 },
					new double[] { -2.0 }, 5, 5));

			JTextField txtLocation = new JTextField(10);
			WarehouseComboBox cbWarehouse = new WarehouseComboBox();
			pane.add(new JLabel(WareHouseUtil.getString("ReceivingLocationsPane.Warehouse")), "0,0");
			pane.add(cbWarehouse, "1,0");
			pane.add(new JLabel(WareHouseUtil.getString("ReceivingLocationsPane.Location")), "2,0");
			pane.add(txtLocation, "3,0");

			// Pre-fills the dialog only when the current value contains the split char. The text
			// before the first split char selects the warehouse, and everything after it,
			// including any further split chars, goes into the location field. A value without the
			// char leaves both controls at their defaults.
			if (value != null && value.indexOf(CompanySettingsUtil.getWarehouseLocationSplitChar()) != -1) {
				String warehouse = value.substring(0, value.indexOf(CompanySettingsUtil.getWarehouseLocationSplitChar()));
				String location = value.substring(value.indexOf(CompanySettingsUtil.getWarehouseLocationSplitChar()) + 1);
				cbWarehouse.setSelectedItem(warehouse);
				txtLocation.setText(location);
			}

			// Only OK goes on; any other result returns null.
			if (JOptionPane.OK_OPTION == CommonUI.getInputValue(table, WareHouseUtil
					.getString("ShippingLocationsPane.PleaseInputLocation"), pane)) {
				// A warehouse must be chosen and must have a non-null prefix, or the entry is
				// rejected with a message.
				if (cbWarehouse.getSelectedWarehouse() != null
						&& !ClientUtil.isNullObject(cbWarehouse.getSelectedWarehouse().getWarehousePrefix())) {
					// A blank or all-space location is rejected. The caller then keeps the old
					// cell value.
					if ("".equals(txtLocation.getText().trim())) {
						CommonUI.showMessage(table, WareHouseUtil.getString("ReceivingLocationsPane.LocationRequired"));
						return null;
					} else {
						String location = cbWarehouse.getSelectedWarehouse().getWarehousePrefix()
								+ CompanySettingsUtil.getWarehouseLocationSplitChar()
								+ txtLocation.getText().trim().toUpperCase();
						return location;
					}
				} else {
					CommonUI.showMessage(table, WareHouseUtil.getString("ReceivingLocationsPane.WarehouseRequired"));
					return null;
				}
			}

			// Reached when the dialog returns anything other than OK.
			return null;
		}
	};

}
