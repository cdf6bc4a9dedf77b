/*
 * Supplies the asset-type list's add, detail, edit and delete operations to AbstractActionManager,
 * calling AccountingServerActionManager for server work. Editing goes through createUpdateUI, a
 * one-step update wizard whose finish action saves the type and then re-reads it from the server.
 * showDetailUI opens a type by id in a main tab, or reports that no data was found.
 */
package bb.gui.acc.asset;

import bb.common.AssetTypeVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class AssetTypeActionmanager extends AbstractActionManager
{
    public AssetTypeActionmanager(AssetTypeListUI assetTypeListUI)
    {
        super(assetTypeListUI);
    }

    protected ClientUI getAddUI()
    {
        ClientUI ui = AddUI.createAddDialog(new AddAssetTyepPane(), AccountingUtil.getString("AddAssetTyepPane.2AddAssetType"));
        return ui;
    }

    protected void deleteVO(Object vo) throws ServerActionException
    {
        // Deletes by id only; vo must be an AssetTypeVO.
        AccountingServerActionManager.getInstance().deleteAssetType(((AssetTypeVO) vo).getId());
    }

    protected ClientUI getDetailUI(Object vo)
    {
        AssetTypeUI ui = new AssetTypeUI();
        ui.setVO((AssetTypeVO) vo);
        return ui;
    }

    protected ClientUI getEditUI(Object vo)
    {
        // The list UI becomes the parent component of the update wizard.
        return createUpdateUI(getListUI(), (AssetTypeVO) vo);
    }

    protected boolean isDeletable()
    {
        return true;
    }

    /**
     * Fetches the type by id. A null result shows the no-data message, and a server failure is
     * shown through ClientUtil.showException instead of being thrown.
     */
    public static void showDetailUI(Component component, String id)
    {
        try
        {
            AssetTypeVO vo = AccountingServerActionManager.getInstance().getAssetType(id);
            if (vo == null)
            {
                CommonUI.showNoData(component);
            }
            else
            {
                AssetTypeUI ui = new AssetTypeUI();
                ui.setVO(vo);
                AbstractMainUI.getInstance().showTab(ui);
            }
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(e);
        }
    }

    public static ClientUI createUpdateUI(Component component, final AssetTypeVO assetTypeVO)
    {
        Vector<UpdateStep> steps = new Vector<UpdateStep>();

        UWAssetTypeUI pane1 = new UWAssetTypeUI(assetTypeVO);
        steps.add(pane1);

        // The finish action saves the edited VO and returns a fresh read of the same id, so
        // callers get the server's copy rather than the edited object.
        UpdateFinishAction action = new AbstractFinishAction(assetTypeVO, component)
        {
            public Object submitToServer() throws ServerActionException
            {
                AccountingServerActionManager.getInstance().updateAssetType((AssetTypeVO) vo);
                return AccountingServerActionManager.getInstance().getAssetType(((AssetTypeVO) vo).getId());
            }

            public ClientUI getDetailUI()
            {
                // Returns an empty AssetTypeUI with no VO set.
                return new AssetTypeUI();
            }
        };
        ClientUI ui = UpdateUIFactory.createUpdateUI(AccountingUtil.getString("UWAssetTypeUI.UpdateAssetType"), steps, action);
        return ui;
    }

}
