/*
 * Connects a worksheet list UI to the screens for cost roll-up worksheets: an add dialog, a
 * read-only detail view and a one-step update wizard. Detail and edit both reload the worksheet
 * from the accounting server by its key instead of using the list row as is. The static factories
 * are also called from elsewhere, such as the add pane opening the update UI right after creation;
 * they show server errors against the given parent and return null. isUpdateable returns false.
 */
package bb.gui.ware.inventory.rollupcost;

import bb.common.RollUpBomStdCostWorkSheetVO;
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

public class RollUpBomStdCostActionManager extends AbstractActionManager {

    public RollUpBomStdCostActionManager(AbstractListUI listUI) {
        super(listUI);
    }

    @Override
    protected ClientUI getAddUI() {
        return createAddUI();
    }

    @Override
    protected ClientUI getDetailUI(Object obj) throws ServerActionException {
        RollUpBomStdCostWorkSheetVO vo = (RollUpBomStdCostWorkSheetVO) obj;
        // The list row only supplies the key; the full worksheet is fetched afresh, and a server
        // failure propagates to the caller.
        vo = AccountingServerActionManager.getInstance().getRollUpBomStdCostWorkSheet(vo.getIi());

        RollUpBomStdCostUI detailUi = new RollUpBomStdCostUI();
        detailUi.setVO(vo);
        return detailUi;
    }

    @Override
    protected ClientUI getEditUI(Object obj) throws ServerActionException {
        RollUpBomStdCostWorkSheetVO runningvo = (RollUpBomStdCostWorkSheetVO) obj;
        // Reuses the static update factory with the list UI as the parent for error messages.
        return createUpdateUI(getListUI(), runningvo.getIi());
    }

    @Override
    protected boolean isUpdateable() {
        return false;
    }

    public static ClientUI createAddUI() {
        return AddUI.createAddDialog(new AddRollUpBomStdCostPane(), WareHouseUtil.getString("RollUpBomStdCostActionManager.AddCostRollUpWorksheet"));
    }

    public static ClientUI createDetailUI(Component parent,Long ii) {
        try {
            // Unlike getDetailUI, a server failure is shown here and null is returned, so callers
            // must handle a null UI.
            RollUpBomStdCostWorkSheetVO vo = AccountingServerActionManager.getInstance().getRollUpBomStdCostWorkSheet(ii);

            RollUpBomStdCostUI detailUi = new RollUpBomStdCostUI();
            detailUi.setVO(vo);
            return detailUi;
        } catch (ServerActionException ex) {
            ClientUtil.showException(parent, ex);
        }
        return null;
    }

    public static ClientUI createUpdateUI(Component parent, Long ii) {
        try {
            final RollUpBomStdCostWorkSheetVO vo = AccountingServerActionManager.getInstance().getRollUpBomStdCostWorkSheet(ii);
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            // The wizard has a single step, the editable worksheet pane bound to the fetched VO.
            steps.addElement(new UWRollUpBomStdCostPane(vo));

            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {

                @Override
                public Object submitToServer() throws ServerActionException {
                    // Sends the edited VO and then reloads it by key, so the finish action gets
                    // the server's stored state rather than the local copy.
                    AccountingServerActionManager.getInstance().updateRollUpBomStdCostWorkSheet((RollUpBomStdCostWorkSheetVO) this.vo);
                    return AccountingServerActionManager.getInstance().getRollUpBomStdCostWorkSheet(ii);
                }

                @Override
                public ClientUI getDetailUI() throws Exception {
                    // Returns a fresh detail UI with no VO set in this method.
                    return new RollUpBomStdCostUI();
                }
            };

            // The key is turned into text with ""+ii and passed as a parameter to the title
            // resource.
            return UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("RollUpBomStdCostActionManager.UpdateCostRollUpWorksheet",""+ii), steps, finishAction);
        } catch (ServerActionException ex) {
            ClientUtil.showException(parent, ex);
        }
        return null;
    }
}
