/*
 * Opens the add, detail and update screens for standard-cost change worksheets. The add path uses
 * AddChangeStdCostPane, whose following UI is built by createUpdateUI. Every detail and update
 * path reloads the worksheet from the server by its identifier instead of using the list row.
 * Updating runs a one-step wizard around UWChangeStdCostPane and returns the reloaded worksheet
 * after submitting.
 */
package bb.gui.ware.inventory.changestdcost;

import bb.common.ChangeStdCostWorkSheetVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.util.Vector;

public class ChangeStdCostActionManager extends AbstractActionManager {

    public ChangeStdCostActionManager(AbstractListUI ui) {
        super(ui);
    }

    @Override
    protected ClientUI getAddUI() {
        return createAddUI();
    }

    @Override
    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        // Only the identifier of the selected row is used; the full worksheet is fetched fresh.
        ChangeStdCostWorkSheetVO result = AccountingServerActionManager.getInstance().getChangeStdCostWorkSheet(((ChangeStdCostWorkSheetVO) vo).getIi());

        ChangeStdCostUI ui = new ChangeStdCostUI();

        ui.setVO(result);

        return ui;
    }

    @Override
    protected boolean isUpdateable() {
        // The generic update action is disabled. The update path in this file is createUpdateUI,
        // which AddChangeStdCostPane calls after adding.
        return false;
    }

    public static ClientUI createAddUI() {
        return AddUI.createAddDialog(new AddChangeStdCostPane(), WareHouseUtil.getString("ChangeStdCostActionManager.AddStdCostChangeWorksheet"));
    }

    /**
     * Detail view by identifier. On a server error the message is shown against parent and null is
     * returned.
     */
    public static ClientUI createDetailUI(final Component parent, final Long ii) {
        try {
            ChangeStdCostWorkSheetVO vo = AccountingServerActionManager.getInstance().getChangeStdCostWorkSheet(ii);

            ChangeStdCostUI ui = new ChangeStdCostUI();

            ui.setVO(vo);

            return ui;
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
            return null;
        }
    }

    /**
     * Builds the update wizard; if the worksheet cannot be loaded, the error is shown and null is
     * returned.
     */
    public static ClientUI createUpdateUI(final Component parent, final Long ii) {
        try {
            ChangeStdCostWorkSheetVO vo = AccountingServerActionManager.getInstance().getChangeStdCostWorkSheet(ii);

            Vector<UpdateStep> steps = new Vector<UpdateStep>();

            steps.addElement(new UWChangeStdCostPane(vo));

            // Wraps the loaded worksheet; submitToServer sends the finish action's vo field.
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {

                public Object submitToServer() throws ServerActionException {
                    AccountingServerActionManager.getInstance().updateChangeStdCostWorkSheet((ChangeStdCostWorkSheetVO) this.vo);

                    // Returns a freshly loaded worksheet after the update, so the result reflects
                    // what the server stored.
                    return AccountingServerActionManager.getInstance().getChangeStdCostWorkSheet(ii);
                }

                @Override
                public ClientUI getDetailUI() throws Exception {
                    // Returns an empty detail UI; nothing is filled in here.
                    return new ChangeStdCostUI();
                }
            };

            // The identifier is passed as a string argument to the localized title.
            return UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("ChangeStdCostActionManager.UpdateStdCostChangeWorksheet", "" + ii), steps, finishAction);
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
            return null;
        }
    }
}
