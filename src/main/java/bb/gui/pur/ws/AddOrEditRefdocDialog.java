/*
 * Adds a reference-document row to a worksheet table, or edits the quantity of one already there.
 * The constructor lays out order, item and quantity fields and picks add or edit mode from whether
 * a node was passed. The OK button runs addOrEdit, which first runs checkData. checkData checks
 * the input against the server data for the order item and against the part quantity on the owning
 * pane. Only when every check passes is the row appended or updated and the dialog closed.
 */
package bb.gui.pur.ws;

import bb.common.OrderPK;
import bb.common.PartPK;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddOrEditRefdocDialog extends JDialog {

	JTextField txtOrderNumber = new DisplayTextField();

	JTextField txtItemNumber = new DisplayTextField();

	NumberTextField txtQty = new NumberTextField();

	JPanel mainPane = new JPanel(new TableLayout());

	ButtonPane buttonPane = ButtonPaneFactory
			.createStandardEditWithoutCloseUIButtonPane();

	/**
	 * Null means add mode; otherwise it is the table row being edited, whose client properties are
	 * read here and written back in place.
	 */
	private BB2Node node = null;
	
	/**
	 * Set only when the parent is a WorkSheetRefdocPane; checkData reads its part key, item pane
	 * and table, and addOrEdit appends new rows to that table.
	 */
	private WorkSheetRefdocPane pane = null;

	public AddOrEditRefdocDialog(JComponent parent, BB2Node node) {
		super(ClientUtil.getWindowForComponent(parent));
		setLayout(new BorderLayout());
		this.node = node;
		if (parent instanceof WorkSheetRefdocPane){
			pane = (WorkSheetRefdocPane)parent;
		}
		mainPane.setBorder(ClientUtil.createEmptyBorder());
		add(mainPane);
		add(buttonPane, BorderLayout.SOUTH);
		// 参照文书编号
		mainPane.add(new JLabel(GeneralUtil
				.getString("RefDocAddDialog.RefDoc")));
		mainPane.add(txtOrderNumber);

		// 项目
		mainPane.add(new JLabel(GeneralUtil.getString("RefDocAddDialog.Item")));
		mainPane.add(txtItemNumber);

		// 数量
		mainPane.add(new JLabel(GeneralUtil.getString("RefDocAddDialog.Qty")));
		mainPane.add(txtQty);

		// Any exception from validation or a server call is caught and shown, and the dialog stays
		// open.
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {

					addOrEdit();
				} catch (Exception ex) {
					ClientUtil.showException(ex);
				}
			}
		});

		if (node == null) {
			setTitle(GeneralUtil.getString("RefDocAddDialog.InputRefdoc"));
			txtOrderNumber.setEditable(true);
			txtItemNumber.setEditable(true);
		} else {
			setTitle(GeneralUtil.getString("RefDocAddDialog.InputRefdoc"));
			txtOrderNumber.setEditable(false);
			txtItemNumber.setEditable(false);
			String orderNumber = (String) node
					.getClientProperty("orderNumber");
			Object qty = node.getClientProperty("qty");
			txtOrderNumber.setText(orderNumber);
			txtItemNumber.setText((String) node
					.getClientProperty("itemNumber"));
			txtQty.setText(qty.toString());
		}

		setSize(310, 160);
		ClientUtil.setupWindow(this);
	}

	/**
	 * Each failed rule shows its own message and returns false at once, in this order: required
	 * order and item, numeric quantity, order.item form, item existence, sales-order limits, then
	 * the worksheet total.
	 */
	private boolean checkData() throws Exception {
		if (ClientUtil.isNullString(StringUtil
				.removeLastColon(BB2Translator
						.getString("RefDocAddDialog.RefDoc")), txtOrderNumber,
				this))
			return false;
		if (ClientUtil.isNullString(StringUtil.removeLastColon(BB2Translator
				.getString("RefDocAddDialog.Item")), txtItemNumber, this))
			return false;
		if (!ClientUtil
				.isDoubleDigit(BB2Translator
						.getString("RefDocAddDialog.Qty"), txtQty, this))
			return false;

		String orderNumber = txtOrderNumber.getText();
		String itemNumber = txtItemNumber.getText();
		String qtyString = txtQty.getText();
		// 根据当前正确的采购订单项目判断
		String[] strs = (orderNumber + "." + itemNumber).split("\\.");
		if (strs.length != 2) {
			CommonUI.showMessage(this, GeneralUtil.getString(
					"RefDocAddDialog.RefDocNotExist", orderNumber + "."
							+ itemNumber));
			return false;
		}
		// Existence is checked only when adding; in edit mode the order and item fields cannot be
		// changed.
		if (node == null) {
			boolean isExsit = PurchasingServerActionManager.getInstance()
					.checkOrderItemExist(new OrderPK(strs[0], strs[1]));
			if (!isExsit) {
				CommonUI.showMessage(this, GeneralUtil.getString(
						"RefDocAddDialog.RefDocNotExist", orderNumber + "."
								+ itemNumber));
				return false;
			}
		}

		// 如果出现增加修改下面的参照文书，同样需要根据item表中的数字来判断是不是在允许的范围内。
		if (orderNumber.startsWith("S") || orderNumber.startsWith("s")) {
			SalesOrderVO vo = SalesServerActionManager.getInstance()
					.getSalesOrderById(orderNumber);
			Iterator<SalesOrderItemVO> it = vo.getSalesOrderItems().iterator();
			while (it.hasNext()) {
				SalesOrderItemVO itemVO = it.next();
				if (itemVO.getPk().getSalesOrderItemNumber().equals(itemNumber)) {
					// The part check is skipped when the pane has no part key or its part number
					// is "NA".
					if (pane.pk!=null && !pane.pk.getPartNumber().equals("NA") &&!pane.pk.equals(new PartPK(itemVO
							.getPartNumber(), itemVO.getPartType()))) {
						CommonUI
								.showMessage(
										this,
										GeneralUtil
												.getString(
														"RefDocAddDialog.ThePartisnotthesame",
														new String[] {
																pane.pk.getPartNumber()
																		+ "."
																		+ pane.pk
																				.getPartType(),
																orderNumber
																		+ "."
																		+ itemNumber,
																itemVO
																		.getPartNumber()
																		+ "."
																		+ itemVO
																				.getPartType() }));
						return false;
					}
					// 数量
					BigDecimal qty = new BigDecimal(ClientUtil
							.getStringNumber(qtyString));

					// The open quantity is ordered minus shipped; for example, with 10 ordered and
					// 4 shipped the limit is 6, so entering 7 is refused and the field is reset to
					// 6.
					BigDecimal controlQty = itemVO.getQuantityOrdered()
							.subtract(itemVO.getQuantityShipped());
					if (controlQty.compareTo(qty) < 0) {
						CommonUI
								.showMessage(
										this,
										GeneralUtil
												.getString(
														"RefDocAddDialog.theqtycantbiggerthan",
														new String[] {
																orderNumber
																		+ "."
																		+ itemNumber,
																ClientUtil
																		.getNumberString(controlQty) }));
						txtQty.setText(ClientUtil.getNumberString(controlQty));
						return false;
					}
				}
			}
		}

		// 判断所有记录累加后是否超过总量
		if (ClientUtil.isDoubleDigit(pane.itemPane.txtPartQuantity.getText(),
				false)) {
			BigDecimal partQty = ClientUtil.getStringBigDeciaml(ClientUtil
					.getStringNumber(pane.itemPane.txtPartQuantity.getText()));
			BigDecimal total = BigDecimal.ZERO;
			Iterator<BB2Node> it = pane.table.getDataBox().iterator();
			while (it.hasNext()) {
				BB2Node e = it.next();
				// The row being edited is skipped so that its old quantity is not counted together
				// with the new one; rows without a qty count as zero.
				if (e.equals(node))
					continue;
				BigDecimal qty = ClientUtil.getStringBigDeciaml(ClientUtil
						.getStringNumber(e
								.getClientProperty("qty") == null ? "0"
								: e.getClientProperty("qty")
										.toString()));
				total = total.add(qty);
			}
			total =total.add(ClientUtil.getStringBigDeciaml(ClientUtil.getStringNumber(txtQty.getText())));
			if (total.compareTo(partQty) > 0) {
				CommonUI.showMessage(this,PurchasingUtil.getString("AddOrEditRefdocDialog.TotalRefdocQtyisbiggerthan",partQty.toString()));
				return false;
			}
		}
		return true;

	}

	/**
	 * Stores the order number, item number and quantity (as a BigDecimal) either on a new node
	 * appended to the pane's table or on the edited node, which is then repainted.
	 */
	private void addOrEdit() throws Exception {
		if (checkData()) {
			if (node == null) {
				BB2Node newNode = new BB2Node();
				// 写入属性值
				newNode.putClientProperty("orderNumber", txtOrderNumber
						.getText());
				newNode.putClientProperty("itemNumber", txtItemNumber.getText());
				newNode.putClientProperty("qty", ClientUtil
						.getStringBigDeciaml(txtQty.getText()));

				if (pane != null) {
					pane.table.getDataBox().addElement(newNode);
				}
			} else {
				node.putClientProperty("orderNumber",
						txtOrderNumber.getText());
				node.putClientProperty("itemNumber", txtItemNumber.getText());
				node.putClientProperty("qty", ClientUtil
						.getStringBigDeciaml(txtQty.getText()));
				node.updateUI();
			}
			// The dialog is disposed only after the checks pass, so a refused entry keeps the
			// user's input on screen.
			dispose();
		}
	}

}
