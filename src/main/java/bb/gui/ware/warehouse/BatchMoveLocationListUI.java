/*
 * Lists on-hand part records found by location, part number and part type. The user ticks rows and
 * enters a quantity for each, and the chosen quantities are sent to the server to move them to the
 * warehouse picked in a combo box. A property-change listener copies the per-row "qty" and
 * "HyperElementTable.Select" client properties into the data map, and beforeRowAdded restores
 * those choices when rows are added again. batchMove checks that something is selected, that a
 * warehouse is chosen and that each source prefix may transfer to the target, using pairs loaded
 * by initWarehouse. Only then does it call the server and refresh. getTotalCount clears the
 * selections whenever it runs.
 */
package bb.gui.ware.warehouse;

import bb.common.PartOnhandPK;
import bb.common.PartOnhandResult;
import bb.common.WarehouseTransferVO;
import bb.common.WarehouseVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2BigDecimalEditor;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.InSipRenderer;
import bb.gui.swing.renderer.InWipRenderer;
import bb.gui.swing.renderer.MRPRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.OnLoanRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.warehouse.brwhs.WarehouseComboBox;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.swing.JPanel;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class BatchMoveLocationListUI extends AbstractListUI {
	
	/**
	 * Selected rows keyed by part number, part type and location, each mapped to the quantity to
	 * move; the listener keeps an entry only while its row is ticked and its quantity is above
	 * zero.
	 */
	private Map<PartOnhandPK, BigDecimal> data = new HashMap<PartOnhandPK, BigDecimal>();
	/**
	 * True only while the listener writes back a corrected qty, so the change event raised by that
	 * write is ignored rather than checked again.
	 */
	private boolean isUpdating = false;
	private WarehouseComboBox cbWarehouse = new WarehouseComboBox(true);
	
	/**
	 * Allowed transfers, each stored as a from-prefix and a to-prefix joined by a NUL character;
	 * initWarehouse rebuilds it before every batch move.
	 */
	private HashSet<String> warehouseMap = new HashSet<String>();
	
	public BatchMoveLocationListUI() {
		super(false);
		
		JPanel optionPane = new JPanel(new BorderLayout());
		
		optionPane.add(cbWarehouse);

		final BB2UIButton btnMove = new BB2UIButton(WareHouseUtil.getString("BatchMoveLocationListUI.BatchMove"));
		btnMove.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				batchMove();
			}
			
		});
		btnMove.addMouseListener(new MouseAdapter() {

			public void mouseEntered(MouseEvent e) {
				btnMove.requestFocus();
			}

		});
		optionPane.add(btnMove, BorderLayout.EAST);

		getTitlePane().add(optionPane, BorderLayout.EAST);
	}

	protected Class getVOClass() {
		return PartOnhandResult.class;
	}

	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable() {

			@Override
			protected void beforeRowAdded(BB2Node node) {
				// Rows already in data get back their chosen quantity and their tick; any other
				// row starts unticked, with the full quantity of its first location.
				PartOnhandResult result = (PartOnhandResult) node.getUserObject();
				PartOnhandPK pk = getPK(result);
				if (data.containsKey(pk)) {
					node.putClientProperty("qty", data.get(pk));
					node.putClientProperty("HyperElementTable.Select", true);
				} else {
					node.putClientProperty("qty", getQty(result));
					node.putClientProperty("HyperElementTable.Select", false);
				}
			}
			
		};
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("HyperElementTable.Select", GeneralUtil.getString("HyperElementTable.Check"), true, null, false, true));
		attributes.add(HyperElementTable.createClientProperty("bb2.part", WareHouseUtil.getString("PartOnhandResult.PartNumber"), false, new BB2PartWithoutPARenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.part.partPk.partType", WareHouseUtil.getString("PartOnhandResult.PartType")));
		attributes.add(HyperElementTable.createClientProperty("bb2.description", WareHouseUtil.getString("PartOnhandResult.Description")));
		attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.ware.inventory.MultiLocation(java.util.Map):locates", WareHouseUtil.getString("PartOnhandResult.Location")));
		attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.ware.inventory.MultiOnHand(java.util.Map):locates", WareHouseUtil.getString("PartOnhandResult.OnHand"), false, new RightRenderer()));
		// The editable qty column uses BB2BigDecimalEditor; the values typed here are what the
		// listener below checks against the on-hand quantity.
		ElementAttribute att = HyperElementTable.createClientProperty("qty", WareHouseUtil.getString("PartOnhandResult.Qty"), true, BigDecimal.class, new RightRenderer(), BB2BigDecimalEditor.class.getName());
		att.setMinPackWidth(100);
		attributes.add(att);
		attributes.add(HyperElementTable.createClientProperty("bb2.totalOnhand",WareHouseUtil.getString("PartOnhandResult.TotalOnhand"), false, new OnHandRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.avgCost", WareHouseUtil.getString("PartOnhandResult.AvgCost"), false, new CostControlledDecimalRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.totalAvgCost", WareHouseUtil.getString("PartOnhandResult.TotalAvgCost"), false, new CostControlledDecimalRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.stdCost", WareHouseUtil.getString("PartOnhandResult.StdCost"), false, new CostControlledDecimalRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.totalStdCost", WareHouseUtil.getString("PartOnhandResult.TotalStdCost"), false, new CostControlledDecimalRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.inSIP", WareHouseUtil.getString("PartOnhandResult.InSIP"), false, new InSipRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.inWIP", WareHouseUtil.getString("InventoryListResu.InWIP"), false, new InWipRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.onLoan", WareHouseUtil.getString("InventoryListResu.OnLoan"), false,  new OnLoanRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.lastOutDate", WareHouseUtil.getString("InventoryListResu.lastOutDate"), false, new DateRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.I18n:wareHouse:PartOnhandResult.MRP", WareHouseUtil.getString("PartOnhandResult.MRP"), false, new MRPRenderer(), false, true));
		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.initExtendColumn();
		table.setEditable(true);

		// Reacts only to the qty and tick client properties, whose events carry a "CP:" prefix,
		// and keeps data in step with the table.
		table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

			public void propertyChange(PropertyChangeEvent evt) {
				if ("CP:qty".equals(evt.getPropertyName()) || "CP:HyperElementTable.Select".equals(evt.getPropertyName())) {
					BB2Node node = (BB2Node) evt.getSource();
					PartOnhandResult result = (PartOnhandResult) node.getUserObject();
					BigDecimal qty = (BigDecimal) node.getClientProperty("qty");
					PartOnhandPK pk = getPK(result);
					if ("CP:qty".equals(evt.getPropertyName())) {
						// ignore the change event caused by resetting an invalid qty below
						if (isUpdating) {
							return;
						}
						// A qty below zero or above the first location's quantity is rejected:
						// with 5 on hand, typing 7 shows the message and resets the cell to 5.
						BigDecimal qtyMax = getQty(result);
						if (qty.compareTo(BigDecimal.ZERO) < 0 || qty.compareTo(qtyMax) > 0) {
							ClientUtil.showMessage(BatchMoveLocationListUI.this, WareHouseUtil.getString("BatchMoveLocationListUI.InvalidInput", ClientUtil.getNumberString(qtyMax)));
							isUpdating = true;
							qty = qtyMax;
							node.putClientProperty("qty", qtyMax);
							isUpdating = false;
						}
						// After the check, a ticked row with a quantity above zero is stored and
						// any other row is dropped, so typing 0 removes a ticked row from the
						// move.
						if ((Boolean) node.getClientProperty("HyperElementTable.Select") && qty.compareTo(BigDecimal.ZERO) > 0) {
							data.put(pk, qty);
						} else {
							data.remove(pk);
						}
					} else if ("CP:HyperElementTable.Select".equals(evt.getPropertyName())) {
						// On a tick change the row's current qty decides: ticking a row whose qty
						// is 0 stores nothing.
						Boolean checked = (Boolean) evt.getNewValue();
						if (checked && ((BigDecimal) node.getClientProperty("qty")).compareTo(BigDecimal.ZERO) > 0) {
							data.put(pk, qty);
						} else if (data.containsKey(pk)) {
							data.remove(pk);
						}
					}
				}
			}
			
		});

		return table;
	}

	/**
	 * Uses the first key of the locates map as the row's single location; an empty map would make
	 * next() throw NoSuchElementException.
	 */
	private String getLocation(PartOnhandResult result) {
		return result.getLocates().keySet().iterator().next();
	}

	/**
	 * Reads the quantity from the first value of the same locates map; it is the default cell
	 * value and the upper bound for an entered qty.
	 */
	private BigDecimal getQty(PartOnhandResult result) {
		return result.getLocates().values().iterator().next().getQty();
	}

	/**
	 * The key includes the location, so the same part at two locations is tracked as two separate
	 * entries in data.
	 */
	private PartOnhandPK getPK(PartOnhandResult result) {
		return new PartOnhandPK(result.getPart().getPartNumber(), result.getPart().getPartType(), getLocation(result));
	}
	
	private void batchMove() {
		if (data.isEmpty()) {
			CommonUI.showNoData(this);
			return;
		}
		// An empty prefix on the selected warehouse counts as no branch warehouse being chosen, so
		// focus goes back to the combo box.
		if ("".equals(cbWarehouse.getSelectedWarehouse().getWarehousePrefix())) {
			ClientUtil.showMessage(this, WareHouseUtil.getString("BatchMoveLocationListUI.BranchWarehouseRequired"));
			cbWarehouse.requestFocus();
			return;
		}
		String warehouse = cbWarehouse.getSelectedWarehouse().getWarehousePrefix();
		String split = CompanySettingsUtil.getWarehouseLocationSplitChar();
		
		// Transfer pairs are reloaded from the server on every batch move, with one request per
		// combo item after the first.
		initWarehouse();
		
		for (PartOnhandPK pk : data.keySet()) {
			// Entries with an empty location skip the transfer check entirely.
			if(pk.getLocation().length()>0){
				String locate=pk.getLocation();
				String from=""; 
				// The source prefix is the text before the first split character; with split "-",
				// location "A-01" gives "A". A location with no split character, or one that
				// starts with it, leaves from empty, so the pair checked is the empty prefix
				// paired with the target.
				if(locate!=null&&locate.indexOf(split)>0){
					from = pk.getLocation().substring(0, locate.indexOf(split));
				}
				// The first pair that is not allowed stops the whole move with a message, and
				// nothing is sent to the server.
				if (!canMove(from, warehouse)) {
					ClientUtil.showMessage(this, WareHouseUtil.getString("BatchMoveLocationListUI.CannotMove", new String[] {from, warehouse}));
					return;
				}
			}
			
		}
		
		try {
			// The whole data map goes to the server in one call together with the target prefix;
			// refresh then reloads the list.
			WarehouseServerActionManager.getInstance().batchMoveLocation(data, warehouse);
			CommonUI.showSuccess(this);
			refresh();
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}
	/**
	 * Starts at index 1, skipping the combo's first item, and fetches each warehouse again by
	 * prefix to read its transfer items. On a server error the exception is shown and the set
	 * keeps whatever was added before it, and batchMove still checks pairs against that set.
	 */
	private void  initWarehouse(){
		warehouseMap.clear();
		try {
			for(int i=1;i<cbWarehouse.getItemCount(); i++){
				WarehouseVO warehouse=(WarehouseVO)cbWarehouse.getItemAt(i);
				warehouse=WarehouseServerActionManager.getInstance().getWarehouseByPK(warehouse.getWarehousePrefix());
				for(WarehouseTransferVO item:warehouse.getItems()){
					warehouseMap.add(item.getPk().getWarehousePrefix()+"\0"+item.getPk().getWarehousePrefixTransferTo());
				}
			}
		} catch (ServerActionException e) {
			 ClientUtil.showException(this, e);
		}
		
	}
	
	private boolean canMove(String from, String to) {
	 	// Pairs are joined with a NUL separator, so differently split prefixes that concatenate
	 	// alike stay distinct.
	 	return warehouseMap.contains(from + "\0" + to);
		
	}

	/**
	 * Search values by position: 0 is the location, 1 the part number and 2 the part type, cast to
	 * String.
	 */
	private String getPartLocation() {
		return (String) getValue(0);
	}

	private String getPartNumber() {
		return (String) getValue(1);
	}

	private String getPartType() {
		return (String) getValue(2);
	}

	public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
		// Uses the same location, part number, part type and "INVENTORY" filter as getTotalCount,
		// so the count and the pages describe the same rows.
		return WarehouseServerActionManager.getInstance().findPartOnhandResultsByLocate(getPartLocation(), getPartNumber(), getPartType(), "INVENTORY", true, false, firstIndex, length);
	}

	public int getTotalCount() throws ServerActionException {
		// Clearing here drops every tick and quantity whenever the count is queried again.
		data.clear();
		return WarehouseServerActionManager.getInstance().getPartOnhandResultsCountByLocate(getPartLocation(), getPartNumber(), getPartType(), "INVENTORY", true);
	}

	public String getHeaderTitle() {
		return WareHouseUtil.getString("WarehouseHomepageBatchMoveLocationPane.BatchMoveLocation");
	}
	
}
