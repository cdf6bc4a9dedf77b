/*
 * Single-field add pane for a cost roll-up worksheet: the user picks a start date, add sends a new
 * worksheet with that date to the accounting server, and getFollowingUI opens the update UI for
 * the key the server returned. add must succeed before getFollowingUI for a follow-on UI to
 * appear.
 */
package bb.gui.ware.inventory.rollupcost;

import bb.common.BB2TimeFactory;
import bb.common.BB2Util;
import bb.common.RollUpBomStdCostWorkSheetVO;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.JDateField;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;

public class AddRollUpBomStdCostPane extends AddActionPane {

    private JDateField txtStartDate = new JDateField();
    /**
     * Key returned by the server in add; stays null until add succeeds, and getFollowingUI returns
     * null while it is.
     */
    private Long ii = null;

    public AddRollUpBomStdCostPane() {
        init();
    }

    private void init() {
        setLayout(new TableLayout());

        add(new JLabel(WareHouseUtil.getString("AddRollUpBomStdCostPane.StartDate")));
        add(txtStartDate);

        // Defaults the start date to the current BB2 time passed through
        // BB2Util.getDateWithMaxTime.
        txtStartDate.setDate(BB2Util.getDateWithMaxTime(BB2TimeFactory.getBB2Time()));
    }

    @Override
    public boolean add() throws Exception {
        RollUpBomStdCostWorkSheetVO vo = new RollUpBomStdCostWorkSheetVO();
        vo.setStartDate(txtStartDate.getDate());

        ii = AccountingServerActionManager.getInstance().addRollUpBomStdCostWorkSheet(vo);
        // Returns true whenever the server call returns; a server failure is thrown out rather
        // than reported as false.
        return true;
    }

    @Override
    public ClientUI getFollowingUI() throws Exception {
        if (ii != null) {
            return RollUpBomStdCostActionManager.createUpdateUI(this, ii);
        } else {
            return null;
        }
    }
}
