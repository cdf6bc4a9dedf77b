/*
 * An abstract table list of projects. It uses ProjectActioinManager for row actions and ProjectVO
 * as the row type. It builds a two-column table of id and description, and answers quick searches
 * by id through the server in pages. Subclasses such as the one in
 * SalesOrderHomePageSearchProjectByProjectPane supply the main query.
 */
package bb.gui.sales.project;

import bb.common.ProjectVO;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.ProjectRenderer;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 *
 * 项目表格列表ui
 *
 *
 */
public abstract class ProjectListUI extends AbstractListUI {

    /**
     * 维护vo与ui的关系，其实就是获取单个vo的ui面板
     */
    protected AbstractActionManager createActionManager() {
        return new ProjectActioinManager(this);
    }

    protected Class getVOClass() {
        return ProjectVO.class;
    }

    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // The prefix gives the property keys "bb2.id" and "bb2.description". Each column header is
        // the form label with its trailing colon removed, so a label "Project:" would become
        // "Project".
        String prefix = "bb2.";
        // Only the id column gets ProjectRenderer; the description column is set up with plain
        // flags.
        attributes.add(HyperElementTable.createClientProperty(prefix + "id", StringUtil.removeLastColon(SalesUtil
                .getString("ProjectAddPane.Project")), false, new ProjectRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "description", StringUtil.removeLastColon(SalesUtil
                .getString("ProjectAddPane.Description")), false, true));

        table.registerElementClassAttributes(attributes);
        table.initExtendColumn();
        return table;
    }

    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int maxLength)
    throws ServerActionException {
        // firstIndex and maxLength select one page of matches. getCountOnQuickSearch must use the
        // same search text so that page totals agree with the rows.
        return SalesServerActionManager.getInstance().findProjectById(searchText, firstIndex, maxLength);
    }

    public int getCountOnQuickSearch(String searchText)
    throws ServerActionException {
        return SalesServerActionManager.getInstance().getProjectByIdCount(searchText);
    }


    public String getQuickSearchTitle(String searchText) {
        // The search text is passed as an argument to the localized title string.
        return SalesUtil.getString("SalesOrderHomePageSearchProjectByProjectPane.Project", searchText);
    }

}
