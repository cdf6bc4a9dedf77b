/*
 * Shows the items of one receiver in a table with running totals, and lets the user edit, remove
 * or split rows, or jump to the purchase order to receive more items. The constructor builds the
 * widgets and then fills the PO number, totals and table from the ReceiverVO it is given. Totals
 * are recomputed from the table by a TotalCalculate bound to the costPerUnit and quantityReceived
 * properties. Splitting adds a new node to the table's data box. beforeLeave copies freight and
 * the table rows back into the VO, and addAction runs the beforeLeave of this pane and its three
 * sibling panes before saving the receiver and opening the purchase order receiving tab.
 */
package bb.gui.ware.receiving;

import bb.common.ReceiverItemPK;
import bb.common.ReceiverItemVO;
import bb.common.ReceiverVO;
import bb.common.ReceivingResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.TotalNumbersPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.ItemTotalObject;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.TotalCalculate;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUI;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;

public class UWReceiverItemPane extends JPanel implements UpdateStep {
	BorderLayout layout = new BorderLayout();

	JPanel mainPane = new JPanel();

	JTabbedPane tab = new JTabbedPane();

	BorderLayout borderLayout1 = new BorderLayout();

	JPanel tablePane = new JPanel();

	BorderLayout borderLayout2 = new BorderLayout();

	JScrollPane scroll = new JScrollPane();

	/**
	 * Rows are BB2Node elements whose user objects are ReceiverItemVO instances; the selection,
	 * split and getSplitItem code all read items this way.
	 */
	ReceiverItemTable table = new ReceiverItemTable(true);

	BorderLayout borderLayout3 = new BorderLayout();

	BorderLayout borderLayout4 = new BorderLayout();

	JPanel southPane = new JPanel();

	BorderLayout borderLayout6 = new BorderLayout();

	TotalNumbersPane numberPane = new TotalNumbersPane(true, false, 0);

	GridLayout gridLayout1 = new GridLayout();

	BB2UIButton btnAdd = new BB2UIButton(StringUtil.removeLastColon(WareHouseUtil.getString("UWReceiverItemPane.2GoToPO")),
			null);

	DisplayTextField txtPONumber = new DisplayTextField();

	/**
	 * Receiver record being edited; when it is null no data is loaded and beforeLeave writes
	 * nothing back.
	 */
	ReceiverVO vo = null;

	/**
	 * The overview, general and description panes are held only so addAction can run their
	 * beforeLeave before saving.
	 */
	UWReceiverOverviewPane overviewPane;

	UWReceiverGeneralPane generalPane;

	UWReceiverDescriptionPane desPane;

	BB2UIButton btnSplitItem = new BB2UIButton();

	public UWReceiverItemPane(ReceiverVO vo, UWReceiverOverviewPane overviewPane, UWReceiverGeneralPane generalPane,
			UWReceiverDescriptionPane desPane) {
		// init runs first so the widgets exist before they are filled. Null totals are shown as
		// 0.000, and discount is not filled here; only the totals calculator sets it.
		init();
		this.vo = vo;
		this.overviewPane = overviewPane;
		this.generalPane = generalPane;
		this.desPane = desPane;
		if (vo != null) {
			txtPONumber.setText(vo.getPurchaseOrderNumber());
			numberPane.setSubTotal(vo.getSubTotal() == null ? "0.000" : vo.getSubTotal().toString());
			numberPane.setTax(vo.getTotalTax() == null ? "0.000" : vo.getTotalTax().toString());
			numberPane.setFreight(vo.getTotalFreight() == null ? "0.000" : vo.getTotalFreight().toString());
			numberPane.setGrantTotal(vo.getGrantTotal() == null ? "0.000" : vo.getGrantTotal().toString());
			table.installTableData(vo.getReceiverItem());
		}
	}

	private void init() {
		this.setLayout(layout);
		mainPane.setLayout(borderLayout1);
		tablePane.setLayout(borderLayout2);
		this.layout.setVgap(10);
		southPane.setLayout(borderLayout6);
		JButton btnEdit = new BB2UIButton(IconStore.UPDATE_ICON);
		JButton btnRemove = new BB2UIButton(IconStore.DELETE_ICON);
		btnEdit.setText(WareHouseUtil.getString("UWReceiverItemPane.Edit")); //$NON-NLS-1$

		btnEdit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnEdit_actionPerformed(e);
			}
		});
		btnRemove.setText(WareHouseUtil.getString("UWReceiverItemPane.Remove")); //$NON-NLS-1$

		btnRemove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnRemove_actionPerformed(e);
			}
		});
		btnSplitItem.setText(WareHouseUtil.getString("UWReceiverItemPane.SplitItem"));
		btnSplitItem.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				splitItem();
			}
		});

		JPanel operationPane = new JPanel();
		operationPane.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		operationPane.add(btnEdit, null);
		operationPane.add(btnRemove, null);
		operationPane.add(btnSplitItem, null);
		borderLayout6.setHgap(5);
		numberPane.setLayout(gridLayout1);
		gridLayout1.setColumns(4);
		gridLayout1.setHgap(10);
		numberPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.add(mainPane, BorderLayout.CENTER);
		mainPane.add(tab, BorderLayout.CENTER);
		this.tab.add(tablePane, WareHouseUtil.getString("UWReceiverItemPane.Items")); //$NON-NLS-1$

		tablePane.add(scroll, BorderLayout.CENTER);
		tablePane.add(southPane, BorderLayout.SOUTH);
		scroll.getViewport().add(table, null);
		southPane.add(numberPane, BorderLayout.CENTER);

		southPane.add(operationPane, BorderLayout.EAST);

		JPanel addPane = new JPanel(new GridLayout(1, 2, 10, 0));
		this.add(addPane, BorderLayout.SOUTH);
		double[] size = { -2.0, -1.0, -2.0 };
		double[] rows = { -2.0 };
		JPanel addSOPane = new JPanel(new TableLayoutEx(size, rows, 5, 5));
		addSOPane.setBorder(
				ClientUtil.createTitleBorder(WareHouseUtil.getString("UWReceiverItemPane.2AddItemsfromPO"), new Insets(0, 0, 0, 0)));
		addSOPane.add(new JLabel(WareHouseUtil.getString("UWReceiverItemPane.2GoToPO")), "0,0");
		addSOPane.add(txtPONumber, "1,0");
		addSOPane.add(btnAdd, "2,0");
		addPane.add(addSOPane, null);
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addAction();
			}
		});

		table.setUpdateButton(btnEdit);
		table.setDeleteButton(btnRemove);
		// Split starts disabled. The listener below enables it only when exactly one row is
		// selected, that row is not CLOSED and its account payable number is null or empty; a
		// CLOSED row, or one carrying an AP number, keeps it off.
		btnSplitItem.setEnabled(false);
		table.getDataBox().getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {
			public void selectionChanged(DataBoxSelectionEvent event) {
				if (table.getSelectedRowCount() != 1) {
					btnSplitItem.setEnabled(false);
				} else {
					BB2Node node = (BB2Node) table.getDataBox().getSelectionModel().lastElement();
					if (node != null) {
						ReceiverItemVO item = (ReceiverItemVO) node.getUserObject();

						if ("CLOSED".equalsIgnoreCase(item.getStatus())) {
							btnSplitItem.setEnabled(false);
						} else if (item.getAccountPayableNumber() == null || item.getAccountPayableNumber().isEmpty()) {
							btnSplitItem.setEnabled(true);
						} else {
							btnSplitItem.setEnabled(false);
						}

					}
				}
			}
		});
		// The calculator is created only for its effect: it recomputes totals from each row's
		// costPerUnit and quantityReceived and pushes them into numberPane. Freight is not taken
		// from the total object but recalculated by the pane itself.
		new TotalCalculate(table, "R") {

			@Override
			public void doSetTotal(ItemTotalObject total) {
				numberPane.setSubTotal(total.getSubTotal().toString());
				numberPane.setDiscount(total.getDiscount().toString());
				numberPane.setGrantTotal(total.getGrandTotal().toString());
				numberPane.setTax(total.getTaxTotal().toString());
				numberPane.reCalculateFreight();
			}

			@Override
			public String getPricePerUnitProperty() {
				return "costPerUnit";
			}

			@Override
			public String getQuantityOrdered() {
				return "quantityReceived";
			}
		};
	}

	private void splitItem() {
		if (table.getSelectedRowCount() < 0) {
			return;
		}
		// Uses the last selected node, the same one the selection listener examines. The CLOSED
		// and account payable checks repeat the listener's rule, so an ineligible row is never
		// split.
		BB2Node node = (BB2Node) table.getDataBox().getSelectionModel().lastElement();
		ReceiverItemVO item = (ReceiverItemVO) node.getUserObject();
		if ("CLOSED".equalsIgnoreCase(item.getStatus())) {
			return;
		}
		if (!(item.getAccountPayableNumber() == null || item.getAccountPayableNumber().isEmpty())) {
			return;
		}
		BigDecimal qtyrec = item.getQuantityReceived();
		// The prompt names the current received quantity as the upper limit and offers 0 as the
		// default input.
		String qtyStr = CommonUI.getInputText(this, WareHouseUtil.getString("UWReceiverItemPane.InputSplitItemQtyRecCantbebiggerthan", qtyrec + ""), "0");
		BigDecimal qty = ClientUtil.getStringBigDeciaml(qtyStr);
		if (qtyStr == null) {
			return;
		}
		// Accepted quantities are nonzero and strictly below the received quantity: with 10
		// received, 4 is accepted but 0, 10 and 12 are rejected.
		if (qtyStr.isEmpty() || !ClientUtil.isDoubleDigit(qtyStr, false) || qty.compareTo(qtyrec) >= 0 || qty.compareTo(BigDecimal.ZERO) == 0) {
			CommonUI.showMessage(this, GeneralUtil.getString("General.InvalidInput"));
			return;
		}
		String itemNumber = item.getPk().getReceiverItemNumber();
		ReceiverItemVO newItem = new ReceiverItemVO();
		ClientUtil.copyVO(item, newItem);
		// The pre-split quantity is captured before the subtraction because the helpers below
		// receive both the split quantity and this total. Splitting 4 from 10 leaves the original
		// row at 6 and the new row at 4.
		BigDecimal oldQty = item.getQuantityReceived();
		item.setQuantityReceived(item.getQuantityReceived().subtract(qty));
		newItem.setQuantityReceived(qty);
		// The copy gets its own empty maps, which the helpers fill from the original item's maps.
		newItem.setLocations(new HashMap<>());
		newItem.setTrackings(new HashMap<>());
		ClientUtil.splitMapDataByRate(item.getLocations(), newItem.getLocations(), qty, oldQty);
		ClientUtil.splitMapDataByRate(item.getTrackings(), newItem.getTrackings(), qty, oldQty);
		BB2Node newNode = new BB2Node();
		newNode.setUserObject(newItem);
		// A fresh key is built after the copy, so the new row keeps the receiver number but gets a
		// lettered item number of its own.
		newItem.setPk(new ReceiverItemPK());
		newItem.getPk().setReceiverNumber(item.getPk().getReceiverNumber());
		newItem.getPk().setReceiverItemNumber(getSplitItem(itemNumber));

		// The new node becomes an extra row, and the original node is refreshed to show its
		// reduced quantity.
		table.getDataBox().addElement(newNode);
		node.updateUI();
	}

	// Builds the item number for a split part: base number plus "_" and the next free letter.
	private String getSplitItem(String itemNumber) {
		// The suffix is cut at the first underscore, so splitting 3_B again picks its letter for
		// base 3.
		if (itemNumber.contains("_")) {
			itemNumber = itemNumber.substring(0, itemNumber.indexOf("_"));
		}
		// Every row is scanned, and c ends at one past the highest letter already used after
		// base_, starting from A. With 3_A and 3_B present the result is 3_C; with neither it is
		// 3_A.
		Iterator it = table.getDataBox().getAllElementsReverse().iterator();
		char c = 'A';
		while (it.hasNext()) {
			BB2Node node = (BB2Node) it.next();
			ReceiverItemVO item = (ReceiverItemVO) node.getUserObject();
			String itemNum = item.getPk().getReceiverItemNumber();
			// The test matches the base number followed by "_", so a base of "1" does not count
			// "12_C" toward the letter chosen for "1".
			if (itemNum.startsWith(itemNumber + "_")) {
				char ch = itemNum.charAt((itemNum.indexOf("_") + 1));
				ch++;
				if (ch > c) {
					c = ch;
				}
			}

		}
		return itemNumber + "_" + c;
	}

	void btnRemove_actionPerformed(ActionEvent e) {
		table.getTableModel().removeSelectedRows();
	}

	void btnEdit_actionPerformed(ActionEvent e) {
		// Returns without action when no row is selected. Otherwise the selected item and this
		// pane are passed to a new edit tab.
		if (table.getSelectedRow() < 0) {
			return;
		}
		ReceiverItemVO item = (ReceiverItemVO) table.getSelectedObject();
		AbstractMainUI.getInstance().showTab(new UpdateReceiverItemUI(item, this));

	}

	private void addAction() {
		// The && chain stops at the first pane whose check fails, so nothing is saved unless every
		// step has validated and copied its fields into vo. The receiver is stored before the
		// receiving result is fetched for its PO number, and a null result only shows the no-data
		// message, leaving this window open.
		if (overviewPane.beforeLeave() && generalPane.beforeLeave() && beforeLeave() && desPane.beforeLeave()) {
			try {
				WarehouseServerActionManager.getInstance().updateReceiver(this.vo);
				ReceivingResult result = WarehouseServerActionManager.getInstance().getPurchaseOrderReceivingResult(
						vo.getPurchaseOrderNumber());
				if (result != null) {
					PurchaseOrderReceiveUI ui = new PurchaseOrderReceiveUI();
					ui.setVO(result);

					ui.setReceiverNumber(vo.getReceiverNumber());
					AbstractMainUI.getInstance().showTab(ui);
					// Once the receiving tab is shown, the window holding this pane is disposed;
					// an UpdateUI is first marked as closed normally.
					ClientUI updateUi = ClientUtil.getClientUIForComponent(this);
					if (updateUi != null) {
						if (updateUi instanceof UpdateUI) {
							((UpdateUI) updateUi).setNormalClose(true);
						}
						updateUi.dispose();
					}
				} else {
					CommonUI.showNoData(this);
				}
			} catch (ServerActionException e) {
				ClientUtil.showException(this, e);
			}
		}
	}

	@Override
	public void afterActive() {
	}

	@Override
	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		return WareHouseUtil.getString("UWReceiverItemPane.Description", vo.getReceiverNumber());
	}

	public String getTitle() {
		return WareHouseUtil.getString("UWReceiverItemPane.ReturnText");
	}

	@Override
	public void doHelp() {
	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Override
	public boolean isFinishable() {
		return true;
	}

	@Override
	public boolean beforeLeave() {
		// Text fields are trimmed before validation. If numberPane's input check fails, the user
		// stays on this step and vo is left unchanged. Only freight and the item list are written
		// back here.
		ClientUtil.trimWindowTextFields(this);
		if (vo != null) {
			if (!numberPane.checkInput()) {
				return false;
			}
			vo.setTotalFreight(numberPane.getFreight());
			vo.setReceiverItem(table.getAllObject());
		}
		return true;
	}

}
