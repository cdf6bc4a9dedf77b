/*
 * Builds a Swing panel that shows a bill of materials as an editable tree table with inventory
 * columns, so the user can check items and scale their quantities. Each constructor loads the
 * tree, makes the first root element the tree's root and pre-checks items before init lays out the
 * toolbar. The quantity field drives btnRefresh_Action, which sets each node's "bb2.partQuantity"
 * to its own "qty" times its parent's result, starting from the typed value at the top level. The
 * select buttons and the make/buy combo change node selection in the table's data box, which
 * callers read through getTable.
 */
package bb.gui.eng.bom;

import bb.common.BillItemOnHandWithPartInfoResult;
import bb.common.BillOnHandWithPartInfoResult;
import bb.common.BillPK;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.BB2Node;
import bb.gui.base.MakeBuyComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.wo.workorder.SetupWorkOrderItemUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import twaver.Element;
import twaver.VisibleFilter;

public class BomTreeSelectPane extends JPanel {

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel jPanel1 = new JPanel();

	JScrollPane jScrollPane1 = new JScrollPane();

	BorderLayout borderLayout2 = new BorderLayout();

	/**
	 * Created in each constructor before init runs, because init puts it into the scroll pane;
	 * BomTreeSelectUI reads its selection model directly.
	 */
	BomWithInventoryTreeTable table;

	JPanel centerPane = new JPanel(new BorderLayout());

	JLabel lbQty = new JLabel();

	/**
	 * Multiplier for the top level of the tree; it starts at 1.0000 and is also handed to the
	 * table constructor.
	 */
	JTextField txtQty = new JTextField("1.0000", 10);

	BB2UIButton btnRefresh = new BB2UIButton(IconStore.REFRESH_ICON);

	BB2UIButton btnLoadAll = new BB2UIButton(IconStore.DOWNLOAD_ICON);

	BB2UIButton btnSelectAll = new BB2UIButton();

	BB2UIButton btnUnSelectAll = new BB2UIButton();

	BB2UIButton btnSelectAllForMakeBuy = new BB2UIButton();

	MakeBuyComboBox cbMakeBuy = new MakeBuyComboBox();

	public BomTreeSelectPane(BillOnHandWithPartInfoResult result) {
		this(result, true);
	}

	public BomTreeSelectPane(BillOnHandWithPartInfoResult result,
			boolean showSpare) {
		this(result, showSpare, false);
	}

	/**
	 * With showSpare false, the spare part column is hidden and any row with a non-empty spare
	 * part value is filtered out. With replace false the "replace" column is hidden; with replace
	 * true it becomes editable through the setup work order replace editor. Each column lookup is
	 * null-checked, so a table without that column is left as it is.
	 */
	public BomTreeSelectPane(BillOnHandWithPartInfoResult result,
			boolean showSpare, boolean replace) {

		table = new BomWithInventoryTreeTable(txtQty, true);
		table.getTree().setTTreeSelectionMode(1);
		table.setRoot(result);
		table.setEditable(true);

		if (!showSpare) {
			if (table.getColumnByName("bb2.sparePart") != null) {
				table.getColumnByName("bb2.sparePart").setVisible(false);
			}
			table.addVisibleFilter(new VisibleFilter() {
				public boolean isVisible(Element arg0) {
					// The cast requires every element's user object to be a
					// BillItemOnHandWithPartInfoResult.
					BillItemOnHandWithPartInfoResult itemResult = (BillItemOnHandWithPartInfoResult) arg0
							.getUserObject();
					if (itemResult.getSparePart() != null
							&& !"".equals(itemResult.getSparePart())) {
						return false;
					}
					return true;
				}
			});
		}

		if (!replace) {
			if (table.getColumnByName("replace") != null) {
				table.getColumnByName("replace").setVisible(false);
			}
		} else {
			if (table.getColumnByName("replace") != null) {
				table.getColumnByName("replace").setEditable(true);
				table.getColumnByName("replace").setCellEditor(
						new SetupWorkOrderItemUI.BillItemReplaceForSetupWOEditor());
			}
		}

		// Only the first root element becomes the tree's root; any further roots in the data box
		// are not set as root.
		Collection myTree = table.getDataBox().getRootElements();
		if (myTree != null && myTree.size() > 0) {
			table.getTree().setRootElement((BB2Node) myTree.iterator().next());
		}

		// The pane opens with every non-root item that has a nonzero qty already checked.
		btnSelectAll_Action();

		init();
	}

	/**
	 * Loads by bill key and leaves spare rows and the replace column as the table sets them up.
	 */
	public BomTreeSelectPane(BillPK billPK) {

		table = new BomWithInventoryTreeTable(txtQty, true);
		table.getTree().setTTreeSelectionMode(1);
		table.setRoot(billPK);
		table.setEditable(true);

		Collection myTree = table.getDataBox().getRootElements();
		if (myTree != null && myTree.size() > 0) {
			table.getTree().setRootElement((BB2Node) myTree.iterator().next());
		}

		btnSelectAll_Action();

		init();
	}

	/**
	 * Subclass hook: whatever it adds to buttonPane appears before the quantity label, because
	 * init calls it before adding the standard controls.
	 */
	protected void addAdditionalComponents(JPanel buttonPane) {
		// do nothing;.
	}

	private void init() {
		lbQty.setText(EngineeringUtil.getString("AddBomItemUI.Qty"));
		btnRefresh.setText(EngineeringUtil
				.getString("BomTreeSelectPane.RefreshQty"));
		btnSelectAll.setText(EngineeringUtil
				.getString("BomTreeSelectPane.SelectAll"));
		btnUnSelectAll.setText(EngineeringUtil
				.getString("BomTreeSelectPane.UnSelectAll"));
		btnSelectAllForMakeBuy
				.setText(EngineeringUtil
						.getString("BomTreeSelectPane.SelectAllForMakeBuy"));
		btnLoadAll.setText(EngineeringUtil
				.getString("BomTreeSelectPane.ShowAllData"));

		this.setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);
		this.add(jPanel1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(table);
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		this.add(centerPane, BorderLayout.NORTH);
		JPanel optionPane = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		addAdditionalComponents(optionPane);
		optionPane.add(lbQty);
		optionPane.add(txtQty);
		optionPane.add(btnRefresh);
		optionPane.add(btnLoadAll);
		optionPane.add(btnSelectAll);
		optionPane.add(btnUnSelectAll);
		optionPane.add(btnSelectAllForMakeBuy);
		optionPane.add(cbMakeBuy);
		centerPane.add(optionPane, BorderLayout.WEST);

		btnRefresh.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnRefresh_Action();
			}

		});

		btnSelectAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnSelectAll_Action();
			}
		});

		btnUnSelectAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnUnSelectAll_Action();
			}
		});

		btnSelectAllForMakeBuy
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						String makeBuy = (String) cbMakeBuy.getSelectedItem();
						selectAllByMakeBuy(makeBuy);
					}
				});

		btnLoadAll.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				expandAllNode();
				btnLoadAll.setVisible(false);
			}
		});

		// Enter pressed while focus is anywhere inside the toolbar reruns the quantity refresh,
		// just like the refresh button.
		InputMap imap = centerPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "Enter");
		ActionMap amap = centerPane.getActionMap();
		amap.put("Enter", new AbstractAction(){

			@Override
			public void actionPerformed(ActionEvent event) {
				btnRefresh_Action();
			}
		});
		
	}

	/**
	 * Returns early when the field fails the numeric check. Commas are stripped before parsing, so
	 * "1,000" is read as 1000. Example: typed 2 and a top-level child with qty 3 gives 6.0000;
	 * that child's child with qty 0.5 then gives 3.0000. Each level rounds half up to four places,
	 * so rounding builds up down the tree.
	 */
	void btnRefresh_Action() {
		if (!ClientUtil.isDoubleDigit(EngineeringUtil
				.getString("AddBomItemUI.Qty"), txtQty, this, true))
			return;
		BigDecimal qtyOrdered = new BigDecimal(txtQty.getText().replaceAll(",",
				""));

		 // Requires at least one root element; only the children of the first root are treated as
		 // the top level.
		 BB2Node root = (BB2Node)
		 table.getDataBox().getRootElements().get(0);
		List roots = root.getChildren();
		for (Object o : roots) {
			BB2Node node = (BB2Node)o;
			// A child without a "qty" property is left as it is, together with its descendants.
			BigDecimal qty = (BigDecimal) node.getClientProperty("qty");
			if (qty == null) {
				continue;
			}
			node.putClientProperty("bb2.partQuantity", qty.multiply(qtyOrdered)
					.setScale(4, BigDecimal.ROUND_HALF_UP));
			refreshChild(node);
		}
	}

	/**
	 * The caller must set the parent's "bb2.partQuantity" before calling, because each child
	 * multiplies by it. A child with no "qty" is skipped along with its subtree, which keeps its
	 * earlier quantities. A leaf returns at once.
	 */
	private void refreshChild(BB2Node child) {

		if (child.childrenSize() == 0)
			return;

		for (Object o : child.getChildren()) {
			BB2Node node = (BB2Node)o;
			BigDecimal qtyOrdered = (BigDecimal) ((BB2Node) node.getParent())
					.getClientProperty("bb2.partQuantity");
			BigDecimal qty = (BigDecimal) node.getClientProperty("qty");
			if (qty == null) {
				continue;
			}
			node.putClientProperty("bb2.partQuantity", qty.multiply(qtyOrdered)
					.setScale(4, BigDecimal.ROUND_HALF_UP));
			refreshChild(node);
		}

	}

	/**
	 * Nodes without a parent are never checked. Nodes with a null or zero qty keep whatever state
	 * they had, so this adds to the current selection rather than replacing it.
	 */
	void btnSelectAll_Action() {
		Iterator it = table.getDataBox().iterator();
		while (it.hasNext()) {
			BB2Node node = (BB2Node) it.next();
			if (node.getParent() == null) {
				continue;
			}
			BigDecimal qty = (BigDecimal) node.getClientProperty("qty");
			if (qty == null || qty.compareTo(BigDecimal.ZERO) == 0) {
				continue;
			}
			node.setSelected(true);
		}
	}

	/**
	 * Clears every node that has a parent; root nodes keep their state.
	 */
	void btnUnSelectAll_Action() {
		Iterator it = table.getDataBox().iterator();
		while (it.hasNext()) {
			BB2Node node = (BB2Node) it.next();
			if (node.getParent() == null) {
				continue;
			}
			node.setSelected(false);
		}
	}

	/**
	 * Unlike the other select buttons, this visits root nodes too, and it replaces the whole
	 * selection by checking matches and unchecking everything else. The item value is trimmed and
	 * compared ignoring case, but makeBuy is not trimmed; for example " b " matches "B". A null
	 * item value never matches. Every node, roots included, must carry a
	 * BillItemOnHandWithPartInfoResult.
	 */
	void selectAllByMakeBuy(String makeBuy) {
		Iterator it = table.getDataBox().iterator();
		while (it.hasNext()) {
			BB2Node node = (BB2Node) it.next();
			BillItemOnHandWithPartInfoResult vo = (BillItemOnHandWithPartInfoResult) node
					.getUserObject();
			boolean isBuyItem = vo.getMakeBuy() != null
					&& vo.getMakeBuy().trim().equalsIgnoreCase(makeBuy);
			node.setSelected(isBuyItem);
		}
	}

	public BomWithInventoryTreeTable getTable() {
		return table;
	}

	/**
	 * Calls expandAll on every root and then, recursively, on each descendant; the button hides
	 * itself afterwards, so this runs once per pane.
	 */
	private void expandAllNode() {
		List<BB2Node> nodes = table.getDataBox().getRootElements();
		for (BB2Node node : nodes) {
			expandNode(node);
		}
	}

	private void expandNode(BB2Node node) {
		table.getTree().expandAll(node);
		Iterator<BB2Node> it = node.children();
		while (it.hasNext()) {
			BB2Node child = it.next();
			expandNode(child);
		}
	}

} // class BomTreeSelectPane
