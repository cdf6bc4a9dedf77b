/*
 * Home-page lookup that fetches one boilerplate by exact primary key and returns its detail view;
 * when the server finds nothing, it shows a no-data message and returns null.
 */
package bb.gui.sales.so.boilerplate;

import bb.common.SalesOrderBoilerplateVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class SOBoilerPlateHomePageLookupSearchPane extends
    HomePageSingleTextFieldSearchPane {

    public SOBoilerPlateHomePageLookupSearchPane() {
        super(SalesUtil.getString("SOBoilerPlateHomePageLookupSearchPane.2LookUpSOBoilerplate"), false);

    }

    protected ClientUI getSearchResultUI(String input) throws ServerActionException {
        // The input is used as the key unchanged, and any ServerActionException is thrown on to
        // the base search pane.
        SalesOrderBoilerplateVO vo=SalesServerActionManager.getInstance().getSalesOrderBPByPk(input);
        if(vo==null)
            CommonUI.showNoData(this);
        else{
        SOBoilerPlateUI ui=new SOBoilerPlateUI();
        ui.setVO(vo);
        return ui;
        }
        return null;
    }

}
