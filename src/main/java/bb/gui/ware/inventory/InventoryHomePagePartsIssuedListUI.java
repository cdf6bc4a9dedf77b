/*
 * Lists part-issue records for the inventory home page, filtered by the values entered in the
 * search pane that owns it, and adds a print button. The same filter getters feed the paged query,
 * the row count, the totals pane and the header title, so all four always describe the same record
 * set. Printing fetches every matching row, asks the user for a save name, an inventory name and a
 * title, and hands everything to the owner's template generator. Spreadsheet export writes a
 * two-row totals block at fixed columns. The filter positions shift by one from index 9 when
 * branch warehouses are enabled.
 */
package bb.gui.ware.inventory;

import bb.common.PartIssueTotalResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.PrintButton;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

final class InventoryHomePagePartsIssuedListUI extends PartsIssuedListUI {

	/**
	 * Owning search pane, needed so print can create that pane's inner template generator.
	 */
	final InventoryHomePagePartsIssuedPane owner;
	
	InventoryHomePagePartsIssuedListUI(InventoryHomePagePartsIssuedPane pane) {
		owner = pane;
		// The print button is appended to the operation pane inherited from the parent list UI,
		// and its action calls back into this instance.
		PrintButton btnPrint = new PrintButton();
		getOperationPane().add(btnPrint);
		btnPrint.addActionListener(new InventoryHomePagePartsIssuedPrintAction(this));
	}

	/**
	 * The whole flow runs inside one try block, so a failed server query or generator error is
	 * reported through ClientUtil.showException and never reaches the button listener.
	 */
	final void print() {
		try {
			// Start 0 and length Integer.MAX_VALUE request every matching row rather than one
			// page, so the printed record covers the full filtered set.
			Collection results = queryFromServer(0, Integer.MAX_VALUE);
			
			// A null or empty result shows the no-data notice and opens no dialog.
			if(results == null || results.isEmpty()) {
				CommonUI.showNoData(this);
			} else {
				Object[] message = new Object[1];
				JPanel pane = new JPanel(new TableLayout());
				
				pane.add(new JLabel(WareHouseUtil
						.getString("InventoryHomePagePartsIssuedPane.Save")));
				
				JTextField txtSave = new JTextField();
				pane.add(txtSave);
				
				pane.add(new JLabel(WareHouseUtil
						.getString("InventoryHomePagePartsIssuedPane.Inventory")));
				
				JTextField txtInventory = new JTextField();
				pane.add(txtInventory);
				
				pane.add(new JLabel(WareHouseUtil
						.getString("InventoryHomePagePartsIssuedPane.Title")));
				
				JTextField txtTitle = new JTextField();
				// The title field is prefilled with the work order issue-parts label; the save and
				// inventory fields start empty.
				txtTitle.setText(WorkOrderUtil.getString("WorkOrderHomePage.IssueParts"));
				pane.add(txtTitle);
				
				message[0] = pane;
				
				// The panel is wrapped in a one-element array and passed as the message, so the
				// dialog shows the three label and field pairs as its body.
				int answer = JOptionPane.showConfirmDialog(
						ClientUtil.getClientUIForComponent(null), 
						message, 
						WareHouseUtil
						.getString("InventoryHomePagePartsIssuedPane.PleaseInput"), 
						JOptionPane.OK_CANCEL_OPTION);
				// Cancel or closing the dialog does nothing; only OK builds the generator.
				if (answer == JOptionPane.OK_OPTION) {
					// The constructor takes the inventory text before the save text, which is the
					// reverse of their order in the dialog.
					InventoryHomePagePartsIssuedPane.IssuingRecordTemplateGenerator generator = owner.new IssuingRecordTemplateGenerator(txtInventory.getText(), txtSave.getText(), txtTitle.getText(), results);
					generator.generate(this);
				}
			}
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * Indexes 0 to 8 are fixed positions of the search fields: order number, ID, work order, item,
	 * project, related doc, picker, part and part type.
	 */
	private String getOrderNumber() {
		return (String) getValue(0);
	}

	private String getID() {
		return (String) getValue(1);
	}
	
	private String getWorkOrder() {
		return (String) getValue(2);
	}
	
	private String getWorkOrderItem() {
		return (String) getValue(3);
	}
	
	private String getProject() {
		return (String) getValue(4);
	}
	
	private String getRelatedDoc() {
		return (String) getValue(5);
	}
	
	private String getPicker() {
		return (String) getValue(6);
	}
	
	private String getPart() {
		return (String) getValue(7);
	}
	
	private String getPartType() {
		return (String) getValue(8);
	}
	
	/**
	 * Index 9 holds the warehouse array only when branch warehouses are enabled; otherwise an
	 * empty array is passed so the server gets no warehouse filter.
	 */
	private String[] getWarehousesLike() {
		if(CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
			return (String[]) getValue(9);
		} else {
			return new String[0];
		}
	}
	
	/**
	 * With branch warehouses the dates sit at 10 and 11, otherwise at 9 and 10, because the
	 * warehouse field occupies slot 9 only in the first case.
	 */
	private Date getFromDate() {
		if(CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
			return (Date) getValue(10);
		} else {
			return (Date) getValue(9);
		}
	}
	
	private Date getToDate() {
		if(CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
			return (Date) getValue(11);
		} else {
			return (Date) getValue(10);
		}
	}
	
	/**
	 * Supplies the totals pane with the same filters as queryFromServer and getTotalCount, so the
	 * totals match the listed rows.
	 */
	public Object getInfoPaneData() throws ServerActionException {
		return WarehouseServerActionManager.getInstance()
		.getPartIssueTotalResult(getFromDate(), getToDate(),
				getID(), getWorkOrder(), 
				getWorkOrderItem(), getRelatedDoc(), 
				getPicker(), getPart(), getPartType(), getOrderNumber(), getProject(), getWarehousesLike());
	}

	public PrintPageEvents getPageEvent() throws Exception {
		return new InventoryHomePagePartsIssuedPrintEvents(this, getHeaderTitle(), true);
	}
	
	/**
	 * Adds 24 plus 4 to the inherited margin; for example, an inherited 50 gives 78.
	 */
	public int getTopMargin() {
		int move = 0;
		move += 24;
		return super.getTopMargin() + move + 4;
	}
	
	/**
	 * Writes a label row and then a value row, returning the next free row; starting at row 5,
	 * labels go on row 5, values on row 6, and 7 is returned.
	 */
	public int printTotalXLS(int currentRow, WritableSheet sheet,
			Object data, PrintJobSwingWorker worker) throws Exception {
		PartIssueTotalResult result = (PartIssueTotalResult) data;
		
		int i = 1;
		// Columns 1 and 2 are merged for the item-count cell, and the merge is repeated on the
		// value row so both rows line up.
		sheet.mergeCells(i, currentRow, i + 1, currentRow);
		worker.addXLSCell(
				StringUtil.removeLastColon
	(WareHouseUtil.getString
	("PartsIssuedListUIInfoPane.NumberofItemsIssues")),
						  currentRow, i, sheet);
		
		// The column steps 7, 3 and 5 place the four cells at columns 1, 8, 11 and 16; label and
		// value rows must use the same steps.
		i += 7;
		
		worker.addXLSCell(
				StringUtil.removeLastColon
	(WareHouseUtil.getString
	("PartsIssuedListUIInfoPane.NumberforPartsIssued")),
						  currentRow, i, sheet);
		
		i += 3;
		
		worker.addXLSCell(
				StringUtil.removeLastColon
	(WareHouseUtil.getString
	("WorkOrderPartIssueDetailListUI.TotalIssuedCost")), 
						  currentRow, i, sheet);
		
		i += 5;
		
		worker.addXLSCell(
				StringUtil.removeLastColon
	(WareHouseUtil.getString
	("PartsIssuedListUIInfoPane.TotalStdCost")),
						  currentRow, i, sheet);

		i++;
		
		currentRow++;

		// 打印数量
		i = 1;
		sheet.mergeCells(i, currentRow, i + 1, currentRow);
		worker.addXLSCell(
				ClientUtil.getNumberString(result.getNumOfItems()), 
						  currentRow, i, sheet);
		
		i += 7;
		
		worker.addXLSCell(
				ClientUtil.getNumberString(result.getTotIssued()), 
						  currentRow, i, sheet);
		
		i += 3;
		
		// 打印平均成本
		worker.addXLSCell(PermissionPanel.getCost(ClientUtil
				.getNumberString(result.getTotIssuedAvgCost())), 
						  currentRow, i, sheet);
		
		i += 5;
		
		// 总标准成本
		worker.addXLSCell(PermissionPanel.getCost(ClientUtil
				.getNumberString(result.getTotIssuedStdCost())), 
						  currentRow, i, sheet);
		
		i++;
		
		currentRow++;
		
		return currentRow;
	}
	
	/**
	 * Passes true as a flag the count query does not take, along with the same filters and the
	 * requested page window.
	 */
	public Collection queryFromServer(int firstIndex, int length) 
	throws ServerActionException {
		return WarehouseServerActionManager.getInstance().findPartIssuedByDate(
				getFromDate(), getToDate(), getID(), getWorkOrder(),
				getWorkOrderItem(), getRelatedDoc(), getPicker(), getPart(),
				getPartType(), getOrderNumber(), getProject(), true, getWarehousesLike(), firstIndex, length);
	}

	public int getTotalCount() throws ServerActionException {
		return WarehouseServerActionManager.getInstance()
				.getPartIssuedCountByDate(getFromDate(),
						getToDate(), getID(), getWorkOrder(),
						getWorkOrderItem(), getRelatedDoc(), getPicker(),
						getPart(), getPartType(), getOrderNumber(), getProject(), getWarehousesLike());
	}
	
	/**
	 * Appends a label and value only for the non-empty filters among order number, ID, work order,
	 * related doc, part and the two dates; the other filters never appear in the title.
	 */
	public String getHeaderTitle() {
		String title = WareHouseUtil
		.getString("InventoryHomePagePartsIssuedPane.PartsIssued");

		if (!ClientUtil.isNullObject(getOrderNumber())) {
			// The order number label gets a colon added here, unlike the other labels, which are
			// appended as they are.
			title = title + " " + WareHouseUtil.getString("PartIssuedListUI.OrderNumber") +":"  + " " + getOrderNumber();
		}
		if (!ClientUtil.isNullObject(getID())) {
			title = title
					+ " "
					+ WareHouseUtil
							.getString("InventoryHomePagePartsIssuedPane.ID")
					+ " " + getID();
		}

		if (!ClientUtil.isNullObject(getWorkOrder())) {
			title = title
					+ " "
					+ WareHouseUtil
							.getString("InventoryHomePagePartsIssuedPane.WorkOrder")
					+ " " + getWorkOrder();
		}

		if (!ClientUtil.isNullObject(getRelatedDoc())) {
			title = title
					+ " "
					+ WareHouseUtil
							.getString("InventoryHomePagePartsIssuedPane.RelatedDoc")
					+ " " + getRelatedDoc();
		}

		if (!ClientUtil.isNullObject(getPart())) {
			title = title
					+ " "
					+ WareHouseUtil
							.getString("InventoryHomePagePartsIssuedPane.Part")
					+ " " + getPart();
		}

		// Dates are rendered in the local date format after their from and to labels.
		if (!ClientUtil.isNullObject(getFromDate())) {
			title = title + " " + GeneralUtil.getString("General.FromDateSemicolon")
					+ " " + ClientUtil.getDateLocalString(getFromDate());
		}

		if (!ClientUtil.isNullObject(getToDate())) {
			title = title + " " + GeneralUtil.getString("General.ToDateSemicolon")
					+ " " + ClientUtil.getDateLocalString(getToDate());
		}
		return title;
	}
}
