/*
 * Home page search box that looks up one transfer receiver by the number the user types.
 * getSearchResultUI starts an AbstractDetailThread. Its queryFromServer fetches the receiver
 * through WarehouseServerActionManager, and actionPerformed then opens a TransferReceiverDetailUI
 * for the result or shows a no-data notice.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.common.TransferReceiverVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

public class TransferReceiverLookupByReceiverNumberHomeSearchPane extends HomePageSingleTextFieldSearchPane {

    public TransferReceiverLookupByReceiverNumberHomeSearchPane() {
        super(WareHouseUtil.getString("TransferReceiverLookupByReceiverNumberHomeSearchPane.2LookupTransferReceiver"), false);
        // The search field starts with the text "TR" already entered.
        getTextField().setText("TR");
    }

    @Override
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        AbstractDetailThread thread = new AbstractDetailThread(this) {
            @Override
            public void actionPerformed(Object t) throws Exception {
                // The instanceof test also fails for a null result, so a lookup that finds nothing
                // goes to showNoData.
                if (t instanceof TransferReceiverVO) {
                    TransferReceiverVO vo = (TransferReceiverVO) t;
                    TransferReceiverDetailUI ui = new TransferReceiverDetailUI();
                    ui.setVO(vo);
                    ui.setVisible();
                } else {
                    CommonUI.showNoData(TransferReceiverLookupByReceiverNumberHomeSearchPane.this);
                }
            }

            @Override
            public Object queryFromServer() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getTransferReceiverById(input);
            }
        };
        thread.execute();
        // The method returns null, because the detail window is opened by the thread itself once
        // the query finishes.
        return null;
    }
}
