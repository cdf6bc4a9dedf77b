/*
 * Supplies the sales order review list with its detail, add, edit and delete steps, each keyed by
 * the employee id held in a SalesOrderReviewVO. Detail and edit first reload the VO from the sales
 * server by that id, then hand it to SOReviewUI or SOReviewEditUI, while delete passes only the id
 * to the server. An extra listener opens the employee card for the single selected row.
 */
package bb.gui.sales.control;

import bb.common.SalesOrderReviewVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class SOReviewActionManager extends AbstractActionManager {

    public SOReviewActionManager(SOReviewListUI ui) {
        super(ui);
        employeeAction = new ActionListener() {
           public void actionPerformed(ActionEvent e) {
              AbstractListUI ui = SOReviewActionManager.this.getListUI();
              // Acts only when exactly one row is selected; with none or several rows selected,
              // the click does nothing.
              if (ui.getTable().getSelectedRowCount() == 1) {
                 Vector currentRow =
                       (Vector) SOReviewActionManager.this.getListUI()
                       .getTable().getTableModel().getSelectedRows().get(0);
                 // The row's last cell holds the SalesOrderReviewVO itself, so the employee id
                 // comes from that object rather than from a displayed column.
                 Object o = currentRow.get(currentRow.size() - 1);
                 SalesOrderReviewVO vo = (SalesOrderReviewVO) o;
                 String id = vo.getEmployeeId();
                 EmployeeActionManager.showEmployeeCard(ui, id);
              }
           }
        };
    }
    
    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        SalesOrderReviewVO sorVo = (SalesOrderReviewVO)vo;
        // The list row's VO is used only for its employee id; the data shown comes from this
        // server lookup.
        sorVo = SalesServerActionManager.getInstance().getSalesOrderControlByEmployeeId(sorVo.getEmployeeId());
        SOReviewUI ui = new SOReviewUI();
        ui.setVO(sorVo);
        return ui;
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new SOReviewAddPane(), SalesUtil.getString("SOReviewActionManager.AddNewSOReview"));
    }

    protected ClientUI getEditUI(Object vo) throws ServerActionException {
        SOReviewListUI listUI = (SOReviewListUI)getListUI();
        SalesOrderReviewVO sorVo = (SalesOrderReviewVO)vo;
        sorVo = SalesServerActionManager.getInstance().getSalesOrderControlByEmployeeId(sorVo.getEmployeeId());
        return new SOReviewEditUI(listUI, sorVo);
    }

    protected void deleteVO(Object o) throws ServerActionException {
        SalesOrderReviewVO sorVo = (SalesOrderReviewVO)o;
        SalesServerActionManager.getInstance().deleteSalesOrderControl(sorVo.getEmployeeId());
    }

    protected boolean isDeletable() {
        return true;
    }

    public ActionListener getEmployeeAction() {
        return employeeAction;
    }

    private ActionListener employeeAction = null;
}
