/*
 * Action manager for the work center load list. Its rows are load results that carry only a work
 * center id, so the detail and edit actions first resolve that id to a work center. Add opens the
 * standard new work center dialog. The static showWorkCenter opens a work center in a main tab, or
 * shows a no-data notice when the id does not match.
 */
package bb.gui.man.workcenter;

import bb.common.WorkCenterLoadListResult;
import bb.common.WorkCenterVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;

import java.awt.Component;

public class WorkCenterLoadActionManager extends AbstractActionManager {
    public WorkCenterLoadActionManager(WorkCenterLoadListUI ui) {
        super(ui);
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new WorkCenterAddPane(), ManufacturingUtil.getString("WorkCenterActionManager.AddNewWorkCenter"));
    }

    protected ClientUI getDetailUI(Object o) throws ServerActionException {
        WorkCenterLoadListResult old = (WorkCenterLoadListResult) o;
        // The row carries only the work center id, so the full VO is fetched from the server
        // before the detail UI is built.
        WorkCenterVO vo = ManServerActionManager.getInstance().getWorkCenterById(old.getWorkCenter());
        WorkCenterUI ui = new WorkCenterUI();
        ui.setVO(vo);
        return ui;
    }

    protected ClientUI getEditUI(Object vo) {
        WorkCenterLoadListResult old = (WorkCenterLoadListResult) vo;
        // Editing reuses the work center update UI, keyed by the row's work center id.
        return WorkCenterActionManager.createUpdateUI(getListUI(), old.getWorkCenter());
    }

    /**
     * Usable without an instance. A null VO shows the no-data notice, and any exception is shown,
     * not thrown to the caller.
     */
    public static void showWorkCenter(Component parent, String wcNumber) {
        try {
            WorkCenterVO vo = ManServerActionManager.getInstance().getWorkCenterById(wcNumber);
            if (vo == null) CommonUI.showNoData(parent);
            else {
                WorkCenterUI ui = new WorkCenterUI();
                ui.setVO(vo);
                AbstractMainUI.getInstance().showTab(ui);
            }
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }
}
