/*
 * Edits the receiver lines of one disassemble work-order item, meaning the parts, tools and NA
 * entries that come out of it, each with quantity, received quantity and cost. setVO stores the
 * item's detail result in the shared field result and fills the table, general pane and cost
 * fields; nearly every action reads that field, so setVO must run first. The part, BOM and NA add
 * panes and the table buttons call the work-order server, then refresh reloads the detail and
 * reselects the last edited line. Before saving or adding, a cost check compares the committed
 * cost against the item's cost per unit times its quantity. OK saves every row, opens the detail
 * view with fresh data and closes this window.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.BB2Part;
import bb.common.DisassembleWorkOrderItemPK;
import bb.common.DisassembleWorkOrderItemPartDetailItemResult;
import bb.common.DisassembleWorkOrderItemPartDetailResult;
import bb.common.DisassembleWorkOrderItemReceiverPK;
import bb.common.DisassembleWorkOrderItemReceiverVO;
import bb.common.DisassembleWorkOrderItemVO;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.ToolInventoryVO;
import bb.common.ToolVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.part.PartActionManager;
import bb.gui.i18n.BB2Translator;
import bb.gui.sales.AddBomItemPane;
import bb.gui.sales.AddPartItemPane;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AddNAItemPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.EditWithoutCloseButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import twaver.Element;

public class DisassembleWorkOrderItemPartDetailEditUI extends ClientUI implements DetailUI
{
	/**
	 * Holds the add panes at the top, the line table in the centre and the cost totals at the
	 * bottom, as arranged in init.
	 */
	JPanel mainPane = new JPanel(new BorderLayout(10, 5));
	/**
	 * The add button is relabelled as OK in init; clearQty and deletAllAction reload by clicking
	 * the refresh button from this pane.
	 */
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh|add,addCancel");
	/**
	 * Shows result.getReceivedCost(), under the label ReceivedAvgCost.
	 */
	private DisplayTextField txtIssuedAvgCost = new DisplayTextField();
	private DisplayTextField txtBOMAvgCost = new DisplayTextField();
	private DisplayTextField txtBOMStdCost = new DisplayTextField();
	/**
	 * Field initializers run in source order, so this must stay below the three cost fields:
	 * createTotalPane wraps them and would receive nulls if it ran earlier.
	 */
	JPanel totalPane = createTotalPane();
	/**
	 * Two columns and two rows: the part pane and BOM pane sit side by side, and the NA pane spans
	 * both columns in the second row.
	 */
	JPanel addPane = new JPanel(new TableLayoutEx(new double[] { -1, -1 }, new double[] { -2, -2 }, 5, 5));
	DisassembleWorkOrderItemPartDetailGeneralPane generalPane = new DisassembleWorkOrderItemPartDetailGeneralPane();
	JPanel topPane = new JPanel(new BorderLayout());
	JPanel addPartItem = new JPanel();
	/**
	 * Detail of the item being edited; null until setVO, and refresh and the OK action replace it
	 * with a fresh copy from the server.
	 */
	DisassembleWorkOrderItemPartDetailResult result;
	final JTextField txtPartNumber = new JTextField(8);
	JButton btnLookUp = new BB2UIButton(WorkOrderUtil.getString("WorkOrderItemPartDetailEditUI.LookUp"));
	/**
	 * Selected BOM parts that already have a row in the table are merged into that row, and the
	 * rest are added. Example: selection A→2, B→1 and a table row for A with quantity 3 gives
	 * updateMap A→5 and map B→1. Because each part is removed from map after its first match, a
	 * part with two rows merges into the first row only. table and result are read when the pane
	 * calls back, not when this field is built.
	 */
	AddBomItemPane addBomItem = new AddBomItemPane(this, false, true) {
		public void operationAfterCheck() throws Exception {
			LinkedHashMap<BB2Part, BigDecimal> map = getSelectedBB2PartItem();
			LinkedHashMap<BB2Part, BigDecimal> updateMap = new LinkedHashMap<BB2Part, BigDecimal>();
			int count = table.getRowCount();
			for (int i = 0; i < count; i++) {
				DisassembleWorkOrderItemPartDetailItemResult item = (DisassembleWorkOrderItemPartDetailItemResult) table
						.getElementByRowIndex(i).getUserObject();
				BB2Part part = new BB2Part(item.getPartPk(), item.getPartFrom());
				if (map.containsKey(part)) {
					updateMap.put(part, map.get(part).add(item.getQuantity()));
					map.remove(part);
				}
			}
			// map now holds only parts with no row yet, and updateMap holds the summed quantities
			// for existing rows.
			WorkOrderServerActionManager.getInstance().addDisassembleWorkOrderItemReceiver(
					result.getDisassembleWorkOrderItemPk(), map);
			WorkOrderServerActionManager.getInstance().updateDisassembleWorkOrderItemReceiver(
					result.getDisassembleWorkOrderItemPk(), updateMap);
			refresh();
		}

		// Builds the title from result, so it is only valid after setVO.
		public String getTitle() {
			return WorkOrderUtil.getString("WorkOrderItemPartDetailEditUI.addbomtopartdetail",
					new String[] { result.getDisassembleWorkOrderItemPk().getDisassembleWorkOrderNumber(),
							result.getDisassembleWorkOrderItemPk().getDisassembleWorkOrderItemNumber() });
		}
	};

	/**
	 * Forwards the entered quantity, issued quantity, cost and description to addNAItem, which
	 * does the cost check.
	 */
	AddNAItemPane addNAItemPane = new AddNAItemPane(false) {
		public void operationAfterCheck() throws Exception {
			addNAItem(getQty(), getQtyIssued(), getCost(), getDescription());
		};
	};
	HyperElementTable table = createTable();
	DeleteButton btnDelete = new DeleteButton();
	DeleteButton btnDeleteAll = new DeleteButton();
	DeleteButton btnClearQty = new DeleteButton();
	JPanel tablePane = new JPanel(new BorderLayout());
	EditWithoutCloseButton btnEdit = new EditWithoutCloseButton();
	JPanel btnPane = new JPanel();
	JLabel lbTableTitle = new JLabel();
	/**
	 * Receiver item number of the row last opened by editAction; refresh reselects the row with
	 * this number. It stays 0 until an edit.
	 */
	int lastEditItemNumber = 0;

	public DisassembleWorkOrderItemPartDetailEditUI()
	{
		super();
		init();
		this.setTitle(WorkOrderUtil.getString("WorkOrderItemPartDetailEditUI.UpdatePartDetail"));
		ClientUtil.setupWindow(this);
	}

	/**
	 * The cost cell is editable only while quantity exceeds received quantity and the user has
	 * cost permission; every other column defers to the default rule.
	 */
	private HyperElementTable createTable()
	{
		HyperElementTable detailTable = new HyperElementTable() {
			public boolean isCellEditable(int row, int column) {
				BB2Node node = (BB2Node) table.getElementByRowIndex(row);
				DisassembleWorkOrderItemPartDetailItemResult result = (DisassembleWorkOrderItemPartDetailItemResult) node
						.getUserObject();
				int addNum = 0;
				// When the check column is visible it occupies an extra leading column, so the
				// cost column index shifts from 17 to 18.
				if (this.getCheckColumn().isVisible()) {
					addNum++;
				}
				// the cost column is editable only while quantity is still to be received
				if (column == 17 + addNum) {
					if (result.getQuantity().compareTo(result.getReceivedQuantity()) > 0 && PermissionPanel.haveCostPermission()) {
						return true;
					} else {
						return false;
					}
				} else
					return super.isCellEditable(row, column);
			}
		};
		// The columns come from the detail view's attribute list, so the fixed cost index 17
		// depends on that list keeping its order.
		detailTable.registerElementClassAttributes(DisassembleWorkOrderItemPartDetailUI.getPartDetailTableAttributes(true));
		detailTable.initExtendColumn();
		detailTable.setEditable(true);
		return detailTable;
	}

	/**
	 * Lays out three label and value pairs, with each value field wrapped in a PermissionPanel
	 * keyed on VIEW_INVENTORY_COST.
	 */
	private JPanel createTotalPane()
	{
		TableLayoutEx layout = new TableLayoutEx(new double[] { -2, -1, -2, -1, -2, -1 }, new double[] { -2 }, 5, 5);
		// This local panel shadows the mainPane field and only builds the totals strip.
		JPanel mainPane = new JPanel();
		mainPane.setLayout(layout);
		mainPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.BOMAvgCost")), "0,0");
		mainPane.add(new PermissionPanel("VIEW_INVENTORY_COST", txtBOMAvgCost), "1,0");
		mainPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderItemPartDetailUI.BOMStdCost")), "2,0");
		mainPane.add(new PermissionPanel("VIEW_INVENTORY_COST", txtBOMStdCost), "3,0");
		mainPane.add(new JLabel("ReceivedAvgCost"), "4,0");
		mainPane.add(new PermissionPanel("VIEW_INVENTORY_COST", txtIssuedAvgCost), "5,0");
		return mainPane;
	}

	private void init()
	{
		table.setEnsureVisibleOnSelected(true);
		this.setLayout(new BorderLayout());
		mainPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		topPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		btnDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteAction();
			}
		});
		btnDeleteAll.setText(WorkOrderUtil.getString("WorkOrderItemPartDetailEditUI.DeleteAll"));
		btnDeleteAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deletAllAction();
			}
		});
		btnClearQty.setText(WorkOrderUtil.getString("DisassembleWorkOrderItemPartDetailEditUI.ClearQty"));
		btnClearQty.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				clearQty();
			}
		});
		btnEdit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editAction();
			}
		});
		// Normalises the typed part number to trimmed upper case and writes it back. It then
		// selects every row whose part number equals it exactly and deselects the others.
		btnLookUp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String partNumber = txtPartNumber.getText().trim().toUpperCase();
				txtPartNumber.setText(partNumber);
				Iterator it = table.getDataBox().getAllElements().iterator();
				while (it.hasNext()) {
					BB2Node node = (BB2Node) it.next();
					DisassembleWorkOrderItemPartDetailItemResult result = (DisassembleWorkOrderItemPartDetailItemResult) node
							.getUserObject();
					if (result.getPartPk().getPartNumber().equals(partNumber)) {
						node.setSelected(true);
					} else {
						node.setSelected(false);
					}
				}
			}
		});
		btnPane.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		tablePane.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.white, Color.white, new Color(103, 101,
				98), new Color(148, 145, 140)));
		lbTableTitle.setHorizontalAlignment(SwingConstants.CENTER);
		lbTableTitle.setText(WorkOrderUtil.getString("WorkOrderItemPartDetailEditUI.PartDetailfor"));
		this.add(mainPane, "Center");
		this.add(buttonPane, "South");
		topPane.add(generalPane, "Center");
		this.add(topPane, "North");
		mainPane.add(addPane, "North");
		// Replaces the empty panel assigned when the field was built; the pane hands the chosen
		// part and quantity to addItem.
		addPartItem = new AddPartItemPane(this, false, false, true) {
			public void operationAfterCheck() throws Exception {
				addItem(getBB2Part(), getQuantity());
			}
		};
		addPane.add(addPartItem, "0,0");
		addPane.add(addBomItem, "1,0");
		addPane.add(addNAItemPane, "0,1,1,1");
		mainPane.add(tablePane, "Center");
		mainPane.add(totalPane, "South");
		tablePane.add(new JScrollPane(table), "Center");
		buttonPane.getAddButton().setText(BB2Translator.getString("OKButton.OK"));
		buttonPane.getAddButton().setToolTipText(BB2Translator.getString("OKButton.OK"));
		buttonPane.getAddButton().setIcon(IconStore.OK_ICON);
		buttonPane.getAddButton().setMnemonic('O');
		// OK runs check first, then sends each row's receive VO to the server one call at a time,
		// reloads the detail and opens it in DisassembleWorkOrderItemPartDetailUI. On a
		// ServerActionException the error is shown and the window stays open, with rows updated
		// before the failure already sent.
		buttonPane.getAddButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					if (!check()) {
						return;
					}
					Iterator it = table.getDataBox().getAllElements().iterator();
					while (it.hasNext()) {
						BB2Node node = (BB2Node) it.next();
						DisassembleWorkOrderItemPartDetailItemResult result = (DisassembleWorkOrderItemPartDetailItemResult) node
								.getUserObject();
						WorkOrderServerActionManager.getInstance().updateDisassembleWorkOrderItemReceiver(result.getReceiveVo());
					}
					// Outside the loop, result means the field again, so the fresh detail replaces
					// the cached one before it is shown.
					result = WorkOrderServerActionManager.getInstance().getDwoPartDetailResult(
							result.getDisassembleWorkOrderItemPk());
					DisassembleWorkOrderItemPartDetailUI ui = new DisassembleWorkOrderItemPartDetailUI();
					ui.setVO(result);
					AbstractMainUI.getInstance().showTab(ui);
					dispose();
				} catch (ServerActionException ex) {
					ClientUtil.showException(DisassembleWorkOrderItemPartDetailEditUI.this, ex);
				}
			}
		});
		// Moving the mouse over OK takes focus, so an edit still open in a table cell is ended
		// before the click.
		buttonPane.getAddButton().addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				buttonPane.getAddButton().requestFocus();
			}
		});
		// When a cost cell changes, the total is checked again. If it is now over the limit, check
		// shows its message and the row's previous cost is put back; with no old value the new
		// cost stays.
		table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getPropertyName().equalsIgnoreCase("CP:bb2.cost")) {
					if (!check()) {
						BB2Node node = (BB2Node) evt.getSource();
						DisassembleWorkOrderItemPartDetailItemResult result = (DisassembleWorkOrderItemPartDetailItemResult) node
								.getUserObject();
						if (evt.getOldValue() != null) {
							result.setCost(new BigDecimal(evt.getOldValue().toString()));
						}
					}
				}
			}
		});
		// One row at a time, which editAction and deleteAction rely on when they read the last
		// selected element.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tablePane.add(btnPane, "South");
		btnPane.add(btnDeleteAll, null);
		btnPane.add(btnClearQty);
		btnPane.add(btnEdit, null);
		btnPane.add(btnDelete, null);
		btnPane.add(txtPartNumber);
		btnPane.add(btnLookUp);
		tablePane.add(lbTableTitle, "North");
		// Lets the table enable the edit and delete buttons according to the selection.
		table.setUpdateButton(btnEdit);
		table.setDeleteButton(btnDelete);
	}

	/**
	 * Committed cost is the server's total received cost (null is treated as 0) plus cost ×
	 * (quantity − received) for every row. Example: received 100, one row with cost 5, quantity 10
	 * and received 4 adds 30, giving 130. With cost per unit 20 and item quantity 6 the limit is
	 * 120, so the message is shown and false is returned. Equal to the limit passes.
	 */
	private boolean check()
	{
		try {
			DisassembleWorkOrderItemPK dwoItemPk = result.getDisassembleWorkOrderItemPk();
			BigDecimal totalCost = getTotalReceivedCost(dwoItemPk);
			if (totalCost == null) {
				totalCost = BigDecimal.ZERO;
			}
			Iterator it = table.getDataBox().getAllElements().iterator();
			while (it.hasNext()) {
				BB2Node node = (BB2Node) it.next();
				DisassembleWorkOrderItemPartDetailItemResult result = (DisassembleWorkOrderItemPartDetailItemResult) node
						.getUserObject();
				totalCost = totalCost.add(result.getCost().multiply(result.getQuantity().subtract(result.getReceivedQuantity())));
				// When result carries no item key, the key for the item lookup is rebuilt from a
				// row's receive PK.
				if (dwoItemPk == null) {
					dwoItemPk = new DisassembleWorkOrderItemPK(result.getReceiveVo().getPk().getDisassembleWorkOrderNumber(), result
							.getReceiveVo().getPk().getDisassembleWorkOrderItemNumber());
				}
			}
			DisassembleWorkOrderItemVO dwoi = WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderItemById(dwoItemPk);
			if (totalCost.compareTo(dwoi.getCostPerUnit().multiply(dwoi.getQuantity())) <= 0) {
				return true;
			} else {
				CommonUI.showMessage(this, WorkOrderUtil.getString("DisassembleWorkOrderItemPartDetailEditUI.TotalCostIsOver",
						ClientUtil.getNumberString(dwoi.getCostPerUnit().multiply(dwoi.getQuantity()))));
				return false;
			}
		} catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
			// A server failure is reported and the limit counts as not verified, so nothing is
			// saved.
			return false;
		}
	}

	/**
	 * Same sum as check(), plus qty × cost for a line about to be added, skipped when either is
	 * null. It shows no message, because the callers ask the user what to do instead.
	 */
	private boolean check(BigDecimal qty, BigDecimal cost)
	{
		try {
			DisassembleWorkOrderItemPK dwoItemPk = result.getDisassembleWorkOrderItemPk();
			BigDecimal totalCost = getTotalReceivedCost(dwoItemPk);
			if (totalCost == null) {
				totalCost = BigDecimal.ZERO;
			}

			Iterator it = table.getDataBox().getAllElements().iterator();
			while (it.hasNext()) {
				BB2Node node = (BB2Node) it.next();
				DisassembleWorkOrderItemPartDetailItemResult result = (DisassembleWorkOrderItemPartDetailItemResult) node
						.getUserObject();
				totalCost = totalCost.add(result.getCost().multiply(result.getQuantity().subtract(result.getReceivedQuantity())));
			}
			if (qty != null && cost != null) {
				totalCost = totalCost.add(qty.multiply(cost));
			}
			DisassembleWorkOrderItemVO dwoi = WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderItemById(dwoItemPk);
			if (totalCost.compareTo(dwoi.getCostPerUnit().multiply(dwoi.getQuantity())) <= 0) {
				return true;
			} else {
				return false;
			}
		} catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
			// A server failure counts as within the limit.
			return true;
		}
	}

	/**
	 * Total cost already received against the item, as computed by the server; check and
	 * check(qty, cost) treat null as 0.
	 */
	public BigDecimal getTotalReceivedCost(DisassembleWorkOrderItemPK dwoItemPk) throws ServerActionException
	{
		return WorkOrderServerActionManager.getInstance().getDWIPartDetailTotalReceivedCost(dwoItemPk);
	}

	/**
	 * When the new line would go over the limit the user is asked. Yes adds it with cost 0, and no
	 * adds nothing. Within the limit it is added at the entered cost. Either add is followed by a
	 * reload.
	 */
	private void addNAItem(BigDecimal qty, BigDecimal qtyIssued, BigDecimal cost, String description) throws Exception
	{
		if (!check(qty, cost)) {
			int yn = JOptionPane.showConfirmDialog(this, WorkOrderUtil
					.getString("DisassembleWorkOrderItemPartDetailEditUI.TotalCostIsOverResetOrNull"), "", JOptionPane.YES_NO_OPTION);
			if (yn != JOptionPane.YES_OPTION) {
				return;
			}
			WorkOrderServerActionManager.getInstance().addDisassembleWorkOrderItemReceiver(result.getDisassembleWorkOrderItemPk(),
					qty, qtyIssued, BigDecimal.ZERO, description);
		} else {
			WorkOrderServerActionManager.getInstance().addDisassembleWorkOrderItemReceiver(result.getDisassembleWorkOrderItemPk(),
					qty, qtyIssued, cost, description);
		}
		refresh();
	}

	/**
	 * Adds a part or tool line, or merges it into an existing line. Its average cost is used only
	 * for the limit check; an accepted over-limit line is stored at cost 0.
	 */
	private void addItem(BB2Part part, BigDecimal qty) throws Exception
	{
		PartPK pk = new PartPK(part.getPartNumber(), part.getPartType());
		BigDecimal avgCost = BigDecimal.ZERO;
		// INVENTORY parts take their average cost from the part inventory record, and any other
		// source is looked up as a tool. A missing inventory record is created on the server
		// first, using the part's or tool's version, so there is always a cost to read.
		if ("INVENTORY".equals(part.getPartFrom())) {
			PartInventoryVO part1 = EngServerActionManager.getInstance().getPartInventoryByPk(part.getPartPk());
			if (part1 == null) {
				PartVO partVo = EngServerActionManager.getInstance().findPart(pk);
				PartInventoryVO partInventory = new PartInventoryVO();
				partInventory.setPk(pk);
				partInventory.setVersion(partVo.getVersion());
				part1 = EngServerActionManager.getInstance().updatePartInventory(partInventory);
			}
			avgCost = part1.getAverageCost();
		} else {
			ToolInventoryVO toolInventory1 = ManServerActionManager.getInstance().getToolInventoryByPk(pk);
			if (toolInventory1 == null) {
				ToolVO tool = ManServerActionManager.getInstance().getToolByPk(pk);
				ToolInventoryVO toolInventory2 = new ToolInventoryVO();
				toolInventory2.setPk(pk);
				toolInventory2.setVersion(tool.getVersion());
				tool.setPartInventory(toolInventory2);
				toolInventory1 = ManServerActionManager.getInstance().updateTool(tool).getPartInventory();
			}
			avgCost = toolInventory1.getAverageCost();
		}
		boolean costIsZero = false;
		// Over the limit, yes switches to a new zero-cost line and no aborts. This prompt comes
		// before the negative-quantity test, so a negative quantity can still be asked about
		// before it is rejected.
		if (!check(qty, avgCost)) {
			int result = JOptionPane.showConfirmDialog(this, WorkOrderUtil
					.getString("DisassembleWorkOrderItemPartDetailEditUI.TotalCostIsOverResetOrNull"), "", JOptionPane.YES_NO_OPTION);
			if (result != JOptionPane.YES_OPTION) {
				return;
			} else {
				costIsZero = true;
			}
		}
		int count = table.getRowCount();
		if (qty.compareTo(BigDecimal.ZERO) < 0) {
			CommonUI.showMessage(this, WareHouseUtil.getString(
					"ReceiverOrShipperItemLocationAndQtyDialog.NewQtyCanNotBeLessThan", "0"));
			return;
		}
		boolean isExist = false;
		int index = 0;
		// A row matches only with the same part and source, a row quantity above 0 and a new
		// quantity above 0, so a zero quantity always produces a new line; the first match wins.
		for (int i = 0; i < count; i++) {
			DisassembleWorkOrderItemPartDetailItemResult item = (DisassembleWorkOrderItemPartDetailItemResult) table
					.getElementByRowIndex(i).getUserObject();
			if (part.equals(new BB2Part(item.getPartPk(), item.getPartFrom()))
					&& (item.getQuantity().compareTo(BigDecimal.ZERO) > 0)
					&& (qty.compareTo(BigDecimal.ZERO) > 0)) {
				isExist = true;
				index = i;
				break;
			}
		}
		// Merging adds the new quantity to the matched line. If the user declines, nothing is
		// saved and that row is selected. A zero-cost add never merges, so its cost does not
		// change an existing line.
		if (isExist && !costIsZero) {
			DisassembleWorkOrderItemPartDetailItemResult item = (DisassembleWorkOrderItemPartDetailItemResult) table
					.getElementByRowIndex(index).getUserObject();
			int result = CommonUI.showWarningConfirm(this, WorkOrderUtil.getString(
					"WorkOrderItemPartDetailEditUI.DuplicatePart", item.getPartPk().getPartNumber()), JOptionPane.YES_NO_OPTION);
			if (result == JOptionPane.YES_OPTION) {
				item.getReceiveVo().setQuantity(item.getReceiveVo().getQuantity().add(qty));
				WorkOrderServerActionManager.getInstance().updateDisassembleWorkOrderItemReceiver(item.getReceiveVo());
				refresh();
			} else {
				table.getSelectionModel().setSelectionInterval(index, index);
			}
		} else {
			if (costIsZero) {
				WorkOrderServerActionManager.getInstance().addDisassembleWorkOrderItemReceiver(result.getDisassembleWorkOrderItemPk(),
						part, qty, BigDecimal.ZERO);
			} else {
				// The normal add passes a null cost instead of the average cost that was looked
				// up.
				WorkOrderServerActionManager.getInstance().addDisassembleWorkOrderItemReceiver(result.getDisassembleWorkOrderItemPk(),
						part, qty, null);
			}
			refresh();
		}
	}

	/**
	 * Remembers the selected line's item number for reselection and loads a fresh copy from the
	 * server. If that load fails the error is shown, then the no-data notice. For NA parts the
	 * on-hand button in the editor is disabled.
	 */
	private void editAction()
	{
		if (table.getSelectedRow() < 0) {
			CommonUI.showMessage(this, WorkOrderUtil.getString("WorkOrderItemPartDetailEditUI.NoItemisSelected"));
			return;
		}
		DisassembleWorkOrderItemPartDetailItemResult tabelItem = (DisassembleWorkOrderItemPartDetailItemResult) table.getDataBox()
				.getSelectionModel().lastElement().getUserObject();
		lastEditItemNumber = tabelItem.getReceiveVo().getPk().getItemNumber().shortValue();

		DisassembleWorkOrderItemPartDetailItemResult item = null;
		try {
			item = WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderItemPartDetailItemResult(
					tabelItem.getItemReceivePk());
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
		DisassembleWorkOrderItemPartDetailItemEditUI ui = new DisassembleWorkOrderItemPartDetailItemEditUI(this);
		if (item == null) {
			CommonUI.showNoData(ui);
			return;
		}
		if (item.getPartPk().getPartNumber().equalsIgnoreCase("NA")) {
			ui.txtOnhand.setButtonEnable(false);
		}
		ui.setUIData(item);
		AbstractMainUI.getInstance().showTab(ui);
	}

	/**
	 * After confirmation, each line is reloaded from the server. Where its quantity differs from
	 * the received quantity, the quantity is set to the received quantity, so nothing stays
	 * outstanding. Example: quantity 10 with 4 received becomes 4. The first server error stops
	 * the loop, and lines already updated stay updated.
	 */
	private void clearQty()
	{
		int answer = CommonUI.showWarningConfirm(this, WorkOrderUtil.getString("WorkOrderItemPartDetailEditUI.ClearConfirm"),
				JOptionPane.YES_NO_OPTION);
		if (answer != JOptionPane.YES_OPTION) {
			return;
		}
		try {
			List<DisassembleWorkOrderItemPartDetailItemResult> list = table.getAllObjectToList();
			for (Iterator it = list.iterator(); it.hasNext();) {
				DisassembleWorkOrderItemPartDetailItemResult tabelItem = (DisassembleWorkOrderItemPartDetailItemResult) it.next();
				DisassembleWorkOrderItemPartDetailItemResult item = WorkOrderServerActionManager.getInstance()
						.getDisassembleWorkOrderItemPartDetailItemResult(tabelItem.getItemReceivePk());
				if (item.getQuantity().compareTo(item.getReceivedQuantity()) != 0) {
					item.getReceiveVo().setQuantity(item.getReceiveVo().getReceivedQuantity());
					WorkOrderServerActionManager.getInstance().updateDisassembleWorkOrderItemReceiver(item.getReceiveVo());
				}
			}
			// Clicks the refresh button so that button's own handler reloads the screen.
			buttonPane.getRefreshButton().doClick();
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}

	/**
	 * Deletes the selected line. A line with a received quantity above 0 is refused unless
	 * PartActionManager.checkFlushMaterial returns true for its part, in which case the guard is
	 * skipped.
	 */
	private void deleteAction()
	{
		if (table.getSelectedRow() < 0) {
			CommonUI.showMessage(this, WorkOrderUtil.getString("WorkOrderItemPartDetailEditUI.NoItemisSelected"));
			return;
		}
		DisassembleWorkOrderItemReceiverVO item = ((DisassembleWorkOrderItemPartDetailItemResult) table.getDataBox()
				.getSelectionModel().lastElement().getUserObject()).getReceiveVo();
		if (!PartActionManager.checkFlushMaterial(new PartPK(item.getPartNumber(), item.getPartType()), false, false, true)) {
			if (item.getReceivedQuantity().compareTo(BigDecimal.ZERO) > 0) {
				CommonUI.showMessage(this, WorkOrderUtil
						.getString("WorkOrderItemPartDetailEditUI.Thisitemhasbeenissuedcannotbedeleted"));
				return;
			}
		}
		try {
			WorkOrderServerActionManager.getInstance().deleteDisassembleWorkOrderItemReceiver(item.getPk());
		} catch (ServerActionException se) {
			ClientUtil.showException(this, se);
			return;
		}
		refresh();
	}

	/**
	 * Only lines whose received quantity is exactly 0 are gathered; received lines are left in
	 * place without a notice. After yes the list is sent even if it is empty, and the screen
	 * reloads even after a server error.
	 */
	private void deletAllAction()
	{
		List<DisassembleWorkOrderItemPartDetailItemResult> list = table.getAllObjectToList();
		Iterator it = list.iterator();
		ArrayList<DisassembleWorkOrderItemReceiverPK> pkList = new ArrayList<DisassembleWorkOrderItemReceiverPK>();
		while (it.hasNext()) {
			DisassembleWorkOrderItemPartDetailItemResult item = (DisassembleWorkOrderItemPartDetailItemResult) it.next();
			if (item.getReceiveVo().getReceivedQuantity().compareTo(BigDecimal.ZERO) == 0) {
				DisassembleWorkOrderItemReceiverPK pk = item.getReceiveVo().getPk();
				pkList.add(pk);
			}
		}
		int answer = CommonUI.showWarningConfirm(this, WorkOrderUtil.getString("WorkOrderItemPartDetailEditUI.DeleteConfirm"),
				JOptionPane.YES_NO_OPTION);
		if (answer == JOptionPane.YES_OPTION) {
			try {
				WorkOrderServerActionManager.getInstance().deleteDisassembleWorkOrderItemReceivers(pkList);
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
			buttonPane.getRefreshButton().doClick();
		}
	}

	/**
	 * Must run before any other action, since the add panes, checks and refresh all use result's
	 * item key.
	 */
	public void setVO(DisassembleWorkOrderItemPartDetailResult result)
	{
		this.result = result;
		table.installTableData(result.getItems());
		generalPane.setVO(result);
		txtBOMAvgCost.setText(ClientUtil.getNumberString(result.getBomCost()));
		txtIssuedAvgCost.setText(ClientUtil.getNumberString(result.getReceivedCost()));
		txtBOMStdCost.setText(ClientUtil.getNumberString(result.getBomStdCost()));
		// The table heading ends with the work-order number and item number joined by a dot.
		lbTableTitle.setText(WorkOrderUtil.getString("WorkOrderItemPartDetailEditUI.PartDetailfor")
				+ " "
				+ result.getDisassembleWorkOrderItemPk().getDisassembleWorkOrderNumber()
				+ "."
				+ result.getDisassembleWorkOrderItemPk().getDisassembleWorkOrderItemNumber());
	}

	/**
	 * Ignores key and reloads the detail for the item already loaded.
	 */
	public Object retrieveVO(Object key) throws ServerActionException
	{
		return WorkOrderServerActionManager.getInstance().getDwoPartDetailResult(result.getDisassembleWorkOrderItemPk());
	}

	public Object getLookUpPK(String text)
	{
		return null;
	}

	/**
	 * Reloads the detail and table, then selects the first row whose item number equals
	 * lastEditItemNumber. With no match, for example before any edit, no row is selected. On a
	 * server error the old result and rows stay.
	 */
	public void refresh()
	{
		try {
			result = WorkOrderServerActionManager.getInstance().getDwoPartDetailResult(result.getDisassembleWorkOrderItemPk());
			table.installTableData(result.getItems());
			Iterator iterator = table.getDataBox().getAllElements().iterator();
			while (iterator.hasNext()) {
				Element node = (Element) iterator.next();
				DisassembleWorkOrderItemPartDetailItemResult item = (DisassembleWorkOrderItemPartDetailItemResult) node
						.getUserObject();
				if (lastEditItemNumber != item.getReceiveVo().getPk().getItemNumber().shortValue()) {
					continue;
				}
				node.setSelected(true);
				break;
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}
}
