/*
 * Looks up a transfer order approval by the employee id typed in the field. The server query runs
 * inside an AbstractDetailThread. On a TransferOrderApprovalVO result, actionPerformed opens a
 * detail window; any other result shows a no-data message. Because the window is opened from that
 * callback, getSearchResultUI itself always returns null.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.TransferOrderApprovalVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

public class TransferOrderHomepageLookupTransferOrderApprovalPane extends HomePageSingleTextFieldSearchPane {

    public TransferOrderHomepageLookupTransferOrderApprovalPane() {
        super(WareHouseUtil.getString("TransferOrderHomepageLookupTransferOrderApprovalPane.2LookupTransferOrderApprovalbyEmployeeId"), false);
    }

    @Override
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        // execute() is called directly on the anonymous thread object. The method does not wait
        // for any result, which is why it has nothing to return.
        new AbstractDetailThread(this) {

            @Override
            public void actionPerformed(Object o) throws Exception {
                // The instanceof test also fails for null, so a missing approval and an unexpected
                // type both end in the no-data message.
                if (o instanceof TransferOrderApprovalVO) {
                    TransferOrderApprovalVO vo = (TransferOrderApprovalVO) o;
                    TransferOrderApprovalDetailUI ui = new TransferOrderApprovalDetailUI();
                    ui.setVO(vo);
                    ui.setVisible();
                } else {
                    // The qualified this makes the enclosing search pane, not the anonymous thread
                    // object, the parent component of the message.
                    CommonUI.showNoData(TransferOrderHomepageLookupTransferOrderApprovalPane.this);
                }
            }

            @Override
            public Object queryFromServer() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getTransferOrderApprovalByEmployeeId(input);
            }
        }.execute();
        return null;
    }
}
