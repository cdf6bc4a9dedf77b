package bb.gui.ware;

import bb.common.ReceiverItemDetailAgent;
import bb.common.ReceivingItemResult;
import bb.gui.base.BB2Node;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import twaver.ElementAttribute;

/**
 * Lower part of the receiving pane of one item: the quantities received straight to orders, one
 * row per order, and for a part numbered NA the place it is received to.
 */
public class ReceivingToOrdersPane extends JPanel {
	public static final String ORDER_NUMBER = "receivedTo";
	public static final String NEW_QUANTITY = "newQtyRec";

	private ReceivingToPane parent;
	private ReceivingItemResult item = null;
	HyperElementTable table = new HyperElementTable();
	private JTextField txtNaRecTo = new JTextField(20);
	private JPanel naPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
	private AddButton btnAdd = new AddButton();
	private DeleteButton btnDelete = new DeleteButton();

	public ReceivingToOrdersPane(ReceivingToPane parent) {
		this.parent = parent;
		init();
	}

	private void init() {
		setLayout(new BorderLayout(0, 3));
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty(ORDER_NUMBER,
				WareHouseUtil.getString("ReceivingToOrdersPane.Order"), true));
		attributes.add(HyperElementTable.createClientProperty(NEW_QUANTITY,
				WareHouseUtil.getString("ReceivingToOrdersPane.QtyRec"), true, BigDecimal.class, new NumberRenderer()));
		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.setElementClass(BB2Node.class);
		table.setEditable(true);
		table.setDeleteButton(btnDelete);
		JScrollPane scroll = new JScrollPane(table);
		scroll.setPreferredSize(new Dimension(300, 60));
		JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		buttonPane.add(btnAdd);
		buttonPane.add(btnDelete);
		naPane.add(new JLabel(WareHouseUtil.getString("ReceivingToOrdersPane.NAReceivedTo")));
		naPane.add(txtNaRecTo);
		naPane.setVisible(false);
		add(naPane, BorderLayout.NORTH);
		add(scroll, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BB2Node node = new BB2Node();
				node.putClientProperty(ORDER_NUMBER, "");
				node.putClientProperty(NEW_QUANTITY, BigDecimal.ZERO);
				table.getDataBox().addElement(node);
			}
		});
	}

	/**
	 * Shows the NA field only for a part numbered NA; a null item changes nothing.
	 */
	public void setUIData(ReceivingItemResult item) {
		if (item == null) {
			return;
		}
		this.item = item;
		naPane.setVisible("NA".equalsIgnoreCase(item.getPartPk().getPartNumber()));
	}

	/**
	 * The total quantity received to orders; rows without a quantity count as zero.
	 */
	public BigDecimal getNewRecQty() {
		BigDecimal result = BigDecimal.ZERO;
		Iterator it = table.getDataBox().iterator();
		while (it.hasNext()) {
			BigDecimal qty = (BigDecimal) ((BB2Node) it.next()).getClientProperty(NEW_QUANTITY);
			if (qty != null) {
				result = result.add(qty);
			}
		}
		return result;
	}

	/**
	 * One detail per order row with an order number and a quantity other than zero.
	 */
	public Collection<ReceiverItemDetailAgent> getReceiverItemDetails() {
		List<ReceiverItemDetailAgent> list = new ArrayList<ReceiverItemDetailAgent>();
		Iterator it = table.getDataBox().iteratorReverse();
		while (it.hasNext()) {
			BB2Node node = (BB2Node) it.next();
			Object order = node.getClientProperty(ORDER_NUMBER);
			BigDecimal qty = (BigDecimal) node.getClientProperty(NEW_QUANTITY);
			if (order != null && !"".equals(order.toString().trim()) && qty != null
					&& qty.compareTo(BigDecimal.ZERO) != 0) {
				ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
				detail.setReceivedTo(order.toString().trim().toUpperCase());
				detail.setReceivedQty(qty);
				list.add(detail);
			}
		}
		return list;
	}

	/**
	 * Where a part numbered NA is received to; empty for other parts.
	 */
	public String getNaRecTo() {
		return naPane.isVisible() ? txtNaRecTo.getText().trim() : "";
	}
}
