/*
 * Base for each design-control result list. Subclasses supply queryFromServer and getTotalCount.
 * This class fixes the action manager, the DesignControlListResult row type, the hyperlinks in two
 * columns and a quick search by design control number. Clicking column 0 runs the manager's detail
 * action, and clicking column 3 runs its part action.
 */
package bb.gui.eng.dc;

import bb.common.DesignControlListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;

import twaver.table.TTable;

/**
 * Design Control搜索结果列表UI, 由各种search方法继承
 * 
 */
public abstract class DesignControlListUI extends AbstractListUI {

    /**
     * ClientUI创建该UI的命令管理器
     * 
     * @return AbstractActionManager
     */
    protected AbstractActionManager createActionManager() {
        return new DesignControlActionManager(this);
    }

    /**
     * 返回搜索结果的VO类型
     * 
     * @return Class
     */
    protected Class getVOClass() {
        return DesignControlListResult.class;
    }

    /**
     * 创建表格组件, 增加HyperLink处理.
     * 
     * @return TTable
     */
    public TTable createTable() {
        // The base table must be a BaseListTable, or the cast throws ClassCastException.
        BaseListTable table = (BaseListTable) super.createTable();
        table.setHyperAction(0, new HyperLinkAction() {

            public void hyperLinkClicked(int row, int col, Object value) {
                // The cast holds when the manager is the one createActionManager returns. The row,
                // column and value are not passed on; the action is called with a null event.
                DesignControlActionManager actionManager = (DesignControlActionManager) getActionManager();
                actionManager.getDetailAction().actionPerformed(null);
            }

        });
        table.setHyperAction(3, new HyperLinkAction() {

            public void hyperLinkClicked(int row, int col, Object value) {
                DesignControlActionManager actionManager = (DesignControlActionManager) getActionManager();
                // Same pattern for column 3, which goes to the part action instead of the detail
                // action.
                actionManager.getPartAction().actionPerformed(null);
            }

        });
        return table;
    }

    /**
     * 快速搜索从服务器取得数据.
     * 
     * @param text String
     * @param index int
     * @param blockSize int
     * @return Collection
     * @throws ServerActionException 访问服务器时可能的错误
     */
    public Collection getDataOnQuickSearch(String text, int index, int blockSize) throws ServerActionException {
        // Quick search ignores the subclass's own criteria and uses the design-control-number
        // search, paged with the given index and block size.
        return EngServerActionManager.getInstance().findDCsByDcNumber(text, index, blockSize);
    }

    /**
     * 快速搜索从服务器取得数据的总数.
     * 
     * @param text String
     * @return int
     * @throws ServerActionException 访问服务器时可能的错误
     */
    public int getCountOnQuickSearch(String text) throws ServerActionException {
        // Counts with the matching design-control-number call, so the quick-search total matches
        // its pages.
        return EngServerActionManager.getInstance().getDCCountByDcNumber(text);
    }

    /**
     * 快速搜索 Title.
     * 
     * @param text String
     * @return String
     */
    public String getQuickSearchTitle(String text) {
        // Plain concatenation: text EDC12 is appended directly after the localized prefix, with no
        // separator added here.
        return EngineeringUtil.getString("DesignControlListUI.EDCswhosepartnumbersstartwith") + text;
    }

}
