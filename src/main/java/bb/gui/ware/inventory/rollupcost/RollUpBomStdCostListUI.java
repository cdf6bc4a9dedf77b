/*
 * Lists roll-up BOM standard cost worksheets in a table whose count and rows both come from the
 * accounting server singleton. getTotalCount and queryFromServer are two separate server calls, so
 * nothing here keeps the count in step with the rows if worksheets change between them. The table
 * binds "bb2." client-property keys on BB2Node elements to localized column headers and, for most
 * columns, a renderer. Row actions come from a RollUpBomStdCostActionManager created with this
 * list.
 */
package bb.gui.ware.inventory.rollupcost;

import bb.common.RollUpBomStdCostWorkSheetVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.renderer.GeneralLedgerRenderer;
import bb.gui.swing.renderer.RollUpBomStdCostRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class RollUpBomStdCostListUI extends AbstractListUI {

	public RollUpBomStdCostListUI() {
		super(false);
	}

	protected AbstractActionManager createActionManager() {
		return new RollUpBomStdCostActionManager(this);
	}

	public int getTotalCount() throws ServerActionException {
		return AccountingServerActionManager.getInstance().getRollUpBomStdCostWorkSheetCount();
	}

	protected Class getVOClass() {
		return RollUpBomStdCostWorkSheetVO.class;
	}

	/**
	 * firstIndex and maxLength are forwarded to the server unchanged; no bounds or sign checks
	 * happen on this side.
	 */
	public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
		return AccountingServerActionManager.getInstance().findRollUpBomStdCostWorkSheet(firstIndex, maxLength);
	}

	public String getHeaderTitle() {
		return WareHouseUtil.getString("RollUpBomStdCostListUI.Title");
	}

	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// The worksheet number column uses the roll-up renderer and the GL number column, keyed by
		// transactionNumber, uses the general ledger renderer, while the count and variance amount
		// columns share NumberRenderer.
		attributes.add(HyperElementTable.createClientProperty("bb2.ii", WareHouseUtil.getString("RollUpBomStdCostWorkSheetVO.WorkSheet"), false, new RollUpBomStdCostRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.createdBy", WareHouseUtil.getString("RollUpBomStdCostWorkSheetVO.CreatedBy")));
		attributes.add(HyperElementTable.createClientProperty("bb2.createdDate", WareHouseUtil.getString("RollUpBomStdCostWorkSheetVO.CreatedDate"), false, new DateRenderer()));
		// Start and end go through the time renderer without time zone, whereas created and
		// committed dates use DateRenderer; the print generator makes the same split with
		// getTimeLocalString and getDateLocalString.
		attributes.add(HyperElementTable.createClientProperty("bb2.startDate", WareHouseUtil.getString("RollUpBomStdCostWorkSheetVO.StartDate"), false, new TimeWithoutTimeZoneRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.endDate", WareHouseUtil.getString("RollUpBomStdCostWorkSheetVO.EndDate"), false, new TimeWithoutTimeZoneRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.bomCount", WareHouseUtil.getString("RollUpBomStdCostWorkSheetVO.BOMCount"), false, new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.rollUpCount", WareHouseUtil.getString("RollUpBomStdCostWorkSheetVO.RollUpCount"), false, new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.varianceCount", WareHouseUtil.getString("RollUpBomStdCostWorkSheetVO.VarianceCount"), false, new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.varianceAmount", WareHouseUtil.getString("RollUpBomStdCostWorkSheetVO.VarianceAmount"), false, new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.committedDate", WareHouseUtil.getString("RollUpBomStdCostWorkSheetVO.CommittedDate"), false, new DateRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.committedBy", WareHouseUtil.getString("RollUpBomStdCostWorkSheetVO.CommittedBy")));
		attributes.add(HyperElementTable.createClientProperty("bb2.transactionNumber", WareHouseUtil.getString("RollUpBomStdCostWorkSheetVO.GLNumber"), false, new GeneralLedgerRenderer()));
		// The log column uses the overload with a trailing boolean true instead of a renderer,
		// unlike the columns around it.
		attributes.add(HyperElementTable.createClientProperty("bb2.log", WareHouseUtil.getString("RollUpBomStdCostWorkSheetVO.Log"), false, true));
		attributes.add(HyperElementTable.createClientProperty("bb2.status", WareHouseUtil.getString("RollUpBomStdCostWorkSheetVO.Status"), false, new StatusRenderer()));
		// All attributes are registered on the new table before initExtendColumn runs and before
		// the table is handed back.
		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.initExtendColumn();
		return table;
	}
}
