/*
 * Action handlers for the misc document settings list, including editing through a one-step update
 * wizard. createUpdateUI is static so the add pane can open the same wizard right after an add. It
 * loads the setting by type, shows it in an edit panel and, on finish, updates it on the server
 * and reloads it.
 */
package bb.gui.doc.miscdoc;

import bb.common.MiscDocumentSettingVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.doc.DocumentUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class MiscDocumentSettingActionManager extends AbstractActionManager {

    public MiscDocumentSettingActionManager(AbstractListUI ui) {
        super(ui);
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new MiscDocumentSettingAddPane(), DocumentUtil.getString("DocumentHomePage.AddDoc"));
    }

    protected ClientUI getDetailUI(Object o) throws ServerActionException {
        final MiscDocumentSettingUI ui = new MiscDocumentSettingUI();
        ui.setVO((MiscDocumentSettingVO) o);
        return ui;
    }

    /**
     * Editing goes by document type: the wizard reloads the setting from the server instead of
     * using the selected row object.
     */
    protected ClientUI getEditUI(Object vo) {
        return createUpdateUI(getListUI(), ((MiscDocumentSettingVO) vo).getDocumentType());
    }

    protected void deleteVO(Object o) throws ServerActionException {
        CompanySettingServerActionManager.getInstance().deleteMiscDocSetting((MiscDocumentSettingVO) o);
    }

    public static ClientUI createUpdateUI(Component parent, String docType) {
        MiscDocumentSettingVO vo = null;
        // If the lookup fails, the error is shown, vo stays null and the wizard is still built.
        try {
            vo = CompanySettingServerActionManager.getInstance().findMiscDocSettingByType(docType);
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        Vector<UpdateStep> steps = new Vector<UpdateStep>();
        UWMiscDocumentSettingPane panel = new UWMiscDocumentSettingPane(vo);
        steps.add(panel);
        // submitToServer sends the finish action's vo, then returns the setting as re-read by
        // type. getDetailUI gives a fresh settings detail UI.
        UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
            public Object submitToServer() throws ServerActionException {
                CompanySettingServerActionManager.getInstance().updateMiscDocSetting((MiscDocumentSettingVO) this.vo);
                return CompanySettingServerActionManager.getInstance().findMiscDocSettingByType(((MiscDocumentSettingVO) this.vo).getDocumentType());
            }

            public ClientUI getDetailUI() {
                return new MiscDocumentSettingUI();
            }
        };
        ClientUI ui = UpdateUIFactory.createUpdateUI(DocumentUtil.getString("MiscDocumentSettingActionManager.UpdateMiscDocumentSetting"), steps, finishAction);
        return ui;
    }


    /**
     * True lets the base manager offer deletion for settings.
     */
    protected boolean isDeletable() {
        return true;
    }

}
