/*
 * Action handlers for a list of misc document settings. Adding opens a dialog around a new
 * settings add pane, and viewing opens a settings detail UI loaded with the selected value object.
 * Deleting sends that object to the server.
 */
package bb.gui.doc.miscdoc;

import bb.common.MiscDocumentSettingVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;

import java.awt.Component;

public class MiscDocumentActionManager extends AbstractActionManager {

    public MiscDocumentActionManager(AbstractListUI ui) {
        super(ui);
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new MiscDocumentSettingAddPane(), "Add Doc");
    }

    /**
     * The selected row must be a MiscDocumentSettingVO; any other type fails the cast.
     */
    protected ClientUI getDetailUI(Object o) throws ServerActionException {
        final MiscDocumentSettingUI ui = new MiscDocumentSettingUI();
        ui.setVO((MiscDocumentSettingVO) o);
        return ui;
    }

    protected ClientUI getEditUI(Object vo) {
        final MiscDocumentSettingVO infoVO = (MiscDocumentSettingVO) vo;
        return createUpdateUI(getListUI(), infoVO.getDocumentType());
    }

    protected void deleteVO(Object o) throws ServerActionException {
        CompanySettingServerActionManager.getInstance().deleteMiscDocSetting((MiscDocumentSettingVO) o);
    }

    public static ClientUI createUpdateUI(Component parent, String documentType) {
        return null;
    }


    /**
     * Returning true lets the base manager offer deletion, which reaches deleteVO.
     */
    protected boolean isDeletable() {
        return true;
    }

}
