package bb.gui.hr;

import bb.common.EmployeeCardVO;
import bb.gui.base.ClientUI;
import bb.gui.server.HRServerActionManager;

/**
 * Add pane of a temporary worker's card; the same fields as an employee card, saved as a temporary
 * worker, with the temporary update screen following.
 */
public class TemporaryAddPane extends EmployeeAddPane {

    public TemporaryAddPane() {
        lbID.setText(HumanResourceUtil.getString("TemporaryAddPane.TemporaryID"));
        cbAutoID.setVisible(false);
    }

    protected boolean isTemporary() {
        return true;
    }

    public boolean add() throws Exception {
        EmployeeCardVO vo = getCard();
        if (vo == null)
            return false;
        empId = HRServerActionManager.getInstance().addTemporaryEmployee(vo);
        return true;
    }

    public ClientUI getFollowingUI() throws Exception {
        if (empId == null)
            return null;
        EmployeeCardVO vo = HRServerActionManager.getInstance().getEmployeeCardById(empId);
        return vo == null ? null : new UpdateTemporaryUI(vo);
    }
}
