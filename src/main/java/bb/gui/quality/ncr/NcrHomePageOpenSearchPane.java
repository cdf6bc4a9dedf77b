/*
 * Shows every open NCR in a paged list that asks the server for one page at a time plus a total
 * count. The list uses its own column layout file and has no quick search box. A link button on
 * that list fetches an inventory total from the warehouse server through an AbstractDetailThread
 * and opens the result in a new InventoryTotalUI tab.
 */
package bb.gui.quality.ncr;

import bb.common.InventoryTotalResult;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.warehouse.InventoryTotalUI;

import java.util.Collection;

public class NcrHomePageOpenSearchPane extends HomePageBaseSearchPane {

    public NcrHomePageOpenSearchPane() {
        super(QualityUtil.getString("NcrHomePageOpenSearchPane.Super"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // Declared final so that the link button's listener and the detail thread below can refer
        // to it.
        final NcrListUI ui = new NcrListUI() {
            {
                // Runs as an instance initializer, so the quick search pane is removed as soon as
                // the list is built.
                getOperationPane().deleteQuickSearchPane();
            }
            
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return QualityServerActionManager.getInstance().findOpenNCRs(firstIndex,length);
            }
            public int getTotalCount() throws ServerActionException {
                return QualityServerActionManager.getInstance().getOpenNCRsCount();
            }
            
            protected String getConfFileName() {
                return "NonConformanceReportVOOpenorDue.xml";
            }
        };
        ui.addLinkButton(QualityUtil.getString("NcrHomePageOpenSearchPane.Totalby"), new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent e) {
                new AbstractDetailThread(ui) {

                    // Receives what queryFromServer returned. A null result opens no tab.
                    public void actionPerformed(Object result) throws Exception {
                        if (result == null) {
                            return;
                        }
                        InventoryTotalUI inventoryTotalUI = new InventoryTotalUI();
                        inventoryTotalUI.setVO((InventoryTotalResult) result);
                        AbstractMainUI.getInstance().showTab(inventoryTotalUI);
                    }

                    public Object queryFromServer() throws ServerActionException {
                        return WarehouseServerActionManager.getInstance().getInventoryTotalResult();
                    }
                }.execute();
            }

        });
        ui.setTitle(QualityUtil.getString("NcrHomePageOpenSearchPane.Title"));
        ui.setHeaderTitle(QualityUtil.getString("NcrHomePageOpenSearchPane.HeaderTitle"));
        return ui;
    }/*  end getSearchResultUI   */
}
