package bb.gui.log.oper;

import bb.common.OperationLogVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.security.user.UserActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * provide some helper method to the LogListUI
 */
public class LogActionManager extends AbstractActionManager {

    /**
     * Opens the user record for the single selected log row. It does nothing when zero or several
     * rows are selected.
     */
    private ActionListener userAction = null;

    /**
     * sub-classes must provide this constructor So that the super() call can
     * pass the listUI to the superclass
     */
    public LogActionManager(LogListUI ui) {
        super(ui);
        userAction = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (getListUI().getTable().getSelectedRowCount() == 1) {
                    // The last column of each row holds the OperationLogVO itself. The cast fails
                    // if that column stops being last.
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    int lastColIndex = currentRow.size() - 1;
                    Object o = currentRow.get(lastColIndex);
                    OperationLogVO role = (OperationLogVO) o;
                    UserActionManager.showUser(ui, role.getUserName());
                }
            }
        };
    }

    /**
     * overrides the super class method
     *
     * @return boolean true|false
     */
    @Override
    protected boolean hasDetailUI() {
        // Logs are read-only. Viewing details is allowed, but adding, editing and deleting are
        // not.
        return true;
    }

    @Override
    protected ClientUI getAddUI() {
        // Returning null is consistent with isAddable returning false.
        return null;
    }

    @Override
    protected boolean isAddable() {
        return false;
    }

    @Override
    protected boolean isUpdateable() {
        return false;
    }

    /**
     * overrides the super class method create and return LogDetailUI
     *
     * @return a ClientUI object
     */
    @Override
    protected ClientUI getDetailUI(Object o) {
        LogDetailUI ui = new LogDetailUI();
        ui.setVO((OperationLogVO) o);
        return ui;
    }

    /**
     * overrides the super class method; logs are never deleted
     *
     * @param o a java Object
     * @throws ServerActionException
     */
    @Override
    protected void deleteVO(Object o) throws ServerActionException {
        //deleting logs is not allowed
    }

    @Override
    protected ClientUI getEditUI(Object vo) {
        // No edit UI exists because isUpdateable returns false.
        return null;
    }

    public ActionListener getUserAction() {
        return userAction;
    }
}
