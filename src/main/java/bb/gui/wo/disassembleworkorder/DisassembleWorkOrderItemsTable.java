/*
 * Shows the items of a disassemble work order as a table of columns keyed by client-property
 * names, and can add inventory columns (on hand, on order, on demand, MRP) for each item's part.
 * When those columns are on, installTableData first asks the warehouse server for inventory
 * results for the distinct parts in the data and caches them by part. A data-box listener then
 * copies the cached numbers onto each row element as it is added. Row descriptions, strikethrough
 * of cancelled items, edit permission by status and a few always-editable columns refine the base
 * hyper table's behaviour.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.BB2Part;
import bb.common.BB2PartInventoryResult;
import bb.common.DisassembleWorkOrderItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.StrikethroughFilter;
import bb.gui.base.WiSeqAndWC;
import bb.gui.i18n.BB2Translator;
import bb.gui.security.user.UserActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DefaultHyperRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.editor.PartDetailEditor;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.MFGStatusCenteredHyperRenderer;
import bb.gui.swing.renderer.MRPRenderer;
import bb.gui.swing.renderer.OnDemandRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.OnOrderRenderer;
import bb.gui.swing.renderer.PartDetailRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.ware.warehouse.WarehouseHomePageSearchInventoryLogPane;
import bb.gui.wo.WorkOrderUtil;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.ElementAttribute;

public class DisassembleWorkOrderItemsTable extends HyperElementWithDescriptionTable {

	/**
	 * Fixed at construction; it decides both whether the inventory columns and listener exist and
	 * whether installTableData fetches inventory.
	 */
	private boolean showOnHand;
	/**
	 * Filled only by installTableData and read by the elementAdded listener; a row's lookup
	 * succeeds only when the BB2Part built from the item is equal to the part returned by the
	 * server.
	 */
	private HashMap<BB2Part, BB2PartInventoryResult> onhandMap = new HashMap<BB2Part, BB2PartInventoryResult>();

	public DisassembleWorkOrderItemsTable(boolean isEditable, boolean showOnHand) {
		this.showOnHand = showOnHand;
		init(isEditable, showOnHand);
		setEditable(true);
	}

	/**
	 * Each createClientProperty call takes a property key, a translated header, an editable flag
	 * and a renderer, and columns appear in the order they are added. Only the quantity column
	 * takes its editable flag from isEditable.
	 */
	private void init(boolean isEditable, boolean showOnHand) {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("bb2.pk.disassembleWorkOrderItemNumber", WorkOrderUtil.getString("WorkOrderItemsTable.Item"), false, new DisassembleWorkOrderItemDetailRenderer())); //$NON-NLS-1$
		attributes.add(HyperElementTable.createClientProperty("bb2.relatedDoc", WorkOrderUtil.getString("WorkOrderItemsTable.RelateDoc"), false, new LeftRenderer())); //$NON-NLS-1$
		attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom", WorkOrderUtil.getString("WorkOrderItemsTable.PartID"), false, new BB2PartWithoutPARenderer())); //$NON-NLS-1$
		attributes.add(HyperElementTable.createClientProperty("bb2.partType", WorkOrderUtil.getString("WorkOrderItemsTable.Type"), false, new LeftRenderer())); //$NON-NLS-1$
		attributes.add(HyperElementTable.createClientProperty("bb2.revision", WorkOrderUtil.getString("WorkOrderItemsTable.Rev"), false, new RevRenderer())); //$NON-NLS-1$
		attributes.add(HyperElementTable.createClientProperty("bb2.dwg", WorkOrderUtil.getString("WorkOrderItemsTable.DWG"), false, new DwgRenderer())); //$NON-NLS-1$
		attributes.add(HyperElementTable.createClientProperty("bb2.quantity", WorkOrderUtil.getString("WorkOrderItemsTable.Qty"), isEditable, new RightRenderer())); //$NON-NLS-1$
		attributes.add(HyperElementTable.createClientProperty("bb2.quantityShip", WorkOrderUtil.getString("DisassembleWorkOrderItemsTable.QtyShipped"), false, new RightRenderer())); //$NON-NLS-1$
		if (showOnHand) {
			attributes.add(HyperElementTable.createClientProperty("onHand", BB2Translator.getString("OnHand"), false, new OnHandRenderer())); //$NON-NLS-1$ //$NON-NLS-2$
			attributes.add(HyperElementTable.createClientProperty("onOrder", BB2Translator.getString("OnOrder"), false, new OnOrderRenderer())); //$NON-NLS-1$ //$NON-NLS-2$
			attributes.add(HyperElementTable.createClientProperty("onDemand", BB2Translator.getString("OnDemand"), false, new OnDemandRenderer())); //$NON-NLS-1$ //$NON-NLS-2$
			attributes.add(HyperElementTable.createClientProperty("MRP", BB2Translator.getString("MRP"), false, new MRPRenderer())); //$NON-NLS-1$ //$NON-NLS-2$

			// A row whose part has no cached result gets no inventory properties, so its four
			// inventory cells stay empty.
			getDataBox().addDataBoxListener(new DataBoxAdapter() {
				public void elementAdded(DataBoxEvent e) {
					DisassembleWorkOrderItemVO item = (DisassembleWorkOrderItemVO) e.getElement().getUserObject();
					BB2Part part = new BB2Part(item.getPartNumber(), item.getPartType(), item.getPartFrom());
					BB2PartInventoryResult result = onhandMap.get(part);
					if (result != null) {
						e.getElement().putClientProperty("onHand", result.getOnhand());
						e.getElement().putClientProperty("onOrder", result.getOnOrderQty());
						e.getElement().putClientProperty("onDemand", result.getOnDemandQty());
						// The MRP cell holds the translated column label as its value rather than
						// a quantity.
						e.getElement().putClientProperty("MRP", BB2Translator.getString("MRP"));
					}
				}
			});

		}
		attributes.add(HyperElementTable.createClientProperty("bb2.unit", WorkOrderUtil.getString("WorkOrderItemsTable.Unit"), false, new LeftRenderer())); //$NON-NLS-1$

		attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.DoubleDate(java.util.Date,java.util.Date):startDate+dateRequired", "<html><center>" + WorkOrderUtil.getString("WorkOrderItemsTable.StartDate") + "<br>" + "<font color=red>" + WorkOrderUtil.getString("WorkOrderItemsTable.DateReq") + "</font></html>", false, new CenteredRenderer(), false, false, true)); //$NON-NLS-1$

		attributes.add(HyperElementTable.createClientProperty("bb2.mfgStatus", WorkOrderUtil.getString("WorkOrderItemsTable.MfgStatus"), false, new MFGStatusCenteredHyperRenderer())); //$NON-NLS-1$

		attributes.add(HyperElementTable.createClientProperty("bb2.status", WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.Status"), false, new StatusRenderer())); //$NON-NLS-1$

		if (!isEditable) {
			// Added only for read-only tables; it is the one column created editable, with its own
			// editor class.
			attributes.add(HyperElementTable.createClientProperty("PARTANDTIMEDETAIL", WorkOrderUtil.getString("WorkOrderItemsTable.PartDetail"), true, null, new PartDetailRenderer(), PartDetailEditor.class.getName())); //$NON-NLS-1$
		}

		// Attributes are registered for BB2Node elements before initExtendColumn is called.
		registerElementClassAttributes(BB2Node.class, attributes);
		initExtendColumn();
		setStrikethroughFilter(new StrikethroughFilter() {
			public boolean needStrikethrough(Object element) {
				DisassembleWorkOrderItemVO vo = (DisassembleWorkOrderItemVO) element;
				// Only an exact "CANCELLED" status strikes the row through; any other status
				// leaves it plain.
				if (vo.getStatus().equals("CANCELLED")) {
					return true;
				} else {
					return false;
				}
			}
		});
	}

	/**
	 * Builds the text lines shown under a row, keyed by the description, comments and notes keys.
	 * The description entry is always present, while comments and private notes are added only
	 * when ClientUtil does not treat them as null.
	 */
	public Map<String, String> getDescriptionForRow(BB2Node node) {
		DisassembleWorkOrderItemVO itemVo = (DisassembleWorkOrderItemVO) node.getUserObject();
		Map<String, String> result = new HashMap<String, String>();
		String partDescription = itemVo.getDescription();
		String specailDescription = "";
		if (!"".equals(specailDescription)) {
			partDescription = "<color=red>" + specailDescription + "</color>" + partDescription;
		}
		result.put(description, partDescription);
		if (!ClientUtil.isNullObject(itemVo.getDisassembleWorkOrderItemComments())) {
			result.put(comments, itemVo.getDisassembleWorkOrderItemComments());
		}
		if (!ClientUtil.isNullObject(itemVo.getDisassembleWorkOrderItemPrivateNotes())) {
			result.put(notes, itemVo.getDisassembleWorkOrderItemPrivateNotes());
		}

		return result;
	}

	/**
	 * Expects data to be a Set of DisassembleWorkOrderItemVO. The inventory cache is cleared and
	 * refilled before super.installTableData runs, so the elementAdded listener sees results for
	 * the new data, not the previous load.
	 */
	public void installTableData(Object data) {
		if (showOnHand) {
			onhandMap.clear();
			if (!ClientUtil.isNullObject(data)) {
				// A HashSet keeps each part once, so items sharing a part cause a single lookup in
				// one server call.
				HashSet<BB2Part> list = new HashSet<BB2Part>();
				for (Object o : ((Set) data)) {
					DisassembleWorkOrderItemVO item = (DisassembleWorkOrderItemVO) o;
					BB2Part part = new BB2Part(item.getPartNumber(), item.getPartType(), item.getPartFrom());
					list.add(part);
				}
				try {
					Collection result = WarehouseServerActionManager.getInstance().findBB2PartInventoryResults(list);
					if (!ClientUtil.isNullObject(result)) {
						for (Object o : result) {
							BB2PartInventoryResult item = (BB2PartInventoryResult) o;
							onhandMap.put(item.getPart(), item);
						}
					}
				} catch (ServerActionException e) {
					ClientUtil.showException(this, e);
				}

			}
		}
		super.installTableData(data);
	}

	public JPopupMenu getPopupMenu() {
		return getLogPopupMenu();
	}

	/**
	 * Opens the inventory log for the part of the selected row. It relies on a row being selected,
	 * since the selected object is cast and used directly.
	 */
	protected void logAction() {
		DisassembleWorkOrderItemVO vo = (DisassembleWorkOrderItemVO) getSelectedObject();
		WarehouseHomePageSearchInventoryLogPane.showInventoryLog(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom());
	}

	@Override
	protected boolean hasEditPermission(BB2Node node) {
		// Users allowed to update anything may edit every row. Other users may edit any row whose
		// status is not "CLOSED".
		if (UserActionManager.canUpdateAnything()) {
			return true;
		}
		DisassembleWorkOrderItemVO vo = (DisassembleWorkOrderItemVO) node.getUserObject();
		return !vo.getStatus().equals("CLOSED");
	}

	/**
	 * These columns stay editable even when the base check says no, for example on a closed row
	 * without permission.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		boolean b = super.isCellEditable(rowIndex, columnIndex);
		boolean specialCol = false;
		String columnName = getTableModel().getPublishedColumn(columnIndex).getName();
		// Strips everything up to and including the first colon, so "x:PARTANDTIMEDETAIL" becomes
		// "PARTANDTIMEDETAIL". A name with no colon gives indexOf -1 plus 1 = 0 and is kept whole.
		columnName = columnName.substring(columnName.indexOf(":") + 1, columnName.length());
		specialCol = columnName.equals("bb2.refDoc1:refDocOnes") || columnName.equals("bb2.refDoc2:refDocTwoes") || columnName.equals("PARTANDTIMEDETAIL") || columnName.equals("text:");
		return b || specialCol;
	}

	/**
	 * Clicking an item number opens that item's detail screen in a new main-window tab.
	 */
	public static class DisassembleWorkOrderItemDetailRenderer extends CenteredHyperRenderer implements CustomRenderer {
		public void actionPerformed(Component parent, Object value) {
			DisassembleWorkOrderItemVO item = (DisassembleWorkOrderItemVO) value;
			DisassembleWorkOrderItemUI ui = new DisassembleWorkOrderItemUI();
			ui.setVO(item);
			AbstractMainUI.getInstance().showTab(ui);
		}
	}

	public static class DisassembleWorkOrderItemWIRenderer extends DefaultHyperRenderer implements CustomRenderer {
		public DisassembleWorkOrderItemWIRenderer() {
			setHorizontalAlignment(SwingConstants.CENTER);
			setVerticalAlignment(SwingConstants.TOP);
		}

		public void actionPerformed(Component parent, Object value) {
			DisassembleWorkOrderItemVO item = (DisassembleWorkOrderItemVO) value;
			item.getPk();
		}

		/**
		 * A cell is a link only when its row has a node and the status is not "NOT APPROVED". The
		 * cell must then hold a non-empty String or a WiSeqAndWC whose text ClientUtil does not
		 * treat as null; any other value is never linkable.
		 */
		public boolean isHyperLinkable(JTable table, int row, int column) {
			BB2Node node = (BB2Node) ((DisassembleWorkOrderItemsTable) table).getElementByRowIndex(row);

			if (node == null) {
				return false;
			}

			String status = (String) node.getClientProperty("bb2.status");

			if ("NOT APPROVED".equals(status)) {
				return false;
			} else {
				Object value = table.getValueAt(row, column);
				if (value instanceof String) {
					String s = (String) value;
					return !s.equals("");
				} else if (value instanceof WiSeqAndWC) {
					return !ClientUtil.isNullObject(value.toString());
				} else {
					return false;
				}
			}
		}
	}
}
