/*
 * A table of transfer permissions from one source warehouse to each other warehouse, with a tick
 * column marking the allowed targets. installTableData loads all warehouses, removes the source,
 * fills the rows and ticks those named in the source's transfer items. getWarehouseTransfer reads
 * the ticks back into new transfer records keyed by source and target prefix. The source prefix is
 * kept in a field between these calls, so installTableData must run first. Every added row starts
 * unticked through a data box listener.
 */
package bb.gui.ware.warehouse.brwhs;

import bb.common.WarehouseTransferPK;
import bb.common.WarehouseTransferVO;
import bb.common.WarehouseVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.WarehouseRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.Element;
import twaver.ElementAttribute;
import twaver.ElementCallbackHandler;

public class WarehouseTransferTable extends HyperElementTable {
	/**
	 * The client property key that holds each row's tick state.
	 */
	private static final String TRANSFER = "transfer";
	private String warehousePrefix = null;
	public WarehouseTransferTable(boolean editable) {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// When the table is not editable, the tick column is given a BooleanRenderer; otherwise
		// null is passed for the renderer.
		attributes.add(HyperElementTable.createClientProperty(TRANSFER, WareHouseUtil.getString("WarehouseTransferTable.Transfer"), true, Boolean.class, editable ? null : new BooleanRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.warehousePrefix", WareHouseUtil.getString("WarehouseTransferTable.ToWarehouseID"), false, new WarehouseRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.name", WareHouseUtil.getString("WarehouseListUI.Name"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.comments", WareHouseUtil.getString("WarehouseListUI.Comments"), false, true));
		registerElementClassAttributes(BB2Node.class, attributes);
		initExtendColumn();
		// Puts false on each element as it is added, so getWarehouseTransfer can unbox the tick
		// without meeting a null.
		getDataBox().addDataBoxListener(new DataBoxAdapter() {
			public void elementAdded(DataBoxEvent e) {
				((BB2Node)e.getElement()).putClientProperty(TRANSFER, false);
			}
		});
		setEditable(editable);
	}

	public void installTableData(Object data) {
		try {
			final WarehouseVO vo = (WarehouseVO)data;
			Collection<WarehouseVO> result = WarehouseServerActionManager.getInstance().findAllWarehouses(0, Integer.MAX_VALUE);
			// Removes the source so it is not listed as its own target. The match depends on
			// WarehouseVO equality.
			result.remove(vo);
			super.installTableData(result);
			warehousePrefix = vo.getWarehousePrefix();
			final Set<WarehouseTransferVO> items= vo.getItems();
			getDataBox().iterator(new ElementCallbackHandler() {
				public boolean processElement(Element element) {
					// Ticks a row when any transfer item's target prefix matches the row's prefix
					// case-insensitively; for example, an item targeting 'wh2' ticks row 'WH2'.
					// With null or empty items, every row stays unticked.
					if (items != null && !items.isEmpty()) {
						String warehouse = ((WarehouseVO)element.getUserObject()).getWarehousePrefix();
						for (WarehouseTransferVO item : items) {
							if (item.getPk().getWarehousePrefixTransferTo().equalsIgnoreCase(warehouse)) {
								element.putClientProperty(TRANSFER, true);
								break;
							}
						}
					}
					return true;
				}
			});
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * Builds a new set on each call, with one record for each ticked row; when nothing is ticked,
	 * the set is empty. Each record's source prefix comes from the last installTableData call.
	 */
	public Set<WarehouseTransferVO> getWarehouseTransfer() {
		final Set<WarehouseTransferVO> result = new HashSet<WarehouseTransferVO>();
		getDataBox().iterator(new ElementCallbackHandler() {
			public boolean processElement(Element element) {
				if ((Boolean)element.getClientProperty(TRANSFER)) {
					WarehouseTransferVO vo = new WarehouseTransferVO();
					WarehouseTransferPK pk = new WarehouseTransferPK();
					pk.setWarehousePrefix(warehousePrefix);
					pk.setWarehousePrefixTransferTo(((WarehouseVO)element.getUserObject()).getWarehousePrefix());
					vo.setPk(pk);
					result.add(vo);
				}
				return true;
			}
		});
		return result;
	}
}
