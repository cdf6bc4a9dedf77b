/*
 * Action manager for the RMA review list, where each review is keyed by an employee ID. The
 * detail, edit and delete actions all send that ID to the sales server, and the add action opens
 * RMAReviewAddPane in an add dialog. It also exposes a listener that opens the employee card for
 * the selected row.
 */
package bb.gui.sales.rma;

import bb.common.RMAReviewVO;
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

public class RMAReviewActionManager extends AbstractActionManager
{
    private ActionListener employeeAction = null;
    public RMAReviewActionManager(RMAReviewListUI ui)
    {
        super(ui);
        // Acts only when exactly one row is selected. The review value object is read from the
        // last element of the selected row's vector.
        employeeAction = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                  AbstractListUI ui = getListUI();
                  if (ui.getTable().getSelectedRowCount() == 1)
                  {
                      Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                      Object o = currentRow.get(currentRow.size()-1);
                      RMAReviewVO vo = (RMAReviewVO) o;
                      String id = vo.getEmployeeID();
                      EmployeeActionManager.showEmployeeCard(ui, id);
                  }
            }
        };
    }

    /**
     * Re-fetches the review by employee ID, so the detail window shows the server's current data
     * rather than the list row.
     */
    protected ClientUI getDetailUI(Object vo) throws ServerActionException
    {
        RMAReviewVO sorVO = (RMAReviewVO)vo;
        sorVO = SalesServerActionManager.getInstance().getRMAReview(sorVO.getEmployeeID());
        RMAReviewUI ui = new RMAReviewUI();
        ui.setVO(sorVO);
        return ui;
    }

    protected ClientUI getAddUI()
    {
        return AddUI.createAddDialog(new RMAReviewAddPane(), SalesUtil.getString("RMAReviewActionManager.2AddRMAReview"));
    }

    /**
     * Like the detail view, this re-fetches by employee ID before building the edit window.
     */
    protected ClientUI getEditUI(Object vo) throws ServerActionException
    {
        RMAReviewVO sorVO = (RMAReviewVO)vo;
        sorVO = SalesServerActionManager.getInstance().getRMAReview(sorVO.getEmployeeID());
        return new RMAReviewEditUI(sorVO);
    }

    protected void deleteVO(Object o) throws ServerActionException
    {
        SalesServerActionManager.getInstance().deleteRMAReview(((RMAReviewVO)o).getEmployeeID());
    }

    /**
     * Always true, so delete is offered for every review.
     */
    protected boolean isDeletable()
    {
        return true;
    }

    public ActionListener getEmployeeAction()
    {
        return employeeAction;
    }
}
