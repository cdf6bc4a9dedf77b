/*
 * Abstract list of manufacturer addresses whose rows are info objects, wired to
 * MfrAddressActionManager for its actions. Quick search asks the address server for addresses by
 * id, with paging and a matching count. The first column is a hyperlink that runs the action
 * manager's detail action.
 */
package bb.gui.addr.mfr;

import bb.common.ManufacturerAddressInfoVO;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;

import twaver.table.TTable;

public abstract class MfrAddressListUI extends AbstractListUI {

    MfrAddressActionManager actionManager = new MfrAddressActionManager(this);

    protected AbstractActionManager createActionManager() {
        return new MfrAddressActionManager(this);
    }

    public String getHeaderTitle() {
        return AddressUtil.getString("MfrInfoListUI.ReturnText");
    }

    protected Class getVOClass() {
        return ManufacturerAddressInfoVO.class;
    }

    public TTable createTable() {
        BaseListTable table = (BaseListTable) super.createTable();
        // Column 0 becomes a link; a click ignores the row, column and value it receives and runs
        // the detail action with a null event.
        table.setHyperAction(0, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                MfrAddressActionManager actionManager = (MfrAddressActionManager) getActionManager();
                actionManager.getDetailAction().actionPerformed(null);
            }
        });
        return table;
    }

    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
        // Quick search pages through results starting at firstIndex for length rows, and the count
        // query below gives the total for the same text.
        return AddressServerActionManager.getInstance().findManufacturerAddressesById(searchText, firstIndex, length);
    }

    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return AddressServerActionManager.getInstance().getManufacturerAddressesCountById(searchText);
    }

    public String getQuickSearchTitle(String searchText) {
        // The title is the localized text, a space, the search text and a period.
        return AddressUtil.getString("MfrInfoListUI.ManufacturerAddressofaddressIDstart") + " " + searchText + ".";
    }
}
