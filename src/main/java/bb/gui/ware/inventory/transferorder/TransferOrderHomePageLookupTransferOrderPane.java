/*
 * Home-page field for opening a transfer order by its number. The field starts out holding "T".
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.TransferOrderVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

public class TransferOrderHomePageLookupTransferOrderPane extends HomePageSingleTextFieldSearchPane {
    public TransferOrderHomePageLookupTransferOrderPane() {
        super(WareHouseUtil.getString("TransferOrderHomePageLookupTransferOrderPane.2LookupTransferOrder"), false);
        getTextField().setText("T");
    }

    /**
     * Hands the work to an AbstractDetailThread. queryFromServer fetches the order by the typed
     * text. actionPerformed opens a detail window when it gets a TransferOrderVO and otherwise
     * shows no data.
     */
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        new AbstractDetailThread(this) {
            @Override
            public void actionPerformed(Object o) throws Exception {
                if (o instanceof TransferOrderVO) {
                    TransferOrderVO vo = (TransferOrderVO) o;
                    TransferOrderDetailUI ui = new TransferOrderDetailUI();
                    ui.setVO(vo);
                    ui.setVisible();
                } else {
                    CommonUI.showNoData(TransferOrderHomePageLookupTransferOrderPane.this);
                }

            }

            @Override
            public Object queryFromServer() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getTransferOrderByPk(input);
            }
        }.execute();
        // Always returns null; any window is opened from the thread's actionPerformed instead of
        // by the caller.
        return null;
    }
}
