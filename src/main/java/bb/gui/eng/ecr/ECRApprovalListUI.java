/*
 * Defines a paged table of ECR review records that subclasses fill by supplying the server query.
 * Clicking a cell in the first column runs the detail action, and clicking a cell in the second
 * column runs the employee action.
 */
package bb.gui.eng.ecr;

import bb.common.ECRReviewVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

public  abstract  class ECRApprovalListUI extends AbstractListUI {
    /**
     * This field holds its own action manager instance, separate from any instance returned by
     * createActionManager(). ECRApprovalEditUI refreshes the list through this field.
     */
    ECRApproveActionManager actionManager=new ECRApproveActionManager(this);
    protected AbstractActionManager createActionManager() {
        return new ECRApproveActionManager(this);
    }
    public String getHeaderTitle() {
        return EngineeringUtil.getString("ECRApprovalListUI.ReturnText");
    }


    protected Class getVOClass() {
        return ECRReviewVO.class;
    }

    /**
     * The link handlers ignore the clicked row, column and value, and call the action with a null
     * event, so the action must work out its target without them.
     */
    public TTable createTable(){
        BaseListTable table=(BaseListTable)super.createTable();
         table.setHyperAction(0, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                ECRApproveActionManager actionManager = (ECRApproveActionManager) ECRApprovalListUI.this.getActionManager();
                actionManager.getDetailAction().actionPerformed(null);
            }
        });
        table.setHyperAction(1,new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {
                ECRApproveActionManager actionManager = (ECRApproveActionManager) ECRApprovalListUI.this.getActionManager();
                actionManager.getEmployeeAction().actionPerformed(null);
            }
        });
        return table;
    }
}
