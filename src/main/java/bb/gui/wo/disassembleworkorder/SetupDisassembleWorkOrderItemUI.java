/*
 * Sets up one disassemble work order item. It loads the item's part bill with its on-hand figures
 * from the server and shows them in header fields and in a BOM tree table with a check box per
 * node. The user scales quantities with an entered quantity and picks nodes. On OK the selected
 * nodes become setup agents, merged per part. Their total average cost is checked against the
 * item's cost, the agents are sent to the server, and a refresh is scheduled that opens the item's
 * part detail tab. The constructor fills the table, lays out the window, applies the initial
 * selection and only then recomputes the quantities.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.BB2Part;
import bb.common.BillItemOnHandWithPartInfoResult;
import bb.common.BillOnHandWithPartInfoResult;
import bb.common.BillPK;
import bb.common.DisassembleWorkOrderItemPartDetailResult;
import bb.common.DisassembleWorkOrderItemVO;
import bb.common.PartInventoryVO;
import bb.common.PartPK;
import bb.common.WorkOrderItemSetupItemAgent;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.bom.BomActionManager;
import bb.gui.eng.bom.BomTTreeTable;
import bb.gui.eng.bom.BomWOSetUpModelTreeTable;
import bb.gui.eng.bom.BomWithInventoryTreeTable;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.RefreshAction;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.DWGBrowserPane;
import bb.gui.swing.browserpane.InWIPBrowserPane;
import bb.gui.swing.browserpane.OnDemandBrowserPane;
import bb.gui.swing.browserpane.OnHandBrowserPane;
import bb.gui.swing.browserpane.OnOrderBrowserPane;
import bb.gui.swing.browserpane.WOBrowserPane;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import twaver.ElementAttribute;

/**
 * Dialog whose own state lives in the tree table's nodes, through the client properties "qty",
 * "bb2.partQuantity" and "replace" and each node's selected flag.
 */
public class SetupDisassembleWorkOrderItemUI extends ClientUI {

	private ButtonPane buttonPane = ButtonPaneFactory
			.createStandardEditWithoutCloseUIButtonPane();

	/**
	 * Tree of the item's bill. Each node keeps its per-parent quantity in "qty" and its scaled
	 * quantity in "bb2.partQuantity".
	 */
	private BomWithInventoryTreeTable table;

	/**
	 * Work order item being set up. It supplies the part, its from value, its quantity and its
	 * cost per unit, and its key is what the server setup and the detail lookup use.
	 */
	private DisassembleWorkOrderItemVO vo;

	/**
	 * Component that the refresh after setup and errors inside that refresh are shown against.
	 */
	private JComponent parent;

	private JPanel mainPane = new JPanel(new BorderLayout());

	private JPanel infoPane = new JPanel(new BorderLayout());

	private JPanel tablePane = new JPanel(new BorderLayout());

	private JPanel topPane = new JPanel(new GridLayout(1, 4, 10, 0));

	private JPanel pane1 = new JPanel(new TableLayout(0, 0));

	private JPanel pane2 = new JPanel(new TableLayout(0, 0));

	private JPanel pane3 = new JPanel(new TableLayout(0, 0));

	private JPanel pane4 = new JPanel(new TableLayout(0, 0));

	private JPanel desPane = new JPanel(new BorderLayout());

	private JLabel lbWO = new JLabel();

	private WOBrowserPane txtWO = new WOBrowserPane();

	private JLabel lbItem = new JLabel();

	private DisplayTextField txtItem = new DisplayTextField();

	private JLabel lbBom = new JLabel();

	private PartPKPane txtBom = new PartPKPane();

	private JLabel lbFrom = new JLabel();

	private DisplayTextField txtFrom = new DisplayTextField();

	private JLabel lbRev = new JLabel();

	private DisplayTextField txtRev = new DisplayTextField();

	private JLabel lbHold = new JLabel();

	private DisplayTextField txtHold = new DisplayTextField();

	private JLabel lbDWG = new JLabel();

	private DWGBrowserPane txtDWG = new DWGBrowserPane();

	private JLabel lbUnit = new JLabel();

	private DisplayTextField txtUnit = new DisplayTextField();

	private JLabel lbOnHand = new JLabel();

	private OnHandBrowserPane txtOnHand = new OnHandBrowserPane();

	private JLabel lbInWIP = new JLabel();

	private InWIPBrowserPane txtInWIP = new InWIPBrowserPane();

	private JLabel lbOnDemand = new JLabel();

	private OnDemandBrowserPane txtOnDemand = new OnDemandBrowserPane();

	private JLabel lbOnOrder = new JLabel();

	private OnOrderBrowserPane txtOnOrder = new OnOrderBrowserPane();

	private JLabel lbDescription = new JLabel();

	private JTextAreaLabel txtDescription = new JTextAreaLabel();

	private JPanel optionPane = new JPanel();

	private JLabel lbQtyOrdered = new JLabel();

	/**
	 * Starts with the item's quantity and is also given to the table. btnRefresh_Action reads it
	 * as the multiplier for all scaled quantities.
	 */
	private JTextField txtQtyOrdered = new JTextField();

	private BB2UIButton btnRefresh = new BB2UIButton(IconStore.REFRESH_ICON);

	private BB2UIButton btnSelectAll = new BB2UIButton();

	private BB2UIButton btnUnSelectAll = new BB2UIButton();

	// 打开BOM的生产设置界面
	private BB2UIButton btnSetupMfg = new BB2UIButton(WorkOrderUtil
			.getString("SetupWorkOrderItemUI.SetupMfg"));

	// 选择材料，默认只选中材料，装配不选中
	private BB2UIButton btnSelectMaterial = new BB2UIButton(WorkOrderUtil
			.getString("SetupWorkOrderItemUI.SelectMaterial"));

	// 默认是直接拆解
	private Boolean setupByMfg = false;

	/**
	 * Only used when setupByMfg is true, where it is handed to
	 * BomWOSetUpModelTreeTable.setSelectNode to choose the initial selection.
	 */
	private String mfgBillSetupInfo = "";

	public SetupDisassembleWorkOrderItemUI(JComponent parent,
			DisassembleWorkOrderItemVO vo, Boolean setupByMfg,
			String mfgBillSetupInfo) {

		try {
			// 拆解工单 设置
			this.setTitle(WorkOrderUtil
					.getString("SetupDisassembleWorkOrderItemUI.SetUpDisassembleWorkOrder")
					+ vo.getPk().getDisassembleWorkOrderNumber()
					+ "."
					+ vo.getPk().getDisassembleWorkOrderItemNumber() + "\"");

			this.vo = vo;
			this.parent = parent;
			this.setupByMfg = setupByMfg;

			this.mfgBillSetupInfo = mfgBillSetupInfo;

			// The bill is looked up by the item's part number and type. The from value is not part
			// of this key.
			BillPK pk = new BillPK();
			pk.setBillNumber(vo.getPartNumber());
			pk.setBillType(vo.getPartType());

			txtQtyOrdered.setText(vo.getQuantity().toString());
			BillOnHandWithPartInfoResult result = EngServerActionManager
					.getInstance().getBillOnHandWithPartInfoResultByBillPk(pk,
							ClientContext.getLanguageCode());
			// Column attributes for the work order setup view, plus a "replace" column.
			// setup_Action later reads that column from each selected node's client properties.
			ArrayList<ElementAttribute> att = BomWithInventoryTreeTable
					.initWOSetUp(false);

			// replace
			att.add(HyperElementTable
					.createClientProperty(
							"replace",
							WorkOrderUtil
									.getString("SetupWorkOrderItemUI.ReplacementsItems"),
							true));

			table = new BomWithInventoryTreeTable(att, txtQtyOrdered, false,
					true, false);
			table.getTree().setTTreeSelectionMode(1);

			table.setRoot(result);

			// The tree's root element is set only when the data box has at least one root.
			// Otherwise the tree is left without one.
			Collection myTree = table.getDataBox().getRootElements();
			if (myTree != null && myTree.size() > 0) {
				table.getTree().setRootElement((BB2Node) myTree.iterator().next());
			}

			table.getColumnByName("table.column.tree").setPreferredWidth(130);
			table.setEditable(true);
			table.packColumns();

			txtBom.setBB2Part(vo.getPartNumber(), vo.getPartType(), vo
					.getPartFrom());
			txtWO.setText(vo.getPk().getDisassembleWorkOrderNumber());
			txtItem.setText(vo.getPk().getDisassembleWorkOrderItemNumber());
			txtFrom.setText(vo.getPartFrom());
			txtRev.setText(vo.getRevision());
			txtDWG.setBB2Part(new BB2Part(vo.getPartNumber(), vo.getPartType(),
					vo.getPartFrom()), vo.getDwg());
			txtUnit.setText(vo.getUnit());
			txtHold.setText(result.getHold());
			txtOnDemand.setBB2Part(new BB2Part(vo.getPartNumber(), vo
					.getPartType(), vo.getPartFrom()), result.getOndemand());
			txtOnHand.setBB2Part(new BB2Part(vo.getPartNumber(), vo
					.getPartType(), vo.getPartFrom()), result.getOnhand());
			txtInWIP.setBB2Part(new BB2Part(vo.getPartNumber(), vo
					.getPartType(), vo.getPartFrom()), result.getInWip());
			txtOnOrder.setBB2Part(new BB2Part(vo.getPartNumber(), vo
					.getPartType(), vo.getPartFrom()), result.getOnorder());
			txtDescription.setText(result.getDescription());

			init();

			// 根据setupByMfg进行自动勾选
			setSelectAction();

			ClientUtil.setupWindow(this);

			// Runs after the initial selection, so the quantities shown are recomputed from the
			// entered quantity on open. Any failure in the constructor is shown rather than
			// thrown, which leaves a partly built dialog.
			btnRefresh_Action();
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

	private void init() {
		txtQtyOrdered.setColumns(10);

		this.lbBom.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.Part"));
		this.lbItem.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.Item"));
		this.lbWO.setText(WorkOrderUtil.getString("DWODocumentAddPane.DWO"));

		this.lbFrom.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.From"));
		this.lbRev.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.Rev"));
		this.lbDWG.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.DWG"));
		this.lbHold.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.Hold"));
		this.lbUnit.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.Unit"));

		this.lbOnDemand.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.OnDemand"));

		this.lbOnOrder.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.OnOrder"));

		this.lbOnHand.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.OnHand"));

		this.lbInWIP.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.InWIP"));
		this.lbDescription.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.Description"));

		this.lbQtyOrdered.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.QtyforDWO"));

		btnRefresh.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.2RefreshDWOQty"));
		btnSelectAll.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.SelectAll"));
		btnUnSelectAll.setText(WorkOrderUtil.getString("SetupWorkOrderItemUI.UnSelectAll"));

		this.add(buttonPane, BorderLayout.SOUTH);
		this.add(mainPane);

		this.mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

		infoPane.setBorder(ClientUtil.createTitleBorder(WorkOrderUtil
				.getString("WorkOrderUIGeneralPane.GeneralInformation"),
				new Insets(0, 10, 0, 10)));

		this.mainPane.add(infoPane, BorderLayout.NORTH);
		this.mainPane.add(tablePane);
		this.tablePane.add(new JScrollPane(table));
		this.tablePane.add(optionPane, BorderLayout.NORTH);

		infoPane.add(topPane, BorderLayout.NORTH);
		infoPane.add(desPane);

		topPane.add(pane1);
		topPane.add(pane2);
		topPane.add(pane3);
		topPane.add(pane4);

		pane1.add(lbWO);
		pane1.add(txtWO);
		pane1.add(lbRev);
		pane1.add(txtRev);
		pane1.add(lbOnHand);
		pane1.add(txtOnHand);

		pane2.add(lbItem);
		pane2.add(txtItem);
		pane2.add(lbHold);
		pane2.add(txtHold);
		pane2.add(lbInWIP);
		pane2.add(txtInWIP);

		pane3.add(lbBom);
		pane3.add(txtBom);
		pane3.add(lbDWG);
		pane3.add(txtDWG);
		pane3.add(lbOnDemand);
		pane3.add(txtOnDemand);

		pane4.add(lbFrom);
		pane4.add(txtFrom);
		pane4.add(lbUnit);
		pane4.add(txtUnit);
		pane4.add(lbOnOrder);
		pane4.add(txtOnOrder);

		desPane.add(lbDescription, BorderLayout.NORTH);
		desPane.add(txtDescription);

		optionPane.setLayout(new BorderLayout());
		JPanel pane = new JPanel();
		pane.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 0));

		pane.add(lbQtyOrdered);
		pane.add(txtQtyOrdered);
		pane.add(btnRefresh);
		optionPane.add(pane, BorderLayout.CENTER);

		pane = new JPanel();
		pane.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		pane.add(btnSetupMfg);
		pane.add(btnSelectAll);
		pane.add(btnUnSelectAll);
		pane.add(btnSelectMaterial);

		optionPane.add(pane, BorderLayout.EAST);

		btnRefresh.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				btnRefresh_Action();
			}
		});

		btnSelectAll.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				btnSelectAll_Action();
			}
		});

		btnUnSelectAll.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				btnUnSelectAll_Action();
			}
		});

		btnSetupMfg.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				BomActionManager.createUpdateBomPfepUI(
						SetupDisassembleWorkOrderItemUI.this,
						new BillPK(vo.getPartNumber(), vo.getPartType()))
						.setVisible();
			}
		});

		btnSelectMaterial.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				selectMaterial();
			}
		});

		/**
		 * 选中节点时取消其父零件和子零件的选中
		 */
		table.getDataBox().addElementPropertyChangeListener(
				new PropertyChangeListener() {
					public void propertyChange(PropertyChangeEvent evt) {
						if ("selected".equalsIgnoreCase(evt.getPropertyName())) {
							BB2Node node = (BB2Node) evt.getSource();
							// Only a change to true is handled. The deselections made by the two
							// helpers fire with false, so they do not cascade, and the rule kept
							// is that at most one node on any root-to-leaf path stays selected.
							if (Boolean.TRUE.equals(evt.getNewValue())) {
								unSelectedParent(node);
								unSelectedChildren(node);
							}
						}
					}
				});

		// Enter anywhere inside the main pane recomputes quantities, so a typed quantity can be
		// applied without the refresh button.
		InputMap imap = mainPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "Enter");
		ActionMap amap = mainPane.getActionMap();
		amap.put("Enter", new AbstractAction() {
			public void actionPerformed(ActionEvent event) {
				btnRefresh_Action();
			}
		});

		buttonPane
				.getOkButton()
				.setText(
						WorkOrderUtil
								.getString("SetupDisassembleWorkOrderItemUI.2SetUpDisassembleWorkOrder"));
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// setup_Action handles its own server errors, so the dialog is disposed whether or
				// not the setup reached the server.
				setup_Action();
				dispose();
			}
		});

	}

	private void selectMaterial() {
		// Visits the nodes in reverse order. It selects every non-BOM node whose scaled quantity
		// is non-zero and clears all BOM nodes, so only material lines end up picked.
		Iterator it = table.getDataBox().getAllElementsReverse().iterator();
		// 将树全部展开之后才能选中节点
		table.getTree().expandAll();

		while (it.hasNext()) {
			BB2Node node = (BB2Node) it.next();
			expandAllNode(node);
			// Each selection made here fires the selection listener, which also clears that node's
			// ancestors and descendants.
			if (!BomTTreeTable.isBom(node)) {
				BigDecimal qty = (BigDecimal) node
						.getClientProperty("bb2.partQuantity");
				if (qty.compareTo(BigDecimal.ZERO) != 0) {
					node.setSelected(true);
				} else {
					node.setSelected(false);
				}
			} else {
				node.setSelected(false);
			}
		}
	}

	/**
	 * 如果当前零件被选中，则子零件都不能被选中
	 * 
	 * @param node
	 */
	private void unSelectedChildren(BB2Node node) {
		// Goes down only through BOM children, clearing every child on the way. A child's own
		// subtree is cleared before the child itself.
		Iterator it = node.children();
		while (it.hasNext()) {
			BB2Node child = (BB2Node) it.next();
			if (BomTTreeTable.isBom(child)) {
				unSelectedChildren(child);
			}
			if (child.isSelected()) {
				child.setSelected(false);
			}
		}		
	}

	/**
	 * 如果当前零件被选中，则父零件都不能被选中
	 * 
	 * @param node
	 */
	private void unSelectedParent(BB2Node node) {		
		// Walks up one parent per call, clearing each one. It stops after handling the topmost
		// node, the one whose parent is null.
		BB2Node parent = (BB2Node) node.getParent();		
		if (parent == null) {
			return;
		}
		if (parent.isSelected()) {			
			parent.setSelected(false);
		}
		if (parent.getParent() != null) {
			unSelectedParent(parent);
		}
	}

	// 需要initTree之后才能刷新
	void btnRefresh_Action() {
		// If the quantity text fails the numeric check, nothing is recomputed and the old
		// quantities stay.
		if (!ClientUtil.isDoubleDigit("Qty Ordered", txtQtyOrdered, this, true)) {
			return;
		}
		// Thousands separators are stripped first, so "1,200" is read as 1200.
		BigDecimal qtyOrdered = new BigDecimal(txtQtyOrdered.getText()
				.replaceAll(",", ""));
		// Only the first root element is used. Its children start the chain, and the root's own
		// quantity is never set.
		List roots = ((BB2Node) table.getDataBox().getRootElements().get(0))
				.getChildren();
		for (Object o : roots) {
			BB2Node node = (BB2Node) o;
			/**
			 * 设置QTY
			 */
			BigDecimal qty = (BigDecimal) node
					.getClientProperty("qty");
			// Scaled quantity is the node's per-parent qty times the ordered quantity, rounded
			// half up to four places. For example, an ordered quantity of 3 and a qty of 2 give
			// 6.0000.
			node
					.putClientProperty("bb2.partQuantity",
							qty.multiply(qtyOrdered).setScale(4, BigDecimal.ROUND_HALF_UP));
			refreshChild(node);
		}
	}

	/**
	 * 递归
	 * 
	 * @param child
	 */
	private void refreshChild(BB2Node child) {
		// Each child's scaled quantity is its qty times its parent's scaled quantity, which is
		// already computed by the caller. Continuing the example, a child with qty 1.5 under the
		// 6.0000 node gets 9.0000, and so on down every level.
		if (child.childrenSize() == 0) {
			return;
		}
		for (Object o : child.getChildren()) {
			BB2Node node = (BB2Node) o;
			BigDecimal qtyOrdered = (BigDecimal) ((BB2Node) node.getParent())
					.getClientProperty("bb2.partQuantity");
			BigDecimal qty = (BigDecimal) node.getClientProperty("qty");			
			node.putClientProperty("bb2.partQuantity", qty
					.multiply(qtyOrdered).setScale(4, BigDecimal.ROUND_HALF_UP));
			refreshChild(node);
		}
	}

	/**
	 * 全选，只有数量不为零的零件才能被选中
	 */
	void btnSelectAll_Action() {
		// The root is skipped and any node without a quantity is cleared. Each selection triggers
		// the listener that clears that node's relatives, so when a parent and a child both have
		// quantities, whichever the data box visits later stays selected.
		Iterator it = table.getDataBox().iterator();
		while (it.hasNext()) {
			BB2Node node = (BB2Node) it.next();
			if (node.getParent() == null) {
				continue;
			}
			BigDecimal qty = (BigDecimal) node
					.getClientProperty("bb2.partQuantity");
			if (qty != null && qty.compareTo(BigDecimal.ZERO) != 0) {
				node.setSelected(true);
			} else {
				node.setSelected(false);
			}
		}
	}

	/**
	 * 递归，遍历所有下级节点，有下级节点则展开
	 * 
	 * @param node
	 */
	void expandAllNode(BB2Node node) {
		if (BomTTreeTable.isBom(node)) {
			table.getTree().expand(node);

			Iterator it = node.children();
			while (it.hasNext()) {
				BB2Node child = (BB2Node) it.next();
				expandAllNode(child);
			}
		}
	}

	void setSelectAction() {
		// In manufacturing mode every BOM node is expanded, and then all selections are cleared
		// before the stored setup string picks the nodes. Otherwise every node with a non-zero
		// quantity is offered through btnSelectAll_Action.
		if (setupByMfg.equals(true)) {
			Iterator it = table.getDataBox().getAllElementsReverse().iterator();
			while (it.hasNext()) {
				BB2Node node = (BB2Node) it.next();
				expandAllNode(node);
			}

			btnUnSelectAll_Action();

			BomWOSetUpModelTreeTable.setSelectNode(table, mfgBillSetupInfo);
		} else {
			btnSelectAll_Action();
		}
	}

	/**
	 * 全不选
	 */
	void btnUnSelectAll_Action() {
		// Clears every non-root node and collapses it. The root keeps its selection and expansion.
		Iterator it = table.getDataBox().iterator();
		while (it.hasNext()) {
			BB2Node node = (BB2Node) it.next();
			if (node.getParent() == null) {
				continue;
			}
			node.setSelected(false);
			table.getTree().collapseAll(node);
		}
	}

	void setup_Action() {
		HashMap<BB2Part, WorkOrderItemSetupItemAgent> result = new HashMap<BB2Part, WorkOrderItemSetupItemAgent>();
		// Builds one setup agent per selected node. Agents for the same part are merged, and the
		// order in which parts were first met is kept for the server.
		Iterator it = table.getDataBox().getSelectionModel()
				.getAllSelectedElement().iterator();

		// 保持零件顺序,以及合并重复零件
		ArrayList list = new ArrayList();
		// 用于计算总成本
		BigDecimal totalCost = BigDecimal.ZERO;

		while (it.hasNext()) {
			BB2Node node = (BB2Node) it.next();

			if (node.isSelected() == false) {
				continue;
			}

			// The selected node's parent supplies the parent bill key, read from the parent's user
			// object as a bill item result.
			BB2Node parent = (BB2Node) node.getParent();

			BillItemOnHandWithPartInfoResult parentVo = (BillItemOnHandWithPartInfoResult) parent
					.getUserObject();
			BillPK billpk = new BillPK(parentVo.getPartPk());

			Object o = node.getClientProperty("replace");
			String replaceItem = o == null ? "" : o.toString();

			WorkOrderItemSetupItemAgent agent = new WorkOrderItemSetupItemAgent();
			agent.setReplaceItem(replaceItem);

			BillItemOnHandWithPartInfoResult itemVo = (BillItemOnHandWithPartInfoResult) node.getUserObject();
			agent.setParent(billpk);
			// The merge key uses the item's from value for every part, so the same part met under
			// two different parents maps to one agent. That agent keeps the first parent.
			BB2Part part = new BB2Part(itemVo.getPartPk(), vo.getPartFrom());
			agent.setPartPk(itemVo.getPartPk());
			agent.setPartFrom(vo.getPartFrom());
			agent.setQty((BigDecimal) node.getClientProperty("bb2.partQuantity"));

			// On a repeat, the quantities are added and the replacement strings are merged through
			// combineSubItems. The repeat's own parent is dropped.
			if (result.keySet().contains(part)) {
				WorkOrderItemSetupItemAgent oldAgent = result.get(part);
				BigDecimal oldQty = oldAgent.getQty();
				oldAgent.setQty(oldQty.add(agent.getQty()));

				String newReplaceItem = combineSubItems(oldAgent
						.getReplaceItem(), agent.getReplaceItem());
				oldAgent.setReplaceItem(newReplaceItem);
			} else {
				result.put(part, agent);
				list.add(part);
			}
			// 计算每个零件的成本
			totalCost = totalCost.add(getCostByPart(part).multiply(agent.getQty()));
		}
		// The map does not keep insertion order, so the agents are reordered here by the
		// first-seen list.
		ArrayList set = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			set.add(result.get(list.get(i)));
		}

		vo.getCostPerUnit();
		boolean isOverContralCost = false;
		// The limit is cost per unit times the item quantity. For example, 10 × 2 gives 20, so
		// picking 8 of a part whose average cost is 3 (24) triggers the warning. Answering no does
		// not stop the setup; it only leaves the flag false.
		if (totalCost.compareTo(vo.getCostPerUnit().multiply(vo.getQuantity())) > 0) {
			// 总成本已经超过了成本，提示是否还继续
			int y = CommonUI
					.showWarningConfirm(
							this,
							WorkOrderUtil
									.getString("DisassembleWorkOrderItemPartDetailEditUI.TotalCostIsOverItemTotal"),
							JOptionPane.YES_NO_OPTION);			
			// The flag stays true only when the cost is over the limit, the user confirms, and the
			// user also has cost-view permission. It selects which detail tab opens afterwards.
			if (y == JOptionPane.YES_OPTION) {				
				isOverContralCost = true;
				// 查询是否有权限显示成本
				if (!PermissionPanel.haveCostPermission()) {
					CommonUI
							.showMessage(
									this,
									GeneralUtil
											.getString("Permission.HaveNoPermissionOf",
													"VIEW_INVENTORY_COST"));
					isOverContralCost = false;
				}
			}
		}

		// Final copy so that the anonymous refresh action can read it.
		final boolean haveViewCostPermission = isOverContralCost;

		// server Setup
		try {
			// Sends the ordered agents for this item. If this throws, no refresh is scheduled and
			// the error is shown on this dialog.
			WorkOrderServerActionManager.getInstance()
					.setupDisassembleWorkOrderItem(vo.getPk(), set);

			/**
			 * 刷新工单侧边树和打开工单详情
			 */
			RefreshAction listener = new RefreshAction() {
				public void actionPerformed() {
					try {
						DisassembleWorkOrderItemPartDetailResult detail = WorkOrderServerActionManager
								.getInstance().getDwoPartDetailResult(vo.getPk());
						// Without the flag the read-only part detail opens. With it, the detail is
						// fetched again by its item key and opened in the editable view.
						if (!haveViewCostPermission) {
							DisassembleWorkOrderItemPartDetailUI ui = new DisassembleWorkOrderItemPartDetailUI();
							ui.setVO(detail);
							AbstractMainUI.getInstance().showTab(ui);
						} else {
							DisassembleWorkOrderItemPartDetailEditUI ui = new DisassembleWorkOrderItemPartDetailEditUI();
							DisassembleWorkOrderItemPartDetailResult newResult = WorkOrderServerActionManager
									.getInstance().getDwoPartDetailResult(
											detail.getDisassembleWorkOrderItemPk());
							ui.setVO(newResult);
							AbstractMainUI.getInstance().showTab(ui);
						}	
					} catch (ServerActionException e) {
						ClientUtil.showException(parent, e);
					}
				}
			};
			// The detail lookup and tab opening are handed to WindowUtil.invokeRefresh with the
			// parent component, not run directly here.
			WindowUtil.invokeRefresh(parent, listener);

		} catch (ServerActionException e) {
			ClientUtil.showException(SetupDisassembleWorkOrderItemUI.this, e);
		}
	}

	/**
	 * Average cost from the part's inventory record. A server error is shown and zero is returned,
	 * so that part adds nothing to the total cost.
	 */
	private BigDecimal getCostByPart(BB2Part part) {
		try {
			PartInventoryVO inventory = EngServerActionManager.getInstance()
					.getPartInventoryByPk(
							new PartPK(part.getPartNumber(), part
									.getPartType()));
			return inventory.getAverageCost();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		return BigDecimal.ZERO;
	}

	/**
	 * 
	 * @param item1:partNumber1,partType1,ratio1,qty1;partNumber2,partType2,ratio2,qty2;...
	 * @param item2:partNumber1,partType1,ratio1,qty1;partNumber2,partType2,ratio2,qty2;...
	 * @return
	 */
	private String combineSubItems(String item1, String item2) {
		// When the second list is blank, the first is returned, or "" if it is also blank.
		// Otherwise every entry of both lists must have four comma-separated fields, and the
		// fourth must parse as a number.
		if (item2 == null || "".equals(item2.trim())) {
			if (item1 == null || "".equals(item1.trim())) {
				return "";
			} else {
				return item1;
			}
		}
		String[] items1 = item1.split(";");
		String[] items2 = item2.split(";");
		int count1 = items1.length;
		int count2 = items2.length;
		String returnString = "";
		HashSet numberSet = new HashSet();
		// Each first-list entry adds the quantities of all second-list entries with the same part
		// number and type (trimmed, case-insensitive), keeps its own ratio, and records which
		// second-list entries it absorbed.
		for (int i = 0; i < count1; i++) {
			String text1 = items1[i];
			String[] s1 = text1.split(",");
			String partNumber1 = s1[0];
			String partType1 = s1[1];
			String ratio = s1[2];
			String qty1 = s1[3];
			BigDecimal qty = new BigDecimal(qty1);
			for (int j = 0; j < count2; j++) {
				String text2 = items2[j];
				String[] s2 = text2.split(",");
				String partNumber2 = s2[0];
				String partType2 = s2[1];
				String qty2 = s2[3];
				if (partNumber1.trim().equalsIgnoreCase(partNumber2.trim())
						&& partType1.trim().equalsIgnoreCase(partType2.trim())) {
					qty = qty.add(new BigDecimal(qty2));
					if (!numberSet.contains(j)) {
						numberSet.add(j);
					}
				}
			}
			items1[i] = partNumber1 + "," + partType1 + "," + ratio + "," + qty;
		}
		for (int i = 0; i < count1; i++) {
			if ("".equals(returnString)) {
				returnString = items1[i];
			} else {
				returnString = returnString + ";" + items1[i];
			}
		}
		// Second-list entries that matched nothing are appended in their order. For example,
		// "A,P,1,2;B,P,1,1" combined with "a,P,1,3;C,M,2,4" gives "A,P,1,5;B,P,1,1;C,M,2,4".
		for (int i = 0; i < count2; i++) {
			if (!numberSet.contains(i)) {
				if ("".equals(returnString)) {
					returnString = items2[i];
				} else {
					returnString = returnString + ";" + items2[i];
				}
			}
		}

		return returnString;
	}

}
