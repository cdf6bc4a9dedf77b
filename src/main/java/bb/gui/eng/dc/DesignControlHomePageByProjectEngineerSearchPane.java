/*
 * Partial search by project engineer name. The typed text is captured by an anonymous
 * DesignControlListUI, whose page query and total count both use the engineer-name search with
 * that text. Unlike the design-control-number pane, the text field has no pre-filled value, and
 * both titles embed the input.
 */
package bb.gui.eng.dc;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

/**
 * DesignControl按Project engineer模糊查询面板
 * 
 */
public class DesignControlHomePageByProjectEngineerSearchPane extends HomePageSingleTextFieldSearchPane {

    /**
     * 构造函数
     */
    public DesignControlHomePageByProjectEngineerSearchPane() {
        super(EngineeringUtil.getString("DesignControlHomePageByProjectEngineerSearchPane.SearchButton"), true);
    }

    /**
     * 返回查询结果界面.
     * 
     * @param input String
     * @return ClientUI
     * @throws ServerActionException 访问服务器时可能的错误
     */
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        // input is final so the anonymous class can keep reading it for each page after this
        // method returns.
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
                // The same server search as the all-design-controls pane, but with the user's text
                // in place of an empty string.
                return EngServerActionManager.getInstance().findDCsByEngineerNameLike(input, index, blockSize);
            }

            /**
             * 取得搜索数据条数
             * 
             * @return int
             * @throws ServerActionException 可能的异常
             */
            public int getTotalCount() throws ServerActionException {
                return EngServerActionManager.getInstance().getDCCountByEngineerNameLike(input);
            }

        };
        // Both titles are formatted with the typed text before the UI is returned.
        ui.setTitle(EngineeringUtil.getString("DesignControlHomePageByProjectEngineerSearchPane.ResultUI.Title", input));
        ui.setHeaderTitle(EngineeringUtil.getString("DesignControlHomePageByProjectEngineerSearchPane.ResultUI.HeaderTitle", input));
        return ui;
    }

}
