/*
 * Shows uninvoiced sales orders and their items in a checkable tree table, lets the user pick
 * items, terms and an invoice date, and asks the server to create an AR invoice from them. setVO
 * must run before OK is pressed, because addAR reads the currency from the data it stores. Each
 * change of a node's "selected" property recomputes freight and invoice total into the total and
 * freight fields, which addAR passes to the server through a MakeInvoiceAgent. Per-order values
 * such as "customer", "freight", "salesOrder" and the prepay amounts travel as node client
 * properties, read by the totals, the customer check and the prepay list.
 */
package bb.gui.acc.ar;

import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.common.MakeInvoiceAgent;
import bb.common.SalesOrderItemPK;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class AddARWithSOItemsListUI extends ClientUI {

	AddressBrowserPane txtCustomerId =

	new AddressBrowserPane(Constant.CVAddressType.CUSTOMER);
	JTextField txtCustomerName = new DisplayTextField();

	JDatePicker txtDateInvoice = new JDatePicker();

	TermsBrowsePane txtTerms = new TermsBrowsePane();

	JTextField txtInvoiceTotal = new DisplayTextField();
	DisplayTextField txtFreight = new DisplayTextField();
	
	/**
	 * Toggling this marks qualifying order nodes with "prepayApplyCheck"; whether an order is
	 * actually sent also depends on its node being selected.
	 */
	JCheckBox cbARPrepayApply = new JCheckBox();
	
	/**
	 * Set by setVO; addAR reads its currency, so it must be loaded before OK is pressed.
	 */
	AddARWithSOItemsListUIData data = null;

	SOWithItemsTreeTable table = new SOWithItemsTreeTable();

	JPanel generalPane = new JPanel();

	JPanel mainPane = new JPanel(new BorderLayout());

	JTabbedPane tab = new JTabbedPane();

	ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("|okWithoutClose,addCancel");

	MakeInvoiceAgent agent = new MakeInvoiceAgent();
	
	/**
	 * Sum of the selected items' AR totals plus qualifying freight, as last computed by
	 * calculateTotal; addAR sends this as the subtotal.
	 */
	private BigDecimal total = BigDecimal.ZERO;

	/**
	 * Freight of fully selected orders, as last computed by calculateFreight.
	 */
	private BigDecimal freight = BigDecimal.ZERO;
	
	JCheckBox btnSelectAll = new JCheckBox(AccountingUtil
			.getString("ARPaymentRunAddListUI.SelectAll"));

	JCheckBox btnUnSelectAll = new JCheckBox(AccountingUtil
			.getString("ARPaymentRunAddListUI.SelectNone"));

	public AddARWithSOItemsListUI() {
		setTitle(AddARWithSOItemsPane.getAddTitle());
		setLayout(new BorderLayout());
		add(mainPane);
		mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
		add(buttonPane, BorderLayout.SOUTH);

		mainPane.add(generalPane, BorderLayout.NORTH);
		mainPane.add(tab);

		tab.addTab(AccountingUtil.getString("UWApPrepayItemPane.Items"),
				new JScrollPane(table));
		
		// layout
		buttonPane.getLeftButtonPane().add(btnSelectAll);
		buttonPane.getLeftButtonPane().add(btnUnSelectAll);
		// Grouping the two check boxes keeps at most one of them checked at a time.
		ButtonGroup group = new ButtonGroup();
		group.add(btnSelectAll);
		group.add(btnUnSelectAll);
		
		// Four columns and four rows with gaps of 5; row 0 is left empty and labels and fields
		// fill rows 1 to 3.
		TableLayoutEx layout = new TableLayoutEx(new double[] {
				-2.0, -1.0, -2.0,
				-1.0 }, new double[] { -2.0,
				-2.0, -2.0,
				-2.0 }, 5,
				5);
		generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
		generalPane.setLayout(layout);
		generalPane.add(new JLabel(WareHouseUtil
				.getString("UWShipperGeneralPane.DateInvoiced")), "0,1");
		generalPane.add(txtDateInvoice, "1,1");
		generalPane
				.add(
						new JLabel(
								ClientUtil
										.getRequisiteLabelString(WareHouseUtil
												.getString("UWShipperGeneralPane.Terms"))),
						"2,1");
		generalPane.add(txtTerms, "3,1");

		generalPane.add(new JLabel(WareHouseUtil
				.getString("UWReceiverOverviewPane.VendorInvoiceTotal")), "0,2");
		generalPane.add(txtInvoiceTotal, "1,2");
		generalPane.add(new JLabel(BB2Translator
				.getString("TotalNumbersPane.Freight")), "2,2");
		generalPane.add(txtFreight, "3,2");
		
		generalPane.add(new JLabel(WareHouseUtil
				.getString("AddARWithShipperItemsListUI.ARPrepayApply")), "0,3");
		generalPane.add(cbARPrepayApply, "1,3");


		buttonPane.getOkButton().addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					// Any failure is shown in a dialog and leaves the window open, including the
					// exception getSelectItemPks throws when orders of two customers are selected.
					addAR();
				} catch (Exception ex) {
					ClientUtil.showException(ex);
				}

			}
		});
		
		table.getDataBox().addElementPropertyChangeListener(new
				PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				// Only selection changes trigger recalculation. calculateTotal already adds
				// freight through its own calculateFreight call, so the second call recomputes the
				// same value.
				if ("selected".equalsIgnoreCase(evt.getPropertyName()))
				{
					calculateTotal();
					calculateFreight();
				}
					
			}
			
		});
		
		cbARPrepayApply.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				checkPrepayApply();
			}
		});
		
		// select all
		btnSelectAll.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				selectAll();
			}
		});

		// unselect all
		btnUnSelectAll.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				unSelectAll();
			}
		});

		ClientUtil.setupWindow(this);
	}

	/**
	 * Walks the visible rows and selects each checkable row and its checkable direct children;
	 * deeper descendants are not touched. A null checkable filter means every node may be checked.
	 */
	private void selectAll() {
		for (int i = 0; i < table.getRowCount(); i++) {
			BB2Node node = (BB2Node) table.getElementByRowIndex(i);
			if (table.getTree().getCheckableFilter() == null
					|| table.getTree().getCheckableFilter().isCheckable(node)) {
				node.setSelected(true);
				Iterator iter = node.children();
				while (iter.hasNext()) {
					BB2Node childrenNode = (BB2Node) iter.next();
					if (table.getTree().getCheckableFilter() == null
					|| table.getTree().getCheckableFilter().isCheckable(childrenNode)) {
						childrenNode.setSelected(true);
					}
						
				}
			}
		}

	}

	/**
	 * Clears every visible row and its direct children without consulting the checkable filter.
	 */
	private void unSelectAll() {
		for (int i = 0; i < table.getRowCount(); i++) {
			table.getElementByRowIndex(i).setSelected(false);
			Iterator iter = table.getElementByRowIndex(i).children();
			while (iter.hasNext()) {
				BB2Node childrenNode = (BB2Node) iter.next();
				childrenNode.setSelected(false);
			}
		}
	}
	
	/**
	 * Copies the check box state into "prepayApplyCheck" only on order nodes with a non-empty
	 * prepay number, a non-zero prepay amount, and an applied amount that is missing or differs
	 * from the GL amount. Nodes that fail the test keep whatever value they had.
	 */
	private void checkPrepayApply() {
		boolean check = cbARPrepayApply.isSelected();
		Iterator<BB2Node> it = table.getDataBox().getAllElementsReverse().iterator();
		while (it.hasNext()) {
			BB2Node node = it.next();
			SalesOrderVO vo = (SalesOrderVO)node.getClientProperty("salesOrder");
			String arpNumber = (String)node.getClientProperty("arpNumber");
			BigDecimal arPrepayGl = (BigDecimal)node.getClientProperty("arPrepayGl");
			BigDecimal arPrepay =  (BigDecimal)node.getClientProperty("arPrepay");
			BigDecimal arPrepayApply =  (BigDecimal)node.getClientProperty("arPrepayApply");
			if (vo != null && arpNumber != null && !arpNumber.isEmpty() && arPrepay != null && arPrepay.compareTo(BigDecimal.ZERO) != 0
					&& (arPrepayApply == null || arPrepayApply.compareTo(arPrepayGl) != 0))
				node.putClientProperty("prepayApplyCheck", check);
		}
	}
	

	/**
	 * Checks come in order: terms first, then at least one selected item. getSelectItemPks is
	 * rebuilt on each call and throws when the selection spans two customers. On success the
	 * server returns the new AR number; the invoice is opened and this window is closed.
	 */
	private void addAR() throws Exception {
		String terms = txtTerms.getText();
		if (terms == null || terms.isEmpty()) {
			CommonUI.showInputRequied(txtTerms, WareHouseUtil
					.getString("UWReceiverGeneralPane.Terms"));
			txtTerms.requestFocus();
		} else if (getSelectItemPks() == null || getSelectItemPks().isEmpty()) {
			CommonUI.showMessage(this, AccountingUtil
					.getString("APAddWithReceiverItemsListUI.Noitemchecked"));
		} else {
			
			agent.setSubTotal(total);
			agent.setCurrency(data.getCurrency());
			agent.setDateInvoiced(txtDateInvoice.getDate());
			agent.setTerms(terms);
			agent.setFreight(freight);
			agent.setCustomId(getCustomerID());
			
			agent.setSalesItemPks(getSelectItemPks());
			agent.setPrepayApplySoNumbers(getPrepayApplySoNumbers());
			String arNumber = AccountingServerActionManager.getInstance()
					.makeBillAndHoldInvoiceWithSOItems(agent);
			ARInvoiceActionManager.showARInvoice(this, arNumber);
			dispose();
		}

	}

	/**
	 * Only nodes whose user object is a SalesOrderItemVO add their AR total; order nodes are
	 * skipped. Example: selected items of 100.00 and 50.00 plus an order with freight 10.00 whose
	 * children are all selected give 160.00.
	 */
	private BigDecimal calculateTotal() {
		// This local shadows the field and is copied into it once the sum is complete.
		BigDecimal total = BigDecimal.ZERO;
		Iterator<BB2Node> it = table.getDataBox().getSelectionModel()
				.getAllSelectedElement().iterator();
		while (it.hasNext()) {
			BB2Node node = it.next();
			if (node.getUserObject() instanceof SalesOrderItemVO) {
				SalesOrderItemVO item = (SalesOrderItemVO) node.getUserObject();
				BigDecimal subTotal = item.getArTotal();
				total = total.add(subTotal);
			}

		}
		total = total.add(calculateFreight());

		this.total = total;
		txtInvoiceTotal.setText(ClientUtil.getNumberStringWithTwoDigits(total));
		return total;
	}
	
	/**
	 * A root order's freight counts only when every one of its children is selected; a root with
	 * non-zero freight and no children also counts, since calculate stays true. Example: freight
	 * 10.00 with 2 of 3 items selected adds 0.
	 */
	private BigDecimal calculateFreight() {
		BigDecimal totalFreight = BigDecimal.ZERO;
		Iterator<BB2Node> it = table.getDataBox().getRootElementsReverse().iterator();
		while (it.hasNext()) {
			BB2Node node = it.next();
			BigDecimal freight = (BigDecimal)node.getClientProperty("freight");
			if (freight != null && freight.compareTo(BigDecimal.ZERO) != 0) {
				Iterator<BB2Node> childIt = node.children();
				boolean calculate = true;
				while (childIt.hasNext()) {
					BB2Node child = childIt.next();
					if (!child.isSelected()) {
						calculate = false;
						break;
					}
				}
				if (calculate)
					totalFreight = totalFreight.add(freight);
			}
		}
		
		this.freight = totalFreight;
		txtFreight.setText(ClientUtil.getNumberStringWithTwoDigits(totalFreight));
		return totalFreight;
	}

	/**
	 * Collects the primary keys of the selected item nodes. Each other selected node is compared
	 * by its "customer" property: the first one sets the customer, and a later one with a
	 * different customer aborts with an exception. Returns an empty list when no item is selected.
	 */
	private ArrayList<SalesOrderItemPK> getSelectItemPks() throws Exception {
		String customer = "";
		ArrayList<SalesOrderItemPK> itemPks = new ArrayList<SalesOrderItemPK>();
		Iterator<BB2Node> it = table.getDataBox().getSelectionModel()
				.getAllSelectedElement().iterator();
		while (it.hasNext()) {
			BB2Node node = it.next();
			if (node.getUserObject() instanceof SalesOrderItemVO) {
				SalesOrderItemVO item = (SalesOrderItemVO) node.getUserObject();
				itemPks.add(item.getPk());
			} else {
				String currentCustomer = (String)node.getClientProperty("customer");
				if ("".equals(customer)) {
					customer = currentCustomer;
				} else {
					if (!customer.equals(currentCustomer)) {
						throw new Exception(AccountingUtil.getString(
								"AddARWithSOItemsListUI.Cannotselectmorethanonecustomersso"));
					}
				}
			}
		}
		return itemPks;
	}
	
	/**
	 * Returns the "customer" property of the first selected node that has one, or "" when none
	 * does.
	 */
	private String getCustomerID() {
		Iterator<BB2Node> it = table.getDataBox().getSelectionModel()
				.getAllSelectedElement().iterator();
		while (it.hasNext()) {
			BB2Node node = it.next();
			String customerId = (String)node.getClientProperty("customer");
			if (customerId != null)
				return customerId;
		}
		return "";
	}
	
	/**
	 * Lists the order numbers of selected nodes whose "prepayApplyCheck" is true, so an order
	 * marked by the check box is skipped unless its node is selected.
	 */
	private ArrayList<String> getPrepayApplySoNumbers() {
		ArrayList<String> list = new ArrayList<String>();
		Iterator<BB2Node> it = table.getDataBox().getSelectionModel()
				.getAllSelectedElement().iterator();
		while (it.hasNext()) {
			BB2Node node = it.next();
			SalesOrderVO vo = (SalesOrderVO)node.getClientProperty("salesOrder");
			Boolean prepayApplyCheck = (Boolean)node.getClientProperty("prepayApplyCheck");
			if (vo != null && prepayApplyCheck != null && prepayApplyCheck) {
				list.add(vo.getSalesOrderNumber());
			}
		}
		return list;
	}

	/**
	 * Loads the tree from the sales orders and shows the customer id and the looked-up name; with
	 * null data the fields stay empty.
	 */
	public void setVO(AddARWithSOItemsListUIData data) throws Exception {
		this.data = data;
		if (this.data != null) {
			table.setVO(data.getSalesOrders());
			txtCustomerId.setText(data.getId());
			CustomerVendorAddressVO cvvo = CVAddressActionManager.getAddressVO(
					this, Constant.CVAddressType.CUSTOMER, data.getId());
			if (cvvo != null) {
				txtCustomerName.setText(cvvo.getName());
			}
		}
	}

	/**
	 * Carries the search criteria and results from the search pane into this window.
	 */
	public static class AddARWithSOItemsListUIData {
		String id = "";

		String currency = "";

		Date dateFrom = null;

		Date dateTo = null;

		Collection<SalesOrderVO> salesOrders = new ArrayList<SalesOrderVO>();

		public String getCurrency() {
			return currency;
		}

		public void setCurrency(String currency) {
			this.currency = currency;
		}

		public Date getDateFrom() {
			return dateFrom;
		}

		public void setDateFrom(Date dateFrom) {
			this.dateFrom = dateFrom;
		}

		public Date getDateTo() {
			return dateTo;
		}

		public void setDateTo(Date dateTo) {
			this.dateTo = dateTo;
		}

		public Collection<SalesOrderVO> getSalesOrders() {
			return salesOrders;
		}

		public void setSalesOrders(Collection<SalesOrderVO> salesOrders) {
			this.salesOrders = salesOrders;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}
	}

}
