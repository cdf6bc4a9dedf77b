/*
 * Modal dialog that asks for a reference document and hands the result back to a
 * BB2RefDocListPane. The reference is either an order number plus item number or, in anything
 * mode, a free reference with a quantity. Every constructor funnels into the nine-argument one,
 * which builds the form in init and then shows the dialog. Because the dialog is modal, the
 * constructor returns only after it closes, and the caller then reads getRefDocString and getQty.
 * The OK button runs btnAdd_action, which checks prefix, quantity and existence, and for sales
 * orders the open quantity and the part. It disposes the dialog only when every check passes.
 */
package bb.gui.swing;

import bb.common.InvokeException;
import bb.common.OrderPK;
import bb.common.PartPK;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RefDocAddDialog extends JDialog {

	/**
	 * After OK, the dialog closes only through the dispose at the end of btnAdd_action.
	 */
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("okWithoutClose,cancel");

	JPanel mainPane = new JPanel(new BorderLayout());

	// columns: preferred, fill; rows: all preferred
	JPanel centerPane = new JPanel(new TableLayoutEx(new double[] { -2.0, -1.0 },
			new double[] { -2.0, -2.0, -2.0, -2.0 },
			5, 5));

	JLabel lbOrderNumber = new JLabel(BB2Translator.getString("RefDocAddDialog.RefDoc"));

	JTextField txtOrderNumber = new JTextField();

	JLabel lbItem = new JLabel(BB2Translator.getString("RefDocAddDialog.Item"));

	JTextField txtItem = new JTextField();

	JLabel lbQty = new JLabel(BB2Translator.getString("RefDocAddDialog.Qty"));

	JTextField txtQty = new JTextField();

	/**
	 * Stays null until a successful OK or a cancel sets it.
	 */
	String refdocString = null;

	/**
	 * Result quantity; zero until OK or cancel assigns it.
	 */
	BigDecimal qty = BigDecimal.ZERO;

	BigDecimal defaultQty = BigDecimal.ZERO;

	String defaultString = "";

	boolean isRefDoc1 = false;

	BigDecimal editQty = null;

	/**
	 * Supplies the known order keys, the current order key and the part key used by
	 * btnAdd_action's checks.
	 */
	BB2RefDocListPane parent = null;

	/**
	 * When true, the form takes one free reference and a quantity, with no item field and no
	 * existence or sales-order checks.
	 */
	boolean anything = false;

	boolean needCheckQty = true;

	boolean isRefDoc1Edit = false;
	
	public RefDocAddDialog(BB2RefDocListPane parent, BigDecimal defaultQty, boolean isRefDoc1) {
		this(parent, defaultQty, isRefDoc1, "", null);
	}
	
	/**
	 * Anything mode with quantity checks on and the refdoc1 edit label off.
	 */
	public RefDocAddDialog(BB2RefDocListPane parent, BigDecimal defaultQty, boolean isRefDoc1, boolean anything) {
		this(parent, defaultQty, isRefDoc1, "", null, anything, true, false, "");
	}

	public RefDocAddDialog(BB2RefDocListPane parent, BigDecimal defaultQty, boolean isRefDoc1, String defaultString, BigDecimal editQty) {
		this(parent, defaultQty, isRefDoc1, defaultString, editQty, false, true, false, "");
	}

	/**
	 * Passes anything as false, so this form always takes an order plus an item.
	 */
	public RefDocAddDialog(BB2RefDocListPane parent, BigDecimal defaultQty, boolean isRefDoc1, String defaultString, BigDecimal editQty, boolean needCheckQty, boolean isRefDoc1Edit,
			String labelString) {
		this(parent, defaultQty, isRefDoc1, defaultString, editQty, false, needCheckQty, isRefDoc1Edit, labelString);
	}

	/**
	 * Turns both needCheckQty and isRefDoc1Edit off.
	 */
	public RefDocAddDialog(BB2RefDocListPane parent, BigDecimal defaultQty, boolean isRefDoc1, String defaultString, BigDecimal editQty, boolean anything, String labelString) {
		this(parent, defaultQty, isRefDoc1, defaultString, editQty, anything, false, false, labelString);
	}

	public RefDocAddDialog(BB2RefDocListPane parent, BigDecimal defaultQty, boolean isRefDoc1, String defaultString, BigDecimal editQty, boolean anything, boolean needCheckQty,
			boolean isRefDoc1Edit, String labelString) {
		super(ClientUtil.getWindowForComponent(parent));
		setModal(true);
		this.parent = parent;
		this.defaultQty = defaultQty;
		this.defaultString = defaultString;
		this.isRefDoc1 = isRefDoc1;
		this.editQty = editQty;
		this.anything = anything;
		this.needCheckQty = needCheckQty;
		this.isRefDoc1Edit = isRefDoc1Edit;
		// A custom label replaces the field before init adds it, but init may still overwrite its
		// text for A2, refdoc1 editing or anything mode.
		if (labelString != null && !"".equals(labelString.trim())) {
			lbOrderNumber = new JLabel(labelString);
		}
		init();
		ClientUtil.setupWindow(this);
		ClientUtil.setupWindow(this);
		// Blocks here until the modal dialog is disposed or closed.
		setVisible(true);
	}

	private void init() {
		this.setSize(350, 200);
		setTitle(BB2Translator.getString("RefDocAddDialog.InputRefdoc"));
		setLayout(new BorderLayout());
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		add(mainPane, BorderLayout.CENTER);
		// The label text set here later decides which prefix rule btnAdd_action applies. Later
		// assignments win, so anything mode overrides the A2 and refdoc1 texts.
		if (ClientUtil.isA2())
			lbOrderNumber.setText(BB2Translator.getString("RefDocAddDialog.A2RefDoc"));
		if (isRefDoc1Edit) {
			this.setSize(400, 200);
			if (ClientUtil.isA2()) {
				lbOrderNumber.setText(BB2Translator.getString("RefDocAddDialog.A2RefDoc1"));
			} else {
				lbOrderNumber.setText(BB2Translator.getString("RefDocAddDialog.refDoc1"));
			}

		}
		centerPane.add(lbOrderNumber, "0,0");
		centerPane.add(txtOrderNumber, "1,0");
		// Anything mode uses rows 0 and 1. The order-plus-item form uses rows 0, 2 and 3 and
		// leaves row 1 empty.
		if (anything) {
			lbOrderNumber.setText(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.RefDoc1"));
			centerPane.add(lbQty, "0,1");
			centerPane.add(txtQty, "1,1");
		} else {
			centerPane.add(lbItem, "0,2");
			centerPane.add(txtItem, "1,2");
			centerPane.add(lbQty, "0,3");
			centerPane.add(txtQty, "1,3");
		}
		mainPane.add(centerPane);
		// An edited quantity takes precedence over the default.
		if (editQty == null)
			txtQty.setText(ClientUtil.getNumberString(defaultQty));
		else
			txtQty.setText(ClientUtil.getNumberString(editQty));

		// A default like "S100.2" splits into order "S100" and item "2"; "S1.2.3" keeps only "S1"
		// and "2". With no dot, or a dot only at position 0, both fields stay empty.
		if (defaultString.indexOf(".") > 0) {
			txtOrderNumber.setText(defaultString.split("\\.")[0]);
			txtItem.setText(defaultString.split("\\.")[1]);
		}
		// Anything mode puts the whole default, dots included, into the order field.
		if (anything)
			txtOrderNumber.setText(defaultString);

		windowButtonPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		mainPane.add(windowButtonPane, BorderLayout.SOUTH);
		windowButtonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnAdd_action();
			}
		});
		windowButtonPane.getCancelButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancel reports the inputs back unchanged through the getters.
				refdocString = defaultString;
				qty = defaultQty;
			}
		});
	}

	/**
	 * Repeats init's filling of the fields; it does not clear a field that the new value leaves
	 * unset.
	 */
	public void setDefaultString(String defaultString) {
		this.defaultString = defaultString;
		if (defaultString.indexOf(".") > 0) {
			txtOrderNumber.setText(defaultString.split("\\.")[0]);
			txtItem.setText(defaultString.split("\\.")[1]);
		}
		if (anything)
			txtOrderNumber.setText(defaultString);
	}

	void btnAdd_action() {
		String orderNumber = txtOrderNumber.getText().trim();

		// A blank order number makes OK do nothing and leaves the dialog open.
		if (orderNumber != null && !"".equals(orderNumber)) {

			// The label text selects the rule. RefDoc needs S or W, refDoc1 needs P, Q, W or MP,
			// A2 refdoc1 drops W, and A2 RefDoc needs S. Any other label, such as a custom one,
			// skips the prefix check. The upper-cased copy is tested, so "w100" passes as W100.
			String uppercaseOrder = orderNumber.toUpperCase();
			// validate the order prefix against the kind of reference being entered

			if (BB2Translator.getString("RefDocAddDialog.RefDoc").equalsIgnoreCase(lbOrderNumber.getText())) { // entering refdoc
				if (!uppercaseOrder.startsWith("S") && !uppercaseOrder.startsWith("W")) {
					CommonUI.showMessage(this, BB2Translator.getString("RefDocAddDialog.InvalidinputforRefDoc"));
					return;
				}
			}
			else if (BB2Translator.getString("RefDocAddDialog.refDoc1").equalsIgnoreCase(lbOrderNumber.getText())) // entering refdoc1
			{
				if (!uppercaseOrder.startsWith("P") && !uppercaseOrder.startsWith("Q") && !uppercaseOrder.startsWith("W") && !uppercaseOrder.startsWith("MP")) {
					CommonUI.showMessage(this, BB2Translator.getString("RefDocAddDialog.InvalidinputforRefDoc"));
					return;
				}
			}
			else if (BB2Translator.getString("RefDocAddDialog.A2RefDoc1").equalsIgnoreCase(lbOrderNumber.getText())) // entering A2 refdoc1
			{
				if (!uppercaseOrder.startsWith("P") && !uppercaseOrder.startsWith("Q") && !uppercaseOrder.startsWith("MP")) {
					CommonUI.showMessage(this, BB2Translator.getString("RefDocAddDialog.InvalidinputforRefDoc"));
					return;
				}
			} else {
				if (BB2Translator.getString("RefDocAddDialog.A2RefDoc").equalsIgnoreCase(lbOrderNumber.getText())) {
					if (!uppercaseOrder.startsWith("S")) {
						CommonUI.showMessage(this, BB2Translator.getString("RefDocAddDialog.InvalidinputforRefDoc"));
						return;
					}
				}
			}

			// In anything mode a blank quantity counts as 0.
			if (anything) {
				refdocString = orderNumber;
				String qtyString = txtQty.getText().trim();
				if (qtyString == null || qtyString.equals("")) {
					qtyString = "0";
				}
				if (!ClientUtil.isDoubleDigit(BB2Translator.getString("RefDocAddDialog.Qty"), txtQty, this)) {
					return;
				}
				this.qty = new BigDecimal(ClientUtil.getStringNumber(qtyString));
				if (ClientUtil.isNullString(StringUtil.removeLastColon(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.RefDoc1")), txtOrderNumber, this)) {

					return;
				}
			} else {
				// The item is taken untrimmed, while the order number was trimmed.
				String item = txtItem.getText();
				if (ClientUtil.isNullString(StringUtil.removeLastColon(BB2Translator.getString("RefDocAddDialog.RefDoc")), txtOrderNumber, this)) {
					return;
				}
				if (ClientUtil.isNullString(StringUtil.removeLastColon(BB2Translator.getString("RefDocAddDialog.Item")), txtItem, this)) {
					return;
				}

				String qtyString = txtQty.getText().trim();
				if (qtyString == null || qtyString.equals("")) {
					qtyString = "0";
				}
				// Joining and then splitting on dots rejects an order or item that itself holds a
				// dot, e.g. "S1.2" with item "3" gives three parts.
				String[] strs = (orderNumber + "." + item).split("\\.");
				if (strs.length != 2) {
					CommonUI.showMessage(this, GeneralUtil.getString("RefDocAddDialog.RefDocNotExist", orderNumber + "." + item));
					return;
				}
				if (!ClientUtil.isDoubleDigit(BB2Translator.getString("RefDocAddDialog.Qty"), txtQty, this)) {
					return;
				}
				BigDecimal qtyInput = new BigDecimal(ClientUtil.getStringNumber(qtyString));
				// The entered quantity may not exceed defaultQty unless this is a refdoc1 entry or
				// checks are off. With a default of 5, an input of 6 fails and 5 passes.
				if (!isRefDoc1 && needCheckQty && qtyInput.subtract(defaultQty).compareTo(BigDecimal.ZERO) > 0) {
					CommonUI.showMessage(this, GeneralUtil.getString("RefDocAddDialog.Qtycannotmorethan", ClientUtil.getNumberString(defaultQty)));
					return;
				}
				// check whether the order item is already known to the parent list, otherwise ask the server
				boolean isExsit = false;
				OrderPK pk = new OrderPK(strs[0], strs[1]);
				// The key is accepted if it matches any key the parent already lists, then the
				// parent's own key, ignoring case; only after both fail is the server asked.
				if (!parent.getOrderPKs().isEmpty()) {
					for (Iterator<OrderPK> iterator = parent.getOrderPKs().iterator(); iterator.hasNext();) {
						OrderPK thepk = iterator.next();
						isExsit = orderPKEqualsIgnoreCase(thepk, pk);
						if (isExsit) {
							break;
						}
					}
				}
				if (!isExsit) {
					if (orderPKEqualsIgnoreCase(parent.getOrderPK(), new OrderPK(strs[0], strs[1]))) {
						isExsit = true;
					} else {

						try {
							isExsit = PurchasingServerActionManager.getInstance().checkOrderItemExist(new OrderPK(strs[0], strs[1]));
						} catch (Exception e1) {
							// A failed lookup is shown and leaves isExsit false, so the not-exist
							// message follows.
							ClientUtil.showException(e1);
						}
					}
				}
				if (!isExsit) {
					CommonUI.showMessage(this, GeneralUtil.getString("RefDocAddDialog.RefDocNotExist", orderNumber + "." + item));
					return;
				}
				// for sales orders, the quantity may not exceed what is still unshipped
				if (orderNumber.startsWith("S") || orderNumber.startsWith("s")) {
					if (needCheckQty) {
						try {
							SalesOrderVO vo = SalesServerActionManager.getInstance().getSalesOrderById(orderNumber);
							for (Iterator<SalesOrderItemVO> iteratorItem = vo.getSalesOrderItems().iterator(); iteratorItem.hasNext();) {
								SalesOrderItemVO itemVO = iteratorItem.next();
								if (itemVO.getPk().getSalesOrderItemNumber().equals(item)) {
									BigDecimal qty = new BigDecimal(ClientUtil.getStringNumber(qtyString));
									BigDecimal controlQty = itemVO.getQuantityOrdered().subtract(itemVO.getQuantityShipped());
									if (controlQty.compareTo(qty) < 0) {
										CommonUI.showMessage(this, GeneralUtil.getString("RefDocAddDialog.theqtycantbiggerthan", new String[]{orderNumber + "." + item,ClientUtil.getNumberString(controlQty)}));
										txtQty.setText(ClientUtil.getNumberString(controlQty));
										return;
									}
									break;
								}
							}
						} catch (ServerActionException e) {
							// A permission failure is not reported; the check is skipped and
							// processing goes on.
							if(!isPermissionException(e))
							{
								ClientUtil.showException(e);
								return;
							}
						}
					}
				}
				// for sales orders, the referenced item must be for the same part
				if (orderNumber.startsWith("S") || orderNumber.startsWith("s")) {
					// Runs even when needCheckQty is false and fetches the sales order a second
					// time.
					try {
						SalesOrderVO vo = SalesServerActionManager.getInstance().getSalesOrderById(orderNumber);
						for (Iterator<SalesOrderItemVO> iteratorItem = vo.getSalesOrderItems().iterator(); iteratorItem.hasNext();) {
							SalesOrderItemVO itemVO = iteratorItem.next();
							if (itemVO.getPk().getSalesOrderItemNumber().equals(item)) {
								// A null parent part key or the part number NA skips the
								// comparison; otherwise part number and type must both match.
								if (parent.pk != null && !parent.pk.getPartNumber().equals("NA") && !parent.pk.equals(new PartPK(itemVO.getPartNumber(), itemVO.getPartType()))) {
									CommonUI.showMessage(this, GeneralUtil.getString("RefDocAddDialog.ThePartisnotthesame", new String[] { parent.pk.getPartNumber() + "."
											+ parent.pk.getPartType(), orderNumber + "." + item, itemVO.getPartNumber() + "." + itemVO.getPartType() }));
									return;
								} else {
									break;
								}
							}
						}
					} catch (ServerActionException e) {
						if(!isPermissionException(e))
						{
							ClientUtil.showException(e);
							return;
						}
					}
				}
				// Stores the order number as typed, not upper-cased, joined to the item with a
				// dot.
				refdocString = orderNumber + "." + item;
				this.qty = new BigDecimal(ClientUtil.getStringNumber(qtyString));
			}
			dispose();
		}
	}
	// walks up to five levels of causes looking for an authorization failure
	private boolean isPermissionException(Throwable e)
	{
		// Prints the trace, then follows getCause from e through at most five further causes to
		// the first InvokeException. Only one whose reason text is AUTHORIZATION_REQUIRED, in any
		// case, counts; an InvokeException nested six causes deep is not found.
		e.printStackTrace();
		int i=0;
		while(e != null && !(e instanceof InvokeException))
		{
			Throwable thet=e.getCause();
			e=thet;
			i++;
			if(i==5)
			{
				break;
			}
		}
		if(e instanceof InvokeException)
		{
			InvokeException invokeEx=(InvokeException)e;
			if(invokeEx.getReason().getReason().equalsIgnoreCase("AUTHORIZATION_REQUIRED"))
			{
				return true;
			}else
			{
				return false;
			}
		}	
		return false;
	}
	public String getRefDocString() {
		return refdocString;
	}

	public BigDecimal getQty() {
		return qty;
	}

	/**
	 * Compares both order and item number ignoring case, so "s100"/"A" equals "S100"/"a".
	 */
	public boolean orderPKEqualsIgnoreCase(OrderPK pk1, OrderPK pk2) {
		return pk1.getOrderNumber().equalsIgnoreCase(pk2.getOrderNumber()) && pk1.getItemNumber().equalsIgnoreCase(pk2.getItemNumber());
	}

	/**
	 * Returns the field text as it is now, untrimmed, which after a cancel may differ from
	 * getRefDocString.
	 */
	public String getItem() {

		return txtItem.getText();
	}

	public String getOrderNumber() {
		
		return txtOrderNumber.getText();
	}
}
