/*
 * Home-page search box that finds one swap receiver by its number. The text field starts with
 * "SWR"; on search, getSearchResultUI starts an AbstractDetailThread that asks
 * WarehouseServerActionManager for the VO and then either opens a SwapReceiverDetailUI or shows a
 * no-data message.
 */
package bb.gui.ware.receiving.swapreceiving;

import bb.common.SwapReceiverVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

public class SwapReceiverLookupByReceiverNumberHomeSearchPane extends HomePageSingleTextFieldSearchPane {

    public SwapReceiverLookupByReceiverNumberHomeSearchPane() {
        super(WareHouseUtil.getString("SwapReceiverLookupByReceiverNumberHomeSearchPane.2LookupSwapReceiver"),
                false);
        // The field starts with this text, so a search without further typing sends just "SWR".
        getTextField().setText("SWR");
    }

    @Override
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        // the detail UI is opened asynchronously, so no result UI is returned
        new AbstractDetailThread(this) {

            @Override
            public void actionPerformed(Object retVO) throws Exception {
                if (retVO instanceof SwapReceiverVO) {
                    SwapReceiverVO vo = (SwapReceiverVO) retVO;
                    SwapReceiverDetailUI ui = new SwapReceiverDetailUI();
                    ui.setVO(vo);
                    ui.setVisible();
                } else {
                    CommonUI.showNoData(SwapReceiverLookupByReceiverNumberHomeSearchPane.this);
                }
            }

            @Override
            public Object queryFromServer() throws ServerActionException {
                // The typed input is passed on unchanged, with no trimming here.
                return WarehouseServerActionManager.getInstance().getSwapReceiverVO(input);
            }

        }.execute();
        // Always null, since any detail screen is opened from the thread above.
        return null;
    }

}
