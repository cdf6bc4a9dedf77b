package bb.gui.ware.receiving;

import bb.common.DisassembleWorkOrderReceivingResult;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceivingItemResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.VerticalLayout;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Receiving window for the parts a disassemble work order gives back: one item pane per part to
 * receive; on Receive the parts with a quantity are sent to the server. When it was opened from a
 * disassemble work order item, that window is refreshed afterwards.
 */
public class DisassembleWorkOrderReceiveUI extends ClientUI implements DetailUI {
	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh|okWithoutClose,addCancel");
	private JPanel pane = new JPanel(new VerticalLayout(5));
	private JScrollPane scroll = new JScrollPane();
	private JDatePicker txtReceiveDate = new JDatePicker();
	private DisassembleWorkOrderReceivingResult result = null;
	private String orderNumber = null;
	private String partFrom = null;

	/** The window this one was opened from, refreshed after receiving; may be null. */
	private Component parent = null;

	public DisassembleWorkOrderReceiveUI() {
		this(null);
	}

	public DisassembleWorkOrderReceiveUI(Component parent) {
		this.parent = parent;
		init();
	}

	private void init() {
		setLayout(new BorderLayout());
		setTitle(WareHouseUtil.getString("DisassembleWorkOrderReceiveUI.ReceiveDisassembleWorkOrder"));
		JPanel datePane = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 2));
		datePane.add(new JLabel(WareHouseUtil.getString("WorkOrderReceiveUI.ReceiveDate")));
		datePane.add(txtReceiveDate);
		JPanel mainPane = new JPanel(new BorderLayout(0, 3));
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		mainPane.add(datePane, BorderLayout.NORTH);
		mainPane.add(scroll, BorderLayout.CENTER);
		pane.setBackground(Color.gray);
		pane.setBorder(BorderFactory.createEmptyBorder(3, 10, 10, 10));
		scroll.getViewport().add(pane, null);
		scroll.getVerticalScrollBar().setUnitIncrement(10);
		add(mainPane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);
		buttonPane.getOkButton().setText(WareHouseUtil.getString("DisassembleWorkOrderReceiveUI.2Receive"));
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Disabled while the request runs, so a second click cannot receive twice.
				buttonPane.getOkButton().setEnabled(false);
				try {
					receive();
				} finally {
					buttonPane.getOkButton().setEnabled(true);
				}
			}
		});
	}

	/**
	 * A null result leaves the window as it was; the item panes are rebuilt from the result.
	 */
	public void setVO(DisassembleWorkOrderReceivingResult result) {
		if (result == null) {
			ClientUtil.setupWindow(this);
			return;
		}
		this.result = result;
		pane.removeAll();
		if (result.getDisassembleWorkOrderReceivingItems() != null) {
			for (Iterator it = result.getDisassembleWorkOrderReceivingItems().iterator(); it.hasNext();) {
				ReceivingItemResult item = (ReceivingItemResult) it.next();
				if (orderNumber == null) {
					orderNumber = item.getOrderNumber();
					partFrom = item.getPartFrom();
				}
				WorkOrderReceiveItemPane itemPane = new WorkOrderReceiveItemPane();
				ClientUtil.setTextFieldBorderAndTextAreaAction(itemPane);
				itemPane.setUIData(item);
				pane.add(itemPane);
			}
		}
		if (orderNumber != null) {
			setTitle(WareHouseUtil.getString("DisassembleWorkOrderReceiveUI.ReceiveDisassembleWorkOrder") + " " + orderNumber);
		}
		pane.revalidate();
		ClientUtil.scrollOnTop(scroll);
		WindowUtil.setBackground(scroll);
		ClientUtil.setupWindow(this);
	}

	private void receive() {
		ClientUtil.trimWindowTextFields(this);
		ReceiverAgent agent = new ReceiverAgent();
		agent.setOrderNumber(orderNumber);
		agent.setReceivedDate(txtReceiveDate.getSelectedDate());
		if (partFrom != null) {
			agent.setWareHouse(partFrom);
		}
		Set<ReceiverItemAgent> items = new HashSet<ReceiverItemAgent>();
		for (int i = 0; i < pane.getComponentCount(); i++) {
			ReceiverItemAgent item = ((WorkOrderReceiveItemPane) pane.getComponent(i)).getItemFromUI();
			// Rows without received-to details or with a zero total are not sent.
			if (item == null || item.getReceivedToDetails().isEmpty()
					|| item.getTotalReceivedQty().compareTo(BigDecimal.ZERO) == 0) {
				continue;
			}
			items.add(item);
		}
		if (items.isEmpty()) {
			CommonUI.showMessage(this, WareHouseUtil.getString("RmaReceiveUI.NOItemstoreceive"));
			return;
		}
		agent.setItems(items);
		agent.refresh();
		try {
			WarehouseServerActionManager.getInstance().makeDisassembleWorkOrderReceiver(agent);
			if (parent != null) {
				ClientUtil.invokeRefresh(parent, null);
			}
			dispose();
		} catch (ServerActionException se) {
			ClientUtil.showException(this, se);
		}
	}

	/**
	 * The receiving result carries no key of its own, so the data shown are kept.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		return result;
	}

	public Object getLookUpPK(String text) {
		return null;
	}
}
