/*
 * Read-only list of LogInventoryListResult rows whose actions go through
 * InventoryLogActionManager, so adding, updating and detail screens are off. Its table adds a
 * hyperlink that loads a part's STO detail from the server and opens it in a PartInSTOUI window.
 */
package bb.gui.ware.warehouse;

import bb.common.BB2Part;
import bb.common.BB2PartTotalInSTODetailResult;
import bb.common.LogInventoryListResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.eng.part.PartInSTOUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

public abstract class InventoryLogListUI extends AbstractListUI {
	protected AbstractActionManager createActionManager(){
		return new InventoryLogActionManager(this);
	}
	public InventoryLogListUI() {
		super(false);
	}

	protected Class getVOClass() {
		return LogInventoryListResult.class;
	}
	
	protected TTable createTable(){
		final BaseListTable baseListTable = (BaseListTable) super.createTable();
		// clicking column 18 opens the STO detail of the row's part
		baseListTable.setHyperAction(18, new HyperLinkAction(){
			public void hyperLinkClicked(int row, int col, Object value) {
				// The part is read from column 0 of the clicked row, not from the value of the
				// clicked cell.
				BB2Part part = (BB2Part) baseListTable.getValueAt(row, 0);
				try{
				BB2PartTotalInSTODetailResult	info=WarehouseServerActionManager.getInstance().getTotalInSTODetail(part);
					// If the server returns no detail, a no-data message appears on the main
					// window and no detail window opens.
					if(info==null){
						CommonUI.showNoData(AbstractMainUI.getInstance());
						return;
					}
					PartInSTOUI ui = new PartInSTOUI();
					ui.setVO(info);
					ui.setVisible();
				}catch (ServerActionException e) {
					ClientUtil.showException(e);
				}
			}			
		});
		return baseListTable;
	}
}
