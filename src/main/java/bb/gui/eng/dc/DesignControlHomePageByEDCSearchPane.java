/*
 * Partial search by design control number. The entered text is captured by an anonymous
 * DesignControlListUI, which pages results with findDCsByDcNumber and sizes them with
 * getDCCountByDcNumber. Both calls take the same input, so the total matches the pages.
 */
package bb.gui.eng.dc;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

/**
 * DesignControl按Design Control的模糊查询面板
 * 
 */
public class DesignControlHomePageByEDCSearchPane extends HomePageSingleTextFieldSearchPane {

    /**
     * 构造函数
     */
    public DesignControlHomePageByEDCSearchPane() {
        super(EngineeringUtil.getString("DesignControlHomePageByEDCSearchPane.SearchButton"), true);
        // The field starts with "EDC"; whatever text is in the field when searching becomes the
        // input passed to the server.
        getTextField().setText("EDC");
    }

    /**
     * 返回查询结果界面.
     * 
     * @param input String
     * @return ClientUI
     * @throws ServerActionException 访问服务器时可能的错误
     */
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        // input is final so the anonymous subclass can keep reading it on every paging call after
        // this method returns.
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
                return EngServerActionManager.getInstance().findDCsByDcNumber(input, index, blockSize);
            }

            /**
             * 取得搜索数据条数
             * 
             * @return int
             * @throws ServerActionException 可能的异常
             */
            public int getTotalCount() throws ServerActionException {
                return EngServerActionManager.getInstance().getDCCountByDcNumber(input);
            }

        };
        // Both titles embed the input; for example, EDC12 is inserted into each resource pattern.
        ui.setTitle(EngineeringUtil.getString("DesignControlHomePageByEDCSearchPane.ResultUI.Title", input));
        ui.setHeaderTitle(EngineeringUtil.getString("DesignControlHomePageByEDCSearchPane.ResultUI.HeaderTitle", input));
        return ui;
    }

}
