/*
 * Maps the list view's add, detail, edit and delete actions onto the server calls for assets,
 * keyed by asset number. The list row passed in serves only for its number. The static helpers
 * give the same detail screen and update wizard to callers that hold only a number, such as
 * AssetNumberRenderer and CustomAssetAddPane.
 */
package bb.gui.hr.custom;

import bb.common.CustomAssetVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

/**
 * Opens, adds, edits and deletes assets for a list view; the detail and edit screens reload the
 * asset from the server by its number.
 */
public class CustomAssetActionManager extends AbstractActionManager {

    public CustomAssetActionManager(AbstractListUI listUI) {
        super(listUI);
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new CustomAssetAddPane(), HumanResourceUtil
                .getString("EmployeeActionManager.AddCustomAsset"));
    }

    /**
     * A failed fetch throws ServerActionException to the caller, unlike showDetailUI, which shows
     * the error itself.
     */
    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        CustomAssetUI detailUI = new CustomAssetUI();
        detailUI.setVO(HRServerActionManager.getInstance().getCustomAssetByPk(
                ((CustomAssetVO) vo).getAssetNumber()));
        return detailUI;
    }

    protected ClientUI getEditUI(Object vo) throws ServerActionException {
        // The list view becomes the parent of the wizard; a null return means the error was
        // already shown.
        return createUpdateUI(getListUI(), ((CustomAssetVO) vo).getAssetNumber());
    }

    protected void deleteVO(Object vo) throws ServerActionException {
        HRServerActionManager.getInstance().deleteCustomAsset(((CustomAssetVO) vo).getAssetNumber());
    }

    /**
     * Every asset may be deleted; no check runs against the row.
     */
    protected boolean isDeletable() {
        return true;
    }

    /**
     * Shared entry point for asset number links; a server failure is reported against the parent
     * and no window opens.
     */
    public static void showDetailUI(Component parent, String assetNumber) {
        try {
            CustomAssetVO vo = HRServerActionManager.getInstance().getCustomAssetByPk(assetNumber);
            CustomAssetUI detailUI = new CustomAssetUI();
            detailUI.setVO(vo);
            detailUI.setVisible();
        } catch (ServerActionException sae) {
            ClientUtil.showException(parent, sae);
        }
    }

    /**
     * Builds the update wizard of one asset: its general data, then its records. Returns null after
     * showing the error when loading fails.
     */
    public static ClientUI createUpdateUI(Component parent, String assetNumber) {
        try {
            CustomAssetVO vo = HRServerActionManager.getInstance().getCustomAssetByPk(assetNumber);
            Vector<UpdateStep> updateSteps = new Vector<UpdateStep>();
            updateSteps.addElement(new UWCustomAssetPane(vo));
            updateSteps.addElement(new UWCustomAssetTablePane(vo));
            // The one loaded object is handed to both steps and to the finish action, whose submit
            // sends that object.
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
                public ClientUI getDetailUI() throws Exception {
                    return new CustomAssetUI();
                }

                // After the update, the asset is read back by its number, so the result is what
                // the server stored rather than the local object.
                public Object submitToServer() throws Exception {
                    HRServerActionManager.getInstance().updateCustomAsset((CustomAssetVO) vo);
                    return HRServerActionManager.getInstance().getCustomAssetByPk(
                            ((CustomAssetVO) vo).getAssetNumber());
                }
            };
            // The wizard title is the localized label, a space, then the asset number.
            return UpdateUIFactory.createUpdateUI(HumanResourceUtil.getString(
                    "CustomAssetActionManager.UpdateCustomAsset") + " " + assetNumber, updateSteps, finishAction);
        } catch (ServerActionException sae) {
            ClientUtil.showException(parent, sae);
            return null;
        }
    }
}
