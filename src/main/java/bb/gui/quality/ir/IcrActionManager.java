/*
 * Opens the screens for inspection conformance reports and their items: the add dialog, read-only
 * detail views and multi-step edit wizards. Each view first fetches current data from
 * QualityServerActionManager, by report number or item key. The edit wizards pair update steps
 * with a finish action that saves the edited object and then re-reads it from the server. In the
 * static helpers, failures are shown to the user and no view is returned.
 */
package bb.gui.quality.ir;

import bb.common.IcrListResult;
import bb.common.InspectionConformanceReportItemInfo;
import bb.common.InspectionConformanceReportItemPK;
import bb.common.InspectionConformanceReportVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class IcrActionManager extends AbstractActionManager {

    public IcrActionManager(AbstractListUI listUI) {
        super(listUI);
    }
    
    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new IcrAddPane(), IcrAddPane.getTitle());
    }

    /**
     * The list row supplies only the report number, so the full report is fetched here; a
     * ServerActionException goes to the caller rather than being shown.
     */
    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        IcrListResult icr = (IcrListResult) vo;
        InspectionConformanceReportVO icrVo = QualityServerActionManager.getInstance().findIcrById(icr.getIcrNumber());
        IcrDetailUI ui = new IcrDetailUI();
        // A missing ICR shows the no-data notice and opens no detail view.
        if(icrVo == null){
            CommonUI.showNoData(ui);
            return null;
        }
        ui.setVO(icrVo);
        return ui;
    }
    
    /**
     * Loads the item by its key and opens its detail window; a server error is shown instead.
     */
    public static void showItemDetailUI(Component parent, InspectionConformanceReportItemPK pk) {
        try {
            InspectionConformanceReportItemInfo itemInfo = QualityServerActionManager.getInstance().getIcrItemInfoByPk(pk);
            IcrItemDetailUI ui = new IcrItemDetailUI();
            ui.setVO(itemInfo);
            ui.setVisible();
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }   
    }

    /**
     * Looks the report up by number and opens its detail window; if the lookup throws, the error
     * is shown and no window opens.
     */
    public static void showDetailUI(Component parent, String id) {
        try {
            InspectionConformanceReportVO icrVo = QualityServerActionManager.getInstance().findIcrById(id);
            IcrDetailUI ui = new IcrDetailUI();
            ui.setVO(icrVo);
            ui.setVisible();
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

    protected ClientUI getEditUI(Object vo) throws ServerActionException {
        // Passes the list UI as the wizard's parent; createUpdateUI catches its own errors and
        // yields null on failure.
        return createUpdateUI(getListUI(), ((IcrListResult)vo).getIcrNumber());
    }
    
    public static ClientUI createUpdateUI(Component parent, String irNumber) {
        try {
            InspectionConformanceReportVO vo = QualityServerActionManager.getInstance().findIcrById(irNumber);
            // Both steps receive the same report object, so edits made on the general step and on
            // the table step reach one object that the finish action submits.
            Vector<UpdateStep>  steps = new Vector<UpdateStep>();
            steps.addElement(new UWIcrGeneralPane(vo));
            steps.addElement(new UWIcrTablePane(vo));
    
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
                public ClientUI getDetailUI() throws Exception {
                    return new IcrDetailUI();
                }
    
                // Saves the edited report, then reloads it by its number so the returned object
                // reflects what the server stored.
                public Object submitToServer() throws Exception {
                    QualityServerActionManager.getInstance().updateICR(
                            (InspectionConformanceReportVO) this.vo);
                    return QualityServerActionManager.getInstance().findIcrById(
                            ((InspectionConformanceReportVO) this.vo).getIcrNumber());
                }
            };
    
            // The wizard title is the localized update text filled in with the report number.
            return UpdateUIFactory.createUpdateUI(QualityUtil.getString("IcrActionManager.UpdateIcr", //$NON-NLS-1$
                    vo.getIcrNumber()), steps, finishAction);
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
        return null;
    }
    
    public static ClientUI createItemUpdateUI(Component parent, InspectionConformanceReportItemInfo itemInfo) {
        try {
            // Re-fetches the item by the passed item's key, so the wizard edits current server
            // data rather than the caller's copy.
            InspectionConformanceReportItemInfo vo = QualityServerActionManager.getInstance().getIcrItemInfoByPk(itemInfo.getItem().getPk());
            Vector<UpdateStep>  steps = new Vector<UpdateStep>();
            steps.addElement(new UWIcrItemPane(vo));
    
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
                public ClientUI getDetailUI() throws Exception {
                    return new IcrItemDetailUI();
                }
    
                // Only the item part is sent for update; the reload by the same key returns the
                // full item info.
                public Object submitToServer() throws Exception {
                    QualityServerActionManager.getInstance().updateICRItem(
                        ((InspectionConformanceReportItemInfo) this.vo).getItem());
                    return QualityServerActionManager.getInstance().getIcrItemInfoByPk(
                        ((InspectionConformanceReportItemInfo) this.vo).getItem().getPk());
                }
            };
    
            // Reuses the report update title, filled in with the owning report's number.
            return UpdateUIFactory.createUpdateUI(QualityUtil.getString("IcrActionManager.UpdateIcr", //$NON-NLS-1$
                    vo.getItem().getPk().getIcrNumber()), steps, finishAction);
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
        return null;
    }
}
