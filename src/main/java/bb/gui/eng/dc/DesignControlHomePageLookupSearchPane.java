/*
 * Exact lookup of one design control by its number. The server returns a single VO, and if one is
 * found it opens in a DesignControlUI instead of a result list. The text field starts as "EDC",
 * and false is passed to the base constructor where the partial-match panes pass true.
 */
package bb.gui.eng.dc;

import bb.common.DesignControlVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

/**
 * DesignControl精确查询Design Control的查询面板
 * 
 */
public class DesignControlHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {

    /**
     * 构造函数
     */
    public DesignControlHomePageLookupSearchPane() {
        super(EngineeringUtil.getString("DesignControlHomePageLookupSearchPane.SearchButton"), false);
        getTextField().setText("EDC");
    }

    /**
     * 返回查询结果界面.
     * 
     * @param input String
     * @return ClientUI
     * @throws ServerActionException 访问服务器时可能的错误
     */
    protected ClientUI getSearchResultUI(String input) throws ServerActionException {
        DesignControlVO vo = EngServerActionManager.getInstance().getDCByDcNumber(input);

        // When there is no match, shows a message naming the input and returns null instead of a
        // UI.
        if (vo == null) {
            CommonUI.showMessage(this, EngineeringUtil.getString("DesignControlHomePageLookupSearchPane.NoRecords", input));
            return null;
        }

        DesignControlUI ui = new DesignControlUI();
        ui.setVO(vo);

        return ui;
    }

}
