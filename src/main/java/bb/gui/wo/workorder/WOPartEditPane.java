/*
 * Dialog for adding or editing one work order item inside the update wizard. setUIAddData asks the
 * server for a new item and seeds it; setUIEditData takes an existing item. Both first rebuild the
 * general pane for the order's status, then fill it and the part table. When the user confirms,
 * doChick checks the fields with isCanLeave, and getItemFromUI copies them into the same item
 * object. That item is then added to the father table or written into the edited row's element.
 */
package bb.gui.wo.workorder;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AbstractItemOperatePane;
import bb.gui.swing.AbstractPartEditUI;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.OrderUtil;
import bb.gui.wo.WorkOrderUtil;

import java.math.BigDecimal;

import javax.swing.JLabel;

import twaver.Element;

/**
 * Dialog for adding or editing one item of a work order in its update wizard; the edited item is
 * written back into the wizard's item table.
 */
public class WOPartEditPane extends AbstractPartEditUI {

	/**
	 * The item being edited; getItemFromUI writes the fields into this object and returns it.
	 */
	private WorkOrderItemVO item;
	private WOItemGeneralPane generalPane;
	UWWorkOrderItemPane parent;
	JLabel lbNote = new JLabel(GeneralUtil.getString("OrderItemPane.onlychangehighligthneedtoapprove"));
	/**
	 * The row of the wizard table whose user object is replaced when an existing item is saved.
	 */
	Element element = null;

	public WOPartEditPane(UWWorkOrderItemPane parent, Element element) {
		super(parent, new WOItemMfgTable());
		this.element = element;
		setTitle(WorkOrderUtil.getString("WOPartEditPane.updatetitle"));
		this.parent = parent;
	}

	/**
	 * The general pane is rebuilt on every call, and the previous one is removed first so panes do
	 * not stack.
	 */
	private void addGeneralPane(WorkOrderVO workorder) {
		if (generalPane != null) {
			removeComponentToMainPane(generalPane);
		}
		generalPane = new WOItemGeneralPane(parent, workorder.getStatus());
		addComponentToMainPane(generalPane);
		// a note so the user knows which options need approval when changed
		if (CompanySettingServerActionManager.getInstance().isUseOrderChangeApproval()) {
			addNoteToMainPane(lbNote);
		}
		// The approval note is hidden unless the order is OPEN, even when the approval setting
		// added it.
		if (!"OPEN".equalsIgnoreCase(workorder.getStatus())) {
			lbNote.setVisible(false);
		}
	}

	public void setUIEditData(Object obj, Object item) {
		WorkOrderVO workorder = (WorkOrderVO) obj;
		// A null order leaves the dialog as it is.
		if (workorder == null) {
			return;
		}
		addGeneralPane(workorder);
		generalPane.txtPart.bindMfgTable(getTable());
		generalPane.txtPart.setLanguageCode(workorder.getLanguage());
		this.item = (WorkOrderItemVO) item;
		generalPane.setData(this.item, workorder);
		setTable(new BB2Part(this.item.getPartNumber(), this.item.getPartType(), this.item.getPartFrom()), this.item);
	}

	protected void doChick() {
		// Validation runs before dispose, and the item is read from the fields only afterwards, so
		// an invalid entry keeps the dialog open and changes nothing in the table.
		if (!isAdd()) {
			return;
		}
		if (!isCanLeave()) {
			return;
		}
		dispose();
		HyperElementTable childTable = getFather().getTable();
		// Adding appends a new row; editing replaces the user object of the stored element and
		// repaints it.
		if (isAddPane()) {
			childTable.addElement(getItemFromUI());
		} else {
			element.setUserObject(getItemFromUI());
			element.updateUI();
		}
		ClientUtil.scrollToLastEditRow(childTable);
	}

	/**
	 * A new item of the part (or an NA item) with the quantity, numbered after the last item, with
	 * the tax and discount typed in the add pane and taking the dates of the last item when there
	 * is one.
	 */
	public boolean setUIAddData(Object obj, PartPK pk, String quant, String partFrom) {
		WorkOrderVO workorder = (WorkOrderVO) obj;
		if (workorder == null) {
			return false;
		}
		addGeneralPane(workorder);
		BigDecimal qty = new BigDecimal(ClientUtil.getStringNumber(quant));
		AbstractItemOperatePane father = getFather();
		// The next item number is derived from the pk.workOrderItemNumber values already in the
		// wizard's table.
		String nextItem = father.getTable().getNextItemNumber("pk.workOrderItemNumber", 3);
		try {
			// An NA part number is tested first, case-insensitively; otherwise a TOOL ROOM source
			// uses the tool initializer, and anything else the part initializer.
			if (pk.getPartNumber().equalsIgnoreCase("NA")) {
				item = WorkOrderServerActionManager.getInstance().initWorkOrderItemForNA(workorder.getWorkOrderNumber(),
						nextItem, "", qty);
			} else if ("TOOL ROOM".equalsIgnoreCase(partFrom)) {
				item = WorkOrderServerActionManager.getInstance().initWorkOrderItemForTool(workorder.getWorkOrderNumber(),
						nextItem, pk, qty);
			} else {
				item = WorkOrderServerActionManager.getInstance().initWorkOrderItemForPart(workorder.getWorkOrderNumber(),
						nextItem, pk, qty);
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
			return false;
		}
		// Tax and discount typed in the add pane override the server's values only when they are
		// filled in.
		if (!ClientUtil.isNullObject(father.getTax())) {
			item.setTaxRate(father.getTax());
		}
		if (!ClientUtil.isNullObject(father.getDiscount())) {
			item.setDiscount(father.getDiscount());
		}
		item.setDateRequired(father.getShipDate());
		HyperElementTable table = father.getTable();
		// When the table has rows, the last row's required and start dates replace the ship date
		// set above. For example, with two rows, the dates of row index 1 are copied.
		if (table != null && table.getRowCount() > 0) {
			WorkOrderItemVO last = (WorkOrderItemVO) table.getElementByRowIndex(table.getRowCount() - 1).getUserObject();
			item.setDateRequired(last.getDateRequired());
			item.setStartDate(last.getStartDate());
		}
		OrderUtil.restItemPartDescription(workorder, item);
		generalPane.setData(item, workorder);
		setTable(new BB2Part(item.getPartNumber(), item.getPartType(), item.getPartFrom()), item);
		return true;
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, which shows its message and
	 * returns false. The discount must lie between 0 and 100.
	 */
	public boolean isCanLeave() {
		if (generalPane.txtShipDate.getSelectedDate() == null) {
			CommonUI.showMessage(this, SalesUtil.getString("UpdateSalesOrderItemGeneralPane.ShipDatecanbeempty"));
			generalPane.txtShipDate.requestFocus();
			return false;
		}
		if (ClientUtil.isNullDate(WorkOrderUtil.getString("WOItemGeneralPane.StartDate"), generalPane.combstartDate, this))
			return false;
		if (!ClientUtil.isDoubleDigit(WorkOrderUtil.getString("UpdateWorkOrderItemUI.QtyOrdered"), generalPane.txtQuantity, this, true))
			return false;
		if (!ClientUtil.isDoubleDigit(WorkOrderUtil.getString("UpdateWorkOrderItemUI.AvgCostPerUnit"), generalPane.txtCost, this))
			return false;
		if (!ClientUtil.isDoubleDigit(WorkOrderUtil.getString("UpdateWorkOrderItemUI.StdCostPerUnit"), generalPane.txtStdCost, this))
			return false;
		if (!ClientUtil.isDoubleDigit(WorkOrderUtil.getString("WOItemGeneralPane.Discount"), generalPane.txtDiscount, this, false, true, BigDecimal.ZERO, new BigDecimal(100)))
			return false;
		if (!ClientUtil.isDoubleDigit(WorkOrderUtil.getString("WOItemGeneralPane.Tax"), generalPane.txtTaxRate, this))
			return false;
		// The quantity text is parsed only after isDoubleDigit has accepted it.
		BigDecimal qty = new BigDecimal(ClientUtil.getStringNumber(generalPane.txtQuantity.getText()));
		if (qty.compareTo(BigDecimal.ZERO) < 0) {
			CommonUI.showMessage(this, WorkOrderUtil.getString("WOPartEditPane.QtyCanNotBeLessThanZero"));
			return false;
		}
		// The quantity may not drop below what is already assembled on the item.
		if (item.getQuantityAsm() != null && qty.compareTo(item.getQuantityAsm()) < 0) {
			// For example, with 5 already assembled, a quantity of 4 is rejected, while 5 is
			// accepted.
			CommonUI.showMessage(this, WorkOrderUtil.getString("WOPartEditPane.QtyCanNotBeLessThanAsm"));
			return false;
		}
		return true;
	}

	public Object getItemFromUI() {
		// Text fields are trimmed first, so the values stored on the item carry no surrounding
		// spaces.
		ClientUtil.trimWindowTextFields(generalPane);
		item.setPartFrom(generalPane.txtPart.getPartFrom());
		item.setPartNumber(generalPane.txtPart.getPartNumber());
		item.setPartType(generalPane.txtPart.getPartType());
		item.setRevision(generalPane.txtRevision.getText());
		item.setDwg(generalPane.txtDwg.getText());
		item.setDescription(generalPane.txtDescription.getText());
		item.setDateRequired(generalPane.txtShipDate.getSelectedDate());
		item.setStartDate(generalPane.combstartDate.getSelectedDate());
		item.setStatus(generalPane.txtStatus.getSelectedItem().toString());
		item.setWorkOrderItemComments(generalPane.txtComments.getText());
		item.setWorkOrderItemPrivateNotes(generalPane.txtPrivateNotes.getText());
		item.setQuantity(new BigDecimal(ClientUtil.getStringNumber(generalPane.txtQuantity.getText())));
		item.setUnit(generalPane.txtUnit.getText());
		item.setCostPerUnit(new BigDecimal(ClientUtil.getStringNumber(generalPane.txtCost.getText())));
		item.setStdCostPerUnit(new BigDecimal(ClientUtil.getStringNumber(generalPane.txtStdCost.getText())));
		item.setDiscount(generalPane.txtDiscount.getDiscount());
		item.setTaxRate(new BigDecimal(ClientUtil.getStringNumber(generalPane.txtTaxRate.getText())));
		item.setRelatedDoc(generalPane.txtRelateDoc.getText());
		return item;
	}
}
