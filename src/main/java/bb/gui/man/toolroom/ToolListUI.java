/*
 * Base for the tool result lists. Subclasses supply the count and page queries, while this class
 * supplies the row type, the action manager, the hyperlink columns and a default quick search by
 * tool number. createTable turns columns 0, 2, 3, 4 and 5 into links. Columns 0, 2, 3 and 5 fire
 * an action from the ToolActionManager built in createActionManager, and column 4 opens the tool's
 * tool list in a new tab. Subclasses that filter differently either override the quick-search
 * methods or remove the quick-search box.
 */
package bb.gui.man.toolroom;

import bb.common.BillPK;
import bb.common.PartPK;
import bb.common.ToolBasicInfo;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toollist.ToolListActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;
import java.util.Vector;

import twaver.table.TTable;

public abstract class ToolListUI extends AbstractListUI {

    public ToolListUI() {
    }

    /**
     * The link handlers below cast getActionManager() to ToolActionManager, so this factory and
     * those casts must change together.
     */
    protected AbstractActionManager createActionManager() {
        return new ToolActionManager(this);
    }

    public String getHeaderTitle() {
        return ManufacturingUtil.getString("ToolListUI.ReturnText");
    }

    /**
     * Rows hold ToolBasicInfo objects; the column-4 handler depends on this when it casts the last
     * cell of the row.
     */
    protected Class getVOClass() {
        return ToolBasicInfo.class;
    }

    public TTable createTable() {
        // The cast assumes the inherited factory returns a BaseListTable, which provides
        // setHyperAction.
        BaseListTable table = (BaseListTable) super.createTable();
        table.setHyperAction(0, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                ToolActionManager actionManager = (ToolActionManager) getActionManager();
                // The clicked row and value are not passed on; the action gets a null event.
                actionManager.getDetailAction().actionPerformed(null);
            }
        });

        table.setHyperAction(2, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                ToolActionManager actionManager = (ToolActionManager) getActionManager();
                actionManager.getRevisionAction().actionPerformed(null);
            }
        });

        table.setHyperAction(3, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                ToolActionManager actionManager = (ToolActionManager) getActionManager();
                actionManager.getDrawingAction().actionPerformed(null);
            }
        });

        table.setHyperAction(4, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                // Uses the first selected row rather than the row argument. The last element of
                // that row vector is cast to the row's ToolBasicInfo.
                Vector currentRow = (Vector) getTable().getTableModel().getSelectedRows().get(0);
                Object o = currentRow.get(currentRow.size() - 1);
                ToolBasicInfo info = (ToolBasicInfo) o;
                PartPK pk = info.getPartPk();
                // The tool's part key becomes a bill key with the same number and type, and this
                // list is passed as the first argument.
                ClientUI ui = ToolListActionManager.createToolList(ToolListUI.this, new BillPK(pk.getPartNumber(), pk.getPartType()));
                // The new view opens as a tab in the main window rather than replacing this list.
                AbstractMainUI.getInstance().showTab(ui);
            }
        });

        table.setHyperAction(5, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                ToolActionManager actionManager = (ToolActionManager) getActionManager();
                actionManager.getWiAction().actionPerformed(null);
            }
        });
        return table;
    }

    /**
     * 重写该方法,以对QuickSearch提供支持
     *
     * @param searchText 快速搜索的关键字
     * @param firstIndex 开始的位置
     * @param length     查询长度
     * @return
     * @throws ServerActionException
     */
    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
        // Default quick search: only the typed text is passed, and the other two filters stay
        // empty.
        return ManServerActionManager.getInstance().findToolsByToolLike(searchText, "", "", firstIndex, length);
    }

    /**
     * 重写该方法,以对QuickSearch提供支持
     *
     * @param searchText 快速搜索的关键字
     * @return 返回的查询记录的条数
     * @throws ServerActionException
     */
    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        // Uses the same filters as getDataOnQuickSearch, so the quick-search count matches its
        // pages.
        return ManServerActionManager.getInstance().getToolsCountByToolLike(searchText, "", "");
    }

    /**
     * 重写该方法,以对QuickSearch提供支持
     *
     * @param searchText 快速搜索的关键字
     * @return 显示的标题
     */
    public String getQuickSearchTitle(String searchText) {
        // For example, typing T10 gives the localized prefix, one space, then T10.
        return ManufacturingUtil.getString("ToolListUI.Toolwhosetoolnumbersstartwith") + " " + searchText;
    }
}
