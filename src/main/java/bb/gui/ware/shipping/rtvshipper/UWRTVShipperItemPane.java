/*
 * Lists the items of a return-to-vendor shipper in a table, shows its payable totals, and lets the
 * user edit, remove or split items before the changes go back into the shipper. The constructor
 * builds the layout through init, then fills the number pane with two-digit totals and loads the
 * shipper's items into the table. A selection listener on the table's data box enables the split
 * button only for a single selected item whose status is not CLOSED. splitItem then divides that
 * item's ship quantity between the item and a new row numbered by getSplitItem. beforeLeave checks
 * the number pane and writes the freight and the table's items back into the same shipper object.
 */
package bb.gui.ware.shipping.rtvshipper;

import bb.common.RtvShipperItemPK;
import bb.common.RtvShipperItemVO;
import bb.common.RtvShipperVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.TotalNumbersPane;
import bb.gui.sales.AddBomItemPane;
import bb.gui.sales.AddPartItemPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.shipping.RTVShipperItemTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;

public class UWRTVShipperItemPane extends JPanel implements UpdateStep {
	BorderLayout layout = new BorderLayout();

	JPanel mainPane = new JPanel();
	JPanel addPane = new JPanel();
	JTabbedPane tab = new JTabbedPane();
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel tablePane = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane scroll = new JScrollPane();
	RTVShipperItemTable table = new RTVShipperItemTable(false);
	GridLayout addPaneLayout = new GridLayout();
	JPanel addPartItem = null;
	/**
	 * The BOM and part add panes are given empty operationAfterCheck overrides, so their
	 * post-check step does nothing here.
	 */
	JPanel addBomItem = new AddBomItemPane(this) {
		public void operationAfterCheck() throws Exception {
		}
	};
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	RtvShipperVO vo = null;
	JPanel southPane = new JPanel();
	BorderLayout borderLayout6 = new BorderLayout();
	FlowLayout flowLayout1 = new FlowLayout();
	JButton btnEdit = new BB2UIButton(IconStore.UPDATE_ICON);

	JButton btnRemove = new BB2UIButton(IconStore.DELETE_ICON);

	JPanel operationPane = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));

	TotalNumbersPane numberPane = new TotalNumbersPane(true, false, 0);
	GridLayout gridLayout1 = new GridLayout();
	BB2UIButton btnSplitItem = new BB2UIButton();

	public UWRTVShipperItemPane(RtvShipperVO vo) {
		init();
		this.vo = vo;
		if (vo != null) {
			// Each total is formatted with two decimal digits for display, and only freight is
			// read back later.
			numberPane.setSubTotal(ClientUtil.getNumberStringWithTwoDigits(vo.getApSub()));
			numberPane.setTax(ClientUtil.getNumberStringWithTwoDigits(vo.getApTax()));
			numberPane.setFreight(ClientUtil.getNumberStringWithTwoDigits(vo.getApFreight()));
			numberPane.setGrantTotal(ClientUtil.getNumberStringWithTwoDigits(vo.getApTotal()));
			table.installTableData(vo.getRtvShipperItems());
		}
	}

	private void init() {
		setLayout(layout);
		mainPane.setLayout(borderLayout1);
		tablePane.setLayout(borderLayout2);
		addPane.setLayout(addPaneLayout);
		addPaneLayout.setColumns(2);
		addPaneLayout.setHgap(10);
		layout.setVgap(10);
		scroll.setPreferredSize(new Dimension(600, 300));
		southPane.setLayout(borderLayout6);
		btnEdit.setText(WareHouseUtil.getString("UWShipperItemPane.Edit"));
		btnEdit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnEdit_actionPerformed(e);
			}
		});
		btnRemove.setText(WareHouseUtil.getString("UWShipperItemPane.Remove"));
		btnRemove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnRemove_actionPerformed(e);
			}
		});
		btnSplitItem.setText(WareHouseUtil.getString("UWReceiverItemPane.SplitItem"));
		btnSplitItem.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				splitItem();
			}
		});

		borderLayout6.setHgap(5);
		numberPane.setLayout(gridLayout1);
		gridLayout1.setColumns(4);
		gridLayout1.setHgap(10);
		numberPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		add(mainPane, BorderLayout.CENTER);
		addPartItem = new AddPartItemPane(this){
			@Override
			public void operationAfterCheck() throws Exception {				
			}
		};
		addPane.add(addPartItem, null);
		addPane.add(addBomItem, null);
		mainPane.add(tab, BorderLayout.CENTER);
		tab.add(tablePane, WareHouseUtil.getString("UWShipperItemPane.Items"));
		tablePane.add(scroll, BorderLayout.CENTER);
		tablePane.add(southPane, BorderLayout.SOUTH);
		scroll.getViewport().add(table, null);
		operationPane.add(btnEdit, null);
		operationPane.add(btnRemove, null);
		operationPane.add(btnSplitItem, null);
		southPane.add(numberPane, BorderLayout.CENTER);
		southPane.add(operationPane, BorderLayout.EAST);
		// The table is given the edit and remove buttons, while the split button is controlled by
		// the selection listener below.
		table.setUpdateButton(btnEdit);
		table.setDeleteButton(btnRemove);
		// Splitting stays disabled until the listener sees exactly one selected row.
		btnSplitItem.setEnabled(false);
		table.getDataBox().getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {

			public void selectionChanged(DataBoxSelectionEvent event) {
				// With zero or several selected rows splitting is disabled. With exactly one, the
				// last selected node decides.
				if (table.getSelectedRowCount() != 1) {
					btnSplitItem.setEnabled(false);
				} else {
					BB2Node node = (BB2Node) table.getDataBox().getSelectionModel().lastElement();
					if (node != null) {
						RtvShipperItemVO item = (RtvShipperItemVO) node.getUserObject();
						// Closed items cannot be split. The comparison ignores case, so any
						// capitalization of CLOSED disables the button.
						if ("CLOSED".equalsIgnoreCase(item.getStatus())) {
							btnSplitItem.setEnabled(false);
						} else {
							btnSplitItem.setEnabled(true);
						}
					}
				}
			}
		});
	}

	/**
	 * split one rtv shipper item into 2 rtv shipper item
	 */
	private void splitItem() {
		// The split button is only enabled for one non-closed selection, and the item status is
		// checked again below.
		if (table.getSelectedRowCount() < 0) {
			return;
		}
		BB2Node node = (BB2Node) table.getDataBox().getSelectionModel().lastElement();
		RtvShipperItemVO item = (RtvShipperItemVO) node.getUserObject();
		if ("CLOSED".equalsIgnoreCase(item.getStatus())) {
			return;
		}
		BigDecimal qtyShip = item.getQtyShip();
		// The prompt shows the current ship quantity as the upper bound and offers 0 as the
		// default answer.
		String qtyStr = CommonUI.getInputText(this, WareHouseUtil.getString("UWReceiverItemPane.InputSplitItemQtyShipCantbebiggerthan", qtyShip + ""), "0");
		BigDecimal qty = ClientUtil.getStringBigDeciaml(qtyStr);
		// A null answer ends the split without changing anything.
		if (qtyStr == null) {
			return;
		}
		// The input must be numeric, non-zero and below the shipped quantity. With qtyShip 10, the
		// inputs 10, 12 and 0 are rejected, while 4 is accepted.
		if (qtyStr.isEmpty() || !ClientUtil.isDoubleDigit(qtyStr, false) || qty.compareTo(qtyShip) >= 0 || qty.compareTo(BigDecimal.ZERO) == 0) {
			CommonUI.showMessage(this, GeneralUtil.getString("General.InvalidInput"));
			return;
		}

		String itemNumber = item.getPk().getRtvShipperItemNumber();

		RtvShipperItemVO newItem = new RtvShipperItemVO();
		// copyVO runs before the subtraction, and the new item's quantity is then set explicitly.
		// With qtyShip 10 and input 4, the original keeps 6 and the new item gets 4.
		ClientUtil.copyVO(item, newItem);
		item.setQtyShip(item.getQtyShip().subtract(qty));
		newItem.setQtyShip(qty);
		BB2Node newNode = new BB2Node();
		newNode.setUserObject(newItem);

		// A new key replaces the one the copy received. It keeps the shipper number and takes a
		// new split item number.
		newItem.setPk(new RtvShipperItemPK());
		newItem.getPk().setRtvShipperNumber(item.getPk().getRtvShipperNumber());
		// getSplitItem runs before the new node is added, so its scan sees only the rows that
		// already exist.
		newItem.getPk().setRtvShipperItemNumber(getSplitItem(itemNumber));

		table.getDataBox().addElement(newNode);
		// The original node is redrawn because its quantity has just been reduced.
		node.updateUI();
	}

	/**
	 * Builds the next split item number: the base number plus "_" and the
	 * letter following the highest suffix already used for that base.
	 */
	private String getSplitItem(String itemNumber) {
		// Splitting an already split item such as 3_A starts again from its base 3, so every split
		// of one item shares one base.
		if (itemNumber.contains("_")) {
			itemNumber = itemNumber.substring(0, itemNumber.indexOf("_"));
		}

		Iterator it = table.getDataBox().getAllElementsReverse().iterator();
		// c starts at A, so the first split of a base gets the suffix A.
		char c = 'A';
		while (it.hasNext()) {
			BB2Node node = (BB2Node) it.next();
			RtvShipperItemVO item = (RtvShipperItemVO) node.getUserObject();
			String itemNum = item.getPk().getRtvShipperItemNumber();
			// The base must be followed by "_", so base "1" does not count items such as "12_A".
			if (itemNum.startsWith(itemNumber + "_")) {
				// The letter after the first underscore is advanced by one, and the highest result
				// is kept. For items 3, 3_A and 3_B the letters become B and C, so the method
				// returns 3_C.
				char ch = itemNum.charAt(itemNum.indexOf("_") + 1);
				ch++;
				if (ch > c) {
					c = ch;
				}
			}
		}

		return itemNumber + "_" + c;
	}

	void btnRemove_actionPerformed(ActionEvent e) {
		table.deleteSelectedRow();
	}

	void btnEdit_actionPerformed(ActionEvent e) {
		if (table.getSelectedRow() < 0) {
			return;
		}
		// The edit screen receives the last selected node and this pane, and it opens as a tab of
		// the main window.
		ClientUI ui = new UpdateRTVShipperItemUI(table.getDataBox().getSelectionModel().lastElement(), this);
		AbstractMainUI.getInstance().showTab(ui);
	}

	public void afterActive() {
	}

	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		return WareHouseUtil.getString("UWShipperItemPane.Description", vo.getRtvShipperNumber());
	}

	public String getTitle() {
		return WareHouseUtil.getString("UWShipperItemPane.Title");
	}

	public void doHelp() {
	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}

	public boolean beforeLeave() {
		ClientUtil.trimWindowTextFields(this);
		if (vo != null) {
			// If the number pane's check fails, leaving is refused before vo is changed.
			if (!numberPane.checkInput()) {
				return false;
			}
			// Only freight is taken back from the number pane. Subtotal, tax and total are not
			// written.
			vo.setApFreight(numberPane.getFreight());
			// The shipper's item list is replaced by the table's current objects, which include
			// any rows added by splitItem.
			vo.setRtvShipperItems(table.getAllObject());
		}
		return true;
	}

}
