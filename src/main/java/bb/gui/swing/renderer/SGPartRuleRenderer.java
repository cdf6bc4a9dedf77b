/*
 * Opens the SG part rule management tab for a clicked rule. It accepts either an SGPartRuleVO
 * already held by the row or a String id resolved through the sales server. Both paths pass the
 * rule number to setVO before showTab.
 */
package bb.gui.swing.renderer;

import bb.common.SGPartRuleVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.sales.so.SGPartRuleManagementUI;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

/**
 * The renderer is for the SG part rule.
 */
public class SGPartRuleRenderer extends CenteredHyperRenderer implements ActionRenderer {

    public void actionPerformed(Component parent, Object value) {
        // After this notice nothing more happens, since null matches neither instanceof test
        // below; values of other types are ignored in the same way.
        if (value == null) {
            CommonUI.showNoData(parent);
        }

        if (value instanceof SGPartRuleVO) {
            SGPartRuleVO ruleVo = (SGPartRuleVO) value;
            SGPartRuleManagementUI detailUI = new SGPartRuleManagementUI();
            detailUI.setVO(ruleVo.getRuleNumber());
            AbstractMainUI.getInstance().showTab(detailUI);
        } else if (value instanceof String) {
            try {
                // If the server finds no rule and returns null, the no-data notice is shown
                // instead of opening the detail tab.
                SGPartRuleVO ruleVo = SalesServerActionManager.getInstance().getSGPartRuleVOById(value.toString());
                if (ruleVo == null) {
                    CommonUI.showNoData(parent);
                    return;
                }
                SGPartRuleManagementUI detailUI = new SGPartRuleManagementUI();
                detailUI.setVO(ruleVo.getRuleNumber());
                AbstractMainUI.getInstance().showTab(detailUI);
            } catch (ServerActionException e) {
                // Only server failures are caught, and they are shown with the clicked component
                // as parent.
                ClientUtil.showException(parent, e);
            }
        }
    }


}
