/*
 * Home-page search pane whose result is the single StructureManagementUI instance, refreshed
 * first, so each request reloads the company structure from the server.
 */
package bb.gui.acc.multicom;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

/**
 * Show the structure management of the company.
 */
public class StructureManagementSearchPane extends HomePageBaseSearchPane {

    public StructureManagementSearchPane() {
        super(AccountingUtil.getString("StructureManagementSearchPane.Super"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        StructureManagementUI ui = StructureManagementUI.getInstance();
        ui.refresh();
        return ui;
    }
}
