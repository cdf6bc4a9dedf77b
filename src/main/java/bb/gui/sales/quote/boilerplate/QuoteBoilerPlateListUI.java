/*
 * Base list view for quote boilerplates. It declares the value class, the header and quick-search
 * titles, and the action manager, and it makes the first column a link that runs the detail
 * action. Quick search filters by boilerplate id through the sales server, with a count and a page
 * query that use the same filter.
 */
package bb.gui.sales.quote.boilerplate;

import bb.common.QuoteBoilerplateVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;
import java.util.Vector;

import twaver.table.TTable;

public abstract class QuoteBoilerPlateListUI extends AbstractListUI  {
    public QuoteBoilerPlateListUI() {
        super();
    }

    public QuoteBoilerPlateListUI(Vector dataArray) {
        super(dataArray);
    }

    protected Class getVOClass() {
        return QuoteBoilerplateVO.class;
    }

    @Override
    public String getHeaderTitle() {
        return SalesUtil.getString("QuoteBoilerPlateListUI.QuoteBoilerPlatesList");
    }

    @Override
    public String getQuickSearchTitle(String searchText) {
        return SalesUtil.getString("QuoteBoilerPlateListUI.QuoteBoilerPlatesListwithBoilerPlateIDlike") + " " + searchText;
    }

    protected AbstractActionManager createActionManager() {
        return new QuoteBoilerPlateActionManager(this);
    }

    /**
     * 创建显示报价模板列表的表格，第一列点击后打开详细信息
     * @return 报价模板列表的表格
     */
    protected TTable createTable() {
        BaseListTable table = (BaseListTable) super.createTable();
        // The row, column and value passed to the link are not used. The detail action runs with a
        // null event, so the row it acts on is whichever one the action manager works from.
        table.setHyperAction(0, new HyperLinkAction() {
            @SuppressWarnings("unchecked")
            public void hyperLinkClicked(int row, int col, Object value) {
                // The cast holds because createActionManager always returns a
                // QuoteBoilerPlateActionManager.
                QuoteBoilerPlateActionManager actionManager = (QuoteBoilerPlateActionManager) getActionManager();
                actionManager.getDetailAction().actionPerformed(null);
            }
        });
        return table;
    }

    @SuppressWarnings("unchecked")
    public Collection getDataOnQuickSearch(String searchText, int firstIndex,
                                           int length) throws
        ServerActionException {
      // Returns one page of quick-search results starting at firstIndex, with at most length rows.
      return SalesServerActionManager.getInstance().findQuoteBPByBPId(searchText,firstIndex,length);
    }

    public int getCountOnQuickSearch(String searchText) throws
        ServerActionException {
      // Uses the same id filter as getDataOnQuickSearch, so the count agrees with the paged
      // results.
      return SalesServerActionManager.getInstance().getQuoteBPCountByBPId(searchText);
    }


}
