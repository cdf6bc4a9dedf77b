/*
 * Supplies the list actions for drawing rows in a `DwgListUI`. The open action downloads the
 * selected drawing. Delete asks the server to remove it, after an optional group-permission check.
 * Add opens an upload UI and detail opens a `DwgUI`, while editing is disabled (`isUpdateable` is
 * false and `getEditUI` returns null). Static helpers build and show the detail UI for a record.
 */
package bb.gui.eng.drawing;

import bb.common.PartDwgAgent;
import bb.common.PartDwgPK;
import bb.common.PartDwgWithPartInfoResult;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.doc.DocumentUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.EngServerActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class DwgActionManager
    extends AbstractActionManager {

    private java.awt.event.ActionListener openDwgAction = null;

    public DwgActionManager(DwgListUI ui) {
        super(ui);
        // The open action does nothing unless exactly one row is selected; zero rows or several
        // rows are ignored.
        this.openDwgAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (getListUI().getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().
                        getTableModel().getSelectedRows().get(0);
                    // the result object is kept in the last column of the row
                    Object o = currentRow.get(currentRow.size() - 1);
                    PartDwgWithPartInfoResult infoVO =
                        (PartDwgWithPartInfoResult) o;
                    try {
                        // The download key is built from the row's part number, type, part-from,
                        // revision and extension. Any failure is shown to the user instead of
                        // propagating out of the event handler.
                        PartDwgPK dwgPk = new PartDwgPK(infoVO.getPartNumber(),
                            infoVO.getPartType(), infoVO.getPartFrom(),
                            infoVO.getRevision(),
                            infoVO.getDwgExtension());
                        DocumentUtil.downloadDwg(getListUI(), dwgPk);
                    }
                    catch (Exception ex) {
                        ClientUtil.showException(getListUI(), ex);
                    }
                }
            }
        };
    }

    protected void deleteVO(Object o) throws ServerActionException {
        PartDwgWithPartInfoResult infoVO = (PartDwgWithPartInfoResult) o;
        PartDwgAgent agent = new PartDwgAgent();
        // The request carries the local IP address and hardware address along with the part key.
        agent.setLanIp(ClientUtil.getLocalIpAddress());
        agent.setMacAdd(ClientUtil.getHardwareAddress());

        agent.setPartFrom(infoVO.getPartFrom());
        agent.setPartNumber(infoVO.getPartNumber());
        agent.setRevision(infoVO.getRevision());
        agent.setPartType(infoVO.getPartType());
        // The key is the translation of "DrawingTypeComboBox." plus the part-from with spaces
        // turned into underscores. For example, a part-from of "A B" looks up
        // "DrawingTypeComboBox.A_B".
        agent.setKey(BB2Translator.getString("DrawingTypeComboBox." +
                             ClientUtil.replaceStringNew(infoVO.getPartFrom(),
                            " ", "_")));
        // The permission check runs only when the company setting is on. When permission is
        // denied, the method shows a message and returns normally without deleting, so callers get
        // no exception.
        if (CompanySettingsUtil.isShowEngGroupUser(AbstractMainUI.getInstance())) {
            boolean hasPermission = EngServerActionManager.getInstance().
                isCurrentUserHasEngGroupPermission(new PartPK(agent.
                getPartNumber(), agent.getPartType()));
            if (!hasPermission) {
                CommonUI.showMessage(AbstractMainUI.getInstance(),
                                     EngineeringUtil.getString(
                                         "UploadDwgUI.noPremission"));
                return;
            }
        }
        // The server delete is reached only when the setting is off or permission was granted.
        EngServerActionManager.getInstance().deleteFtpDWG(agent);
    }

    protected boolean isDeletable() {
        return true;
    }

    /**
     * Updates are disabled, which is consistent with `getEditUI` returning null.
     */
    protected boolean isUpdateable() {
        return false;
    }

    protected ClientUI getAddUI() {
        return new UploadDwgUI();
    }

    protected ClientUI getDetailUI(Object o) throws ServerActionException {
        PartDwgWithPartInfoResult infoVO = (PartDwgWithPartInfoResult) o;
        // The detail view reuses the same factory as `showDwgUI`.
        return createDwgUI(infoVO);
    }

    protected ClientUI getEditUI(Object vo) {
        return null;

    }

    public ActionListener getOpenDwgAction() {
        return openDwgAction;
    }

    public static ClientUI createDwgUI(PartDwgWithPartInfoResult infoVO) {
        // A null record yields no UI, and `showDwgUI` then opens no tab.
        if (infoVO != null) {
            DwgUI ui = new DwgUI();
            ui.setVO(infoVO);
            return ui;
        }
        return null;
    }

    public static void showDwgUI(PartDwgWithPartInfoResult infoVO) {
        ClientUI ui = createDwgUI(infoVO);
        if (ui != null) {
            // The detail UI is opened as a tab of the main window.
            AbstractMainUI.getInstance().showTab(ui);
        }
    }

}
