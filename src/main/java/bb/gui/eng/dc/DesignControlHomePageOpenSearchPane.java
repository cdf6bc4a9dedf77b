/*
 * Report pane without input that lists open design controls through an anonymous
 * DesignControlListUI, using findOpenDCs for each page and getOpenDCCount for the total. It takes
 * no criteria, and its titles are fixed.
 */
package bb.gui.eng.dc;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

/**
 * 处于open状态的Design Control的查询面板
 * 
 */
public class DesignControlHomePageOpenSearchPane extends HomePageBaseSearchPane {

    /**
     * 构造函数
     */
    public DesignControlHomePageOpenSearchPane() {
        super(EngineeringUtil.getString("DesignControlHomePageOpenSearchPane.SearchButton"));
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
                // Only the paging index and block size are passed; the open-state selection is
                // made by the server call, not here.
                return EngServerActionManager.getInstance().findOpenDCs(index, blockSize);
            }

            /**
             * 取得搜索数据条数
             * 
             * @return int
             * @throws ServerActionException 可能的异常
             */
            public int getTotalCount() throws ServerActionException {
                // Takes no arguments, so the count cannot drift from the page query's criteria.
                return EngServerActionManager.getInstance().getOpenDCCount();
            }

        };
        // Both titles are set before the UI is returned, so the caller gets a labelled result.
        ui.setTitle(EngineeringUtil.getString("DesignControlHomePageOpenSearchPane.ResultUI.Title"));
        ui.setHeaderTitle(EngineeringUtil.getString("DesignControlHomePageOpenSearchPane.ResultUI.HeaderTitle"));
        return ui;
    }

}
