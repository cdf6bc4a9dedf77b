/*
 * Builds a dialog that lists a sales order's items as a tree table and lets the user choose how
 * much of each item to put into the current packing box from each stock location. setVO fills the
 * tree with one top node per order item and one child per location, and ref reloads those rows
 * from the server on a background thread. A data-box listener checks every edit of qtyShipThis
 * against on-hand and short quantities, keeps per-location totals in map, and spreads on-hand
 * changes to every row of the same part. add_Action gathers the accepted quantities into one agent
 * per order item, sends them to the server and refreshes the parent pane. TrackingDialog lets the
 * user split a tracked location's quantity across tracking numbers and writes the total back into
 * the row.
 */
package bb.gui.ware.invoice;

import bb.common.BB2Part;
import bb.common.PackingBoxSalesOrderItemAgent;
import bb.common.PackingBoxSalesOrderItemResult;
import bb.common.PartPK;
import bb.common.SalesOrderItemPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTrackingTable;
import bb.gui.quality.QualityUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.TableLayout;
import bb.gui.swing.WaitingUI;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import twaver.ElementAttribute;

public class AddSOTOPackingBoxUI extends ClientUI {
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh|okWithoutClose,addCancel");
	/**
	 * Opens a TrackingDialog for the BB2Node stored in its "node" client property, so that
	 * property must be set before a click.
	 */
	private BB2UIButton btn = new BB2UIButton();// 获取发货tracking
	/**
	 * Tree table whose rows are BB2Node elements carrying their values as client properties named
	 * after the registered columns.
	 */
	HyperTTreeTable table = new HyperTTreeTable() {
		public boolean isCellEditable(int row, int column) {
			// Column 4 is only editable when isEditalbe allows it for this row's node; other
			// columns keep the default rule.
			if (column == 4) {
				return isEditalbe(this, row);
			} else {
				return super.isCellEditable(row, column);
			}
		};

		public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
			JComponent component = (JComponent) super.prepareRenderer(renderer, row, col);
			// Drops the border on column 4 cells that cannot be edited.
			if (col == 4 && !isEditalbe(this, row)) {
				component.setBorder(null);// 防止边框重叠
			}
			return component;
		};

		@Override
		public Component prepareEditor(final TableCellEditor editor, final int row, final int column) {
			// 安装编译器
			final Component component = super.prepareEditor(editor, row, column);
			return component;
		}
	};

	JPanel mainPane = new JPanel(new BorderLayout(10, 10));
	JPanel infoPane = new JPanel(new GridLayout());
	JPanel tablePane = new JPanel(new BorderLayout());
	JLabel lbSO = new JLabel();
	DisplayTextField txtSO = new DisplayTextField();

	JLabel lbBox = new JLabel();
	DisplayTextField txtBox = new DisplayTextField();
	JLabel lbPf = new JLabel();
	DisplayTextField txtPf = new DisplayTextField();
	JPanel leftPane = new JPanel(new TableLayout(5, 5));
	JPanel middlePane = new JPanel(new TableLayout(5, 5));
	JPanel rightPane = new JPanel(new TableLayout(5, 5));
	/**
	 * Owning pane; its vo supplies the packing box key and pro forma number, and its refresh is
	 * called after a successful add.
	 */
	UWPackingBoxItemPane parent = null;
	/**
	 * Per order item, the quantity chosen at each location, keyed by location; used to total what
	 * other locations already take from the item's short quantity.
	 */
	HashMap<SalesOrderItemPK, HashMap<String, java.math.BigDecimal>> map = new HashMap<>();

	/**
	 * Set while the listener writes an old value back, so the change event that write fires is
	 * ignored instead of being validated again.
	 */
	boolean isAjust = false;
	/**
	 * Only set by setVO; ref sends this value to the server, so setVO has to run before ref.
	 */
	private String soNumber;

	/**
	 * initTable registers the columns and listener before init places the table on screen; rows
	 * are only loaded later by setVO or ref.
	 */
	public AddSOTOPackingBoxUI(UWPackingBoxItemPane parent) {
		this.parent = parent;
		initTable();
		init();
		ClientUtil.setupWindow(this);
		btn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				BB2Node node = (BB2Node) btn.getClientProperty("node");
				TrackingDialog dlg = new TrackingDialog(node, AddSOTOPackingBoxUI.this);
				dlg.setVisible(true);
			}
		});
	}

	/**
	 * Registers the column set for BB2Node rows and installs the listener that validates and
	 * propagates every qtyShipThis edit.
	 */
	private void initTable() {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("ptSipQty", WareHouseUtil.getString("PackingBoxSalesOrderItemResult.SIP"),
				false, BigDecimal.class, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("onhand", WareHouseUtil.getString("PackingBoxSalesOrderItemResult.OnHand"),
				false, BigDecimal.class, new OnHandRenderer()));
		attributes.add(HyperElementTable.createClientProperty("locateString", "<html><b>"
				+ WareHouseUtil.getString("PackingBoxSalesOrderItemResult.Locate") + "</b></html>", false));
		// Only column registered as editable; holds the quantity to ship this time.
		attributes.add(HyperElementTable.createClientProperty("qtyShipThis", WareHouseUtil.getString("PackingBoxSalesOrderItemResult.QtytoShipthisTime"),
				true, BigDecimal.class, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("shortQtyString", WareHouseUtil.getString("PackingBoxSalesOrderItemResult.ShortQty"),
				false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("sipQty", WareHouseUtil.getString("PackingBoxSalesOrderItemResult.InSIP"), false,
				BigDecimal.class, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("shipQty", WareHouseUtil.getString("PackingBoxSalesOrderItemResult.QtyShipped"), false,
				BigDecimal.class, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("qty", WareHouseUtil.getString("PackingBoxSalesOrderItemResult.QtyOrdered"), false,
				BigDecimal.class, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("part", WareHouseUtil.getString("PackingBoxSalesOrderItemResult.Part"), false,
				BB2Part.class, new BB2PartRenderer()));
		attributes.add(HyperElementTable.createClientProperty("revision", WareHouseUtil.getString("PackingBoxSalesOrderItemResult.Rev"), false,
				new CenteredRenderer()));

		attributes.add(HyperElementTable.createClientProperty("description", WareHouseUtil.getString("PackingBoxSalesOrderItemResult.Description"),
				false, true));
		attributes.add(HyperElementTable.createClientProperty("status", WareHouseUtil.getString("PackingBoxSalesOrderItemResult.Status"), false,
				new CenteredRenderer()));

		// The same attribute list serves top nodes and location children; children leave part, qty
		// and similar properties unset.
		table.registerElementClassAttributes(BB2Node.class, attributes);

		table.setElementClass(BB2Node.class);
		table.setElementIconGenerator();
		table.setEditable(true);
		table.setElementClass(BB2Node.class);
		// The tree column shows each node's name, which setVO sets to the sales order item number.
		table.getColumnByName("table.column.tree").setDisplayName(WareHouseUtil.getString("AddSOTOPackingBoxUI.CheckItem"));
		table.getColumnByName("table.column.tree").setPreferredWidth(150);
		table.getTree().setRootVisible(false);
		table.initExtendColumn();
		// Runs on each client property change of any row; only qtyShipThis changes on leaf nodes
		// are handled.
		table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				if (isAjust)
					return;
				if (evt.getPropertyName().equalsIgnoreCase("CP:qtyShipThis")) {
					BB2Node node = (BB2Node) evt.getSource();
					// Top nodes carry derived totals, so edits on them are not processed here.
					if (node.childrenSize() > 0)
						return;

					// 下面这个判断 是针对NA 的实现逻辑
					if (node.getClientProperty("part") != null) {
						BB2Part naPart = (BB2Part) node.getClientProperty("part");
						if ("NA".equalsIgnoreCase(naPart.getPartNumber())) {
							BigDecimal qty = (BigDecimal) node.getClientProperty("qtyShipThis");
							BigDecimal shortQty = (BigDecimal) node.getClientProperty("shortQty");
							// A negative entry is rejected and the previous value restored.
							if (qty.compareTo(BigDecimal.ZERO) < 0) {
								CommonUI.showMessage(table, WareHouseUtil.getString("AddSOTOPackingBoxUI.InvalidInput"));
								isAjust = true;
								node.putClientProperty("qtyShipThis", evt.getOldValue());
								isAjust = false;
								return;
							}
							// For example shortQty 5 accepts 5 but rejects 6.
							if (qty.compareTo(BigDecimal.ZERO) >= 0 && qty.compareTo(shortQty) > 0) {
								CommonUI.showMessage(
										table,
										WareHouseUtil.getString("AddSOTOPackingBoxUI.QtyShipThisTimemustlessthanShortQty")
												+ ClientUtil.getNumberString(shortQty) + "\"");
								isAjust = true;
								node.putClientProperty("qtyShipThis", evt.getOldValue());
								isAjust = false;
								return;
							}
							return;
						}
					}

					// 更新数量
					BigDecimal qty = (BigDecimal) node.getClientProperty("qtyShipThis");// 新数量
					String location = (String) node.getClientProperty("locate");
					BigDecimal onhand = (BigDecimal) node.getClientProperty("onhand");// 库存
					BigDecimal shortQty = (BigDecimal) node.getParent().getClientProperty("shortQty");
					String salesOrderItemNumber = (String) node.getParent().getClientProperty("salesOrderItemNumber");// 销售订单ID
					SalesOrderItemPK pk = new SalesOrderItemPK(txtSO.getText(), salesOrderItemNumber);
					BB2Part part = (BB2Part) node.getParent().getClientProperty("part");// 订单的零件
					BigDecimal oldValue = (BigDecimal) evt.getOldValue();// 原来数量，，经常用于验证出错时恢复数据

					if (qty.compareTo(BigDecimal.ZERO) < 0) {
						CommonUI.showMessage(table, WareHouseUtil.getString("AddSOTOPackingBoxUI.InvalidInput"));
						isAjust = true;
						node.putClientProperty("qtyShipThis", oldValue);
						isAjust = false;
						return;
					}
					if (qty.compareTo(BigDecimal.ZERO) >= 0) {
						// trueQty is the change, not the new total: raising 2 to 5 gives 3,
						// lowering 5 to 1 gives -4, which later adds stock back.
						BigDecimal trueQty = qty.subtract(oldValue);// 修改的真实数量
						// The child's onhand already has earlier picks taken off, so only the
						// increase is compared with it; with onhand 6 and an old value 4, the new
						// value may go up to 10.
						if (trueQty.compareTo(onhand) > 0) {
							// 不可超出库存量
							CommonUI.showMessage(
									table,
									WareHouseUtil.getString("AddSOTOPackingBoxUI.QtyShipThisTimemustlessthanOnHand")
											+ ClientUtil.getNumberString(onhand) + "\"");
							isAjust = true;
							node.putClientProperty("qtyShipThis", oldValue);
							isAjust = false;
							return;
						}

						// 不可超出shortQty
						HashMap<String, java.math.BigDecimal> itemMap = map.get(pk);
						if (itemMap == null) {
							itemMap = new HashMap<>();
							map.put(pk, itemMap);
						}
						BigDecimal oldQty = BigDecimal.ZERO;
						// Sums what the same order item takes from every other location, skipping
						// this one so its old amount is not counted twice.
						for (String locate : itemMap.keySet()) {
							if (!locate.equalsIgnoreCase(location))
								oldQty = oldQty.add(itemMap.get(locate));
						}
						// The check compares qty (the new amount here) against what remains
						// of shortQty after other locations. For example, shortQty 10 with 4 at
						// another location allows up to 6 here.
						if (qty.compareTo(shortQty.subtract(oldQty)) > 0) {
							CommonUI.showMessage(
									table,
									WareHouseUtil.getString("AddSOTOPackingBoxUI.QtyShipThisTimemustlessthanShortQty")
											+ ClientUtil.getNumberString(shortQty) + "\"");
							isAjust = true;
							node.putClientProperty("qtyShipThis", oldValue);
							isAjust = false;
							return;
						}

						// 更新库存候的老数量
						itemMap.put(location, qty);
						// 更新ShipThisTime
						node.getParent().putClientProperty("qtyShipThis", oldQty.add(qty));

						// Remaining stock at this location after the change; with onhand 10 and
						// trueQty 4 this is 6.
						BigDecimal newOnhand = onhand.subtract(trueQty);// 剩余的onhand;
						Collection<BB2Node> all = table.getDataBox().getAllElements();
						// The same part can appear under several order items, so every top node
						// with an equal part gets its total onhand lowered by trueQty and its
						// child at this location set to newOnhand.
						for (Object o1 : all) {
							BB2Node itemNode = (BB2Node) o1;
							if (itemNode.childrenSize() > 0) {// 只处理parentNode
								BB2Part itemPart = (BB2Part) itemNode.getClientProperty("part");
								if (part.equals(itemPart)) {
									BigDecimal oldTotalOnhand = (BigDecimal) itemNode.getClientProperty("onhand");// 默认父节点保存的是总的数量
									// The top node keeps the part's total stock over all
									// locations, so it shifts by the same trueQty.
									itemNode.putClientProperty("onhand", oldTotalOnhand.subtract(trueQty));
									Iterator it = itemNode.children();

									while (it.hasNext()) {
										BB2Node childNode = (BB2Node) it.next();
										String childLocation = (String) childNode.getClientProperty("locate");
										if (childLocation.equals(location)) {
											childNode.putClientProperty("onhand", newOnhand);
											break;
										}
									}
								}
							}
						}
					}

				}
			}
		});

	}

	/**
	 * Lays out the header fields and table and wires the OK and refresh buttons; row data is
	 * filled later.
	 */
	private void init() {
		lbSO.setText(WareHouseUtil.getString("AddSOTOPackingBoxUI.SO"));
		lbBox.setText(WareHouseUtil.getString("AddSOTOPackingBoxUI.BOX"));
		lbPf.setText(WareHouseUtil.getString("AddSOTOPackingBoxUI.ProForma"));

		add(mainPane);
		add(windowButtonPane, BorderLayout.SOUTH);
		mainPane.add(new JScrollPane(table));
		mainPane.add(infoPane, BorderLayout.NORTH);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		infoPane.setBorder(ClientUtil.createTitleBorder(EngineeringUtil.getString("BomCostUI.General"), new Insets(5, 5, 5, 5)));

		infoPane.add(leftPane);
		infoPane.add(middlePane);
		infoPane.add(rightPane);

		leftPane.add(lbSO);
		leftPane.add(txtSO);
		middlePane.add(lbPf);
		middlePane.add(txtPf);
		rightPane.add(lbBox);
		rightPane.add(txtBox);

		// The OK button is relabelled and runs add_Action instead of just closing.
		windowButtonPane.getOkButton().setText(WareHouseUtil.getString("AddSOTOPackingBoxUI.2AddtoPackingBox"));
		windowButtonPane.getOkButton().setMnemonic('A');
		windowButtonPane.getOkButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				add_Action();
			}
		});

		windowButtonPane.getRefreshButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				ref();
			}
		});
		ClientUtil.addMouseEnteredRequesetFocusListener(windowButtonPane.getOkButton());
	}

	/**
	 * Reloads from the server on a background thread. The waiting dialog is shown, setVO run and
	 * the dialog disposed via invokeLater.
	 */
	public AddSOTOPackingBoxUI ref() {
		// The server query runs off the Swing thread; the waiting dialog, the table refill and the
		// dispose are each queued on the event thread.
		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							WaitingUI waiting = WaitingUI.getInstance();

							waiting.setVisible(true);

						}
					});
					// Uses the soNumber stored by the last setVO call.
					final Collection result = WarehouseServerActionManager.getInstance().findPackingBoxSalesOrderItemResults(soNumber);
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							// Runs before the finally block's dispose is queued, so the waiting
							// dialog stays up while the table is rebuilt.
							setVO(soNumber, result);
						}
					});
				} catch (ServerActionException ex) {
					ClientUtil.showException(ex);
				} finally {
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							WaitingUI.getInstance().dispose();
						}
					});
				}
			}
		};
		// Returns at once while loading continues, which lets callers chain on the returned
		// dialog.
		thread.start();
		return this;
	}

	public void setVO(String soNumber, Collection data) {
		// map is cleared here, so location totals from earlier edits do not count toward
		// shortQty after a reload.
		map.clear();
		// Removes all earlier rows, so on-hand values reduced by edits return to the server's
		// values.
		table.getDataBox().clear();
		this.soNumber = soNumber;
		setTitle(WareHouseUtil.getString("AddSOTOPackingBoxUI.AddSOtoPackingBox"));
		txtSO.setText(soNumber);
		// Pro forma and box numbers come from the parent pane's current record, not from the data.
		txtPf.setText(parent.vo.getPk().getPfInvoiceNumber());
		txtBox.setText(parent.vo.getPk().getPackingBoxNumber());

		// Null or empty data leaves an empty table with only the header fields set.
		if (data != null && data.size() > 0) {
			for (Object o : data) {
				PackingBoxSalesOrderItemResult item = (PackingBoxSalesOrderItemResult) o;
				BB2Node node = new BB2Node();// parent node
				// This part object is shared by the top node and used for tracking checks on its
				// children; the listener matches rows of the same part with equals.
				BB2Part part = new BB2Part(item.getPartNumber(), item.getPartType(), item.getPartFrom());

				node.setName(item.getSalesOrderItemNumber());
				node.putClientProperty("ptSipQty", item.getPtSipQty());
				// Top node onhand holds the part's total stock, which the listener later reduces
				// as quantities are picked.
				node.putClientProperty("onhand", item.getPtOnhand());
				node.putClientProperty("locateString", "");
				// Every row starts at zero to ship, matching the cleared map.
				node.putClientProperty("qtyShipThis", BigDecimal.ZERO);
				node.putClientProperty("shortQtyString", "<html><font color=red>" + ClientUtil.getNumberString(item.getShortQty())
						+ "</font><html>");
				node.putClientProperty("sipQty", item.getSipQty());
				node.putClientProperty("shipQty", item.getShipQty());
				node.putClientProperty("qty", item.getQty());
				node.putClientProperty("salesOrderItemNumber", item.getSalesOrderItemNumber());
				node.putClientProperty("part", part);
				node.putClientProperty("revision", item.getRevision());
				node.putClientProperty("description", item.getDescription());
				node.putClientProperty("status", "<html>" + item.getStatus() + "<br><font color=red>" + item.getShippingStatus()
						+ "</font></html>");
				// Raw short quantity used for validation; shortQtyString above is only the red
				// display form.
				node.putClientProperty("shortQty", item.getShortQty());
				table.getDataBox().addElement(node);

				// One child per location of the item, each starting with that location's stock as
				// its onhand.
				Iterator it = item.getLocations();
				while (it.hasNext()) {
					BB2Node itemNode = new BB2Node();// child node
					// Children get the item number as their name too, so the tree column repeats
					// it on every location row.
					itemNode.setName(item.getSalesOrderItemNumber());
					String location = (String) it.next();
					itemNode.putClientProperty("onhand",
							item.getQty(location));
					itemNode.putClientProperty("locateString", "<html><b>" + location + "</b></html>");
					itemNode.putClientProperty("locate", location);
					itemNode.putClientProperty("qtyShipThis", BigDecimal.ZERO);
					// isPartTracking makes one server call per location child, since it runs
					// inside this loop.
					if (isPartTracking(part)) {
						// 记录partPk
						itemNode.putClientProperty("tracking", true);
						// The part key and tracking flag let TrackingDialog load the tracking
						// numbers for this part.
						itemNode.putClientProperty("partPk", part.getPartPk());
					}
					table.getDataBox().addElement(itemNode);
					node.addChild(itemNode);
				}
			}
		}

		table.packColumns();

		// Expansion is queued until after the new nodes are in the tree.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				table.getTree().expandAll();
			}
		});
	}

	/**
	 * Decides by a server count query whether the part uses tracking numbers; null parts and parts
	 * whose partFrom is TOOL ROOM return false without a query.
	 */
	private static boolean isPartTracking(BB2Part part) {
		if (part == null || "TOOL ROOM".equals(part.getPartFrom()))
			return false;

		String sql = "select count(*) from ps where pn = :PN and pa = :PA and traceable  != '' ";
		HashMap parameters = new HashMap();
		parameters.put("PN", part.getPartNumber());
		parameters.put("PA", part.getPartType());

		try {
			int count = CompanySettingServerActionManager.getInstance().getAppDataCountBySql(sql, parameters);
			return count > 0 ? true : false;
		} catch (ServerActionException e) {
			// A failed query is shown to the user and treated as not tracked.
			ClientUtil.showException(e);
			return false;
		}
	}

	/**
	 * Collects the chosen quantities into one agent per sales order item, adds them to the packing
	 * box on the server, then closes the dialog and refreshes the parent.
	 */
	private void add_Action() {
		HashMap<SalesOrderItemPK, PackingBoxSalesOrderItemAgent> result = new HashMap<>();// 记录了每个订单相应的
		for (Object o : table.getDataBox().getAllElements()) {
			BB2Node node = (BB2Node) o;
			// Top nodes with children only hold totals; the quantities sent come from their
			// location children.
			if (node.childrenSize() > 0)// parent;
				continue;

			// 下面这个判断 是针对NA 的实现逻辑
			BB2Part part = (BB2Part) node.getClientProperty("part");
			BigDecimal qty = (BigDecimal) node.getClientProperty("qtyShipThis");
			// NA rows have no location, so their quantity is added to the agent without a
			// location; a zero or negative amount is skipped.
			if (part != null && "NA".equalsIgnoreCase(part.getPartNumber())) {
				if (qty != null && qty.compareTo(BigDecimal.ZERO) > 0) {
					String salesOrderItemNumber = (String) node.getClientProperty("salesOrderItemNumber");// 销售订单ID
					// 下单 paking box 和销货单 订单项，
					SalesOrderItemPK pk = new SalesOrderItemPK(txtSO.getText(), salesOrderItemNumber);
					PackingBoxSalesOrderItemAgent agent = result.get(pk);
					if (agent == null) {
						agent = new PackingBoxSalesOrderItemAgent();
						agent.setPackingBoxPk(parent.vo.getPk());
						agent.setSoItemPk(pk);
						result.put(pk, agent);
					}
					agent.put("", qty);
				}
				continue;
			}

			// Leaves the loop for top nodes that have no children and are not NA, since only
			// location children have a parent.
			if (node.getParent() == null) {
				continue;// 处理child掉了
			}
			String location = (String) node.getClientProperty("locate");
			// Present only after TrackingDialog has been confirmed for this location.
			Map<String, BigDecimal> trackings = (Map<String, BigDecimal>) node.getClientProperty("trackings");
			String salesOrderItemNumber = (String) node.getParent().getClientProperty("salesOrderItemNumber");// 销售订单ID

			if (qty != null && qty.compareTo(BigDecimal.ZERO) > 0) {// 下单操作
				// 下单 paking box 和销货单 订单项，
				SalesOrderItemPK pk = new SalesOrderItemPK(txtSO.getText(), salesOrderItemNumber);
				PackingBoxSalesOrderItemAgent agent = result.get(pk);
				if (agent == null) {
					agent = new PackingBoxSalesOrderItemAgent();
					agent.setPackingBoxPk(parent.vo.getPk());
					agent.setSoItemPk(pk);
					result.put(pk, agent);
				}
				// Several locations of one item add to the same agent, one entry per location.
				agent.put(location, qty);
				if (trackings != null) {
					// Quantities for the same tracking number from different locations of one item
					// are summed; for example 3 and 2 under one number give 5.
					for (String key : trackings.keySet()) {
						if (agent.getTrackings() == null) {
							agent.setTrackings(new HashMap<String, BigDecimal>());
						}

						BigDecimal trackQty = agent.getTrackings().get(key);
						if (trackQty == null) {
							trackQty = BigDecimal.ZERO;

						}
						agent.getTrackings().put(key, trackQty.add(trackings.get(key)));

					}
				}
			}

		}

		// Nothing above zero anywhere means no call is made and the dialog stays open.
		if (result.size() == 0) {
			CommonUI.showMessage(this, WareHouseUtil.getString("AddSOTOPackingBoxUI.NoQtytoship"));
			return;
		}

		try {
			// When the pro forma invoice is already finished, the user must confirm before the add
			// goes ahead.
			if (WarehouseServerActionManager.getInstance().isPFFinished(parent.vo.getPk().getPfInvoiceNumber())) {
				int response = CommonUI.showWarningConfirm(this,
						WareHouseUtil.getString("UWPackingBoxItemPane.ProformaShipperisClosed"),
						JOptionPane.YES_NO_OPTION);
				if (JOptionPane.YES_OPTION != response) {
					return;
				}
			}

			// One server call carries every agent; on failure the exception is shown and the
			// dialog stays open with its edits.
			WarehouseServerActionManager.getInstance().addSalesOrderToPackingBox(new ArrayList<PackingBoxSalesOrderItemAgent>(result.values()));

			// 更新packingBoxitem
			dispose();
			parent.refresh();
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}

	/**
	 * A non-NA leaf is editable while onhand plus its current qtyShipThis is above zero; since the
	 * listener lowers onhand by what is picked, this sum stays at the stock the row started with,
	 * so a fully picked row stays editable. NA rows are always editable.
	 */
	private static boolean isEditalbe(HyperTTreeTable table, int row) {

		BB2Node node = (BB2Node) table.getElementByRowIndex(row);
		BigDecimal onhand = (BigDecimal) node.getClientProperty("onhand");
		BigDecimal qty = (BigDecimal) node.getClientProperty("qtyShipThis");
		BB2Part part = (BB2Part) node.getClientProperty("part");
		boolean isNA = (part != null && "NA".equalsIgnoreCase(part.getPartNumber()));

		if (!isNA && node.childrenSize() == 0 && onhand.add(qty).compareTo(BigDecimal.ZERO) > 0)
			return true;
		if (isNA) {
			return true;
		}

		return false;
	}

	/**
	 * Modal picker that loads the tracking numbers for a part and lets the user set how much to
	 * take from each one for a single location row.
	 */
	private static class TrackingDialog extends JDialog {
		public static String PARENT = "parent";
		private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("|okWithoutClose,addCancel");
		private BigDecimal onhand = null;
		private PartPK partPk = null;
		private PartTrackingTable table = new PartTrackingTable(true, false);
		/**
		 * Tracking number to picked quantity, rebuilt on each OK and handed to the row's
		 * "trackings" property.
		 */
		private HashMap trackings = new HashMap();
		private BB2Node node = null;// 获取订单项信息
		public TrackingDialog(BB2Node node, ClientUI ui) {
			super(ClientUtil.getWindowForComponent(ui));
			setModal(true);
			this.node = node;

			setLayout(new BorderLayout());
			add(new JScrollPane(table));
			add(buttonPane, BorderLayout.SOUTH);
			// The row's remaining onhand caps the total that can be picked here.
			onhand = (BigDecimal) node.getClientProperty("onhand");
			partPk = (PartPK) node.getClientProperty("partPk");
			table.installTableData(partPk);
			setSize(500, 500);
			ClientUtil.setupWindow(this);

			buttonPane.getOkButton().addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					okAction();
				}
			});

			buttonPane.getCancelButton().addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					TableCellEditor editor = (TableCellEditor) node.getClientProperty("editor");
					editor.cancelCellEditing();

				}

			});

			// Puts the row's last confirmed picks back into the matching tracking rows, so
			// reopening the dialog shows them again.
			Map<String, BigDecimal> trackings = (Map<String, BigDecimal>) node.getClientProperty("trackings");// 取上一次结果

			if (trackings != null) {
				for (String trackNumber : trackings.keySet()) {
					// Tracking numbers not present in the loaded table are skipped.
					Iterator<BB2Node> it = table.getDataBox().getAllElementsReverse().iterator();

					while (it.hasNext()) {
						BB2Node child = it.next();
						String trackingNumber = (String) child.getClientProperty("bb2.pk.trackingNumber");

						if (trackingNumber.equals(trackNumber)) {
							child.putClientProperty("bb2.newQtyPicked", trackings.get(trackNumber));
							break;
						}

					}
				}
			}

		}

		/**
		 * Sums the picks over all tracking rows, checks the total against onhand and the short
		 * quantity, then writes the total and the per-number map into the location row.
		 */
		private void okAction() {
			this.trackings.clear();
			Iterator<BB2Node> it = table.getDataBox().getAllElementsReverse().iterator();
			BigDecimal total = BigDecimal.ZERO;
			while (it.hasNext()) {
				BB2Node node = it.next();
				String trackingNumber = (String) node.getClientProperty("bb2.pk.trackingNumber");
				BigDecimal newQty = (BigDecimal) node.getClientProperty("bb2.newQtyPicked");
				// Every tracking row is expected to hold a newQtyPicked value, since each one is
				// added to the total.
				total = total.add(newQty);
				trackings.put(trackingNumber, newQty);
			}
			// With onhand 8, picks adding up to 9 are rejected and the dialog stays open.
			if (onhand != null && total.compareTo(onhand) > 0) {
				CommonUI.showMessage(this, QualityUtil.getString("NcrPullQtyUI.NewQtyPulledcannotbemorethanOnHand",
						new String[] { ClientUtil.getNumberString(onhand), this.node.getClientProperty("locate") + "" }));
				return;
			}
			if (this.node.getParent() != null) {
				BB2Node parent = (BB2Node) this.node.getParent();
				BigDecimal shortQty = (BigDecimal) parent.getClientProperty("shortQty");
				it = parent.children();
				BigDecimal totalShip = BigDecimal.ZERO;
				while (it.hasNext()) {
					BB2Node child = it.next();
					// Adds the other locations of the same order item; this row's own old value is
					// replaced by the new total. With shortQty 10 and 6 elsewhere, at most 4 is
					// accepted here.
					if (child != this.node) {
						BigDecimal ship = (BigDecimal) child.getClientProperty("qtyShipThis");
						if (ship == null)
							ship = BigDecimal.ZERO;
						totalShip = totalShip.add(ship);
					}
				}
				totalShip = totalShip.add(total);
				if (shortQty.compareTo(totalShip) < 0) {
					CommonUI.showMessage(this, WareHouseUtil.getString("AddSOTOPackingBoxUI.QtyShipThisTimemustlessthanShortQty")
							+ ClientUtil.getNumberString(shortQty) + "\"");
					return;
				}

			}

			// The row is in the table's data box, so this write reaches the qtyShipThis listener,
			// which applies its own onhand and short quantity checks and updates map.
			this.node.putClientProperty("qtyShipThis", total);
			this.node.putClientProperty("trackings", trackings);
			TableCellEditor editor = (TableCellEditor) this.node.getClientProperty("editor");
			editor.cancelCellEditing();
			// 完成编译;
			this.node.updateUI();
			dispose();
		}

	}
}
