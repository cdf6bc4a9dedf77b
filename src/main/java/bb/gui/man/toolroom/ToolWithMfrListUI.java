/*
 * Abstract base for list windows of tools that carry manufacturer information. Quick search asks
 * the server for tools by manufacturer part number, one page at a time, and several table columns
 * act as links. Row actions go through a ToolActionManager created here, which the link handlers
 * cast back to reach its detail, drawing and BOM actions.
 */
package bb.gui.man.toolroom;

import bb.common.ToolWithManufacturerInfoResult;
import bb.gui.ServerActionException;
import bb.gui.addr.mfr.MfrAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;

import twaver.table.TTable;

public abstract class ToolWithMfrListUI extends AbstractListUI {
    @Override
    protected AbstractActionManager createActionManager() {
        return new ToolActionManager(this);
    }

    @Override
    public String getHeaderTitle() {
        return "";
    }

    @Override
    protected Class getVOClass() {
        return ToolWithManufacturerInfoResult.class;
    }

    @Override
    public TTable createTable() {
        BaseListTable table = (BaseListTable) super.createTable();
        // Column 1 opens the manufacturer detail, keyed by the text of the clicked cell's value.
        table.setHyperAction(1, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                MfrAddressActionManager.showMfrDetail(ToolWithMfrListUI.this, value.toString());
            }
        });
        // Columns 3, 5 and 6 pass on neither the clicked row nor the value; they fire the detail,
        // drawing and BOM actions with a null event, so what is acted on is decided inside those
        // actions.
        table.setHyperAction(3, new HyperLinkAction() {
            @Override
            public void hyperLinkClicked(int row, int col, Object value) {
                // The cast relies on getActionManager returning the manager built by
                // createActionManager, which is always a ToolActionManager.
                ToolActionManager actionManager = (ToolActionManager) getActionManager();
                actionManager.getDetailAction().actionPerformed(null);
            }
        });
        table.setHyperAction(5, new HyperLinkAction() {
            @Override
            public void hyperLinkClicked(int row, int col, Object value) {
                ToolActionManager actionManager = (ToolActionManager) getActionManager();
                actionManager.getDrawingAction().actionPerformed(null);
            }
        });
        table.setHyperAction(6, new HyperLinkAction() {
            @Override
            public void hyperLinkClicked(int row, int col, Object value) {
                ToolActionManager actionManager = (ToolActionManager) getActionManager();
                actionManager.getBomAction().actionPerformed(null);
            }
        });
        return table;
    }

    @Override
    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
        // firstIndex and length select one page of matches; getCountOnQuickSearch supplies the
        // total for the same text so paging can be computed.
        return ManServerActionManager.getInstance().findToolsByManufacturerPn(searchText, firstIndex, length);
    }

    @Override
    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return ManServerActionManager.getInstance().getToolsCountByManufacturerPn(searchText);
    }

    @Override
    public String getQuickSearchTitle(String searchText) {
        // The search text follows the localized title after one space.
        return ManufacturingUtil.getString("ToolWithMfrListUI.ToolwhoseManufacturerpartnumberstartwith") + " " +
                searchText;
    }
}
