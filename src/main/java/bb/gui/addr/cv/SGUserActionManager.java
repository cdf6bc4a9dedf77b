/*
 * Supplies the add, detail, edit and delete actions for a list of SG client program users, keyed
 * by the list's SG type. An edit reloads the user from the server by user name and wraps it in a
 * one-step update wizard. After submit, the wizard fetches the stored record again. The D type
 * gets its own dialog and wizard titles.
 */
package bb.gui.addr.cv;

import bb.common.Constant;
import bb.common.SgClientProgramUserVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

/**
 * The sgType property holds the SGUser type.
 */
public class SGUserActionManager extends AbstractActionManager {

    private String sgType = Constant.SGType.C;

    public SGUserActionManager(SGUserListUI ui) {
        super(ui);
        // Read once here; the add dialog, the detail view and the edit wizard all reuse this value
        // rather than asking the list again.
        this.sgType = ui.getSgType();
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new SGUserAddPane(sgType), Constant.SGType.D
                        .equalsIgnoreCase(sgType) ? SalesUtil
                .getString("SalesOrderHomePageAddSgUserPane.2AddDGUser")
                                : AddressUtil.getString("SGUserDetailUI.2AddSGUser"));
    }

    protected ClientUI getDetailUI(final Object vo) {
        SGUserDetailUI ui = new SGUserDetailUI();
        ui.setVO((SgClientProgramUserVO) vo, sgType);

        return ui;
    }

    protected void deleteVO(Object vo) throws ServerActionException {
        SgClientProgramUserVO sgVo = (SgClientProgramUserVO) vo;
        // Deletion is keyed by user name alone; no other field of the record is sent.
        AddressServerActionManager.getInstance().deleteSgClientProgramUser(sgVo.getUserName());
    }

    protected ClientUI getEditUI(final Object vo) {
        try {
            // Fetches the user by name so the wizard edits the record as the server holds it, not
            // the list row object; a failed fetch is shown and yields null.
            return createUpdateUI(getListUI(), AddressServerActionManager.getInstance()
                    .getSgClientProgramUser(((SgClientProgramUserVO) vo).getUserName()), sgType);
        } catch (ServerActionException e) {
            ClientUtil.showException(e);

            return null;
        }
    }

    public static ClientUI createUpdateUI(final Component parent, final SgClientProgramUserVO o,
            final String sgType) {
        try {
            Vector<UpdateStep> steps = new Vector<UpdateStep>();

            UWSgUserUI pane = new UWSgUserUI(o, sgType);
            steps.add(pane);

            String title = AddressUtil.getString("SGUserActionManager.UpdateSGUser");
            if (sgType != null && Constant.SGType.D.equalsIgnoreCase(sgType)) {
                title = AddressUtil.getString("SGUserActionManager.UpdateDGUser");
            }

            UpdateFinishAction finishAction = new AbstractFinishAction(o, parent) {
                public Object submitToServer() throws ServerActionException {
                    // Submits the edited record, then reads it back by user name so the finish
                    // action receives the server's stored version.
                    AddressServerActionManager.getInstance().updateSgClientProgramUser(o);
                    return AddressServerActionManager.getInstance().getSgClientProgramUser(
                            o.getUserName());
                }

                public ClientUI getDetailUI() {
                    return new SGUserDetailUI();
                }
            };

            return UpdateUIFactory.createUpdateUI(title, steps, finishAction);
        } catch (Exception se) {
            se.printStackTrace();

            CommonUI.showException(parent, se);

            return null;
        }
    }

    public static void showSgUserUI(Component parent, SgClientProgramUserVO vo) {
        SGUserDetailUI ui = new SGUserDetailUI();
        // Unlike the instance methods, the type comes from the record itself, because this static
        // entry point has no manager type to use.
        ui.setVO(vo, vo.getType());

        AbstractMainUI.getInstance().showTab(ui);
    }

    public boolean isDeletable() {

        return true;
    }
}
