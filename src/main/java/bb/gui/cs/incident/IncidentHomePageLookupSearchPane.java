/*
 * Opens a single incident by the key typed into a text field, or shows a message when none is
 * found.
 */
package bb.gui.cs.incident;

import bb.common.CustomerServiceIncidentVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

/**
 * Home page data search pane  <BR>
 *
 */
public class IncidentHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {

    public IncidentHomePageLookupSearchPane() {
        super(CustomerServiceUtil.getString("IncidentHomePageLookupSearchPane.SearchButton"), false);
        getTextField().setText("CSI");
    }

    protected ClientUI getSearchResultUI(String input) throws ServerActionException {
        try {
            CustomerServiceIncidentVO vo = CSServerActionManager.getInstance().findIncidentByPk(input);
            // A null result shows a not-found message naming the input; otherwise a new IncidentUI
            // is given the fetched VO.
            if (vo == null) {
                CommonUI.showMessage(this, CustomerServiceUtil.getString("IncidentHomePageLookupSearchPane.NoIncidentfound", input));
                return null;
            }

            IncidentUI ui = new IncidentUI();
            ui.setVO(vo);
            return ui;
        } catch (Exception e) {
            CommonUI.showException(this, e);
            return null;
        }

    }
}
