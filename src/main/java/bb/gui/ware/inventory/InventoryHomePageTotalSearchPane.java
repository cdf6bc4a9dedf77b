/*
 * Home-page entry with no inputs that fetches the overall inventory total from the warehouse
 * server and opens it in a new tab. getSearchResultUI only starts an AbstractDetailThread and
 * returns null, so the caller never receives a view from it. The tab is opened in actionPerformed,
 * which receives the value that queryFromServer returns.
 */
package bb.gui.ware.inventory;

import bb.common.InventoryTotalResult;
import bb.gui.AbstractMainUI;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.warehouse.InventoryTotalUI;

public class InventoryHomePageTotalSearchPane extends HomePageBaseSearchPane {
    public InventoryHomePageTotalSearchPane() {
        super(WareHouseUtil.getString("InventoryHomePageTotalSearchPane.InventoryTotalby"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
          new AbstractDetailThread(this) {
            @Override
            public void actionPerformed(Object vo) throws Exception {
                // A null total shows the no-data notice and opens no tab.
                if (vo == null) {
                    CommonUI.showNoData(parent);
                    return;
                }
                InventoryTotalUI ui=new InventoryTotalUI();
                // A non-null result is cast to InventoryTotalResult, so the server call must
                // return that type.
                ui.setVO((InventoryTotalResult) vo);
                AbstractMainUI.getInstance().showTab(ui);

            }

            @Override
            public Object queryFromServer() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().
                        getInventoryTotalResult();
            }


        }.execute();
        // The tab is opened inside the thread's actionPerformed, so the caller receives null here
        // even when data exists.
        return null;

    }



}
