/*
 * List UI for SGPartCatalogResult rows that reuses the catalog table built by
 * SGCustomerCatalogListUI. As written, it reports a count of 0, and queryFromServer returns null.
 */
package bb.gui.sales.so;

import bb.common.SGPartCatalogResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;

import java.util.Collection;

import twaver.table.TTable;

public class PartCatalogListUI extends AbstractListUI{

	public int getTotalCount() throws ServerActionException {

		return 0;
	}

	protected Class getVOClass() {

			return SGPartCatalogResult.class;
	}

	public Collection queryFromServer(int firstIndex, int maxLength)
			throws ServerActionException {

			return null;
	}

	/**
	 * The true flag is passed through to SGCustomerCatalogListUI.createTableforCatalog.
	 */
	protected TTable createTable() {
		return SGCustomerCatalogListUI.createTableforCatalog(true);
	}


}
