/*
 * Links the PAR list screen to its add, detail and edit screens, and offers static helpers that
 * other PAR screens use. The detail screen, showPar and the update wizard each fetch the PAR again
 * by number from the server before building their UI. The update wizard has five steps that all
 * get the same PAR object. Its finish action sends that object to the server and returns a freshly
 * loaded copy.
 */
package bb.gui.quality.par;

import bb.common.MiscDocAgent;
import bb.common.PreventiveActionRequestItemVO;
import bb.common.PreventiveActionRequestVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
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

public class ParActionManager extends AbstractActionManager {

    public ParActionManager(ParListUI ui) {
        super(ui);
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new ParAddPane(), QualityUtil.getString("ParActionManager.AddNewPAR"));
    }

    /**
     * Returns null after a no-data message when the PAR is no longer found on the server.
     */
    protected ClientUI getDetailUI(Object o) throws ServerActionException {

        PreventiveActionRequestVO infoVO = (PreventiveActionRequestVO) o;
        PreventiveActionRequestVO vo = QualityServerActionManager.getInstance().findPARByPk(infoVO.getParNumber());
        if (vo == null) {
            CommonUI.showNoData(getListUI());
            return null;
        }
        ParUI ui = new ParUI();
        ui.setVO(vo);
        return ui;
    }

    /**
     * Edits by PAR number, so the wizard works on a server copy rather than the list row.
     */
    protected ClientUI getEditUI(Object vo) {
        PreventiveActionRequestVO par = (PreventiveActionRequestVO) vo;
        return createUpdateUI(getListUI(), par.getParNumber());
    }


    /**
     * The control number is the item number and the order number is the PAR number; the client's
     * IP and hardware addresses are added. Callers may override the document fields afterwards.
     */
    public static MiscDocAgent createAgent(PreventiveActionRequestItemVO vo) {
        MiscDocAgent agent = new MiscDocAgent();
        agent.setControlNumber(vo.getParItemNumber());
        agent.setDocDescription(vo.getDescription());
        agent.setDocLength(vo.getDocLength());
        agent.setDocName(vo.getDocName());
        agent.setStatus(vo.getStatus());
        agent.setExtension(vo.getExtension());
        agent.setLanIp(ClientUtil.getLocalIpAddress());
        agent.setMacAdd(ClientUtil.getHardwareAddress());
        agent.setOrderNumber(vo.getParNumber());
        return agent;

    }

    /**
     * Server errors are printed and shown to the user rather than thrown.
     */
    public static void showPar(Component parentComp, String parNumber) {
        try {
            PreventiveActionRequestVO vo = QualityServerActionManager.getInstance().findPARByPk(parNumber);
            if (vo == null) {
                CommonUI.showNoData(parentComp);
            } else {
                ParUI ui = new ParUI();
                ui.setVO(vo);
                AbstractMainUI.getInstance().showTab(ui);
            }
        } catch (ServerActionException e) {
            e.printStackTrace();
            CommonUI.showException(parentComp, e);
        }
    }

    public static ClientUI createUpdateUI(Component parent, final String parNumber) {
        try {
            PreventiveActionRequestVO vo = QualityServerActionManager.getInstance().findPARByPk(parNumber);
            // Every step gets the same vo instance that the finish action submits.
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.add(new UWParGeneralPane(vo));
            steps.add(new UWParConditionPane(vo));
            steps.add(new UWParProposedActionPane(vo));
            steps.add(new UWParCloseOutPane(vo));
            steps.add(new UWParItemTablePane(vo));

            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
                public Object submitToServer() throws Exception {
                    QualityServerActionManager.getInstance().updatePAR((PreventiveActionRequestVO) this.vo);
                    // Reloads the PAR after the update so the detail view shows the server's
                    // state.
                    return QualityServerActionManager.getInstance().findPARByPk(parNumber);
                }

                public ClientUI getDetailUI() {
                    return new ParUI();
                }

            };

            return UpdateUIFactory.createUpdateUI(QualityUtil.getString("ParActionManager.UpdatePAR", parNumber), steps, finishAction);
        } catch (ServerActionException se) {
            // On a lookup failure the error is shown and no wizard is returned.
            ClientUtil.showException(parent, se);
            return null;
        }

    }
}
