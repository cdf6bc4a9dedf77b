/*
 * Holds the reference-document links of one purchase-order item as RefdocVO objects, each wrapped
 * in a Node inside a TDataBox shown by a TList. Each Node's name is an HTML label. isRefDoc1
 * chooses the side that is edited. When true, the user enters the "from" order and item, and this
 * pane's order and item fill the "to" side; when false, the roles swap. The add and edit buttons
 * open a RefDocAddDialog and reject an order number plus item that is already listed. The limit
 * passed to the dialog comes from the quantity in the text field given through setTextField, minus
 * the quantities already linked. setRefDoc loads existing links, and getRefDocs, getOrderPK and
 * getOrderPKs read the state back for saving.
 */
package bb.gui.pur.po;

import bb.common.OrderPK;
import bb.common.PartPK;
import bb.common.RefdocVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.i18n.BB2Translator;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.AddButton;
import bb.gui.swing.BB2RefDocListPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.EditButton;
import bb.gui.swing.RefDocAddDialog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import twaver.Node;
import twaver.TDataBox;
import twaver.list.TList;

public class RefDoc1ForPOPane extends BB2RefDocListPane {
	/**
	 * Single store for the links; the list, the delete action and getDataBox all work on this box.
	 */
	final TDataBox box = new TDataBox();

	TList list = new TList(box);

	AddButton btnAdd = new AddButton();

	JButton btnDelete = new BB2UIButton(IconStore.DELETE_ICON);

	EditButton btnEdit = new EditButton();

	JPanel btnPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

	/**
	 * This item's own order and item number, set through setOrderNumber and written into the
	 * opposite side of every RefdocVO created here.
	 */
	String orderNumber = ""; // PurchasedOrderId;

	String itemNumber = ""; // order item

	/**
	 * Further item numbers of the same order, turned into OrderPKs by getOrderPKs.
	 */
	String[] otherItem = null;

	boolean isRefDoc1 = true;

	/**
	 * Reloaded from the text field each time add or edit runs.
	 */
	private BigDecimal maxQty = new BigDecimal(0);

	/**
	 * Both listeners stay null until init runs, and the getters hand them out as they are.
	 */
	ActionListener addListener = null;

	ActionListener deleteListener = null;

	/**
	 * Must be set through setTextField before add or edit, since both parse its text as the
	 * maximum quantity.
	 */
	private JTextField txtQty = null;

	PartPK pk = null;

	public RefDoc1ForPOPane(boolean isRefDoc1) {
		super(isRefDoc1);
		this.isRefDoc1 = isRefDoc1;
	}

	public RefDoc1ForPOPane(boolean isRefDoc1, PartPK pk) {
		super(isRefDoc1, pk);
		this.isRefDoc1 = isRefDoc1;
	}

	/**
	 * Lays out the scrolling list above a right-aligned button row and wires the add, edit and
	 * remove buttons to their actions.
	 */
	void init() {
		setLayout(new BorderLayout());
		btnDelete.setText(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.Remove"));
		JScrollPane scroll = new JScrollPane();
		scroll.setPreferredSize(new Dimension(20, 45));
		scroll.getViewport().add(list);
		add(scroll);
		add(btnPane, BorderLayout.SOUTH);
		btnPane.add(btnAdd);
		btnPane.add(btnEdit);
		btnPane.add(btnDelete);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		list.addMouseMotionListener(new MouseMotionAdapter() {
			@Override
			public void mouseMoved(MouseEvent e) {
				// The index alone is not enough, so the cell's bounds are also checked: the hand
				// cursor shows only while the pointer is inside a cell's rectangle.
				int i = list.locationToIndex(e.getPoint());
				if (i < 0) {
					list.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					return;
				}
				Rectangle bound = list.getCellBounds(i, i);
				if (bound != null && bound.contains(e.getPoint())) {
					list.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				} else {
					list.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			}
		});
		addListener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				btnAdd_actionPerformed();
			}
		};
		btnAdd.addActionListener(addListener);
		btnEdit.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				edit_action();
			}
		});
		deleteListener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				btnDelete_actionPerformed();
			}
		};
		btnDelete.addActionListener(deleteListener);

	}

	/**
	 * edit the selected reference doc
	 */
	@Override
	protected void edit_action() {
		// Acts on the last selected node; with nothing selected, edit does nothing.
		Node element = (Node) list.getDataBox().getSelectionModel().lastElement();
		if (element == null) {
			return;
		}
		RefdocVO refVo1 = (RefdocVO) element.getUserObject();
		// Edit is dropped silently when the entered maximum is negative.
		maxQty = new BigDecimal(ClientUtil.getStringNumber(txtQty.getText()));
		if (maxQty.compareTo(BigDecimal.ZERO) < 0) {
			return;
		}

		BigDecimal allQty = null;
		// A null sum means the box is empty, which counts as zero.
		if (getAllQtyWithoutEditOne(element) != null) {
			allQty = getAllQtyWithoutEditOne(element);
		} else {
			allQty = new BigDecimal(0);
		}

		// The dialog is prefilled with the entry's own order.item on the side being edited.
		String defaultString = "";
		if (isRefDoc1) {
			defaultString = refVo1.getForderNumber() + "." + refVo1.getFitemNumber();
		} else {
			defaultString = refVo1.getTorderNumber() + "." + refVo1.getTitemNumber();
		}
		// compute can Edit Qty
		BigDecimal availableQty = maxQty.subtract(allQty);
		RefDocAddDialog dlg = new RefDocAddDialog(this, availableQty, isRefDoc1, defaultString, refVo1.getQty());

		String inputString = dlg.getRefDocString();
		BigDecimal refQty = dlg.getQty();
		if (ClientUtil.isNullObject(inputString)) {
			return;
		}
		// The input is expected as ORDER.ITEM, upper-cased and split on the dot into order number
		// and item.
		String[] strs = inputString.toUpperCase().split("\\.");
		Iterator it = box.iterator();
		BigDecimal qty = new BigDecimal(0);
		while (it.hasNext()) {
			Node node = (Node) it.next();
			// The entry being edited is skipped, so keeping its own reference unchanged is not
			// flagged as a duplicate.
			if (node.equals(element)) {
				continue;
			}
			RefdocVO refVo = (RefdocVO) node.getUserObject();
			qty = qty.add(refVo.getQty());
			if (isRefDoc1) {
				if (strs[0].equalsIgnoreCase(refVo.getForderNumber())
						&& isItemEquals(strs[1], refVo.getFitemNumber())) {
					CommonUI.showMessage(this, "Duplicate");
					return;
				}
			} else {
				if (strs[0].equalsIgnoreCase(refVo.getTorderNumber())
						&& isItemEquals(strs[1], refVo.getTitemNumber())) {
					CommonUI.showMessage(this, "Duplicate");
					return;
				}
			}
		}
		RefdocVO refVo = new RefdocVO();
		if (isRefDoc1) {
			refVo.setFitemNumber(strs[1]);
			refVo.setForderNumber(strs[0]);
			refVo.setQty(refQty);
			refVo.setTorderNumber(orderNumber);
			refVo.setTitemNumber(itemNumber);
			String s = refVo.getForderNumber() + "." + refVo.getFitemNumber() + " :"
					+ ClientUtil.getNumberStringWithoutEndZero(refVo.getQty());
			s = "<html><u><font color=blue>" + s + "</font></u><html>";
			Node node = new Node();
			node.setName(s);
			node.setUserObject(refVo);
			node.setIcon("-");
			// The old node is removed and a new one is appended, so an edited link moves to the
			// end of the list.
			list.getDataBox().removeElement(element);
			box.addElement(node);
		} else {
			refVo.setTitemNumber(strs[1]);
			refVo.setTorderNumber(strs[0]);
			refVo.setQty(refQty);
			refVo.setForderNumber(orderNumber);
			refVo.setFitemNumber(itemNumber);
			String s = refVo.getTorderNumber() + "." + refVo.getTitemNumber() + " :"
					+ ClientUtil.getNumberStringWithoutEndZero(refVo.getQty());
			s = "<html><u><font color=blue>" + s + "</font></u><html>";
			Node node = new Node();
			node.setName(s);
			node.setUserObject(refVo);
			node.setIcon("-");
			list.getDataBox().removeElement(element);
			box.addElement(node);

		}
	}

	/**
	 * check whether two item number are equals.
	 */
	@Override
	public boolean isItemEquals(String item1, String item2) {
		// Both item numbers are compared as BigDecimal values with compareTo, which ignores scale,
		// so "1" and "1.0" are treated as the same item.
		BigDecimal b1 = new BigDecimal(ClientUtil.getStringNumber(item1));
		BigDecimal b2 = new BigDecimal(ClientUtil.getStringNumber(item2));
		if (b1.compareTo(b2) == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Adds one link after checking the quantity limit and rejecting duplicates.
	 */
	public void btnAdd_actionPerformed() {
		maxQty = new BigDecimal(ClientUtil.getStringNumber(txtQty.getText()));
		if (maxQty.compareTo(BigDecimal.ZERO) < 0) {
			return;
		}
		BigDecimal allQty = null;
		if (getAllQty() != null) {
			allQty = getAllQty();
		} else {
			allQty = new BigDecimal(0);
		}
		// compute can Add Qty;
		BigDecimal availableQty = maxQty.subtract(allQty);
		// This limit applies only when the "to" side is edited (isRefDoc1 false): with a maximum
		// of 50 and 50 already linked, the available 0 stops the add with a message.
		if (availableQty.compareTo(BigDecimal.ZERO) <= 0 && !isRefDoc1) {
			CommonUI.showMessage(this, BB2Translator.getString("RefDoc1ForPOPane.NomoreQtyAvailable"));
			return;
		}

		// In isRefDoc1 mode the dialog gets zero instead of the remaining quantity.
		RefDocAddDialog dlg = new RefDocAddDialog(this, isRefDoc1 ? new BigDecimal("0") : maxQty.subtract(allQty),
				isRefDoc1);

		String inputString = dlg.getRefDocString();
		BigDecimal refQty = dlg.getQty();
		if (ClientUtil.isNullObject(inputString)) {
			return;
		}
		String[] strs = inputString.toUpperCase().split("\\.");
		Iterator it = box.iterator();
		BigDecimal qty = new BigDecimal(0);
		while (it.hasNext()) {
			Node node = (Node) it.next();
			RefdocVO refVo = (RefdocVO) node.getUserObject();
			qty = qty.add(refVo.getQty());
			// A duplicate is an entry with the same order number, ignoring case, and a numerically
			// equal item on the side being entered.
			if (isRefDoc1) {
				if (strs[0].equalsIgnoreCase(refVo.getForderNumber())
						&& isItemEquals(strs[1], refVo.getFitemNumber())) {
					CommonUI.showMessage(this, BB2Translator.getString("RefDoc1ForPOPane.Duplicate"));
					return;
				}
			} else {
				if (strs[0].equalsIgnoreCase(refVo.getTorderNumber())
						&& isItemEquals(strs[1], refVo.getTitemNumber())) {
					CommonUI.showMessage(this, BB2Translator.getString("RefDoc1ForPOPane.Duplicate"));
					return;
				}
			}
		}
		RefdocVO refVo = new RefdocVO();
		if (isRefDoc1) {
			refVo.setFitemNumber(strs[1]);
			refVo.setForderNumber(strs[0]);
			refVo.setQty(refQty);
			refVo.setTorderNumber(orderNumber);
			refVo.setTitemNumber(itemNumber);
			String s = refVo.getForderNumber() + "." + refVo.getFitemNumber() + " :"
					+ ClientUtil.getNumberStringWithoutEndZero(refVo.getQty());
			s = "<html><u><font color=blue>" + s + "</font></u><html>";
			Node node = new Node();
			node.setName(s);
			node.setUserObject(refVo);
			node.setIcon("-");
			box.addElement(node);
		} else {
			refVo.setTitemNumber(strs[1]);
			refVo.setTorderNumber(strs[0]);
			refVo.setQty(refQty);
			refVo.setForderNumber(orderNumber);
			refVo.setFitemNumber(itemNumber);
			String s = refVo.getTorderNumber() + "." + refVo.getTitemNumber() + " :"
					+ ClientUtil.getNumberStringWithoutEndZero(refVo.getQty());
			s = "<html><u><font color=blue>" + s + "</font></u><html>";
			Node node = new Node();
			node.setName(s);
			node.setUserObject(refVo);
			node.setIcon("-");
			box.addElement(node);

		}

	}

	/**
	 * get sum quantity for reference doc.
	 */
	@Override
	public BigDecimal getAllQty() {
		// Returns null rather than zero when the box is empty, which is why callers test for null
		// before using the sum.
		Iterator it = box.iterator();
		BigDecimal qty = null;
		if (!box.isEmpty()) {
			qty = new BigDecimal(0);
		}
		while (it.hasNext()) {
			Node node = (Node) it.next();
			RefdocVO refVo = (RefdocVO) node.getUserObject();
			qty = qty.add(refVo.getQty());
		}
		return qty;
	}

	@Override
	public BigDecimal getAllQtyWithoutEditOne(Node editNode) {
		// Same as getAllQty but skips editNode; it is also null when the box is empty, even if
		// editNode is not in it.
		Iterator it = box.iterator();
		BigDecimal qty = null;
		if (!box.isEmpty()) {
			qty = new BigDecimal(0);
		}
		while (it.hasNext()) {
			Node node = (Node) it.next();
			if (node.equals(editNode)) {
				continue;
			}
			RefdocVO refVo = (RefdocVO) node.getUserObject();
			qty = qty.add(refVo.getQty());
		}
		return qty;
	}

	@Override
	public void btnDelete_actionPerformed() {
		// Removes every selected node from the shared box.
		list.getDataBox().removeSelectedElements();

	}

	@Override
	public void setRefDoc(Collection refDocs) {
		// Appends to the box without clearing it, so calling this twice lists the links twice; the
		// label shows the side selected by isRefDoc1.
		Iterator it = refDocs.iterator();
		String s = "";
		while (it.hasNext()) {
			RefdocVO refDocvo = (RefdocVO) it.next();
			if (isRefDoc1) {
				s = refDocvo.getForderNumber() + "." + refDocvo.getFitemNumber() + " :"
						+ ClientUtil.getNumberStringWithoutEndZero(refDocvo.getQty());
				s = "<html><u><font color=blue>" + s + "</font></u><html>";
			} else {
				s = refDocvo.getTorderNumber() + "." + refDocvo.getTitemNumber() + " :"
						+ ClientUtil.getNumberStringWithoutEndZero(refDocvo.getQty());
				s = "<html><u><font color=blue>" + s + "</font></u><html>";
			}
			Node node = new Node();
			node.setUserObject(refDocvo);
			node.setName(s);
			node.setIcon("-");
			box.addElement(node);
		}

	}

	@Override
	public Set getRefDocs() {
		// Gathers each node's RefdocVO into a HashSet, so list order is not kept.
		Iterator it = box.getAllElements().iterator();
		Set refDocSet = new HashSet();
		while (it.hasNext()) {
			Node node = (Node) it.next();
			refDocSet.add(node.getUserObject());
		}
		return refDocSet;
	}

	@Override
	public void setOrderNumber(String orderNumber, String itemNumber) {
		this.orderNumber = orderNumber;
		this.itemNumber = itemNumber;
	}

	@Override
	public void setOrderNumber(String orderNumber, String itemNumber, String[] otherItem) {
		this.orderNumber = orderNumber;
		this.itemNumber = itemNumber;
		this.otherItem = otherItem;
	}

	@Override
	public void setMaxQty(BigDecimal maxQty) {
	}

	@Override
	public void setTextField(JTextField txtQty) {
		this.txtQty = txtQty;
	}

	@Override
	public void setPartPK(PartPK pk) {
		this.pk = pk;
	}

	@Override
	public void setPartPK(String pn, String pa) {
		pk = new PartPK(pn, pa);
	}

	@Override
	public void removeBtnPane() {
		// Removes only the button row; the listeners stay attached to the buttons.
		remove(btnPane);
	}

	@Override
	public JButton getAddButton() {
		return btnAdd;
	}

	@Override
	public JButton getDeleteButton() {
		return btnDelete;
	}

	@Override
	public ActionListener getAddActionListener() {
		return addListener;
	}

	@Override
	public ActionListener getDelActionListener() {
		return deleteListener;
	}

	@Override
	public TDataBox getDataBox() {
		return box;
	}

	@Override
	public OrderPK getOrderPK() {
		// Built from the current orderNumber and itemNumber, which are empty strings until
		// setOrderNumber is called.
		return new OrderPK(orderNumber, itemNumber);
	}

	@Override
	public ArrayList<OrderPK> getOrderPKs() {
		ArrayList<OrderPK> orderPKs = new ArrayList<OrderPK>();
		// Returns an empty list when no other items were given.
		if (otherItem == null || otherItem.length == 0) {
			return orderPKs;
		}
		int count = otherItem.length;
		// One key per other item, all under this order: order "P1" with items {"2","3"} gives
		// (P1,2) and (P1,3).
		for (int i = 0; i < count; i++) {
			orderPKs.add(new OrderPK(orderNumber, otherItem[i]));
		}
		return orderPKs;
	}

}
