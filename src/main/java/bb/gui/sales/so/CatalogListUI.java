/*
 * A paged list of CatalogVO rows in a two-column table of catalog ID and description, with row
 * actions from CatalogActionManager. The ID column uses CatalogRenderer, so clicking an ID opens
 * that catalog's window.
 */
package bb.gui.sales.so;

import bb.common.CatalogVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * 索引列表界面
 */
public class CatalogListUI extends AbstractListUI{
	protected AbstractActionManager createActionManager() {
		return new CatalogActionManager(this);
	}

	/**
	 * Returns zero here; the anonymous subclass in CatalogHomePageSearchPane replaces this method
	 * and queryFromServer with server calls.
	 */
	@Override
	public int getTotalCount() throws ServerActionException {
		return 0;
	}
	
	protected Class getVOClass() {
		return CatalogVO.class;
	}

	@Override
	public Collection queryFromServer(int firstIndex,int maxLength)
			throws ServerActionException {

		return null;
	}
	
	protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.catalogID",
                SalesUtil.getString("CatalogListUI.CatalogID"), //$NON-NLS-1$
                false, String.class, new CatalogRenderer()));
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.description",
                SalesUtil.getString("CatalogListUI.Description"), //$NON-NLS-1$
                true, true));

        table.registerElementClassAttributes(BB2Node.class, attributes);
        table.initExtendColumn();
        return table;
    }

}
