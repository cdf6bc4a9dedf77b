/*
 * Keeps the reference documents of one order item as TWaver nodes in a data box, each node
 * carrying a RefdocVO and an underlined blue HTML label "ORDER.ITEM :qty". The add and edit
 * buttons open RefDocAddDialog and split the entered "ORDER.ITEM" text at the dot. An entry is
 * rejected when its order and numeric item match another node; otherwise a fresh VO is built whose
 * own side comes from the input and whose other side comes from orderNumber and itemNumber. Before
 * the dialog opens, the limit is read from the text field given through setTextField, or else
 * taken from setMaxQty, and the quantities already listed are subtracted from it. setOrderNumber
 * should be called before entries are added, since new VOs copy those values; setRefDoc fills the
 * box from stored VOs without any checks.
 */
package bb.gui.swing;

import bb.common.OrderPK;
import bb.common.PartPK;
import bb.common.RefdocVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.i18n.BB2Translator;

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

/**
 * List of the reference documents of an order item, each "ORDER.ITEM :qty", with buttons to add,
 * edit and remove them through RefDocAddDialog. isRefDoc1 decides whether the entries are "from"
 * documents (F fields) or "to" documents (T fields), the current order and item filling the other
 * side. The quantities of "to" documents may together not pass the quantity of the text field given,
 * or the maximum set.
 */
public class BB2RefDocListPane extends JPanel {
	/**
	 * Model of the list: its selection model gives the node that edit works on, and its iteration
	 * order is the order of the entries.
	 */
	final TDataBox box = new TDataBox();

	/**
	 * Renders the nodes of box; init limits selection to one entry.
	 */
	TList list = new TList(box);

	AddButton btnAdd = new AddButton();

	JButton btnDelete = new BB2UIButton(IconStore.DELETE_ICON);

	EditButton btnEdit = new EditButton();

	JPanel btnPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

	/**
	 * Copied into the opposite side of each new VO: the T fields when isRefDoc1, else the F
	 * fields.
	 */
	String orderNumber = ""; // PurchasedOrderId;

	String itemNumber = ""; // order item

	/**
	 * Item numbers that getOrderPKs pairs with orderNumber.
	 */
	String[] otherItem = null;

	/**
	 * True means entries name the F order and item; false means they name the T side, and then add
	 * refuses once no quantity is left.
	 */
	boolean isRefDoc1 = true;

	/**
	 * Upper limit for the sum of quantities; overwritten from txtQty on each add or edit when that
	 * field is set, and a negative value makes both return at once.
	 */
	private BigDecimal maxQty = new BigDecimal(0);

	ActionListener addListener = null;

	ActionListener deleteListener = null;

	/**
	 * When set, its text is parsed as the limit each time, so the limit follows what the user has
	 * typed.
	 */
	private JTextField txtQty = null;

	PartPK pk = null;

	/**
	 * Settings handed to RefDocAddDialog: any order text, the quantity check, the refdoc1 edit mode
	 * and the label of the order field.
	 */
	boolean anything = false;

	boolean needCheckQty = true;

	boolean isRefDoc1Edit = false;

	String labelString = "";

	/**
	 * init builds the layout and listeners, so every other constructor runs through this one
	 * first.
	 */
	public BB2RefDocListPane(boolean isRefDoc1) {
		this.isRefDoc1 = isRefDoc1;
		init();
	}

	public BB2RefDocListPane(boolean isRefDoc1, PartPK pk) {
		this(isRefDoc1);
		this.pk = pk;
	}

	public BB2RefDocListPane(boolean isRefDoc1, boolean anything, boolean needCheckQty, boolean isRefDoc1Edit) {
		// Passes "" as the label of the order field.
		this(isRefDoc1, anything, needCheckQty, isRefDoc1Edit, "");
	}

	public BB2RefDocListPane(boolean isRefDoc1, boolean anything, boolean needCheckQty, boolean isRefDoc1Edit, String labelString) {
		this(isRefDoc1);
		this.anything = anything;
		this.needCheckQty = needCheckQty;
		this.isRefDoc1Edit = isRefDoc1Edit;
		this.labelString = labelString;
	}

	/**
	 * Puts the scrolling list in the center and the right-aligned buttons to the south; the add
	 * and delete listeners are kept in fields so callers can fetch them, for example to remove
	 * them from the buttons.
	 */
	private void init() {
		setLayout(new BorderLayout());
		btnDelete.setText(BB2Translator.getString("DeleteButton.Delete"));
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
				// locationToIndex returns the nearest index even below the last entry, so the cell
				// bounds check decides whether the pointer is really over an entry and gets the
				// hand cursor.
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
	protected void edit_action() {
		// lastElement is the selected node; with nothing selected, edit does nothing.
		Node element = (Node) list.getDataBox().getSelectionModel().lastElement();
		if (element == null) {
			return;
		}
		RefdocVO refVo1 = (RefdocVO) element.getUserObject();
		if (txtQty != null) {
			maxQty = new BigDecimal(ClientUtil.getStringNumber(txtQty.getText()));
		}
		if (maxQty.compareTo(BigDecimal.ZERO) < 0) {
			return;
		}

		// The quantity of the edited entry is left out of the sum, so that amount can be given
		// again. Example: a limit of 10 with entries 4 (edited) and 3 gives the dialog 7.
		BigDecimal allQty = null;
		if (getAllQtyWithoutEditOne(element) != null) {
			allQty = getAllQtyWithoutEditOne(element);
		} else {
			allQty = new BigDecimal(0);
		}

		String defaultString = "";
		if (isRefDoc1) {
			defaultString = refVo1.getForderNumber() + "." + refVo1.getFitemNumber();
		} else {
			defaultString = refVo1.getTorderNumber() + "." + refVo1.getTitemNumber();
		}
		// compute can Edit Qty
		BigDecimal availableQty = maxQty.subtract(allQty);
		// The dialog gets the current text and quantity as defaults; isRefDoc1Edit is passed only
		// here, while add passes false.
		RefDocAddDialog dlg = new RefDocAddDialog(this, availableQty, isRefDoc1, defaultString, refVo1.getQty(), anything, needCheckQty, isRefDoc1Edit, labelString);

		String inputString = dlg.getRefDocString();
		BigDecimal refQty = dlg.getQty();
		// When isNullObject holds for the returned text, the list is left unchanged.
		if (ClientUtil.isNullObject(inputString)) {
			return;
		}
		// Upper-cased and split at dots: strs[0] is the order, strs[1] the item.
		String[] strs = inputString.toUpperCase().split("\\.");
		Iterator it = box.iterator();
		BigDecimal qty = new BigDecimal(0);
		while (it.hasNext()) {
			Node node = (Node) it.next();
			// The edited node is skipped, so keeping its own order and item doesn't count as a
			// duplicate.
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
		// A new VO replaces the old one rather than changing it; the old node is removed and the
		// new one appended, so the edited entry moves to the end of the list.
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
	public boolean isItemEquals(String item1, String item2) {
		// Both texts go through getStringNumber and BigDecimal.compareTo, which ignores scale, so
		// items with equal numeric value match even when written differently, such as "010" and
		// "10" if getStringNumber passes them through.
		BigDecimal b1 = new BigDecimal(ClientUtil.getStringNumber(item1));
		BigDecimal b2 = new BigDecimal(ClientUtil.getStringNumber(item2));
		if (b1.compareTo(b2) == 0) {
			return true;
		} else {
			return false;
		}
	}

	public void btnAdd_actionPerformed() {
		if (txtQty != null) {
			maxQty = new BigDecimal(ClientUtil.getStringNumber(txtQty.getText()));
		}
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
		if (availableQty.compareTo(BigDecimal.ZERO) <= 0 && !isRefDoc1) {
			CommonUI.showMessage(this, BB2Translator.getString("BB2RefDocListPane.NomoreQtyAvailable"));
			return;
		}

		// A "from" list hands the dialog 0 as the available quantity instead of the remainder.
		RefDocAddDialog dlg = new RefDocAddDialog(this, isRefDoc1 ? new BigDecimal("0") : maxQty.subtract(allQty),
				isRefDoc1, "", null, anything, needCheckQty, false, labelString);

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
			// Only the side shown in the list is compared; the other side of every VO here is the
			// current order item.
			if (isRefDoc1) {
				if (strs[0].equalsIgnoreCase(refVo.getForderNumber())
						&& isItemEquals(strs[1], refVo.getFitemNumber())) {
					CommonUI.showMessage(this, BB2Translator.getString("BB2RefDocListPane.Duplicate"));
					return;
				}
			} else {
				if (strs[0].equalsIgnoreCase(refVo.getTorderNumber())
						&& isItemEquals(strs[1], refVo.getTitemNumber())) {
					CommonUI.showMessage(this, BB2Translator.getString("BB2RefDocListPane.Duplicate"));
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
	public BigDecimal getAllQty() {
		// Returns null for an empty box and the sum otherwise, which is why callers test for null
		// and fall back to zero.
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

	/**
	 * Same as getAllQty but skips editNode, matched with equals; it still returns null only for an
	 * empty box.
	 */
	public BigDecimal getAllQtyWithoutEditOne(Node editNode) {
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

	public void btnDelete_actionPerformed() {
		// Removes whatever is selected without asking; the quantity sums are recomputed on each
		// add or edit, so nothing else has to be updated.
		list.getDataBox().removeSelectedElements();

	}

	public void setRefDoc(Collection refDocs) {
		// Appends to the existing nodes without clearing them, and does no duplicate or quantity
		// check; labels follow the same side as add and edit.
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

	public Set getRefDocs() {
		// Collects the VOs of all nodes into a HashSet, so the list order is not kept.
		Iterator it = box.getAllElements().iterator();
		Set refDocSet = new HashSet();
		while (it.hasNext()) {
			Node node = (Node) it.next();
			refDocSet.add(node.getUserObject());
		}
		return refDocSet;
	}

	/**
	 * Leaves otherItem as it was.
	 */
	public void setOrderNumber(String orderNumber, String itemNumber) {
		this.orderNumber = orderNumber;
		this.itemNumber = itemNumber;
	}

	public void setOrderNumber(String orderNumber, String itemNumber, String[] otherItem) {
		this.orderNumber = orderNumber;
		this.itemNumber = itemNumber;
		this.otherItem = otherItem;
	}

	public void setMaxQty(BigDecimal maxQty) {
		this.maxQty = maxQty;
	}

	public void setAddBtnEditable(boolean editable) {
		btnAdd.setEnabled(editable);
	}

	public void setUpdateBtnEditable(boolean editable) {
		btnEdit.setEnabled(editable);
	}

	public void setDeleteBtnEditable(boolean editable) {
		btnDelete.setEnabled(editable);
	}

	public void setTextField(JTextField txtQty) {
		this.txtQty = txtQty;
	}

	public void setPartPK(PartPK pk) {
		this.pk = pk;
	}

	public void setPartPK(String pn, String pa) {
		pk = new PartPK(pn, pa);
	}

	/**
	 * Removes the button row from the panel; the add, edit and delete methods can still be called
	 * directly.
	 */
	public void removeBtnPane() {
		remove(btnPane);
	}

	public JButton getAddButton() {
		return btnAdd;
	}

	public JButton getDeleteButton() {
		return btnDelete;
	}

	public ActionListener getAddActionListener() {
		return addListener;
	}

	public ActionListener getDelActionListener() {
		return deleteListener;
	}

	public TDataBox getDataBox() {
		return box;
	}

	public OrderPK getOrderPK() {
		// Built fresh from the current fields on each call.
		return new OrderPK(orderNumber, itemNumber);
	}

	public ArrayList<OrderPK> getOrderPKs() {
		// One OrderPK per entry of otherItem, each with orderNumber; an empty list when otherItem
		// is null or empty.
		ArrayList<OrderPK> orderPKs = new ArrayList<OrderPK>();
		if (otherItem == null || otherItem.length == 0) {
			return orderPKs;
		}
		int count = otherItem.length;
		for (int i = 0; i < count; i++) {
			orderPKs.add(new OrderPK(orderNumber, otherItem[i]));
		}
		return orderPKs;
	}

}
