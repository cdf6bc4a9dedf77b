/*
 * Wizard step for the items of a purchase order, showing a PurchaseOrderItemsTable above a totals
 * pane. A TotalCalculate attached in the constructor recomputes sub total, tax and grand total
 * from the rows and pushes them into the pane. Adding a part asks the purchasing server to create
 * an item with the table's next item number, then opens UpdatePurchaseOrderItemUI in add mode.
 * Edit opens that editor on the selected row, and Remove deletes the selected rows after
 * confirmation. Table changes reach the order only in beforeLeave, which replaces its item set
 * with the table's rows.
 */
package bb.gui.pur.po;

import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.TotalNumbersPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.AddPartItemPane;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DefaultUIUpdateItemPane;
import bb.gui.swing.ItemTotalObject;
import bb.gui.swing.TotalCalculate;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashSet;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * Item step of the purchase order update wizard: the item table with its totals, adding a part
 * (which opens the item editor in add mode), editing and removing the selected rows. The rows
 * are written back to the order when the step is left.
 */
public class UWPurchaseOrderItemPane extends DefaultUIUpdateItemPane {
	JPanel mainPane = new JPanel(new BorderLayout());
	JTabbedPane tab = new JTabbedPane();
	JPanel tablePane = new JPanel(new BorderLayout(0, 2));
	JPanel southPane = new JPanel(new BorderLayout(5, 0));
	JPanel operationPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
	JButton btnEdit = new BB2UIButton();
	JButton btnRemove = new BB2UIButton();
	TotalNumbersPane numberPane = new TotalNumbersPane(true, false, false, 1);
	PurchaseOrderItemsTable table = new PurchaseOrderItemsTable(1, true);
	PurchaseOrderVO vo = null;

	/** Finishing from this step is allowed only when it is not followed by required steps. */
	boolean finishable = true;

	/** The description step that follows this one in the ordinary wizard; may be null. */
	UWPurchaseOrderDescriptionPane descriptionPane = null;

	String title = PurchasingUtil.getString("UWPurchaseOrderItemPane.ReturnText");

	/**
	 * Message key that getDescription formats with the order number.
	 */
	String descriptionKey = "UWPurchaseOrderItemPane.HeaderDescriptionMessage";

	public UWPurchaseOrderItemPane(PurchaseOrderVO vo, boolean finishable) {
		// Used when no description step is linked.
		this(vo, finishable, null);
	}

	public UWPurchaseOrderItemPane(PurchaseOrderVO vo, boolean finishable,
			UWPurchaseOrderDescriptionPane descriptionPane) {
		super();
		this.vo = vo;
		this.finishable = finishable;
		this.descriptionPane = descriptionPane;
		init();
		if (vo != null) {
			// Before any recalculation the stored total is shown through toString, so 12.5
			// displays as "12.5". The values from TotalCalculate are two-digit strings such as
			// "12.50". A null total shows "0.00".
			numberPane.setGrantTotal(vo.getGrantTotal() == null ? "0.00" : vo.getGrantTotal().toString());
			table.installTableData(vo.getPurchaseOrderItem());
			// The reference is not kept; it is created only for its doSetTotal callback.
			new TotalCalculate(table, "PO") {
				public void doSetTotal(ItemTotalObject total) {
					numberPane.setGrantTotal(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()));
					numberPane.setTax(ClientUtil.getNumberStringWithTwoDigits(total.getTaxTotal()));
					numberPane.setSubTotal(ClientUtil.getNumberStringWithTwoDigits(total.getSubTotal()));
					// Called after the three setters, so it works on the freshly set totals.
					numberPane.reCalculateFreight();
				}

				public String getPricePerUnitProperty() {
					// Tells TotalCalculate to read each row's unit price from costPerUnit.
					return "costPerUnit";
				}
			};
		}
	}

	private void init() {
		setLayout(new BorderLayout(0, 10));
		btnEdit.setText(PurchasingUtil.getString("UWPurchaseOrderItemPane.Edit"));
		btnRemove.setText(PurchasingUtil.getString("UWPurchaseOrderItemPane.Remove"));
		btnEdit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editSelectedItem();
			}
		});
		btnRemove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				removeSelectedItems();
			}
		});
		JPanel addPartItem = new AddPartItemPane(this) {
			public void operationAfterCheck() throws Exception {
				// The item number comes from the table's pk.purchaseOrderItemNumber column, so a
				// new row follows the existing ones; the part and quantity come from the add-part
				// fields.
				PurchaseOrderItemVO item = PurchasingServerActionManager.getInstance()
						.initPurchaseOrderItemForPart(vo.getPurchaseOrderNumber(),
								table.getNextItemNumber("pk.purchaseOrderItemNumber", 3),
								getPartPK(), getQuantity());
				// When the server returns null, nothing opens and the table is unchanged.
				if (item != null) {
					// The editor opened in add mode appends the item on OK.
					AbstractMainUI.getInstance().showTab(new UpdatePurchaseOrderItemUI(item,
							vo.getCurrency(), UWPurchaseOrderItemPane.this, true, isPO()));
				}
			}
		};
		add(mainPane, BorderLayout.CENTER);
		add(addPartItem, BorderLayout.SOUTH);
		mainPane.add(tab, BorderLayout.CENTER);
		tab.add(tablePane, PurchasingUtil.getString("UWPurchaseOrderItemPane.Items"));
		tablePane.add(new JScrollPane(table), BorderLayout.CENTER);
		tablePane.add(southPane, BorderLayout.SOUTH);
		operationPane.add(btnEdit, null);
		operationPane.add(btnRemove, null);
		southPane.add(numberPane, BorderLayout.CENTER);
		southPane.add(operationPane, BorderLayout.EAST);
		table.setUpdateButton(btnEdit);
		table.setDeleteButton(btnRemove);
	}

	/** Manufacturing orders (number starting with MP) are checked on the manufacturing server. */
	private boolean isPO() {
		// A null vo counts as an ordinary order. The check ignores case, so "mp0001" and "MP0001"
		// both return false.
		return vo == null || !vo.getPurchaseOrderNumber().toUpperCase().startsWith("MP");
	}

	private void editSelectedItem() {
		// Only a single selected row is edited, even if several rows are selected.
		PurchaseOrderItemVO item = (PurchaseOrderItemVO) table.getSelectedObject();
		if (item == null) {
			CommonUI.showMessage(this, PurchasingUtil.getString("UWPurchaseOrderItemPane.Selectarowfirst"));
			return;
		}
		AbstractMainUI.getInstance().showTab(new UpdatePurchaseOrderItemUI(item, vo.getCurrency(),
				this, false, isPO()));
	}

	private void removeSelectedItems() {
		List result = table.getDataBox().getSelectionModel().getAllSelectedElement();
		// An empty selection returns silently, unlike edit, which shows a message.
		if (result == null || result.isEmpty()) {
			return;
		}
		int option = CommonUI.showWarningConfirm(this,
				PurchasingUtil.getString("UWPurchaseOrderItemPane.Selecteditemswillberemovedareyousure"),
				JOptionPane.YES_NO_OPTION);
		if (option == JOptionPane.YES_OPTION) {
			// Removes rows from the table model only; the order's item set changes in beforeLeave.
			table.getTableModel().removeSelectedRows();
		}
	}

	public void afterActive() {
	}

	public String getDescription() {
		// Needs a non-null vo for the order number.
		return PurchasingUtil.getString(descriptionKey, vo.getPurchaseOrderNumber());
	}

	public void setDescriptionKey(String key) {
		descriptionKey = key;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void doHelp() {
	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return finishable;
	}

	/**
	 * Leaving is blocked while the totals pane holds invalid input; otherwise the rows are copied
	 * back to the order.
	 */
	public boolean beforeLeave() {
		ClientUtil.trimWindowTextFields(this);
		if (vo != null) {
			// Invalid total input blocks leaving, and the rows are not copied.
			if (!numberPane.checkInput()) {
				return false;
			}
			// The new LinkedHashSet keeps the table's row order and drops rows that are equal to
			// one already added. When vo is null, leaving is allowed without checking the totals.
			vo.setPurchaseOrderItem(new LinkedHashSet<PurchaseOrderItemVO>(table.getAllObject()));
		}
		return true;
	}
}
