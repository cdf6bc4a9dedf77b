/*
 * Add, view, edit and delete actions for the items of one standard-cost change worksheet. Add,
 * view and edit open AddChangeStdCostItemUI on the list's parent ChangeStdCostUI and return null,
 * so the dialog itself is the visible result rather than a returned ClientUI. Delete removes an
 * item by primary key and then refreshes that parent itself.
 */
package bb.gui.ware.inventory.changestdcost;

import bb.common.ChangeStdCostWorkSheetItemPK;
import bb.common.ChangeStdCostWorkSheetItemVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;

import javax.swing.SwingUtilities;

public class ChangeStdCostItemActionManager extends AbstractActionManager {

    public ChangeStdCostItemActionManager(ChangeStdCostItemListUI ui) {
        super(ui);
    }

    @Override
    protected ClientUI getAddUI() {
        ChangeStdCostItemListUI parent = (ChangeStdCostItemListUI) getListUI();
        
        // A new item gets a key whose worksheet part is the list's worksheet number, so the add
        // goes to that worksheet.
        ChangeStdCostWorkSheetItemVO vo = new ChangeStdCostWorkSheetItemVO();
        
        ChangeStdCostWorkSheetItemPK pk = new ChangeStdCostWorkSheetItemPK();
        
        pk.setIi(parent.getWorkSheetNumber());
        
        vo.setPk(pk);
        
        // The dialog is modal, so this call blocks until the user closes it.
        new AddChangeStdCostItemUI(parent.parent, true, vo).setVisible(true);
        
        return null;
    }

    @Override
    protected ClientUI getDetailUI(final Object vo) throws ServerActionException {

        // The dialog opens on a later event-dispatch cycle, so this method returns before the
        // modal dialog starts blocking.
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                new AddChangeStdCostItemUI(((ChangeStdCostItemListUI) getListUI()).parent, false,
                        (ChangeStdCostWorkSheetItemVO) vo).setVisible(true);
            }
        });

        return null;
    }

    @Override
    protected boolean showWaiting() {
        return false;
    }

    @Override
    protected void deleteVO(Object vo) throws ServerActionException {

        // Deletes by the item's primary key, then refreshes the owning worksheet screen.
        AccountingServerActionManager.getInstance().deleteChangeStdCostWorkSheetItem(((ChangeStdCostWorkSheetItemVO) vo).getPk());
        ((ChangeStdCostItemListUI) getListUI()).parent.refresh();
    }

    @Override
    protected ClientUI getEditUI(Object vo) throws ServerActionException {

        // Unlike getDetailUI, the edit dialog opens at once and blocks here until it is closed.
        new AddChangeStdCostItemUI(((ChangeStdCostItemListUI) getListUI()).parent, false,
                (ChangeStdCostWorkSheetItemVO) vo).setVisible(true);

        return null;
    }

    @Override
    protected boolean needRefreshAfterDelete() {
        return false;
    }

    @Override
    protected boolean isDeletable() {
        return true;
    }
}
