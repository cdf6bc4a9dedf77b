/*
 * Connects the material list screens to the engineering server for material records keyed by a
 * part key. List-row actions (detail, edit, delete) receive a PartMaterialListResult and pass its
 * part key to EngServerActionManager. Static helpers serve other screens: an existence check,
 * opening a material in a tab, and building the one-step update wizard. The static helpers show
 * server failures with ClientUtil and turn them into false or null. getDetailUI and deleteVO let
 * ServerActionException reach their caller.
 */
package bb.gui.eng.material;

import bb.common.PartMaterialListResult;
import bb.common.PartMaterialVO;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class MaterialActionManager extends AbstractActionManager {

    public MaterialActionManager(AbstractListUI listUI) {
        super(listUI);
    }

    @Override
    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new MaterialAddPane(), EngineeringUtil.getString("MaterialHomePage.AddMaterial"));
    }

    @Override
    protected ClientUI getDetailUI(Object VO) throws ServerActionException {
        // The list row holds only summary data, so the full material is fetched again by its part
        // key before the detail view is filled.
        PartMaterialListResult infoVO = (PartMaterialListResult) VO;
        PartMaterialVO vo = EngServerActionManager.getInstance().getPartMaterialByPk(infoVO.getPartPk());
        MaterialUI ui = new MaterialUI();
        ui.setVO(vo);
        return ui;
    }

    @Override
    protected ClientUI getEditUI(Object vo) {
        PartMaterialListResult info = (PartMaterialListResult) vo;
        // Edit uses the same static wizard builder as MaterialAddPane, with the list UI as parent,
        // so it returns null when the material is no longer found or the fetch fails.
        return createUpdateUI(getListUI(), info.getPartPk());
    }

    @Override
    protected void deleteVO(Object VO) throws ServerActionException {
        // Deletion needs only the part key taken from the row.
        EngServerActionManager.getInstance().deletePartMaterial(((PartMaterialListResult) VO).getPartPk());
    }

    @Override
    protected boolean isDeletable() {
        return true;
    }

    /**
     * Returns false both when no material exists and when the server call fails (after the error
     * is shown), so callers cannot tell the two apart.
     */
    public static boolean isMaterialExistent(PartPK pk) {
        try {
            return EngServerActionManager.getInstance().isPartMaterialExist(pk);
        } catch (ServerActionException se) {
            ClientUtil.showException(se);
            return false;
        }
    }

    public static void showMaterial(Component parentWindow, PartPK pk) {
        try {
            PartMaterialVO material = EngServerActionManager.getInstance().getPartMaterialByPk(pk);
            // A null result is reported as "no data" instead of opening an empty material view.
            if (material == null) {
                CommonUI.showNoData(parentWindow);
            } else {
                MaterialUI ui = new MaterialUI();
                ui.setVO(material);
                AbstractMainUI.getInstance().showTab(ui);
            }
        } catch (ServerActionException ex) {
            ClientUtil.showException(parentWindow, ex);
        }
    }

    /**
     * Returns null when the material is not found or the fetch fails; the user has already been
     * told in both cases.
     */
    public static ClientUI createUpdateUI(Component parent, PartPK pk) {
        try {
            PartMaterialVO material = EngServerActionManager.getInstance().getPartMaterialByPk(pk);
            if (material == null) {
                CommonUI.showNoData(parent);
                return null;
            }
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.addElement(new UWMaterialPane(material));
            // submitToServer casts the finish action's vo back to PartMaterialVO and sends it as
            // the update, while getDetailUI supplies an empty MaterialUI.
            UpdateFinishAction finishAction = new AbstractFinishAction(material, parent) {

                @Override
                public ClientUI getDetailUI() throws Exception {
                    return new MaterialUI();
                }

                @Override
                protected Object submitToServer() throws Exception {
                    return EngServerActionManager.getInstance().updatePartMaterial((PartMaterialVO) vo);
                }
            };
            // The wizard title is a localized message with the part number filled in.
            return UpdateUIFactory.createUpdateUI(EngineeringUtil.getString("MaterialActionManager.UpdateMaterail", pk.getPartNumber()),
                    steps, finishAction);
        } catch (ServerActionException se) {
            ClientUtil.showException(parent, se);
            return null;
        }
    }
}
