/*
 * Abstract list of RMAs whose column layout comes from RmaCheckListConf.xml and whose rows are
 * opened and edited through RmaActionManager. Column 11 acts as a link. For an employee, clicking
 * it reloads the row's RMA, sends it to reviewRma on the sales server and then refreshes the list.
 * Non-employees only get a warning.
 */
package bb.gui.sales.rma;

import bb.common.RMAListResult;
import bb.common.ReturnMaterialAuthorizationVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.i18n.BB2Translator;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Vector;

import twaver.table.TTable;

public abstract class RmaCheckListUI extends AbstractListUI{
    protected AbstractActionManager createActionManager() {
        return new RmaActionManager(this);
    }

    public String getHeaderTitle() {
        return SalesUtil.getString("RmaListUI.ReturnText");
    }

    public String getConfFileName() {
        return "RmaCheckListConf.xml";
    }

    protected Class getVOClass() {
        return RMAListResult.class;
    }

    public TTable createTable() {
        BaseListTable table = (BaseListTable) super.createTable();
        // Index 11 must match the review column defined in the config file. If it does not, the
        // click lands on the wrong column.
        table.setHyperAction(11, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                try {

                    // The check runs before any server call, so a non-employee's click changes
                    // nothing.
                    if(!ClientUtil.isEmployee()){

                        CommonUI.showWarning(ClientUtil.getWindowForComponent(RmaCheckListUI.this), BB2Translator.getString("StatusPane.NotEmployeeCannotApprove"));
                        return;
                    }
                    // The row's last cell holds the RMAListResult object itself; the clicked row
                    // is the one reviewed.
                    Vector currentRow = RmaCheckListUI.this.getTable().getRowDataByRowIndex(row);
                    Object o =  currentRow.get(currentRow.size() - 1);
                    RMAListResult result = (RMAListResult) o;
                    // The row's RMAListResult is only a list summary, so the full RMA is fetched
                    // before it is reviewed.
                    ReturnMaterialAuthorizationVO vo = SalesServerActionManager.
                            getInstance().findRmaById(result.getRmaNumber());
                    SalesServerActionManager.getInstance().reviewRma(vo);
                    RmaActionManager actionManager = (RmaActionManager) getActionManager();
                    // Runs the refresh action with a null event so the list shows the reviewed
                    // RMA's new state.
                    actionManager.getRefreshAction().actionPerformed(null);
                } catch (
                        ServerActionException ex) {
                    ClientUtil.showException(RmaCheckListUI.this, ex);
                }
            }
        });
        return table;
    }


}
