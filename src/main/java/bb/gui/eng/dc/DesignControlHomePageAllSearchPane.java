/*
 * Search pane with no input field that lists design controls in pages through an anonymous
 * DesignControlListUI. Both the page query and the total count call the engineer-name search with
 * the same empty-string argument, so paging and the total come from one criterion.
 */
package bb.gui.eng.dc;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

/**
 * 所有Design Control的查询面板
 * 
 */
public class DesignControlHomePageAllSearchPane extends HomePageBaseSearchPane {

    /**
     * 构造函数
     */
    public DesignControlHomePageAllSearchPane() {
        super(EngineeringUtil.getString("DesignControlHomePageAllSearchPane.SearchButton"));
    }

    /**
     * 返回查询结果界面.
     * 
     * @return ClientUI
     * @throws ServerActionException 访问服务器时可能的错误
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        DesignControlListUI ui = new DesignControlListUI() {

            /**
             * 从服务器取得搜索数据
             * 
             * @param index int
             * @param blockSize int
             * @return Collection
             * @throws ServerActionException 可能的异常
             */
            public Collection queryFromServer(int index, int blockSize) throws ServerActionException {
                // index and blockSize are passed through unchanged from the list UI.
                return EngServerActionManager.getInstance().findDCsByEngineerNameLike("", index, blockSize);
            }

            /**
             * 取得搜索数据条数
             * 
             * @return int
             * @throws ServerActionException 可能的异常
             */
            public int getTotalCount() throws ServerActionException {
                // Must use the same argument as queryFromServer so that the total agrees with the
                // pages.
                return EngServerActionManager.getInstance().getDCCountByEngineerNameLike("");
            }

        };
        // The titles are fixed strings, unlike those of the input-driven panes, because there is
        // no search text to insert.
        ui.setTitle(EngineeringUtil.getString("DesignControlHomePageAllSearchPane.ResultUI.Title"));
        ui.setHeaderTitle(EngineeringUtil.getString("DesignControlHomePageAllSearchPane.ResultUI.HeaderTitle"));
        return ui;
    }

}
