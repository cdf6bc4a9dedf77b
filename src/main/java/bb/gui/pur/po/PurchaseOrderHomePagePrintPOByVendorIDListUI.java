/*
 * Builds a list view of purchase order results whose columns come from an XML table resource. It
 * hides its refresh and print buttons. Its server paging methods return a count of 0 and no rows,
 * so rows are not loaded through paging.
 */
package bb.gui.pur.po;

import bb.common.PurchaseOrderListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.swing.HyperElementTable;

import java.util.Collection;

import twaver.table.TTable;

public class PurchaseOrderHomePagePrintPOByVendorIDListUI extends
		AbstractListUI {

	/**
	 * Refresh is hidden because a refresh here would run queryFromServer, which returns null.
	 */
	public PurchaseOrderHomePagePrintPOByVendorIDListUI() {
		getOperationPane().getRefreshButton().setVisible(false);
		getOperationPane().getPrintButton().setVisible(false);
	}

	public int getTotalCount() throws ServerActionException {
		return 0;
	}

	public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
		return null;
	}

	protected TTable createTable() {

		return new HyperElementTable("/bb/gui/conf/resource/PrintPOByID.xml");//$NON-NLS-1$
	}

	/**
	 * Rows are typed as PurchaseOrderListResult, matching the columns defined in PrintPOByID.xml.
	 */
	protected Class getVOClass() {
		
		return PurchaseOrderListResult.class;
	}
	
}
